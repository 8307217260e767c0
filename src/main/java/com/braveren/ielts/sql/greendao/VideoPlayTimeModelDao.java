/*
 * Maps DownloadBookmark objects to rows of the VIDEO_PLAY_TIME_MODEL SQLite table through
 * greenDAO's AbstractDao, three columns per row. bindValues writes the id, the label and the
 * position as parameters 1 to 3, and readEntity reads them back in that order from a cursor
 * offset. A NULL id on insert lets SQLite assign one, which updateKeyAfterInsert copies into the
 * entity for getKey and hasKey. VIDEO_ID is not unique, so each insert for the same label adds a
 * separate row.
 */
package com.braveren.ielts.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.schema.DaoSession;
import app.entity.DownloadBookmark;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_PLAY_TIME_MODEL": the resume position of a video.
 * Columns are named for what the callers store; each is bound to the entity field shown:
 *   _id: id
 *   VIDEO_ID: label
 *   PLAY_TIME: position
 */
public class VideoPlayTimeModelDao extends AbstractDao<DownloadBookmark, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so all three must agree.
     */
    public static final String TABLENAME = "VIDEO_PLAY_TIME_MODEL";

    /**
     * Properties of entity DownloadBookmark.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VideoId = new Property(1, String.class, "videoId", false, "VIDEO_ID");
        /**
         * PLAY_TIME is an int field. It is bound with bindLong and read back with getInt.
         */
        public final static Property PlayTime = new Property(2, int.class, "playTime", false, "PLAY_TIME");
    }


    public VideoPlayTimeModelDao(DaoConfig config) {
        super(config);
    }

    public VideoPlayTimeModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left unchanged.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // VIDEO_ID has no UNIQUE constraint, so several rows may carry the same label.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_PLAY_TIME_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_ID\" TEXT," + // 1: videoId
                "\"PLAY_TIME\" INTEGER NOT NULL);"); // 2: playTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_PLAY_TIME_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadBookmark entity) {
        // A null label is skipped rather than bound, so clearing keeps the previous entity's label
        // out of parameter 2.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // getLabel fills VIDEO_ID, parameter 2.
        String videoId = entity.getLabel();
        if (videoId != null) {
            stmt.bindString(2, videoId);
        }
        // Always bound, because the position is a primitive and PLAY_TIME is NOT NULL.
        stmt.bindLong(3, entity.getPosition());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadBookmark entity) {
        // Must bind exactly as the overload above does.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String videoId = entity.getLabel();
        if (videoId != null) {
            stmt.bindString(2, videoId);
        }
        stmt.bindLong(3, entity.getPosition());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id is returned as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadBookmark entity, long rowId) {
        // Copies the id SQLite assigned into the entity, so hasKey is true from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadBookmark entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public DownloadBookmark readEntity(Cursor cursor, int offset) {
        // With offset 0 the three columns are indexes 0 to 2. If five other columns come first,
        // PLAY_TIME is read from index 7.
        DownloadBookmark entity = new DownloadBookmark( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // 0: id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // 1: videoId
            cursor.getInt(offset + 2) // 2: playTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadBookmark entity, int offset) {
        // Same column order as the constructor call above, written into an existing entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // No null check is needed here, because PLAY_TIME is NOT NULL.
        entity.setPosition(cursor.getInt(offset + 2));
    }

    @Override
    public boolean hasKey(DownloadBookmark entity) {
        // Only entities with an id count as stored.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Lets AbstractDao refresh an existing object through the three-argument readEntity.
        return true;
    }

}

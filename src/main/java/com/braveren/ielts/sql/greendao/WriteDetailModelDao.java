/*
 * Maps DownloadHistory objects to rows of the WRITE_DETAIL_MODEL SQLite table through greenDAO's
 * AbstractDao. bindValues writes seven parameters in the column order createTable declares, and
 * readEntity reads the same seven columns from a cursor offset. Those orders and the Properties
 * ordinals must stay aligned. ARGUMENT_ID and CONTENT may be NULL and are carried as Long and
 * String; the other numeric columns are NOT NULL ints and are always bound. updateKeyAfterInsert
 * stores the id SQLite assigns back into the entity, and getKey and hasKey use it as the key.
 */
package com.braveren.ielts.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.schema.DaoSession;
import app.entity.DownloadHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WRITE_DETAIL_MODEL": a detail of a cached writing argument.
 * Columns are named for what the callers store; each is bound to the entity field shown:
 *   _id: id
 *   MATERIAL_ID: count
 *   SCORE: score
 *   DURATION: duration
 *   ARGUMENT_ID: parentId
 *   DETAIL_ID: type
 *   CONTENT: content
 */
public class WriteDetailModelDao extends AbstractDao<DownloadHistory, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so all three must agree.
     */
    public static final String TABLENAME = "WRITE_DETAIL_MODEL";

    /**
     * Properties of entity DownloadHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Material_id = new Property(1, int.class, "material_id", false, "MATERIAL_ID");
        public final static Property Score = new Property(2, int.class, "score", false, "SCORE");
        public final static Property Duration = new Property(3, int.class, "duration", false, "DURATION");
        /**
         * Long rather than long, matching the nullable ARGUMENT_ID column, so an absent value
         * reads back as null, not 0.
         */
        public final static Property Argument_id = new Property(4, Long.class, "argument_id", false, "ARGUMENT_ID");
        public final static Property Detail_id = new Property(5, int.class, "detail_id", false, "DETAIL_ID");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
    }


    public WriteDetailModelDao(DaoConfig config) {
        super(config);
    }

    public WriteDetailModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left unchanged.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ARGUMENT_ID and CONTENT are the only columns besides _id that accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WRITE_DETAIL_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATERIAL_ID\" INTEGER NOT NULL ," + // 1: material_id
                "\"SCORE\" INTEGER NOT NULL ," + // 2: score
                "\"DURATION\" INTEGER NOT NULL ," + // 3: duration
                "\"ARGUMENT_ID\" INTEGER," + // 4: argument_id
                "\"DETAIL_ID\" INTEGER NOT NULL ," + // 5: detail_id
                "\"CONTENT\" TEXT);"); // 6: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WRITE_DETAIL_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadHistory entity) {
        // Null parentId and content are skipped rather than bound, so a reused statement is
        // cleared first to leave them NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameters 2 to 4 always take attempts, score and duration, which land in MATERIAL_ID,
        // SCORE and DURATION.
        stmt.bindLong(2, entity.getAttempts());
        stmt.bindLong(3, entity.getScore());
        stmt.bindLong(4, entity.getDuration());
 
        // getParentId fills ARGUMENT_ID, parameter 5. A null value leaves it NULL.
        Long argument_id = entity.getParentId();
        if (argument_id != null) {
            stmt.bindLong(5, argument_id);
        }
        // getType fills DETAIL_ID, parameter 6.
        stmt.bindLong(6, entity.getType());
 
        // Content is the last parameter, number 7.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadHistory entity) {
        // Same layout as the DatabaseStatement overload; the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAttempts());
        stmt.bindLong(3, entity.getScore());
        stmt.bindLong(4, entity.getDuration());
 
        Long argument_id = entity.getParentId();
        if (argument_id != null) {
            stmt.bindLong(5, argument_id);
        }
        stmt.bindLong(6, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadHistory entity, long rowId) {
        // Stores the id SQLite assigned, so later keyed operations on this object reach its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadHistory entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public DownloadHistory readEntity(Cursor cursor, int offset) {
        // With offset 0, CONTENT is index 6. If four other columns come first, offset is 4 and
        // CONTENT is index 10.
        DownloadHistory entity = new DownloadHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // 0: id
            cursor.getInt(offset + 1), // 1: material_id
            cursor.getInt(offset + 2), // 2: score
            cursor.getInt(offset + 3), // 3: duration
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // 4: argument_id
            cursor.getInt(offset + 5), // 5: detail_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // 6: content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadHistory entity, int offset) {
        // Same column order as the constructor call above, written into an existing entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAttempts(cursor.getInt(offset + 1));
        // score and duration are assigned to the fields directly; the other values go through
        // setters.
        entity.score = cursor.getInt(offset + 2);
        entity.duration = cursor.getInt(offset + 3);
        // The isNull check keeps a NULL ARGUMENT_ID as null in the entity.
        entity.setParentId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    public boolean hasKey(DownloadHistory entity) {
        // An entity without an id is treated as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Lets AbstractDao fill an existing object through the three-argument readEntity.
        return true;
    }

}

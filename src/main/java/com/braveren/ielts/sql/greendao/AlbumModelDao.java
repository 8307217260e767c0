/*
 * Maps DownloadChapter entities to the nine-column ALBUM_MODEL table through greenDAO. createTable
 * and dropTable manage the schema. The bindValues pair writes an entity into an insert or update
 * statement, and the readEntity pair rebuilds one from a cursor row starting at a given offset.
 * All of them share one column order: statement index n is cursor offset n - 1 and Property
 * ordinal n - 1. Entity fields are stored under column names unlike their getter names; for
 * example, the title goes to ALBUM_ID.
 */
package com.braveren.ielts.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.entity.DownloadChapter;
import app.db.schema.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ALBUM_MODEL".
*/
public class AlbumModelDao extends AbstractDao<DownloadChapter, Long> {

    public static final String TABLENAME = "ALBUM_MODEL";

    /**
     * Column properties of the entity.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position; it must match the bind index minus one
         * and the cursor offset used below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AlbumId = new Property(1, String.class, "albumId", false, "ALBUM_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Teacher = new Property(4, String.class, "teacher", false, "TEACHER");
        public final static Property ImageUrl = new Property(5, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property TotalSize = new Property(6, long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property Version = new Property(7, int.class, "version", false, "VERSION");
        public final static Property ExpireTime = new Property(8, long.class, "expireTime", false, "EXPIRE_TIME");
    }


    public AlbumModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling createTable on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALBUM_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ALBUM_ID\" TEXT," + // 1: albumId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"NAME\" TEXT," + // 3: name
                "\"TEACHER\" TEXT," + // 4: teacher
                "\"IMAGE_URL\" TEXT," + // 5: imageUrl
                "\"TOTAL_SIZE\" INTEGER NOT NULL ," + // 6: totalSize
                "\"VERSION\" INTEGER NOT NULL ," + // 7: version
                "\"EXPIRE_TIME\" INTEGER NOT NULL );"); // 8: expireTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALBUM_MODEL\"";
        db.execSQL(sql);
    }

    // Binds the entity's columns to an SQLite statement.
    @Override
    public final void bindValues(SQLiteStatement stmt, DownloadChapter entity) {
        // Clearing first matters because null fields are skipped rather than bound, so a reused
        // statement would otherwise keep the previous entity's values; cleared parameters are
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite assigns the next rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Title, url, file path, checksum and file name fill columns 2 to 6 in that order:
        // ALBUM_ID, USER_ID, NAME, TEACHER, IMAGE_URL.
        String albumId = entity.getTitle();
        if (albumId != null) {
            stmt.bindString(2, albumId);
        }

        String userId = entity.getUrl();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String name = entity.getFilePath();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String teacher = entity.getChecksum();
        if (teacher != null) {
            stmt.bindString(5, teacher);
        }

        String imageUrl = entity.getFileName();
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
        }
        // The last three values are bound unconditionally, matching the NOT NULL columns: size to
        // TOTAL_SIZE, position to VERSION, duration to EXPIRE_TIME.
        stmt.bindLong(7, entity.getSize());
        stmt.bindLong(8, entity.getPosition());
        stmt.bindLong(9, entity.getDuration());
    }

    // Binds the entity's columns to a database statement.
    @Override
    public final void bindValues(DatabaseStatement stmt, DownloadChapter entity) {
        // Same binding as the SQLiteStatement overload, through greenDAO's database abstraction; a
        // column change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String albumId = entity.getTitle();
        if (albumId != null) {
            stmt.bindString(2, albumId);
        }

        String userId = entity.getUrl();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String name = entity.getFilePath();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String teacher = entity.getChecksum();
        if (teacher != null) {
            stmt.bindString(5, teacher);
        }

        String imageUrl = entity.getFileName();
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
        }
        stmt.bindLong(7, entity.getSize());
        stmt.bindLong(8, entity.getPosition());
        stmt.bindLong(9, entity.getDuration());
    }

    // Reads the primary key from the cursor.
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row; a NULL there yields null rather than the 0 that
        // getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    // Builds an entity from the cursor row.
    @Override
    public DownloadChapter readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull, while the three NOT NULL integer columns are
        // read directly. Arguments follow column order, so the constructor's parameter order must
        // match the table.
        DownloadChapter entity = new DownloadChapter( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // albumId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // teacher
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imageUrl
            cursor.getLong(offset + 6), // totalSize
            cursor.getInt(offset + 7), // version
            cursor.getLong(offset + 8) // expireTime
        );
        return entity;
    }
    
    // Stores the row id assigned on insert.
    @Override
    public final Long updateKeyAfterInsert(DownloadChapter entity, long rowId) {
        // The generated _id is written back onto the inserted object, so later updates or deletes
        // of the same object target that row; the same value is returned.
        entity.setId(rowId);
        return rowId;
    }
    
    // Returns the entity's key, or null for a null entity.
    @Override
    public Long getKey(DownloadChapter entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public void readEntity(Cursor cursor, DownloadChapter entity, int offset) {
        // Same column order as the constructor call above, written into an existing entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFilePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChecksum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // size and duration are assigned as fields, the rest through setters; VERSION is read with
        // getInt for setPosition.
        entity.size = cursor.getLong(offset + 6);
        entity.setPosition(cursor.getInt(offset + 7));
        entity.duration = cursor.getLong(offset + 8);
    }

    @Override
    public boolean hasKey(DownloadChapter entity) {
        // Reports false for an entity whose id is still null, such as one not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}

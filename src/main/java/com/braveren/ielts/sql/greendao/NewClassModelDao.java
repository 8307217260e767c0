/*
 * Maps DownloadLesson entities to rows of NEW_CLASS_MODEL for greenDAO. bindValues writes an
 * entity into an insert or update statement, readEntity builds or refills an entity from a cursor
 * row, and readKey, getKey, hasKey and updateKeyAfterInsert move the _id primary key between row
 * and entity. All of these rely on one fixed column order, the same one used in createTable and
 * Properties, so adding or moving a column means changing each of them in step.
 */
package com.braveren.ielts.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.schema.DaoSession;
import app.entity.DownloadLesson;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEW_CLASS_MODEL": a downloaded class, one row per user and class.
 * Columns are named for what the callers store; each is bound to the entity field shown:
 *   _id: id
 *   CLASS_ID: title
 *   USER_NAME: url
 *   CLASS_NAME: path
 *   POSITION: position
 *   COVER_IMAGE: name
 *   SIZE: size
 *   EXPIRE_TIME: duration
 *   CHECKSUM: checksum
 *   IS_PERSONAL: selected
 */
public class NewClassModelDao extends AbstractDao<DownloadLesson, Long> {

    /**
     * Matches the quoted name hardcoded in createTable and dropTable; the three must stay equal.
     */
    public static final String TABLENAME = "NEW_CLASS_MODEL";

    /**
     * Properties of entity DownloadLesson.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A Property's first argument is its column ordinal: it equals the cursor offset step in
         * readEntity and is one below the bind index in bindValues, e.g. Size is ordinal 6, read
         * at offset + 6 and bound at index 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassId = new Property(1, String.class, "classId", false, "CLASS_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property ClassName = new Property(3, String.class, "className", false, "CLASS_NAME");
        public final static Property Position = new Property(4, int.class, "position", false, "POSITION");
        public final static Property CoverImage = new Property(5, String.class, "coverImage", false, "COVER_IMAGE");
        public final static Property Size = new Property(6, long.class, "size", false, "SIZE");
        public final static Property ExpireTime = new Property(7, long.class, "expireTime", false, "EXPIRE_TIME");
        public final static Property Checksum = new Property(8, String.class, "checksum", false, "CHECKSUM");
        public final static Property IsPersonal = new Property(9, boolean.class, "isPersonal", false, "IS_PERSONAL");
    }


    public NewClassModelDao(DaoConfig config) {
        super(config);
    }

    public NewClassModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table on a database that already has it does nothing
        // instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by primitives are NOT NULL, matching readEntity, which reads them without
        // an isNull check; the String columns are nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_CLASS_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CLASS_ID\" TEXT," + // 1: classId
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"CLASS_NAME\" TEXT," + // 3: className
                "\"POSITION\" INTEGER NOT NULL ," + // 4: position
                "\"COVER_IMAGE\" TEXT," + // 5: coverImage
                "\"SIZE\" INTEGER NOT NULL ," + // 6: size
                "\"EXPIRE_TIME\" INTEGER NOT NULL ," + // 7: expireTime
                "\"CHECKSUM\" TEXT," + // 8: checksum
                "\"IS_PERSONAL\" INTEGER NOT NULL);"); // 9: isPersonal
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_CLASS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadLesson entity) {
        // greenDAO reuses statements, so bindings are cleared first; a null field below is then
        // left unbound and stored as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so on insert SQLite assigns the next row id and
            // updateKeyAfterInsert copies it back.
            stmt.bindLong(1, id);
        }
 
        String classId = entity.getTitle();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
 
        String userName = entity.getUrl();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String className = entity.getPath();
        if (className != null) {
            stmt.bindString(4, className);
        }
        // Primitive fields are always bound, so these NOT NULL columns never receive NULL.
        stmt.bindLong(5, entity.getPosition());
 
        String coverImage = entity.getName();
        if (coverImage != null) {
            stmt.bindString(6, coverImage);
        }
        stmt.bindLong(7, entity.getSize());
        stmt.bindLong(8, entity.getDuration());
 
        String checksum = entity.getChecksum();
        if (checksum != null) {
            stmt.bindString(9, checksum);
        }
        // The boolean is stored as 1 or 0 and read back in readEntity by testing for non-zero.
        stmt.bindLong(10, entity.isSelected() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadLesson entity) {
        // Same bindings for a raw SQLiteStatement; any column change must be made in both
        // overloads.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String classId = entity.getTitle();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
 
        String userName = entity.getUrl();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String className = entity.getPath();
        if (className != null) {
            stmt.bindString(4, className);
        }
        stmt.bindLong(5, entity.getPosition());
 
        String coverImage = entity.getName();
        if (coverImage != null) {
            stmt.bindString(6, coverImage);
        }
        stmt.bindLong(7, entity.getSize());
        stmt.bindLong(8, entity.getDuration());
 
        String checksum = entity.getChecksum();
        if (checksum != null) {
            stmt.bindString(9, checksum);
        }
        stmt.bindLong(10, entity.isSelected() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id; a NULL there yields a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadLesson entity, long rowId) {
        // Writes the new row id into the entity so later updates and deletes through this DAO
        // address the right row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadLesson entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public DownloadLesson readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor, so when they begin at index 3,
        // POSITION is read from index 7; nullable columns are checked with isNull first, and
        // IS_PERSONAL is true for any non-zero value.
        DownloadLesson entity = new DownloadLesson( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // 0: id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // 1: classId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // 2: userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // 3: className
            cursor.getInt(offset + 4), // 4: position
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // 5: coverImage
            cursor.getLong(offset + 6), // 6: size
            cursor.getLong(offset + 7), // 7: expireTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // 8: checksum
            cursor.getShort(offset + 9) != 0 // 9: isPersonal
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadLesson entity, int offset) {
        // Same column order as the constructor call above, written into an existing entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPosition(cursor.getInt(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // size and checksum are assigned as fields here, while the other columns go through
        // setters.
        entity.size = cursor.getLong(offset + 6);
        entity.setDuration(cursor.getLong(offset + 7));
        entity.checksum = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.setSelected(cursor.getShort(offset + 9) != 0);
    }

    @Override
    public boolean hasKey(DownloadLesson entity) {
        // A null id marks an entity that has no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // True lets AbstractDao refill an existing entity in place through the three-argument
        // readEntity.
        return true;
    }

}

/*
 * Maps DownloadFile objects to rows of the USER_MODEL SQLite table through greenDAO's AbstractDao,
 * using Void as the key type. The table has no key column, so readKey, getKey and
 * updateKeyAfterInsert always return null and hasKey always returns false. Rows can be written and
 * read back, but no stored row is tied to an entity by key. bindValues fills five parameters in
 * the column order createTable declares, and readEntity reads the same five columns from a cursor
 * offset. No column is unique, so inserting the same entity twice stores two rows.
 */
package com.braveren.ielts.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.schema.DaoSession;
import app.entity.DownloadFile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_MODEL": the users known on this device.
 * Columns are named for what the callers store; each is bound to the entity field shown:
 *   USER_ID: name
 *   PATH: path
 *   URL: url
 *   SIZE: size
 *   OFFSET: offset
 */
public class UserModelDao extends AbstractDao<DownloadFile, Void> {

    /**
     * createTable and dropTable repeat this name as a literal, so all three must agree.
     */
    public static final String TABLENAME = "USER_MODEL";

    /**
     * Properties of entity DownloadFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * With no _id column, ordinal 0 is USER_ID itself. Parameter numbers are again ordinal
         * plus one.
         */
        public final static Property UserId = new Property(0, String.class, "userId", false, "USER_ID");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        /**
         * SIZE and OFFSET are primitive longs over NOT NULL columns, so they are always bound and
         * never null-checked.
         */
        public final static Property Size = new Property(3, long.class, "size", false, "SIZE");
        public final static Property Offset = new Property(4, long.class, "offset", false, "OFFSET");
    }


    public UserModelDao(DaoConfig config) {
        super(config);
    }

    public UserModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left unchanged.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared PRIMARY KEY or UNIQUE, so duplicate rows are accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_MODEL\" (" + //
                "\"USER_ID\" TEXT," + // 0: userId
                "\"PATH\" TEXT," + // 1: path
                "\"URL\" TEXT," + // 2: url
                "\"SIZE\" INTEGER NOT NULL ," + // 3: size
                "\"OFFSET\" INTEGER NOT NULL);"); // 4: offset
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadFile entity) {
        // Nullable strings are skipped rather than bound, so clearing stops a reused statement
        // from keeping an earlier entity's value.
        stmt.clearBindings();
 
        // getName goes to parameter 1, which is USER_ID. A null name leaves that column NULL.
        String userId = entity.getName();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        // The OFFSET column is filled from getOffset at parameter 5. It is unrelated to the cursor
        // offset argument of readEntity.
        stmt.bindLong(4, entity.getSize());
        stmt.bindLong(5, entity.getOffset());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadFile entity) {
        // Same layout as the DatabaseStatement overload; the two must stay in step.
        stmt.clearBindings();
 
        String userId = entity.getName();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        stmt.bindLong(4, entity.getSize());
        stmt.bindLong(5, entity.getOffset());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so every row's key is null whatever the cursor holds.
        return null;
    }

    @Override
    protected final Void updateKeyAfterInsert(DownloadFile entity, long rowId) {
        // The table has no key column, so the row id is not kept.
        return null;
    }

    @Override
    public Void getKey(DownloadFile entity) {
        // Always null, even for an entity that was just inserted.
        return null;
    }

    @Override
    public DownloadFile readEntity(Cursor cursor, int offset) {
        // With offset 0, SIZE is read from index 3 and OFFSET from index 4. If two other columns
        // come first, those indexes become 5 and 6.
        DownloadFile entity = new DownloadFile( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // 0: userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // 1: path
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // 2: url
            cursor.getLong(offset + 3), // 3: size
            cursor.getLong(offset + 4) // 4: offset
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadFile entity, int offset) {
        // Same column order as the constructor call above, written into an existing entity.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // path, url, size and offset are set on the fields directly; only the name goes through a
        // setter.
        entity.path = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.url = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.size = cursor.getLong(offset + 3);
        entity.offset = cursor.getLong(offset + 4);
    }

    @Override
    public boolean hasKey(DownloadFile entity) {
        // This table has no key column.
        return false;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Lets AbstractDao fill an existing object through the three-argument readEntity.
        return true;
    }

}

/*
 * Maps DownloadTask2 objects to rows of the PART_MODEL SQLite table for greenDAO's AbstractDao,
 * which calls these methods when it inserts, updates, loads and refreshes entities. createTable
 * and dropTable manage the table. The two bindValues overloads copy an entity's 22 values into
 * statement parameters 1 to 22, and the two readEntity methods copy cursor columns back into a new
 * or an existing object. All of these rely on one positional order: column k in the CREATE TABLE
 * text, Property ordinal k, bind index k+1 and cursor position offset+k refer to the same value.
 * Column names and entity accessor names differ, so only that position links them, for example
 * MATERIAL_ID to getIndex and setIndex.
 */
package com.braveren.ielts.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.schema.DaoSession;
import app.entity.DownloadTask2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PART_MODEL".
*/
public class PartModelDao extends AbstractDao<DownloadTask2, Long> {

    /**
     * The same name is written out again as a literal in the CREATE TABLE and DROP TABLE strings
     * below, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "PART_MODEL";

    /**
     * Properties of entity DownloadTask2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position, which matches the numbered comments in
         * createTable and the cursor offsets in readEntity. The fourth argument marks Id as the
         * only primary key, stored in the column _id, while every other property uses an
         * upper-case column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Material_id = new Property(1, int.class, "material_id", false, "MATERIAL_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property IsFree = new Property(4, boolean.class, "isFree", false, "IS_FREE");
        public final static Property PartType = new Property(5, int.class, "partType", false, "PART_TYPE");
        public final static Property PartId = new Property(6, int.class, "partId", false, "PART_ID");
        public final static Property PartKey = new Property(7, int.class, "partKey", false, "PART_KEY");
        public final static Property Percent = new Property(8, int.class, "percent", false, "PERCENT");
        public final static Property LastId = new Property(9, int.class, "lastId", false, "LAST_ID");
        public final static Property LastTitle = new Property(10, String.class, "lastTitle", false, "LAST_TITLE");
        public final static Property TotalProblem = new Property(11, int.class, "totalProblem", false, "TOTAL_PROBLEM");
        public final static Property NewProblem = new Property(12, int.class, "newProblem", false, "NEW_PROBLEM");
        public final static Property ChooseProblem = new Property(13, int.class, "chooseProblem", false, "CHOOSE_PROBLEM");
        public final static Property Version = new Property(14, int.class, "version", false, "VERSION");
        public final static Property HasTip = new Property(15, boolean.class, "hasTip", false, "HAS_TIP");
        public final static Property ChangeNum = new Property(16, int.class, "changeNum", false, "CHANGE_NUM");
        public final static Property ReferTime = new Property(17, long.class, "referTime", false, "REFER_TIME");
        public final static Property UpdateTime = new Property(18, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property DescriptionImageUrl = new Property(19, String.class, "descriptionImageUrl", false, "DESCRIPTION_IMAGE_URL");
        public final static Property DescriptionContent = new Property(20, String.class, "descriptionContent", false, "DESCRIPTION_CONTENT");
        public final static Property DescriptionTitle = new Property(21, String.class, "descriptionTitle", false, "DESCRIPTION_TITLE");
    }

    /**
     * Passes the configuration and session straight to AbstractDao. This DAO keeps no session
     * field of its own and does not override attachEntity.
     */
    public PartModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when PART_MODEL already exists; with
        // false, SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns, while the nullable Long id and the String fields
        // get plain columns, which matches readEntity calling isNull only on those. AUTOINCREMENT
        // on _id means a row inserted with no id bound gets a fresh rowid that SQLite does not
        // reuse from deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"PART_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATERIAL_ID\" INTEGER NOT NULL ," + // 1: material_id
                "\"USER_ID\" TEXT," + // 2: userId
                "\"TITLE\" TEXT," + // 3: title
                "\"IS_FREE\" INTEGER NOT NULL ," + // 4: isFree
                "\"PART_TYPE\" INTEGER NOT NULL ," + // 5: partType
                "\"PART_ID\" INTEGER NOT NULL ," + // 6: partId
                "\"PART_KEY\" INTEGER NOT NULL ," + // 7: partKey
                "\"PERCENT\" INTEGER NOT NULL ," + // 8: percent
                "\"LAST_ID\" INTEGER NOT NULL ," + // 9: lastId
                "\"LAST_TITLE\" TEXT," + // 10: lastTitle
                "\"TOTAL_PROBLEM\" INTEGER NOT NULL ," + // 11: totalProblem
                "\"NEW_PROBLEM\" INTEGER NOT NULL ," + // 12: newProblem
                "\"CHOOSE_PROBLEM\" INTEGER NOT NULL ," + // 13: chooseProblem
                "\"VERSION\" INTEGER NOT NULL ," + // 14: version
                "\"HAS_TIP\" INTEGER NOT NULL ," + // 15: hasTip
                "\"CHANGE_NUM\" INTEGER NOT NULL ," + // 16: changeNum
                "\"REFER_TIME\" INTEGER NOT NULL ," + // 17: referTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 18: updateTime
                "\"DESCRIPTION_IMAGE_URL\" TEXT," + // 19: descriptionImageUrl
                "\"DESCRIPTION_CONTENT\" TEXT," + // 20: descriptionContent
                "\"DESCRIPTION_TITLE\" TEXT);"); // 21: descriptionTitle
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true, so without it, dropping a table that does
        // not exist fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PART_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, DownloadTask2 entity) {
        // Statements are reused from row to row, so the old values are cleared first. Any
        // parameter left unbound below, such as a null String, then goes in as SQL NULL rather
        // than as the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which lets SQLite assign the _id;
        // updateKeyAfterInsert then writes that rowid back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes start at 1 while Property ordinals start at 0, so index 2 fills column 1,
        // MATERIAL_ID, with getIndex().
        stmt.bindLong(2, entity.getIndex());
 
        String userId = entity.getName();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String title = entity.getUrl();
        if (title != null) {
            stmt.bindString(4, title);
        }
        // Booleans are stored as 1 or 0 in the INTEGER NOT NULL column IS_FREE, and readEntity
        // turns any nonzero stored value back into true.
        stmt.bindLong(5, entity.isPaused() ? 1L: 0L);
        stmt.bindLong(6, entity.getProgress());
        stmt.bindLong(7, entity.getTotal());
        stmt.bindLong(8, entity.getRetries());
        stmt.bindLong(9, entity.getSpeed());
        stmt.bindLong(10, entity.getState());
 
        // Index 11 is LAST_TITLE, which is column 10; readEntity reads it from offset + 10 and
        // passes it to setError.
        String lastTitle = entity.getError();
        if (lastTitle != null) {
            stmt.bindString(11, lastTitle);
        }
        stmt.bindLong(12, entity.getCode());
        stmt.bindLong(13, entity.getExtra());
        stmt.bindLong(14, entity.getPriority());
        stmt.bindLong(15, entity.getFlags());
        stmt.bindLong(16, entity.isFinished() ? 1L: 0L);
        stmt.bindLong(17, entity.getDownloaded());
        // REFER_TIME and UPDATE_TIME are bound from getters passed to bindLong and are read back
        // with getLong, whereas the other numeric columns are read back with getInt.
        stmt.bindLong(18, entity.getStartTime());
        stmt.bindLong(19, entity.getEndTime());
 
        String descriptionImageUrl = entity.getPath();
        if (descriptionImageUrl != null) {
            stmt.bindString(20, descriptionImageUrl);
        }
 
        String descriptionContent = entity.getMd5();
        if (descriptionContent != null) {
            stmt.bindString(21, descriptionContent);
        }
 
        // Parameter 22 fills the last of the 22 columns. Adding a column means adding a bind here
        // and in the other overload, a read in both readEntity methods, a Property and a line in
        // createTable.
        String descriptionTitle = entity.getMime();
        if (descriptionTitle != null) {
            stmt.bindString(22, descriptionTitle);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, DownloadTask2 entity) {
        // Makes the same bindings as the SQLiteStatement overload, but through greenDAO's Database
        // wrapper. Both overloads must list identical indexes and getters, or rows written through
        // one path would store different values per column than rows written through the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIndex());
 
        String userId = entity.getName();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String title = entity.getUrl();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.isPaused() ? 1L: 0L);
        stmt.bindLong(6, entity.getProgress());
        stmt.bindLong(7, entity.getTotal());
        stmt.bindLong(8, entity.getRetries());
        stmt.bindLong(9, entity.getSpeed());
        stmt.bindLong(10, entity.getState());
 
        String lastTitle = entity.getError();
        if (lastTitle != null) {
            stmt.bindString(11, lastTitle);
        }
        stmt.bindLong(12, entity.getCode());
        stmt.bindLong(13, entity.getExtra());
        stmt.bindLong(14, entity.getPriority());
        stmt.bindLong(15, entity.getFlags());
        stmt.bindLong(16, entity.isFinished() ? 1L: 0L);
        stmt.bindLong(17, entity.getDownloaded());
        stmt.bindLong(18, entity.getStartTime());
        stmt.bindLong(19, entity.getEndTime());
 
        String descriptionImageUrl = entity.getPath();
        if (descriptionImageUrl != null) {
            stmt.bindString(20, descriptionImageUrl);
        }
 
        String descriptionContent = entity.getMd5();
        if (descriptionContent != null) {
            stmt.bindString(21, descriptionContent);
        }
 
        String descriptionTitle = entity.getMime();
        if (descriptionTitle != null) {
            stmt.bindString(22, descriptionTitle);
        }
    }

    /**
     * Returns null both for a null entity and for an entity whose id was never set, so the result
     * alone does not tell these two cases apart.
     */
    @Override
    public Long getKey(DownloadTask2 entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
    /**
     * Receives the rowid SQLite produced for the insert, stores it as the entity's id and returns
     * the same value boxed; for example, rowId 42 gives id 42L.
     */
    @Override
    public final Long updateKeyAfterInsert(DownloadTask2 entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public DownloadTask2 readEntity(Cursor cursor, int offset) {
        // The offset lets this DAO read its columns from any position in a wider row: with offset
        // 3, _id is read from column 3 and DESCRIPTION_TITLE from column 24. Nullable columns are
        // checked with isNull before getLong or getString, while NOT NULL columns are read
        // directly.
        DownloadTask2 entity = new DownloadTask2( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // 0: id
            cursor.getInt(offset + 1), // 1: material_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // 2: userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // 3: title
            cursor.getShort(offset + 4) != 0, // 4: isFree
            cursor.getInt(offset + 5), // 5: partType
            cursor.getInt(offset + 6), // 6: partId
            cursor.getInt(offset + 7), // 7: partKey
            cursor.getInt(offset + 8), // 8: percent
            cursor.getInt(offset + 9), // 9: lastId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // 10: lastTitle
            cursor.getInt(offset + 11), // 11: totalProblem
            cursor.getInt(offset + 12), // 12: newProblem
            cursor.getInt(offset + 13), // 13: chooseProblem
            cursor.getInt(offset + 14), // 14: version
            cursor.getShort(offset + 15) != 0, // 15: hasTip
            cursor.getInt(offset + 16), // 16: changeNum
            cursor.getLong(offset + 17), // 17: referTime
            cursor.getLong(offset + 18), // 18: updateTime
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // 19: descriptionImageUrl
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // 20: descriptionContent
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // 21: descriptionTitle
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key, from the same position readEntity uses, and returns null when _id is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public void readEntity(Cursor cursor, DownloadTask2 entity, int offset) {
        // Same column order as the constructor call above, written into an existing entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Each setter reads the column that its matching getter wrote through the bind parameter
        // one number higher; for example, setIndex reads column 1, which getIndex filled through
        // parameter 2.
        entity.setIndex(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Uses the same nonzero test as the constructor path, so a stored 1 becomes true and a
        // stored 0 becomes false.
        entity.setPaused(cursor.getShort(offset + 4) != 0);
        entity.setProgress(cursor.getInt(offset + 5));
        entity.setTotal(cursor.getInt(offset + 6));
        entity.setRetries(cursor.getInt(offset + 7));
        entity.setSpeed(cursor.getInt(offset + 8));
        entity.setState(cursor.getInt(offset + 9));
        entity.setError(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCode(cursor.getInt(offset + 11));
        entity.setExtra(cursor.getInt(offset + 12));
        entity.setPriority(cursor.getInt(offset + 13));
        entity.setFlags(cursor.getInt(offset + 14));
        entity.setFinished(cursor.getShort(offset + 15) != 0);
        entity.setDownloaded(cursor.getInt(offset + 16));
        entity.setStartTime(cursor.getLong(offset + 17));
        entity.setEndTime(cursor.getLong(offset + 18));
        entity.setPath(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMd5(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setMime(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    /**
     * Unlike getKey, this dereferences the entity, so the entity must not be null. Any non-null id
     * counts as an existing key.
     */
    @Override
    public boolean hasKey(DownloadTask2 entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that existing instances can be overwritten in place through
     * the three-argument readEntity.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}

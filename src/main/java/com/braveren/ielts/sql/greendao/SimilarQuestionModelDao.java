/*
 * Maps DownloadRecord objects to rows of the SIMILAR_QUESTION_MODEL SQLite table for greenDAO's
 * AbstractDao. bindValues fills six statement parameters in the order createTable declares, and
 * readEntity reads the same six columns from a cursor offset. QUESTION_ID is the only nullable
 * numeric column: it is bound from a Long only when that value is non-null, and it is read back as
 * null when the column is NULL. MATERIAL_ID, COUNT and RELATION_ID are NOT NULL ints. The id
 * SQLite assigns on insert is copied into the entity and serves as its key.
 */
package com.braveren.ielts.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.schema.DaoSession;
import app.entity.DownloadRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SIMILAR_QUESTION_MODEL": a similar question of a cached question-bank question.
 * Columns are named for what the callers store; each is bound to the entity field shown:
 *   _id: id
 *   MATERIAL_ID: status
 *   COUNT: count
 *   QUESTION_ID: userId
 *   RELATION_ID: type
 *   CONTENT: content
 */
public class SimilarQuestionModelDao extends AbstractDao<DownloadRecord, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so all three must agree.
     */
    public static final String TABLENAME = "SIMILAR_QUESTION_MODEL";

    /**
     * Properties of entity DownloadRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Material_id = new Property(1, int.class, "material_id", false, "MATERIAL_ID");
        public final static Property Count = new Property(2, int.class, "count", false, "COUNT");
        /**
         * Long rather than long, matching the nullable QUESTION_ID column, so a missing value
         * survives a round trip as null instead of 0.
         */
        public final static Property Question_id = new Property(3, Long.class, "question_id", false, "QUESTION_ID");
        public final static Property Relation_id = new Property(4, int.class, "relation_id", false, "RELATION_ID");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
    }


    public SimilarQuestionModelDao(DaoConfig config) {
        super(config);
    }

    public SimilarQuestionModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left as it is instead of causing an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // QUESTION_ID has no NOT NULL constraint, so rows without a value are accepted. The three
        // other numeric columns reject NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SIMILAR_QUESTION_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATERIAL_ID\" INTEGER NOT NULL ," + // 1: material_id
                "\"COUNT\" INTEGER NOT NULL ," + // 2: count
                "\"QUESTION_ID\" INTEGER," + // 3: question_id
                "\"RELATION_ID\" INTEGER NOT NULL ," + // 4: relation_id
                "\"CONTENT\" TEXT);"); // 5: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIMILAR_QUESTION_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadRecord entity) {
        // Skipped nulls must read as NULL, so the previous entity's bindings are cleared first.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Status and count always fill parameters 2 and 3, because both are primitives over NOT
        // NULL columns.
        stmt.bindLong(2, entity.getStatus());
        stmt.bindLong(3, entity.getCount());
 
        // getUserId feeds QUESTION_ID, parameter 4. When it is null the parameter is skipped and
        // stays NULL after the clear.
        Long question_id = entity.getUserId();
        if (question_id != null) {
            stmt.bindLong(4, question_id);
        }
        // getType fills RELATION_ID, parameter 5.
        stmt.bindLong(5, entity.getType());
 
        // Content is parameter 6 and is left NULL when absent.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadRecord entity) {
        // Same parameter layout as the overload above; the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStatus());
        stmt.bindLong(3, entity.getCount());
 
        Long question_id = entity.getUserId();
        if (question_id != null) {
            stmt.bindLong(4, question_id);
        }
        stmt.bindLong(5, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadRecord entity, long rowId) {
        // Stores the id SQLite assigned, so later keyed operations on this object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadRecord entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public DownloadRecord readEntity(Cursor cursor, int offset) {
        // With offset 0, CONTENT is read from index 5. If four other columns come first, offset is
        // 4 and it is read from index 9.
        DownloadRecord entity = new DownloadRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // 0: id
            cursor.getInt(offset + 1), // 1: material_id
            cursor.getInt(offset + 2), // 2: count
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // 3: question_id
            cursor.getInt(offset + 4), // 4: relation_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // 5: content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadRecord entity, int offset) {
        // Same column order as the constructor call above, written into an existing entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStatus(cursor.getInt(offset + 1));
        // count is assigned to the field directly, while the other values go through setters.
        entity.count = cursor.getInt(offset + 2);
        // The isNull check keeps a NULL QUESTION_ID as null in the entity instead of 0.
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    public boolean hasKey(DownloadRecord entity) {
        // An entity without an id is treated as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Lets AbstractDao refresh existing objects through the three-argument readEntity.
        return true;
    }

}

/*
 * Maps DownloadSummary objects to rows of WRITE_POINT_MODEL through greenDAO's AbstractDao, which
 * calls the methods here when it saves, loads or refreshes an entity. Properties gives each
 * column's ordinal and name to queries. The same ordinal is the cursor offset in readEntity and,
 * plus one, the statement position in bindValues, so the three lists must keep one column order.
 * Inserts leave _id unbound when the entity has no id, and updateKeyAfterInsert then writes the
 * generated row id back into the entity.
 */
package com.braveren.ielts.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.schema.DaoSession;
import app.entity.DownloadSummary;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WRITE_POINT_MODEL": a point of a cached writing question.
 * Columns are named for what the callers store; each is bound to the entity field shown:
 *   _id: id
 *   MATERIAL_ID: level
 *   COUNT: count
 *   QUESTION_ID: order
 *   POINT_ID: score
 *   CONTENT: title
 *   TITLE: summary
 */
public class WritePointModelDao extends AbstractDao<DownloadSummary, Long> {

    /**
     * The DDL in createTable and dropTable spells this name out again, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "WRITE_POINT_MODEL";

    /**
     * Properties of entity DownloadSummary.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks Id as the primary key; its ordinal 0 is the cursor offset read by
         * readKey and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Material_id = new Property(1, int.class, "material_id", false, "MATERIAL_ID");
        public final static Property Count = new Property(2, int.class, "count", false, "COUNT");
        public final static Property Question_id = new Property(3, int.class, "question_id", false, "QUESTION_ID");
        public final static Property Point_id = new Property(4, int.class, "point_id", false, "POINT_ID");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
    }


    public WritePointModelDao(DaoConfig config) {
        super(config);
    }

    public WritePointModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, this can run on every database open without failing when the table
        // is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The int columns are NOT NULL because readEntity reads them with getInt into primitive
        // fields, while the two TEXT columns may hold NULL and come back as null.
        db.execSQL("CREATE TABLE " + constraint + "\"WRITE_POINT_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATERIAL_ID\" INTEGER NOT NULL ," + // 1: material_id
                "\"COUNT\" INTEGER NOT NULL ," + // 2: count
                "\"QUESTION_ID\" INTEGER NOT NULL ," + // 3: question_id
                "\"POINT_ID\" INTEGER NOT NULL ," + // 4: point_id
                "\"CONTENT\" TEXT," + // 5: content
                "\"TITLE\" TEXT);"); // 6: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WRITE_POINT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadSummary entity) {
        // Statements are reused across rows, so clearing matters: a null id or text is skipped
        // below rather than bound, and without the clear it would keep the previous row's value
        // instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves position 1 NULL, so SQLite assigns the next AUTOINCREMENT value and
        // updateKeyAfterInsert copies it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getCount());
        stmt.bindLong(4, entity.getOrder());
        stmt.bindLong(5, entity.getScore());
 
        String content = entity.getTitle();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String title = entity.getSummary();
        if (title != null) {
            stmt.bindString(7, title);
        }
    }

    /**
     * Same bindings for the platform SQLiteStatement; the two overloads must stay identical or
     * rows written by different paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadSummary entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getCount());
        stmt.bindLong(4, entity.getOrder());
        stmt.bindLong(5, entity.getScore());
 
        String content = entity.getTitle();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String title = entity.getSummary();
        if (title != null) {
            stmt.bindString(7, title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor, so it is not always 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadSummary entity, long rowId) {
        // After this the entity carries its row id, which getKey and hasKey report for later
        // updates and deletes.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadSummary entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public DownloadSummary readEntity(Cursor cursor, int offset) {
        // Column offset+n holds the value of Property ordinal n, e.g. offset+4 is POINT_ID, which
        // becomes the entity's score.
        DownloadSummary entity = new DownloadSummary( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // 0: id
            cursor.getInt(offset + 1), // 1: material_id
            cursor.getInt(offset + 2), // 2: count
            cursor.getInt(offset + 3), // 3: question_id
            cursor.getInt(offset + 4), // 4: point_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // 5: content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // 6: title
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadSummary entity, int offset) {
        // Same column order as the constructor call above, written into an existing entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLevel(cursor.getInt(offset + 1));
        entity.count = cursor.getInt(offset + 2);
        entity.setOrder(cursor.getInt(offset + 3));
        entity.setScore(cursor.getInt(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSummary(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    public boolean hasKey(DownloadSummary entity) {
        // A null id means the entity has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}

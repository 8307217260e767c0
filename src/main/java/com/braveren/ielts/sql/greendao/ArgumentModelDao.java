/*
 * Maps DownloadArgument entities to the six-column ARGUMENT_MODEL table through greenDAO. Entities
 * are written by the bindValues overloads and rebuilt by the readEntity overloads, all using the
 * same column order. attachEntity also hands each attached entity the DaoSession this DAO was
 * built with. QUESTION_ID is the only integer column that may be NULL and is held in a Long
 * exercise id.
 */
package com.braveren.ielts.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.entity.DownloadArgument;
import app.db.schema.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ARGUMENT_MODEL".
*/
public class ArgumentModelDao extends AbstractDao<DownloadArgument, Long> {

    public static final String TABLENAME = "ARGUMENT_MODEL";

    /**
     * Column properties of the entity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Material_id = new Property(1, int.class, "material_id", false, "MATERIAL_ID");
        public final static Property Part_id = new Property(2, int.class, "part_id", false, "PART_ID");
        public final static Property Question_id = new Property(3, Long.class, "question_id", false, "QUESTION_ID");
        public final static Property Argument_id = new Property(4, int.class, "argument_id", false, "ARGUMENT_ID");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
    }

    /**
     * Kept so attachEntity can pass the session to each entity; set once in the constructor.
     */
    public DaoSession daoSession;


    public ArgumentModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ARGUMENT_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATERIAL_ID\" INTEGER NOT NULL ," + // 1: material_id
                "\"PART_ID\" INTEGER NOT NULL ," + // 2: part_id
                "\"QUESTION_ID\" INTEGER," + // 3: question_id
                "\"ARGUMENT_ID\" INTEGER NOT NULL ," + // 4: argument_id
                "\"CONTENT\" TEXT);"); // 5: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARGUMENT_MODEL\"";
        db.execSQL(sql);
    }

    // Binds the entity's columns to an SQLite statement.
    @Override
    public final void bindValues(SQLiteStatement stmt, DownloadArgument entity) {
        // Clearing drops the previous entity's bindings, which matters because a null id, exercise
        // id or text is skipped and would otherwise stay bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // index and type are ints bound directly into the NOT NULL columns MATERIAL_ID and
        // PART_ID.
        stmt.bindLong(2, entity.getIndex());
        stmt.bindLong(3, entity.getType());
 
        // The exercise id is a Long and may be null, matching the nullable QUESTION_ID column;
        // when it is null, index 4 stays NULL after the clear.
        Long question_id = entity.getExerciseId();
        if (question_id != null) {
            stmt.bindLong(4, question_id);
        }
        // order goes to ARGUMENT_ID and text to CONTENT.
        stmt.bindLong(5, entity.getOrder());
 
        String content = entity.getText();
        if (content != null) {
            stmt.bindString(6, content);
        }
    }

    // Binds the entity's columns to a database statement.
    @Override
    public final void bindValues(DatabaseStatement stmt, DownloadArgument entity) {
        // Same mapping as the SQLiteStatement overload, through greenDAO's DatabaseStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIndex());
        stmt.bindLong(3, entity.getType());
 
        Long question_id = entity.getExerciseId();
        if (question_id != null) {
            stmt.bindLong(4, question_id);
        }
        stmt.bindLong(5, entity.getOrder());
 
        String content = entity.getText();
        if (content != null) {
            stmt.bindString(6, content);
        }
    }

    // Reads the primary key from the cursor.
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id is returned as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    // Builds an entity from the cursor row.
    @Override
    public DownloadArgument readEntity(Cursor cursor, int offset) {
        // Column 3 is null-checked like the id because QUESTION_ID is nullable, while columns 1, 2
        // and 4 are NOT NULL and read with getInt.
        DownloadArgument entity = new DownloadArgument( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // material_id
            cursor.getInt(offset + 2), // part_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // question_id
            cursor.getInt(offset + 4), // argument_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // content
        );
        return entity;
    }
    
    // Stores the row id assigned on insert.
    @Override
    public final Long updateKeyAfterInsert(DownloadArgument entity, long rowId) {
        // Stores SQLite's generated rowid on the entity and returns it.
        entity.setId(rowId);
        return rowId;
    }
    
    // Returns the entity's key, or null for a null entity.
    @Override
    public Long getKey(DownloadArgument entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
    // Attaches the entity and hands it the DAO session.
    @Override
    public final void attachEntity(DownloadArgument entity) {
        // The base class attaches the entity first; then the entity receives the session through
        // setParent.
        super.attachEntity(entity);
        entity.setParent(daoSession);
    }

    @Override
    public void readEntity(Cursor cursor, DownloadArgument entity, int offset) {
        // Same column order as the constructor call above, written into an existing entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIndex(cursor.getInt(offset + 1));
        // type is assigned as a field while the other columns go through setters; the exercise id
        // stays null when QUESTION_ID is NULL.
        entity.type = cursor.getInt(offset + 2);
        entity.setExerciseId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setOrder(cursor.getInt(offset + 4));
        entity.setText(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    public boolean hasKey(DownloadArgument entity) {
        // True once the entity has an id, for example after updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}

/*
 * Maps DownloadVocabulary objects to rows of the RECORD_AUDIO_MODEL SQLite table through
 * greenDAO's AbstractDao hooks. bindValues writes nine statement parameters and readEntity reads
 * the same nine columns back from a cursor offset. Both must follow the column order in
 * createTable and the Properties ordinals. Only _id, USER_ID and FILE_PATH may hold NULL; the six
 * numeric columns are NOT NULL and are always bound and read as primitives. updateKeyAfterInsert
 * puts the id SQLite assigns into the entity, and getKey and hasKey then report it.
 */
package com.braveren.ielts.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.schema.DaoSession;
import app.entity.DownloadVocabulary;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECORD_AUDIO_MODEL": a recorded speaking answer.
 * Columns are named for what the callers store; each is bound to the entity field shown:
 *   _id: id
 *   USER_ID: word
 *   QUESTION_ID: position
 *   PART: difficulty
 *   MATERIAL_ID: group
 *   ANSWER_ID: score
 *   RECORD_TIME: time
 *   DURATION: sequence
 *   FILE_PATH: meaning
 */
public class RecordAudioModelDao extends AbstractDao<DownloadVocabulary, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so all three must agree.
     */
    public static final String TABLENAME = "RECORD_AUDIO_MODEL";

    /**
     * Properties of entity DownloadVocabulary.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        /**
         * Ordinals 2 to 7 are primitives over NOT NULL columns, so binding and reading them never
         * check for null.
         */
        public final static Property Question_id = new Property(2, int.class, "question_id", false, "QUESTION_ID");
        public final static Property Part = new Property(3, int.class, "part", false, "PART");
        public final static Property Material_id = new Property(4, int.class, "material_id", false, "MATERIAL_ID");
        public final static Property Answer_id = new Property(5, int.class, "answer_id", false, "ANSWER_ID");
        /**
         * RECORD_TIME is the only long among the numeric fields. It is bound from getTime and read
         * back with getLong, so it keeps 64-bit values that the int columns cannot hold.
         */
        public final static Property RecordTime = new Property(6, long.class, "recordTime", false, "RECORD_TIME");
        public final static Property Duration = new Property(7, int.class, "duration", false, "DURATION");
        public final static Property FilePath = new Property(8, String.class, "filePath", false, "FILE_PATH");
    }


    public RecordAudioModelDao(DaoConfig config) {
        super(config);
    }

    public RecordAudioModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, running this against an existing table changes nothing instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite fills _id itself when an insert leaves it NULL. The six NOT NULL columns match
        // the six primitive values bindValues always binds.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORD_AUDIO_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"QUESTION_ID\" INTEGER NOT NULL ," + // 2: question_id
                "\"PART\" INTEGER NOT NULL ," + // 3: part
                "\"MATERIAL_ID\" INTEGER NOT NULL ," + // 4: material_id
                "\"ANSWER_ID\" INTEGER NOT NULL ," + // 5: answer_id
                "\"RECORD_TIME\" INTEGER NOT NULL ," + // 6: recordTime
                "\"DURATION\" INTEGER NOT NULL ," + // 7: duration
                "\"FILE_PATH\" TEXT);"); // 8: filePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORD_AUDIO_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadVocabulary entity) {
        // Nullable values are skipped rather than bound, so this reset keeps a reused statement
        // from carrying the previous entity's word or meaning.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite chooses the id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Parameter 2, which is USER_ID, comes from getWord. A null word leaves the column NULL.
        String user_id = entity.getWord();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
        // Parameters 3 to 8 take the six primitive fields in column order. For example, getScore
        // goes to parameter 6, which is ANSWER_ID at ordinal 5.
        stmt.bindLong(3, entity.getPosition());
        stmt.bindLong(4, entity.getDifficulty());
        stmt.bindLong(5, entity.getGroup());
        stmt.bindLong(6, entity.getScore());
        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getSequence());
 
        // FILE_PATH is the last parameter, number 9, and stays NULL when getMeaning returns null.
        String filePath = entity.getMeaning();
        if (filePath != null) {
            stmt.bindString(9, filePath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadVocabulary entity) {
        // Must bind exactly as the DatabaseStatement overload above does, since either path may be
        // used to write a row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String user_id = entity.getWord();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
        stmt.bindLong(3, entity.getPosition());
        stmt.bindLong(4, entity.getDifficulty());
        stmt.bindLong(5, entity.getGroup());
        stmt.bindLong(6, entity.getScore());
        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getSequence());
 
        String filePath = entity.getMeaning();
        if (filePath != null) {
            stmt.bindString(9, filePath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id is returned as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadVocabulary entity, long rowId) {
        // Copies the id SQLite assigned into the entity, so getKey and hasKey report it from then
        // on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadVocabulary entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public DownloadVocabulary readEntity(Cursor cursor, int offset) {
        // With offset 0 the columns are read from indexes 0 to 8. If another table's two columns
        // come first in a join, offset is 2 and FILE_PATH is read from index 10.
        DownloadVocabulary entity = new DownloadVocabulary( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // 0: id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // 1: user_id
            cursor.getInt(offset + 2), // 2: question_id
            cursor.getInt(offset + 3), // 3: part
            cursor.getInt(offset + 4), // 4: material_id
            cursor.getInt(offset + 5), // 5: answer_id
            cursor.getLong(offset + 6), // 6: recordTime
            cursor.getInt(offset + 7), // 7: duration
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // 8: filePath
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadVocabulary entity, int offset) {
        // Same column order as the constructor call above, written into an existing entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Fills an existing object from the cursor. This is allowed because isEntityUpdateable
        // returns true.
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPosition(cursor.getInt(offset + 2));
        entity.setDifficulty(cursor.getInt(offset + 3));
        entity.setGroup(cursor.getInt(offset + 4));
        entity.setScore(cursor.getInt(offset + 5));
        // getLong matches the long RECORD_TIME field; reading it with getInt would narrow it to an
        // int.
        entity.setTime(cursor.getLong(offset + 6));
        entity.setSequence(cursor.getInt(offset + 7));
        entity.setMeaning(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    public boolean hasKey(DownloadVocabulary entity) {
        // True only once the entity carries an id, for example after an insert.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Lets AbstractDao refresh existing objects through the three-argument readEntity.
        return true;
    }

}

/*
 * Maps DownloadExercise entities to the eleven-column ANSWER_MODEL table through greenDAO. The
 * bindValues overloads write an entity into a statement at indices 1 to 11, and the readEntity
 * overloads read it back from offsets 0 to 10 past the given offset. Each column's position must
 * agree across the Properties ordinals, the CREATE TABLE order, binding and reading. Four int
 * fields fill the NOT NULL columns ANSWER_ID through MATERIAL_ID, and six text fields fill
 * SCORE_RANGE through CONTENT_AUDIO_URL.
 */
package com.braveren.ielts.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.entity.DownloadExercise;
import app.db.schema.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ANSWER_MODEL".
*/
public class AnswerModelDao extends AbstractDao<DownloadExercise, Long> {

    public static final String TABLENAME = "ANSWER_MODEL";

    /**
     * Column properties of the entity.
     */
    public static class Properties {
        /**
         * Property ordinals 0 to 10 are column positions and match the cursor offsets used by
         * readKey and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Answer_id = new Property(1, int.class, "answer_id", false, "ANSWER_ID");
        public final static Property Material_question_id = new Property(2, int.class, "material_question_id", false, "MATERIAL_QUESTION_ID");
        public final static Property Part = new Property(3, int.class, "part", false, "PART");
        public final static Property Material_id = new Property(4, int.class, "material_id", false, "MATERIAL_ID");
        public final static Property Score_range = new Property(5, String.class, "score_range", false, "SCORE_RANGE");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Summary = new Property(7, String.class, "summary", false, "SUMMARY");
        public final static Property Title_audio_url = new Property(8, String.class, "title_audio_url", false, "TITLE_AUDIO_URL");
        public final static Property Content = new Property(9, String.class, "content", false, "CONTENT");
        public final static Property Content_audio_url = new Property(10, String.class, "content_audio_url", false, "CONTENT_AUDIO_URL");
    }


    public AnswerModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so the call can run on a database that already has the
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ANSWER_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ANSWER_ID\" INTEGER NOT NULL ," + // 1: answer_id
                "\"MATERIAL_QUESTION_ID\" INTEGER NOT NULL ," + // 2: material_question_id
                "\"PART\" INTEGER NOT NULL ," + // 3: part
                "\"MATERIAL_ID\" INTEGER NOT NULL ," + // 4: material_id
                "\"SCORE_RANGE\" TEXT," + // 5: score_range
                "\"TITLE\" TEXT," + // 6: title
                "\"SUMMARY\" TEXT," + // 7: summary
                "\"TITLE_AUDIO_URL\" TEXT," + // 8: title_audio_url
                "\"CONTENT\" TEXT," + // 9: content
                "\"CONTENT_AUDIO_URL\" TEXT);"); // 10: content_audio_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists the statement fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANSWER_MODEL\"";
        db.execSQL(sql);
    }

    // Binds the entity's columns to an SQLite statement.
    @Override
    public final void bindValues(SQLiteStatement stmt, DownloadExercise entity) {
        // Cleared first because a null text field is skipped, not bound; without this, a reused
        // statement would carry the previous entity's text into that column.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id as NULL, which makes SQLite generate the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The four int fields need no null check and go into the NOT NULL columns 2 to 5; for
        // example, index goes to ANSWER_ID and count to MATERIAL_ID.
        stmt.bindLong(2, entity.getIndex());
        stmt.bindLong(3, entity.getSequence());
        stmt.bindLong(4, entity.getLevel());
        stmt.bindLong(5, entity.getCount());

        // Text fields map in order: name to SCORE_RANGE, description to TITLE, content to SUMMARY,
        // answer to TITLE_AUDIO_URL, explanation to CONTENT, hint to CONTENT_AUDIO_URL.
        String score_range = entity.getName();
        if (score_range != null) {
            stmt.bindString(6, score_range);
        }

        String title = entity.getDescription();
        if (title != null) {
            stmt.bindString(7, title);
        }

        String summary = entity.getContent();
        if (summary != null) {
            stmt.bindString(8, summary);
        }

        String title_audio_url = entity.getAnswer();
        if (title_audio_url != null) {
            stmt.bindString(9, title_audio_url);
        }

        String content = entity.getExplanation();
        if (content != null) {
            stmt.bindString(10, content);
        }

        String content_audio_url = entity.getHint();
        if (content_audio_url != null) {
            stmt.bindString(11, content_audio_url);
        }
    }

    // Binds the entity's columns to a database statement.
    @Override
    public final void bindValues(DatabaseStatement stmt, DownloadExercise entity) {
        // Mirrors the SQLiteStatement overload for greenDAO's DatabaseStatement wrapper; a column
        // change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIndex());
        stmt.bindLong(3, entity.getSequence());
        stmt.bindLong(4, entity.getLevel());
        stmt.bindLong(5, entity.getCount());

        String score_range = entity.getName();
        if (score_range != null) {
            stmt.bindString(6, score_range);
        }

        String title = entity.getDescription();
        if (title != null) {
            stmt.bindString(7, title);
        }

        String summary = entity.getContent();
        if (summary != null) {
            stmt.bindString(8, summary);
        }

        String title_audio_url = entity.getAnswer();
        if (title_audio_url != null) {
            stmt.bindString(9, title_audio_url);
        }

        String content = entity.getExplanation();
        if (content != null) {
            stmt.bindString(10, content);
        }

        String content_audio_url = entity.getHint();
        if (content_audio_url != null) {
            stmt.bindString(11, content_audio_url);
        }
    }

    // Reads the primary key from the cursor.
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id maps to null instead of the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    // Builds an entity from the cursor row.
    @Override
    public DownloadExercise readEntity(Cursor cursor, int offset) {
        // Every index is relative to offset, so with offset 3 the id is read from cursor column 3
        // and content_audio_url from column 13.
        DownloadExercise entity = new DownloadExercise( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // answer_id
            cursor.getInt(offset + 2), // material_question_id
            cursor.getInt(offset + 3), // part
            cursor.getInt(offset + 4), // material_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // score_range
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // summary
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // title_audio_url
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // content
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // content_audio_url
        );
        return entity;
    }
    
    // Stores the row id assigned on insert.
    @Override
    public final Long updateKeyAfterInsert(DownloadExercise entity, long rowId) {
        // Writing the rowid back gives the entity the key SQLite assigned, and the same value is
        // returned to the caller.
        entity.setId(rowId);
        return rowId;
    }
    
    // Returns the entity's key, or null for a null entity.
    @Override
    public Long getKey(DownloadExercise entity) {
        // A null entity yields null rather than an exception, and an entity that was never
        // inserted also yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public void readEntity(Cursor cursor, DownloadExercise entity, int offset) {
        // Same column order as the constructor call above, written into an existing entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The four int columns are read with getInt without a NULL check, since the table declares
        // them NOT NULL.
        entity.setIndex(cursor.getInt(offset + 1));
        entity.setSequence(cursor.getInt(offset + 2));
        entity.setLevel(cursor.getInt(offset + 3));
        entity.setCount(cursor.getInt(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAnswer(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExplanation(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHint(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    public boolean hasKey(DownloadExercise entity) {
        // Unlike getKey, this expects a non-null entity and reports whether its id is set.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}

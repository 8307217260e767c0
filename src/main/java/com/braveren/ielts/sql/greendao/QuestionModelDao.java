/*
 * Maps DownloadQuestion objects to rows of the QUESTION_MODEL table through greenDAO's
 * AbstractDao, with 23 columns. createTable and dropTable manage the table, the two bindValues
 * overloads copy fields into statement parameters 1 to 23, and the two readEntity methods copy
 * cursor columns back. Column k, Property ordinal k, bind index k+1 and cursor position offset+k
 * all name the same value. Accessor names differ from column names, so only that position links
 * them; for example, USER_ID holds getText. The DAO also keeps its DaoSession and gives it to each
 * entity it attaches.
 */
package com.braveren.ielts.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.schema.DaoSession;
import app.entity.DownloadQuestion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QUESTION_MODEL".
*/
public class QuestionModelDao extends AbstractDao<DownloadQuestion, Long> {

    /**
     * Must match the quoted table name in both SQL strings below, since those strings do not use
     * this constant.
     */
    public static final String TABLENAME = "QUESTION_MODEL";

    /**
     * Properties of entity DownloadQuestion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals follow the column order in createTable. Id is the only primary key and maps to
         * _id, and every other property name keeps the snake_case spelling of its column, except
         * referTime.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Question_id = new Property(2, int.class, "question_id", false, "QUESTION_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Part = new Property(4, int.class, "part", false, "PART");
        public final static Property Material_id = new Property(5, int.class, "material_id", false, "MATERIAL_ID");
        public final static Property Check_time = new Property(6, long.class, "check_time", false, "CHECK_TIME");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        public final static Property Tag_id = new Property(8, int.class, "tag_id", false, "TAG_ID");
        public final static Property Tag_title = new Property(9, String.class, "tag_title", false, "TAG_TITLE");
        public final static Property Level_id = new Property(10, int.class, "level_id", false, "LEVEL_ID");
        public final static Property Level = new Property(11, String.class, "level", false, "LEVEL");
        public final static Property Is_new = new Property(12, int.class, "is_new", false, "IS_NEW");
        public final static Property Timestamp_updated_at = new Property(13, long.class, "timestamp_updated_at", false, "TIMESTAMP_UPDATED_AT");
        public final static Property Subtitle = new Property(14, String.class, "subtitle", false, "SUBTITLE");
        public final static Property Exercise_num = new Property(15, int.class, "exercise_num", false, "EXERCISE_NUM");
        public final static Property Answer_num = new Property(16, int.class, "answer_num", false, "ANSWER_NUM");
        public final static Property Choose_id = new Property(17, int.class, "choose_id", false, "CHOOSE_ID");
        public final static Property Relation_id = new Property(18, int.class, "relation_id", false, "RELATION_ID");
        public final static Property Is_free = new Property(19, boolean.class, "is_free", false, "IS_FREE");
        public final static Property ReferTime = new Property(20, long.class, "referTime", false, "REFER_TIME");
        public final static Property Answer = new Property(21, String.class, "answer", false, "ANSWER");
        public final static Property Content_image_url = new Property(22, String.class, "content_image_url", false, "CONTENT_IMAGE_URL");
    }

    /**
     * Set once by the constructor and handed to each entity in attachEntity. The field is public,
     * so outside code can replace it, and entities attached after such a change receive the new
     * value.
     */
    public DaoSession daoSession;

    public QuestionModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // The session is stored here as well as in the base class, so that attachEntity can pass
        // it to entities through this field.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when QUESTION_MODEL already exists;
        // with false, SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT columns carry no NOT NULL and correspond to the String fields that bindValues may
        // leave unbound. Every INTEGER column except _id is NOT NULL, matching the fields that are
        // always bound. IS_FREE is the only boolean column and holds 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"QUESTION_ID\" INTEGER NOT NULL ," + // 2: question_id
                "\"TITLE\" TEXT," + // 3: title
                "\"PART\" INTEGER NOT NULL ," + // 4: part
                "\"MATERIAL_ID\" INTEGER NOT NULL ," + // 5: material_id
                "\"CHECK_TIME\" INTEGER NOT NULL ," + // 6: check_time
                "\"CONTENT\" TEXT," + // 7: content
                "\"TAG_ID\" INTEGER NOT NULL ," + // 8: tag_id
                "\"TAG_TITLE\" TEXT," + // 9: tag_title
                "\"LEVEL_ID\" INTEGER NOT NULL ," + // 10: level_id
                "\"LEVEL\" TEXT," + // 11: level
                "\"IS_NEW\" INTEGER NOT NULL ," + // 12: is_new
                "\"TIMESTAMP_UPDATED_AT\" INTEGER NOT NULL ," + // 13: timestamp_updated_at
                "\"SUBTITLE\" TEXT," + // 14: subtitle
                "\"EXERCISE_NUM\" INTEGER NOT NULL ," + // 15: exercise_num
                "\"ANSWER_NUM\" INTEGER NOT NULL ," + // 16: answer_num
                "\"CHOOSE_ID\" INTEGER NOT NULL ," + // 17: choose_id
                "\"RELATION_ID\" INTEGER NOT NULL ," + // 18: relation_id
                "\"IS_FREE\" INTEGER NOT NULL ," + // 19: is_free
                "\"REFER_TIME\" INTEGER NOT NULL ," + // 20: referTime
                "\"ANSWER\" TEXT," + // 21: answer
                "\"CONTENT_IMAGE_URL\" TEXT);"); // 22: content_image_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true, so without it, dropping a table that does
        // not exist fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DownloadQuestion entity) {
        // Statements are reused from row to row, so clearing them first makes every skipped null
        // String go in as SQL NULL rather than as a value left over from the previous row.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so SQLite assigns the _id, and
        // updateKeyAfterInsert copies it back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Parameter 2 is USER_ID, which is column 1, filled from getText; readEntity restores it
        // with setText from offset + 1.
        String user_id = entity.getText();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
        stmt.bindLong(3, entity.getType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getScore());
        stmt.bindLong(6, entity.getSequence());
        // CHECK_TIME is bound from getTime, and the three-argument readEntity restores it by
        // assigning the time field directly.
        stmt.bindLong(7, entity.getTime());
 
        String content = entity.getHint();
        if (content != null) {
            stmt.bindString(8, content);
        }
        stmt.bindLong(9, entity.getIndex());
 
        String tag_title = entity.getExplanation();
        if (tag_title != null) {
            stmt.bindString(10, tag_title);
        }
        stmt.bindLong(11, entity.getLevel());
 
        // LEVEL, a TEXT column, takes getAnswer, while LEVEL_ID just above takes getLevel; only
        // the parameter index ties each value to its column.
        String level = entity.getAnswer();
        if (level != null) {
            stmt.bindString(12, level);
        }
        stmt.bindLong(13, entity.getDifficulty());
        stmt.bindLong(14, entity.getTimestamp());
 
        String subtitle = entity.getNote();
        if (subtitle != null) {
            stmt.bindString(15, subtitle);
        }
        stmt.bindLong(16, entity.getCount());
        stmt.bindLong(17, entity.getDuration());
        stmt.bindLong(18, entity.getRank());
        stmt.bindLong(19, entity.getTag());
        // IS_FREE stores isCompleted as 1 or 0, and any nonzero stored value is read back as true.
        stmt.bindLong(20, entity.isCompleted() ? 1L: 0L);
        stmt.bindLong(21, entity.getDeadline());
 
        String answer = entity.getContent();
        if (answer != null) {
            stmt.bindString(22, answer);
        }
 
        // Parameter 23 fills the last column, CONTENT_IMAGE_URL. A new column needs matching edits
        // in both bindValues overloads, both readEntity methods, Properties and createTable.
        String content_image_url = entity.getRemark();
        if (content_image_url != null) {
            stmt.bindString(23, content_image_url);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DownloadQuestion entity) {
        // Makes the same bindings as the SQLiteStatement overload, but through greenDAO's Database
        // wrapper. Both overloads must keep identical indexes and getters, or the two write paths
        // would fill columns differently.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String user_id = entity.getText();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
        stmt.bindLong(3, entity.getType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getScore());
        stmt.bindLong(6, entity.getSequence());
        stmt.bindLong(7, entity.getTime());
 
        String content = entity.getHint();
        if (content != null) {
            stmt.bindString(8, content);
        }
        stmt.bindLong(9, entity.getIndex());
 
        String tag_title = entity.getExplanation();
        if (tag_title != null) {
            stmt.bindString(10, tag_title);
        }
        stmt.bindLong(11, entity.getLevel());
 
        String level = entity.getAnswer();
        if (level != null) {
            stmt.bindString(12, level);
        }
        stmt.bindLong(13, entity.getDifficulty());
        stmt.bindLong(14, entity.getTimestamp());
 
        String subtitle = entity.getNote();
        if (subtitle != null) {
            stmt.bindString(15, subtitle);
        }
        stmt.bindLong(16, entity.getCount());
        stmt.bindLong(17, entity.getDuration());
        stmt.bindLong(18, entity.getRank());
        stmt.bindLong(19, entity.getTag());
        stmt.bindLong(20, entity.isCompleted() ? 1L: 0L);
        stmt.bindLong(21, entity.getDeadline());
 
        String answer = entity.getContent();
        if (answer != null) {
            stmt.bindString(22, answer);
        }
 
        String content_image_url = entity.getRemark();
        if (content_image_url != null) {
            stmt.bindString(23, content_image_url);
        }
    }

    /**
     * Runs the base attach step first and then gives the entity the session held in the daoSession
     * field, so every entity this DAO attaches carries a reference to that session.
     */
    @Override
    public final void attachEntity(DownloadQuestion entity) {
        super.attachEntity(entity);
        entity.setParent(daoSession);
    }

    /**
     * Returns null both for a null entity and for an entity with no id yet, so the result alone
     * does not separate the two cases.
     */
    @Override
    public Long getKey(DownloadQuestion entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
    /**
     * Receives the rowid SQLite produced for the insert, stores it as the entity's id and returns
     * it boxed; for example, rowId 7 gives id 7L.
     */
    @Override
    public final Long updateKeyAfterInsert(DownloadQuestion entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public DownloadQuestion readEntity(Cursor cursor, int offset) {
        // The offset shifts every column index: with offset 2, the id comes from column 2 and
        // content_image_url from column 24. Nullable columns are checked with isNull before
        // reading, while NOT NULL columns are read directly as int, long or a nonzero test.
        DownloadQuestion entity = new DownloadQuestion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // 0: id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // 1: user_id
            cursor.getInt(offset + 2), // 2: question_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // 3: title
            cursor.getInt(offset + 4), // 4: part
            cursor.getInt(offset + 5), // 5: material_id
            cursor.getLong(offset + 6), // 6: check_time
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // 7: content
            cursor.getInt(offset + 8), // 8: tag_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // 9: tag_title
            cursor.getInt(offset + 10), // 10: level_id
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // 11: level
            cursor.getInt(offset + 12), // 12: is_new
            cursor.getLong(offset + 13), // 13: timestamp_updated_at
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // 14: subtitle
            cursor.getInt(offset + 15), // 15: exercise_num
            cursor.getInt(offset + 16), // 16: answer_num
            cursor.getInt(offset + 17), // 17: choose_id
            cursor.getInt(offset + 18), // 18: relation_id
            cursor.getShort(offset + 19) != 0, // 19: is_free
            cursor.getLong(offset + 20), // 20: referTime
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // 21: answer
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // 22: content_image_url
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
    public void readEntity(Cursor cursor, DownloadQuestion entity, int offset) {
        // Same column order as the constructor call above, written into an existing entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Column n here was written through bind parameter n + 1 by the matching getter; for
        // example, setText reads column 1, which getText filled through parameter 2.
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setScore(cursor.getInt(offset + 4));
        entity.setSequence(cursor.getInt(offset + 5));
        // time, note and completed are assigned directly as fields here instead of through setter
        // calls, while the constructor path sets the same values through its arguments.
        entity.time = cursor.getLong(offset + 6);
        entity.setHint(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIndex(cursor.getInt(offset + 8));
        entity.setExplanation(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLevel(cursor.getInt(offset + 10));
        entity.setAnswer(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDifficulty(cursor.getInt(offset + 12));
        entity.setTimestamp(cursor.getLong(offset + 13));
        entity.note = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        entity.setCount(cursor.getInt(offset + 15));
        entity.setDuration(cursor.getInt(offset + 16));
        entity.setRank(cursor.getInt(offset + 17));
        entity.setTag(cursor.getInt(offset + 18));
        // Uses the same nonzero test as the constructor path, so a stored 1 gives true and a
        // stored 0 gives false.
        entity.completed = cursor.getShort(offset + 19) != 0;
        entity.setDeadline(cursor.getLong(offset + 20));
        entity.setContent(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setRemark(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
    }

    /**
     * Unlike getKey, this dereferences the entity, so the entity must not be null. Any non-null id
     * counts as an existing key.
     */
    @Override
    public boolean hasKey(DownloadQuestion entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that existing DownloadQuestion instances can be rewritten
     * in place through the three-argument readEntity.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}

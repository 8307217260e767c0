/*
 * Maps DownloadCourse objects to rows of the NEW_LESSON_MODEL SQLite table through the hooks that
 * greenDAO's AbstractDao calls for inserts, updates and reads. Writes go through one of the two
 * bindValues overloads, which fill statement parameters 1 to 6 in the schema's column order. Reads
 * go through the two readEntity overloads, which take the same six columns from a cursor, starting
 * at a given offset. After an insert, updateKeyAfterInsert stores the new row id in the entity,
 * and getKey and hasKey then report it as the Long key. The column order in createTable must match
 * the Properties ordinals and every bind and read index here.
 */
package com.braveren.ielts.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.schema.DaoSession;
import app.entity.DownloadCourse;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEW_LESSON_MODEL": a lesson of a downloaded class, one row per user, class and lesson.
 * Columns are named for what the callers store; each is bound to the entity field shown:
 *   _id: id
 *   USER_NAME: title
 *   LESSON_ID: cover
 *   LESSON_NAME: description
 *   CLASS_ID: subtitle
 *   DURATION: duration
 */
public class NewLessonModelDao extends AbstractDao<DownloadCourse, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so a rename must change all three
     * places.
     */
    public static final String TABLENAME = "NEW_LESSON_MODEL";

    /**
     * Properties of entity DownloadCourse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * An ordinal is the column's position in this DAO's block of a cursor row (index offset
         * plus ordinal) and is one less than its statement parameter number, so ordinal 0 is
         * parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property LessonId = new Property(2, String.class, "lessonId", false, "LESSON_ID");
        public final static Property LessonName = new Property(3, String.class, "lessonName", false, "LESSON_NAME");
        public final static Property ClassId = new Property(4, String.class, "classId", false, "CLASS_ID");
        /**
         * Declared as a primitive long to match the NOT NULL DURATION column, so binding and
         * reading it never need a null check.
         */
        public final static Property Duration = new Property(5, long.class, "duration", false, "DURATION");
    }


    public NewLessonModelDao(DaoConfig config) {
        super(config);
    }

    public NewLessonModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table changes nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns a new id when an insert
        // leaves it NULL. DURATION is the only NOT NULL column, matching the one value bindValues
        // always binds.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_LESSON_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"LESSON_ID\" TEXT," + // 2: lessonId
                "\"LESSON_NAME\" TEXT," + // 3: lessonName
                "\"CLASS_ID\" TEXT," + // 4: classId
                "\"DURATION\" INTEGER NOT NULL);"); // 5: duration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail; with true it
        // does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_LESSON_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadCourse entity) {
        // Null fields are skipped rather than bound, so without this reset a reused statement
        // would keep the previous entity's value in that parameter instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite picks the id; an id that is set
        // is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Parameter numbers are ordinal plus one, so the title goes to parameter 2, which is
        // USER_NAME.
        String userName = entity.getTitle();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String lessonId = entity.getCover();
        if (lessonId != null) {
            stmt.bindString(3, lessonId);
        }
 
        String lessonName = entity.getDescription();
        if (lessonName != null) {
            stmt.bindString(4, lessonName);
        }
 
        String classId = entity.getSubtitle();
        if (classId != null) {
            stmt.bindString(5, classId);
        }
        // Always bound, because duration is a primitive and its column is NOT NULL.
        stmt.bindLong(6, entity.getDuration());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadCourse entity) {
        // Binds the same values to the same parameters as the DatabaseStatement overload above.
        // The two overloads must change together, or the two write paths would fill different
        // columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userName = entity.getTitle();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String lessonId = entity.getCover();
        if (lessonId != null) {
            stmt.bindString(3, lessonId);
        }
 
        String lessonName = entity.getDescription();
        if (lessonName != null) {
            stmt.bindString(4, lessonName);
        }
 
        String classId = entity.getSubtitle();
        if (classId != null) {
            stmt.bindString(5, classId);
        }
        stmt.bindLong(6, entity.getDuration());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block. A NULL _id comes back as null rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadCourse entity, long rowId) {
        // rowId is the id SQLite gave the inserted row. Storing it ties this object to that row
        // for later keyed operations.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadCourse entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public DownloadCourse readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor: 0 for a plain query. If three
        // other columns come first, offset is 3, so DURATION is read from index 3 + 5 = 8.
        DownloadCourse entity = new DownloadCourse( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // 0: id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // 1: userName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // 2: lessonId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // 3: lessonName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // 4: classId
            cursor.getLong(offset + 5) // 5: duration
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadCourse entity, int offset) {
        // Same column order as the constructor call above, written into an existing entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCover(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSubtitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Duration is assigned to the field directly rather than through a setter. No null check
        // is needed, because the column is NOT NULL.
        entity.duration = cursor.getLong(offset + 5);
    }

    @Override
    public boolean hasKey(DownloadCourse entity) {
        // An entity counts as stored only once it has an id, as after updateKeyAfterInsert. A new
        // object with a null id has no key.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao fill an existing object through the three-argument
        // readEntity.
        return true;
    }

}

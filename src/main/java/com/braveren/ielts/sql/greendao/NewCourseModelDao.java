/*
 * Maps DownloadPassage entities to rows of NEW_COURSE_MODEL for greenDAO, seventeen columns of
 * which only the id and two ints are not strings. bindValues fills insert and update statements
 * from the entity's getters, readEntity turns a cursor row back into an entity, either a new one
 * or one passed in, and the key methods move the _id primary key between row and entity. Column
 * order is shared by Properties, createTable, both bindValues overloads and both readEntity
 * methods, so a column added or moved in one place must be changed in all six.
 */
package com.braveren.ielts.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.schema.DaoSession;
import app.entity.DownloadPassage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEW_COURSE_MODEL": a downloaded course video, one row per user, class, lesson and course.
 * Columns are named for what the callers store; each is bound to the entity field shown:
 *   _id: id
 *   COURSE_ID: title
 *   USER_NAME: author
 *   COURSE_NAME: source
 *   LESSON_ID: category
 *   CLASS_ID: content
 *   COURSE_MODE: level
 *   TAG: tag
 *   VIDEO_SIZE: count
 *   IM_RECORD_URL: audio
 *   VIDEO_URL: cover
 *   VIDEO_STARTED_AT: thumbnail
 *   SUMMARY: summary
 *   KEYWORDS: keywords
 *   DESCRIPTION: description
 *   AUDIO_URL: audioUrl
 *   IMAGE_URL: imageUrl
 */
public class NewCourseModelDao extends AbstractDao<DownloadPassage, Long> {

    /**
     * Kept equal to the table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "NEW_COURSE_MODEL";

    /**
     * Properties of entity DownloadPassage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 16; ordinal n is read at offset + n and bound at index n + 1, e.g.
         * ImageUrl is ordinal 16, read at offset + 16 and bound at index 17.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CourseId = new Property(1, String.class, "courseId", false, "COURSE_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property CourseName = new Property(3, String.class, "courseName", false, "COURSE_NAME");
        public final static Property LessonId = new Property(4, String.class, "lessonId", false, "LESSON_ID");
        public final static Property ClassId = new Property(5, String.class, "classId", false, "CLASS_ID");
        /**
         * CourseMode and VideoSize are int.class, so their columns are NOT NULL and always bound;
         * every other property is a nullable String apart from the Long id.
         */
        public final static Property CourseMode = new Property(6, int.class, "courseMode", false, "COURSE_MODE");
        public final static Property Tag = new Property(7, String.class, "tag", false, "TAG");
        public final static Property VideoSize = new Property(8, int.class, "videoSize", false, "VIDEO_SIZE");
        public final static Property ImRecordUrl = new Property(9, String.class, "imRecordUrl", false, "IM_RECORD_URL");
        public final static Property VideoUrl = new Property(10, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property VideoStartedAt = new Property(11, String.class, "videoStartedAt", false, "VIDEO_STARTED_AT");
        public final static Property Summary = new Property(12, String.class, "summary", false, "SUMMARY");
        public final static Property Keywords = new Property(13, String.class, "keywords", false, "KEYWORDS");
        public final static Property Description = new Property(14, String.class, "description", false, "DESCRIPTION");
        public final static Property AudioUrl = new Property(15, String.class, "audioUrl", false, "AUDIO_URL");
        public final static Property ImageUrl = new Property(16, String.class, "imageUrl", false, "IMAGE_URL");
    }


    public NewCourseModelDao(DaoConfig config) {
        super(config);
    }

    public NewCourseModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so the call can run again against a database that
        // already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only COURSE_MODE and VIDEO_SIZE are NOT NULL; VIDEO_STARTED_AT is TEXT, so whatever
        // string the entity holds is stored unparsed.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_COURSE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COURSE_ID\" TEXT," + // 1: courseId
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"COURSE_NAME\" TEXT," + // 3: courseName
                "\"LESSON_ID\" TEXT," + // 4: lessonId
                "\"CLASS_ID\" TEXT," + // 5: classId
                "\"COURSE_MODE\" INTEGER NOT NULL ," + // 6: courseMode
                "\"TAG\" TEXT," + // 7: tag
                "\"VIDEO_SIZE\" INTEGER NOT NULL ," + // 8: videoSize
                "\"IM_RECORD_URL\" TEXT," + // 9: imRecordUrl
                "\"VIDEO_URL\" TEXT," + // 10: videoUrl
                "\"VIDEO_STARTED_AT\" TEXT," + // 11: videoStartedAt
                "\"SUMMARY\" TEXT," + // 12: summary
                "\"KEYWORDS\" TEXT," + // 13: keywords
                "\"DESCRIPTION\" TEXT," + // 14: description
                "\"AUDIO_URL\" TEXT," + // 15: audioUrl
                "\"IMAGE_URL\" TEXT);"); // 16: imageUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_COURSE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadPassage entity) {
        // Cleared first because greenDAO reuses this statement; each null field below is skipped,
        // and a skipped index must read as NULL, not as a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // An unbound id inserts as NULL, letting SQLite pick the next row id under
            // AUTOINCREMENT; updateKeyAfterInsert then stores it on the entity.
            stmt.bindLong(1, id);
        }
 
        // Local names follow the column, while the value comes from the getter mapped to it in the
        // class comment, here getTitle.
        String courseId = entity.getTitle();
        if (courseId != null) {
            stmt.bindString(2, courseId);
        }
 
        String userName = entity.getAuthor();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String courseName = entity.getSource();
        if (courseName != null) {
            stmt.bindString(4, courseName);
        }
 
        // LESSON_ID and CLASS_ID take getCategory and getContent; both are strings, so these ids
        // are stored as text.
        String lessonId = entity.getCategory();
        if (lessonId != null) {
            stmt.bindString(5, lessonId);
        }
 
        String classId = entity.getContent();
        if (classId != null) {
            stmt.bindString(6, classId);
        }
        // getLevel fills COURSE_MODE and is always bound, even when it is 0, since the column is
        // NOT NULL.
        stmt.bindLong(7, entity.getLevel());
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(8, tag);
        }
        // getCount fills VIDEO_SIZE, again always bound as a long.
        stmt.bindLong(9, entity.getCount());
 
        String imRecordUrl = entity.getAudio();
        if (imRecordUrl != null) {
            stmt.bindString(10, imRecordUrl);
        }
 
        // VIDEO_URL is taken from getCover and IM_RECORD_URL just above from getAudio; readEntity
        // reverses this with setCover and setAudio.
        String videoUrl = entity.getCover();
        if (videoUrl != null) {
            stmt.bindString(11, videoUrl);
        }
 
        // VIDEO_STARTED_AT is filled from getThumbnail and bound only when non-null.
        String videoStartedAt = entity.getThumbnail();
        if (videoStartedAt != null) {
            stmt.bindString(12, videoStartedAt);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(13, summary);
        }
 
        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(14, keywords);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(15, description);
        }
 
        String audioUrl = entity.getAudioUrl();
        if (audioUrl != null) {
            stmt.bindString(16, audioUrl);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            // IMAGE_URL is the last of 17 bind indices, one more than its ordinal.
            stmt.bindString(17, imageUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadPassage entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement; the two must bind
        // identical indices from identical getters.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String courseId = entity.getTitle();
        if (courseId != null) {
            stmt.bindString(2, courseId);
        }
 
        String userName = entity.getAuthor();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String courseName = entity.getSource();
        if (courseName != null) {
            stmt.bindString(4, courseName);
        }
 
        String lessonId = entity.getCategory();
        if (lessonId != null) {
            stmt.bindString(5, lessonId);
        }
 
        String classId = entity.getContent();
        if (classId != null) {
            stmt.bindString(6, classId);
        }
        stmt.bindLong(7, entity.getLevel());
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(8, tag);
        }
        stmt.bindLong(9, entity.getCount());
 
        String imRecordUrl = entity.getAudio();
        if (imRecordUrl != null) {
            stmt.bindString(10, imRecordUrl);
        }
 
        String videoUrl = entity.getCover();
        if (videoUrl != null) {
            stmt.bindString(11, videoUrl);
        }
 
        String videoStartedAt = entity.getThumbnail();
        if (videoStartedAt != null) {
            stmt.bindString(12, videoStartedAt);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(13, summary);
        }
 
        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(14, keywords);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(15, description);
        }
 
        String audioUrl = entity.getAudioUrl();
        if (audioUrl != null) {
            stmt.bindString(16, audioUrl);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(17, imageUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id from offset + 0, returning null for a NULL cell instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadPassage entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a later update or delete targets
        // that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadPassage entity) {
        // Returns null for a null entity as well as for an entity whose id is unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public DownloadPassage readEntity(Cursor cursor, int offset) {
        // offset is where this table's first column sits in the cursor, so at offset 2, TAG is
        // read from index 9. Nullable strings go through isNull, while the two int columns are
        // read directly.
        DownloadPassage entity = new DownloadPassage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // 0: id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // 1: courseId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // 2: userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // 3: courseName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // 4: lessonId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // 5: classId
            cursor.getInt(offset + 6), // 6: courseMode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // 7: tag
            cursor.getInt(offset + 8), // 8: videoSize
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // 9: imRecordUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // 10: videoUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // 11: videoStartedAt
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // 12: summary
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // 13: keywords
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // 14: description
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // 15: audioUrl
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // 16: imageUrl
        );
        // Returns a fresh entity on each call; the refill variant below writes into an existing
        // one instead.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadPassage entity, int offset) {
        // Same column order as the constructor call above, written into an existing entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategory(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // COURSE_MODE goes back into setLevel, matching getLevel in bindValues.
        entity.setLevel(cursor.getInt(offset + 6));
        // tag, summary, keywords, description, audioUrl and imageUrl are assigned as fields rather
        // than through setters.
        entity.tag = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.setCount(cursor.getInt(offset + 8));
        entity.setAudio(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCover(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setThumbnail(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.summary = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.keywords = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        entity.description = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        entity.audioUrl = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
        entity.imageUrl = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
    }

    @Override
    public boolean hasKey(DownloadPassage entity) {
        // An entity with a null id has no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true permits the three-argument readEntity to refresh entities already in
        // memory.
        return true;
    }

}

/*
 * Defines the database schema at version 2 for fourteen DAO types. Static helpers create or drop
 * every table, and the open helpers tie table creation and a destructive upgrade into the Android
 * database lifecycle. Each instance registers every DAO class so that sessions can be built from
 * it. A caller opens a database through an OpenHelper subclass, wraps it in a DaoMaster, then
 * calls newSession to get a DaoSession holding live DAOs. The create, drop and register calls all
 * walk the same fixed list of DAOs in the same order.
 */
package app.db.schema;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.braveren.ielts.sql.greendao.AlbumModelDao;
import com.braveren.ielts.sql.greendao.AnswerModelDao;
import com.braveren.ielts.sql.greendao.ArgumentModelDao;
import com.braveren.ielts.sql.greendao.NewClassModelDao;
import com.braveren.ielts.sql.greendao.NewCourseModelDao;
import com.braveren.ielts.sql.greendao.NewLessonModelDao;
import com.braveren.ielts.sql.greendao.PartModelDao;
import com.braveren.ielts.sql.greendao.QuestionModelDao;
import com.braveren.ielts.sql.greendao.RecordAudioModelDao;
import com.braveren.ielts.sql.greendao.SimilarQuestionModelDao;
import com.braveren.ielts.sql.greendao.UserModelDao;
import com.braveren.ielts.sql.greendao.VideoPlayTimeModelDao;
import com.braveren.ielts.sql.greendao.WriteDetailModelDao;
import com.braveren.ielts.sql.greendao.WritePointModelDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helper and to the master. Raising it makes the helper call onUpgrade
     * on devices that hold a database at a lower version, and for DevOpenHelper that wipes every
     * table.
     */
    public static final int SCHEMA_VERSION = 2;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes its CREATE statement fail.
        // onCreate passes false because it runs only on a database that has no tables yet.
        AlbumModelDao.createTable(db, ifNotExists);
        AnswerModelDao.createTable(db, ifNotExists);
        ArgumentModelDao.createTable(db, ifNotExists);
        NewClassModelDao.createTable(db, ifNotExists);
        NewCourseModelDao.createTable(db, ifNotExists);
        NewLessonModelDao.createTable(db, ifNotExists);
        PartModelDao.createTable(db, ifNotExists);
        QuestionModelDao.createTable(db, ifNotExists);
        RecordAudioModelDao.createTable(db, ifNotExists);
        SimilarQuestionModelDao.createTable(db, ifNotExists);
        UserModelDao.createTable(db, ifNotExists);
        VideoPlayTimeModelDao.createTable(db, ifNotExists);
        WriteDetailModelDao.createTable(db, ifNotExists);
        WritePointModelDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a missing table is skipped instead of raising an error. The upgrade
        // path relies on this when an older schema lacks some of these tables.
        AlbumModelDao.dropTable(db, ifExists);
        AnswerModelDao.dropTable(db, ifExists);
        ArgumentModelDao.dropTable(db, ifExists);
        NewClassModelDao.dropTable(db, ifExists);
        NewCourseModelDao.dropTable(db, ifExists);
        NewLessonModelDao.dropTable(db, ifExists);
        PartModelDao.dropTable(db, ifExists);
        QuestionModelDao.dropTable(db, ifExists);
        RecordAudioModelDao.dropTable(db, ifExists);
        SimilarQuestionModelDao.dropTable(db, ifExists);
        UserModelDao.dropTable(db, ifExists);
        VideoPlayTimeModelDao.dropTable(db, ifExists);
        WriteDetailModelDao.dropTable(db, ifExists);
        WritePointModelDao.dropTable(db, ifExists);
    }
    
    /**
     * Abstract because onUpgrade is left to subclasses. The helper reports SCHEMA_VERSION, so the
     * platform decides whether to call onCreate or onUpgrade when the database is opened.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /**
     * Upgrades by dropping and recreating all tables; subclasses that must keep data override
     * onUpgrade.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Tables are dropped before onCreate runs again, so all stored rows are lost on any
            // version change. The drop must come first, or the create calls with ifNotExists false
            // would fail on the tables that still exist.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a raw platform database in greenDAO's Database interface and delegates to the
        // other constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registered DAO class gets its base DaoConfig in daoConfigMap, and newSession clones
        // those configs. A DAO left out here makes DaoSession's map lookup return null, and its
        // constructor then fails on clone.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AlbumModelDao.class);
        registerDaoClass(AnswerModelDao.class);
        registerDaoClass(ArgumentModelDao.class);
        registerDaoClass(NewClassModelDao.class);
        registerDaoClass(NewCourseModelDao.class);
        registerDaoClass(NewLessonModelDao.class);
        registerDaoClass(PartModelDao.class);
        registerDaoClass(QuestionModelDao.class);
        registerDaoClass(RecordAudioModelDao.class);
        registerDaoClass(SimilarQuestionModelDao.class);
        registerDaoClass(UserModelDao.class);
        registerDaoClass(VideoPlayTimeModelDao.class);
        registerDaoClass(WriteDetailModelDao.class);
        registerDaoClass(WritePointModelDao.class);
    }
    
    /**
     * Uses a session-level identity scope, so within one session a repeated load of the same key
     * returns the same cached entity object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller pick the scope, for example IdentityScopeType.None to skip entity caching.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}

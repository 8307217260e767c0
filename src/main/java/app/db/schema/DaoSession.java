/*
 * Builds one unit of database work from the DAO configurations registered by the master. For each
 * of fourteen tables it clones the shared config, gives the copy an identity scope of the
 * requested type, and creates the matching DAO bound to this session. Each DAO is then registered
 * under an entity class so the base session's generic entity operations can find it, and the typed
 * getters hand out those same DAO instances. All setup happens once in the constructor and the
 * fields are final. The database and config map come from the caller, normally
 * DaoMaster.newSession.
 */
package app.db.schema;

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

import app.entity.DownloadChapter;
import app.entity.DownloadExercise;
import app.entity.DownloadArgument;
import app.entity.DownloadLesson;
import app.entity.DownloadPassage;
import app.entity.DownloadCourse;
import app.entity.DownloadTask2;
import app.entity.DownloadQuestion;
import app.entity.DownloadVocabulary;
import app.entity.DownloadRecord;
import app.entity.DownloadFile;
import app.entity.DownloadBookmark;
import app.entity.DownloadHistory;
import app.entity.DownloadSummary;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs. The identity scope set on each copy stays in
     * this session and is not written back into the master's map.
     */
    public final DaoConfig albumDaoConfig;
    public final DaoConfig answerDaoConfig;
    public final DaoConfig argumentDaoConfig;
    public final DaoConfig newClassDaoConfig;
    public final DaoConfig newCourseDaoConfig;
    public final DaoConfig newLessonDaoConfig;
    public final DaoConfig partDaoConfig;
    public final DaoConfig questionDaoConfig;
    public final DaoConfig recordAudioDaoConfig;
    public final DaoConfig similarQuestionDaoConfig;
    public final DaoConfig userDaoConfig;
    public final DaoConfig videoPlayTimeDaoConfig;
    public final DaoConfig writeDetailDaoConfig;
    public final DaoConfig writePointDaoConfig;

    /**
     * One DAO per table, each built on its cloned config and this session. The getters below
     * return these same objects.
     */
    public final AlbumModelDao albumDao;
    public final AnswerModelDao answerDao;
    public final ArgumentModelDao argumentDao;
    public final NewClassModelDao newClassDao;
    public final NewCourseModelDao newCourseDao;
    public final NewLessonModelDao newLessonDao;
    public final PartModelDao partDao;
    public final QuestionModelDao questionDao;
    public final RecordAudioModelDao recordAudioDao;
    public final SimilarQuestionModelDao similarQuestionDao;
    public final UserModelDao userDao;
    public final VideoPlayTimeModelDao videoPlayTimeDao;
    public final WriteDetailModelDao writeDetailDao;
    public final WritePointModelDao writePointDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps the database and the registry of entity class to DAO that is
        // filled in below.
        super(db);

        // The lookup needs DaoMaster to have registered AlbumModelDao, or get returns null and
        // clone fails. Cloning keeps the identity scope out of the shared entry, so two sessions
        // with different scope types do not interfere. The same clone-then-scope pair repeats for
        // every table below.
        albumDaoConfig = daoConfigMap.get(AlbumModelDao.class).clone();
        // With IdentityScopeType.None no cache is set up. With Session, the DAO caches the
        // entities it loads by key for as long as this session lives.
        albumDaoConfig.initIdentityScope(type);

        answerDaoConfig = daoConfigMap.get(AnswerModelDao.class).clone();
        answerDaoConfig.initIdentityScope(type);

        argumentDaoConfig = daoConfigMap.get(ArgumentModelDao.class).clone();
        argumentDaoConfig.initIdentityScope(type);

        newClassDaoConfig = daoConfigMap.get(NewClassModelDao.class).clone();
        newClassDaoConfig.initIdentityScope(type);

        newCourseDaoConfig = daoConfigMap.get(NewCourseModelDao.class).clone();
        newCourseDaoConfig.initIdentityScope(type);

        newLessonDaoConfig = daoConfigMap.get(NewLessonModelDao.class).clone();
        newLessonDaoConfig.initIdentityScope(type);

        partDaoConfig = daoConfigMap.get(PartModelDao.class).clone();
        partDaoConfig.initIdentityScope(type);

        questionDaoConfig = daoConfigMap.get(QuestionModelDao.class).clone();
        questionDaoConfig.initIdentityScope(type);

        recordAudioDaoConfig = daoConfigMap.get(RecordAudioModelDao.class).clone();
        recordAudioDaoConfig.initIdentityScope(type);

        similarQuestionDaoConfig = daoConfigMap.get(SimilarQuestionModelDao.class).clone();
        similarQuestionDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserModelDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        videoPlayTimeDaoConfig = daoConfigMap.get(VideoPlayTimeModelDao.class).clone();
        videoPlayTimeDaoConfig.initIdentityScope(type);

        writeDetailDaoConfig = daoConfigMap.get(WriteDetailModelDao.class).clone();
        writeDetailDaoConfig.initIdentityScope(type);

        writePointDaoConfig = daoConfigMap.get(WritePointModelDao.class).clone();
        writePointDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has been cloned and scoped, because each
        // constructor takes its config as it stands at that moment. Passing this session ties each
        // DAO to it.
        albumDao = new AlbumModelDao(albumDaoConfig, this);
        answerDao = new AnswerModelDao(answerDaoConfig, this);
        argumentDao = new ArgumentModelDao(argumentDaoConfig, this);
        newClassDao = new NewClassModelDao(newClassDaoConfig, this);
        newCourseDao = new NewCourseModelDao(newCourseDaoConfig, this);
        newLessonDao = new NewLessonModelDao(newLessonDaoConfig, this);
        partDao = new PartModelDao(partDaoConfig, this);
        questionDao = new QuestionModelDao(questionDaoConfig, this);
        recordAudioDao = new RecordAudioModelDao(recordAudioDaoConfig, this);
        similarQuestionDao = new SimilarQuestionModelDao(similarQuestionDaoConfig, this);
        userDao = new UserModelDao(userDaoConfig, this);
        videoPlayTimeDao = new VideoPlayTimeModelDao(videoPlayTimeDaoConfig, this);
        writeDetailDao = new WriteDetailModelDao(writeDetailDaoConfig, this);
        writePointDao = new WritePointModelDao(writePointDaoConfig, this);

        // Maps each entity class to the DAO that persists it, so base-session calls such as
        // insert(entity) or load(Class, key) pick the DAO from the entity's class. For example,
        // insert on a DownloadFile object is routed to userDao because of the registration on that
        // line. Each entity class appears exactly once in this list.
        registerDao(DownloadChapter.class, albumDao);
        registerDao(DownloadExercise.class, answerDao);
        registerDao(DownloadArgument.class, argumentDao);
        registerDao(DownloadLesson.class, newClassDao);
        registerDao(DownloadPassage.class, newCourseDao);
        registerDao(DownloadCourse.class, newLessonDao);
        registerDao(DownloadTask2.class, partDao);
        registerDao(DownloadQuestion.class, questionDao);
        registerDao(DownloadVocabulary.class, recordAudioDao);
        registerDao(DownloadRecord.class, similarQuestionDao);
        registerDao(DownloadFile.class, userDao);
        registerDao(DownloadBookmark.class, videoPlayTimeDao);
        registerDao(DownloadHistory.class, writeDetailDao);
        registerDao(DownloadSummary.class, writePointDao);
    }

    /**
     * Getters return the fields set in the constructor and never create DAOs. Repeated calls on
     * one session therefore share a single DAO and its identity cache.
     */
    public AlbumModelDao getAlbumModelDao() {
        return albumDao;
    }

    public AnswerModelDao getAnswerModelDao() {
        return answerDao;
    }

    public ArgumentModelDao getArgumentModelDao() {
        return argumentDao;
    }

    public NewClassModelDao getNewClassModelDao() {
        return newClassDao;
    }

    public NewCourseModelDao getNewCourseModelDao() {
        return newCourseDao;
    }

    public NewLessonModelDao getNewLessonModelDao() {
        return newLessonDao;
    }

    public PartModelDao getPartModelDao() {
        return partDao;
    }

    public QuestionModelDao getQuestionModelDao() {
        return questionDao;
    }

    public RecordAudioModelDao getRecordAudioModelDao() {
        return recordAudioDao;
    }

    public SimilarQuestionModelDao getSimilarQuestionModelDao() {
        return similarQuestionDao;
    }

    public UserModelDao getUserModelDao() {
        return userDao;
    }

    public VideoPlayTimeModelDao getVideoPlayTimeModelDao() {
        return videoPlayTimeDao;
    }

    public WriteDetailModelDao getWriteDetailModelDao() {
        return writeDetailDao;
    }

    /**
     * Last of the fourteen getters. Adding a table means adding its config, DAO field,
     * construction, registration and getter here, plus its create, drop and register entries in
     * DaoMaster.
     */
    public WritePointModelDao getWritePointModelDao() {
        return writePointDao;
    }

}

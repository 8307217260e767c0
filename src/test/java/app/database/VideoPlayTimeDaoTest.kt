/*
 * Checks under Robolectric that a DownloadBookmark inserted through videoPlayTimeModelDao is found
 * again by VideoId, reads back with its label and position, and keeps the position in the
 * PLAY_TIME column.
 */
package app.database

import android.app.Application
import app.db.schema.DaoMaster
import app.entity.DownloadBookmark
import com.braveren.ielts.sql.greendao.VideoPlayTimeModelDao
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPlayTimeDaoTest {

    @Test
    fun playPositionIsStoredAndReadBackByVideoId() {
        val db = DatabaseOpenHelper(RuntimeEnvironment.getApplication(), "demoielts-db", null).writableDatabase
        // label is the value that Properties.VideoId matches below, so it must equal the queried
        // "42".
        DaoMaster(db).newSession().videoPlayTimeModelDao.insert(DownloadBookmark().apply {
            label = "42"
            position = 93000
        })

        // A fresh session has no cached entity, so the row is read from its columns.
        val saved = DaoMaster(db).newSession().videoPlayTimeModelDao.queryBuilder()
            .where(VideoPlayTimeModelDao.Properties.VideoId.eq("42")).limit(1).unique()
        assertEquals("42", saved.label)
        assertEquals(93000, saved.position)
        // The raw query goes around greenDAO's mapping, so it proves which column holds position,
        // not just that the value round-trips.
        db.rawQuery("SELECT PLAY_TIME FROM VIDEO_PLAY_TIME_MODEL WHERE VIDEO_ID = ?", arrayOf("42")).use {
            it.moveToFirst()
            assertEquals(93000, it.getInt(0))
        }
    }
}

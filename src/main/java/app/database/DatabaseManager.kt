/*
 * Opens the writable SQLite database once and exposes it with a greenDAO session built on it.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import app.db.schema.DaoMaster
import app.db.schema.DaoSession
import com.braveren.ielts.application.MyApplication

/**
 * 数据库管理
 */
object DatabaseManager {

    lateinit var db: SQLiteDatabase
    lateinit var daoSession: DaoSession

    /**
     * Call this before reading db or daoSession, since lateinit properties throw until assigned.
     */
    fun initDatabase() {
        val helper = DatabaseOpenHelper(MyApplication.context, "demoielts-db", null)
        db = helper.writableDatabase
        val daoMaster = DaoMaster(db)
        daoSession = daoMaster.newSession()
    }
}

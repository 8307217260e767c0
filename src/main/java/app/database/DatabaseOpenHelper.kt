/*
 * Opens the named greenDAO database but sends schema upgrades to DbMigrator instead of the
 * parent's handling.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.db.schema.DaoMaster
import org.greenrobot.greendao.database.Database

class DatabaseOpenHelper(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?) : DaoMaster.DevOpenHelper(context, name, factory) {
    // 升级时交给迁移器处理
    override fun onUpgrade(db: Database?, oldVersion: Int, newVersion: Int) {
        // Both version numbers are dropped, so the migrator works from db alone.
        DbMigrator.getInstance().migrate(db)
    }
}

package app.database;

import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;
import android.util.Log;

import app.db.schema.DaoMaster;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库升级迁移：按当前结构重建所有表，并把旧表与新表共有的列的数据搬过去。
 */
public class DbMigrator {

    private static final String TAG = "DbMigrator";
    private static final DbMigrator INSTANCE = new DbMigrator();

    public static DbMigrator getInstance() {
        return INSTANCE;
    }

    /**
     * Renames every existing table, creates the current schema, copies the columns an old table
     * shares with its new table, then drops the old copy. A table whose rows can't be copied starts
     * empty.
     */
    public void migrate(Database db) {
        List<String> tables = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name != ?",
                new String[]{"table", "android_metadata"});
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                // Skips SQLite's internal tables such as sqlite_sequence, whose reserved names
                // can't be renamed.
                if (!name.startsWith("sqlite_")) {
                    tables.add(name);
                }
            }
        } finally {
            cursor.close();
        }
        // All renames run before createAllTables, so every current name is free and each table is
        // created new.
        for (String table : tables) {
            db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + table + "_OLD\"");
        }
        DaoMaster.createAllTables(db, true);
        for (String table : tables) {
            // A table no longer in the schema has no columns under its name, so nothing is copied
            // and its old copy is simply dropped.
            List<String> common = columns(db, table + "_OLD", false);
            common.retainAll(columns(db, table, false));
            if (!common.isEmpty()) {
                String cols = "\"" + TextUtils.join("\",\"", common) + "\"";
                // New NOT NULL columns (all numeric in this schema) start at 0.
                List<String> added = columns(db, table, true);
                // Example: old (_id, name) and new (_id, name, count NOT NULL) give INSERT INTO
                // "T" ("_id","name","count") SELECT "_id","name",0 FROM "T_OLD".
                added.removeAll(common);
                String zeros = "";
                for (String col : added) {
                    zeros += ",0";
                }
                String addedCols = added.isEmpty() ? "" : ",\"" + TextUtils.join("\",\"", added) + "\"";
                try {
                    db.execSQL("INSERT INTO \"" + table + "\" (" + cols + addedCols + ") SELECT " + cols + zeros + " FROM \"" + table + "_OLD\"");
                } catch (SQLException e) {
                    Log.w(TAG, "rows of " + table + " not kept", e);
                }
            }
            // Runs whether or not the copy worked, so no NAME_OLD table outlives the upgrade.
            db.execSQL("DROP TABLE \"" + table + "_OLD\"");
        }
    }

    /** Column names of a table; with notNullOnly, only its NOT NULL columns that aren't the key. */
    private List<String> columns(Database db, String table, boolean notNullOnly) {
        List<String> names = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                // pk is non-zero for key columns, so a key is never filled with 0.
                if (!notNullOnly || (cursor.getInt(cursor.getColumnIndex("notnull")) == 1
                        && cursor.getInt(cursor.getColumnIndex("pk")) == 0)) {
                    names.add(cursor.getString(cursor.getColumnIndex("name")));
                }
            }
        } finally {
            cursor.close();
        }
        return names;
    }
}

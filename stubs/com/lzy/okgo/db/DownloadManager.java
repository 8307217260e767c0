// Stand-in for OkGo 3: com.lzy.okgo.db.DownloadManager, the on-disk store of download records.
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Download records kept in the SQLite file okgo.db, one row per tag. */
public class DownloadManager {

    private static final String TABLE = "download";
    private static volatile DownloadManager instance;
    private final SQLiteOpenHelper helper;

    private DownloadManager(Context context) {
        helper = new SQLiteOpenHelper(context, "okgo.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (tag TEXT PRIMARY KEY, url TEXT, folder TEXT, "
                        + "filePath TEXT, fileName TEXT, fraction REAL, totalSize INTEGER, currentSize INTEGER, "
                        + "status INTEGER, priority INTEGER, date INTEGER, extra1 BLOB, extra2 BLOB, extra3 BLOB)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) instance = new DownloadManager(OkGo.getInstance().getContext());
            }
        }
        return instance;
    }

    /** The record for tag, or null when there is none. */
    public Progress get(String tag) {
        if (tag == null) return null;
        try (Cursor c = helper.getReadableDatabase().query(TABLE, null, "tag=?", new String[]{tag}, null, null, null)) {
            return c.moveToFirst() ? read(c) : null;
        }
    }

    public List<Progress> getAll() {
        List<Progress> list = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().query(TABLE, null, null, null, null, null, "date ASC")) {
            while (c.moveToNext()) list.add(read(c));
        }
        return list;
    }

    public synchronized boolean replace(Progress progress) {
        ContentValues v = new ContentValues();
        v.put("tag", progress.tag);
        v.put("url", progress.url);
        v.put("folder", progress.folder);
        v.put("filePath", progress.filePath);
        v.put("fileName", progress.fileName);
        v.put("fraction", progress.fraction);
        v.put("totalSize", progress.totalSize);
        v.put("currentSize", progress.currentSize);
        v.put("status", progress.status);
        v.put("priority", progress.priority);
        v.put("date", progress.date);
        v.put("extra1", toBytes(progress.extra1));
        v.put("extra2", toBytes(progress.extra2));
        v.put("extra3", toBytes(progress.extra3));
        // The request and its headers are not stored, so a record read back has no request and
        // DownloadTask rebuilds a plain GET from the url; OkGo also keeps the serialized request
        // in the row.
        return helper.getWritableDatabase().replace(TABLE, null, v) != -1;
    }

    public synchronized void delete(String tag) {
        helper.getWritableDatabase().delete(TABLE, "tag=?", new String[]{tag});
    }

    private static Progress read(Cursor c) {
        Progress p = new Progress();
        p.tag = c.getString(c.getColumnIndexOrThrow("tag"));
        p.url = c.getString(c.getColumnIndexOrThrow("url"));
        p.folder = c.getString(c.getColumnIndexOrThrow("folder"));
        p.filePath = c.getString(c.getColumnIndexOrThrow("filePath"));
        p.fileName = c.getString(c.getColumnIndexOrThrow("fileName"));
        p.fraction = c.getFloat(c.getColumnIndexOrThrow("fraction"));
        p.totalSize = c.getLong(c.getColumnIndexOrThrow("totalSize"));
        p.currentSize = c.getLong(c.getColumnIndexOrThrow("currentSize"));
        p.status = c.getInt(c.getColumnIndexOrThrow("status"));
        p.priority = c.getInt(c.getColumnIndexOrThrow("priority"));
        p.date = c.getLong(c.getColumnIndexOrThrow("date"));
        p.extra1 = fromBytes(c.getBlob(c.getColumnIndexOrThrow("extra1")));
        p.extra2 = fromBytes(c.getBlob(c.getColumnIndexOrThrow("extra2")));
        p.extra3 = fromBytes(c.getBlob(c.getColumnIndexOrThrow("extra3")));
        return p;
    }

    private static byte[] toBytes(Serializable value) {
        if (value == null) return null;
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream();
             ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
            out.flush();
            return bytes.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    private static Serializable fromBytes(byte[] data) {
        if (data == null) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return (Serializable) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}

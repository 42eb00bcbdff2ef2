/*
 * Stores video download records in one SQLite table through a process-wide singleton. Every method
 * is synchronized on that instance, so calls from different threads run one at a time. insert
 * writes a full PolyvDownloadInfo, update rewrites only percent and total, and delete, update and
 * isAdd match rows by vid and bitrate, while isDownload matches by vid alone. getAll rebuilds the
 * objects in insertion order.
 */
package com.cn.rendavan.downlodvideo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedList;

/**
 * 视频下载记录的数据库：一条记录对应一个视频的一种清晰度（vid + bitrate），保存视频、课程信息和下载进度。
 */
public class PolyvDownloadSQLiteHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "polyv_download.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "downloadlist";
    /**
     * Created once from the application context, so the helper holds no activity.
     */
    private static PolyvDownloadSQLiteHelper instance;

    private PolyvDownloadSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized PolyvDownloadSQLiteHelper getInstance(Context context) {
        if (instance == null) {
            // Falls back to the given context if it has no application context.
            instance = new PolyvDownloadSQLiteHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id AUTOINCREMENT provides the insertion order that getAll sorts by. vid and bitrate
        // carry no unique constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "vid VARCHAR(64), duration VARCHAR(32), filesize INTEGER, bitrate INTEGER, title VARCHAR(200), "
                + "image VARCHAR(500), ptitle VARCHAR(200), pid VARCHAR(64), pimage VARCHAR(500), type VARCHAR(16), "
                + "percent INTEGER DEFAULT 0, total INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards all saved records and recreates the empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Does not look for an existing vid and bitrate row, so inserting the same pair twice creates
     * two rows. delete and update then affect both.
     */
    public synchronized void insert(PolyvDownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("vid", info.getVid());
        values.put("duration", info.getDuration());
        values.put("filesize", info.getFilesize());
        values.put("bitrate", info.getBitrate());
        values.put("title", info.getTitle());
        values.put("image", info.getImage());
        values.put("ptitle", info.getpTitle());
        values.put("pid", info.getpId());
        values.put("pimage", info.getpImage());
        values.put("type", info.getType());
        values.put("percent", info.getPercent());
        values.put("total", info.getTotal());
        getWritableDatabase().insert(TABLE, null, values);
    }

    public synchronized void delete(PolyvDownloadInfo info) {
        // bitrate is passed as text, but the column's INTEGER affinity converts it, so it still
        // matches the stored number.
        getWritableDatabase().delete(TABLE, "vid=? and bitrate=?",
                new String[]{info.getVid(), String.valueOf(info.getBitrate())});
    }

    /** 保存下载进度：current / total 为已下载和总字节数 */
    public synchronized void update(PolyvDownloadInfo info, long current, long total) {
        // Example: 512,000 of 2,048,000 bytes gives 25. A total of 0 or less gives 0 instead of
        // dividing by zero.
        int percent = total > 0 ? (int) (current * 100 / total) : 0;
        info.setPercent(percent);
        // The object is updated as well as the row, so a list holding this object shows the new
        // percent without reloading.
        info.setTotal((int) total);
        ContentValues values = new ContentValues();
        values.put("percent", percent);
        // The database keeps the full long total; only the object's copy is narrowed to int.
        values.put("total", total);
        getWritableDatabase().update(TABLE, values, "vid=? and bitrate=?",
                new String[]{info.getVid(), String.valueOf(info.getBitrate())});
    }

    /** 该视频的这种清晰度是否已加入下载 */
    public synchronized boolean isAdd(PolyvDownloadInfo info) {
        // select 1 only tests whether a row exists. moveToFirst is true when at least one row
        // matches.
        Cursor cursor = getReadableDatabase().rawQuery("select 1 from " + TABLE + " where vid=? and bitrate=?",
                new String[]{info.getVid(), String.valueOf(info.getBitrate())});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /** 该视频（任意清晰度）是否已加入下载 */
    public synchronized boolean isDownload(String vid) {
        Cursor cursor = getReadableDatabase().rawQuery("select 1 from " + TABLE + " where vid=?",
                new String[]{vid == null ? "" : vid});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /** 全部下载记录，按加入的先后 */
    public synchronized LinkedList<PolyvDownloadInfo> getAll() {
        LinkedList<PolyvDownloadInfo> infos = new LinkedList<>();
        // The column order here must match the cursor indexes read below.
        Cursor cursor = getReadableDatabase().rawQuery("select vid, duration, filesize, bitrate, title, image, ptitle, "
                + "pid, pimage, type, percent, total from " + TABLE + " order by _id", null);
        try {
            while (cursor.moveToNext()) {
                PolyvDownloadInfo info = new PolyvDownloadInfo(cursor.getString(0), cursor.getString(1),
                        cursor.getLong(2), cursor.getInt(3), cursor.getString(4), cursor.getString(5),
                        cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9));
                // percent and total are not constructor parameters, so they are set after the
                // object is built.
                info.setPercent(cursor.getInt(10));
                info.setTotal(cursor.getInt(11));
                infos.add(info);
            }
        } finally {
            cursor.close();
        }
        return infos;
    }
}

/*
 * Keeps a small SQLite table of video download records, keyed by vid and bitrate, in a database
 * file of its own. The helper opens or creates the database the first time getWritableDatabase is
 * called. addDownloadFile queries for a matching row before inserting, so a given vid and bitrate
 * pair is stored once.
 */
package com.cn.rendavan.video.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cn.rendavan.box.VideoDownloadInfo;

/**
 * 课程视频的下载文件记录（vid + 清晰度）。
 */
public class PolyvDBservice {
    private static final String TABLE = "downloadfile";
    private final SQLiteOpenHelper helper;

    public PolyvDBservice(Context context) {
        // The application context is preferred so the helper does not hold an Activity; the given
        // context is used when it is null.
        helper = new SQLiteOpenHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                "polyv_video.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                        + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, vid VARCHAR(64), bitrate INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // An upgrade drops the table, so raising the version number deletes every stored
                // record.
                db.execSQL("DROP TABLE IF EXISTS " + TABLE);
                onCreate(db);
            }
        };
    }

    /** 记录要下载的视频；同一 vid、清晰度只记一次 */
    public void addDownloadFile(VideoDownloadInfo info) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String[] args = {info.getVid(), String.valueOf(info.getBitrate())};
        // The values are bound through ? placeholders, so the vid text is never spliced into the
        // SQL.
        android.database.Cursor cursor = db.rawQuery("select 1 from " + TABLE + " where vid=? and bitrate=?", args);
        try {
            // If a row already exists, the method returns without inserting; the finally block
            // still closes the cursor.
            if (cursor.moveToFirst()) {
                return;
            }
        } finally {
            cursor.close();
        }
        ContentValues values = new ContentValues();
        values.put("vid", info.getVid());
        values.put("bitrate", info.getBitrate());
        db.insert(TABLE, null, values);
    }
}

/*
 * Runs file downloads as a started service, in stages joined by messages and broadcasts.
 * InitThread asks the server for the file size, creates a file of that size under DownloadPath and
 * posts MSG_INIT to mHandler. The handler then starts a DownloadTask, stores it in mTasks by file
 * id and broadcasts ACTION_START. A later ACTION_STOP intent looks the task up in mTasks and sets
 * its pause flag. Separately, downloading sends an encrypted request for an audio key and saves
 * the returned details as a DownloadSQLiteBean row, while UIRecive reacts to update and finished
 * broadcasts.
 */
package com.cn.rendavan.fmdownlodfile.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.cn.rendavan.Bean.DownloadSQLiteBean;
import com.cn.rendavan.Bean.DownloadingBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.activitys.download.DownloadBatchActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.fmdownlodfile.entitis.FileInfo;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class DownloadService extends Service {
    /**
     * These action strings are read as start-command actions in onStartCommand and as broadcast
     * actions in UIRecive.
     */
    public static final String ACTION_STOP = "ACTION_STOP";

    public static final String ACTION_START = "ACTION_START";

    public static final String ACTION_FINISHED = "ACTION_FINISHED";

    public static final String ACTION_UPDATE = "ACTION_UPDATE";

    private UIRecive mRecive;

    /**
     * Live tasks keyed by FileInfo id, filled by the MSG_INIT handler and read when a stop
     * arrives; a second task for the same id replaces the first entry, so a stop reaches only the
     * newer one.
     */
    private Map<Integer, DownloadTask> mTasks = new LinkedHashMap<>();

    /**
     * Directory where InitThread creates files; downloading appends a timestamp to it directly, so
     * the time 1234 gives a path ending in audio1234.ts.
     */
    public static final String DownloadPath = "/sdcard/AiXiyu/FM/Download/audio";

    /**
     * Message code InitThread posts once the target file has been sized.
     */
    public static final int MSG_INIT = 0;


    public void onCreate() {
        super.onCreate();
    }

    /**
     * Each start command creates a fresh UIRecive whose listener callback does nothing, then
     * branches on the intent action.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        mRecive = new UIRecive();

        mRecive.setmLinsener(new DownloadBatchActivity.mDowlodlinnser() {
            @Override
            public void Downlodnex() {
            }
        });

        if (ACTION_START.equals(intent.getAction())) {//如果是点击了下载的话

            FileInfo fileinfo = (FileInfo) intent.getSerializableExtra("fileInfo");


        } else if (ACTION_STOP.equals(intent.getAction())) {

            FileInfo fileinfo = (FileInfo) intent.getSerializableExtra("fileInfo");

            //从集合中取出下载任务

            DownloadTask task = mTasks.get(fileinfo.getId());
            // No entry exists until the MSG_INIT handler has run for this file id, so a stop that
            // arrives before then changes nothing.
            if (task != null) {
                // Only the flag is written here; the entry stays in mTasks.
                task.mIsPause = true;

            }
        }
        // Returns the default start mode chosen by Service.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Asks the server for the details of one audio key and stores them locally, unless a row with
     * that key is already saved.
     */
    private void downloading(final String key) {

        LogUtil.e("DownloadService", ">>>>>" + key);

        String json = null;
        Map<String, String> params = new HashMap<>();
        try {
            // The request body is a JSON object built by concatenating the sign code, app key,
            // token and audio key; if any getter throws, the stack trace is printed and json stays
            // null.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this)
                    + "\",\"audiokey\":\""
                    + key + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is encrypted and sent as the single form parameter encode_mcaesdata.
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        RetrofitClient.request(this, RetrofitClient.createApi().downloading(params), new IResponseListener<DownloadingBean>() {
            @Override
            public void onSuccess(DownloadingBean bean) {
                // The response is kept in the downloadingBean field, which the rest of this
                // callback reads.
                downloadingBean = bean;
                String filePath = DownloadPath + System.currentTimeMillis() + ".ts";
                // Every saved row is loaded and compared by audio key; a match ends the callback
                // before anything is written, so the same key is stored at most once.
                List<DownloadSQLiteBean> downloadSQLiteBeans = DataSupport.findAll(DownloadSQLiteBean.class);

                for (DownloadSQLiteBean sqLiteBean : downloadSQLiteBeans) {
                    if (key.equals(sqLiteBean.getAudiokey())) {

                        return;
                    }
                }
                // Fields are copied one by one from the response into a new row; filePath holds
                // the generated local name, while the server's fileurl is stored separately.
                DownloadSQLiteBean downloadSQLiteBean = new DownloadSQLiteBean();
                downloadSQLiteBean.setAlbumid(downloadingBean.getData().getAlbumid());
                downloadSQLiteBean.setFilePath(filePath);
                downloadSQLiteBean.setName(downloadingBean.getData().getName());

                downloadSQLiteBean.setImage(downloadingBean.getData().getImage());
                downloadSQLiteBean.setPlaynum(downloadingBean.getData().getPlaynum());
                downloadSQLiteBean.setSubscribenum(downloadingBean.getData().getSubscribenum());
                downloadSQLiteBean.setAudioid(downloadingBean.getData().getAudioid());
                downloadSQLiteBean.setAudiokey(downloadingBean.getData().getAudiokey());
                downloadSQLiteBean.setFileurl(downloadingBean.getData().getFileurl());
                downloadSQLiteBean.setFilesize(downloadingBean.getData().getFilesize());
                downloadSQLiteBean.setAudiotitle(downloadingBean.getData().getAudiotitle());
                downloadSQLiteBean.setType(downloadingBean.getData().getType());
                downloadSQLiteBean.setSort(downloadingBean.getData().getSort());
                downloadSQLiteBean.setIsrefund(downloadingBean.getData().getIsrefund());

                DownloadSQLiteBean.AlbumcategorylistBean albumcategorylistBean = new DownloadSQLiteBean.AlbumcategorylistBean();
                List<DownloadSQLiteBean.AlbumcategorylistBean> albumcategorylistBeans = new ArrayList<>();
                for (DownloadingBean.DataBean.AlbumcategorylistBean albumcategorylistBean1 : downloadingBean.getData().getAlbumcategorylist()) {

                    albumcategorylistBean.setId(albumcategorylistBean1.getId());
                    albumcategorylistBean.setName(albumcategorylistBean1.getName());

                }
                albumcategorylistBeans.add(albumcategorylistBean);
                downloadSQLiteBean.save(); //保存数据库的


                if (downloadingBean.getCode().equals("10000")) {

                    if (!downloadingBean.getData().getFileurl().isEmpty()) {
                    }
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
            }
        });


    }


    /**
     * Binding is not offered; callers reach the service through startService with an action.
     */
    public IBinder onBind(Intent intent) {
        return null;

    }


    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that constructs the service, not on InitThread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == MSG_INIT) {
                FileInfo fileinfo = (FileInfo) msg.obj;
                //启动下载任务
                DownloadTask task = new DownloadTask(DownloadService.this, fileinfo, 10);
                // The task is started first and then registered in mTasks, so a later ACTION_STOP
                // can find it by the same id.
                task.download();


                mTasks.put(fileinfo.getId(), task);


                // Announces the start to ACTION_START receivers, passing the FileInfo that now
                // carries its length.
                Intent intent = new Intent(ACTION_START);
                intent.putExtra("fileInfo", fileinfo);

                sendBroadcast(intent);


            }
        }
    };

    DownloadingBean downloadingBean;

    /**
     * Background step that sizes the remote file and reserves local space before any data is
     * fetched; a failure at any point means no MSG_INIT is sent.
     */
    class InitThread extends Thread {
        private FileInfo mFileInfo = null;

        public InitThread(FileInfo mFileInfo) {
            this.mFileInfo = mFileInfo;
        }

        @Override
        public void run() {
            HttpURLConnection conn = null;
            RandomAccessFile raf = null;

            try {
                URL url = new URL(mFileInfo.getUrl());
                conn = (HttpURLConnection) url.openConnection();
                // Waits at most 5 seconds for the connection to open.
                conn.setConnectTimeout(5 * 1000);
                conn.setRequestMethod("GET");
                int resopnse_code = conn.getResponseCode();
                int length = -1;
                // Length is read only from a 200 response; any other code, or a reported length of
                // -1, leaves it at zero or below and ends the thread without creating a file.
                if (resopnse_code == HttpURLConnection.HTTP_OK) {
                    length = conn.getContentLength();
                }

                if (length <= 0) {
                    return;
                }

                File dir = new File(DownloadPath);
                if (!dir.exists()) {
                    // mkdir creates only the last directory level, so the parent path must already
                    // exist.
                    dir.mkdir();
                }
                File fl = new File(dir, mFileInfo.getFileName());
                // setLength preallocates the file, so a 2048-byte response yields a 2048-byte file
                // before any data is written.
                raf = new RandomAccessFile(fl, "rwd");
                raf.setLength(length);
                // The length must be set before posting, because the handler passes this same
                // object on to DownloadTask and to the broadcast.
                mFileInfo.setLength(length);

                Message msg = Message.obtain();
                msg.obj = mFileInfo;
                msg.what = MSG_INIT;
                mHandler.sendMessage(msg);


            } catch (Exception e) {
                e.printStackTrace();

            } finally {

                // This also runs after the early return, so the connection and the file handle are
                // released on every path.
                if (conn != null) {
                    conn.disconnect();
                }

                try {
                    if (raf != null) {
                        raf.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            super.run();
        }
    }

    /**
     * Receiver for update, finished and start broadcasts; mLinsener must be set before a finished
     * broadcast arrives, since it is called directly.
     */
    class UIRecive extends BroadcastReceiver {
        DownloadBatchActivity.mDowlodlinnser mLinsener;

        public void setmLinsener(DownloadBatchActivity.mDowlodlinnser mLinsener) {
            this.mLinsener = mLinsener;
        }

        public void onReceive(Context context, Intent intent) {

            if (ACTION_UPDATE.equals(intent.getAction())) {
                // Missing extras are read as 0.
                int finished = intent.getIntExtra("finished", 0);
                int id = intent.getIntExtra("id", 0);// 线程的id
                String key = intent.getStringExtra("key"); // 线程的key

            } else if (ACTION_FINISHED.equals(intent.getAction())) {//下载完成

                FileInfo fileInfo = (FileInfo) intent.getSerializableExtra("fileInfo");
                String keys = intent.getStringExtra("key"); // 线程的key

                // Notifies the listener once a download reports that it has finished.
                mLinsener.Downlodnex();


            } else if (ACTION_START.equals(intent.getAction())) {


            }


        }
    }

    /**
     * Callback with one method, the same shape as the DownloadBatchActivity interface that
     * UIRecive uses.
     */
    public interface mDowlodlinnser {
        public void Downlodnex();
    }
}

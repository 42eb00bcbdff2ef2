/*
 * Wraps Aria's download receiver in one shared object that starts, pauses, resumes, restarts and
 * cancels tasks by URL and reacts to their lifecycle callbacks. startDownload stores the app's
 * FileDownloadEntity as the task's extend string. Every callback parses that string back through
 * getDownloadFileByEntity, copies Aria's state into it, caches it through DataBaseUtil and posts
 * an EventBus message. Start and running callbacks refresh one notification from the cached
 * counts. On completion, downloadComplete encrypts video and audio files or copies other files to
 * their final folders and records the final path.
 */
package com.cn.rendavan.fmdownlodfile.util;

import android.net.Uri;
import android.text.TextUtils;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.download.m3u8.M3U8VodOption;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.core.processor.IVodTsUrlConverter;
import com.arialyy.aria.core.task.DownloadTask;
import com.cn.rendavan.R;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.util.LogUtil;
import com.google.gson.Gson;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

public class AriaDownloadUtils {
    private static final String TAG = "AriaDownloadUtils";
    /**
     * onTaskResume 一秒之内只处理一次
     */
    private static final int POST_TIME = 1000;
    /**
     * Time in milliseconds of the last onTaskResume that was handled; it is shared by all tasks,
     * so it throttles resumes across the whole queue rather than per task.
     */
    private long thisTime = 0L;
    private DownloadReceiver download;
    /**
     * volatile, so the double-checked locking in getUtils lets other threads see a fully
     * constructed instance once the field is non-null.
     */
    private static volatile AriaDownloadUtils downloadUtils = null;

    /**
     * Created on the first .m3u8 download and reused by every later one.
     */
    M3U8VodOption option;

    private AriaDownloadUtils() {
        if (download == null)
            download = Aria.download(this);
        // Registering makes Aria deliver task callbacks for this receiver, which reach the on*
        // methods below.
        download.register();
    }

    public static AriaDownloadUtils getUtils() {
        if (downloadUtils == null)
            synchronized (AriaDownloadUtils.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (downloadUtils == null)
                    downloadUtils = new AriaDownloadUtils();
            }
        return downloadUtils;
    }

    public DownloadReceiver getDownload() {
        if (download == null) {
            download = Aria.download(this);
        }
        return download;
    }

    /**
     * 获取当前正在下载的任务数
     *
     * @return
     */
    public int getDownloadingCount() {
        List<DownloadEntity> allNotCompleteTask = download.getAllNotCompleteTask();
        // The list holds every task Aria reports as not complete, so stopped, waiting and failed
        // tasks count too, not only running ones; a null list gives 0.
        return allNotCompleteTask == null ? 0 : allNotCompleteTask.size();
    }

    /**
     * 通过url暂停下载
     *
     * @param taskUrl
     */
    public void stopTaskByUrl(String taskUrl) {
        // Does nothing when the URL is empty or Aria has no task for it.
        DownloadEntity entity = getDownloadEntityByUrl(taskUrl);
        if (entity != null) {
            download.load(entity.getId()).stop();
        }
    }

    /**
     * 通过url删除下载
     *
     * @param taskUrl
     */
    public void deleteTaskByUrl(String taskUrl) {
        DownloadEntity entity = getDownloadEntityByUrl(taskUrl);
        if (entity != null) {
            // Passing true to cancel asks Aria to remove the downloaded file as well; the state
            // update then happens in onTaskCancel.
            download.load(entity.getId()).cancel(true);
        }
    }

    /**
     * 通过url切换下载状态来切换是暂停还是开始任务
     *
     * @param taskUrl
     */
    public void toggleTaskByUrl(String taskUrl) {
        DownloadEntity entity = getDownloadEntityByUrl(taskUrl);
        if (entity != null) {
            // FAIL, CANCEL and OTHER restart the task from scratch, WAIT and STOP resume it, and
            // RUNNING stops it; any other state, such as COMPLETE or PRE, leaves the task
            // untouched.
            switch (entity.getState()) {
                case IEntity.STATE_FAIL:
                case IEntity.STATE_CANCEL:
                case IEntity.STATE_OTHER:
                    download.load(entity.getId()).reStart();
                    break;
                case IEntity.STATE_WAIT:
                case IEntity.STATE_STOP:
                    download.load(entity.getId()).resume();
                    break;

                case IEntity.STATE_RUNNING:
                    download.load(entity.getId()).stop();
                    break;
            }
        }
    }

    /**
     * 通过url开始下载
     *
     * @param taskUrl
     */
    public void startTaskByUrl(String taskUrl) {
        DownloadEntity entity = getDownloadEntityByUrl(taskUrl);
        if (entity != null) {
            // Same mapping as toggleTaskByUrl without the RUNNING case, so a task that is already
            // running or complete is left as it is.
            switch (entity.getState()) {
                case IEntity.STATE_FAIL:
                case IEntity.STATE_CANCEL:
                case IEntity.STATE_OTHER:
                    download.load(entity.getId()).reStart();
                    break;
                case IEntity.STATE_WAIT:
                case IEntity.STATE_STOP:
                    download.load(entity.getId()).resume();
                    break;
            }
        }
    }

    public void startAll() {
        if (download != null) {
            download.resumeAllTask();
        }
    }

    public void stopAll() {
        if (download != null) {
            download.stopAllTask();
        }
    }

    /**
     * 开始下载
     *
     * @param entity
     */
    public void startDownload(FileDownloadEntity entity) {
        if (download != null) {
            // An existing record for the same URL is deleted first, so create() builds a fresh
            // task instead of reusing the old entity.
            if (download.taskExists(entity.getFileUrl())) {
                DownloadEntity e = getDownloadEntityByUrl(entity.getFileUrl());
                if (e != null) {
                    e.deleteData();
                }
            }

            // m3u8 playlists get the shared option, which merges the segments into one file and
            // resolves segment URLs through VodTsUrlConverter.
            if (entity.getFileUrl().endsWith(".m3u8")) {
                if (option == null) {
                    option = new M3U8VodOption();
                    option.merge(true);
                    option.setVodTsUrlConvert(new VodTsUrlConverter());
                }

                // The file name is the fileId plus an extension chosen from the file name: .pdf,
                // .zip, otherwise .ts. For example, fileId 42 with name "a.mp4" gives 42.ts. The
                // extend field carries entity.toString(), so the callbacks can rebuild the
                // FileDownloadEntity.
                download.load(entity.getFileUrl()).setFilePath(FileUtils.getDownloadFile(entity.getFileId() + (entity.getFileName().endsWith(".pdf") ? ".pdf" : (!entity.getFileName().endsWith(".zip") ? ".ts" : ".zip"))), true)
                        .setExtendField(entity.toString())
                        .m3u8VodOption(option)
                        .create();
            } else {
                // Same naming, except that the fallback adds no extension, so fileId 42 with name
                // "a.mp4" is saved as plain 42.
                download.load(entity.getFileUrl()).setFilePath(FileUtils.getDownloadFile(entity.getFileId() + (entity.getFileName().endsWith(".pdf") ? ".pdf" : (!entity.getFileName().endsWith(".zip") ? "" : ".zip"))))
                        .setExtendField(entity.toString())
                        .create();
            }
        } else {
            // Recreates the receiver when it is null, so the recursive call takes the branch
            // above.
            download = Aria.download(this);
            startDownload(entity);
        }
    }

    /**
     * Turns each segment entry of a playlist into an absolute URL and keeps the input order and
     * size.
     */
    private static class VodTsUrlConverter implements IVodTsUrlConverter {
        @Override
        public List<String> convert(String m3u8Url, List<String> tsUrls) {
            //取m3u8Url的host
            Uri uri = Uri.parse(m3u8Url);
            String host = uri.getScheme() + "://" + uri.getEncodedAuthority();
            List<String> temp = new ArrayList<>();
            for (String ts : tsUrls) {
                //将相对路径转换成绝对路径
                try {
                    temp.add(new URL(new URL(m3u8Url), ts).toString());
                } catch (MalformedURLException e) {
                    // Reached only when java.net.URL rejects the input; the raw entry is appended
                    // straight after the authority.
                    temp.add((host + ts));
                }
            }
            return temp;
        }
    }

    /**
     * Shared callback pattern: log, post an EventBus message, then rebuild the FileDownloadEntity
     * from the task's extend string and cache it with Aria's current state. A task whose extend
     * string does not parse is not cached.
     */
    public void onWait(DownloadTask task) {
        if (task != null) {
            DownloadEntity entity = task.getDownloadEntity();
            LogUtil.e(TAG, "onWait == " + entity.toString());
            EventBusUtils.post("DOWNLOAD_WAIT", entity);

            FileDownloadEntity downloadEntity = getDownloadFileByEntity(entity);
            if (downloadEntity != null) {
                downloadEntity.setDownloadState(entity.getState());
                DataBaseUtil.cacheDownloadData(downloadEntity);
            }
        }
    }

    public void onPre(DownloadTask task) {
        if (task != null) {
            DownloadEntity entity = task.getDownloadEntity();
            LogUtil.e(TAG, "onPre == " + entity.toString());
            // Unlike onWait, this event carries no entity.
            EventBusUtils.post("DOWNLOAD_PRE");

            FileDownloadEntity downloadEntity = getDownloadFileByEntity(entity);
            if (downloadEntity != null) {
                downloadEntity.setDownloadState(entity.getState());
                DataBaseUtil.cacheDownloadData(downloadEntity);
            }
        }
    }

    public void onTaskPre(DownloadTask task) {
        if (task != null) {
            DownloadEntity entity = task.getDownloadEntity();
            LogUtil.e(TAG, "onTaskPre == " + entity.toString());
            // Same handling as onPre, including the DOWNLOAD_PRE event without an entity.
            EventBusUtils.post("DOWNLOAD_PRE");

            FileDownloadEntity downloadEntity = getDownloadFileByEntity(entity);
            if (downloadEntity != null) {
                downloadEntity.setDownloadState(entity.getState());
                DataBaseUtil.cacheDownloadData(downloadEntity);
            }
        }
    }

    public void onTaskResume(DownloadTask task) {
        if (task != null) {
            DownloadEntity entity = task.getDownloadEntity();
            LogUtil.e(TAG, "onTaskResume == " + entity.toString());

            // A resume within 1000 ms of the last handled one returns before both the event and
            // the cache write. For resumes at 0, 400 and 1200 ms, the one at 400 ms is dropped.
            // The first call always passes because thisTime starts at 0.
            if (System.currentTimeMillis() - thisTime < POST_TIME) {
                return;
            }

            thisTime = System.currentTimeMillis();
            // Posts the same key as onTaskStart, so subscribers cannot tell a resume from a start
            // by the key alone.
            EventBusUtils.post("DOWNLOAD_START", entity);

            FileDownloadEntity downloadEntity = getDownloadFileByEntity(entity);
            if (downloadEntity != null) {
                downloadEntity.setDownloadState(entity.getState());
                DataBaseUtil.cacheDownloadData(downloadEntity);
            }
        }
    }

    public void onTaskStart(DownloadTask task) {
        // When SDCardHelper reports less than 256, every task is stopped and this task gets no
        // event or cache update.
        if (SDCardHelper.getSDCardAvailableSize() < 256) {//可用空间不足时停止所有任务
            download.stopAllTask();
        } else {
            if (task != null) {
                DownloadEntity entity = task.getDownloadEntity();
                LogUtil.e(TAG, "onTaskStart == " + entity.toString());
                // The notification is refreshed before this task's state is cached, so its counts
                // come from the states cached earlier.
                showProgress();
                EventBusUtils.post("DOWNLOAD_START", entity);

                FileDownloadEntity downloadEntity = getDownloadFileByEntity(entity);
                if (downloadEntity != null) {
                    downloadEntity.setDownloadState(entity.getState());
                    DataBaseUtil.cacheDownloadData(downloadEntity);
                }
            }
        }
    }

    public void onTaskStop(DownloadTask task) {
        if (task != null) {
            DownloadEntity entity = task.getDownloadEntity();
            LogUtil.e(TAG, "onTaskStop == " + entity.toString());
            EventBusUtils.post("DOWNLOAD_STOP", entity);

            FileDownloadEntity downloadEntity = getDownloadFileByEntity(entity);
            if (downloadEntity != null) {
                downloadEntity.setDownloadState(entity.getState());
                DataBaseUtil.cacheDownloadData(downloadEntity);
            }
        }
    }

    public void onTaskCancel(DownloadTask task) {
        if (task != null) {
            DownloadEntity entity = task.getDownloadEntity();
            // Only file names without "/" are handled; for any other name nothing is posted,
            // deleted or cached. deleteData removes Aria's record before the state is cached.
            if (!task.getDownloadEntity().getFileName().contains("/")) {
                EventBusUtils.post("DOWNLOAD_CANCEL", task.getDownloadEntity());
                entity.deleteData();

                FileDownloadEntity downloadEntity = getDownloadFileByEntity(entity);
                if (downloadEntity != null) {
                    downloadEntity.setDownloadState(entity.getState());
                    DataBaseUtil.cacheDownloadData(downloadEntity);
                }
            }
        }
    }

    public void onTaskFail(DownloadTask task) {
        if (task != null) {
            DownloadEntity entity = task.getDownloadEntity();
            LogUtil.e(TAG, "onTaskFail == " + entity.toString());
            EventBusUtils.post("DOWNLOAD_FAILED", entity);

            FileDownloadEntity downloadEntity = getDownloadFileByEntity(entity);
            if (downloadEntity != null) {
                downloadEntity.setDownloadState(entity.getState());
                DataBaseUtil.cacheDownloadData(downloadEntity);
            }
        }
    }

    public void onTaskComplete(DownloadTask task) {
        if (task != null) {
            DownloadEntity entity = task.getDownloadEntity();
            LogUtil.e(TAG, "onTaskComplete == " + entity.toString());

            // Caches Aria's own file path first; downloadComplete later replaces it with the path
            // of the encrypted or copied file.
            FileDownloadEntity downloadEntity = getDownloadFileByEntity(entity);
            if (downloadEntity != null) {
                downloadEntity.setDownloadState(entity.getState());
                downloadEntity.setLocalPath(entity.getFilePath());
                DataBaseUtil.cacheDownloadData(downloadEntity);
            }

            // Hides the notification even while other tasks may still run; the next onTaskStart or
            // onTaskRunning shows it again.
            DownloadNotifyUtil.getInstance().hideDownloadProgress();
            downloadComplete(task);
        }
    }

    public void onTaskRunning(DownloadTask task) {
        if (task != null) {
            DownloadEntity entity = task.getDownloadEntity();
            LogUtil.e(TAG, "onTaskRunning == " + entity.toString());
            showProgress();
            EventBusUtils.post("DOWNLOAD_PROGRESS", entity);

            FileDownloadEntity downloadEntity = getDownloadFileByEntity(entity);
            if (downloadEntity != null) {
                downloadEntity.setDownloadState(entity.getState());
                DataBaseUtil.cacheDownloadData(downloadEntity);
            }
        }
    }

    private void showProgress() {
        try {
            // Counts come from the states cached in DataBaseUtil, not from Aria. For example, 2
            // complete and 3 running show 2 of 5; with none running, current equals total and the
            // notification reads complete. Any exception is printed and the notification is left
            // unchanged.
            List<FileDownloadEntity> list = DataBaseUtil.loadDownloadDataWithState(IEntity.STATE_COMPLETE);
            List<FileDownloadEntity> runningList = DataBaseUtil.loadDownloadDataWithState(IEntity.STATE_RUNNING);
            int complete = list == null || list.isEmpty() ? 0 : list.size();
            int running = runningList == null || runningList.isEmpty() ? 0 : runningList.size();

            DownloadNotifyUtil.getInstance().showDownloadProgress(complete, running + complete);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载完成,对视频/音频文件进行aes加密,替换本地地址为加密后的地址
     *
     * @param task
     */
    private void downloadComplete(DownloadTask task) {
        DownloadEntity entity = task.getDownloadEntity();
        try {
            // Parses the extend string with a new Gson rather than GsonUtil; a parse failure is
            // caught below and nothing else happens for this task.
            FileDownloadEntity e = new Gson().fromJson(entity.getStr().replace("%2B", "\\"), FileDownloadEntity.class);
            UiUtil.postThread(() -> {
                // The same encrypt16 result is used to set up the cipher and as the key for both
                // encryptFile calls.
                FileAesUtil.initAESCipher(MD5Helper.encrypt16("tHR0jDovLzEyMS4xNC43LjIhMjo4MDgd"), Cipher.ENCRYPT_MODE);
                File newFile = null;
                // fileType 1 is encrypted into the video folder and 2 into the audio folder; any
                // other type is copied into the courseware folder. Each target is named by fileId.
                switch (e.getFileType()) {
                    case 1: {
                        //视频
                        newFile = FileAesUtil.encryptFile(MD5Helper.encrypt16("tHR0jDovLzEyMS4xNC43LjIhMjo4MDgd"), entity.getFilePath(), FileUtils.getDownloadVideoFilePath(e.getFileId() + ""));
                        break;
                    }
                    case 2: {
                        //音频
                        newFile = FileAesUtil.encryptFile(MD5Helper.encrypt16("tHR0jDovLzEyMS4xNC43LjIhMjo4MDgd"), entity.getFilePath(), FileUtils.getDownloadAudioFilePath(e.getFileId() + ""));
                        break;
                    }
                    default: {
                        //课件
                        String path = FileUtils.getDownloadCoursewareFilePath(e.getFileId() + "");
                        boolean flag = FileUtils.copyFile(entity.getFilePath(), path, true);
                        if (flag) {
                            newFile = new File(path);
                        }

                        break;
                    }
                }

                // If encryption returned null or the copy failed, the record keeps pointing at
                // Aria's original file.
                if (newFile != null) {
                    e.setLocalPath(newFile.getPath());
                } else {
                    e.setLocalPath(entity.getFilePath());
                }
                e.setDownloadState(IEntity.STATE_COMPLETE);
                DataBaseUtil.cacheDownloadData(e);
                // Aria's stored record is removed only after the app's own record has been written
                // as complete.
                entity.deleteData();
                EventBusUtils.post("DOWNLOAD_COMPLETE", entity);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DownloadEntity getDownloadEntityByUrl(String url) {
        // A null or empty URL returns null without querying Aria; otherwise the first entity Aria
        // holds for that URL is returned.
        if (!TextUtils.isEmpty(url))
            return download.getFirstDownloadEntity(url);
        return null;
    }

    public FileDownloadEntity getDownloadFileByEntity(DownloadEntity entity) {
        FileDownloadEntity e;
        try {
            // Any failure, including a null extend string, yields null, so every caller checks for
            // null. Each "%2B" is replaced with a backslash before parsing.
            e = GsonUtil.gsonToBean(entity.getStr().replace("%2B", "\\"), FileDownloadEntity.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            e = null;
        }
        return e;
    }

    public int getDownloadState(int state) {
        int id;
        // Maps an Aria state to a string resource id. WAIT, PRE, POST_PRE and OTHER all read as
        // waiting, and any state not listed, such as RUNNING, reads as downloading.
        switch (state) {
            case IEntity.STATE_COMPLETE:
                id = R.string.download_complete;
                break;
            case IEntity.STATE_CANCEL:
                id = R.string.download_cancel;
                break;
            case IEntity.STATE_FAIL:
                id = R.string.download_failed;
                break;
            case IEntity.STATE_STOP:
                id = R.string.download_stop;
                break;
            case IEntity.STATE_WAIT:
            case IEntity.STATE_PRE:
            case IEntity.STATE_POST_PRE:
            case IEntity.STATE_OTHER:
                id = R.string.download_wait;
                break;
            default:
                id = R.string.download_downloading;
                break;
        }

        return id;
    }
}

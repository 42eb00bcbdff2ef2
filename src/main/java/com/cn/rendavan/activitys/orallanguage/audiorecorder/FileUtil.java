/*
 * Builds and lists paths for recorded audio kept under the app's external files directory "Tjhd",
 * with raw .pcm files in one subfolder and .wav files in another. The path getters first require
 * mounted external storage, create the target folder when it is absent and return the full path as
 * a string, adding the extension when given a name. The listing methods read the same folders back
 * without creating them. All methods are static and share only the two base paths, which are fixed
 * when the class loads.
 */
package com.cn.rendavan.activitys.orallanguage.audiorecorder;

import android.os.Environment;
import android.text.TextUtils;

import com.cn.rendavan.RendaVanApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {

    /**
     * Folder relative to the "Tjhd" files directory; the two base paths below are built from its
     * value once, when the class is initialised.
     */
    private static String rootPath = "AiXiyu/AI/Audio";

    private static final String AUDIO_PCM_BASEPATH = "/" + rootPath + "/pcm/";
    private static final String AUDIO_WAV_BASEPATH = "/" + rootPath + "/wav/";

    private static void setRootPath(String rootPath) {
        FileUtil.rootPath = rootPath;
    }

    /**
     * 获取裸音频数据文件
     *
     * @param fileName
     *            文件名称
     */
    public static String getPcmFileAbsolutePath(String fileName) {
        // Both null and "" are rejected, so every returned name has at least one character before
        // ".pcm".
        if (TextUtils.isEmpty(fileName)) {
            throw new NullPointerException("fileName isEmpty");
        }
        if (!isSdcardExit()) {
            throw new IllegalStateException("sd card no found");
        }
        String mAudioRawPath = "";
        if (isSdcardExit()) {
            // For example "rec1" becomes "rec1.pcm" and "rec1.pcm" is kept, giving <Tjhd
            // dir>/AiXiyu/AI/Audio/pcm/rec1.pcm.
            if (!fileName.endsWith(".pcm")) {
                fileName = fileName + ".pcm";
            }
            String fileBasePath = RendaVanApplication.getContext().getExternalFilesDir("Tjhd").getAbsolutePath()+ AUDIO_PCM_BASEPATH;
            File file = new File(fileBasePath);
            // The folder is made before returning so a recorder can open the file directly; the
            // file itself is not created here.
            if (!file.exists()) {
                file.mkdirs();
            }
            mAudioRawPath = fileBasePath + fileName;
        }
        return mAudioRawPath;
    }

    /**
     * 获取wav音频文件
     */
    public static String getWavFileAbsolutePath(String fileName) {
        // Only null is rejected here, so an empty name passes and becomes ".wav".
        if (fileName == null) {
            throw new NullPointerException("fileName can't be null");
        }
        if (!isSdcardExit()) {
            throw new IllegalStateException("sd card no found");
        }
        String mAudioWavPath = "";
        if (isSdcardExit()) {
            if (!fileName.endsWith(".wav")) {
                fileName = fileName + ".wav";
            }
            String fileBasePath = RendaVanApplication.getContext().getExternalFilesDir("Tjhd").getAbsolutePath()+ AUDIO_WAV_BASEPATH;
            File file = new File(fileBasePath);
            // 创建目录
            if (!file.exists()) {
                file.mkdirs();
            }
            mAudioWavPath = fileBasePath + fileName;
        }
        return mAudioWavPath;
    }

    /**
     * Returns the wav folder itself, ending in "/wav/", so a caller can append a file name.
     */
    public static String getWavFileAbsolutePath() {
        if (!isSdcardExit()) {
            throw new IllegalStateException("sd card no found");
        }
        String mAudioWavPath = "";
        if (isSdcardExit()) {
            String fileBasePath = RendaVanApplication.getContext().getExternalFilesDir("Tjhd").getAbsolutePath()+ AUDIO_WAV_BASEPATH;
            File file = new File(fileBasePath);
            // 创建目录
            if (!file.exists()) {
                file.mkdirs();
            }
            mAudioWavPath = fileBasePath ;
        }
        return mAudioWavPath;
    }

    /**
     * sd是否存在
     */
    public static boolean isSdcardExit() {
        // Only the read-write mounted state counts; read-only media gives false.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取pcm文件目录下面的所有文件
     */
    public static List<File> getPcmFiles(){
        // 获取pcm文件
        List<File> pcmFiles = new ArrayList<File>();
        String fileBasePath = RendaVanApplication.getContext().getExternalFilesDir("Tjhd").getAbsolutePath()+ AUDIO_PCM_BASEPATH;
        File file = new File(fileBasePath);
        // Unlike the getters, this neither checks storage nor creates the folder; a missing folder
        // or a null listing yields an empty list, and subfolders are included.
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    pcmFiles.add(f);
                }
            }
        }

        return pcmFiles;
    }

    /**
     * 获取wav文件目录下面的所有文件
     */
    public static List<File> getWavFiles(){
        // 获取wav文件
        List<File> wavFiles = new ArrayList<File>();
        String fileBasePath = RendaVanApplication.getContext().getExternalFilesDir("Tjhd").getAbsolutePath()+ AUDIO_WAV_BASEPATH;
        File wav = new File(fileBasePath);
        // Same rules as getPcmFiles, with no filtering by extension.
        if (wav.exists()) {
            File[] files = wav.listFiles();
            if (files != null) {
                for (File f : files) {
                    wavFiles.add(f);
                }
            }
        }

        return wavFiles;
    }
}

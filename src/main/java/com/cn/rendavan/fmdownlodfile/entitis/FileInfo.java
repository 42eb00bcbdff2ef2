/*
 * Holds one download's id, url, file name, total byte length and finished value, with plain
 * getters and setters and no checks. Being Serializable lets the whole object travel as an intent
 * extra, as DownloadTask does when it broadcasts the finished file.
 */
package com.cn.rendavan.fmdownlodfile.entitis;

import java.io.Serializable;

/**
 * 下载文件的信息：DownloadService 在 intent 和广播里传递它（Serializable），
 * InitThread 取到服务器给的长度后写进 length，DownloadTask 按它下载到 DownloadPath/fileName。
 */
public class FileInfo implements Serializable {

    private int id;
    private String url;
    private String fileName;
    /**
     * Total size in bytes. DownloadTask splits it into thread ranges, and a value of zero or less
     * keeps its percentage at 0.
     */
    private int length;
    private int finished;

    public FileInfo() {
    }

    public FileInfo(int id, String url, String fileName, int length, int finished) {
        this.id = id;
        this.url = url;
        this.fileName = fileName;
        this.length = length;
        this.finished = finished;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /** 已下载的百分比 */
    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }
}

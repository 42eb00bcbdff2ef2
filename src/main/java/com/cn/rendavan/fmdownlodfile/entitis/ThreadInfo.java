/*
 * Holds the state of one download thread: the url, the inclusive byte range from start to end, and
 * how many bytes of that range are done. The next byte to fetch is therefore start + finished;
 * there are only getters and setters, with no range checks.
 */
package com.cn.rendavan.fmdownlodfile.entitis;

/**
 * 一个下载线程的记录：负责 url 的 [start, end] 字节段，已下载 finished 字节。
 * ThreadDAO 按 url + 线程 id 存取它。
 */
public class ThreadInfo {

    private int id;
    private String url;
    private int start;
    private int end;
    /**
     * Bytes already written in this range. DownloadTask raises it after each buffer and skips the
     * range once start + finished is past end.
     */
    private int finished;

    public ThreadInfo() {
    }

    public ThreadInfo(int id, String url, int start, int end, int finished) {
        this.id = id;
        this.url = url;
        this.start = start;
        this.end = end;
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

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }
}

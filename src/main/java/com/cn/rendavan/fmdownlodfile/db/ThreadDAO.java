/*
 * Declares storage of per-thread download progress keyed by file url and thread id: insert, delete
 * by url, update progress, list, and existence check.
 */
package com.cn.rendavan.fmdownlodfile.db;

import com.cn.rendavan.fmdownlodfile.entitis.ThreadInfo;

import java.util.List;

public interface ThreadDAO {

    //插入线程信息
    void insertThread(ThreadInfo threadInfo);

    //删除线程信息
    void deleteThread(String url);

    //更新线程下载进度
    void updateThread(String url, int thread_id, int finished);

    //查询文件的线程信息

    List<ThreadInfo> queryThreads(String url);

    //判断是否表中已经存在某个线程
    boolean isExists(String url, int threadId);
}

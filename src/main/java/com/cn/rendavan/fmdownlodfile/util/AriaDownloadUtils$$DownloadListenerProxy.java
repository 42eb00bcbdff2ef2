/*
 * Forwards each Aria download-task callback for DownloadTask to the matching public method of an
 * AriaDownloadUtils instance. setListener supplies that instance and must run before any callback
 * arrives, because every forwarding method dereferences obj.
 */
package com.cn.rendavan.fmdownlodfile.util;

import com.arialyy.aria.core.scheduler.NormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class AriaDownloadUtils$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  private AriaDownloadUtils obj;

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    // The exception argument is not passed on, because AriaDownloadUtils.onTaskFail receives only
    // the task.
    obj.onTaskFail(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.onTaskRunning(task);
  }

  @Override
  public void onPre(DownloadTask task) {
    obj.onPre(task);
  }

  @Override
  public void onWait(DownloadTask task) {
    obj.onWait(task);
  }

  @Override
  public void onTaskStart(DownloadTask task) {
    obj.onTaskStart(task);
  }

  @Override
  public void onTaskResume(DownloadTask task) {
    obj.onTaskResume(task);
  }

  @Override
  public void onTaskStop(DownloadTask task) {
    obj.onTaskStop(task);
  }

  @Override
  public void onTaskCancel(DownloadTask task) {
    obj.onTaskCancel(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.onTaskComplete(task);
  }

  @Override
  public void onTaskPre(DownloadTask task) {
    obj.onTaskPre(task);
  }

  @Override
  public void setListener(Object obj) {
    // The cast throws ClassCastException if the object passed is not an AriaDownloadUtils.
    this.obj = (AriaDownloadUtils)obj;
  }
}

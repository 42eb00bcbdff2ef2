// Shim for Aria (me.laoyuyu.aria 3.8.16, served): the app's generated-style download listener proxy extends
// NormalTaskListener, which 3.8.16 names AptNormalTaskListener; this class gives it the old name.
package com.arialyy.aria.core.scheduler;

import com.arialyy.aria.core.task.ITask;

public class NormalTaskListener<TASK extends ITask> extends AptNormalTaskListener<TASK> {
}

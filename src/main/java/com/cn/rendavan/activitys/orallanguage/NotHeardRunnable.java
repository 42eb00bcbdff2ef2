/*
 * Runs the same steps as the retry runnable: it passes true to setTextViewOnclick, drops the
 * newest beanlist item, redraws oralAdapter and shows a centered toast asking the user to repeat
 * themselves.
 */
package com.cn.rendavan.activitys.orallanguage;

import com.cn.rendavan.util.ToastUtil;

class NotHeardRunnable implements Runnable {
    final RoleTrainingActivity roleTrainingActivity;

    NotHeardRunnable(RoleTrainingActivity roleTrainingActivity) {
        this.roleTrainingActivity = roleTrainingActivity;
    }

    @Override
    public void run() {
        roleTrainingActivity.setTextViewOnclick(true);
        // Works on the list's last position, so beanlist must not be empty here.
        roleTrainingActivity.beanlist.remove(roleTrainingActivity.beanlist.size() - 1);
        roleTrainingActivity.oralAdapter.notifyDataSetChanged();
        ToastUtil.showCenterShort(roleTrainingActivity, "您说的小堂未听清！请再说一遍~");
    }
}

/*
 * Same rollback as RoleSceneActivity$33: calls setTextViewOnclick(true), drops the last beanlist
 * item (which must exist), notifies oralAdapter and toasts a request to speak again.
 */
package com.cn.rendavan.activitys.orallanguage;

import com.cn.rendavan.util.ToastUtil;

class RoleSceneActivity$35 implements Runnable {
    final RoleSceneActivity activity;

    RoleSceneActivity$35(RoleSceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setTextViewOnclick(true);
        activity.beanlist.remove(activity.beanlist.size() - 1);
        activity.oralAdapter.notifyDataSetChanged();
        ToastUtil.showCenterShort(activity, "您说的小堂未听清！请再说一遍~");
    }
}

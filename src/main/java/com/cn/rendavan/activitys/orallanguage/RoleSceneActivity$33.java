/*
 * Runnable that rolls back an unheard voice turn: re-enables input via setTextViewOnclick(true),
 * removes the last beanlist entry (which must exist), refreshes oralAdapter and toasts a repeat
 * request.
 */
package com.cn.rendavan.activitys.orallanguage;

import com.cn.rendavan.util.ToastUtil;

class RoleSceneActivity$33 implements Runnable {
    final RoleSceneActivity activity;

    RoleSceneActivity$33(RoleSceneActivity activity) {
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

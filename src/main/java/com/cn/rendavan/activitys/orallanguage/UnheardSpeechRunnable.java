/*
 * Handles speech that gave nothing usable: calls setTextViewOnclick(true), removes the last
 * beanlist entry (which must exist), refreshes the adapter and toasts a retry prompt, all on the
 * main thread.
 */
package com.cn.rendavan.activitys.orallanguage;

import com.cn.rendavan.util.ToastUtil;

class UnheardSpeechRunnable implements Runnable {
    final OralLanguageActivity oralActivity;

    UnheardSpeechRunnable(OralLanguageActivity oralLanguageActivity) {
        this.oralActivity = oralLanguageActivity;
    }

    @Override
    public void run() {
        oralActivity.setTextViewOnclick(true);
        oralActivity.beanlist.remove(oralActivity.beanlist.size() - 1);
        oralActivity.oralAdapter.notifyDataSetChanged();
        ToastUtil.showCenterShort(oralActivity,"您说的小堂未听清！请再说一遍~");
    }
}

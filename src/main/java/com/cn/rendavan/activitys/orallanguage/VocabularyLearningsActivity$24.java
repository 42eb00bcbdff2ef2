/*
 * Runnable that rolls back a failed speech turn: it re-enables the outer activity's text views,
 * removes the newest chat entry, refreshes the list and shows a retry toast.
 */
package com.cn.rendavan.activitys.orallanguage;

import com.cn.rendavan.util.ToastUtil;

class VocabularyLearningsActivity$24 implements Runnable {

    /**
     * The Outer activity.
     */
    final VocabularyLearningsActivity outerActivity;

    VocabularyLearningsActivity$24(VocabularyLearningsActivity this$0) {
        this.outerActivity = this$0;
    }

    @Override
    public void run() {
        outerActivity.setTextViewOnclick(true);
        // beanlist must be non-empty here, because on an empty list size() - 1 gives remove(-1),
        // which throws.
        outerActivity.beanlist.remove(outerActivity.beanlist.size() - 1);
        outerActivity.oralAdapter.notifyDataSetChanged();
        ToastUtil.showCenterShort(outerActivity, "您说的小堂未听清！请再说一遍~");


    }
}

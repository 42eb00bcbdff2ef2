/*
 * Runnable that rolls back a speech turn with no usable result: it re-enables the outer activity's
 * text views, deletes the last chat entry, refreshes the adapter and shows a retry toast.
 */
package com.cn.rendavan.activitys.orallanguage;

import com.cn.rendavan.util.ToastUtil;

class VocabularyLearningsActivity$26 implements Runnable {

    /**
     * The Outer activity.
     */
    final VocabularyLearningsActivity outerActivity;

    VocabularyLearningsActivity$26(VocabularyLearningsActivity this$0) {
        this.outerActivity = this$0;
    }

    @Override
    public void run() {
        outerActivity.setTextViewOnclick(true);
        // Precondition: beanlist holds at least one entry, since remove(size() - 1) on an empty
        // list throws.
        outerActivity.beanlist.remove(outerActivity.beanlist.size() - 1);
        outerActivity.oralAdapter.notifyDataSetChanged();
        ToastUtil.showCenterShort(outerActivity, "您说的小堂未听清！请再说一遍~");


    }
}

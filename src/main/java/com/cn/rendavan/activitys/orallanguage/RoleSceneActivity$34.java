/*
 * Runnable that completes a recognized voice turn unless the activity is finishing or destroyed.
 * It hides the tip views, writes the recognized text into the last beanlist entry and scrolls to
 * it. It then increments ai_type, records list_size and posts the text for grammar correction,
 * with setEvaluation called first when isEngins is set.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.view.View;

import com.cn.rendavan.adapters.oraladapter.OralLanguageBean;
import com.cn.rendavan.util.LogUtil;

class RoleSceneActivity$34 implements Runnable {
    final RoleSceneActivity activity;

    RoleSceneActivity$34(RoleSceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        if (!activity.isFinishing() && !activity.isDestroyed()) { // 非销毁状态才做转换
            // clTip and viewTip are hidden together, and only when clTip is still showing.
            if (activity.clTip.getVisibility() == View.VISIBLE) {
                activity.clTip.setVisibility(View.GONE);
                activity.viewTip.setVisibility(View.GONE);
            }
            // Null, empty or whitespace-only recognition text all count as unheard: that turn was
            // handled once, by the NoMatch listener ($33).
            if (activity.speech_text == null || "".equals(activity.speech_text.toString()) || activity.speech_text.toString().trim().isEmpty()) {
            } else {
                // The text is read once and reused for the bean, evaluation and grammar request,
                // so all three get the same string.
                activity.result_content = activity.speech_text.toString();
                ((OralLanguageBean) activity.beanlist.get(activity.beanlist.size() - 1)).content = activity.result_content;
                // Scrolls to the adapter's last position, e.g. 5 items scroll to index 4.
                activity.recyclerView.scrollToPosition(activity.oralAdapter.getItemCount() - 1);
                activity.ai_type++;
                // list_size is the index of the entry just filled, e.g. 4 when beanlist holds 5
                // items.
                activity.list_size = activity.beanlist.size() - 1;
                if (activity.isEngins) {
                    activity.setEvaluation();
                }
                activity.postGrammarCorrection("user", activity.result_content);
            }
        } else {
            LogUtil.e("页面销毁了==========================");
        }


    }
}

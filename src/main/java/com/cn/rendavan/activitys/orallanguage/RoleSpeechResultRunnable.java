package com.cn.rendavan.activitys.orallanguage;

import android.view.View;

import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.util.LogUtil;

/**
 * Applies recognised speech to the last chat entry. A turn not heard was handled once, by the
 * NoMatch listener (NotHeardRunnable).
 */
class RoleSpeechResultRunnable implements Runnable {
    final RoleTrainingActivity roleTrainingActivity;

    RoleSpeechResultRunnable(RoleTrainingActivity roleTrainingActivity) {
        this.roleTrainingActivity = roleTrainingActivity;
    }

    @Override
    public void run() {
        // Does no view work once the activity is finishing or destroyed.
        if (roleTrainingActivity.isFinishing() || roleTrainingActivity.isDestroyed()) {
            // 页面被销毁
            LogUtil.e("页面销毁了==========================");
        } else {
            if (roleTrainingActivity.clTip.getVisibility() == View.VISIBLE) {
                roleTrainingActivity.clTip.setVisibility(View.GONE);
                roleTrainingActivity.viewTip.setVisibility(View.GONE);
            }

            // Treats null, empty and whitespace-only text the same way, as not heard.
            if (roleTrainingActivity.speech_text != null && !"".equals(roleTrainingActivity.speech_text.toString()) && !roleTrainingActivity.speech_text.toString().trim().isEmpty()) {
                roleTrainingActivity.result_content = roleTrainingActivity.speech_text.toString();
                // The last entry is the placeholder for the user's turn. It receives the text and
                // is then cached.
                roleTrainingActivity.beanlist.get(roleTrainingActivity.beanlist.size() - 1).content = roleTrainingActivity.result_content;
                roleTrainingActivity.recyclerView.scrollToPosition(roleTrainingActivity.oralAdapter.getItemCount() - 1);
                // ai_type advances by one for each accepted utterance.
                roleTrainingActivity.ai_type = roleTrainingActivity.ai_type + 1;
                DataBaseUtil.cacheOralBean(roleTrainingActivity.beanlist.get(roleTrainingActivity.beanlist.size() - 1));
                // Records the index of this user entry before evaluation and grammar
                // correction run.
                roleTrainingActivity.list_size = roleTrainingActivity.beanlist.size() - 1;
                if (roleTrainingActivity.isEngins) {
                    roleTrainingActivity.setEvaluation();
                }
                roleTrainingActivity.postGrammarCorrection("user", roleTrainingActivity.result_content);
            }
        }
    }
}

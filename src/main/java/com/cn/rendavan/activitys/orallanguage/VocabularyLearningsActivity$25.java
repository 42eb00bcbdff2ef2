/*
 * Runnable that finishes a speech turn on the outer activity. If speech_text is null or blank, it
 * removes the newest chat entry and shows a retry toast. Otherwise it writes the text into that
 * entry, refreshes and scrolls the list, caches the entry and posts the text as a user message.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.view.View;

import com.cn.rendavan.adapters.oraladapter.OralLanguageBean;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;

class VocabularyLearningsActivity$25 implements Runnable {
    final VocabularyLearningsActivity outerActivity;


    VocabularyLearningsActivity$25(VocabularyLearningsActivity this$0) {
        this.outerActivity = this$0;
    }

    @Override
    public void run() {
        // Stops before any step when the activity is finishing or destroyed, because the views and
        // adapter used below belong to it.
        if (outerActivity.isFinishing() || outerActivity.isDestroyed()) {
            LogUtil.e("页面销毁了==========================");
            return;
        }
        //弹窗隐藏
        if (outerActivity.clTip.getVisibility() == View.VISIBLE) {
            outerActivity.clTip.setVisibility(View.GONE);
            outerActivity.viewTip.setVisibility(View.GONE);
        }

        // Only null, empty or whitespace-only text takes the failure branch. For example, "  "
        // trims to empty and fails, while " hi " passes and is stored untrimmed in result_content.
        if (outerActivity.speech_text == null || "".equals(outerActivity.speech_text.toString()) || outerActivity.speech_text.toString().trim().isEmpty()) {
            //提示失败
            outerActivity.setTextViewOnclick(true);
            // This removes the newest entry in the same way as the other two rollback runnables,
            // so beanlist must not be empty.
            outerActivity.beanlist.remove(outerActivity.beanlist.size() - 1);
            outerActivity.oralAdapter.notifyDataSetChanged();
            ToastUtil.showCenterShort(outerActivity, "您说的小堂未听清！请再说一遍~");

        } else {
            //成功发请求
            outerActivity.result_content = outerActivity.speech_text.toString();
            //更新最后一条数据 - 刷新视图
            ((OralLanguageBean) outerActivity.beanlist.get(outerActivity.beanlist.size() - 1)).content = outerActivity.result_content;
            outerActivity.oralAdapter.notifyDataSetChanged();
            outerActivity.recyclerView.scrollToPosition(outerActivity.oralAdapter.getItemCount() - 1);
            // Caches the entry that was just edited, so the stored copy already holds
            // result_content.
            DataBaseUtil.cacheOralBean((OralLanguageBean) outerActivity.beanlist.get(outerActivity.beanlist.size() - 1));
            //发送语音文字
            outerActivity.postAiInstructions("user", outerActivity.result_content);
        }

    }
}

/*
 * Applies one speech-recognition result to OralLanguageActivity by reading and writing its fields
 * directly; because it changes views, it must run on the main thread. Non-blank text fills the
 * last list entry and, when isEngins is set, triggers evaluation and grammar correction. Otherwise
 * it drops that entry and toasts a retry prompt.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.view.View;

import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;

class SpeechResultRunnable implements Runnable {
    final OralLanguageActivity oralActivity;

    SpeechResultRunnable(OralLanguageActivity oralLanguageActivity) {
        this.oralActivity = oralLanguageActivity;
    }

    @Override
    public void run() {
        // Once the activity is finishing or destroyed, it only logs, so a late post touches no
        // views.
        if (!oralActivity.isFinishing() && !oralActivity.isDestroyed()) {
            if (oralActivity.clTip.getVisibility() == View.VISIBLE) {
                oralActivity.clTip.setVisibility(View.GONE);
                oralActivity.viewTip.setVisibility(View.GONE);
            }
            // Null, empty and whitespace-only text all count as nothing heard.
            if (oralActivity.speech_text != null && !"".equals(oralActivity.speech_text.toString()) && !oralActivity.speech_text.toString().trim().isEmpty()) {
                oralActivity.result_content = oralActivity.speech_text.toString();
                // Fills the entry already at the end of beanlist rather than adding one, so that
                // entry must exist; with size 3, index 2 is updated.
                oralActivity.beanlist.get(oralActivity.beanlist.size()  - 1).content = oralActivity.result_content;
                oralActivity.recyclerView.scrollToPosition(oralActivity.oralAdapter.getItemCount() - 1);
                oralActivity.ai_type = oralActivity.ai_type+1;
                if (oralActivity.isEngins){
                    // Set before both calls, so with three entries list_size is 2, the index of
                    // the entry just filled.
                    oralActivity.list_size = oralActivity.beanlist.size() - 1;
                    oralActivity.setEvaluation();
                    oralActivity.postGrammarCorrection("user", oralActivity.result_content);
                }
            } else {
                oralActivity.setTextViewOnclick(true);
                // Removes the last entry; on an empty beanlist this throws
                // IndexOutOfBoundsException.
                oralActivity.beanlist.remove(oralActivity.beanlist.size() - 1);
                oralActivity.oralAdapter.notifyDataSetChanged();
                ToastUtil.showCenterShort(oralActivity,"您说的小堂未听清！请再说一遍~");
            }
        } else {
            LogUtil.e("页面销毁了==========================");
        }
    }
}

/*
 * Binds a chat between the AI and the user, where itemType 1 rows use the AI layout and itemType 2
 * rows use the user layout. AI rows load the avatar stored by setAiAvar, and user rows load the
 * portrait returned by User.getPortrait. Both then show the message content.
 */
package com.cn.rendavan.adapters.oraladapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.box.User;
import com.cn.rendavan.util.GlideUtil;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;

import java.util.List;

public class OralCallAdapter extends BaseMultiItemQuickAdapter<OralLanguageBean, BaseViewHolder> {

    private Context context;
    private SpeechSynthesizer synthesizer;
    private String lagid,avar;

    public OralCallAdapter(Context context, List<OralLanguageBean> data) {

        super(data);
        // These keys must match the itemType values that convert switches on.
        addItemType(1, R.layout.item_oral_call_ai_view);
        addItemType(2, R.layout.item_oral_call_ai_views);

        this.context = context;
    }

    /**
     * Of the values stored here, convert reads only avar, and it reads it at bind time; rows bound
     * before this call pass a null avatar, and rows already on screen keep their old image until
     * they are rebound.
     */
    public void setAiAvar(com.microsoft.cognitiveservices.speech.SpeechSynthesizer synthesizer, String lagid,String avar) {

        this.synthesizer = synthesizer;
        this.lagid = lagid ;
        this.avar = avar ;

    }

    @Override
    protected void convert(BaseViewHolder holder, OralLanguageBean item) {

        // Registered on every row whatever its type, so taps on either id reach the adapter's
        // child-click listener with the row position.
        holder.addOnClickListener(R.id.iv_translate, R.id.iv_ai_voices);

        // Any other itemType gets no text or avatar bound here.
        switch (item.itemType) {

            case 1://AI

                TextView textView = holder.getView(R.id.tv_aien_content);
                ImageView ivImg = holder.getView(R.id.iv_avar);
                GlideUtil.showHead(avar, ivImg, R.drawable.xiesitouxiang);
                textView.setText(item.content);

                break;


            case 2://用户

                TextView textViews = holder.getView(R.id.tv_en_content);
                ImageView ivImgs = holder.getView(R.id.iv_user_avar);
                GlideUtil.showHead(User.getPortrait(context), ivImgs, R.drawable.xiesitouxiang);
                textViews.setText(item.content);

                break;


        }

    }


}

/*
 * Binds lyric lines to rows of R.layout.item_word_erro, where the user can type a corrected
 * version of a line. The row at the stored position shows its edit box in blue. Other rows show
 * the box only when their item is already marked edited. Each bind attaches a TextWatcher that
 * copies the EditText content into the item's changed text and sets its edited flag, so
 * corrections live in the data beans. Taps on iv_edit are registered as child clicks for the
 * host's listener.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;

public class FmWordErrorAdapter extends BaseQuickAdapter<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean, BaseViewHolder> {
/**
 * These view fields are overwritten by each convert call, so they hold the views of the most
 * recently bound row.
 */
EditText et_english;
    boolean isShow = true;
    int postion = -1;
    ImageView iv_satus,iv_edit;
    LinearLayout ll_et;
    Context context;
    /**
     * Holds the most recently bound view holder.
     */
    BaseViewHolder helper;
    public FmWordErrorAdapter(Context context) {
        super(R.layout.item_word_erro);
        this.context = context;

    }

    public void setShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }

    /**
     * Sets the selected position and the flag together, so only one redraw is triggered.
     */
    public void setPostion(int postion, boolean isShow) {
        this.postion = postion;
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean data) {
        TextView tv_english = helper.getView(R.id.tv_english);
        TextView tv_china = helper.getView(R.id.tv_china);
         et_english = helper.getView(R.id.et_english);
         ll_et = helper.getView(R.id.ll_et);
         iv_satus = helper.getView(R.id.iv_satus);
        iv_edit = helper.getView(R.id.iv_edit);
        tv_china.setText(data.getContentsfy());
        tv_english.setText(data.getContents());
        // Registers iv_edit with BaseQuickAdapter's child-click mechanism; the click is delivered
        // to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.iv_edit);
        this.helper = helper;
        //当前选中行展开编辑框
        if (postion == helper.getLayoutPosition()) {
            ll_et.setBackgroundResource(R.drawable.bg_white_bule); //设置选中样式，背景与双语都为蓝色
            iv_satus.setImageDrawable(context.getResources().getDrawable(R.mipmap.fm_play));
            iv_edit.setVisibility(View.GONE);
            ll_et.setVisibility(View.VISIBLE);
            tv_english.setTextColor(0xff0672db);
            tv_china.setTextColor(0xff0672db);
        } else {
            iv_satus.setImageDrawable(context.getResources().getDrawable(R.mipmap.fm_no_play));//播放按钮不显示
            //（设置白色背景，正文）
            ll_et.setBackgroundResource(R.drawable.bg_white_line);//设置字体未被改动样式
            iv_edit.setVisibility(View.VISIBLE);
            tv_english.setTextColor(0xff3b3b3b);
            tv_china.setTextColor(0xff3b3b3b);
            if (data.isEdited()) { //已编辑过的行显示修改后的文字
                ll_et.setVisibility(View.VISIBLE);
                et_english.setText(data.getChangText());
            } else {
                ll_et.setVisibility(View.GONE);
            }
        }



        // A watcher is removed only when the EditText's tag currently holds a TextWatcher.
        if (et_english.getTag() instanceof TextWatcher) {
            et_english.removeTextChangedListener((TextWatcher) et_english.getTag());
        }
        setEditTextFocusChangeListener(et_english, data);

        // A non-recyclable holder is not reused by RecyclerView for another item, so the watcher
        // attached in this bind keeps writing to this row's item.
        helper.setIsRecyclable(false);
        // BaseViewHolder.setTag stores the data bean as the tag of the et_english view itself.
        helper.setTag(R.id.et_english,data);

    }


    /**
     * The saved text is written before the watcher is attached. Setting it afterwards would fire
     * afterTextChanged and mark the item edited without any user input.
     */
    private void setEditTextFocusChangeListener(EditText et_english, FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean item) {
        et_english.setText(item.getChangText());
        et_english.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the EditText passed in, which is the one the watcher is attached to, so
                // the value equals the Editable s.
                String editContent = et_english.getText().toString();
                item.setChangText(editContent);
                // Once this is true, the row shows its edit box with the corrected text even when
                // it is not selected.
                item.setEdited(true);
            }
        });
    }

}

/*
 * Shows a dialog that walks through a list of lyric lines one at a time, with a counter, the
 * line's text and an edit box for its translation. Each up or down click first writes the edit box
 * text into the list through changeList. It then moves the index and reloads the box from the
 * translation stored on the new line. Stepping past either end, choosing preview, or any dismiss
 * hands the same list back through the listener. The listener must therefore be set before any
 * click or dismiss.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;

import java.util.List;

public class DialogTranslateSubtitle extends BaseDialog implements View.OnClickListener {
    TextView tvSubtitle;
    TextView tvUp;

    TextView tvOver;
    TextView tvDown;
    EditText etContent;
    String subTitle;
    String translate;

    /**
     * Zero-based index of the line being edited, while num is the total shown after the slash, so
     * index 0 with num 5 shows "1/5".
     */
    int postion=0;
    int num=1;
    Context context;
    View view;
    setShoreListener setShoreListener;
    List<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean> list;
    /**
     * translate must not be null, since initUI calls isEmpty on it. The last-line test in initUI
     * uses list.size(), but onClick uses num.
     */
    public DialogTranslateSubtitle(Context context,String subTitle,int postion,int num,List<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean> list,String translate) {
        super(context);
        this.context=context;
        this.subTitle=subTitle;
        this.translate=translate;
        this.postion=postion;
        this.num=num;
        this.list=list;
        initUI();
    }
    public void  setShoreListener(setShoreListener shoreListener){
        setShoreListener=shoreListener;
    }

    /**
     * An empty translate clears the box and shows the hint; any other value is put in the box for
     * editing.
     */
    public void setUpdate(String subTitle,int postion,String translate){
        this.subTitle=subTitle;
        this.translate=translate;
        this.postion=postion;
        tvSubtitle.setText((postion+1)+" \t"+subTitle);
        tvOver.setText((postion+1)+"/"+num);
        if(translate.isEmpty()){
            etContent.setHint("请输入上方歌词的对应翻译（无须翻译用空格代替）");
            etContent.setText("");
        }else{
            etContent.setText(translate);
        }
    }


    private void initUI() {
        LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content is stretched to the full screen width reported by the application formatter.
        int screenWidth=RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        params.width=screenWidth;
        view = getLayoutInflater().inflate(R.layout.dialog_translate_subtitle, null,false);

        tvSubtitle=view.findViewById(R.id.tvSubtitle);
        tvUp=view.findViewById(R.id.tvUp);
        tvOver=view.findViewById(R.id.tvOver);
        tvDown=view.findViewById(R.id.tvDown);
        etContent=view.findViewById(R.id.etContent);
        tvSubtitle.setText((postion+1)+" \t"+subTitle);
        tvOver.setText((postion+1)+"/"+num);
        if(translate.isEmpty()){
            etContent.setHint("请输入上方歌词的对应翻译（无须翻译用空格代替）");
        }else{
            etContent.setText(translate);
        }

        // On the last line the down button reads as preview instead of moving on.
        if(postion==(list.size()-1)){
            tvDown.setText("预览");
        }else{
            tvDown.setText("下一行");
        }

        tvUp.setOnClickListener(this);;
        tvDown.setOnClickListener(this);
        addContentView(view, params);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvUp:
                // The current line's typed translation is saved before moving, so edits survive
                // stepping back.
                subTitle=list.get(postion).getContents();
                translate=etContent.getText().toString();
                changeList(subTitle,translate);
                setUpdate(subTitle,postion,translate);
                // At the first line there is nowhere to go, so the list is reported through
                // setUpSubtitle and the dialog closes. The overridden dismiss then also fires
                // setDissDialog.
                if (postion<=0){
                    setShoreListener.setUpSubtitle(list);
                    dismiss();
                }else{
                    postion--;
                    tvDown.setText("下一行");

                    // The previous line's stored translation is loaded into the box.
                    subTitle=list.get(postion).getContents();
                    translate=list.get(postion).getContentsfy();
                    changeList(subTitle,translate);
                    setUpdate(subTitle,postion,translate);
                }
                break;
            case R.id.tvDown:
                // The button's own label decides the branch, so the preview label set on the last
                // line acts as the mode flag.
                if("预览".equals(tvDown.getText().toString())){
                    subTitle=list.get(postion).getContents();
                    translate=etContent.getText().toString();
                    changeList(subTitle,translate);
                    setUpdate(subTitle,postion,translate);
                    setShoreListener.setOverData(list);
                    dismiss();
                }else{
                    subTitle=list.get(postion).getContents();
                    translate=etContent.getText().toString();
                    changeList(subTitle,translate);
                    setUpdate(subTitle,postion,translate);
                    // Reached only when the label is not preview but the index is already at num-1
                    // or beyond.
                    if (postion>=num-1){
                        setShoreListener.setDownSubtitle(list);
                        dismiss();
                    }else{
                        postion++;
                        // Stepping onto the last line, for example from index 3 to 4 with num 5,
                        // switches the label to preview.
                        if(postion==num-1){
                            tvDown.setText("预览");
                        }
                        subTitle=list.get(postion).getContents();
                        translate=list.get(postion).getContentsfy();
                        changeList(subTitle,translate);
                        setUpdate(subTitle,postion,translate);
                    }
                }



                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        subTitle=list.get(postion).getContents();
        translate=list.get(postion).getContentsfy();
        changeList(subTitle,etContent.getText().toString());
        setUpdate(subTitle,postion,translate);
        setShoreListener.setDissDialog(list);
        etContent.setHint("请输入上方歌词的对应翻译（无须翻译用空格代替）");
        etContent.setText("");
    }

    /**
     * Each callback receives the edited list itself.
     */
    public  interface  setShoreListener{
        void setUpSubtitle(List<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean> list);
        void  setDownSubtitle(List<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean> list);
        void setDissDialog(List<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean> list);
        void setOverData(List<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean> list);
    }



    // Sets the translation on every line whose text matches the given subtitle
    private List<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean>  changeList(String subtitle,String translate){
        // Because matching is by exact text, repeated lyric lines all share one translation. The
        // list is changed in place, and the returned reference is the field itself.
        for (FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean  bean:list) {
            if(bean.getContents().equals(subtitle)){
                bean.setContentsfy(translate);
            }
        }
        return list;
    }

}

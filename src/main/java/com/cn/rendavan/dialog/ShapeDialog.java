/*
 * Shows a full-width share sheet for an audio item held in an FmMainPlayVo and acts on one of
 * three taps. The layer_wx button shares the audio to the WEIXIN target through
 * ShareUtils.shareMusic, the layer_friend button shares it to WEIXIN_CIRCLE, and layer_copy puts
 * the audio's share link on the clipboard. Each of these, and a tap on rlView, closes the dialog
 * afterwards. Every value is read from the FmMainPlayVo at tap time, so its data, album data and
 * audio data must be filled in by then.
 */
package com.cn.rendavan.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.util.ShareUtils;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShapeDialog extends BaseDialog {
    Context context;
    View view;
    LinearLayout layer_friend;
    RelativeLayout rlView;
    LinearLayout layer_wx;
    LinearLayout layer_copy;
    FmMainPlayVo FmMainPlayVo;
    int type;
    /**
     * Builds the whole view in the constructor, then turns off both back-key and outside-touch
     * cancelling, so the sheet closes only through its own taps.
     */
    public ShapeDialog(Context context, FmMainPlayVo FmMainPlayVo, int type) {
        super(context);
        this.context = context;
        this.FmMainPlayVo = FmMainPlayVo;
        this.type = type;
        initUI();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initUI() {
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Replaces MATCH_PARENT with an explicit pixel width from the app formatter, so the sheet
        // spans the screen once it is added with these params at the end.
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_shape, null, false);
        layer_friend = view.findViewById(R.id.layer_friend);
        rlView = view.findViewById(R.id.rlView);
        layer_wx = view.findViewById(R.id.layer_wx);
        layer_copy = view.findViewById(R.id.layer_copy);
        rlView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        layer_wx.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String content;
                // Uses the album description as the share text when it is not empty. Otherwise it
                // builds a line such as "more than 120 people are studying here", with 120 taken
                // from the study count, followed by the language name.
                if (!StringUtils.isEmpty(FmMainPlayVo.getData().getAlbumdata().getAlbumdesc())) {
                    content=FmMainPlayVo.getData().getAlbumdata().getAlbumdesc();
                }else{
                    content="超过" + FmMainPlayVo.getData().getAlbumdata().getStudycount() + "人正在这里学习" + FmMainPlayVo.getData().getAlbumdata().getLangname();
                }
                    ShareUtils.shareMusic(context, FmMainPlayVo.getData().getAudiodata().getSharefileurl(), FmMainPlayVo.getData().getAlbumdata().getImage(), "我在听《" + FmMainPlayVo.getData().getAudiodata().getAudiotitle()+"》", content, FmMainPlayVo.getData().getAudiodata().getSharelink(), SHARE_MEDIA.WEIXIN);
                dismiss();
            }
        });
        layer_friend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareUtils.shareMusic(context, FmMainPlayVo.getData().getAudiodata().getSharefileurl(), FmMainPlayVo.getData().getAlbumdata().getImage(), FmMainPlayVo.getData().getAudiodata().getAudiotitle(), FmMainPlayVo.getData().getAlbumdata().getName(), FmMainPlayVo.getData().getAudiodata().getSharelink(), SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
            }
        });
        layer_copy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("shapeUrl", FmMainPlayVo.getData().getAudiodata().getSharelink());
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                Toast.makeText(context,"已复制到剪贴板",Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
        addContentView(view, layoutParams);
    }


}

/*
 * Shows a non-cancelable hint dialog with a caller-supplied image. Its only exit is the
 * tv_no_confirm text, which passes "1" to the registered callback and then closes the dialog.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

/**
 * AI 提示的 dialog
 */
public class AiHintDialog extends BaseDialog {
    private int icon_path;

    TextView tv_no_confirm;
    Context context;
    RelativeLayout rlView;
    View view;
    TextView tv_content;
    ImageView iv_hint_img;


    /**
     * icon_path is a drawable resource id passed to setImageResource, not a file path; the dialog
     * cannot be dismissed by back press or an outside touch.
     */
    public AiHintDialog(Context context,int icon_path) {
        super(context);
        this.context = context;
        this.icon_path = icon_path;
        initUI();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    AiHintDialog.setCommunityContentRepost setCommunityContentRepost;

    public void setCommunityContentRepost(AiHintDialog.setCommunityContentRepost setCommunityContentRepost) {
        this.setCommunityContentRepost = setCommunityContentRepost;
    }

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_ai_hint, null, false);
        tv_no_confirm = view.findViewById(R.id.tv_no_confirm);
        tv_content = view.findViewById(R.id.tv_content);
        iv_hint_img = view.findViewById(R.id.iv_hint_img);
        rlView = view.findViewById(R.id.rlview);
        iv_hint_img.setImageResource(icon_path);
        // 吞掉点击，防止穿透
        rlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
      // The callback must be registered through setCommunityContentRepost before this tap. It runs
      // before dismiss.
      tv_no_confirm.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            setCommunityContentRepost.setOnCommunityContentRepost("1");
              dismiss();
          }
      });

        // The view is attached with screen-wide params, so the dialog content spans the full
        // screen width.
        addContentView(view, params);
    }

    public interface setCommunityContentRepost {
        void setOnCommunityContentRepost(String string);
    }
}

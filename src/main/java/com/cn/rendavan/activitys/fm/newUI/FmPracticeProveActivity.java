/*
 * Shows a screen with two proof options: a type-specific one on tvFm and a DIY one on tvDiy, each
 * opening its own dialog in the action-sheet style. onCreate sets the layout, binds the views with
 * ButterKnife, then runs initUI. initUI reads the "type" extra, sets tvFm's label from it and
 * wires the three click listeners. The tvFm listener reads the type field when it is clicked, so
 * it always uses the value read from the intent.
 */
package com.cn.rendavan.activitys.fm.newUI;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.dialog.DialogDiyProveSubtitle;
import com.cn.rendavan.dialog.DialogfmProveSubtitle;

public class FmPracticeProveActivity extends BaseActivity {
    @BindView(R.id.tvFm)
    TextView tvFm;
    @BindView(R.id.tvDiy)
    TextView tvDiy;
    @BindView(R.id.title_titleText)
    TextView tvTitle;

    @BindView(R.id.title_backIcon)
    ImageView title_backIcon;
    /**
     * This starting value is always replaced in initUI by the intent extra, which falls back to 0
     * when the extra is absent.
     */
    int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_prove);
        // Must run after setContentView so the @BindView fields are found in the inflated layout,
        // and before initUI, which uses them at once.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        tvTitle.setText("实习证明领取");

        type = getIntent().getIntExtra("type", 0);
        // Only types 1, 2 and 3 change tvFm's text. Any other value, including the missing-extra
        // default 0, leaves the layout's own text in place, yet that same value is still passed to
        // the dialog.
        switch (type) {
            case 1:
                tvFm.setText("FM字幕编辑实习证明");
                break;
            case 2:
                tvFm.setText("FM翻译实习证明");
                break;
            case 3:
                tvFm.setText("圈子发帖实习证明");
                break;
        }
        tvFm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declared final so the anonymous listener below can dismiss this same dialog
                // instance.
                final DialogfmProveSubtitle dialogfmshore = new DialogfmProveSubtitle(FmPracticeProveActivity.this,type);
                dialogfmshore.setStyle(R.style.ActionSheetDialogStyle);
                dialogfmshore.setShoreListener(new DialogfmProveSubtitle.setShoreListener() {
                    @Override
                    public void setonFinishActivity() {
                        // Only the dialog is closed; the activity stays open.
                        dialogfmshore.dismiss();
                    }

                    @Override
                    public void setShoreActivity() {

                    }
                });
                dialogfmshore.show();
            }
        });
        tvDiy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The DIY dialog takes no type, so it is built the same way for every type value.
                final DialogDiyProveSubtitle dialogshore = new DialogDiyProveSubtitle(FmPracticeProveActivity.this);
                dialogshore.setStyle(R.style.ActionSheetDialogStyle);
                dialogshore.setShoreListener(new DialogDiyProveSubtitle.setShoreListener() {
                    @Override
                    public void setonFinishActivity() {
                        dialogshore.dismiss();
                    }

                    @Override
                    public void setShoreActivity() {

                    }
                });
                dialogshore.show();
            }
        });
        title_backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon calls the inherited onFinishActivity.
                FmPracticeProveActivity.this.onFinishActivity();
            }
        });
    }

}

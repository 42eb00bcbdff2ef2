/*
 * Shows a titled screen with three task entries, each of which opens FmHtmlActivity; the entries
 * differ only in the integer type they pass in the bundle. onCreate inflates the layout, binds the
 * view fields and then installs click handlers in initUI. That order matters because initUI uses
 * the bound fields. The back icon's behavior depends on the from extra read during setup.
 */
package com.cn.rendavan.activitys.Ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.newUI.FmHtmlActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.handlers.PassagewayHandler;

/**
 * 线上实习：FM 字幕、翻译、帖子任务入口
 */
public class OffLinePracticeActivity extends BaseActivity {

    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.tvFmSubtitleTask)
    TextView tvFmSubtitleTask;
    @BindView(R.id.tvFmTranslateTask)
    TextView tvFmTranslateTask;
    @BindView(R.id.tvFmPostTask)
    TextView tvFmPostTask;
    /**
     * Copied from the launching intent's from extra, and 0 when the extra is absent; only the
     * value 1 changes what the back icon does.
     */
    int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_practice);
        // Must follow setContentView, because binding looks up each annotated id in the inflated
        // layout and throws if one is missing.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        from = getIntent().getIntExtra("from", 0);
        titleTitleText.setText("线上实习");
        titleBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With from equal to 1, the back icon opens MainActivity with tabPostion 0 before
                // finishing; any other value, such as the default 0, just finishes.
                if (from == 1) {
                    Intent intent = new Intent(OffLinePracticeActivity.this, MainActivity.class);
                    intent.putExtra("tabPostion", 0);
                    startActivity(intent);
                    onFinishActivity();
                } else {
                    onFinishActivity();
                }
            }
        });
        tvFmSubtitleTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The three task entries differ only in this value: 1 here, and 2 and 3 in the two
                // handlers below, all sent to the same activity through PassagewayHandler.
                bundle.putInt("type", 1);
                PassagewayHandler.jumpActivity(OffLinePracticeActivity.this, FmHtmlActivity.class, bundle);
            }
        });
        tvFmTranslateTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                PassagewayHandler.jumpActivity(OffLinePracticeActivity.this, FmHtmlActivity.class, bundle);
            }
        });
        tvFmPostTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                PassagewayHandler.jumpActivity(OffLinePracticeActivity.this, FmHtmlActivity.class, bundle);
            }
        });
    }
}

/*
 * Lets the user choose one of six word-drill types for a study session. getInto starts the screen
 * with a calendar_id and word_end, which onCreate reads back from the intent; each tap then
 * forwards both values plus a DRILL_TYPE number to the next screen. Types 1 to 5 open
 * WordDrillAnswerActivity and type 6 opens WordReadActivity. The activity also listens on the
 * default EventBus and closes itself when the string "onFinish" is posted, registering in onCreate
 * and unregistering in onDestroy.
 */
package com.cn.rendavan.activitys.newword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 背单词学习
 */
public class WordCementActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.ll_five)
    LinearLayout llFive;

    /**
     * Session values copied from the launch intent; both become null if the extras are missing,
     * because getStringExtra overwrites the empty default.
     */
    private String calendar_id;
    private String word_end="";
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onfinish(String code) {

            // The match is exact and case-sensitive, so only "onFinish" closes the screen and
            // every other String posted on the bus is ignored.
            if ("onFinish".equals(code)) {
                onFinishActivity();
            }

    }
    /**
     * Callers should launch through this method, or supply the same two extras, so the drill
     * screens receive calendar_id and word_end.
     */
    public static void getInto(Activity context,String calendar_id,String word_end){
        Intent intent=new Intent(context,WordCementActivity.class);
        intent.putExtra("calendar_id",calendar_id);
        intent.putExtra("word_end",word_end);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_cement);
        ButterKnife.bind(this);
        // Registration relies on the @Subscribe method above; it is undone in onDestroy so the bus
        // holds no reference to a destroyed activity.
        EventBus.getDefault().register(this);
        titleTitleText.setText("选择训练题型");
        calendar_id=getIntent().getStringExtra("calendar_id");
        word_end=getIntent().getStringExtra("word_end");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * R.id.ll_six has no bound field in this class but is still routed here by the generated
     * binding.
     */
    @OnClick({R.id.title_backIcon, R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_five, R.id.ll_six})
    public void onViewClicked(View view) {
        // A tap that isFastClickOne reports as too quick is only logged, and no screen is opened
        // for it.
        if (ToastUtil.isFastClickOne()) {
            LogUtil.e("连续点击===================");
            return;
        }
        // Every drill case puts the same three keys; only the DRILL_TYPE value and, for type 6,
        // the target activity differ. For example, tapping ll_three sends DRILL_TYPE 3 with the
        // current calendar_id and word_end to WordDrillAnswerActivity.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.title_backIcon:
                // The back icon takes the same onFinishActivity path as the "onFinish" bus event.
                onFinishActivity();
                break;
            case R.id.ll_one://图文选单词
                bundle.putInt("DRILL_TYPE", 1);
                bundle.putString("calendar_id",calendar_id);
                bundle.putString("word_end",word_end);
                PassagewayHandler.jumpActivity(this, WordDrillAnswerActivity.class, bundle);
                break;
            case R.id.ll_two://听写选出单词
                bundle.putInt("DRILL_TYPE", 2);
                bundle.putString("calendar_id",calendar_id);
                bundle.putString("word_end",word_end);
                PassagewayHandler.jumpActivity(this, WordDrillAnswerActivity.class, bundle);
                break;
            case R.id.ll_three://看单词选出中文意思
                bundle.putInt("DRILL_TYPE", 3);
                bundle.putString("calendar_id",calendar_id);
                bundle.putString("word_end",word_end);
                PassagewayHandler.jumpActivity(this, WordDrillAnswerActivity.class, bundle);
                break;
            case R.id.ll_four://看中文意思选出单词
                bundle.putInt("DRILL_TYPE", 4);
                bundle.putString("calendar_id",calendar_id);
                bundle.putString("word_end",word_end);
                PassagewayHandler.jumpActivity(this, WordDrillAnswerActivity.class, bundle);
                break;
            case R.id.ll_five://选中音分辨该单词是否读对
                bundle.putInt("DRILL_TYPE", 5);
                bundle.putString("calendar_id",calendar_id);
                bundle.putString("word_end",word_end);
                PassagewayHandler.jumpActivity(this, WordDrillAnswerActivity.class, bundle);
                break;
            case R.id.ll_six://读单词
                bundle.putInt("DRILL_TYPE", 6);
                bundle.putString("calendar_id",calendar_id);
                bundle.putString("word_end",word_end);
                PassagewayHandler.jumpActivity(this, WordReadActivity.class, bundle);
                break;
        }
    }
}

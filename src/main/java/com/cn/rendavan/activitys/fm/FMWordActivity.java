/*
 * Lets the user correct lines of an audio item's lyrics and submit the corrections as feedback.
 * onCreate reads audioid, albumid, title and the lyric line list from the intent and shows the
 * lines through FmWordErrorAdapter. If the shared MusicServer player is playing, onCreate pauses
 * it and records that in pausedPlayback. The submit button collects every line that has a
 * non-empty correction through getString and sends it with postfmfeedback. A success response
 * resumes playback if this screen paused it, then closes the screen. A touch outside a focused
 * EditText hides the soft keyboard.
 */
package com.cn.rendavan.activitys.fm;

import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmWordErrorAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.BaseFileUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 听力纠错
 */

public class FMWordActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    String audioid, albumid, title;
    /**
     * True only if this screen paused the player; postfmfeedback resumes playback only when it is
     * set.
     */
    boolean pausedPlayback;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_tjsh)
    TextView tvTjsh;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.ll_buton)
    LinearLayout llButon;
    FmWordErrorAdapter fmWordErrorAdapter;
    List<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_word);
        ButterKnife.bind(this);
        audioid = getIntent().getStringExtra("audioid");
        albumid = getIntent().getStringExtra("albumid");
        title = getIntent().getStringExtra("title");
        // The extra is cast to an ArrayList of lyric lines and handed to the adapter in initUI.
        list = (ArrayList<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean>) getIntent().getSerializableExtra("list");
        initUI();
        // Playback is paused only if it is running now, and only in that case is the FileUtils
        // temp directory also deleted.
        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
            if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                MusicServer.musicUtil.getmMediaPlayer().pause();
                pausedPlayback = true;
                BaseFileUtil.deleteFile(FileUtils.getTempDir());
            }
        }
    }

    private void initUI() {
        titleTitleText.setText(title);
        // Giving focus to the title text keeps focus off any EditText in the list when the screen
        // opens.
        titleTitleText.setFocusable(true);
        titleTitleText.setFocusableInTouchMode(true);
        titleTitleText.requestFocus();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        fmWordErrorAdapter = new FmWordErrorAdapter(this);
        recyclerview.setAdapter(fmWordErrorAdapter);
        fmWordErrorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_edit:
                        // Only the edit icon is handled; clicks on other child views are ignored.
                        fmWordErrorAdapter.setPostion(position, true);
                        break;
                }
            }
        });
        Log.e("listSize>>>", "" + list.size());
        fmWordErrorAdapter.setNewData(list);

    }

    private void postfmfeedback(String content) {
        //参数封装
        Map<String, String> mapParam = new HashMap<>();
        String mcaesdat = null;
        try {
            // content is spliced in without added quotes, because getString already returns it as
            // a quoted JSON string; fbtype is fixed at "1".
            mcaesdat = "{\"signcode\":" + "\"" +
                    RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FMWordActivity.this) + "\",\"token\":\"" + User.getToken(FMWordActivity.this) + "\",\"audioid\":\""
                    + audioid +
                    "\",\"albumid\":\"" + albumid +
                    "\",\"content\":" + content +
                    ",\"fbtype\":\"1\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapParam.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdat, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(FMWordActivity.this, RetrofitClient.createApi().postfmfeedback(mapParam), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend m) {

                // On code 10000 the player is restarted only if this screen paused it, and then
                // the screen closes. Any other code shows the server message and leaves the screen
                // open.
                if (m.getCode().equals("10000")) {
                    Toast.makeText(FMWordActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    if (pausedPlayback && MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                        MusicServer.musicUtil.getmMediaPlayer().start();
                    }
                    finish();
                } else {
                    Toast.makeText(FMWordActivity.this, m.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });

    }


    /**
     * The back icon and the return button both close the screen without resuming paused playback.
     */
    @OnClick({R.id.title_backIcon, R.id.tv_return, R.id.tv_tjsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.tv_return:
                finish();
                break;
            case R.id.tv_tjsh:
                // "[]" with its surrounding quotes is what getString returns when no line has a
                // correction: the empty list prints as [] and Gson then quotes it.
                if ("\"[]\"".equals(getString()) || getString() == null) {
                    ToastUtil.showLong(this, "请输入您要纠错的内容");

                } else {
                    Log.e("getString>>>:", getString());
                    postfmfeedback(getString());
                }

                break;
        }
    }

    /**
     * Builds the submitted content. For each adapter row whose correction text is non-null and
     * non-empty, it joins the row's date value and its correction and JSON-quotes that string. It
     * then prints the list and JSON-quotes the whole result. Example: one row with date 1 and
     * correction abc gives text 1abc, stored as "1abc". The list prints as ["1abc"], and the
     * method returns that text quoted again, with the inner quotes escaped.
     */
    private String getString() {
        String str;
        List<String> list = new ArrayList<>();
        if (fmWordErrorAdapter.getData().size() > 0) {
            for (FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean bean : fmWordErrorAdapter.getData()) {
                if (!"".equals(bean.getChangText()) && bean.getChangText() != null) {
                    String text = new String(bean.getDate() + bean.getChangText());
                    list.add(new Gson().toJson(text));
                }
            }
        }
        str = new String(list.toString());
        return new Gson().toJson(str);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press-down event is checked, so the keyboard is hidden at most once per touch,
        // before the touch is dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 判断触摸点是否落在当前获得焦点的输入框之外
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch lies outside its
        // rectangle in window coordinates. The borders are exclusive: for an EditText at left 10
        // with width 100, a touch at x 10 or at x 110 counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    // 隐藏软键盘
    private void hideKeyboard(IBinder token) {
        // A view that is not attached to a window has a null token, and in that case hiding is
        // skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}

/*
 * Lets the user type a translation for each subtitle line of an audio, then opens the shared
 * preview screen in translation mode. onCreate decodes the "data" extra and sets up an empty list.
 * If the decoded bean carries audio data, it fetches the lines with getaudiodata2 using its
 * audiokey. Tapping a row opens DialogTranslateSubtitle on the same lines list. The dialog's step
 * and close callbacks only redraw the list. Its finish callback, like the Preview title button,
 * calls preview. The lines list is the state shared by the adapter, the dialog and the preview
 * payload.
 */
package com.cn.rendavan.activitys.fm.newUI;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetAskSubtitlesAudioBean;
import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmNewWordAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogTranslateSubtitle;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 为音频的字幕逐句填写翻译（DialogTranslateSubtitle 上一行/下一行），填完预览后提交审核。
 * extra data 为 getAskSubtitlesAudio 的返回（JSON）；字幕来自 getaudiodata2
 */
public class FmEditTranslateActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * The raw JSON extra is kept unparsed so preview can forward it unchanged.
     */
    private String data;
    /**
     * Only ever cleared and refilled, never reassigned, so the reference handed to the adapter in
     * onCreate and to each dialog stays the live data.
     */
    private final List<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean> lines = new ArrayList<>();
    private FmNewWordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_edit_translate);
        ButterKnife.bind(this);
        data = getIntent().getStringExtra("data");
        // Gson returns null for a null string, which is why the bean is null-checked before use
        // below.
        GetAskSubtitlesAudioBean bean = new Gson().fromJson(data, GetAskSubtitlesAudioBean.class);
        titleTitleText.setText("制作翻译");
        titleToolButton.setText("预览");
        titleToolButton.setVisibility(View.VISIBLE);
        adapter = new FmNewWordAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // The adapter starts with the still-empty list; rows appear once the request fills it and
        // notifyDataSetChanged runs.
        adapter.setNewData(lines);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                translate(position);
            }
        });
        // Without audio data no request is sent, the list stays empty, and the Preview button then
        // only shows the no-subtitles toast.
        if (bean != null && bean.getData() != null) {
            getaudiodata(bean.getData().getAudiokey());
        }
    }

    private void getaudiodata(String audiokey) {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            // The request JSON is built by hand, then AES-encrypted into the single
            // encode_mcaesdata form field the endpoint reads.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"audiokey\":\"" + audiokey + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getaudiodata2(map), new IResponseListener<FmMainPlayVo>() {
            @Override
            public void onSuccess(FmMainPlayVo vo) {
                // Lines are replaced only when the code is "10000" and every level down to the
                // line list is present. Otherwise the old list stays and a no-subtitles toast is
                // shown.
                if ("10000".equals(vo.getCode()) && vo.getData() != null && vo.getData().getAudiodata() != null
                        && vo.getData().getAudiodata().getLyricdata() != null && vo.getData().getAudiodata().getLyricdata().getList() != null) {
                    lines.clear();
                    for (FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean line : vo.getData().getAudiodata().getLyricdata().getList()) {
                        // A missing translation becomes "" so the dialog starts from empty text.
                        // Because Gson skips null fields by default, this also keeps the
                        // contentsfy key present in the JSON passed to preview.
                        if (line.getContentsfy() == null) {
                            line.setContentsfy("");
                        }
                        lines.add(line);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(FmEditTranslateActivity.this, "该音频还没有字幕");
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(FmEditTranslateActivity.this, failuer.getEmsg());
            }
        });
    }

    private void translate(int position) {
        // The dialog receives the line's text and current translation, plus its index, the line
        // count and the shared list.
        DialogTranslateSubtitle dialog = new DialogTranslateSubtitle(this, lines.get(position).getContents(), position, lines.size(),
                lines, lines.get(position).getContentsfy());
        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.setShoreListener(new DialogTranslateSubtitle.setShoreListener() {
            @Override
            public void setUpSubtitle(List<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean> list) {
                // These callbacks ignore their list argument and just redraw, so only edits made
                // on the shared line objects become visible.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void setDownSubtitle(List<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean> list) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void setDissDialog(List<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean> list) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void setOverData(List<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean> list) {
                preview();
            }
        });
        dialog.showDialog(1);
    }

    private void preview() {
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        // Lines go over as JSON so the preview shows the edited translations. Type 2 makes it
        // title itself as a translation preview and send type 2 when saving.
        bundle.putString("lines", new Gson().toJson(lines));
        bundle.putInt("type", 2);
        PassagewayHandler.jumpActivity(this, FmPreviewSubtitleActivity.class, bundle);
    }

    @OnClick({R.id.title_backIcon, R.id.title_toolButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.title_toolButton:
                // An empty list means the fetch failed or returned nothing, so there is nothing to
                // preview.
                if (lines.isEmpty()) {
                    ToastUtil.show(this, "该音频还没有字幕");
                    return;
                }
                preview();
                break;
        }
    }
}

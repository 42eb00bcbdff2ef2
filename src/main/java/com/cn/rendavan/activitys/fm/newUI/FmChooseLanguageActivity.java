/*
 * Lists the certificate languages for the user to pick from and then moves on to the data form.
 * The choices come from a fixed JSON array parsed into UserBean items and shown by
 * FmChooseLanguageAdapter; tapping a row only tells the adapter which position is selected. The
 * Next button opens FmDataEditActivity and closes this screen.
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
import com.cn.rendavan.Bean.UserBean;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmChooseLanguageAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 领取实习证明：选择证明的语言（中文 / 英文），下一步填写资料
 */
public class FmChooseLanguageActivity extends BaseActivity {

    /** 可选的证明语言 */
    private static final String LANGUAGES = "[{\"name\":\"中文\"},{\"name\":\"English\"}]";

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tvNext)
    TextView tvNext;

    /**
     * Created in onCreate after binding; the item click listener uses it to mark the selection.
     */
    private FmChooseLanguageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_choose_language);
        ButterKnife.bind(this);
        titleTitleText.setText("选择语言");
        adapter = new FmChooseLanguageAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // Gson needs the TypeToken to keep the List<UserBean> element type; each of the two
        // entries carries only a name.
        List<UserBean> languages = new Gson().fromJson(LANGUAGES, new TypeToken<List<UserBean>>() {
        }.getType());
        adapter.setNewData(languages);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The selection is kept by the adapter, not by this activity.
                adapter.setPostion(i);
            }
        });
    }

    @OnClick({R.id.title_backIcon, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.tvNext:
                PassagewayHandler.jumpActivity(this, FmDataEditActivity.class);
                // Finishing here means going back from the form skips this list.
                finish();
                break;
        }
    }
}

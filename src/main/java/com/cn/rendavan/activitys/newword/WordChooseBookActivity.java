/*
 * Lists the word books of one language handed over by the previous screen and forwards the tapped
 * book to the daily-amount screen. onCreate binds views, registers with EventBus and builds the
 * list. getData fills the list from the serialized "DATA_BEAN" extra or shows an empty view. The
 * screen stays open after forwarding, and it closes when the "onFinish" string event arrives on
 * the main thread or the back icon is tapped.
 */
package com.cn.rendavan.activitys.newword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.WordBean.WordLanguageBean;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.newwordadapter.WordChooseBookAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.handlers.PassagewayHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordChooseBookActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    WordChooseBookAdapter wordChooseBookAdapter;
    /**
     * getData replaces this with the intent extra, so after that it is null when no extra was
     * sent.
     */
    private WordLanguageBean.DataBean dataBean = new WordLanguageBean.DataBean();
    /**
     * This is the backing list handed to the adapter. getData clears and refills it, so the
     * position in the click listener indexes the same items the adapter shows.
     */
    private List<WordLanguageBean.DataBean.WordbookListBean> booklist = new ArrayList<>();

    /**
     * Any other string posted on the bus is ignored. "onFinish" is posted by the amount screen
     * after a successful save, so this screen closes together with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onfinish(String event) {
        if ("onFinish".equals(event)) {
            onFinishActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate so the bus stops delivering events to, and
        // holding, a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        // Binding has to come before initUI, which reads the bound views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initUI();
    }

    private void initUI() {
        titleTitleText.setText("请选择学习的单词本");
        wordChooseBookAdapter = new WordChooseBookAdapter(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(llm);
        recyclerview.setAdapter(wordChooseBookAdapter);
        wordChooseBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter gets the tapped position and a full refresh so it can redraw the
                // selection. Then the book's id and name go to the next screen as string extras.
                wordChooseBookAdapter.setPostion(position);
                wordChooseBookAdapter.notifyDataSetChanged();
                Bundle bundle = new Bundle();
                bundle.putString("book_id", booklist.get(position).book_id);
                bundle.putString("book_name", booklist.get(position).book_name);
                PassagewayHandler.jumpActivity(WordChooseBookActivity.this, WordChooseNumberActivity.class, bundle);
            }
        });
        // This runs only after the adapter is attached, because getData sets either an empty view
        // or new data on it.
        getData();
    }

    private void getData() {
        WordLanguageBean.DataBean data = (WordLanguageBean.DataBean) getIntent().getSerializableExtra("DATA_BEAN");
        this.dataBean = data;
        // A null bean, a null list and an empty list all show the empty layout and leave booklist
        // empty.
        if (dataBean == null || dataBean.wordbook_list == null || dataBean.wordbook_list.size() <= 0) {
            wordChooseBookAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data, null));
        } else {
            booklist.clear();
            booklist.addAll(dataBean.wordbook_list);
            wordChooseBookAdapter.setNewData(booklist);
        }
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        onFinishActivity();
    }
}

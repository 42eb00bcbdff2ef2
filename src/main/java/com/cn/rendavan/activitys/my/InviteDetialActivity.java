/*
 * Lists the invitation records handed over by InviteActivity. initUi reads the list, the invite
 * count and the award amount from the intent. It shows a red-highlighted summary line only when
 * the list has entries, and feeds the list to an InviteDetialAdapter in a vertical RecyclerView.
 * When the list is empty, the adapter shows an inflated empty layout whose tv_shape button closes
 * the screen.
 */
package com.cn.rendavan.activitys.my;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.MissioninviterBean;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.InviteDetialAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.views.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class InviteDetialActivity extends BaseActivity {

    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Replaced in initUi by the intent extra; the empty list assigned here is discarded.
     */
    List<MissioninviterBean.DataBean.ListBean> listBeen = new ArrayList<>();
    //集合的适配器
    InviteDetialAdapter inviteDetialAdaptery;
    //空情况下的布局
    View erro_view;
    TextView tv_shape;

    String inviteNums;
    String moneyNums;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_detial);
        ButterKnife.bind(this);
        initUi();
    }

    private void initUi() {
        titleTitleText.setText("邀请明细");
        inviteNums = getIntent().getStringExtra("inviteNums");
        moneyNums = getIntent().getStringExtra("moneyNums");
        // The caller must supply listdetail, since size() is called on the result directly.
        listBeen = (List<MissioninviterBean.DataBean.ListBean>) getIntent().getSerializableExtra("listdetail");
        // Each value is wrapped in a red font tag for Html.fromHtml, so inviteNums "3" becomes
        // <font color="#EA0000">3</font>; a null extra is concatenated as the text null.
        String inviteNumsHtml = "<font color=\"#EA0000\">" + inviteNums + "</font>";
        String moneyNumsHtml = "<font color=\"#EA0000\">" + moneyNums + "</font>";

        if (listBeen.size() > 0) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(Html.fromHtml("你邀请" + inviteNumsHtml + "位好友加入堂吉诃德学院，获得金币 " + moneyNumsHtml + "枚"));
        } else {
            tvTip.setVisibility(View.GONE);
        }
        inviteDetialAdaptery = new InviteDetialAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        inviteDetialAdaptery.setNewData(listBeen);
        // Inflated with no parent and handed to the adapter as its empty view; its button listener
        // is set after inflation.
        erro_view = LayoutInflater.from(this).inflate(R.layout.empty_invite, null);
        inviteDetialAdaptery.setEmptyView(erro_view);
        tv_shape = erro_view.findViewById(R.id.tv_shape);
        tv_shape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The divider receives HORIZONTAL, a size of 1 and the white_smoke color;
        // RecycleViewDivider decides how these are drawn.
        recyclerview.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.white_smoke)));
        recyclerview.setAdapter(inviteDetialAdaptery);

    }

    /**
     * Reached through the view binding's back-icon listener, which calls it with no argument.
     */
    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        finish();
    }
}

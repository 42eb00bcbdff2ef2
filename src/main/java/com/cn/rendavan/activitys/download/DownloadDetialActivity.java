/*
 * Shows the downloaded episodes of one album, read from the local database and filtered by the
 * title name passed in the intent, and adds the album's update progress fetched from the server.
 * onCreate binds the views and registers with EventBus. initUi then reads the extras, attaches the
 * adapter, loads the list, wires the row listeners and starts the album request. onRestart reloads
 * the list so changes made in screens opened from here show up on return. Deleting a row and
 * toggling the sort order both change the shared list in place and then refresh the adapter.
 */
package com.cn.rendavan.activitys.download;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.ZhuanJiHomeBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.adapters.download.DownloaDetialAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.dialog.FmDeleteLikeDialog;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.fmdownlodfile.util.AriaDownloadUtils;
import com.cn.rendavan.fmdownlodfile.util.EventBusUtils;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专辑详情
 */

public class DownloadDetialActivity extends BaseActivity {


    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.title_backIcon)
    ImageView title_backIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_isovernum)
    TextView tvIsovernum;
    @BindView(R.id.tv_detial)
    TextView tvDetial;
    @BindView(R.id.tv_paixu)
    TextView tvPaixu;
    /**
     * Used to filter the database query, as the screen title, and passed on to the batch delete
     * screen.
     */
    String titleName;
    /**
     * Replaced as a whole by getDate. Delete and sort change this list in place and then only call
     * notifyDataSetChanged, so they rely on the adapter showing this same list object, as handed
     * over in getDate.
     */
    List<FileDownloadEntity> beenlist = new ArrayList<>();

    /**
     * Sent in the album request and passed to FmZhuanJiActivity as "id".
     */
    String albumid;

    DownloaDetialAdapter downloaDetialAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Loaded into ivLogo by GlideUtil at the end of initUi.
     */
    String image;



    @Override
    protected void onRestart() {
        super.onRestart();
        getDate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // Subscriber required for EventBus registration; no events are handled here.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String str) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_detial);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initUi();


    }


    /**
     * Queries the rows that match the two numeric arguments and titleName, hands the list to the
     * adapter and updates the count; for example, 5 rows give "已下载5集".
     */
    private void getDate() {

        beenlist = DataBaseUtil.loadDownloadDataWithState(2,1,titleName);
        downloaDetialAdapter.setNewData(beenlist);
        downloaDetialAdapter.notifyDataSetChanged();
        tvIsovernum.setText("已下载"+beenlist.size()+"集");
    }

    private void initUi() {

        titleName = getIntent().getStringExtra("titleName");
        albumid =getIntent().getStringExtra("albumid");
        image= getIntent().getStringExtra("image");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        downloaDetialAdapter = new DownloaDetialAdapter(this);
        recyclerview.setAdapter(downloaDetialAdapter);
        getDate();

        downloaDetialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                FileDownloadEntity entity= (FileDownloadEntity) baseQuickAdapter.getItem(position);
                switch (view.getId()) {

                    // Tapping the ll_detial child of a row asks for confirmation before deleting
                    // that download.
                    case R.id.ll_detial:

                        FmDeleteLikeDialog Dialog = new FmDeleteLikeDialog(DownloadDetialActivity.this, R.style.DialogTheme);

                        Dialog.show();
                        Dialog.setAPPChoosePayWayListener(new FmDeleteLikeDialog.APPChoosePayWayListener() {

                            @Override
                            public void sure() {
                                Dialog.dismiss();
                                AriaDownloadUtils.getUtils().deleteTaskByUrl(entity.getFileUrl());
                                DataBaseUtil.deleteFileDownloadEntity(entity.getFileId());
                                beenlist.remove(position);
                                downloaDetialAdapter.notifyDataSetChanged();
                                tvIsovernum.setText("已下载"+beenlist.size()+"集");
                                EventBusUtils.post("DOWNLOAD_MANAGER_SELECT_AUDIO");

                            }
                            @Override
                            public void quexiao() {
                                Dialog.dismiss();

                            }
                        });

                        break;
                }
            }
        });

        downloaDetialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                FileDownloadEntity entity= (FileDownloadEntity) baseQuickAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("key", entity.getFileName());
                bundle.putString("data", "");
                PassagewayHandler.jumpActivity(DownloadDetialActivity.this, FmMainActivity.class, bundle);
            }
        });

        getalbumdata2();
        tvTitle.setText(titleName);
        GlideUtil.showRectFit(image,ivLogo);

    }

    ZhuanJiHomeBean zhuanJiHomeBean;
    /**
     * Builds a JSON string by concatenation from the sign code, app key, token and album id,
     * encrypts it with AesEncryptionUtil, and sends it as the single form field
     * "encode_mcaesdata".
     */
    private void getalbumdata2() {
        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            data = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    ",\"key\":\"" + User.getAppKey(this) + "\"" +
                    ",\"token\":\"" + User.getToken(this) + "\"" +
                    ",\"albumid\":\"" +albumid+ "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY", "0123456789ABCDEF"));


        RetrofitClient.request(this, RetrofitClient.createApi().getalbumdata2(map), new IResponseListener<ZhuanJiHomeBean>() {
            @Override
            public void onSuccess(ZhuanJiHomeBean bean) {
                zhuanJiHomeBean=bean;
                // "10000" is the only code treated as success. With updateaudionum 12 and
                // scheduleplan 30, tvUpdate reads "已更新12 /30". Any other code shows the server's
                // msg as a toast.
                if (zhuanJiHomeBean.getCode().equals("10000")) {
                    tvUpdate.setText("已更新" + zhuanJiHomeBean.getData().getUpdateaudionum() + " /" + zhuanJiHomeBean.getData().getScheduleplan());
                    tvNew.setText("最新：" + zhuanJiHomeBean.getData().getNewaudiotitle());
                } else {
                    Toast.makeText(DownloadDetialActivity.this,zhuanJiHomeBean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        }, true);

    }

    @OnClick({R.id.title_backIcon, R.id.tv_more, R.id.tv_detial, R.id.tv_paixu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.tv_more:
                Bundle bundl2 = new Bundle();
                bundl2.putString("id", albumid);
                PassagewayHandler.jumpActivity(DownloadDetialActivity.this, FmZhuanJiActivity.class,bundl2);


                break;
            // On return from the batch delete screen, onRestart reloads the list.
            case R.id.tv_detial:


                Bundle bundle1 = new Bundle();
                bundle1.putString("titleName", titleName);
                PassagewayHandler.jumpActivity(this, DownloadBatchDeleteActivity.class, bundle1);


                break;
            case R.id.tv_paixu:
                // Any label other than "正序" counts as the reversed state. Each tap reverses the
                // list once, so two taps restore the order. The label toggles even when the list
                // is empty and reversal is skipped.
                if (tvPaixu.getText().toString().trim().equals("正序")) {
                    tvPaixu.setText("倒序");
                } else {
                    tvPaixu.setText("正序");
                }
                if (beenlist != null && beenlist.size() > 0) {
                    Collections.reverse(beenlist);
                    downloaDetialAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}

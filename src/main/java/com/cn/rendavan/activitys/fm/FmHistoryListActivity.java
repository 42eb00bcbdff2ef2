/*
 * Lists the user's play history and lets them reopen, delete or clear entries. getplayrecord loads
 * the list into FMHistoryListAdapter and shows an empty view when nothing comes back. Tapping an
 * item opens FmMainActivity when its resourcetype is "1" and FmVideoMainActivity otherwise, and
 * the list reloads when either screen returns with request code 200. The detail icon opens
 * DialogDetial, whose confirm calls delplayrecord for that album. The title tool button opens
 * DialogHistory, whose confirm calls removeplayrecord and reloads. Each request is AES-encrypted
 * JSON sent as encode_mcaesdata, and only code "10000" counts as success.
 */
package com.cn.rendavan.activitys.fm;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.cn.rendavan.Bean.FmHistoryListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FMHistoryListAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogDetial;
import com.cn.rendavan.dialog.DialogHistory;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;

import java.util.HashMap;
import java.util.Map;

public class FmHistoryListActivity extends BaseActivity {

    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    FMHistoryListAdapter fmHistoryListAdapter;
    /**
     * Both dialogs are kept in fields because the server callbacks dismiss them once a request
     * succeeds.
     */
    DialogHistory dialogHistory;
    DialogDetial dialogDetial;
    /**
     * Progress dialog, used only while a single record is being deleted.
     */
    private LoadDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_list);
        ButterKnife.bind(this);
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        fmHistoryListAdapter = new FMHistoryListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(fmHistoryListAdapter);
        fmHistoryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FmHistoryListBean.DataBean dataBean = (FmHistoryListBean.DataBean) adapter.getItem(position);
                if ("1".equals(dataBean.getResourcetype())) {
                    Intent intent = new Intent(FmHistoryListActivity.this, FmMainActivity.class);
                    // Only the first file's audiokey is passed, so fileinfo must hold at least one
                    // entry. The "data" extra is sent empty.
                    intent.putExtra("key", dataBean.getFileinfo().get(0).getAudiokey());
                    intent.putExtra("data", "");
                    startActivityForResult(intent, 200);
                } else {
                    // Any player still held statically by an earlier video screen is destroyed
                    // before a new video screen starts.
                    if (FmVideoMainActivity.videoView != null) {
                        FmVideoMainActivity.videoView.destroy();
                    }
                    Intent intent = new Intent(FmHistoryListActivity.this, FmVideoMainActivity.class);
                    intent.putExtra("key", dataBean.getFileinfo().get(0).getAudiokey());
                    intent.putExtra("data", "");
                    startActivityForResult(intent, 200);
                }
            }
        });
        fmHistoryListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FmHistoryListBean.DataBean dataBean = (FmHistoryListBean.DataBean) adapter.getItem(position);
                // Only the iv_detial child is acted on; other child clicks are ignored.
                if (view.getId() == R.id.iv_detial) {
                    dialogDetial = new DialogDetial(FmHistoryListActivity.this);
                    dialogDetial.setStyle(R.style.ActionSheetDialogStyle);
                    dialogDetial.setShoreListener(new DialogDetial.setShoreListener() {
                        @Override
                        public void setShoreActivity() {
                            // albumid identifies the record on the server, and position removes
                            // the matching row locally once the server confirms.
                            delplayrecord(dataBean.getAlbumid(), position);
                        }
                    });
                    dialogDetial.show();
                }
            }
        });
        getplayrecord();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both player screens use request code 200, so the history is refreshed after either one
        // closes.
        if (200 == requestCode) {
            getplayrecord();
        }
    }

    @OnClick({R.id.title_toolButton, R.id.title_backIcon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.title_toolButton:
                dialogHistory = new DialogHistory(this);
                dialogHistory.setStyle(R.style.ActionSheetDialogStyle);
                dialogHistory.setShoreListener(new DialogHistory.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        removeplayrecord();
                    }
                });
                dialogHistory.show();
                break;
        }
    }


    private void getplayrecord() {
        String data = null;
        try {
            data = "{" + "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> body = new HashMap<>();
        body.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(FmHistoryListActivity.this, RetrofitClient.createApi().getplayrecord(body), new IResponseListener<FmHistoryListBean>() {
            @Override
            public void onSuccess(FmHistoryListBean bean) {
                if (bean.getCode().equals("10000")) {
                    // Both branches replace the list. The empty branch also installs the no-data
                    // view, which the adapter shows while its list is empty.
                    if (bean.getData().size() > 0) {
                        fmHistoryListAdapter.setNewData(bean.getData());
                    } else {
                        fmHistoryListAdapter.setNewData(bean.getData());
                        fmHistoryListAdapter.setEmptyView(LayoutInflater.from(FmHistoryListActivity.this).inflate(R.layout.empty_no_data, null));
                    }
                } else {
                    Toast.makeText(FmHistoryListActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // On network failure the list keeps its current content and no message is shown.
            @Override
            public void onFail(OkHttpException e) {

            }
        }, true);
    }

    private void removeplayrecord() {
        String data = null;
        try {
            data = "{" + "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> body = new HashMap<>();
        body.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        // The body carries no album id, unlike delplayrecord, so this request covers the whole
        // history.
        RetrofitClient.request(FmHistoryListActivity.this, RetrofitClient.createApi().removeplayrecor(body), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                if (bean.getCode().equals("10000")) {
                    // Closes the confirmation dialog and reloads. The reload shows the empty view
                    // if the server now returns no records.
                    dialogHistory.dismiss();
                    getplayrecord();
                } else {
                    Toast.makeText(FmHistoryListActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        }, true);
    }


    private void delplayrecord(String albumid, int position) {
        // Shown before the request and dismissed in both callbacks, so it never stays on screen.
        mDialog.show();
        String data = null;
        try {
            data = "{" + "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"albumid\":\"" + albumid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> body = new HashMap<>();
        body.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(FmHistoryListActivity.this, RetrofitClient.createApi().delplayrecord(body), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                mDialog.dismiss();
                if (bean.getCode().equals("10000")) {
                    // BaseQuickAdapter.remove already notifies the removal of that row;
                    // notifyDataSetChanged then redraws every row.
                    fmHistoryListAdapter.remove(position);
                    fmHistoryListAdapter.notifyDataSetChanged();
                    // dialogDetial refers to the dialog opened for this row, because it is
                    // reassigned on each detail click.
                    dialogDetial.dismiss();

                } else {
                    Toast.makeText(FmHistoryListActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                mDialog.dismiss();
            }
        }, true);
    }
}

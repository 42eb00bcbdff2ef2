/*
 * Shows the signed-in user's course browsing history as a list and lets them open or delete
 * entries. onCreate binds the views, sets up the adapter with an empty-state view and item and
 * child click handlers, then loads the list through getbrowserecords. Each of the three requests
 * builds the same JSON of signcode, app key and token, adding an id for a single delete. It
 * AES-encrypts that JSON and sends it as the form value encode_mcaesdata. Only response code
 * "10000" counts as success; any other code is shown as a toast. Deleting one row removes it from
 * the adapter locally, while clearing everything reloads the whole list from the server.
 */
package com.cn.rendavan.activitys.video;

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
import com.cn.rendavan.Bean.VideoLookBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.VideoLookListAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogDetial;
import com.cn.rendavan.dialog.DialogHistory;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.vo.BaseMessExtend;

import java.util.HashMap;
import java.util.Map;

public class VideoLookListActivity extends BaseActivity {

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
    VideoLookListAdapter videoLookListAdapter;
    /**
     * Kept as fields because the delete callbacks dismiss them after success; each tap creates a
     * fresh dialog and replaces the previous reference.
     */
    DialogDetial dialogDetial;
    DialogHistory dialogHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_list);
        // Must follow setContentView so the bound ids already exist in the window.
        ButterKnife.bind(this);
        titleTitleText.setText("浏览记录");
        videoLookListAdapter = new VideoLookListAdapter(VideoLookListActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(VideoLookListActivity.this);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Inflated without a parent; the adapter shows it whenever its data list is empty,
        // including before the first response arrives.
        View emptyview = LayoutInflater.from(VideoLookListActivity.this).inflate(R.layout.empty_no_data, null);
        videoLookListAdapter.setEmptyView(emptyview);
        recyclerview.setAdapter(videoLookListAdapter);
        videoLookListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoLookBean.DataBean vb = (VideoLookBean.DataBean)  adapter.getItem(position);
                // Entries of type "zbjpkc" open JingPinKeChengActivity directly in portrait mode,
                // with the last character dropped from vid (e.g. "abc12x" becomes "abc12") and
                // title, course id and image passed as extras. Every other type opens
                // VideoPlayContentNoStartActivity with only the title and course id.
                if("zbjpkc".equals(vb.getKctype())){
                    Intent intent = JingPinKeChengActivity.newIntent(VideoLookListActivity.this, JingPinKeChengActivity.PlayMode.portrait,vb.getVid().substring(0, vb.getVid().length() - 1));
                    Bundle mBundle = new Bundle();
                    mBundle.putString("title", vb.getKcname());
                    mBundle.putString("courseId", vb.getKcid());
                    mBundle.putString("image",vb.getImage());
                    intent.putExtras(mBundle);
                    intent.putExtra("isVlmsOnline", false);
                    startActivity(intent);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title",vb.getKcname());
                    bundle.putString("courseId",vb.getKcid());
                    PassagewayHandler.jumpActivity(VideoLookListActivity.this,VideoPlayContentNoStartActivity.class,bundle);
                }
            }
        });

        videoLookListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog callback captures position and later uses it as the adapter index to
                // remove, so the row removed is the one at that index when the menu was opened.
                VideoLookBean.DataBean vb = (VideoLookBean.DataBean)  adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_detial:
                        dialogDetial = new DialogDetial(VideoLookListActivity.this);
                        dialogDetial.setStyle(R.style.ActionSheetDialogStyle);
                        dialogDetial.setShoreListener(new DialogDetial.setShoreListener() {
                            @Override
                            public void setShoreActivity() {
                                // Deletes by course id on the server; the row disappears only
                                // after a success response.
                                delmybc(vb.getKcid(),position);
                            }
                        });
                        dialogDetial.show();
                        break;
                    default:
                        break;
                }
            }
        });

        getbrowserecords();
    }

    @OnClick({R.id.title_backIcon, R.id.title_toolButton})
    public void onViewClicked(View view) {
        // The tool button opens a confirmation dialog, and its confirm action clears the whole
        // history.
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.title_toolButton:
                dialogHistory = new DialogHistory(VideoLookListActivity.this);
                dialogHistory.setStyle(R.style.ActionSheetDialogStyle);
                dialogHistory.setShoreListener(new DialogHistory.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        delmybcAll();
                    }
                });
                dialogHistory.show();
                break;
        }
    }


    /**
     * 浏览记录
     */
    private void getbrowserecords() {
        String jsonString = null;
        Map<String, String> map = new HashMap<>();
        try {
            // signcode(), the app key and the token are read at call time, so each request carries
            // the current login values.
            jsonString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(VideoLookListActivity.this) + "\",\"token\":\"" + User.getToken(VideoLookListActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON is AES-encrypted with a fixed key and a 16-character IV and sent as the
        // single form value encode_mcaesdata.
        String md5Mm = AesEncryptionUtil.encrypt(jsonString, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", md5Mm);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getbrowserecords(map), new IResponseListener<VideoLookBean>() {

            @Override
            public void onSuccess(VideoLookBean data) {
                if (data.getCode().equals("10000")) {
                    // setNewData replaces the whole list, so repeated loads, such as the reload
                    // after clearing all, do not append duplicates.
                    videoLookListAdapter.setNewData(data.getData());
                    videoLookListAdapter.notifyDataSetChanged();
                }else {
                    Toast.makeText(VideoLookListActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException exception) {

            }
        },true);
    }

    /**
     * Clears all history by calling the same delmybc endpoint as a single delete, but without an
     * id field. On success it closes the confirmation dialog and reloads the list instead of
     * editing the adapter.
     */
    private void delmybcAll() {
        String jsonString = null;
        Map<String, String> map = new HashMap<>();
        try {
            jsonString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(VideoLookListActivity.this) + "\",\"token\":\"" + User.getToken(VideoLookListActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String md5Mm = AesEncryptionUtil.encrypt(jsonString, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", md5Mm);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().delmybc(map), new IResponseListener<BaseMessExtend>() {

            @Override
            public void onSuccess(BaseMessExtend data) {
                if (data.getCode().equals("10000")) {
                    // dialogHistory is assigned in onViewClicked before this request can start, so
                    // it is set when the success arrives.
                    dialogHistory.dismiss();
                    getbrowserecords();
                }else {
                    Toast.makeText(VideoLookListActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException exception) {

            }
        },true);
    }

    /**
     * 删除浏览记录
     */
    private void delmybc(String kcid, int postion) {
        String jsonString = null;
        Map<String, String> map = new HashMap<>();
        try {
            // Same body as the list request plus id set to the course id; for example, kcid "123"
            // adds ,"id":"123" before the closing brace.
            jsonString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(VideoLookListActivity.this) + "\",\"token\":\"" + User.getToken(VideoLookListActivity.this) + "\"" +
                    ",\"id\":\""+kcid+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String md5Mm = AesEncryptionUtil.encrypt(jsonString, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", md5Mm);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().delmybc(map), new IResponseListener<BaseMessExtend>() {

            @Override
            public void onSuccess(BaseMessExtend data) {
                if (data.getCode().equals("10000")) {
                    // Removes only the local row at the captured position rather than reloading,
                    // so the deletion shows without another request.
                    videoLookListAdapter.remove(postion);
                    videoLookListAdapter.notifyDataSetChanged();
                    // The menu dialog closes only after the server confirms, so on a failure code
                    // it stays open while the toast is shown.
                    dialogDetial.dismiss();
                } else {
                    Toast.makeText(VideoLookListActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException exception) {

            }
        },true);
    }
}

/*
 * Lets the user edit a list of qualification certificate names and save the list to the server.
 * initUI reads the starting list and mode from the launching intent and picks which of two
 * horizontal tag lists shows it. onViewClicked adds typed names, leaves, or saves. On save, the
 * editable list is serialized to JSON and passed to one of two request methods, chosen by
 * isteacher. Each request method wraps its fields in an AES-encrypted JSON envelope and finishes
 * the activity when the server answers code "10000".
 */
package com.cn.rendavan.activitys.Ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.TagAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogDetialBook;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//资格证书
public class QualificationActivity extends BaseActivity {
    @BindView(R.id.tvNewBook)
    TextView tvNewBook;
    @BindView(R.id.tvOverBook)
    TextView tvOverBook;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.ivadd)
    ImageView ivadd;
    @BindView(R.id.rvTagOver)
    RecyclerView rvTagOver;
    @BindView(R.id.rvTag)
    RecyclerView rvTag;
    @BindView(R.id.etSrzs)
    EditText etSrzs;
    /**
     * Certificate names read from the "data" extra; initUI replaces this initial empty list, and
     * the chosen adapter receives it.
     */
    ArrayList<String> data = new ArrayList<>();
    TagAdapter tagAdapter;
    TagAdapter overTagAdapter;

    /**
     * Sent to the server as type or contenttype, depending on which request method runs.
     */
    String type;
    /**
     * Only the exact string "1" selects teacher mode; null or any other value selects the
     * personal-info mode.
     */
    String isteacher;
    /**
     * Sent as anchorid, and only by editanchorinfonew.
     */
    String teacherid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualification);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        data = getIntent().getStringArrayListExtra("data");
        type = getIntent().getStringExtra("type");
        isteacher = getIntent().getStringExtra("isteacher");
        teacherid = getIntent().getStringExtra("teacherid");
        titleTitleText.setText("资格证书");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTag.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTagOver.setLayoutManager(linearLayoutManager1);

        overTagAdapter = new TagAdapter(this);
        tagAdapter = new TagAdapter(this);
        rvTag.setAdapter(tagAdapter);
        rvTagOver.setAdapter(overTagAdapter);
        // Teacher mode shows the extra headings and second list and puts the incoming names there,
        // leaving the editable list empty. The other mode hides them and preloads the editable
        // list.
        if ("1".equals(isteacher)) {
            tvNewBook.setVisibility(View.VISIBLE);
            tvOverBook.setVisibility(View.VISIBLE);
            rvTagOver.setVisibility(View.VISIBLE);
            overTagAdapter.setNewData(data);
        } else {
            tvNewBook.setVisibility(View.GONE);
            tvOverBook.setVisibility(View.GONE);
            rvTagOver.setVisibility(View.GONE);
            tagAdapter.setNewData(data);

        }
        // A tap on an entry in the editable list removes it at once, with no confirmation.
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tagAdapter.remove(position);
                tagAdapter.notifyDataSetChanged();
            }
        });
        // Existing certificates ask first: removal runs only from the dialog's callback, using the
        // position captured at the time of the tap.
        overTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                DialogDetialBook sampleDialog = new DialogDetialBook(QualificationActivity.this);
                sampleDialog.setStyle(R.style.ActionSheetDialogStyle);
                sampleDialog.setShoreListener(new DialogDetialBook.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        overTagAdapter.remove(position);
                        overTagAdapter.notifyDataSetChanged();
                    }
                });
                sampleDialog.show();
            }
        });

    }

    /**
     * Scratch list and its JSON text for a save; both are rebuilt on every save.
     */
    List<String> list = new ArrayList<>();
    String tagNameSting = "";

    @OnClick({R.id.ivadd, R.id.title_backIcon, R.id.title_toolButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivadd:
                // Emptiness is checked on the raw text, but the duplicate check and the add use
                // trimmed text. For example, " A1 " when "A1" is already listed shows the
                // duplicate toast. The field is cleared in both cases.
                if (!etSrzs.getText().toString().isEmpty()) {
                    if (tagAdapter.getData().contains(etSrzs.getText().toString().trim())) {
                        ToastUtil.show(this, "请勿输入重复证书");
                    } else {
                        tagAdapter.addData(etSrzs.getText().toString().trim());
                    }
                    etSrzs.setText("");
                } else {
                    ToastUtil.show(this, "请输入内容");
                }

                break;
            case R.id.title_backIcon:
                // Result code 2000 marks a plain return without saving, as the back key does.
                setResult(2000);
                finish();
                break;
            case R.id.title_toolButton:
                // Cleared first so a second save does not append to the first one's names.
                list.clear();
                // Only the editable list is sent; in teacher mode, entries in the second list are
                // not included. An empty list shows a toast and sends no request.
                if (tagAdapter.getData().size() > 0) {
                    for (String string : tagAdapter.getData()) {
                        list.add(string);
                    }
                    // Gson turns the names into JSON array text, e.g. ["A","B"].
                    tagNameSting = new Gson().toJson(list);
                    if ("1".equals(isteacher)) {
                        editanchorinfonew(type, tagNameSting);
                    } else {
                        editMyInfo(type, tagNameSting);
                    }
                } else {
                    ToastUtil.show(this, "请输入证书");
                }
                break;
        }
    }

    /**
     * 主播修改自己得信息
     */
    public void editMyInfo(String type, String data) {
        // Builds a JSON envelope of signcode, app key, type, the list as a raw array, and token.
        // It encrypts the envelope and sends it as the single encode_mcaesdata parameter. On code
        // "10000" it returns 102 with the launching intent and finishes; otherwise it shows the
        // server message.
        Map<String, String> params = new HashMap<>();
        String json = null;
        String encryptData = "";
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" +
                    User.getAppKey(this) + "\",\"type\":\"" + type + "\",\"data\":" + data + ",\"token\":\"" +
                    User.getToken(this) + "\"}";
        } catch (Exception e) {
            // If building the string throws, the trace is printed and json stays null when passed
            // to encryption.
            e.printStackTrace();
        }
        encryptData = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encryptData);

        RetrofitClient.request(this, RetrofitClient.createApi().editMyInfo(params), new IResponseListener<BaseMessExtend>() {

            @Override
            public void onSuccess(BaseMessExtend data) {
                if ("10000".equals(data.getCode())) {
                    setResult(102, getIntent());
                    finish();
                } else {
                    ToastUtil.show(QualificationActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // Transport failures show the error text centered; the activity stays open.
                ToastUtil.showCenterShort(QualificationActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * 认证主播修改信息
     */
    public void editanchorinfonew(String type, String data) {
        // Same envelope as editMyInfo, but type goes under contenttype, teacherid goes under
        // anchorid, and the list text is placed between quotation marks rather than inserted as a
        // raw array.
        Map<String, String> params = new HashMap<>();
        String json = null;
        String encryptData = "";
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" +
                    User.getAppKey(this) + "\",\"contenttype\":\"" + type + "\",\"anchorid\":\"" + teacherid + "\",\"content \":"
                    + "\"" + data + "\"" + ",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        encryptData = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encryptData);

        RetrofitClient.request(this, RetrofitClient.createApi().editanchorinfonew(params), new IResponseListener<BaseMessExtend>() {

            @Override
            public void onSuccess(BaseMessExtend data) {
                if ("10000".equals(data.getCode())) {
                    // Success finishes without setting a result here, unlike editMyInfo's 102.
                    finish();
                } else {
                    ToastUtil.show(QualificationActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(QualificationActivity.this, e.getEmsg());
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On the back key's down event, result 2000 is set before default handling closes the
        // activity, matching the back icon. All other keys pass through unchanged.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(2000);
            return super.dispatchKeyEvent(event);
        }

        return super.dispatchKeyEvent(event);
    }
}

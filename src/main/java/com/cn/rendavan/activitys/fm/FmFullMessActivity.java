/*
 * Collects a teacher profile (name, signature, intro, external link, avatar, region, field and up
 * to three proof images) and posts it as an AES-encrypted JSON payload. onCreate starts
 * getlastdata, which fetches the saved step-3 record, prefills the form and then calls getTypedata
 * to load the field tree that the field picker reads through mObjct and mLingYuVo. Tapping an
 * image sets uplodstatus before the camera or gallery opens, so onActivityResult knows which slot
 * the photo belongs to. Slot 0 only stores the avatar path in the static portrait, while slots 1
 * to 3 upload at once through uplodimageindex. Submitting checks the form and sends everything
 * through uploddata.
 */
package com.cn.rendavan.activitys.fm;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.camera.CropHandler;
import com.cn.rendavan.camera.CropParams;
import com.cn.rendavan.camera.PhotoCropUtil;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.SelectDialog;
import com.cn.rendavan.download.ImgDonwload;
import com.cn.rendavan.fmview.ChangeAddressPopwindow;
import com.cn.rendavan.fmview.ChangeLingYuPopwindow;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.http.HttpUtilsBox;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.FmFullVo;
import com.cn.rendavan.vo.fmvo.FmLingYuVo;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each field annotated with ViewInject stays null until ViewUtils.inject runs in onCreate, so no
 * listener or callback may touch these views before that call.
 */
public class FmFullMessActivity extends BaseActivity {
    /**
     * The File built by the most recent setimage call. Every call overwrites it, including the one
     * made only for the log line in onPhotoCropped.
     */
    File imageFile;
    /**
     * Local file path of the chosen avatar. An empty value means no avatar, and submit refuses to
     * proceed in that case. Because the field is static it is shared by every instance and keeps
     * its value after this screen finishes.
     */
    public static String portrait = "";
    @ViewInject(R.id.title_backIcon)
    private ImageView mBack;
    @ViewInject(R.id.title_titleText)
    private TextView title_titleText;
    @ViewInject(R.id.namelayout)
    private LinearLayout namelayout;
    @ViewInject(R.id.qianminglayout)
    private RelativeLayout qianminglayout;
    @ViewInject(R.id.jianjie)
    private RelativeLayout jianjie;
    @ViewInject(R.id.nameedite)
    private EditText mNameEdite;
    @ViewInject(R.id.nameindex)
    private TextView mNameIndex;
    @ViewInject(R.id.qiangmingedite)
    private EditText mQianMingEdite;
    @ViewInject(R.id.qianmingindex)
    private TextView mQianMingIndex;
    @ViewInject(R.id.jianjieedite)
    private EditText mJianjieEdite;
    @ViewInject(R.id.jianjieindex)
    private TextView mJianJieIndex;
    @ViewInject(R.id.wailian)
    private EditText mWaiLianEdite;
    @ViewInject(R.id.choosetouxiang)
    private ImageView mChooseLogo;
    @ViewInject(R.id.indexoneimage)
    private ImageView indexoneimage;
    @ViewInject(R.id.indextowimage)
    private ImageView indextowimage;
    @ViewInject(R.id.indexthreeimage)
    private ImageView indexthreeimage;
    @ViewInject(R.id.chongpai)
    private TextView chongpai;
    @ViewInject(R.id.hangyefenlei)
    private TextView hangyefenlei;
    @ViewInject(R.id.mingxi)
    private TextView mingxi;
    @ViewInject(R.id.shengji)
    private TextView mSheng;
    @ViewInject(R.id.shiji)
    private TextView mShi;
    @ViewInject(R.id.up)
    private TextView mUp;
    @ViewInject(R.id.nexttijiao)
    private TextView mNextBtn;
    @ViewInject(R.id.chooselang)
    private LinearLayout mChooseLangeData;
    @ViewInject(R.id.shijiechaxun)
    private LinearLayout mChooseData;
    @ViewInject(R.id.shilayout)
    private LinearLayout mChooseDatashi;
    @ViewInject(R.id.playout)
    private LinearLayout mPlayout;
    @ViewInject(R.id.tvText)
    private TextView tvText;
    /**
     * Written by the field picker, but the begoodat value in the submitted payload is taken from
     * leveltwoid, not from this field.
     */
    private String begoodat = "";
    /**
     * Province and city sent on submit and used as the address picker's starting selection. They
     * are replaced by a picker choice or by the saved record.
     */
    private String sheng = "广东";
    private String shi = "广州";

    /**
     * Names of the selected category, subcategory and detail, passed to the field picker as its
     * initial selection. getTypedata fills them once the tree loads.
     */
    private String categoryName = "";
    private String subcategoryName = "";
    private String detailName = "";

    /**
     * Spinner shown for the length of each multipart upload. Both the failure and success
     * callbacks dismiss it.
     */
    private LoadDialog mDialog;

    /**
     * Image slot that the next photo result goes to: 0 is the avatar, 1 to 3 are proof images. It
     * stays -1 until a slot is tapped, and a result that arrives while it is -1 matches no case
     * and is dropped.
     */
    private int uplodstatus = -1;
    FmFullVo mLastdata;
    /**
     * Field tree from the server. It is null until getTypedata succeeds, and the field picker's
     * listener walks it, so it must be loaded before a choice is confirmed.
     */
    FmLingYuVo mLingYuVo;

    /**
     * Category and subcategory ids sent on submit. They are set from the saved record's match,
     * from the first tree entries by default, or from the field picker.
     */
    private String leveloneid = "";
    private String leveltwoid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens, even though the form starts with
        // editable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setContentView(R.layout.activity_fm_fullmess);
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        // Must run before any view field is used: the title is set just after it, and the async
        // callbacks started by getlastdata write to these views.
        ViewUtils.inject(this);
        title_titleText.setText("信息填写");
        // Starts the async load chain. getTypedata is only reached from inside this request's
        // success callback, after a response with code 10000.
        getlastdata(); //获取最后一次填写的数据
        initOnclick();
        // Runs after the listeners are attached. The user can therefore press buttons before the
        // saved data or the field tree has arrived.
        initPhotoError();
    }

    private void initPhotoError() {
        //重置 VmPolicy，允许传出 file:// 形式的 Uri
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * Wires every click and text listener. Nothing here waits for the network, so each handler
     * reads whatever state the async loads have set so far.
     */
    private void initOnclick() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon and the up button both close the screen without saving anything.
                finish();
            }
        });
        mUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mChooseData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap and seeded with the current sheng and shi, so
                // it opens at the last selection. The area argument is passed as empty and the
                // chosen area is ignored.
                final ChangeAddressPopwindow mChangeBirthDialog = new ChangeAddressPopwindow(FmFullMessActivity.this, sheng, shi);
                mChangeBirthDialog.setAddress(sheng, shi, "");
                mChangeBirthDialog.showAtLocation(mPlayout, Gravity.BOTTOM, 0, 0);
                mChangeBirthDialog.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {
                    @Override
                    public void onClick(String province, String city, String area) {
                        LogUtil.e("dskaljdlksjadlksjalkdjslkad", ">>>>>>" + province + ">>>" + city + ">>>" + area);
                        // The picker's choice replaces both the values later sent on submit and
                        // the visible labels. The city label is what submit compares against the
                        // placeholder.
                        sheng = province;
                        shi = city;
                        mSheng.setText(province);
                        mShi.setText(city);
                    }
                });
            }
        });
        // The city row opens the same province and city picker as the province row, and a choice
        // updates both values together.
        mChooseDatashi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ChangeAddressPopwindow mChangeBirthDialog = new ChangeAddressPopwindow(FmFullMessActivity.this, sheng, shi);
                mChangeBirthDialog.setAddress(sheng, shi, "");
                mChangeBirthDialog.showAtLocation(mPlayout, Gravity.BOTTOM, 0, 0);
                mChangeBirthDialog.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {

                    @Override
                    public void onClick(String province, String city, String area) {
                        sheng = province;
                        shi = city;
                        mSheng.setText(province);
                        mShi.setText(city);
                    }
                });
            }
        });
        mChooseLangeData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mObjct is the JSON tree built by getTypedata and is null until that request
                // succeeds. The three names make the popup open at the current selection.
                final ChangeLingYuPopwindow mChangeBirthDialog = new ChangeLingYuPopwindow(FmFullMessActivity.this, mObjct, categoryName, subcategoryName, detailName);
                mChangeBirthDialog.setAddress(categoryName, subcategoryName, detailName);
                mChangeBirthDialog.showAtLocation(mPlayout, Gravity.BOTTOM, 0, 0);
                mChangeBirthDialog.setAddresskListener(new ChangeLingYuPopwindow.OnAddressCListener() {
                    @Override
                    public void onClick(String category, String subcategory, String detail, String code) {
                        // Maps the chosen names back to ids by matching names in mLingYuVo. For
                        // example, picking category A and subcategory B finds the category named
                        // A, then its child named B, and takes leveloneid from A and leveltwoid
                        // from B. If no names match, the ids keep their earlier values. If names
                        // repeat, the last match wins.
                        for (int i = 0; i < mLingYuVo.getData().size(); i++) {
                            if (mLingYuVo.getData().get(i).getName().equals(category)) {
                                for (int s = 0; s < mLingYuVo.getData().get(i).getChildren().size(); s++) {
                                    if (mLingYuVo.getData().get(i).getChildren().get(s).getName().equals(subcategory)) {
                                        begoodat = mLingYuVo.getData().get(i).getChildren().get(s).getId();
                                        leveltwoid = mLingYuVo.getData().get(i).getChildren().get(s).getId();
                                        leveloneid = mLingYuVo.getData().get(i).getId();
                                    }
                                }
                            }
                        }
                        // The labels change even when no ids matched. The detail name is not
                        // shown, and the code argument is not used.
                        hangyefenlei.setText(category);
                        mingxi.setText(subcategory);
                        // Overwrites the id stored a few lines above, so begoodat ends up holding
                        // the detail name.
                        begoodat = detail;
                    }
                });
            }
        });


        //匹配名字
        mNameEdite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 20. The row background switches to the red
                // drawable when the field is empty, marking it as required. This watcher only
                // displays the count and does not shorten the text.
                mNameIndex.setText(s.length() + "/20");
                if (s.length() > 0) {
                    namelayout.setBackground(getResources().getDrawable(R.drawable.fmwanshanmess));
                } else {
                    namelayout.setBackground(getResources().getDrawable(R.drawable.fmwanshanmessred));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //匹配签名
        mQianMingEdite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same counter and red-when-empty marking as the name field, applied to the
                // signature row.
                mQianMingIndex.setText(s.length() + "/20");
                if (s.length() > 0) {
                    qianminglayout.setBackground(getResources().getDrawable(R.drawable.fmwanshanmess));
                } else {
                    qianminglayout.setBackground(getResources().getDrawable(R.drawable.fmwanshanmessred));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //匹配外联链接
        mWaiLianEdite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Edits to the link field re-colour the intro row using the intro's length, not
                // the link's own length.
                if (mJianjieEdite.getText().length() > 0) {
                    jianjie.setBackground(getResources().getDrawable(R.drawable.fmwanshanmess));
                } else {
                    jianjie.setBackground(getResources().getDrawable(R.drawable.fmwanshanmessred));
                }
                // The link field's counter goes to tvText and is measured against 300.
                tvText.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //匹配简介
        mJianjieEdite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The intro row turns red only while the intro is empty, and its counter is
                // measured against 100.
                if (s.length() > 0) {
                    jianjie.setBackground(getResources().getDrawable(R.drawable.fmwanshanmess));
                } else {
                    jianjie.setBackground(getResources().getDrawable(R.drawable.fmwanshanmessred));
                }
                mJianJieIndex.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //上传头像
        mChooseLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slot must be set before the chooser opens, because onActivityResult reads
                // uplodstatus to decide where the photo goes.
                uplodstatus = 0;
                showMenuDialog();
            }
        });
        //重拍头像
        chongpai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retake targets the avatar slot as well, so the new photo replaces portrait and
                // the avatar thumbnail.
                uplodstatus = 0;
                showMenuDialog();
            }
        });
        //第1张
        indexoneimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slots 1 to 3 are proof images. Each one uploads as soon as its photo comes back,
                // without waiting for submit.
                uplodstatus = 1;
                showMenuDialog();
            }
        });
        //第2张
        indextowimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uplodstatus = 2;
                showMenuDialog();
            }
        });
        //第3张图
        indexthreeimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uplodstatus = 3;
                showMenuDialog();
            }
        });

        //保存数据
        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and only the first failure is reported. The field and city
                // checks treat a label still showing the placeholder text 请选择 as not chosen.
                // getTypedata normally replaces the field label when it loads, and the address
                // picker or saved data replaces the city label.
                if (mNameEdite.getText().toString().isEmpty()) {
                    Toast.makeText(FmFullMessActivity.this, "老师名称不能为空", Toast.LENGTH_SHORT).show();
                } else if (mQianMingEdite.getText().toString().isEmpty()) {
                    Toast.makeText(FmFullMessActivity.this, "老师签名不能为空", Toast.LENGTH_SHORT).show();
                } else if (mJianjieEdite.getText().toString().isEmpty()) {
                    Toast.makeText(FmFullMessActivity.this, "老师简介不能为空", Toast.LENGTH_SHORT).show();
                } else if (portrait.isEmpty()) {
                    Toast.makeText(FmFullMessActivity.this, "请选择老师头像", Toast.LENGTH_SHORT).show();
                } else if (hangyefenlei.getText().toString().equals("请选择")) {
                    Toast.makeText(FmFullMessActivity.this, "请选择领域", Toast.LENGTH_SHORT).show();
                } else if (mSheng.getText().toString().equals("请选择")) {
                    Toast.makeText(FmFullMessActivity.this, "请选择所在城市", Toast.LENGTH_SHORT).show();
                } else {
                    // The avatar is sent as a File built from the stored path, so portrait must
                    // point to a local file at this point.
                    uploddata(setimage(portrait));
                }
            }
        });

    }

    /**
     * 显示菜单选择框
     *
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // The dialog is shown only while the activity is not finishing, since showing a window for
        // a closing activity fails. It is returned either way.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * 自定义菜单框
     */
    private void showMenuDialog() {
        // List order fixes the positions the listener checks: 0 opens the camera, 1 opens the
        // gallery.
        List<String> names = new ArrayList<String>();
        names.add("拍照");
        names.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Runtime permission prompts exist only from API 23. Older versions grant
                        // the permissions at install, so they go straight to the camera.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Acp.getInstance(FmFullMessActivity.this).request(new AcpOptions.Builder()
                                            .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                            .build(),
                                    new AcpListener() {
                                        @Override
                                        public void onGranted() {
                                            // Passing false turns off cropping, so the result
                                            // comes back uncropped.
                                            takePhoto(false);
                                            //有权限
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions) {
                                            // On denial nothing opens and uplodstatus keeps its
                                            // value for the next attempt.
                                            ToastUtil.show(FmFullMessActivity.this, "拒绝权限会 导致部分功能无法使用!");
                                        }
                                    });
                        } else {
                            takePhoto(false);
                        }

                        break;
                    case 1:
                        // The gallery path asks only for storage permissions, because no camera is
                        // involved.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Acp.getInstance(FmFullMessActivity.this).request(new AcpOptions.Builder()
                                            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                            .build(),
                                    new AcpListener() {
                                        @Override
                                        public void onGranted() {
                                            //有权限
                                            galleryPhoto(false);
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions) {
                                            ToastUtil.show(FmFullMessActivity.this, "拒绝权限会 导致部分功能无法使用!");
                                        }
                                    });
                        } else {
                            galleryPhoto(false);
                        }
                        break;
                }
            }
        }, names);


    }

    //提交数据
    private void uploddata(File image) {
        // The payload is built by joining strings. Only the four free-text fields pass through
        // JSONObject.quote, which escapes them and adds the surrounding quotes, so He said "hi"
        // becomes "He said \"hi\"". The other values are placed between literal quotes as they
        // are. If building the string throws, mcaesdata stays null when it is encrypted.
        mDialog.show();
        RequestParams params = HttpUtilsBox.getRequestParams(this);
        String mcaesdata = null;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"anchorname\":" + JSONObject.quote(mNameEdite.getText().toString().trim()) + ",\"anchorsign\":" + JSONObject.quote(mQianMingEdite.getText().toString().trim()) + ",\"anthordesc\":" + JSONObject.quote(mJianjieEdite.getText().toString().trim()) + ",\"begoodat\":\"" + leveltwoid + "\",\"province\":\"" + sheng + "\",\"leveloneid\":\"" + leveloneid + "\",\"leveltwoid\":\"" + leveltwoid + "\",\"city\":\"" + shi + "\",\"institutiondata\":" + JSONObject.quote(mWaiLianEdite.getText().toString().trim()) + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The JSON travels encrypted in one form field, and the avatar travels as a multipart file
        // part named portrait.
        params.addBodyParameter("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        params.addBodyParameter("portrait", image);


        HttpUtilsBox.getHttpUtil().send(HttpRequest.HttpMethod.POST, UrlHandle.uplodzhubodata(this), params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                mDialog.dismiss();
                MessageHandler.showFailure(FmFullMessActivity.this);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                mDialog.dismiss();
                String content = responseInfo.result;
                BaseMessExtend mEextend = new Gson().fromJson(content, BaseMessExtend.class);
                // Only the code "10000" counts as success. It opens FmFullMessExtendActivity and
                // finishes this screen. Any other code shows the server's message and keeps the
                // form as it was.
                if (mEextend.getCode().equals("10000")) {
                    Toast.makeText(FmFullMessActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    PassagewayHandler.jumpActivity(FmFullMessActivity.this, FmFullMessExtendActivity.class);
                    finish();
                } else {
                    Toast.makeText(FmFullMessActivity.this, mEextend.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

        });

    }

    //上传自立证明
    private void uplodimageindex(String index, File imager) {
        // Sends one proof image. The index "1" to "3" tells the server which slot it fills, and
        // the image itself goes in the zilizhengming part.
        mDialog.show();
        RequestParams params = HttpUtilsBox.getRequestParams(this);
        String mcaesdata = null;
        try {
            // Unlike the profile payload, this one carries only the identity fields and the slot
            // index.
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"index\":\"" + index + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.addBodyParameter("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        params.addBodyParameter("zilizhengming", imager);

        if (portrait.length() > 0) {
            params.addBodyParameter("zilizhengming", imager);
        }

        HttpUtilsBox.getHttpUtil().send(HttpRequest.HttpMethod.POST, UrlHandle.Uplodziliimage(this), params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                mDialog.dismiss();
                MessageHandler.showFailure(FmFullMessActivity.this);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                mDialog.dismiss();
                String content = responseInfo.result;
                BaseMessExtend mEextend = new Gson().fromJson(content, BaseMessExtend.class);
                // The thumbnail was already shown before the upload started, so success only shows
                // a toast. A failure leaves the new thumbnail visible.
                if (mEextend.getCode().equals("10000")) {
                    Toast.makeText(FmFullMessActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(FmFullMessActivity.this, mEextend.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shared between launching the camera or gallery and handling the result. It is replaced on
     * each launch, and getCropParams hands it back to PhotoCropUtil.
     */
    private CropParams mCropParams;

    /**
     * 拍照获取图片
     *
     * @param circleCrop 是否裁剪
     */
    private void takePhoto(boolean circleCrop) {
        // 拍照获取图片
        mCropParams = new CropParams(this);
        // Camera photos are compressed and gallery picks are not. Both callers pass false for
        // cropping.
        mCropParams.enable = circleCrop;
        mCropParams.compress = true;
        mCropParams.refreshUri();
        // Request code 128 marks a camera result and 129 a gallery result. onActivityResult routes
        // both, plus 127, to the same handler.
        startActivityForResult(PhotoCropUtil.buildCameraIntent(mCropParams), 128);
    }

    /**
     * 从相册选择图片
     *
     * @param circleCrop 是否裁剪
     */
    private void galleryPhoto(boolean circleCrop) {
        // 从相册中选择
        mCropParams = new CropParams(this);
        mCropParams.enable = circleCrop;

        mCropParams.compress = false;
        mCropParams.refreshUri();
        startActivityForResult(PhotoCropUtil.buildGalleryIntent(mCropParams), 129);
    }


    /**
     * 根据路径生成文件并读取其内容
     *
     * @param currentFilePath 文件路径
     * @return 对应的文件
     */
    public File setimage(String currentFilePath) {
        // Wraps the path in a File, stores it in imageFile and reads its whole length into a local
        // buffer. An IOException is only printed. Because imageFile was assigned before the read,
        // the File is still returned.
        try {
            imageFile = new File(currentFilePath);
            byte[] buffer = new byte[(int) imageFile.length()];
            FileInputStream in = new FileInputStream(imageFile);
            in.read(buffer);
            in.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return imageFile;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        Log.e("onActivityResult:", resultCode + "requestCode:" + requestCode);
        // Only codes 127 to 129 are handled. Any other request code is ignored.
        switch (requestCode) {
            case 127:
            case 128:
            case 129:
                // PhotoCropUtil reads the result together with mCropParams and calls back into
                // this handler with the final image Uri or with a cancel or failure.
                PhotoCropUtil.handleResult(new CropHandler() {

                    @Override
                    public void onPhotoCropped(Uri uri) {
                        String uds = uri.toString();

                        Log.e("onActivityResult:", portrait + "File:" + setimage(portrait) + uplodstatus);

                        switch (uplodstatus) {
                            case 0://头像
                                // The avatar is not uploaded here. Only its path is kept until
                                // submit, while the thumbnail shows the new image.
                                portrait = Uri.parse(uds).getPath();
                                GlideUtil.showRectCrop(uds, mChooseLogo, R.mipmap.ic_launcher);
                                break;
                            case 1://第1张
                                GlideUtil.showRectCrop(uds, indexoneimage, R.mipmap.ic_launcher);
                                // A proof image is displayed and uploaded in the same step, using
                                // the slot number as a string.
                                uplodimageindex("1", setimage(Uri.parse(uds).getPath()));
                                break;
                            case 2://第2张
                                GlideUtil.showRectCrop(uds, indextowimage, R.mipmap.ic_launcher);
                                uplodimageindex("2", setimage(Uri.parse(uds).getPath()));
                                break;
                            case 3://第3张图
                                GlideUtil.showRectCrop(uds, indexthreeimage, R.mipmap.ic_launcher);
                                uplodimageindex("3", setimage(Uri.parse(uds).getPath()));
                                break;
                        }
                    }

                    @Override
                    public void onCompressed(Uri uri) {

                        // Routes the compressed result exactly as onPhotoCropped does, using the
                        // Uri's path as the file to keep or upload.
                        String uds = uri.toString();
                        String path = Uri.parse(uds).getPath();
                        Log.e("裁剪时走的portrait:", path);
                        switch (uplodstatus) {
                            case 0://头像
                                portrait = path;
                                GlideUtil.showRectCrop(uds, mChooseLogo, R.mipmap.ic_launcher);
                                break;
                            case 1://第1张
                                GlideUtil.showRectCrop(uds, indexoneimage, R.mipmap.ic_launcher);
                                uplodimageindex("1", setimage(path));
                                break;
                            case 2://第2张
                                GlideUtil.showRectCrop(uds, indextowimage, R.mipmap.ic_launcher);
                                uplodimageindex("2", setimage(path));
                                break;
                            case 3://第3张图
                                GlideUtil.showRectCrop(uds, indexthreeimage, R.mipmap.ic_launcher);
                                uplodimageindex("3", setimage(path));
                                break;
                        }
                    }


                    @Override
                    public void onCancel() {
                        Log.w("拍照取消", "拍照取消");
                    }

                    @Override
                    public void onFailed(String message) {
                        Log.w("拍照失败", "拍照失败");
                    }

                    @Override
                    public void handleIntent(Intent intent, int requestCode) {
                        // Lets the helper start a follow-up activity with its own request code.
                        // That activity's result comes back through this method.
                        startActivityForResult(intent, requestCode);
                    }

                    @Override
                    public CropParams getCropParams() {
                        // Returns the params from the last takePhoto or galleryPhoto call, so the
                        // result is read with the same settings it was launched with.
                        return mCropParams;
                    }

                }, requestCode, resultCode, data);
                break;

            default:
                break;
        }
    }

    /**
     * Field tree in the shape ChangeLingYuPopwindow reads:
     * {"citylist":[{"p":category,"c":[{"n":subcategory,"a":[{"s":detail}]}]}]}. It is null until
     * getTypedata succeeds.
     */
    JSONObject mObjct;

    /**
     * id is the saved subcategory id, or "-1" when nothing was saved. It decides whether the
     * labels show the saved choice or default to the first entries.
     */
    private void getTypedata(String id) {
        Map<String, String> value = new HashMap<>();
        String mcaesdata = null;
        try {

            // The field tree request carries only the sign code, with no user key or token.
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }

        value.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getbegoodat(value), new IResponseListener<FmLingYuVo>() {
            @Override
            public void onSuccess(FmLingYuVo result) {
                mLingYuVo = result;
                mObjct = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                // Converts mLingYuVo into the nested p, c, n, a and s layout. If a JSONException
                // hits one category, that category's partly filled object is still appended.
                for (FmLingYuVo.DataBean one : mLingYuVo.getData()) {
                    JSONObject FatherJosn = new JSONObject();//大
                    try {
                        FatherJosn.put("p", one.getName());
                        JSONArray FatherArray = new JSONArray();
                        for (FmLingYuVo.DataBean.ChealBeanOne son : one.getChildren()) {
                            JSONObject ChildJosn = new JSONObject();//小
                            ChildJosn.put("n", son.getName());
                            JSONArray sonArry = new JSONArray();//得到详细领域
                            for (FmLingYuVo.DataBean.ChealBeanOne.InnerBean mInner : son.getInnerChildren()) {
                                JSONObject InnerJosn = new JSONObject();//小
                                InnerJosn.put("s", mInner.getName());
                                sonArry.put(InnerJosn);
                            }
                            ChildJosn.put("a", sonArry);
                            FatherArray.put(ChildJosn);
                        }
                        FatherJosn.put("c", FatherArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(FatherJosn);

                }
                try {
                    mObjct.put("citylist", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //获取用户选择的list值
                if (!id.equals("-1") && !id.isEmpty()) {//代表是选中状态
                    for (FmLingYuVo.DataBean one : mLingYuVo.getData()) {
                        for (FmLingYuVo.DataBean.ChealBeanOne son : one.getChildren()) {
                            if (son.getId().equals(id)) {
                                leveltwoid = son.getId();
                                leveloneid = one.getId();
                                categoryName = one.getName();
                                subcategoryName = son.getName();
                                hangyefenlei.setText(categoryName);
                                mingxi.setText(subcategoryName);

                            }
                        }
                    }
                } else {//详细领域外边假的展示值   其他字段 0 的
                    // With no saved choice, the first category, subcategory and detail become the
                    // picker's start and the ids sent on submit. This needs at least one entry at
                    // each of the three levels, or the get(0) calls throw.
                    categoryName = mLingYuVo.getData().get(0).getName();
                    subcategoryName = mLingYuVo.getData().get(0).getChildren().get(0).getName();
                    detailName = mLingYuVo.getData().get(0).getChildren().get(0).getInnerChildren().get(0).getName();

                    leveloneid = mLingYuVo.getData().get(0).getId();
                    leveltwoid = mLingYuVo.getData().get(0).getChildren().get(0).getId();
                    hangyefenlei.setText(categoryName);
                    mingxi.setText(subcategoryName);
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // A failed load leaves mLingYuVo and mObjct null, so the field picker has no tree
                // to show.
                ToastUtil.showCenterShort(FmFullMessActivity.this, failuer.getEmsg());
            }
        }, true);

    }

    /**
     * 获取最后数据
     */
    private void getlastdata() {
        // Asks the server for the saved record of step "3". A response code other than "10000"
        // prefills nothing and never calls getTypedata.
        Map<String, String> value = new HashMap<>();

        String mcaesdata = null;
        try {

            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"step\":\"3\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }

        value.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().onIndexData(value), new IResponseListener<FmFullVo>() {
            @Override
            public void onSuccess(FmFullVo result) {
                mLastdata = result;
                if (mLastdata.getCode().equals("10000")) {
                    // A non-empty anchor name is taken as proof that a saved record exists. Only
                    // then are the text fields, region, field choice and images restored.
                    if (!mLastdata.getData().getAnchorname().isEmpty()) {
                        mNameEdite.setText(mLastdata.getData().getAnchorname());
                        mQianMingEdite.setText(mLastdata.getData().getAnchorsign());
                        mJianjieEdite.setText(mLastdata.getData().getAnthordesc());
                        mWaiLianEdite.setText(mLastdata.getData().getInstitutiondata());

                        if (!mLastdata.getData().getProvince().isEmpty()) {
                            sheng = mLastdata.getData().getProvince();
                            shi = mLastdata.getData().getCity();
                            mSheng.setText(sheng);
                            mShi.setText(shi);
                        } else {
                            // Without a saved province, the picker defaults are restored but the
                            // labels are not changed.
                            sheng = "广东";
                            shi = "广州";
                        }

                        String mWhichLingYu = "-1";
                        if (!mLastdata.getData().getBegoodat().isEmpty()) {
                            mWhichLingYu = mLastdata.getData().getBegoodat();
                        }

                        // The saved avatar is shown from its remote URL, and portrait is cleared
                        // so submit stays blocked until the downloaded local copy is reported.
                        if (!mLastdata.getData().getPortrait().isEmpty()) {
                            portrait = "";
                            Glide.with(FmFullMessActivity.this).load(mLastdata.getData().getPortrait()).into(mChooseLogo);
                        }

                        // Downloads the saved avatar to a local file. The callback then stores
                        // that path in portrait so the avatar can be sent as a multipart file.
                        ImgDonwload.donwloadImg(FmFullMessActivity.this, mLastdata.getData().getPortrait());
                        ImgDonwload.setcallback(new ImgDonwload.callback() {
                            @Override
                            public void succ(String path) {
                                LogUtil.e("dsalkjdlksajdlksajdlksa", "asjdklsa" + path);
                                portrait = path;
                            }
                        });

                        // Shows up to three saved proof images in slot order. A list longer than
                        // three matches no case, so none are shown.
                        if (mLastdata.getData().getZilizhengming().size() > 0) {
                            switch (mLastdata.getData().getZilizhengming().size()) {
                                case 1:
                                    Glide.with(FmFullMessActivity.this).load(mLastdata.getData().getZilizhengming().get(0)).into(indexoneimage);
                                    break;
                                case 2:
                                    Glide.with(FmFullMessActivity.this).load(mLastdata.getData().getZilizhengming().get(0)).into(indexoneimage);
                                    Glide.with(FmFullMessActivity.this).load(mLastdata.getData().getZilizhengming().get(1)).into(indextowimage);
                                    break;
                                case 3:
                                    Glide.with(FmFullMessActivity.this).load(mLastdata.getData().getZilizhengming().get(0)).into(indexoneimage);
                                    Glide.with(FmFullMessActivity.this).load(mLastdata.getData().getZilizhengming().get(1)).into(indextowimage);
                                    Glide.with(FmFullMessActivity.this).load(mLastdata.getData().getZilizhengming().get(2)).into(indexthreeimage);
                                    break;
                            }
                        }

                        // Loads the field tree only after the saved choice is known, so
                        // getTypedata can restore it or fall back to the defaults.
                        getTypedata(mWhichLingYu);
                    } else {//全部都是空的
                        getTypedata("-1");
                    }

                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(FmFullMessActivity.this, failuer.getEmsg());
            }
        }, true);


    }

}

/*
 * Shows and edits the signed-in user's profile: avatar, nickname, birthday, sex, city, signature,
 * self-introduction, certificates, and education and work histories. On creation it binds views,
 * sets up three lists and the birthday picker, then fetches the profile with getMyInfoDetails.
 * That response fills the screen and sets the shared fields isteacher, teacherid and the review
 * statuses. Taps open editor screens with startActivityForResult, and onActivityResult writes
 * their returned text back or refetches the profile. Avatar changes go through PhotoCropUtil,
 * store the file via setimage, then upload it with editanchorinfonew for teachers or
 * editMyPortrait otherwise.
 */
package com.cn.rendavan.activitys.my;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetMyInfoDetailsBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.EditActivity;
import com.cn.rendavan.activitys.Ui.EditTeachActivity;
import com.cn.rendavan.activitys.Ui.EditUserActivity;
import com.cn.rendavan.activitys.Ui.EditWorkActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.Ui.QualificationActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequTeachExperienceAaapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequWorkExperienceAaapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.TagAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.camera.CropHandler;
import com.cn.rendavan.camera.CropParams;
import com.cn.rendavan.camera.PhotoCropUtil;
import com.cn.rendavan.dialog.AuthorityDialog;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.SelectDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.http.HttpUtilsBox;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataEditActivity extends BaseActivity {

    @BindView(R.id.ivSignjszj)
    ImageView ivSignjszj;
    @BindView(R.id.tvSigning)
    TextView tvSigning;
    @BindView(R.id.tvSignContext)
    TextView tvSignContext;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    /**
     * Loading dialog created in initUI; here only the failure branch of getMyInfoDetails dismisses
     * it.
     */
    private LoadDialog mDialog;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.userCenter_portrait)
    ImageView userCenterPortrait;
    @BindView(R.id.tvTxing)
    TextView tvTxing;
    @BindView(R.id.rlImage)
    RelativeLayout rlImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvNcing)
    TextView tvNcing;
    @BindView(R.id.rlName)
    RelativeLayout rlName;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.rlBirthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.rlSex)
    RelativeLayout rlSex;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.rlCity)
    RelativeLayout rlCity;
    @BindView(R.id.tvLinyu)
    TextView tvLinyu;
    @BindView(R.id.rlLinyu)
    RelativeLayout rlLinyu;
    @BindView(R.id.tvJob)
    TextView tvJob;
    @BindView(R.id.rlJob)
    RelativeLayout rlJob;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.rlCompany)
    RelativeLayout rlCompany;
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    @BindView(R.id.rlSchool)
    RelativeLayout rlSchool;
    @BindView(R.id.tvContext)
    TextView tvContext;
    @BindView(R.id.tvJszj)
    TextView tvJszj;
    @BindView(R.id.tvJszjing)
    TextView tvJszjing;
    @BindView(R.id.ivjszj)
    ImageView ivjszj;
    @BindView(R.id.tvZgzsjing)
    TextView tvZgzsjing;
    @BindView(R.id.tvCertificate)
    TextView tvCertificate;
    @BindView(R.id.rlCertificate)
    RelativeLayout rlCertificate;
    @BindView(R.id.rvQualification)
    RecyclerView rvQualification;
    @BindView(R.id.rlQualification)
    RelativeLayout rlQualification;
    @BindView(R.id.scone)
    NestedScrollView scone;
    @BindView(R.id.rvTeach)
    RecyclerView rvTeach;
    @BindView(R.id.rlTeach)
    RelativeLayout rlTeach;
    @BindView(R.id.rvWordData)
    RecyclerView rvWordData;
    @BindView(R.id.rlWordData)
    RelativeLayout rlWordData;
    @BindView(R.id.rlSign)
    RelativeLayout rlSign;
    /**
     * Last profile response from getMyInfoDetails; it stays null until the first reply, so taps on
     * the avatar, nickname and certificate rows do nothing before then.
     */
    GetMyInfoDetailsBean         getCommunityIndexListBean;
    /**
     * Adapters for the education, work and certificate lists; getMyInfoDetails replaces their data
     * on each successful load.
     */
    ShequTeachExperienceAaapter  shequTeachExperienceAaapter;
    ShequWorkExperienceAaapter   shequWorkExperienceAaapter;
    TagAdapter                   tagAdapter;
    /**
     * Review flags for the signature and self-introduction; 1 means a change is under review and
     * blocks another edit. They are set from the server and also set to 1 locally once an edit
     * returns, so a second tap is refused without a refetch.
     */
    int                          mysignstatus;
    int                          mydescstatus;
    /**
     * Built once in getStartTime during initUI, which must run before the birthday row can be
     * tapped because onViewClicked calls show on it directly.
     */
    private TimePickerView       birthdayTime;
    /**
     * Crop settings of the current camera or gallery request; kept in a field because the crop
     * handler's getCropParams hands it back when results 127 to 129 arrive.
     */
    private CropParams           mCropParams;
    /**
     * Local path of the last cropped or compressed avatar image; it is static, so every instance
     * shares it and it keeps its value after this screen closes.
     */
    public static String         portrait = "";
    /**
     * File uploaded as the portrait body part; setimage sets it before either upload method runs.
     */
    File                         imageFile;
    /**
     * "1" marks a teacher account: it shows the signature row, picks the type code sent to each
     * editor and chooses which avatar upload is used. It is null until the profile loads, so
     * earlier taps on the signature and introduction rows send the non-teacher codes.
     */
    String                       isteacher;
    String                       teacherid;
    /**
     * Server code for the chosen sex: "1", "2" or "3", in the order the sex dialog lists them.
     */
    String                       sexId;
    @BindView(R.id.tvLook)
    TextView                     tvLook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_data);
        // ButterKnife.bind must run before initUI, since initUI reads the bound views.
        ButterKnife.bind(this);
        initUI();
        initPhotoError();
    }

    /**
     * Sets up the loading dialog, the title, the vertical education list, the horizontal
     * certificate tag list and the vertical work list, builds the birthday picker and wires item
     * taps on both history lists. The profile request comes last, so its callback finds every
     * adapter already attached.
     */
    private void initUI() {
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        // The title reads "Edit profile".
        titleTitleText.setText("编辑资料");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTeach.setLayoutManager(linearLayoutManager);
        shequTeachExperienceAaapter = new ShequTeachExperienceAaapter(this);
        rvTeach.setAdapter(shequTeachExperienceAaapter);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvQualification.setLayoutManager(linearLayoutManager1);
        tagAdapter = new TagAdapter(this);
        rvQualification.setAdapter(tagAdapter);
        tagAdapter.setShow(1);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvWordData.setLayoutManager(linearLayoutManager2);
        shequWorkExperienceAaapter = new ShequWorkExperienceAaapter(this);
        rvWordData.setAdapter(shequWorkExperienceAaapter);
        getStartTime();
        // An education entry under review (audit status "1") only shows a toast. Otherwise it
        // opens EditTeachActivity with the entry passed as the serializable "data" extra under
        // request 101.
        shequTeachExperienceAaapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetMyInfoDetailsBean.DataBean.EducateBean educateBean = (GetMyInfoDetailsBean.DataBean.EducateBean) adapter.getItem(position);
                if ("1".equals(educateBean.getAuditstatus())) {
                    ToastUtil.show(DataEditActivity.this, "正在审核中");
                } else {
                    Intent intent = new Intent(DataEditActivity.this, EditTeachActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", educateBean);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 101);
                }
            }
        });

        // Same gate for work entries, opening EditWorkActivity under request 103.
        shequWorkExperienceAaapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetMyInfoDetailsBean.DataBean.WorkexperienceBean workexperienceBean = (GetMyInfoDetailsBean.DataBean.WorkexperienceBean) adapter.getItem(position);
                if ("1".equals(workexperienceBean.getAuditstatus())) {
                    ToastUtil.show(DataEditActivity.this, "正在审核中");
                } else {
                    Intent intent = new Intent(DataEditActivity.this, EditWorkActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", workexperienceBean);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 103);
                }
            }
        });
        getMyInfoDetails();
    }

    /**
     * One handler for every tappable row; the request codes it uses (100, 101, 102, 103, 201, 202)
     * are the keys onActivityResult switches on.
     */
    @OnClick({R.id.title_backIcon, R.id.rlImage, R.id.rlJszj, R.id.rlSign, R.id.rlName, R.id.rlBirthday,
            R.id.rlSex, R.id.rlLinyu, R.id.rlQualification, R.id.tvLook, R.id.rlTeach, R.id.rlWordData})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlImage:
                // Before the profile arrives a tap is ignored. After it, portrait status 1 (under
                // review) shows a toast and any other value opens the camera or gallery menu.
                if (getCommunityIndexListBean != null) {
                    if (1 == getCommunityIndexListBean.getData().getPortraitstatus()) {
                        ToastUtil.show(this, "正在审核中");
                    } else {
                        showMenuDialog();
                    }
                }
                break;
            case R.id.rlName:
                if (getCommunityIndexListBean != null) {
                    if (1 == getCommunityIndexListBean.getData().getNamestatus()) {
                        ToastUtil.show(this, "正在审核中");
                    } else {
                        // The editor gets 100 both as the "resultCode" extra and as the request
                        // code, plus a type code of "2" for teachers or "1" otherwise; for
                        // example, isteacher "1" sends type "2".
                        Intent intent = new Intent(this, EditActivity.class);
                        intent.putExtra("title", "编辑昵称");
                        intent.putExtra("resultCode", 100);
                        intent.putExtra("isteacher", isteacher);
                        intent.putExtra("teacherid", teacherid);
                        if ("1".equals(isteacher)) {
                            intent.putExtra("type", "2");
                        } else {
                            intent.putExtra("type", "1");
                        }
                        startActivityForResult(intent, 100);
                    }
                }
                break;
            // Unlike the avatar and nickname rows, this one does not wait for the profile; it
            // relies on mysignstatus, which defaults to 0.
            case R.id.rlSign:
                if (1 == mysignstatus) {
                    ToastUtil.show(this, "正在审核中");
                } else {
                    // Signature editor: the hint asks for 10 to 20 characters, the limit is 20,
                    // the request is 201, and the type is "3" for teachers or "4" otherwise.
                    Intent intent = new Intent(this, EditUserActivity.class);
                    intent.putExtra("title", "编辑签名");
                    intent.putExtra("hint", "请输入你的签名10~20个字");
                    intent.putExtra("num", 20);
                    intent.putExtra("resultCode", 201);
                    intent.putExtra("isteacher", isteacher);
                    intent.putExtra("teacherid", teacherid);
                    if ("1".equals(isteacher)) {
                        intent.putExtra("type", "3");
                    } else {
                        intent.putExtra("type", "4");
                    }
                    startActivityForResult(intent, 201);
                }

                break;
            case R.id.rlBirthday:
                birthdayTime.show();
                break;
            case R.id.rlSex:
                showSexDialog();
                break;
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            // Without a "data" extra the education editor starts empty, for adding a new entry;
            // its result comes back under request 101.
            case R.id.rlTeach:
                Intent intent = new Intent(DataEditActivity.this, EditTeachActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.rlWordData:
                Intent intent1 = new Intent(DataEditActivity.this, EditWorkActivity.class);
                startActivityForResult(intent1, 103);
                break;
            // Self-introduction editor: a 100-character limit, request 202, and type "4" for
            // teachers or "5" otherwise; it is blocked while mydescstatus is 1.
            case R.id.rlJszj:
                if (1 == mydescstatus) {
                    ToastUtil.show(this, "正在审核中");
                } else {
                    Intent intent2 = new Intent(this, EditUserActivity.class);
                    intent2.putExtra("title", "介绍自己");
                    intent2.putExtra("hint", "彰显你的个性，让周围的人更了解你");
                    intent2.putExtra("num", 100);
                    intent2.putExtra("resultCode", 202);
                    intent2.putExtra("isteacher", isteacher);
                    intent2.putExtra("teacherid", teacherid);
                    if ("1".equals(isteacher)) {
                        intent2.putExtra("type", "4");
                    } else {
                        intent2.putExtra("type", "5");
                    }
                    startActivityForResult(intent2, 202);
                }

                break;
            // Opens the certificate screen with the current list under "data" and type "5" for
            // teachers or "6" otherwise. The cast requires the bean's credentials list to be an
            // ArrayList.
            case R.id.rlQualification:
                if (getCommunityIndexListBean != null) {
                    if (1 == getCommunityIndexListBean.getData().getCredentialsstatus()) {
                        ToastUtil.show(this, "正在审核中");
                    } else {
                        Intent intent3 = new Intent(this, QualificationActivity.class);
                        intent3.putExtra("isteacher", isteacher);
                        intent3.putExtra("teacherid", teacherid);
                        intent3.putStringArrayListExtra("data",
                                (ArrayList<String>) getCommunityIndexListBean.getData().getCredentials());
                        if ("1".equals(isteacher)) {
                            intent3.putExtra("type", "5");
                        } else {
                            intent3.putExtra("type", "6");
                        }
                        startActivityForResult(intent3, 102);
                    }
                }
                break;
            // When logged in, this opens the user's own home page with index 0; otherwise the
            // login screen opens.
            case R.id.tvLook:
                if (User.isLogin(this)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 0);
                    PassagewayHandler.jumpActivity(this, HomePagePersonalActivity.class, bundle);
                } else {
                    PassagewayHandler.jumpActivity(this, PhoneLoginActivity.class);
                }
                break;
            case R.id.rlLinyu:
                break;
        }
    }

    /**
     * Builds the birthday date picker: it starts at today and allows 1 January 1900 through today.
     * Only the year, month and day wheels show, since the six flags cover year through second. A
     * confirmed pick is written to tvBirthday as yyyy-MM-dd.
     */
    private void getStartTime() {
        Calendar nowDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero based, so month 0 is January.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        birthdayTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                tvBirthday.setText(getTime(date));
            }
        }).setDate(nowDate).setRangDate(startDate, endDate).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own buttons. Finish calls returnData, which fires
                // onTimeSelect with the chosen date, and then closes the picker; cancel only
                // closes it.
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        birthdayTime.returnData();
                        birthdayTime.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        birthdayTime.dismiss();
                    }
                });
            }
        }).setType(new boolean[] { true, true, true, false, false, false }).setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false)
                .setDividerColor(0x0D0D0D05).build();
    }

    /**
     * Formats a picked date as yyyy-MM-dd; for example, 5 March 1990 becomes "1990-03-05". A new
     * formatter is made on each call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Result code 2000 is skipped entirely; every other result is routed by request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != 2000) {
            switch (requestCode) {

                // Photo results go to PhotoCropUtil. 128 is the camera request and 129 the gallery
                // request started here; requests the utility starts through handleIntent also come
                // back through this method.
                case 127:
                case 128:
                case 129:
                    PhotoCropUtil.handleResult(new CropHandler() {
                        @Override
                        public void onPhotoCropped(Uri uri) {
                            String s = uri.toString();
                            Log.e("onPhotoCroppedpath:", s);
                            portrait = Uri.parse(s).getPath();
                            setimage(Uri.parse(s).getPath());
                            GlideUtil.showHead(s, userCenterPortrait, R.mipmap.ic_launcher);
                            Log.e("portrait:", portrait);
                            if ("1".equals(isteacher)) {
                                editanchorinfonew(portrait);
                            } else {
                                editMyPortrait(portrait);
                            }
                        }

                        @Override
                        public void onCompressed(Uri uri) {
                            String s = uri.toString();
                            Log.e("裁剪时走的:", s);
                            portrait = Uri.parse(s).getPath();
                            GlideUtil.showHead(s, userCenterPortrait, R.mipmap.ic_launcher);
                            setimage(Uri.parse(s).getPath());
                            Log.e("portrait:", portrait);
                            if ("1".equals(isteacher)) {
                                editanchorinfonew(portrait);
                            } else {
                                editMyPortrait(portrait);
                            }
                        }

                        @Override
                        public void onCancel() {
                            Log.w("拍照取消", "拍照取消");
                        }

                        @Override
                        public void onFailed(String message) {
                            Log.w("拍照失败", "拍照失败" + message);
                        }

                        // Lets PhotoCropUtil launch a follow-up activity from this screen, so its
                        // result returns here.
                        @Override
                        public void handleIntent(Intent intent, int requestCode) {
                            startActivityForResult(intent, requestCode);
                        }

                        @Override
                        public CropParams getCropParams() {
                            return mCropParams;
                        }

                    }, requestCode, resultCode, data);
                    break;
                // Each editor returns its text in the "editText" extra.
                case 100:
                    tvName.setText(data.getStringExtra("editText"));
                    break;
                case 201:
                    // The new signature shows at once and is marked under review locally, so
                    // another tap is refused until the profile says otherwise.
                    mysignstatus = 1;
                    tvSigning.setVisibility(View.VISIBLE);
                    tvSignContext.setText(data.getStringExtra("editText"));
                    break;
                case 202:
                    mydescstatus = 1;
                    tvJszjing.setVisibility(View.VISIBLE);
                    tvContext.setText(data.getStringExtra("editText"));
                    break;
                // After the certificate screen, the whole profile is reloaded rather than patched.
                case 102:
                    getMyInfoDetails();
                    break;
            }
        }
    }

    /**
     * Wraps SelectDialog creation; the dialog is shown only if the activity is not finishing, but
     * it is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Offers "Take photo" and "Album". Each path shows an explanatory dialog the first time,
     * tracked by a flag in SpUtil, and then asks for runtime permissions.
     */
    private void showMenuDialog() {
        List<String> arrays = new ArrayList<>();
        arrays.add("拍照");
        arrays.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:
                        // On first camera use the explanation dialog appears, and confirming it
                        // stores "DataEditP" as true. Later taps then go straight to the
                        // permission request in the else branch.
                        if (!SpUtil.isAuthority("DataEditP")) {
                            AuthorityDialog authorityDialog = new AuthorityDialog(DataEditActivity.this,
                                    "摄像头和存储权限申请", "为了正常使用拍照保存服务、图片上传、图片识别服务，请允许使用摄像头权限。你可以通过系统“设置”来进行权限管理。");
                            authorityDialog.setStyle(R.style.ActionSheetDialogStyle);
                            authorityDialog.setShoreListener(new AuthorityDialog.setShoreListener() {
                                @Override
                                public void setShoreActivity() {
                                    SpUtil.setIsAuthority("DataEditP", true);
                                    // Runtime permission requests exist only from API 23; below
                                    // that, permissions are granted at install, so the camera
                                    // starts directly.
                                    if (Build.VERSION.SDK_INT >= 23) {
                                        Acp.getInstance(DataEditActivity.this).request(new AcpOptions.Builder().setPermissions(
                                                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE).build(), new AcpListener() {
                                                    @Override
                                                    public void onGranted() {
                                                        takePhoto(true);
                                                    }

                                                    @Override
                                                    public void onDenied(List<String> permissions) {
                                                        ToastUtil.show(DataEditActivity.this, "拒绝权限会 导致部分功能无法使用!");
                                                    }
                                                });
                                    } else {
                                        takePhoto(true);
                                    }
                                }
                            });
                            authorityDialog.show();
                        } else {
                            if (Build.VERSION.SDK_INT >= 23) {
                                Acp.getInstance(DataEditActivity.this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).build(), new AcpListener() {
                                            @Override
                                            public void onGranted() {
                                                takePhoto(true);
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions) {
                                                ToastUtil.show(DataEditActivity.this, "拒绝权限会 导致部分功能无法使用!");
                                            }
                                        });
                            } else {
                                takePhoto(true);
                            }
                        }
                        break;
                    case 1:
                        // The gallery path uses its own flag, "DataEditRP", and asks only for
                        // storage permissions, not the camera.
                        if (!SpUtil.isAuthority("DataEditRP")) {
                            AuthorityDialog authorityDialog = new AuthorityDialog(DataEditActivity.this,
                                    "存储权限申请", "为了正常使用图片上传、图片识别服务，请允许使用存储权限。你可以通过系统“设置”来进行权限管理。");
                            authorityDialog.setStyle(R.style.ActionSheetDialogStyle);
                            authorityDialog.setShoreListener(new AuthorityDialog.setShoreListener() {
                                @Override
                                public void setShoreActivity() {
                                    SpUtil.setIsAuthority("DataEditRP", true);
                                    if (Build.VERSION.SDK_INT >= 23) {
                                        Acp.getInstance(DataEditActivity.this).request(new AcpOptions.Builder().setPermissions(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).build(),
                                                new AcpListener() {
                                                    @Override
                                                    public void onGranted() {
                                                        galleryPhoto(true);
                                                    }

                                                    @Override
                                                    public void onDenied(List<String> permissions) {
                                                        ToastUtil.show(DataEditActivity.this, "拒绝权限会 导致部分功能无法使用!");
                                                    }
                                                });
                                    } else {
                                        galleryPhoto(true);
                                    }
                                }
                            });
                            authorityDialog.show();
                        } else {
                            if (Build.VERSION.SDK_INT >= 23) {
                                Acp.getInstance(DataEditActivity.this).request(new AcpOptions.Builder().setPermissions(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).build(),
                                        new AcpListener() {
                                            @Override
                                            public void onGranted() {
                                                galleryPhoto(true);
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions) {
                                                ToastUtil.show(DataEditActivity.this, "拒绝权限会 导致部分功能无法使用!");
                                            }
                                        });
                            } else {
                                galleryPhoto(true);
                            }
                        }
                        break;
                }
            }
        }, arrays);
    }

    /**
     * Lists male, female and private. The tapped position sets the label and sexId, then
     * editMyInfo is sent with type "2" and that code; for example, position 1 sends data "2".
     */
    private void showSexDialog() {
        List<String> arrays = new ArrayList<>();
        arrays.add("男");
        arrays.add("女");
        arrays.add("保密");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:
                        sexId = "1";
                        tvSex.setText("男");
                        break;
                    case 1:
                        sexId = "2";
                        tvSex.setText("女");
                        break;
                    case 2:
                        sexId = "3";
                        tvSex.setText("保密");
                        break;

                }
                // Runs on every tap, so each choice is saved at once; the label is set locally,
                // not from the server reply.
                editMyInfo("2", sexId);
            }
        }, arrays);
    }

    /**
     * Starts the camera under request 128, with cropping set by the argument and compression on;
     * each call replaces the previous CropParams with a fresh one.
     */
    private void takePhoto(boolean crop) {
        mCropParams = new CropParams(this);
        mCropParams.enable = crop;
        mCropParams.compress = true;
        mCropParams.refreshUri();
        Intent intent = PhotoCropUtil.buildCameraIntent(mCropParams);
        startActivityForResult(intent, 128);
    }

    /**
     * Gallery counterpart of takePhoto, under request 129 with compression off.
     */
    private void galleryPhoto(boolean crop) {
        mCropParams = new CropParams(this);
        mCropParams.enable = crop;
        mCropParams.compress = false;
        mCropParams.refreshUri();
        Intent intent = PhotoCropUtil.buildGalleryIntent(mCropParams);
        startActivityForResult(intent, 129);
    }

    /**
     * Called from onCreate after initUI, before any photo request can start.
     */
    private void initPhotoError() {
        //重置 VmPolicy，避免拍照时 file:// Uri 暴露导致崩溃
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * Teacher avatar upload: posts the encrypted JSON with contenttype "1" and anchorid set to
     * teacherid. It adds imageFile as the "portrait" part when the path argument is non-empty. A
     * success reply is ignored, and a failure shows the shared failure message.
     */
    public void editanchorinfonew(String portrait) {
        RequestParams params = HttpUtilsBox.getRequestParams(this);
        String string = null;
        // The signing code, app key and token are joined into a JSON string by concatenation; an
        // exception here is only printed.
        try {
            string = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(this)
                    + "\",\"contenttype\":\"1\"," +
                    "\"anchorid\":\"" + teacherid
                    + "\",\"token\":\"" + User.getToken(this) + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is AES-encrypted with the fixed key and IV strings and sent as the single field
        // encode_mcaesdata, the same field every request here uses.
        params.addBodyParameter("encode_mcaesdata", AesEncryptionUtil.encrypt(string, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));


        // The path argument only decides whether a file is attached; the file itself is the
        // imageFile field.
        if (portrait.length() > 0) {
            Log.e("portrait>>>>:", String.valueOf(imageFile));
            params.addBodyParameter("portrait", imageFile);
        }

        HttpUtilsBox.getHttpUtil().send(HttpRequest.HttpMethod.POST, UrlHandle.editanchorinfonew(this), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {

                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        MessageHandler.showFailure(DataEditActivity.this);
                    }
                });
    }

    /**
     * Stores the image path as a File for the next upload; the file is not read here.
     */
    public void setimage(String imgurl) {

        imageFile = new File(imgurl);
    }

    /**
     * Fetches the profile and applies it to the screen. A reply code of "10000" means success. Any
     * other code dismisses the loading dialog and toasts the server message, and a transport
     * failure toasts the error text. The final true is passed to RetrofitClient.request, which
     * editMyInfo does not pass.
     */
    public void getMyInfoDetails() {
        final Map<String, String> map = new HashMap<String, String>();
        String digest = null;
        try {
            digest = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(digest, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getMyInfoDetails(map), new IResponseListener<GetMyInfoDetailsBean>() {
            @Override
            public void onSuccess(GetMyInfoDetailsBean getMyInfoDetailsBean) {
                // Stored before the code check, so any reply with a non-success code also becomes
                // the bean the click handler reads.
                getCommunityIndexListBean = getMyInfoDetailsBean;
                if ("10000".equals(getCommunityIndexListBean.getCode())) {
                    GlideUtil.showHead(getCommunityIndexListBean.getData().getPortrait(), userCenterPortrait, R.mipmap.ic_launcher);
                    tvName.setText(getCommunityIndexListBean.getData().getName());
                    // These fields feed the click handler and the avatar upload, so they must be
                    // set before the user acts on a row.
                    isteacher = getCommunityIndexListBean.getData().getIsteacher();
                    teacherid = getCommunityIndexListBean.getData().getTeacherid();
                    mysignstatus = getCommunityIndexListBean.getData().getMysignstatus();
                    mydescstatus = getCommunityIndexListBean.getData().getMydescstatus();

                    // "1" shows male and "2" female; any other value, including null, shows
                    // private.
                    if ("1".equals(getCommunityIndexListBean.getData().getSex())) {
                        tvSex.setText("男");
                    } else if ("2".equals(getCommunityIndexListBean.getData().getSex())) {
                        tvSex.setText("女");
                    } else {
                        tvSex.setText("保密");
                    }
                    // The signature row is shown only for teachers.
                    if ("1".equals(isteacher)) {
                        rlSign.setVisibility(View.VISIBLE);
                    } else {
                        rlSign.setVisibility(View.GONE);
                    }
                    // The certificate tags come from the same credentials list that is later
                    // passed to the certificate screen.
                    tagAdapter.setNewData(getCommunityIndexListBean.getData().getCredentials());
                    tvBirthday.setText(getCommunityIndexListBean.getData().getBirthdate());
                    // City appears only when all three address parts are non-empty, joined by
                    // dashes; for example, parts A, B and C show "A-B-C". Otherwise the previous
                    // text stays.
                    if (!getCommunityIndexListBean.getData().getAddressn().isEmpty() && !getCommunityIndexListBean.getData().getAddressp().isEmpty()
                            && !getCommunityIndexListBean.getData().getAddressc().isEmpty()) {
                        tvCity.setText(getCommunityIndexListBean.getData().getAddressn() + "-"
                                + getCommunityIndexListBean.getData().getAddressp()
                                + "-" + getCommunityIndexListBean.getData().getAddressc());
                    }
                    tvLinyu.setText(getCommunityIndexListBean.getData().getLanguagename());
                    tvContext.setText(getCommunityIndexListBean.getData().getMydesc());
                    tvSignContext.setText(getCommunityIndexListBean.getData().getMysign());
                    // Each status of 1 shows an under-review label beside its row; any other value
                    // hides it.
                    if (1 == getCommunityIndexListBean.getData().getPortraitstatus()) {
                        tvTxing.setVisibility(View.VISIBLE);
                    } else {
                        tvTxing.setVisibility(View.GONE);
                    }
                    if (1 == getCommunityIndexListBean.getData().getNamestatus()) {
                        tvNcing.setVisibility(View.VISIBLE);
                    } else {
                        tvNcing.setVisibility(View.GONE);
                    }
                    if (1 == getCommunityIndexListBean.getData().getMydescstatus()) {
                        tvJszjing.setVisibility(View.VISIBLE);
                    } else {
                        tvJszjing.setVisibility(View.GONE);
                    }
                    if (1 == getCommunityIndexListBean.getData().getMysignstatus()) {
                        tvSigning.setVisibility(View.VISIBLE);
                    } else {
                        tvSigning.setVisibility(View.GONE);
                    }
                    if (1 == getCommunityIndexListBean.getData().getCredentialsstatus()) {
                        tvZgzsjing.setVisibility(View.VISIBLE);
                    } else {
                        tvZgzsjing.setVisibility(View.GONE);
                    }
                    // Both history lists are replaced with the server's entries.
                    shequTeachExperienceAaapter.setNewData(getCommunityIndexListBean.getData().getEducate());
                    shequTeachExperienceAaapter.notifyDataSetChanged();
                    shequWorkExperienceAaapter.setNewData(getCommunityIndexListBean.getData().getWorkexperience());
                    shequWorkExperienceAaapter.notifyDataSetChanged();
                } else {
                    mDialog.dismiss();
                    ToastUtil.show(DataEditActivity.this, getCommunityIndexListBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(DataEditActivity.this, failuer.getEmsg());
            }
        }, true);
    }

    /**
     * Saves one profile field: type names the field and data holds its value; for example, type
     * "2" with data "1" saves male as the sex. Only a reply code other than "10000" or a transport
     * failure reaches the user; success is silent.
     */
    public void editMyInfo(String type, String data) {
        Map<String, String> map = new HashMap<String, String>();
        String digest = null;
        try {
            digest = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"type\":\"" + type + "\",\"data\":\"" + data
                    + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(digest, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));

        RetrofitClient.request(this, RetrofitClient.createApi().editMyInfo(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend getLabelInfoBean) {
                if (!"10000".equals(getLabelInfoBean.getCode())) {
                    ToastUtil.show(DataEditActivity.this, getLabelInfoBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(DataEditActivity.this, failuer.getEmsg());
            }
        });
    }

    /**
     * Non-teacher avatar upload: the same body as editanchorinfonew but without contenttype and
     * anchorid, posted to the editMyPortrait URL.
     */
    private void editMyPortrait(String portrait) {
        RequestParams params = HttpUtilsBox.getRequestParams(this);
        String string = null;
        try {
            string = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.addBodyParameter("encode_mcaesdata", AesEncryptionUtil.encrypt(string, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));

        if (portrait.length() > 0) {
            Log.e("portrait>>>>:", String.valueOf(imageFile));
            params.addBodyParameter("portrait", imageFile);
        }
        HttpUtilsBox.getHttpUtil().send(HttpRequest.HttpMethod.POST, UrlHandle.editMyPortrait(this), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {

                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        MessageHandler.showFailure(DataEditActivity.this);
                    }
                });
    }
}

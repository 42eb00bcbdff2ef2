/*
 * Lets the signed-in user write or edit a community article, with a title and a rich-text body,
 * and then either save it as a draft or hand it on to ShequChooseWenzhangActivity. On creation,
 * showUi fills the screen from intent extras and asks the server for a hint text for the body.
 * Font-panel callbacks are forwarded to richEditText. Each picked image is uploaded at once and
 * inserted inline, and its local path is kept in pathList so upImage can rebuild aLipathList
 * before the hand-off. The back key and the back icon share the same three-way exit logic, and a
 * "finish" string posted on EventBus closes the screen.
 */
package com.cn.rendavan.activitys.shequ;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.GetCommunityProtocolInfoBean;
import com.cn.rendavan.Bean.SaveCommunityArticleDraftBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.CommomDialog;
import com.cn.rendavan.dialog.DialogSave;
import com.cn.rendavan.handle.CustomHtml;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.upfile.UploadHelper;
import com.cn.rendavan.util.HtmlFromUtils;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.util.Utils;
import com.cn.rendavan.views.bean.FontStyle;
import com.cn.rendavan.views.richEditText.FontStylePanel;
import com.cn.rendavan.views.richEditText.RichEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ShequIssueArticleActivity extends BaseActivity implements
        FontStylePanel.OnFontPanelListener, RichEditText.OnSelectChangeListener {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.etTilte)
    EditText etTilte;
    @BindView(R.id.richEditText)
    RichEditText richEditText;
    @BindView(R.id.llView)
    LinearLayout llView;
    @BindView(R.id.fontStylePanel)
    FontStylePanel fontStylePanel;
    @BindView(R.id.ivAddImage)
    ImageView ivAddImage;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvA)
    TextView tvA;
    @BindView(R.id.tva)
    TextView tva;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.slView)
    ScrollView slView;
    /**
     * True while fontStylePanel is visible; only the llAa click flips it, and the same click
     * recolours tvA and tva to match.
     */
    boolean isShow = false;

    @BindView(R.id.tvAuthorName)
    TextView tvAuthorName;
    /**
     * Starts as "0", but showUi overwrites it with the "id" extra, which is null if that extra is
     * absent. After a successful draft save it is replaced by the id the server returns, and later
     * saves and the hand-off intent send that value.
     */
    String id = "0";
    String name;
    /**
     * HTML body passed in by the caller; stays "" when the intent has no "context" extra.
     */
    String context = "";
    String title;
    /**
     * Only the value "1" hides tvSave; any other value, including null, shows it.
     */
    String show;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_issue_article);
        ButterKnife.bind(this);
        fontStylePanel.setOnFontPanelListener(this);
        richEditText.setOnSelectChangeListener(this);
        // Needed for onEvent to receive posts; onDestroy unregisters to balance this call.
        EventBus.getDefault().register(this);

        showUi();
    }

    private void showUi() {
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        title = getIntent().getStringExtra("title");
        show = getIntent().getStringExtra("show");

        etTilte.setText(title);
        // The body is parsed from HTML into richEditText only when the caller supplied it;
        // otherwise the editor starts empty and shows the hint loaded by getCommunityProtocolInfo.
        if (getIntent().hasExtra("context")) {
            context = getIntent().getStringExtra("context");
            HtmlFromUtils.setTextFromHtml(ShequIssueArticleActivity.this, richEditText, context);
        }

        tvAuthorName.setText(User.getName(ShequIssueArticleActivity.this));
        getCommunityProtocolInfo();

        if ("1".equals(show)){
            tvSave.setVisibility(View.GONE);
        }else {
            tvSave.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives every String posted on the default bus, including the "onNotify" this class posts
     * itself, but only "finish" closes the screen.
     */
    @Subscribe
    public void onEvent(String event) {
        if ("finish".equals(event)) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Three outcomes. If both title and body are empty, the screen closes at once. If both are
        // filled, DialogSave offers to save and leave, or to leave after clearing the stored bean
        // via SpUtil.setsendBean(""). If exactly one is filled, CommomDialog warns that edits will
        // be lost: confirm ("留在这") only dismisses, and the other button ("退出") closes. Returning
        // false keeps the default back handling from closing the activity behind the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean isuccess1 = richEditText.getText().toString().isEmpty();
            boolean isuccess2 = etTilte.getText().toString().isEmpty();
            if (isuccess1 && isuccess2) {
                onFinishActivity();
            } else if (!isuccess1 && !isuccess2) {
                DialogSave dialog = new DialogSave(ShequIssueArticleActivity.this);
                dialog.setStyle(R.style.ActionSheetDialogStyle);
                dialog.setShoreListener(new DialogSave.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        // The save request is only started here and onFinishActivity follows
                        // immediately, so its response is handled while the screen is already
                        // closing.
                        SaveCommunityArticleDraft();
                        onFinishActivity();
                    }

                    @Override
                    public void setonFinishActivity() {
                        SpUtil.setsendBean("");
                        onFinishActivity();
                    }
                });
                dialog.show();
            } else {
                CommomDialog dialog = new CommomDialog(ShequIssueArticleActivity.this, R.style.dialog, "", "退出后您编辑的内容将不会被保存，是否退出?", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                        } else {
                            onFinishActivity();
                        }
                    }
                }).setShowTip(true).setNegativeButton("退出").setPositiveButton("留在这");
                dialog.show();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Selection changes from richEditText are received but deliberately have no effect.
     */
    @Override
    public void onSelect(int start, int end) {

    }

    /**
     * One dispatcher for every click that the binding class routes here, switched on the view id.
     */
    @OnClick({R.id.tvSave, R.id.title_backIcon, R.id.title_toolButton, R.id.llAa, R.id.ivAddImage, R.id.ivLeft, R.id.ivRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSave:
                SaveCommunityArticleDraft();
                break;
            case R.id.title_backIcon:
                // Same three-way exit logic as the back key in onKeyDown.
                boolean isuccess = richEditText.getText().toString().isEmpty();
                boolean isuccess2 = etTilte.getText().toString().isEmpty();
                if (isuccess && isuccess2) {
                    onFinishActivity();
                } else if (!isuccess && !isuccess2) {
                    DialogSave dialog = new DialogSave(ShequIssueArticleActivity.this);
                    dialog.setStyle(R.style.ActionSheetDialogStyle);
                    dialog.setShoreListener(new DialogSave.setShoreListener() {
                        @Override
                        public void setShoreActivity() {
                            SaveCommunityArticleDraft();
                            onFinishActivity();
                        }

                        @Override
                        public void setonFinishActivity() {
                            SpUtil.setsendBean("");
                            onFinishActivity();
                        }
                    });
                    dialog.show();
                } else {
                    CommomDialog dialog = new CommomDialog(ShequIssueArticleActivity.this, R.style.dialog, "", "退出后您编辑的内容将不会被保存，是否退出?", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                            } else {
                                onFinishActivity();
                            }
                        }
                    }).setShowTip(true).setNegativeButton("退出").setPositiveButton("留在这");
                    dialog.show();
                }

                break;
            case R.id.title_toolButton:

                // Example: the title "A" has length 1, so a toast is shown and nothing else
                // happens. The body is checked only after the title passes.
                if (etTilte.getText().length() < 2) {
                    ToastUtil.show(this, "标题不能低于2个字~");
                    return;
                } else {
                    if (richEditText.getText().toString().isEmpty()) {
                        ToastUtil.show(this, "内容不能为空~");
                        return;
                    }
                    String str = CustomHtml.toHtml(richEditText.getEditableText(), 0);
                    // Uploads run before the intent is built, so aLipathList holds one remote path
                    // per entry of pathList, in pick order, when it is attached below.
                    upImage();
                    Intent intent = new Intent(ShequIssueArticleActivity.this, ShequChooseWenzhangActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("name", etTilte.getText().toString());
                    intent.putExtra("introduce", str);
                    intent.putStringArrayListExtra("image", aLipathList);
                    startActivity(intent);
                }


                break;
            case R.id.llAa:
                // Toggle. Grey #757575 marks the panel as hidden and blue #3677EE marks it as
                // shown.
                if (isShow) {
                    isShow = false;
                    tvA.setTextColor(Color.parseColor("#757575"));
                    tva.setTextColor(Color.parseColor("#757575"));
                    fontStylePanel.setVisibility(View.GONE);
                } else {
                    isShow = true;
                    tvA.setTextColor(Color.parseColor("#3677EE"));
                    tva.setTextColor(Color.parseColor("#3677EE"));
                    fontStylePanel.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.ivAddImage:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // Request code 0 is the one onActivityResult checks for; insertImg uses the same
                // code, so both pick paths end in the same handler.
                startActivityForResult(intent, 0);
                break;
            case R.id.ivLeft:
                richEditText.undo();
                break;
            case R.id.ivRight:
                richEditText.redo();

                break;

        }
    }

    //保存草稿请求
    private void SaveCommunityArticleDraft() {
        String mcajson = null;
        Map<String, String> mcamap = new HashMap<>();
        try {
            // Hand-built JSON. Double quotes in the body HTML and the title are first turned into
            // single quotes, and JSONObject.quote then escapes what remains. For example, the
            // title a"b is sent as "a'b". signcode, key, token and id are inserted without
            // escaping.
            mcajson = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequIssueArticleActivity.this) + "\",\"token\":\"" + User.getToken(ShequIssueArticleActivity.this) + "\",\"id\":\"" + id + "\",\"content\":" + JSONObject.quote(CustomHtml.toHtml(richEditText.getEditableText(), 0).replace("\"", "\'")) + ",\"title\":" + JSONObject.quote(etTilte.getText().toString().replace("\"", "\'")) + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The whole JSON is AES-encrypted and sent as the single form field encode_mcaesdata;
        // getCommunityProtocolInfo uses the same envelope.
        String mcadata = AesEncryptionUtil.encrypt(mcajson, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        mcamap.put("encode_mcaesdata", mcadata);
        RetrofitClient.request(ShequIssueArticleActivity.this, RetrofitClient.createApi().SaveCommunityArticleDraft(mcamap), new IResponseListener<SaveCommunityArticleDraftBean>() {
            @Override
            public void onSuccess(SaveCommunityArticleDraftBean saveCommunityArticleDraftBean) {
                // Code "10000" is treated as success. It posts "onNotify" on the bus and keeps the
                // returned id, so the next save or the hand-off sends this id. Any other code
                // shows the server's message.
                if (saveCommunityArticleDraftBean.getCode().equals("10000")) {
                    EventBus.getDefault().post("onNotify");
                    id = saveCommunityArticleDraftBean.getData().getId();
                    ToastUtil.show(ShequIssueArticleActivity.this, "保存成功");
                } else {
                    ToastUtil.show(ShequIssueArticleActivity.this, saveCommunityArticleDraftBean.getMsg());
                }
            }

            // Network failures are ignored: no toast and no retry.
            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }

    private void getCommunityProtocolInfo() {
        String mcajson = null;
        Map<String, String> mcamap = new HashMap<>();
        try {
            // Only the credentials (signcode, key, token) are sent; the response carries the hint
            // text.
            mcajson = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequIssueArticleActivity.this) + "\",\"token\":\"" + User.getToken(ShequIssueArticleActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }


        String mcadata = AesEncryptionUtil.encrypt(mcajson, "YOUR_AES_KEY_16B", "0123456789ABCDEF");

        mcamap.put("encode_mcaesdata", mcadata);
        RetrofitClient.request(ShequIssueArticleActivity.this, RetrofitClient.createApi().getCommunityProtocolInfo(mcamap), new IResponseListener<GetCommunityProtocolInfoBean>() {
            @Override
            public void onSuccess(GetCommunityProtocolInfoBean getCommunityProtocolInfoBean) {
                if ("10000".equals(getCommunityProtocolInfoBean.getCode())) {
                    // The server message becomes the body's hint, so it is visible only while the
                    // body is empty.
                    richEditText.setHint(getCommunityProtocolInfoBean.getData().getMessage());
                } else {
                    ToastUtil.show(ShequIssueArticleActivity.this, getCommunityProtocolInfoBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });

    }

    /**
     * Local file paths of picked images, appended in onActivityResult in the order the images were
     * picked.
     */
    List<String> pathList = new ArrayList<>();
    /**
     * Remote paths rebuilt by upImage(); entry i is the upload result for pathList entry i.
     */
    ArrayList<String> aLipathList = new ArrayList<>();

    /**
     * Clears aLipathList first, so repeated calls do not accumulate earlier results, then uploads
     * every path in order.
     */
    private void upImage() {
        UploadHelper helper = new UploadHelper();
        aLipathList.clear();
        for (int i = 0; i < pathList.size(); i++) {
            String ipath = helper.uploadImage(pathList.get(i));
            aLipathList.add(ipath);

        }

    }

    /**
     * Uploads one image and returns the path UploadHelper gives back; onActivityResult uses it to
     * insert a freshly picked image.
     */
    private String upImage(String path) {
        UploadHelper helper = new UploadHelper();
        return helper.uploadImage(path);
    }

    /**
     * This method and the font callbacks below forward the panel's choices unchanged to
     * richEditText.
     */
    @Override
    public void setBold(boolean isBold) {
        richEditText.setBold(isBold);
    }

    @Override
    public void setItalic(boolean isItalic) {
        richEditText.setItalic(isItalic);
    }

    @Override
    public void setUnderline(boolean isUnderline) {
        richEditText.setUnderline(isUnderline);
    }

    @Override
    public void setStreak(boolean isStreak) {
        richEditText.setStreak(isStreak);
    }

    @Override
    public void insertImg() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 0);
    }

    @Override
    public void setFontSize(int fontSize) {
        richEditText.setFontSize(fontSize);
    }

    @Override
    public void setFontColor(int fontColor) {
        richEditText.setFontColor(fontColor);
    }

    /**
     * Style changes reported by richEditText are pushed back into the panel, so its controls match
     * the editor.
     */
    @Override
    public void onFontStyleChang(FontStyle fontStyle) {
        fontStylePanel.initFontStyle(fontStyle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 0 with non-null data, the content URI is resolved to a local path,
        // recorded in pathList and uploaded. Both the local and the remote path are then given to
        // richEditText.setImg.
        if (data != null && !"".equals(data) && requestCode == 0) {
            String path = Utils.getRealPathFromUri(ShequIssueArticleActivity.this, data.getData());
            pathList.add(path);
            String ipath = upImage(path);
            richEditText.setImg(path, ipath);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}

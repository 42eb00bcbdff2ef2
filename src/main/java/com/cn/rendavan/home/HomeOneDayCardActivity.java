/*
 * Shows one daily sentence card. onCreate reads the sentence id from the launching Intent, and
 * getCurSentenceData posts an AES-encrypted JSON request. On success the response bean is kept in
 * dataBean, and setViewData fills two parallel sets of views: the on-screen card and a copy whose
 * fields end in Save. When the response carries a scoring JSON string, setScoreData and
 * setColorfulResult recolour the original text word by word in both copies. Click handlers copy or
 * share the share link, or capture the scroll view into a bitmap and store it through saveBitmap,
 * which from Android 10 delegates to saveSignImage and reads its outcome back from the
 * signImageSaved field.
 */
package com.cn.rendavan.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.OneDayWordsBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.tools.CornerTransform;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ShareUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.ShadowDrawable;
import com.cn.rendavan.views.StatusBarView;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 西语每日一句
 */
public class HomeOneDayCardActivity extends BaseActivity {
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.layer_save)
    LinearLayout layerSave;
    @BindView(R.id.layer_copy)
    LinearLayout layerCopy;
    @BindView(R.id.layer_wx)
    LinearLayout layerWx;
    @BindView(R.id.layer_friend)
    LinearLayout layerFriend;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_bg_img)
    ImageView ivBgImg;
    @BindView(R.id.tv_words_en)
    TextView tvWordsEn;
    @BindView(R.id.tv_words_zh)
    TextView tvWordsZh;
    @BindView(R.id.tv_explain_one)
    TextView tvExplainOne;
    @BindView(R.id.tv_explain_two)
    TextView tvExplainTwo;
    @BindView(R.id.tv_explain_three)
    TextView tvExplainThree;
    @BindView(R.id.tv_explain_four)
    TextView tvExplainFour;
    @BindView(R.id.statusBarView)
    StatusBarView statusBarView;
    @BindView(R.id.cl_view)
    NestedScrollView clView;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_san)
    TextView tvSan;
    @BindView(R.id.tv_commit_explanation)
    TextView tvCommitExplanation;
    @BindView(R.id.llShape)
    LinearLayout llShape;
    /**
     * The views whose names end in Save are filled with the same data as their on-screen
     * counterparts, in setViewData and setColorfulResult.
     */
    @BindView(R.id.cl_view_save)
    ConstraintLayout clViewSave;
    @BindView(R.id.viewLine_save)
    View viewLine_save;
    @BindView(R.id.viewLine_saves)
    View viewLine_saves;
    @BindView(R.id.iv_bg_img_save)
    ImageView ivBgImgSave;
    @BindView(R.id.tv_words_en_save)
    TextView tvWordsEnSave;
    @BindView(R.id.tv_words_zh_save)
    TextView tvWordsZhSave;
    @BindView(R.id.tv_explain_one_save)
    TextView tvExplainOneSave;
    @BindView(R.id.tv_explain_two_save)
    TextView tvExplainTwoSave;
    @BindView(R.id.tv_explain_three_save)
    TextView tvExplainThreeSave;
    @BindView(R.id.tv_explain_four_save)
    TextView tvExplainFourSave;
    @BindView(R.id.tv_commit_explanation_save)
    TextView tvCommitExplanationSave;


    /**
     * This is never null. It starts as an empty bean and is only replaced by a non-null response.
     * Because of that, the null checks in onViewClicked always pass, so the share link is checked
     * before it is used.
     */
    private OneDayWordsBean.DataBean dataBean = new OneDayWordsBean.DataBean();
    /**
     * Reused request body. getCurSentenceData fills its sign code, key, token and id and then
     * serializes the whole object with Gson.
     */
    private BaseRequestBean requestBean = new BaseRequestBean();
    /**
     * Taken from the DATA_BEAN_ID extra in onCreate. It is null when the extra is absent and is
     * then passed on as the request id.
     */
    private String word_id;
    /**
     * Holds the most recent poster captured by the save button. onDestroy drops this reference
     * without recycling the bitmap.
     */
    private Bitmap bmp;
    private List<Bitmap> bmp_list = new ArrayList<>();
    /**
     * Carries the result from saveSignImage back to saveBitmap. Each saveSignImage call resets it
     * to false, and it only becomes true when the JPEG is written into the MediaStore stream.
     */
    private boolean signImageSaved;

    /**
     * The order matters: the layout is inflated and bound before clView is styled and before the
     * request whose callback writes into the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_one_day_card);
        ButterKnife.bind(this);
        // Makes the status bar fully translucent with alpha 0 so the content can draw beneath it,
        // then switches the status bar to light mode.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        // Applies ShadowDrawable to clView with a white colour and a half-transparent grey. This
        // relies on ButterKnife.bind having already set clView.
        ShadowDrawable.setShadowDrawable(clView, Color.parseColor("#ffffff"), 18, Color.parseColor("#80D6D6D6"), 18, 1, 1);
        word_id = getIntent().getStringExtra("DATA_BEAN_ID");
        // The network request starts last, after every view is bound, because its success callback
        // fills those views.
        getCurSentenceData();

    }

    /**
     * Builds and sends the request for the current sentence. The result only takes effect through
     * the asynchronous callbacks below.
     */
    private void getCurSentenceData() {
        Map<String, String> map = new HashMap<>();
        // If reading the sign code or the stored credentials throws, the exception is only
        // printed. The request is still sent with whichever fields were set before the failure.
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(HomeOneDayCardActivity.this);
            requestBean.token = User.getToken(HomeOneDayCardActivity.this);
            requestBean.id = word_id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request object becomes JSON, is encrypted with AesEncryptionUtil, and is sent as the
        // single form field encode_mcaesdata.
        String postString = new Gson().toJson(requestBean);
        String encodeAES = AesEncryptionUtil.encrypt(postString, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encodeAES);
        RetrofitClient.request(HomeOneDayCardActivity.this, RetrofitClient.createApi().getCurSentenceData(map), new IResponseListener<OneDayWordsBean>() {
            @Override
            public void onSuccess(OneDayWordsBean result) {
                // A response without data leaves dataBean as it was, so the views keep their
                // layout defaults.
                if (result.getData() != null) {
                    dataBean = result.getData();
                    // The reply can arrive after the activity has closed. Glide refuses to start
                    // loads for a destroyed activity, so the views are only filled while it is
                    // alive.
                    if (!isFinishing() && !isDestroyed()) {
                        setViewData();
                    }
                }
            }

            @Override
            public void onFail(OkHttpException exception) {
                // A failed request only shows the error message from the exception as a toast. The
                // card stays empty.
                ToastUtil.showCenterShort(HomeOneDayCardActivity.this, exception.getEmsg());
            }
        });
    }

    /**
     * Copies dataBean into both view copies: the cover image, the original and translated text,
     * the explanation block, the QR code and, when scoring data is present, the coloured text.
     */
    private void setViewData() {
        // The corner radius is 8dp converted to pixels for the current screen density.
        CornerTransform transformation = new CornerTransform(this, CommonUtils.dip2px(this, 8));
        transformation.setExceptCorner(false, false, true, true);
        // skipMemoryCache keeps the cover out of Glide's memory cache, so each load comes from the
        // disk cache or the network.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .skipMemoryCache(true);
        requestOptions.transform(transformation);
        Glide.with(this).load(dataBean.getCover_image()).apply(requestOptions).into(ivBgImg);

        transformation.setExceptCorner(false, false, true, true);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .skipMemoryCache(true);

        options.transform(transformation);
        Glide.with(this).load(dataBean.getCover_image()).apply(requestOptions).into(ivBgImgSave);

        // These plain texts are what stays visible when there is no scoring data or when parsing
        // it fails.
        tvWordsEn.setText(dataBean.getOriginal_text());
        tvWordsEnSave.setText(dataBean.getOriginal_text());
        tvWordsZh.setText(dataBean.getTranslate());
        tvWordsZhSave.setText(dataBean.getTranslate());

        //解析段落
        tvExplainOne.setText(dataBean.getShare_content());
        tvExplainOneSave.setText(dataBean.getShare_content());

        // The explanation header and both divider lines show only for non-empty share content.
        // Both null and the empty string hide them with GONE, so they take no space.
        if (dataBean.getShare_content() != null && !"".equals(dataBean.getShare_content())) {
            tvCommitExplanation.setVisibility(View.VISIBLE);
            tvCommitExplanationSave.setVisibility(View.VISIBLE);
            viewLine_save.setVisibility(View.VISIBLE);
            viewLine_saves.setVisibility(View.VISIBLE);
        } else {
            tvCommitExplanation.setVisibility(View.GONE);
            tvCommitExplanationSave.setVisibility(View.GONE);
            viewLine_save.setVisibility(View.GONE);
            viewLine_saves.setVisibility(View.GONE);
        }


        //生成二维码
        Bitmap mBitmap = CodeUtils.createImage(dataBean.getLink(), 60, 60, BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
        ivCode.setImageBitmap(mBitmap);
        //显示评分文本
        if (dataBean.getCallback_string() != null && !"".equals(dataBean.getCallback_string()))
            setScoreData(dataBean.getCallback_string());

    }

    /**
     * 显示评分后的文本颜色
     */
    private void setScoreData(String data) {
        // Picks sentence mode for an original text of at most 200 characters and paragraph mode
        // for a longer one. For example, a 150-character text uses "sent" and a 250-character text
        // uses "para". Without a "result" key nothing changes, and malformed JSON is caught,
        // leaving the plain text.
        try {
            JSONObject json = new JSONObject(data);
            LogUtil.e("17kouyu", "返回json===>" + data);
            if (dataBean.getOriginal_text().length() <= 200) {
                if (json.has("result")) {
                    JSONObject resultJson = json.getJSONObject("result");
                    setColorfulResult(resultJson, "sent");
                }
            } else {
                if (json.has("result")) {
                    JSONObject resultJson = json.getJSONObject("result");
                    setColorfulResult(resultJson, "para");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置原文并显示各颜色文字
     */
    private void setColorfulResult(JSONObject result, String type) {
        String orgText = dataBean.getOriginal_text();
        JSONObject sentence;
        //重置原文
        LogUtil.e(orgText.length() + "长度===============");
        // Both views are cleared because the coloured result is added with append. Without
        // clearing, the coloured text would follow the plain text already shown.
        tvWordsEn.setText("");
        tvWordsEnSave.setText("");

        try {
            if ("sent".equals(type)) {
                // In sentence mode each entry of "words" carries "word" and a "scores" object
                // whose "overall" value picks the colour. Spans go onto one builder that covers
                // the whole original text.
                JSONArray wordsArray = result.getJSONArray("words");
                String word = "";
                String sentence_words = "";
                SpannableStringBuilder spannableString = new SpannableStringBuilder(orgText);
                for (int j = 0; j < wordsArray.length(); j++) {
                    int wordsStart;
                    sentence = wordsArray.getJSONObject(j);
                    JSONObject scores = sentence.getJSONObject("scores");
                    word = sentence.getString("word");
                    int score = scores.getInt("overall");
                    // The search bound is the total length of all earlier words joined without
                    // separators. For "Hola amigo", the second word is searched from index 4 and
                    // found at 5. Because spaces are not counted, the bound trails the real
                    // position by one for each gap already passed.
                    if (j != 0) {
                        wordsStart = sentence_words.length();
                    } else {
                        wordsStart = 0;
                    }
                    sentence_words += word;
                    if (score < 60) {
                        // A word that is not found at or after the bound gets no span, and the
                        // next word's bound still grows by its length.
                        if (orgText.indexOf(word, wordsStart) != -1) {
                            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF986A)),
                                    orgText.indexOf(word, wordsStart), orgText.indexOf(word, wordsStart) + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else if (score < 85) {
                        if (orgText.indexOf(word, wordsStart) != -1) {
                            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)),
                                    orgText.indexOf(word, wordsStart), orgText.indexOf(word, wordsStart) + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        if (orgText.indexOf(word, wordsStart) != -1) {
                            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_59B28D)),
                                    orgText.indexOf(word, wordsStart), orgText.indexOf(word, wordsStart) + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                // The same builder is appended to both views, so both show identical colouring.
                tvWordsEn.append(spannableString);
                tvWordsEnSave.append(spannableString);


            } else {
                JSONArray sentences;
                // In paragraph mode each entry of "sentences" has its own text and a "details"
                // array. Each sentence gets its own builder, and the builders are appended in
                // order with nothing inserted between them.
                sentences = result.getJSONArray("sentences");
                for (int i = 0; i < sentences.length(); i++) {
                    JSONObject sent = sentences.getJSONObject(i);
                    String strSentence = sent.getString("sentence");
                    JSONArray details = sent.getJSONArray("details");
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(strSentence);
                    // searchFrom moves past each matched word so that repeated words map to
                    // successive occurrences. For "no no", the first "no" is found at 0,
                    // searchFrom becomes 2, and the second is found at 3. After a miss, searchFrom
                    // stays where it was.
                    int searchFrom = 0;
                    for (int j = 0; j < details.length(); j++) {
                        JSONObject word = details.getJSONObject(j);
                        String str = word.getString("word");
                        int score = word.getInt("overall");
                        int wordIndex = strSentence.indexOf(str, searchFrom);
                        if (score < 60) {
                            if (wordIndex != -1) {
                                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF986A)),
                                        wordIndex, wordIndex + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else if (score < 85) {
                            if (wordIndex != -1) {
                                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)),
                                        wordIndex, wordIndex + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else {
                            if (wordIndex != -1) {
                                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_59B28D)),
                                        wordIndex, wordIndex + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        if (wordIndex != -1) {
                            searchFrom = wordIndex + str.length();
                        }

                    }
                    tvWordsEn.append(spannableString);
                    tvWordsEnSave.append(spannableString);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvWordsEn.setText(orgText);
            tvWordsEnSave.setText(orgText);
        }
    }

    /**
     * Renders a string into a bitmap through an off-screen TextView. Measuring with UNSPECIFIED
     * lets the view take the width and height its text needs. The white background is set before
     * buildDrawingCache, so it appears in the returned cache, which stays owned by that TextView.
     */
    public Bitmap creatCodeBitmap(String contents, int color) {
        float scale = getResources().getDisplayMetrics().scaledDensity;
        TextView tv = new TextView(this);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        tv.setText(contents);
        tv.setTextSize(12 * scale);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setDrawingCacheEnabled(true);
        tv.setTextColor(color);
        tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
        tv.setBackgroundColor(Color.WHITE);
        tv.buildDrawingCache();
        return tv.getDrawingCache();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only the reference to the captured poster is cleared here. The bitmap is left for the
     * garbage collector.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bmp != null)
            bmp = null;
    }

    /**
     * Handles all six buttons. The back icon and cancel both go through onFinishActivity. The copy
     * and share buttons require a non-empty share link, and the save button works from the scroll
     * view's current drawing.
     */
    @OnClick({R.id.title_backIcon, R.id.layer_friend, R.id.layer_save, R.id.layer_wx, R.id.layer_copy, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.tvCancel:
                onFinishActivity();
                break;
            case R.id.layer_copy:
                // An empty or missing share link shows a toast instead of placing an empty clip on
                // the clipboard.
                if (dataBean != null && dataBean.getShare_link() != null && !"".equals(dataBean.getShare_link())) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("shapeUrl", dataBean.getShare_link());
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.showCenterShort(this, "已复制到剪贴板");
                } else {
                    ToastUtil.showCenterShort(this, "未发现分享连接");
                }
                break;
            case R.id.layer_friend:
                if (dataBean != null && dataBean.getShare_link() != null && !"".equals(dataBean.getShare_link())) {
                    // The share description includes the browse count from the response. Sharing
                    // needs a non-empty share link, which the empty starting bean lacks.
                    ShareUtils.shareWeb(this, dataBean.getShare_link(), dataBean.getShare_title(), "已有" + dataBean.getBrowse_num() + "人在练习", dataBean.getCover_image(),
                            R.mipmap.app_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    ToastUtil.showCenterShort(this, "未发现分享内容！");
                }
                break;
            case R.id.layer_save://保存
                // Captures the scroll view, not the hidden save copy. The result is null before
                // the content has a height, for example before the first layout pass.
                bmp = getScrollScreenShot(scrollView);
                if (bmp != null) {
                    if (saveBitmap(bmp, "onedaywords")) {
                        ToastUtil.showCenterShort(this, "保存成功！");
                    } else {
                        ToastUtil.showCenterShort(this, "保存失败！");
                    }
                } else {
                    ToastUtil.showCenterShort(this, "未发现保存海报！");
                }
                break;
            case R.id.layer_wx:
                // Uses the same arguments as the layer_friend case. Only the share target differs:
                // SHARE_MEDIA.WEIXIN here.
                if (dataBean != null && dataBean.getShare_link() != null && !"".equals(dataBean.getShare_link())) {
                    ShareUtils.shareWeb(this, dataBean.getShare_link(), dataBean.getShare_title(), "已有" + dataBean.getBrowse_num() + "人在练习", dataBean.getCover_image(),
                            R.mipmap.app_launcher, SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtil.showCenterShort(this, "未发现分享内容！");
                }
                break;
        }
    }


    /**
     * 滚动截图
     *
     * @param scrollView ScrollView
     */
    public static Bitmap getScrollScreenShot(NestedScrollView
                                                     scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        if (scrollView == null) {
            return bitmap;
        }
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        if (h > 0) {
            // RGB_565 uses two bytes per pixel and has no alpha. A 1080 by 3000 capture takes 1080
            // × 3000 × 2 = 6,480,000 bytes.
            bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                    Bitmap.Config.RGB_565);
            final Canvas canvas = new Canvas(bitmap);
            scrollView.draw(canvas);
        }
        return bitmap;
    }

    /**
     * Draws a view at its current size into an ARGB_8888 bitmap. A view whose width or height is 0
     * makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    public Bitmap createBitmapFromView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        view.layout(0, 0, w, h);
        view.draw(c);

        return bmp;
    }

    /**
     * 保存图片
     */
    public boolean saveBitmap(Bitmap bitmap, String fileName) {
        String path = "";
        String brand = Build.BRAND;//手机厂商
        // The first brand check is an exact match on a lower-case value, while the second ignores
        // case, so "HUAWEI" also takes the DCIM/Camera path. Any other brand saves directly under
        // DCIM.
        if (brand.equals("xiaomi")) { // 小米手机
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        } else if (brand.equalsIgnoreCase("Huawei")) { //华为手机
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        } else {  // 默认添加到DCIM目录
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fileName;
        }
        // From Android 10, the path built above is not used. The image goes through MediaStore
        // instead, and the outcome recorded by saveSignImage is returned here.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveSignImage(fileName, bitmap);
            return signImageSaved;
        } else {
            Log.v("saveBitmap brand", "" + brand);

            File file = new File(path);
            // An existing file with the same name is deleted first, so each save replaces the
            // previous poster.
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                // 格式为 JPEG
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    out.flush();
                    // Closing here and again in finally has no further effect, because
                    // FileOutputStream ignores a second close.
                    out.close();
                    // 保存图片后发送广播通知更新数据库
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    } else {
                        // Registers the written file with MediaStore under the given name as its
                        // title.
                        MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
                    }
                } else {
                    return false;
                }
            } catch (FileNotFoundException e) {
                // Each catch logs the message and returns false, so the scan broadcast below is
                // sent only after a successful write.
                LogUtil.e("FileNotFoundException", "FileNotFoundException:" + e.getMessage().toString());
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                LogUtil.e("IOException", "IOException:" + e.getMessage().toString());
                e.printStackTrace();
                return false;
            } catch (Exception e) {
                LogUtil.e("IOException", "IOException:" + e.getMessage().toString());
                e.printStackTrace();
                return false;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Asks the media scanner to index the file path so the poster appears in gallery apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path));
            sendBroadcast(intent);
            return true;
        }
    }

    /**
     * Inserts a MediaStore row first and then writes the JPEG into the returned Uri. Any exception
     * is caught, and the outcome is kept in signImageSaved for the caller.
     */
    public void saveSignImage(String fileName, Bitmap signBitmap) {
        signImageSaved = false;
        try {
            ContentValues contentValues = new ContentValues();
            // The display name is the bare fileName without an extension. The MIME type below
            // tells MediaStore it is a JPEG.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);

            if (Build.VERSION.SDK_INT >= 29) {
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/");
            } else {
                contentValues.put(MediaStore.MediaColumns.DATA,
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
            }

            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/JPEG");
            // A null Uri means the insert failed. signImageSaved then stays false and no stream is
            // opened.
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                OutputStream os = getContentResolver().openOutputStream(uri);
                if (os != null) {
                    try {
                        // The compress result is stored only after flush succeeds. An exception
                        // from flush reaches the outer catch and leaves the flag false.
                        boolean written = signBitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                        os.flush();
                        signImageSaved = written;
                    } finally {
                        // The stream is closed even when compress or flush throws, before the
                        // exception reaches the outer catch.
                        os.close();
                    }
                }
            }
        } catch (Exception e) {
            signImageSaved = false;
            e.printStackTrace();
        }

    }
}

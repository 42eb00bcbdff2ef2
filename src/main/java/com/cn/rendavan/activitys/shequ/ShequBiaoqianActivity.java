/*
 * Shows a screen where the user picks a sex, one level and at most three interest tags for a
 * subject, then saves the choice to the server. initUI reads the "type" extra and calls
 * checkindexsubjectset, which posts an AES-encrypted JSON request. On a "10000" reply it turns the
 * response into three ColumnBean lists and binds each list to a TagFlowLayout whose click
 * listeners keep the beans' select flags up to date. Tapping the language row opens
 * ShequBiaoqianLanguageActivity (request 200), and onActivityResult rebuilds the lists for the
 * returned subject id. Tapping tvIssue checks the flags and calls setindexsubject; with type "1"
 * the back controls are hidden, the back key is swallowed and sex is left out of the request.
 */
package com.cn.rendavan.activitys.shequ;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.CheckindexsubjectsetBean;
import com.cn.rendavan.Bean.ColumnBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Activity that holds the selection state for one subject; the three ColumnBean lists are the
 * single source that tvIssue reads, so every tag click must update them.
 */
public class ShequBiaoqianActivity extends BaseActivity {
    /**
     * ButterKnife fills these views in onCreate; they are null until ButterKnife.bind has run.
     */
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.tvIssue)
    TextView tvIssue;
    @BindView(R.id.tagFlowLayoutLv)
    TagFlowLayout tagFlowLayoutLv;
    @BindView(R.id.tvLanguage)
    TextView tvLanguage;
    @BindView(R.id.llLanguage)
    LinearLayout llLanguage;
    @BindView(R.id.tagFlowLayoutSex)
    TagFlowLayout tagFlowLayoutSex;
    @BindView(R.id.llSex)
    LinearLayout llSex;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvLv)
    TextView tvLv;

    /**
     * Last server reply, kept so onActivityResult can rebuild the lists for another subject and so
     * the whole bean can be passed to the language picker; it stays null until the first
     * successful load.
     */
    CheckindexsubjectsetBean languageBean;
    /**
     * Subject whose levels and tags are shown; it is set from the server reply or SpUtil, replaced
     * by the picker's result, and sent on save.
     */
    String subjectid = "";
    /**
     * sex, languagelevel and interesttag are only filled when tvIssue is tapped, just before they
     * are put into the save request.
     */
    String sex = "";
    String languagelevel = "";
    String interesttag = "";
    /**
     * Replaced in initUI by the intent's "type" extra; the value "1" selects the variant with no
     * back control and no sex field in the request.
     */
    String type = "0";

    /**
     * The index of a bean in these lists is the tag position the TagFlowLayout reports on click,
     * so list order must match adapter order.
     */
    List<ColumnBean> sexList = new ArrayList<>();
    List<ColumnBean> lvList = new ArrayList<>();
    List<ColumnBean> typeList = new ArrayList<>();
    /**
     * Reused buffer for the titles of the selected interest tags; it is cleared on each save
     * attempt before Gson serialises it.
     */
    List<String> list = new ArrayList<>();
    List<String> chooseList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before initUI, because initUI uses
        // the bound views at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_biaoqian);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        titleTitleText.setText("等级标签");
        type = getIntent().getStringExtra("type");
        // With type "1" the back icon and title are hidden; any other value shows them and also
        // makes the sex row visible.
        if (type.equals("1")) {
            titleBackIcon.setVisibility(View.GONE);
            titleTitleText.setVisibility(View.GONE);
        } else {
            titleBackIcon.setVisibility(View.VISIBLE);
            titleTitleText.setVisibility(View.VISIBLE);
            llSex.setVisibility(View.VISIBLE);
        }
        // The tag layouts stay empty until this request returns.
        checkindexsubjectset();
    }

    /**
     * Loads the user's saved sex, subject, level and tags. The JSON is built by hand from the sign
     * code, app key and token, then encrypted with AesEncryptionUtil and sent as the only form
     * field, encode_mcaesdata.
     */
    public void checkindexsubjectset() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    ",\"key\":\"" + User.getAppKey(this) + "\"" +
                    ",\"token\":\"" + User.getToken(this) + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().checkindexsubjectset(map), new IResponseListener<CheckindexsubjectsetBean>() {
            @Override
            public void onSuccess(CheckindexsubjectsetBean bean) {
                languageBean = bean;
                // Only code "10000" fills the lists; any other code leaves the screen unchanged
                // and shows nothing.
                if ("10000".equals(languageBean.getCode())) {
                    // The lists are cleared first so that a repeated load does not append
                    // duplicate tags.
                    sexList.clear();
                    lvList.clear();
                    typeList.clear();
                    // Each sex option becomes a bean with its id and name, and it is preselected
                    // when its id equals the sex stored on the server.
                    for (CheckindexsubjectsetBean.DataBean.SubjectdataBean.SexlistBean data : languageBean.getData().getSubjectdata().getSexlist()) {
                        ColumnBean column = new ColumnBean();
                        column.setId(data.getId());
                        column.setTitle(data.getName());
                        if (languageBean.getData().getSubjectdata().getSex().equals(data.getId())) {
                            column.setSelect(true);
                        } else {
                            column.setSelect(false);
                        }
                        sexList.add(column);
                    }
                    // An empty or "0" selectsubjectid means the server has no saved subject, so
                    // the id last saved locally through SpUtil is used. For example, a reply of
                    // "0" with a stored "12" shows subject 12.
                    if (languageBean.getData().getSubjectdata().getSelectsubjectid().isEmpty()
                            || "0".equals(languageBean.getData().getSubjectdata().getSelectsubjectid())) {
                        subjectid = SpUtil.getSubjectId();
                    } else {
                        subjectid = languageBean.getData().getSubjectdata().getSelectsubjectid();
                    }
                    // Only the list entry whose id equals subjectid supplies the levels and tags;
                    // if none matches, both lists stay empty and tvLanguage keeps its text.
                    for (CheckindexsubjectsetBean.DataBean.SubjectdataBean.ListBean data : languageBean.getData().getSubjectdata().getList()) {
                        if (subjectid.equals(data.getId())) {
                            tvLanguage.setText(data.getName());
                            for (String datas : data.getLevel()) {
                                ColumnBean column = new ColumnBean();
                                column.setTitle(datas);
                                // A level is preselected by exact string match with the saved
                                // languagelevel, so at most the matching titles are marked.
                                if (languageBean.getData().getSubjectdata().getLanguagelevel().equals(datas)) {
                                    column.setSelect(true);
                                } else {
                                    column.setSelect(false);
                                }
                                lvList.add(column);
                            }
                            for (String datas : data.getTags()) {
                                ColumnBean column = new ColumnBean();
                                column.setTitle(datas);
                                column.setSelect(false);
                                // A tag is marked when it appears anywhere in the saved
                                // interesttag array; tags saved on the server but missing from
                                // this subject are simply not shown.
                                for (String interestTag : languageBean.getData().getSubjectdata().getInteresttag()) {
                                    if (interestTag.equals(datas)) {
                                        column.setSelect(true);
                                    }
                                }
                                typeList.add(column);
                            }
                        }
                    }
                    // Each bean is drawn as a TextView inflated from baioqian_tag and showing its
                    // title.
                    TagAdapter<ColumnBean> tagAdapterSex = new TagAdapter<ColumnBean>(sexList) {
                        @Override
                        public View getView(FlowLayout parent, int position, ColumnBean o) {
                            TextView tv = (TextView) LayoutInflater.from(ShequBiaoqianActivity.this).inflate(R.layout.baioqian_tag, parent, false);
                            tv.setText(o.getTitle());
                            return tv;
                        }
                    };
                    // Collects the positions of the preselected beans so the layout starts with
                    // those tags checked. For example, flags [false, true] give the set {1}.
                    Set<Integer> tagsSet1 = new HashSet<>();
                    if (sexList != null && !sexList.isEmpty()) {
                        for (int a = 0; a < sexList.size(); a++) {
                            if (sexList.get(a).isSelect()) {
                                tagsSet1.add(a);
                            }
                        }
                    }
                    tagAdapterSex.setSelectedList(tagsSet1);
                    tagFlowLayoutSex.setAdapter(tagAdapterSex);
                    // Single choice: every other bean is cleared and the tapped one is toggled, so
                    // tapping the selected option again leaves none selected and tvIssue then asks
                    // for a sex.
                    tagFlowLayoutSex.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            if (sexList != null) {
                                for (int a = 0; a < sexList.size(); a++) {
                                    if (a != position) {
                                        sexList.get(a).setSelect(false);
                                    } else {
                                        sexList.get(a).setSelect(!sexList.get(a).isSelect());
                                    }
                                }
                            }
                            return true;
                        }
                    });

                    TagAdapter<ColumnBean> tagAdapter0 = new TagAdapter<ColumnBean>(lvList) {
                        @Override
                        public View getView(FlowLayout parent, int position, ColumnBean o) {
                            TextView tv = (TextView) LayoutInflater.from(ShequBiaoqianActivity.this).inflate(R.layout.baioqian_tag, parent, false);
                            tv.setText(o.getTitle());
                            return tv;
                        }
                    };
                    Set<Integer> tagsSet0 = new HashSet<>();
                    if (lvList != null && !lvList.isEmpty()) {
                        for (int a = 0; a < lvList.size(); a++) {
                            if (lvList.get(a).isSelect()) {
                                tagsSet0.add(a);
                            }
                        }
                    }
                    tagAdapter0.setSelectedList(tagsSet0);
                    tagFlowLayoutLv.setAdapter(tagAdapter0);
                    // Same single-choice rule as for sex, applied to the level list.
                    tagFlowLayoutLv.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            if (lvList != null) {
                                for (int a = 0; a < lvList.size(); a++) {
                                    if (a != position) {
                                        lvList.get(a).setSelect(false);
                                    } else {
                                        lvList.get(a).setSelect(!lvList.get(a).isSelect());
                                    }
                                }
                            }
                            return true;
                        }
                    });

                    TagAdapter<ColumnBean> tagAdapter = new TagAdapter<ColumnBean>(typeList) {
                        @Override
                        public View getView(FlowLayout parent, int position, ColumnBean o) {
                            TextView tv = (TextView) LayoutInflater.from(ShequBiaoqianActivity.this).inflate(R.layout.baioqian_tag, parent, false);
                            tv.setText(o.getTitle());
                            return tv;
                        }
                    };
                    Set<Integer> tagsSet = new HashSet<>();
                    if (typeList != null && !typeList.isEmpty()) {
                        for (int a = 0; a < typeList.size(); a++) {
                            if (typeList.get(a).isSelect()) {
                                tagsSet.add(a);
                            }
                        }
                    }
                    tagAdapter.setSelectedList(tagsSet);
                    tagFlowLayout.setAdapter(tagAdapter);
                    // chooseList is cleared here but not filled by this class.
                    chooseList.clear();
                    // Multiple choice, limited to three. The tapped bean is toggled and the
                    // selected beans are counted.
                    tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            if (typeList != null) {
                                typeList.get(position).setSelect(!typeList.get(position).isSelect());
                                int num = 0;
                                for (int a = 0; a < typeList.size(); a++) {
                                    if (typeList.get(a).isSelect()) {
                                        num = num + 1;
                                    }
                                }
                                // On a fourth pick the tap is undone and the adapter gets the
                                // remaining positions again so the fourth highlight goes away. For
                                // example, with 0, 2 and 5 selected, tapping 7 gives num 4, resets
                                // 7 and passes {0, 2, 5}.
                                if (num > 3) {
                                    ToastUtil.show(ShequBiaoqianActivity.this, "关注内容最多可选3个~");
                                    typeList.get(position).setSelect(false);
                                    Set<Integer> selected = new HashSet<>();
                                    for (int a = 0; a < typeList.size(); a++) {
                                        if (typeList.get(a).isSelect()) {
                                            selected.add(a);
                                        }
                                    }
                                    tagAdapter.setSelectedList(selected);
                                }
                            }
                            return true;
                        }
                    });

                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // A failed request shows the exception's message centred on screen; the lists keep
                // their old contents.
                ToastUtil.showCenterShort(ShequBiaoqianActivity.this, failuer.getEmsg());
            }
        }, true);
    }

    @OnClick({R.id.llLanguage, R.id.title_backIcon, R.id.tvIssue})
    public void onViewClicked(View view) {
        // All three views bound by @OnClick are handled here; any other id does nothing.
        switch (view.getId()) {
            case R.id.llLanguage:
                // The picker gets the current subject id and the whole reply bean, and its result
                // comes back through onActivityResult with request code 200.
                Intent language = new Intent(ShequBiaoqianActivity.this, ShequBiaoqianLanguageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", subjectid);
                bundle.putSerializable("data", languageBean);
                language.putExtras(bundle);
                startActivityForResult(language, 200);
                break;
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.tvIssue:
                // These are reset before the scan so a value from an earlier attempt cannot remain
                // once the user has cleared that choice.
                sex = "";
                languagelevel = "";
                // Because of the single-choice listeners at most one bean is selected; if there
                // were several, the last one would win.
                for (ColumnBean d : sexList) {
                    if (d.isSelect()) {
                        sex = d.getId();
                    }
                }
                for (ColumnBean d : lvList) {
                    if (d.isSelect()) {
                        languagelevel = d.getTitle();
                    }
                }
                list.clear();
                for (ColumnBean d : typeList) {
                    if (d.isSelect()) {
                        list.add(d.getTitle());
                    }
                }
                // Gson writes the titles as a JSON array, for example ["a","b"], and
                // setindexsubject inserts that text without quotes.
                interesttag = new Gson().toJson(list);
                // Checks run in the order sex, level, tags; only the first missing field is
                // reported, and nothing is sent until all three are present.
                if (StringUtils.isEmpty(sex)) {
                    ToastUtil.show(ShequBiaoqianActivity.this, "请选择性别");
                } else if (StringUtils.isEmpty(languagelevel)) {
                    ToastUtil.show(ShequBiaoqianActivity.this, "请选择等级");
                } else if (list.size() <= 0) {
                    ToastUtil.show(ShequBiaoqianActivity.this, "请选择关注内容");
                } else {
                    setindexsubject();
                }
                break;
        }
    }

    /**
     * Saves the choices in the same encrypted single-field form as checkindexsubjectset.
     */
    public void setindexsubject() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            // With type "1" the sex key is left out, although tvIssue still requires a sex to be
            // selected before this runs.
            if (type.equals("1")) {
                json = "{" +
                        "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                        ",\"key\":\"" + User.getAppKey(this) + "\"" +
                        ",\"subjectid\":\"" + subjectid + "\"" +
                        ",\"token\":\"" + User.getToken(this) + "\"" +
                        ",\"languagelevel\":\"" + languagelevel + "\"" +
                        ",\"interesttag\":" + interesttag + "" +
                        "}";
            } else {
                json = "{" +
                        "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                        ",\"key\":\"" + User.getAppKey(this) + "\"" +
                        ",\"subjectid\":\"" + subjectid + "\"" +
                        ",\"token\":\"" + User.getToken(this) + "\"" +
                        ",\"sex\":\"" + sex + "\"" +
                        ",\"languagelevel\":\"" + languagelevel + "\"" +
                        ",\"interesttag\":" + interesttag + "" +
                        "}";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().setindexsubject(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                // The saved subject id is stored through SpUtil so that a later load whose server
                // reply has no subject falls back to it; the screen closes only after that.
                SpUtil.setSubjectId(subjectid);
                onFinishActivity();
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // On failure the screen stays open with the user's selections kept, so tvIssue can
                // be tapped again.
                ToastUtil.showCenterShort(ShequBiaoqianActivity.this, failuer.getEmsg());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0, which is Activity.RESULT_CANCELED, means the picker was left without
        // a choice, so the current lists are kept.
        if (0 == resultCode) return;
        if (requestCode == 200 && data != null) {
            // The new subject id replaces the old one and is sent on the next save.
            subjectid = data.getStringExtra("id");
            sexList.clear();
            lvList.clear();
            typeList.clear();
            // The sex list is rebuilt from the saved server value, so a sex tapped before opening
            // the picker is reset to what the server holds.
            for (CheckindexsubjectsetBean.DataBean.SubjectdataBean.SexlistBean data2 : languageBean.getData().getSubjectdata().getSexlist()) {
                ColumnBean column = new ColumnBean();
                column.setId(data2.getId());
                column.setTitle(data2.getName());
                if (languageBean.getData().getSubjectdata().getSex().equals(data2.getId())) {
                    column.setSelect(true);
                } else {
                    column.setSelect(false);
                }
                sexList.add(column);
            }
            for (CheckindexsubjectsetBean.DataBean.SubjectdataBean.ListBean item : languageBean.getData().getSubjectdata().getList()) {
                if (subjectid.equals(item.getId())) {
                    tvLanguage.setText(item.getName());
                    // Unlike the first load, no level or tag starts selected here; the user must
                    // pick them again for the new subject.
                    for (String datas : item.getLevel()) {
                        ColumnBean column = new ColumnBean();
                        column.setTitle(datas);
                        column.setSelect(false);
                        lvList.add(column);
                    }
                    for (String datas : item.getTags()) {
                        ColumnBean column = new ColumnBean();
                        column.setTitle(datas);
                        column.setSelect(false);
                        typeList.add(column);
                    }
                }
            }
            // New adapters and listeners replace the earlier ones over the rebuilt lists,
            // following the same selection rules as in checkindexsubjectset.
            TagAdapter<ColumnBean> tagAdapterSex = new TagAdapter<ColumnBean>(sexList) {
                @Override
                public View getView(FlowLayout parent, int position, ColumnBean o) {
                    TextView tv = (TextView) LayoutInflater.from(ShequBiaoqianActivity.this).inflate(R.layout.baioqian_tag, parent, false);
                    tv.setText(o.getTitle());
                    return tv;
                }
            };
            Set<Integer> tagsSet1 = new HashSet<>();
            if (sexList != null && !sexList.isEmpty()) {
                for (int a = 0; a < sexList.size(); a++) {
                    if (sexList.get(a).isSelect()) {
                        tagsSet1.add(a);
                    }
                }
            }
            tagAdapterSex.setSelectedList(tagsSet1);
            tagFlowLayoutSex.setAdapter(tagAdapterSex);
            tagFlowLayoutSex.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (sexList != null) {
                        for (int a = 0; a < sexList.size(); a++) {
                            if (a != position) {
                                sexList.get(a).setSelect(false);
                            } else {
                                sexList.get(a).setSelect(!sexList.get(a).isSelect());
                            }
                        }
                    }
                    return true;
                }
            });

            TagAdapter<ColumnBean> tagAdapter0 = new TagAdapter<ColumnBean>(lvList) {
                @Override
                public View getView(FlowLayout parent, int position, ColumnBean o) {
                    TextView tv = (TextView) LayoutInflater.from(ShequBiaoqianActivity.this).inflate(R.layout.baioqian_tag, parent, false);
                    tv.setText(o.getTitle());
                    return tv;
                }
            };
            Set<Integer> tagsSet0 = new HashSet<>();
            if (lvList != null && !lvList.isEmpty()) {
                for (int a = 0; a < lvList.size(); a++) {
                    if (lvList.get(a).isSelect()) {
                        tagsSet0.add(a);
                    }
                }
            }
            tagAdapter0.setSelectedList(tagsSet0);
            tagFlowLayoutLv.setAdapter(tagAdapter0);
            tagFlowLayoutLv.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (lvList != null) {
                        for (int a = 0; a < lvList.size(); a++) {
                            if (a != position) {
                                lvList.get(a).setSelect(false);
                            } else {
                                lvList.get(a).setSelect(!lvList.get(a).isSelect());
                            }
                        }
                    }
                    return true;
                }
            });

            TagAdapter<ColumnBean> tagAdapter = new TagAdapter<ColumnBean>(typeList) {
                @Override
                public View getView(FlowLayout parent, int position, ColumnBean o) {
                    TextView tv = (TextView) LayoutInflater.from(ShequBiaoqianActivity.this).inflate(R.layout.baioqian_tag, parent, false);
                    tv.setText(o.getTitle());
                    return tv;
                }
            };
            Set<Integer> tagsSet = new HashSet<>();
            if (typeList != null && !typeList.isEmpty()) {
                for (int a = 0; a < typeList.size(); a++) {
                    if (typeList.get(a).isSelect()) {
                        tagsSet.add(a);
                    }
                }
            }
            tagAdapter.setSelectedList(tagsSet);
            tagFlowLayout.setAdapter(tagAdapter);
            chooseList.clear();
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (typeList != null) {
                        typeList.get(position).setSelect(!typeList.get(position).isSelect());
                        int num = 0;
                        for (int a = 0; a < typeList.size(); a++) {
                            if (typeList.get(a).isSelect()) {
                                num = num + 1;
                            }
                        }
                        // The same three-tag limit applies after a subject change, undoing any
                        // fourth pick.
                        if (num > 3) {
                            ToastUtil.show(ShequBiaoqianActivity.this, "关注内容最多可选3个~");
                            typeList.get(position).setSelect(false);
                            Set<Integer> selected = new HashSet<>();
                            for (int a = 0; a < typeList.size(); a++) {
                                if (typeList.get(a).isSelect()) {
                                    selected.add(a);
                                }
                            }
                            tagAdapter.setSelectedList(selected);
                        }
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // With type "1" every back key event is consumed, down and up alike, so the screen closes
        // only after a successful save; other types use the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (type.equals("1")) {
                return true;
            } else {
                return super.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }
}

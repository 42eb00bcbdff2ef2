/*
 * Lets the user pick one reading language and then tags from two groups for that language, and
 * submits the choice to the server. onCreate reads the preselected language id and the "from"
 * flag, then requests the language list. setDataView fills the language layout and, on an id
 * match, fills both tag layouts through setDataLV and setDataTag. Tag clicks toggle check flags on
 * the shared dataBeanList beans. tvIssue counts the flags at language_p, requires at least 2 tags1
 * and 3 tags2, joins their ids with commas and calls saveTags, whose success event closes the
 * screen.
 */
package com.cn.rendavan.home.reading;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.ReadingTagsBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReadingTagsActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;

    @BindView(R.id.viewLine)
    View viewLine;

    @BindView(R.id.tvlug)
    TextView tvlug;
    @BindView(R.id.tagFlowLayoutlug)
    TagFlowLayout tagFlowLayoutlug;
    @BindView(R.id.lllug)
    LinearLayout lllug;
    @BindView(R.id.tvLv)
    TextView tvLv;
    @BindView(R.id.tagFlowLayoutLv)
    TagFlowLayout tagFlowLayoutLv;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.llTag)
    LinearLayout llTag;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvIssue)
    TextView tvIssue;
    @BindView(R.id.ll_tag_1)
    LinearLayout llTag1;
    @BindView(R.id.ll_tag_2)
    LinearLayout llTag2;
    /**
     * Language id from the "language_id" extra; when null or empty, both tag sections are hidden
     * until the user clicks a language.
     */
    private String languageid;
    /**
     * Languages from the server with their tags1 and tags2 lists; every adapter and click handler
     * indexes into this list, and the beans' check flags hold the user's current picks.
     */
    private List<ReadingTagsBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Id of the chosen language; stays "" until a preselect match or a click, and submission is
     * refused while it is empty.
     */
    private String language_id = "";
    /**
     * Index in dataBeanList of the chosen language; clearListCheck and the submit counts read tags
     * at this index, so it must stay a valid index whenever they run.
     */
    private int language_p = 0;
    /**
     * Value of the "from" extra, default 0; 1 makes back navigation open MainActivity instead of
     * only finishing.
     */
    private int mForm;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default EventBus; only "savetags_success", posted by
     * saveTags, closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveSuccess(String event) {
        if ("savetags_success".equals(event)) {
            onFinishActivity();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_tags);
        ButterKnife.bind(this);
        // Needed for saveSuccess to receive events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        titleTitleText.setText("请选择阅读内容范围");

        languageid = getIntent().getStringExtra("language_id");
        mForm = getIntent().getIntExtra("from", 0);

        getReadingLanguageTags();
    }

    /**
     * Builds a bean with sign code, app key and token, serialises it with Gson, AES-encrypts the
     * JSON and sends it as the single form field encode_mcaesdata.
     */
    private void getReadingLanguageTags() {
        String aes_str = null;
        Map<String, String> params = new HashMap<>();

        BaseRequestBean baseRequestBean = new BaseRequestBean();
        Gson gs = new Gson();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(this);
            baseRequestBean.token = User.getToken(this);

            aes_str = gs.toJson(baseRequestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encodedata = AesEncryptionUtil.encrypt(aes_str, "AES_KEY_16_CHARS", "0123456789ABCDEF");


        params.put("encode_mcaesdata", encodedata);

        RetrofitClient.request(this, RetrofitClient.createApi().getReadingContentLanguageTags(params), new IResponseListener<ReadingTagsBean>() {
            @Override
            public void onSuccess(ReadingTagsBean response) {
                // A code other than "10000", null data or an empty list leaves the screen with no
                // language tags.
                if ("10000".equals(response.code) && response.data != null && response.data.size() > 0) {
                    setDataView(response.data);
                }
            }

            @Override
            public void onFail(OkHttpException ex) {
                LogUtil.e(ex.getEmsg() + "===============");
            }
        });


    }

    /**
     * Replaces dataBeanList with the server data and shows the language names, preselecting the
     * language whose id equals languageid.
     */
    private void setDataView(List<ReadingTagsBean.DataBean> data) {
        dataBeanList.clear();
        dataBeanList.addAll(data);
        final TagAdapter tagAdapter = new TagAdapter(dataBeanList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) LayoutInflater.from(ReadingTagsActivity.this)
                        .inflate(R.layout.baioqian_tag_lug, parent, false);
                tv.setText(((ReadingTagsBean.DataBean) o).name);

                return tv;
            }
        };
        // Holds at most one index, because the loop below stops at the first id match.
        Set<Integer> set = new HashSet<>();

        // Example: languageid "3" matching the entry at index 2 selects tag 2, sets language_p to
        // 2 and fills both tag layouts; with no match nothing is selected and language_id stays
        // "".
        if (languageid == null || "".equals(languageid)) {
            llTag1.setVisibility(View.GONE);
            llTag2.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (languageid.equals(dataBeanList.get(i).id)) {
                    set.add(i);
                    language_id = dataBeanList.get(i).id;
                    language_p = i;

                    setDataLV(i);
                    setDataTag(i);
                    break;
                }
            }
        }

        tagAdapter.setSelectedList(set);
        tagFlowLayoutlug.setAdapter(tagAdapter);
        tagFlowLayoutlug.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
        // Click order matters: clearListCheck runs while language_p still points at the previous
        // language, resetting its flags, before the index moves to the clicked one. Clicking the
        // same language again also resets it, so manual toggles are lost and only the server's
        // selected == 1 tags come back checked.
        tagFlowLayoutlug.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                language_id = dataBeanList.get(position).id;
                clearListCheck();
                language_p = position;

                setDataLV(position);
                setDataTag(position);
                llTag1.setVisibility(View.VISIBLE);
                llTag2.setVisibility(View.VISIBLE);

                return true;
            }
        });
    }

    /**
     * Sets check to false on every tags1 and tags2 entry of the language at language_p; it indexes
     * dataBeanList directly, so the list must hold that index.
     */
    private void clearListCheck() {

        for (int i = 0; i < dataBeanList.get(language_p).tags1.size(); i++) {
            dataBeanList.get(language_p).tags1.get(i).check = false;
        }
        for (int i = 0; i < dataBeanList.get(language_p).tags2.size(); i++) {
            dataBeanList.get(language_p).tags2.get(i).check = false;
        }
    }

    /**
     * Shows the tags1 of language p in tagFlowLayoutLv. Tags with selected == 1 start both
     * displayed as selected and flagged check, so the initial display and the flags counted on
     * submit agree.
     */
    private void setDataLV(final int p) {


        TagAdapter tagAdapter = new TagAdapter(dataBeanList.get(p).tags1) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) LayoutInflater.from(ReadingTagsActivity.this)
                        .inflate(R.layout.baioqian_tag_lv, parent, false);
                tv.setText(((ReadingTagsBean.DataBean.Tags1Bean) o).name);

                return tv;
            }
        };
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < dataBeanList.get(p).tags1.size(); i++) {

            if (dataBeanList.get(p).tags1.get(i).selected == 1) {
                set.add(i);
                dataBeanList.get(p).tags1.get(i).check = true;
            }
        }

        tagAdapter.setSelectedList(set);
        tagFlowLayoutLv.setAdapter(tagAdapter);

        // Each click flips the clicked tag's check flag; the submit handler counts these flags,
        // not the layout's selection.
        tagFlowLayoutLv.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                if (dataBeanList.get(p).tags1 != null) {
                    dataBeanList.get(p).tags1.get(position).check =
                            !dataBeanList.get(p).tags1.get(position).check;
                }
                return true;
            }
        });

    }

    /**
     * Same as setDataLV but for tags2 in tagFlowLayout, with the same selected == 1 preselection
     * and check flags.
     */
    private void setDataTag(final int p) {

        TagAdapter tagAdapter = new TagAdapter(dataBeanList.get(p).tags2) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) LayoutInflater.from(ReadingTagsActivity.this)
                        .inflate(R.layout.baioqian_tag_lv, parent, false);
                tv.setText(((ReadingTagsBean.DataBean.Tags2Bean) o).name);

                return tv;
            }
        };
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < dataBeanList.get(p).tags2.size(); i++) {

            if (dataBeanList.get(p).tags2.get(i).selected == 1) {
                set.add(i);
                dataBeanList.get(p).tags2.get(i).check = true;
            }
        }

        tagAdapter.setSelectedList(set);
        tagFlowLayout.setAdapter(tagAdapter);

        // Flips the clicked tags2 entry's check flag, which the submit handler counts.
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                if (dataBeanList.get(p).tags2 != null) {
                    dataBeanList.get(p).tags2.get(position).check =
                            !dataBeanList.get(p).tags2.get(position).check;
                }
                return true;
            }
        });

    }

    /**
     * Only the first back key event (repeat count 0) is handled: from == 1 opens MainActivity with
     * tabPostion 0 and from 0, otherwise the screen just finishes; the event is still passed to
     * super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (mForm == 1) {
                Intent it = new Intent(ReadingTagsActivity.this, MainActivity.class);
                Bundle bd = new Bundle();
                bd.putInt("tabPostion", 0);
                bd.putInt("from", 0);
                it.putExtras(bd);
                startActivity(it);
                onFinishActivity();
            } else {
                finish();

            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The back icon behaves like the back key; tvIssue checks the selection and submits it.
     */
    @OnClick({R.id.title_backIcon, R.id.tvIssue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                if (mForm == 1) {
                    Intent it = new Intent(ReadingTagsActivity.this, MainActivity.class);
                    Bundle bd = new Bundle();
                    bd.putInt("tabPostion", 0);
                    bd.putInt("from", 0);
                    it.putExtras(bd);
                    startActivity(it);
                    onFinishActivity();
                } else {
                    finish();

                }
                break;
            case R.id.tvIssue:
                // Example: 2 tags1 checked but only 2 tags2 checked stops at the second check with
                // a toast and sends nothing; 2 and 3 go on to saveTags.
                if (language_id.isEmpty()) {
                    ToastUtil.showCenterShort(this, "请选择语言");
                    return;
                }
                int count1 = 0;
                for (int i = 0; i < dataBeanList.get(language_p).tags1.size(); i++) {
                    if (dataBeanList.get(language_p).tags1.get(i).check == true) {
                        count1++;
                    }

                }
                int count2 = 0;
                for (int i = 0; i < dataBeanList.get(language_p).tags2.size(); i++) {
                    if (dataBeanList.get(language_p).tags2.get(i).check == true) {
                        count2++;
                    }
                }
                if (count1 < 2) {
                    ToastUtil.showCenterShort(this, "选择等级标签不少于2个");
                    return;
                }
                if (count2 < 3) {
                    ToastUtil.showCenterShort(this, "选择生活标签不少于3个");
                    return;
                }
                // Build comma-separated id lists of the checked tags
                StringBuffer tags1 = new StringBuffer();
                // A checked id gets a trailing comma unless it is the last list element. Example:
                // ids 4, 7, 9 with 4 and 7 checked give "4,7,", since 9 adds nothing.
                for (int i = 0; i <= dataBeanList.get(language_p).tags1.size() - 1; i++) {
                    if (i < dataBeanList.get(language_p).tags1.size() - 1) {

                        if (dataBeanList.get(language_p).tags1.get(i).check == true) {
                            tags1.append(dataBeanList.get(language_p).tags1.get(i).id + ",");
                        }
                    } else {
                        if (dataBeanList.get(language_p).tags1.get(i).check == true) {
                            tags1.append(dataBeanList.get(language_p).tags1.get(i).id);
                        }
                    }
                }

                StringBuffer tags2 = new StringBuffer();
                for (int i = 0; i <= dataBeanList.get(language_p).tags2.size() - 1; i++) {
                    if (i < dataBeanList.get(language_p).tags2.size() - 1) {

                        if (dataBeanList.get(language_p).tags2.get(i).check == true) {
                            tags2.append(dataBeanList.get(language_p).tags2.get(i).id + ",");
                        }
                    } else {
                        if (dataBeanList.get(language_p).tags2.get(i).check == true) {
                            tags2.append(dataBeanList.get(language_p).tags2.get(i).id);
                        }
                    }
                }
                String strTag1 = tags1.toString();
                String strTag2 = tags2.toString();
                // Removes that trailing comma, turning "4,7," into "4,7"; a string built from the
                // checked last element has none to remove.
                if (strTag1.endsWith(",")) {
                    tags1.deleteCharAt(strTag1.length() - 1);
                }
                if (strTag2.endsWith(",")) {
                    tags2.deleteCharAt(strTag2.length() - 1);
                }
                LogUtil.e("满足条件" + language_id + "tags1" + tags1.toString() + "tags2" + tags2.toString());
                saveTags(tags1.toString(), tags2.toString());
                break;
        }
    }

    /**
     * Sends the same encrypted envelope as the language request with language_id and the two
     * comma-joined id lists added.
     */
    private void saveTags(String tags1, String tags2) {
        String aes_str = null;
        Map<String, String> params = new HashMap<>();

        BaseRequestBean baseRequestBean = new BaseRequestBean();
        Gson gs = new Gson();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(this);
            baseRequestBean.token = User.getToken(this);
            baseRequestBean.language_id = language_id;
            baseRequestBean.tags1 = tags1;
            baseRequestBean.tags2 = tags2;

            aes_str = gs.toJson(baseRequestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encodedata = AesEncryptionUtil.encrypt(aes_str, "AES_KEY_16_CHARS", "0123456789ABCDEF");


        params.put("encode_mcaesdata", encodedata);
        RetrofitClient.request(this, RetrofitClient.createApi().saveReadingContentMemberLanguageTags(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean response) {
                // Only code "10000" posts "savetags_success", which saveSuccess on this activity
                // also receives, before finishing; on any other code or failure the screen stays
                // open.
                if ("10000".equals(response.getCode())) {
                    EventBus.getDefault().post("savetags_success");
                    finish();
                }

            }

            @Override
            public void onFail(OkHttpException ex) {
                LogUtil.e(ex.getEmsg() + "===============");
            }
        }, true);
    }

}

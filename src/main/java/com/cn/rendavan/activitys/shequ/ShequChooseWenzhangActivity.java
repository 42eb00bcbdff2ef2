/*
 * Lets the user choose a language and a chain of field tags for an article whose name,
 * introduction and image paths arrive in the launching Intent, and then publishes the article.
 * showUi reads those extras, wires the tag list adapter and starts two encrypted requests: one for
 * the agreement text and one for the category tree, whose preselected entry supplies the language
 * id and the first tag row. Tag taps, the language screen's result and the agreement dialog all
 * feed the shared tagList, id and column fields. The publish click turns those fields into the
 * request body. A successful publish posts refresh events on EventBus and closes the screen.
 */
package com.cn.rendavan.activitys.shequ;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.ColumnBean;
import com.cn.rendavan.Bean.CommunityContentBean;
import com.cn.rendavan.Bean.DataBeanSon;
import com.cn.rendavan.Bean.GetCommunityContentCatBean;
import com.cn.rendavan.Bean.GetCommunityProtocolInfoBean;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.Bean.SendRequestBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequWenzhangRightAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogIssueProtocol;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择文章领域
 */
public class ShequChooseWenzhangActivity extends BaseActivity implements DialogIssueProtocol.setFinishListener {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.llLanguage)
    LinearLayout llLanguage;
    @BindView(R.id.tvLanguage)
    TextView tvLanguage;
    @BindView(R.id.recyclerViewhauti)
    RecyclerView recyclerViewhauti;
    @BindView(R.id.tvIssue)
    TextView tvIssue;
    @BindView(R.id.cbXy)
    CheckBox cbXy;
    @BindView(R.id.tvXieyi)
    TextView tvXieyi;
    @BindView(R.id.llXieyi)
    LinearLayout llXieyi;
    boolean isLook;

    /**
     * Last agreement response, stored whatever its code; it stays null until
     * getCommunityProtocolInfo gets an answer and is handed as it is to the agreement dialog.
     */
    GetCommunityProtocolInfoBean getCommunityProtocolInfoBean;
    /**
     * Whole category response, forwarded as it is to the language screen when the language row is
     * tapped.
     */
    GetCommunityContentCatBean getCommunityIndexListBean;

    ShequWenzhangRightAdapter shequWenzhangRightAdapter;
    /**
     * Id of the selected item in a type "2" row, reset to empty on every publish press and sent as
     * the request's column value.
     */
    String column = "";

    /**
     * Language id, set from the preselected category or from the language screen's result; it is
     * always the first element of Alllist.
     */
    String id;
    String name;
    String introduce;
    /**
     * Rows shown top to bottom; each entry is a holder whose type is "1" (items built from son) or
     * "2" (items built from column) and whose tagBean list holds the selectable items.
     */
    private List<ColumnBean> tagList = new ArrayList<>();//主题框和二级领域
    List<String> list = new ArrayList<>();//选中领域
    List<String> Alllist = new ArrayList<>();//语言id+选中领域
    List<String> pathList = new ArrayList<>();//上传图片路径

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_choose_wenzhang);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        showUi();
    }

    private void showUi() {
        // The article's text and image paths come from the previous screen and are only carried
        // through to SendCommunityContent.
        name = getIntent().getStringExtra("name");
        introduce = getIntent().getStringExtra("introduce");
        pathList = getIntent().getStringArrayListExtra("image");
        titleTitleText.setText("发布文章");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewhauti.setLayoutManager(linearLayoutManager);
        shequWenzhangRightAdapter = new ShequWenzhangRightAdapter(this);
        recyclerViewhauti.setAdapter(shequWenzhangRightAdapter);
        shequWenzhangRightAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data, null));
        // Called by the adapter for a tapped item in row position; an item that does not report
        // itself selected cuts every row below its own and appends rows for its children.
        shequWenzhangRightAdapter.setCallBackData(new ShequWenzhangRightAdapter.setCallBackData() {
            @Override
            public void setSelectListener(ColumnBean columnBean, int position) {
                if (!columnBean.isSelect()) {
                    // Walks backwards so removals do not shift indices still to be visited; e.g.
                    // with rows 0 to 3 and position 1, rows 3 and 2 are removed and rows 0 and 1
                    // stay.
                    for (int i = tagList.size() - 1; i > 0; i--) {
                        if (i > position) {
                            tagList.remove(i);
                        }
                    }
                    // A non-empty son list becomes a type "1" row; items built here carry only id,
                    // title and a cleared select flag.
                    if (!columnBean.getSon().isEmpty()) {
                        List<ColumnBean> tagBean = new ArrayList<>();
                        for (DataBeanSon son : columnBean.getSon()) {
                            ColumnBean bean = new ColumnBean();
                            bean.setId(son.getId());
                            bean.setTitle(son.getName());
                            bean.setSelect(false);
                            tagBean.add(bean);
                        }
                        ColumnBean bean = new ColumnBean();
                        bean.setTagBean(tagBean);
                        bean.setType("1");
                        tagList.add(bean);
                    }
                    // A non-empty column list becomes a type "2" row after any son row, so an item
                    // with both lists adds two rows.
                    if (!columnBean.getColumn().isEmpty()) {
                        List<ColumnBean> tagBean = new ArrayList<>();
                        for (DataBeanSon.ColumnBean son : columnBean.getColumn()) {
                            ColumnBean bean = new ColumnBean();
                            bean.setId(son.getId());
                            bean.setTitle(son.getTitle());
                            bean.setSelect(false);
                            tagBean.add(bean);
                        }
                        ColumnBean bean = new ColumnBean();
                        bean.setTagBean(tagBean);
                        bean.setType("2");
                        tagList.add(bean);
                    }
                }
                // Runs in both branches, so the list is redrawn after every tap.
                shequWenzhangRightAdapter.notifyDataSetChanged();
            }
        });
        // The agreement box starts from the stored flag and writes each change back, so the user's
        // consent carries over to later visits.
        cbXy.setChecked(SpUtil.isIssue());
        cbXy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtil.setisIssue(isChecked);
            }
        });
        // Both requests start on every creation; until the category response arrives, id stays
        // null and tagList stays empty.
        getCommunityProtocolInfo();
        getCommunityContentCat();
    }

    @OnClick({R.id.title_backIcon, R.id.llLanguage, R.id.tvIssue, R.id.tvXieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.tvXieyi:
                // Opens with the stored agreement bean, which is still null if that request has
                // not answered, and registers this activity so that setFinishActivity runs when
                // the user accepts.
                DialogIssueProtocol dialogIssueProtocol = new DialogIssueProtocol(this, getCommunityProtocolInfoBean);
                dialogIssueProtocol.setStyle(R.style.ActionSheetDialogStyle);
                dialogIssueProtocol.setFinishActivity(this);
                dialogIssueProtocol.setCanceledOnTouchOutside(false);
                dialogIssueProtocol.show();
                break;
            case R.id.llLanguage:
                // Request code 200 is the one onActivityResult checks; the current id and the full
                // category response go along in the bundle.
                Intent intent1 = new Intent(this, ShequLanguageActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", id);
                bundle1.putSerializable("data", getCommunityIndexListBean);
                intent1.putExtras(bundle1);
                startActivityForResult(intent1, 200);
                break;
            case R.id.tvIssue:
                // Publishing is blocked until the agreement box is checked; setFinishActivity
                // checks the box and comes back into this branch.
                if (!cbXy.isChecked()) {
                    ToastUtil.show(this, "请同意发文协议");
                    return;
                }
                // Both lists are rebuilt from scratch on each press, so repeated presses do not
                // pile up ids.
                Alllist.clear();
                list.clear();
                Alllist.add(id);
                column = "";
                // In a type "2" row, column takes the id of the last selected item; every other
                // row adds all its selected ids to list. For example, id "5", a type "1" row with
                // "a" and "b" selected and a type "2" row with "c" selected give Alllist
                // ["5","a","b"] and column "c".
                for (int i = 0; i < tagList.size(); i++) {
                    ColumnBean tag = tagList.get(i);
                    if (tag.getType().equals("2")) {
                        for (int j = 0; j < tag.getTagBean().size(); j++) {
                            if (tag.getTagBean().get(j).isSelect()) {
                                column = tag.getTagBean().get(j).getId();
                            }
                        }
                    } else {
                        for (int j = 0; j < tag.getTagBean().size(); j++) {
                            if (tag.getTagBean().get(j).isSelect()) {
                                list.add(tag.getTagBean().get(j).getId());
                            }
                        }
                    }
                }
                Alllist.addAll(list);
                SendCommunityContent();
                break;
        }
    }

    //协议同意后直接发布
    @Override
    public void setFinishActivity() {
        // Ticking the box also stores the flag through the checkbox listener before the publish
        // branch runs, as if tvIssue had been tapped.
        cbXy.setChecked(true);
        onViewClicked(tvIssue);
    }

    /**
     * Builds the JSON payload by string concatenation, encrypts it with AesEncryptionUtil and
     * sends it as the single form field encode_mcaesdata; the other two requests use the same
     * envelope.
     */
    private void getCommunityProtocolInfo() {
        String string = null;
        try {
            string = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequChooseWenzhangActivity.this) + "\",\"token\":\"" + User.getToken(ShequChooseWenzhangActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(string, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(this,
                RetrofitClient.createApi().getCommunityProtocolInfo(params),
                new IResponseListener<GetCommunityProtocolInfoBean>() {
                    @Override
                    public void onSuccess(GetCommunityProtocolInfoBean response) {
                        getCommunityProtocolInfoBean = response;
                        // "10000" is the only code treated as success; any other code shows the
                        // server message and leaves the agreement label unchanged, and onFail does
                        // nothing at all.
                        if ("10000".equals(getCommunityProtocolInfoBean.getCode())) {
                            tvXieyi.setText(getCommunityProtocolInfoBean.getData().getTitle());
                        } else {
                            ToastUtil.show(ShequChooseWenzhangActivity.this, getCommunityProtocolInfoBean.getMsg());
                        }

                    }

                    @Override
                    public void onFail(OkHttpException ree) {

                    }
                });
    }

    /**
     * Fetches the category tree with contenttype "2" and fills the language label, id and first
     * tag row from it.
     */
    public void getCommunityContentCat() {
        String string = null;
        try {
            string = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"contenttype\":\"2\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(string, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        RetrofitClient.request(this,
                RetrofitClient.createApi().getCommunityContentCat(params),
                new IResponseListener<GetCommunityContentCatBean>() {
                    @Override
                    public void onSuccess(GetCommunityContentCatBean response) {
                        getCommunityIndexListBean = response;
                        if ("10000".equals(getCommunityIndexListBean.getCode())) {
                            // Each entry flagged isselected "1" sets id and the language label and
                            // appends a type "1" row; if several are flagged, each adds a row and
                            // the last one's id and name remain.
                            for (int i = 0; i < getCommunityIndexListBean.getData().size(); i++) {
                                if ("1".equals(getCommunityIndexListBean.getData().get(i).getIsselected())) {
                                    id = getCommunityIndexListBean.getData().get(i).getId();
                                    tvLanguage.setText(getCommunityIndexListBean.getData().get(i).getName());

                                    List<ColumnBean> tagBean = new ArrayList<>();
                                    for (DataBeanSon son : getCommunityIndexListBean.getData().get(i).getSon()) {
                                        ColumnBean bean = new ColumnBean();
                                        bean.setId(son.getId());
                                        bean.setTitle(son.getName());
                                        bean.setSelect(false);
                                        // Unlike the items built in the tap callback, these keep
                                        // their column and son lists, so a tap on them can add
                                        // child rows.
                                        bean.setColumn(son.getColumn());
                                        bean.setSon(son.getSon());
                                        tagBean.add(bean);
                                    }
                                    ColumnBean bean = new ColumnBean();
                                    bean.setTagBean(tagBean);
                                    bean.setType("1");
                                    tagList.add(bean);
                                    // Called inside the loop, so the adapter is refreshed once per
                                    // flagged entry.
                                    shequWenzhangRightAdapter.setNewData(tagList);
                                    shequWenzhangRightAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            ToastUtil.show(ShequChooseWenzhangActivity.this, getCommunityIndexListBean.getMsg());
                        }

                    }

                    @Override
                    public void onFail(OkHttpException ree) {
                        // Network failures show the error message centred, while a non-success
                        // code above uses the plain toast.
                        ToastUtil.showCenterShort(ShequChooseWenzhangActivity.this, ree.getEmsg());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 200, skipping RESULT_CANCELED (0) and result code 2000; any
        // other result is read as a chosen language with "data" and "id" extras.
        if (resultCode != 0 && resultCode != 2000 && requestCode == 200) {
            DataBeanSon bean = (DataBeanSon) data.getSerializableExtra("data");
            id = data.getStringExtra("id");
            // Old rows and their selections are dropped when the language changes; the new first
            // row is built the same way as in getCommunityContentCat.
            tagList.clear();
            tvLanguage.setText(bean.getName());
            List<ColumnBean> tagBean = new ArrayList<>();
            for (DataBeanSon son : bean.getSon()) {
                ColumnBean item = new ColumnBean();
                item.setId(son.getId());
                item.setTitle(son.getName());
                item.setSelect(false);
                item.setColumn(son.getColumn());
                item.setSon(son.getSon());
                tagBean.add(item);
            }
            ColumnBean item = new ColumnBean();
            item.setTagBean(tagBean);
            item.setType("1");
            tagList.add(item);
            shequWenzhangRightAdapter.setNewData(tagList);
            shequWenzhangRightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Serializes the collected choices with Gson and puts that JSON object, unquoted, as the data
     * value of the encrypted envelope.
     */
    private void SendCommunityContent() {
        SendRequestBean requestBean = new SendRequestBean();
        requestBean.setClassify(Alllist);
        requestBean.setColumn(column);
        requestBean.setName(name);
        // img is set only when there are image paths, so an empty list leaves that field unset on
        // the request bean.
        if (pathList.size() > 0) {
            requestBean.setImg(pathList);
        }
        requestBean.setIntroduce(introduce);
        Gson gson = new Gson();
        String data = gson.toJson(requestBean);
        String string = null;
        try {
            string = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"contenttype\":\"2\",\"data\":" + data + ",\"token\":\"" + User.getToken(this) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(string, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(this,
                RetrofitClient.createApi().SendCommunityContent(params),
                new IResponseListener<CommunityContentBean>() {
                    @Override
                    public void onSuccess(CommunityContentBean response) {
                        if ("10000".equals(response.getCode())) {
                            //通知刷新社区列表
                            EventBus.getDefault().post(new RefreshFmFragmentEvent("notifyShequType", "notifyShequType"));
                            // The plain "finish" string goes to String subscribers, including this
                            // class's own onEvent, which does nothing with it; this screen then
                            // finishes itself.
                            EventBus.getDefault().post("finish");
                            Toast.makeText(ShequChooseWenzhangActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            ToastUtil.show(ShequChooseWenzhangActivity.this, response.getMsg());
                        }

                    }

                    @Override
                    public void onFail(OkHttpException e) {
                        ToastUtil.showCenterShort(ShequChooseWenzhangActivity.this, e.getEmsg());

                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate; without it EventBus would keep delivering to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String e) {
    }

}

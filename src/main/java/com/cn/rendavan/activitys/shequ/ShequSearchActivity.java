/*
 * Runs the community search screen: before a search it shows up to five hot topics from the server
 * and the search history kept in a local LitePal table, and a search started from the keyboard, a
 * history entry or one of the two sort tabs fills four result sections for users, columns,
 * articles and dynamics. Every server call here follows one pattern: a JSON string holding
 * signcode, app key, token and the call's own fields is built by hand, AES-encrypted, sent as the
 * single form field encode_mcaesdata through RetrofitClient, and applied to the UI only when the
 * response code is "10000"; otherwise the response message is toasted. The fields showtype, page
 * and lid feed every search request. The dynamics list is then changed in place by the adapter
 * callbacks for like, comment and repost and by the more-dialog actions for hide and delete, each
 * finding its item again by the list position captured at tap time.
 */
package com.cn.rendavan.activitys.shequ;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.CommunityContentBean;
import com.cn.rendavan.Bean.GetCommunitySearchHotTalkListBean;
import com.cn.rendavan.Bean.GetCommunitySearchListBean;
import com.cn.rendavan.Bean.SendRequestBean;
import com.cn.rendavan.Bean.ShequHistoryBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequSearchHistoryAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequSearchHuatiAdapter;
import com.cn.rendavan.adapters.shequ.ShequArticleAdapter;
import com.cn.rendavan.adapters.shequ.ShequColumnAdapter;
import com.cn.rendavan.adapters.shequ.ShequDynamicsAdapter;
import com.cn.rendavan.adapters.shequ.ShequMemberAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.CommomDialog;
import com.cn.rendavan.dialog.DialogDetial;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.ShequShapeDialog;
import com.cn.rendavan.dialog.SheuquMoreDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * Implements the dynamics adapter's callback interface, so like, comment, repost and detail taps
 * on a dynamic row arrive in the setOnClickListener methods further down.
 */
public class ShequSearchActivity extends BaseActivity implements ShequDynamicsAdapter.setCallBack{

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;//返回键

    @BindView(R.id.title_titleText)
    EditText titleTitleText;//搜索框

    @BindView(R.id.title_toolIcon)
    TextView titleToolIcon;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.delete)
    ImageView delete;

    @BindView(R.id.rv_huati)
    RecyclerView rvHuati;//热门话题

    @BindView(R.id.lishijili)
    TextView lishijili;
    /**
     * Header row of the history block; getHistory shows it only while at least one history entry
     * is stored.
     */
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;

    @BindView(R.id.rv_history)
    RecyclerView rvHistory;//搜索历史

    @BindView(R.id.llUser)
    LinearLayout llUser;
    @BindView(R.id.recyclerViewUser)
    RecyclerView recyclerViewUser;

    @BindView(R.id.llZhuanti)
    LinearLayout llZhuanti;
    @BindView(R.id.recyclerViewZhuanti)
    RecyclerView recyclerViewZhuanti;

    @BindView(R.id.llWenzhang)
    LinearLayout llWenzhang;
    @BindView(R.id.recyclerViewWenzhang)
    RecyclerView recyclerViewWenzhang;

    @BindView(R.id.llDongtai)
    LinearLayout llDongtai;
    @BindView(R.id.recyclerViewDongtai)
    RecyclerView recyclerViewDongtai;

    @BindView(R.id.ll_history)
    LinearLayout llHistory;//历史记录

    @BindView(R.id.iv_detial)
    ImageView ivDetial;//删除所有历史记录
    @BindView(R.id.tvNull)
    TextView tvNull;//空白

    /**
     * Holds the four result sections; the keyboard search and history taps make it visible and
     * hide llHistory, and the search response itself does not toggle it.
     */
    @BindView(R.id.svRecycler)
    NestedScrollView svRecycler;

    @BindView(R.id.tvRd)
    TextView tvRd;//最热
    @BindView(R.id.tvXgd)
    TextView tvXgd;//相关

    private LoadDialog mDialog;

    /**
     * Filled by getCommunitySearchHotTalkList with at most five topics.
     */
    ShequSearchHuatiAdapter shequSearchHuatiAdapter;
    /**
     * Refilled from the local table by getHistory, in descending id order.
     */
    ShequSearchHistoryAdapter shequSearchHistoryAdapter;
    ShequMemberAdapter shequMemberAdapter;
    /**
     * Shared target of the like, comment, hide and delete handlers, which read and change its
     * items by position and then notify the changed row.
     */
    ShequDynamicsAdapter shequDynamicsAdapter;
    ShequArticleAdapter shequArticleAdapter;
    ShequColumnAdapter shequColumnAdapter;
    /**
     * Language id from the launching intent's "lid" extra, sent as langid with the search and
     * hot-topic requests; if the extra is absent it is null and string concatenation writes the
     * text null into the JSON.
     */
    String lid;

    int pageNum;
    /**
     * Sent as the page field of each search; this class keeps its initial value of 1, so every
     * search asks for the first page.
     */
    int page=1;

    /**
     * ButterKnife binds the views before initUI runs, because initUI uses the bound fields at
     * once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_search);
        ButterKnife.bind(this);

        initUI();
    }

    private void initUI(){

        // Must run before getCommunitySearchHotTalkList below, which puts lid into its request.
        lid = getIntent().getStringExtra("lid");

        mDialog = new LoadDialog(this, R.style.DialogTheme);

        shequSearchHuatiAdapter = new ShequSearchHuatiAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvHuati.setLayoutManager(linearLayoutManager);
        rvHuati.setAdapter(shequSearchHuatiAdapter);

        // The request is asynchronous; the adapter is already attached, so the rows appear when
        // the response arrives.
        getCommunitySearchHotTalkList();

        shequSearchHuatiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                GetCommunitySearchHotTalkListBean.DataBean item = (GetCommunitySearchHotTalkListBean.DataBean)adapter.getItem(position);
                Intent intent = new Intent(ShequSearchActivity.this,ShequHuatiDetialActivity.class);
                // The topic's own id is passed both as id and as tagId to the topic detail screen.
                intent.putExtra("id",item.getId());
                intent.putExtra("tagId",item.getId());
                startActivity(intent);
            }
        });

        // History entries scroll sideways, while hot topics scroll vertically.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        rvHistory.setLayoutManager(linearLayoutManager2);
        shequSearchHistoryAdapter = new ShequSearchHistoryAdapter();
        rvHistory.setAdapter(shequSearchHistoryAdapter);

        // Loads the stored terms synchronously before any search can run.
        getHistory();

        shequSearchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Picking a history entry puts its text in the search box and searches with it; it
                // is not saved again, since it is already stored.
                ShequHistoryBean item = (ShequHistoryBean)adapter.getData().get(position);
                String data = item.getName();
                llHistory.setVisibility(View.GONE);
                svRecycler.setVisibility(View.VISIBLE);
                titleTitleText.setText(data);
                getCommunitySearchList(data);
            }
        });
        titleTitleText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; any other action returns false, so
                // the system treats it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box shows a prompt and starts no search; a box holding only spaces
                    // is not empty and is searched.
                    if(titleTitleText.getText().toString().isEmpty()){

                        ToastUtil.showShort(ShequSearchActivity.this,"请输入搜索内容");
                        return false;
                    }
                    // The search is sent before the history check, so a repeated term is still
                    // searched and only its saving is skipped.
                    getCommunitySearchList(titleTitleText.getText().toString());
                    llHistory.setVisibility(View.GONE);
                    svRecycler.setVisibility(View.VISIBLE);

                    // 已在历史记录中的内容不再重复保存
                    List<ShequHistoryBean>  historys = DataSupport
                            .findAll(ShequHistoryBean.class);
                    if(historys.size()>0){
                        for(ShequHistoryBean history :historys) {
                            // Compares the exact text, case and spaces included, with each stored
                            // name; on the first match the keyboard closes and the method returns
                            // before saving, so searching "abc" twice leaves one stored row.
                            if(titleTitleText.getText().toString().equals(history.getName().toString())){
                                hideKeyboard(titleTitleText);
                                return false;
                            }
                        }
                    }
                    // A new term becomes a new row with a larger id, so the next getHistory call
                    // lists it first.
                    ShequHistoryBean bean = new ShequHistoryBean();
                    bean.setName(titleTitleText.getText().toString());
                    bean.save();

                    hideKeyboard(titleTitleText);

                    // Reports the search action as consumed once the term is saved and the
                    // keyboard is closed.
                    return true;
                }
                return false;
            }
        });

        // Users and columns scroll sideways; articles and dynamics scroll vertically.
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewUser.setLayoutManager(linearLayoutManager3);

        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(this);
        linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewZhuanti.setLayoutManager(linearLayoutManager4);

        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(this);
        linearLayoutManager5.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewWenzhang.setLayoutManager(linearLayoutManager5);

        LinearLayoutManager linearLayoutManager6 = new LinearLayoutManager(this);
        linearLayoutManager6.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewDongtai.setLayoutManager(linearLayoutManager6);

        shequMemberAdapter = new ShequMemberAdapter(this);
        recyclerViewUser.setAdapter(shequMemberAdapter);
        // A user tap needs login: the current user's own entry opens the personal home page with
        // index 1, any other user opens the visitor page with that user's id, and a logged-out tap
        // opens phone login.
        shequMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                GetCommunitySearchListBean.DataBean.MemberBean item =  (GetCommunitySearchListBean.DataBean.MemberBean)adapter.getItem(position);
                if(User.isLogin(ShequSearchActivity.this)) {
                    if (User.getUserId(ShequSearchActivity.this).equals(item.getId())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 1);
                        PassagewayHandler.jumpActivity(ShequSearchActivity.this, HomePagePersonalActivity.class, bundle);
                    } else {
                        Intent intent = new Intent(ShequSearchActivity.this, OtherPagePersonalActivity.class);
                        intent.putExtra("visitorid", item.getId());
                        startActivity(intent);
                    }
                }else{
                    PassagewayHandler.jumpActivity(ShequSearchActivity.this, PhoneLoginActivity.class);
                }
            }
        });

        shequColumnAdapter = new ShequColumnAdapter(this);
        recyclerViewZhuanti.setAdapter(shequColumnAdapter);
        // A column tap opens the column detail screen with the column's id.
        shequColumnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                GetCommunitySearchListBean.DataBean.ColumnBean item =  (GetCommunitySearchListBean.DataBean.ColumnBean)adapter.getItem(position);
                Intent intent = new Intent(ShequSearchActivity.this,ShequZhuanlanDetialActivity.class);
                intent.putExtra("id",item.getId());
                startActivity(intent);
            }
        });

        shequArticleAdapter = new ShequArticleAdapter(this);
        recyclerViewWenzhang.setAdapter(shequArticleAdapter);
        // An article tap opens the article detail screen with the article's id.
        shequArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                GetCommunitySearchListBean.DataBean.ArticleBean item =  (GetCommunitySearchListBean.DataBean.ArticleBean)adapter.getItem(position);
                Intent intent = new Intent(ShequSearchActivity.this,ShequArticleDetialActivity.class);
                intent.putExtra("id",item.getId());
                startActivity(intent);
            }
        });

        shequDynamicsAdapter = new ShequDynamicsAdapter(this);
        // Registers this activity as the receiver of the like, comment, repost and detail
        // callbacks declared by the adapter interface.
        shequDynamicsAdapter.setCallBack(this);
        recyclerViewDongtai.setAdapter(shequDynamicsAdapter);
        // Only the dynamics list gets a divider between rows.
        recyclerViewDongtai.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.white_smoke)));
        // A tap on the row itself opens the dynamic's detail page; taps on its child views go to
        // the child listener below.
        shequDynamicsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                GetCommunitySearchListBean.DataBean.DynamicsBean item =  (GetCommunitySearchListBean.DataBean.DynamicsBean)adapter.getItem(position);
                Intent intent = new Intent(ShequSearchActivity.this,ShequDynamicDetialActivity.class);
                intent.putExtra("id",item.getId());
                startActivity(intent);
            }
        });
        // Handles the avatar, the more button and the topic tag inside a dynamic row; position is
        // final so the dialog callbacks can hand it on to the hide and delete requests.
        shequDynamicsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                final GetCommunitySearchListBean.DataBean.DynamicsBean bean = (GetCommunitySearchListBean.DataBean.DynamicsBean)(adapter.getItem(position));
                switch (view.getId()){
                    // Same routing as a user tap, keyed by the author's memid, with an index of 1
                    // also sent to the visitor page.
                    case R.id.ivImage:

                        if(User.isLogin(ShequSearchActivity.this)) {
                            if (User.getUserId(ShequSearchActivity.this).equals(bean.getMemid())) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("index", 1);
                                PassagewayHandler.jumpActivity(ShequSearchActivity.this, HomePagePersonalActivity.class, bundle);
                            } else {
                                Intent intent = new Intent(ShequSearchActivity.this, OtherPagePersonalActivity.class);
                                intent.putExtra("visitorid", bean.getMemid());
                                intent.putExtra("index",1);
                                startActivity(intent);
                            }
                        }else{
                            PassagewayHandler.jumpActivity(ShequSearchActivity.this, PhoneLoginActivity.class);
                        }
                        break;
                    case R.id.iv_more:

                        // The more dialog receives the dynamic's id, a title wrapping its
                        // contentname in book-title marks, its text, a share link and icon
                        // address, the fixed value "4", the author's memid and the current ishide
                        // flag.
                        SheuquMoreDialog dialog = new SheuquMoreDialog(ShequSearchActivity.this,bean.getId(),"《"+
                                bean.getContentname() +"》正在热议中，快来加入吧",bean.getTxt(),
                                "http://www.example-site.example/fm/index/Punch/communitydynamic.html?id="+bean.getId(),
                                "http://static.example-site.example/fmalbumsingle/icon.jpeg","4",bean.getMemid(),bean.getIshide());
                        dialog.setStyle(R.style.ActionSheetDialogStyle);
                        dialog.showDialog(1);
                        // The dialog reports the chosen action through these callbacks; only
                        // delete asks for a second confirmation.
                        dialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonDetial() {

                                CommomDialog dia = new CommomDialog(ShequSearchActivity.this, R.style.dialog, "", "您是否将要彻底删除该动态", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {

                                        // Only a confirmed choice sends the delete, with content
                                        // type "1"; cancelling just closes the confirmation
                                        // dialog.
                                        if (confirm) {

                                            delCommunityContent(bean.getId(),"1",position);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定");

                                dia.show();
                            }

                            @Override
                            public void setonShow() {

                                // Passes the flag as it was when the dialog opened;
                                // setCommunityArticleHide then sends its opposite.
                                setCommunityArticleHide(bean.getId(),bean.getIshide(),position);
                            }

                            @Override
                            public void setonChang() {

                            }
                        });

                        break;
                    // Both the topic block and its text open the topic page, with the dynamic's
                    // contentid as id and its tagsid as tagId.
                    case R.id.llHuati:
                    case R.id.tvHuati:
                        Intent intent = new Intent(ShequSearchActivity.this,ShequHuatiDetialActivity.class);
                        intent.putExtra("id",bean.getContentid());
                        intent.putExtra("tagId",bean.getTagsid());
                        startActivity(intent);
                        break;
                }
            }
        });

    }

    /**
     * 设置社区内容是否显示
     * @param id
     * @param ishide
     */
    public void setCommunityArticleHide(String id,String ishide,final int position){

        // Sends the opposite of the given ishide flag for this content id, then on code "10000"
        // flips the row's own flag locally and redraws only that row, so position must still point
        // at the same dynamic when the response arrives.
        Map<String,String> params = new HashMap<>();
        String data = null;

        // Only "0" maps to "1"; "1", null or any other value maps to "0". For example, ishide "0"
        // sends hide "1".
        String hide ="0".equals(ishide)?"1":"0";
        try {
            data =  "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(this)+"\",\"id\":\""+id+"\",\"hide\":\""+hide+"\",\"token\":\""+ User.getToken(this)+"\"}";

        } catch (Exception e) {
            // If building the string throws, the trace is printed and data stays null when it is
            // handed to the encrypt call.
            e.printStackTrace();
        }
        String encrypt =  AesEncryptionUtil.encrypt(data,"YOUR_AES_KEY","0123456789ABCDEF");
        // params carries only this one entry, the encrypted JSON payload.
        params.put("encode_mcaesdata",encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().setCommunityArticleHide(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {

                if("10000".equals(response.getCode())){

                    // The local flag is flipped from the row's current value, not from the ishide
                    // argument, using the same rule as the request: "0" becomes "1" and anything
                    // else becomes "0".
                    if("0".equals(shequDynamicsAdapter.getItem(position).getIshide())) {

                        shequDynamicsAdapter.getItem(position).setIshide("1");
                    }else{

                        shequDynamicsAdapter.getItem(position).setIshide("0");
                    }
                    shequDynamicsAdapter.notifyItemChanged(position);
                }else{

                    ToastUtil.show(ShequSearchActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // A transport failure shows the error text centered and leaves the row unchanged.
                ToastUtil.showCenterShort(ShequSearchActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * 删除社区动态
     * @param id
     * @param contenttype
     */
    public void delCommunityContent(String id,String contenttype,final int position){

        // Deletes the dynamic with the given id and content type; on code "10000" the row at
        // position is removed from shequDynamicsAdapter and the whole list is refreshed, so the
        // rows after it move up by one.
        Map<String,String> params = new HashMap<>();
        String data = null;

        try {
            data =  "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(this)+"\",\"id\":\""+id+"\",\"contenttype\":\""+contenttype+"\",\"token\":\""+ User.getToken(this)+"\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt =  AesEncryptionUtil.encrypt(data,"YOUR_AES_KEY","0123456789ABCDEF");
        params.put("encode_mcaesdata",encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().delCommunityContent(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {

                if("10000".equals(response.getCode())){

                    shequDynamicsAdapter.remove(position);
                    shequDynamicsAdapter.notifyDataSetChanged();
                }else {
                    ToastUtil.show(ShequSearchActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequSearchActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * Sort order for searches: the related tab sets "1" and the hottest tab sets "2"; it starts at
     * "1", and each tab tap runs the search again with the new value.
     */
    String showtype="1";

    @OnClick({R.id.delete,R.id.title_toolIcon,R.id.iv_detial,R.id.rlZhuanti,R.id.rlUser,R.id.rlWenzhang,R.id.tvXgd,R.id.tvRd})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_detial:

                // Clearing history waits for the DialogDetial confirmation; then every stored row
                // is deleted and getHistory hides the now empty header.
                DialogDetial dialogDetial = new DialogDetial(this);
                dialogDetial.setStyle(R.style.ActionSheetDialogStyle);
                dialogDetial.setShoreListener(new DialogDetial.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        DataSupport.deleteAll(ShequHistoryBean.class);
                        getHistory();
                    }
                });
                dialogDetial.show();

                break;
            case R.id.title_toolIcon:

                finish();
                break;
            case R.id.rlUser:

                // Each more-results row opens ShequListActivity with the current box text, a
                // section title and a type: 1 for users, 2 for columns, 3 for articles.
                Intent listintent = new Intent(this,ShequListActivity.class);
                listintent.putExtra("content",titleTitleText.getText().toString());
                listintent.putExtra("title","相关用户");
                listintent.putExtra("type",1);
                startActivity(listintent);
                break;
            case R.id.rlZhuanti:
                Intent zintent = new Intent(this,ShequListActivity.class);
                zintent.putExtra("content",titleTitleText.getText().toString());
                zintent.putExtra("title","相关专题");
                zintent.putExtra("type",2);
                startActivity(zintent);
                break;
            case R.id.rlWenzhang:
                Intent wintent = new Intent(this,ShequListActivity.class);
                wintent.putExtra("content",titleTitleText.getText().toString());
                wintent.putExtra("title","相关文章");
                wintent.putExtra("type",3);
                startActivity(wintent);
                break;
            case R.id.tvRd:

                // The chosen tab takes the highlight color and the other the plain one, then the
                // search runs again with the box text, even when the box is empty, in which case
                // an empty content string is sent.
                tvRd.setTextColor(Color.parseColor("#ffff7d61"));
                tvXgd.setTextColor(Color.parseColor("#ff3b3b3b"));
                showtype = "2";
                getCommunitySearchList(titleTitleText.getText().toString());
                break;
            case R.id.tvXgd:

                tvXgd.setTextColor(Color.parseColor("#ffff7d61"));
                tvRd.setTextColor(Color.parseColor("#ff3b3b3b"));
                showtype = "1";
                getCommunitySearchList(titleTitleText.getText().toString());
                break;
        }
    }

    /**
     * 搜索社区内容
     */
    public void getCommunitySearchList(String content){

        // Builds one search request from the box text, showtype, page and lid, then shows or hides
        // each of the four result sections by the size of its list in the response.
        Map<String,String> params = new HashMap<>();
        String data = null;
        try {
            // Only content passes through Gson, which adds the surrounding quotes and escapes
            // quotes and backslashes in the typed text, so the input a"b arrives as "a\"b"; that
            // is why no quotes are written around it here.
            data =  "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(this)+"\",\"content\":"+new Gson().toJson(content)+",\"showtype\":\""+showtype+"\",\"page\":\""+page+"\",\"langid\":\""+lid+"\",\"token\":\""+ User.getToken(this)+"\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt =  AesEncryptionUtil.encrypt(data,"YOUR_AES_KEY","0123456789ABCDEF");
        params.put("encode_mcaesdata",encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunitySearchList(params), new IResponseListener<GetCommunitySearchListBean>() {
            @Override
            public void onSuccess(GetCommunitySearchListBean response) {

                if("10000".equals(response.getCode())){

                    // When all four lists are empty, the empty-state text shows and the history
                    // block is hidden, and each section below hides itself too, so only tvNull
                    // remains; if any list has items, tvNull is hidden, so 0 users and 3 articles
                    // show only the article section.
                    if( response.getData().getMember().size()==0&& response.getData().getColumn().size()==0&&
                        response.getData().getArticle().size()==0 && response.getData().getDynamics().size()==0){

                        tvNull.setVisibility(View.VISIBLE);
                        llHistory.setVisibility(View.GONE);

                    }else{
                        tvNull.setVisibility(View.GONE);
                    }
                    if(response.getData().getMember().size()>0){

                        llUser.setVisibility(View.VISIBLE);
                        // setNewData swaps in the response list, so earlier results in a section
                        // are replaced, not appended to.
                        shequMemberAdapter.setNewData(response.getData().getMember());
                        shequMemberAdapter.notifyDataSetChanged();
                    }else{

                        llUser.setVisibility(View.GONE);
                    }

                    if(response.getData().getColumn().size()>0){

                        llZhuanti.setVisibility(View.VISIBLE);
                        shequColumnAdapter.setNewData(response.getData().getColumn());
                        shequColumnAdapter.notifyDataSetChanged();
                    }else{

                        llZhuanti.setVisibility(View.GONE);
                    }

                    if(response.getData().getArticle().size()>0){

                        llWenzhang.setVisibility(View.VISIBLE);
                        shequArticleAdapter.setNewData(response.getData().getArticle());
                        shequArticleAdapter.notifyDataSetChanged();
                    }else{

                        llWenzhang.setVisibility(View.GONE);
                    }

                    if(response.getData().getDynamics().size()>0){

                        llDongtai.setVisibility(View.VISIBLE);
                        // From here on, the like, comment, hide and delete handlers work on this
                        // list by position.
                        shequDynamicsAdapter.setNewData(response.getData().getDynamics());
                        shequDynamicsAdapter.notifyDataSetChanged();
                    }else{

                        llDongtai.setVisibility(View.GONE);
                    }
                }else {
                    ToastUtil.show(ShequSearchActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequSearchActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * 获取热搜话题
     */
    public void getCommunitySearchHotTalkList(){

        // Requests the hot topics for lid and fills the topic list with the result.
        Map<String,String> params = new HashMap<>();
        String data = null;
        try {
            data =  "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(this)+"\",\"token\":\""+ User.getToken(this)+"\",\"langid\":\""+lid+"\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt =  AesEncryptionUtil.encrypt(data,"YOUR_AES_KEY","0123456789ABCDEF");
        params.put("encode_mcaesdata",encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunitySearchHotTalkList(params), new IResponseListener<GetCommunitySearchHotTalkListBean>() {
            @Override
            public void onSuccess(GetCommunitySearchHotTalkListBean response) {

                if("10000".equals(response.getCode())){

                    // subList(0,5) keeps indices 0 to 4, so eight topics show the first five; five
                    // or fewer are shown as they are.
                    if(response.getData().size()>5) {
                        shequSearchHuatiAdapter.setNewData(response.getData().subList(0,5));
                    }else {
                        shequSearchHuatiAdapter.setNewData(response.getData());
                    }
                }else {
                    ToastUtil.show(ShequSearchActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequSearchActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * Reads every stored term in descending id order, shows the history header only when at least
     * one exists, and always replaces the adapter data, so an empty result clears the row.
     */
    private void getHistory(){

        List<ShequHistoryBean> historys = DataSupport.order("id desc").find(ShequHistoryBean.class);
        if(historys.size()>0){

            rlSearch.setVisibility(View.VISIBLE);
        }else{
            rlSearch.setVisibility(View.GONE);
        }

        shequSearchHistoryAdapter.setNewData(historys);
        shequSearchHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * 收起键盘
     * @param view
     */
    public  void hideKeyboard(View view) {

        // Asks the input method manager to close the soft keyboard attached to the given view's
        // window; flag 0 puts no condition on the request.
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void setOnClickListenerDz(String contentid,String contenttype,String like,int position) {
        // Like taps from the adapter go straight to the like request, along with the row's current
        // like state and position.
        setCommunityContentLike(contentid,contenttype,like,position);
    }

    @Override
    public void setOnClickListenerPl(final String contentid, String contenttype, final int postion) {

        // Opens the reply dialog for a comment; a tap outside it does not close it.
        HuiFuDialog dialog = new HuiFuDialog(this);
        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(false);


        // Clearing these two flags lets the dialog window take focus and work with the soft
        // keyboard, which its text input needs; the hidden state keeps the keyboard closed on
        // open, and adjust-resize shrinks the window when the keyboard appears.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.showDialog(1);

        dialog.setListener(new CallbackForString() {
            @Override
            public void callback(String content) {


                // Only an exactly empty string is rejected with a prompt; any other text, spaces
                // included, is sent as a comment on contentid.
                if(content.equals("")){

                    MessageHandler.showToast(ShequSearchActivity.this, "写点什么！");
                }else {
                    SendCommunityContent(contentid, content, postion);
                }
            }
        });

    }

    @Override
    public void setOnClickListenerZf(final String contentid, final String contenttype, final int position,String title, String txt, String image, String link) {

        // Opens the share dialog with the title, text, link and image supplied by the adapter;
        // when the dialog reports a repost, the repost request is sent for the same content.
        ShequShapeDialog dialog = new ShequShapeDialog(this,title,txt,link,image);
        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.showDialog(1);

        dialog.setCommunityContentRepost(new ShequShapeDialog.setCommunityContentRepost() {
            @Override
            public void setOnCommunityContentRepost() {

                setCommunityContentRepost(contentid,contenttype);
            }
        });
    }

    @Override
    public void setOnClickListenerDetial(String id) {

        // Opens the detail page of the dynamic whose id the adapter passed.
        Intent intent = new Intent(this,ShequDynamicDetialActivity.class);
        intent.putExtra("id",id);
        startActivity(intent);
    }

    /**
     * @param contentId   内容id
     * @param contentType 内容类型
     * @param like        当前点赞状态 1-已点赞
     */
    public void setCommunityContentLike(final String contentId, String contentType, final String like,final int postion) {

        // Sends the opposite of the current like state, then on code "10000" updates the row's
        // islike, likecount and likelist locally, so the row redraws without a reload.
        Map<String, String> params = new HashMap<>();
        String data = null;


        // Only "1" counts as liked: "1" sends like "0", and any other value sends "1".
        String likeres =  "1".equals(like)?"0":"1";
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"contentid\":\"" + contentId + "\",\"like\":\"" + likeres + "\",\"contenttype\":\"" + contentType + "\",\"token\":\"" + User.getToken(this) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt =  AesEncryptionUtil.encrypt(data,"YOUR_AES_KEY","0123456789ABCDEF");
        params.put("encode_mcaesdata",encrypt);

        RetrofitClient.request(this, RetrofitClient.createApi().setCommunityContentLike(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {

                if ("10000".equals(response.getCode())) {

                    // Entry for the current user, used only by the like branch below.
                    GetCommunitySearchListBean .DataBean.DynamicsBean.LikelistBean likebean = new GetCommunitySearchListBean.DataBean.DynamicsBean.LikelistBean();
                    likebean.setUid(User.getUserId(ShequSearchActivity.this));
                    likebean.setPortrait(User.getPortrait(ShequSearchActivity.this));

                    // Branches on the state before the tap: "1" means this tap removed the like.
                    if("1".equals(like)){

                        shequDynamicsAdapter.getItem(postion).setIslike("0");
                        // likecount is a string that is parsed, changed by one and stored again,
                        // so "12" becomes "11"; a non-numeric value makes parseInt throw
                        // NumberFormatException.
                        shequDynamicsAdapter.getItem(postion).setLikecount(""+(Integer.parseInt(shequDynamicsAdapter.getItem(postion).getLikecount())-1));
                        // Removes every entry with the current user's uid through the iterator,
                        // which allows removal during the loop without a
                        // ConcurrentModificationException.
                        Iterator<GetCommunitySearchListBean.DataBean.DynamicsBean.LikelistBean> iterator = shequDynamicsAdapter.getItem(postion).getLikelist().iterator();
                        while (iterator.hasNext()) {

                            if(iterator.next().getUid().equals(User.getUserId(ShequSearchActivity.this))){

                                iterator.remove();
                            }
                        }

                    }else{

                        shequDynamicsAdapter.getItem(postion).setIslike("1");
                        shequDynamicsAdapter.getItem(postion).setLikecount(""+(Integer.parseInt(shequDynamicsAdapter.getItem(postion).getLikecount())+1));
                        // The new like goes in at index 0, so the current user's avatar lists
                        // first; the count rises the same way, so "11" becomes "12".
                        shequDynamicsAdapter.getItem(postion).getLikelist().add(0,likebean);
                    }
                    shequDynamicsAdapter.notifyItemChanged(postion);

                } else {
                    ToastUtil.show(ShequSearchActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequSearchActivity.this, e.getEmsg());
            }
        });

    }

    /**
     * @param contentId   内容id
     * @param contentType 内容类型
     */
    public void setCommunityContentRepost(String contentId, String contentType) {

        // Reports a repost of the content to the server; nothing local changes on success, and any
        // other code only shows the returned message.
        Map<String, String> params = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"contentid\":\"" + contentId + "\",\"contenttype\":\"" + contentType + "\",\"token\":\"" + User.getToken(this) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt =  AesEncryptionUtil.encrypt(data,"YOUR_AES_KEY","0123456789ABCDEF");
        params.put("encode_mcaesdata",encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().setCommunityContentRepost(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {

                if (!"10000".equals(response.getCode())) {
                    ToastUtil.show(ShequSearchActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequSearchActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * 评论
     *
     * @param txt
     * @param contentid
     */
    private void SendCommunityContent(String contentid, String txt,final int postion) {

        // Sends a top-level comment on a dynamic and, on code "10000", appends it to that row's
        // comment list and raises its count by one.
        SendRequestBean bean = new SendRequestBean();
        bean.setContentid(contentid);
        // dynamicstype "1" and pid "0" are fixed here, so every comment sent from this screen has
        // pid "0".
        bean.setDynamicstype("1");
        bean.setPid("0");
        bean.setTxt(txt);

        // The bean is serialized by Gson and placed in the payload unquoted, as a nested JSON
        // object under data, next to contenttype fixed at "5".
        String json = new Gson().toJson(bean);

        Map<String, String> params = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"contenttype\":\"5\",\"data\":" + json + ",\"token\":\"" + User.getToken(this) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt =  AesEncryptionUtil.encrypt(data,"YOUR_AES_KEY","0123456789ABCDEF");
        params.put("encode_mcaesdata",encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().SendCommunityContent(params), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean response) {

                if ("10000".equals(response.getCode())) {

                    Toast.makeText(ShequSearchActivity.this,"评论成功",Toast.LENGTH_SHORT).show();

                    // The local comment copies id, fid, uid, pid, name and text from the response,
                    // with iscomment "0" and a time of whole seconds taken from the current
                    // milliseconds, so 5250 ms gives "5".
                    GetCommunitySearchListBean.DataBean.DynamicsBean.CommentlistBean bean = new GetCommunitySearchListBean.DataBean.DynamicsBean.CommentlistBean();
                    bean.setId(response.getData().getId());
                    bean.setFid(response.getData().getFid());
                    bean.setUid(response.getData().getUid());
                    bean.setPid(response.getData().getPid());
                    bean.setName(response.getData().getName());
                    bean.setTxt(response.getData().getTxt());
                    bean.setIscomment("0");
                    bean.setTime(String.valueOf(TimeUtils.getNowTimeMills()/1000));
                    // The comment is appended at the end of the list, and commentcount is parsed,
                    // raised by one and stored again, so "4" becomes "5".
                    shequDynamicsAdapter.getItem(postion).getCommentlist().add(bean);
                    shequDynamicsAdapter.getItem(postion).setCommentcount(""+(Integer.parseInt(shequDynamicsAdapter.getItem(postion).getCommentcount())+1));
                    shequDynamicsAdapter.notifyItemChanged(postion);

                } else {
                    ToastUtil.show(ShequSearchActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequSearchActivity.this, e.getEmsg());
            }
        },true);

    }
}

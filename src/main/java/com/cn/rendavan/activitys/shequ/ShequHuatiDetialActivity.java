/*
 * Shows the detail screen for one community topic, whose id, optional preselected tag id and
 * origin flag arrive in the launching Intent. initUI binds two ShequHuatiDetialFragment pages to
 * the tabs, then getCommunityTalkDetails fetches the topic and fills the header, tag strip,
 * introduction WebView, notice, video grid and follow button from the response. Tag selection
 * reaches the hosted fragments only through mOnToFragmentListener, which a fragment has to
 * register before the response or a tag click arrives. Each server call builds a JSON string,
 * AES-encrypts it and posts it as a single field. The introduction WebView starts with a height
 * chosen after the page loads, and the tvMore button toggles it open and closed.
 */
package com.cn.rendavan.activitys.shequ;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetCommunityIndexTalkListBean;
import com.cn.rendavan.Bean.GetCommunityTalkDetailsBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequTagAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequZhuantiVideoAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.ShequShapeDialog;
import com.cn.rendavan.fragments.shequ.ShequHuatiDetialFragment;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.widget.AppBarStateChangeListener;
import com.cn.rendavan.widget.MyGridLayoutManager;
import com.cn.rendavan.widget.SetIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//社区话题详情
public class ShequHuatiDetialActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.layouttop)
    RelativeLayout layouttop;
    @BindView(R.id.appbar_stores)
    AppBarLayout appbarStores;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvFace)
    TextView tvFace;
    @BindView(R.id.recyclerviewTag)
    RecyclerView recyclerviewTag;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpagerdata)
    ViewPager viewpagerdata;
    @BindView(R.id.tvGg)
    TextView tvGg;
    @BindView(R.id.llGg)
    LinearLayout llGg;
    @BindView(R.id.recyclerviewVideo)
    RecyclerView recyclerviewVideo;
    @BindView(R.id.llVideo)
    LinearLayout llVideo;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ivEdit)
    ImageView ivEdit;
    @BindView(R.id.ivNodata)
    ImageView ivNodata;
    @BindView(R.id.cl)
    CoordinatorLayout cl;
    @BindView(R.id.viewLine2)
    View viewLine2;
    /**
     * The WebView's own layout params object, kept and mutated in place. Both the tvMore toggle
     * and Mobile.onGetWebContentHeight change its height and reapply it, so whichever of them runs
     * last decides the WebView height.
     */
    LinearLayout.LayoutParams linearParams;

    private FragmentManager fragmentManager;
    /**
     * Holds the newest and hottest topic fragments in tab order; FragmentAdapter pages through
     * this list and titles the pages from topArray.
     */
    private ArrayList<Fragment> fragmentArrayList;
    /**
     * Read from R.array.array_huati; only indexes 0 and 1 are used, so the array needs at least
     * two entries.
     */
    private String[] topArray;
    ShequHuatiDetialFragment newShequZhuantiDetialFragment;
    ShequHuatiDetialFragment hotShequZhuantiDetialFragment;
    private FragmentAdapter adapter;

    ShequTagAdapter ShequTagAdapter;
    /**
     * The last details response, whatever its code. It stays null until a response arrives, which
     * is why the edit and share clicks check it before reading it.
     */
    GetCommunityTalkDetailsBean getCommunityIndexListBean;
    ShequZhuantiVideoAdapter shequZhuantiVideoAdapter;
    String id;
    /**
     * The follow flag as the strings "1" (followed) or "0". It is taken from the details response
     * and flipped before each follow request is sent.
     */
    String follow;
    /**
     * True while the introduction is in its short or measured state, so the next tvMore click
     * expands it to full height. The post-load measurement in Mobile does not reset this flag.
     */
    boolean isopen = true;
    Mobile mobile;
    /**
     * The initial value is always overwritten in initUI by the Intent extra, which can be null.
     * After the details load it holds the id of the tag chosen there.
     */
    String tagId = "tagId";
    /**
     * An Intent extra that defaults to 0; a value of 1 makes the back icon open MainActivity
     * instead of only finishing this screen.
     */
    int from;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_huati_detial);
        // Binding has to happen before initUI, because initUI reads and configures the @BindView
        // fields straight away.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        mobile = new ShequHuatiDetialActivity.Mobile();
        id = getIntent().getStringExtra("id");
        tagId = getIntent().getStringExtra("tagId");
        from=getIntent().getIntExtra("from",0);
        // The cast requires the WebView's parent to be a LinearLayout. The same object is later
        // changed and passed back through setLayoutParams.
        linearParams = (LinearLayout.LayoutParams)webView.getLayoutParams();

        //顶部菜单Tab按钮
        fragmentManager = getSupportFragmentManager();
        fragmentArrayList = new ArrayList<>();
        topArray = getResources().getStringArray(R.array.array_huati);
        tabs.addTab(tabs.newTab().setText(topArray[0]).setTag(topArray[0]));
        tabs.addTab(tabs.newTab().setText(topArray[1]).setTag(topArray[1]));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerviewTag.setLayoutManager(layoutManager);
        ShequTagAdapter = new ShequTagAdapter(this);
        recyclerviewTag.setAdapter(ShequTagAdapter);

        // Both pages get the same topic id and differ only in the third argument, "1" for the
        // first tab and "2" for the second, which matches the order of topArray.
        newShequZhuantiDetialFragment = ShequHuatiDetialFragment.newInstance(true, id, "1");
        hotShequZhuantiDetialFragment = ShequHuatiDetialFragment.newInstance(true, id, "2");


        fragmentArrayList.add(newShequZhuantiDetialFragment);
        fragmentArrayList.add(hotShequZhuantiDetialFragment);
        adapter = new FragmentAdapter(fragmentManager, fragmentArrayList, topArray);
        viewpagerdata.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the two tabs added
        // above are replaced by tabs that follow the pager.
        tabs.setupWithViewPager(viewpagerdata);
        tabs.getTabAt(0).select();

        tabs.setTabMode(TabLayout.MODE_FIXED);

        // Fetches the topic data. showWebView then installs mClient, whose onPageFinished sizes
        // the WebView once the introduction HTML has loaded.
        getCommunityTalkDetails();
        showWebView();

        shequZhuantiVideoAdapter = new ShequZhuantiVideoAdapter(this);
        MyGridLayoutManager layoutManager2 = new MyGridLayoutManager(this, 2);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        layoutManager3.setOrientation(RecyclerView.HORIZONTAL);

        recyclerviewVideo.setLayoutManager(layoutManager2);
        recyclerviewVideo.setAdapter(shequZhuantiVideoAdapter);
        // A tag click highlights that tag in the strip and forwards its id to the registered
        // fragment listener. The listener must already be set through setOnToFragmentListener.
        ShequTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunityTalkDetailsBean.DataBean.AlltagsBean itemBean=(GetCommunityTalkDetailsBean.DataBean.AlltagsBean)adapter.getItem(position);
                ShequTagAdapter.setPostion(position);
                mOnToFragmentListener.toFragment(itemBean.getId());
            }
        });
        // Posted so that it runs after the first layout pass, when the CoordinatorLayout has
        // attached the AppBarLayout behavior. A drag callback that always returns true lets the
        // user drag the header with a finger touching the app bar itself.
        appbarStores.post(new Runnable() {
            @Override
            public void run() {
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appbarStores.getLayoutParams()).getBehavior();
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        });

    }

    /**
     * One handler for five views, dispatched by view id.
     */
    @OnClick({R.id.ivEdit, R.id.tvMore, R.id.tvFace, R.id.title_backIcon, R.id.title_toolIcon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivEdit:
                // Copies the topic's tags into the TagsBean type that the publish screen expects.
                // Nothing happens until the details have loaded, and the login check runs only
                // after the copy.
                ArrayList<GetCommunityIndexTalkListBean.DataBean.ListBean.TagsBean> tagsBeanArrayList=new ArrayList<>();
                if(getCommunityIndexListBean!=null&&getCommunityIndexListBean.getData()!=null){
                    for (int i=0;i<getCommunityIndexListBean.getData().getTags().size();i++){
                        GetCommunityIndexTalkListBean.DataBean.ListBean.TagsBean tagsBean=new GetCommunityIndexTalkListBean.DataBean.ListBean.TagsBean();
                        tagsBean.setId(getCommunityIndexListBean.getData().getTags().get(i).getId());
                        tagsBean.setTag(getCommunityIndexListBean.getData().getTags().get(i).getTag());
                        tagsBeanArrayList.add(tagsBean);
                    }
                    //判断是否登录
                    if (User.isLogin(this)){
                        Intent intent=new Intent(this, ShequIssueDynamicActivity.class);
                        intent.putExtra("contentid",getCommunityIndexListBean.getData().getId());
                        intent.putExtra("name",getCommunityIndexListBean.getData().getName());
                        // The list is sent as a Serializable extra, so its TagsBean elements have
                        // to be serializable too.
                        intent.putExtra("tags",tagsBeanArrayList);
                        intent.putExtra("type","1");
                        intent.putExtra("isanonym",getCommunityIndexListBean.getData().getIsanonym());
                        startActivity(intent);
                    }else {
                        PassagewayHandler.jumpActivity(this,PhoneLoginActivity.class);
                    }
                }

                break;
            case R.id.tvFace:
                // Flips the flag before sending it. setCommunityContentFollow restyles the button
                // on success and flips the flag back if the request fails, so the button is never
                // restyled optimistically.
                if ("1".equals(follow)) {
                    follow = "0";
                } else {
                    follow = "1";
                }
                setCommunityContentFollow();
                break;
            case R.id.title_backIcon:
                // When the screen was opened with from == 1, it starts MainActivity with
                // tabPostion 3 before closing; any other value uses the base class's finish path.
                if (from==1){
                    Intent intent=new Intent(this, MainActivity.class);
                    intent.putExtra("tabPostion",3);
                    startActivity(intent);
                    onFinishActivity();
                }else {
                    isFinish();
                }

                break;
            case R.id.title_toolIcon:
                if(getCommunityIndexListBean!=null&&getCommunityIndexListBean.getData()!=null){
                    // The share link is a fixed page address with the topic id appended as the id
                    // query parameter. Title, introduction text and photo all come from the loaded
                    // details.
                    ShequShapeDialog shequShapeDialog = new ShequShapeDialog(this, getCommunityIndexListBean.getData().getName(),getCommunityIndexListBean.getData().getShareintroduce(),"http://www.app.example/fm/index/Punch/communitytopic.html" + "?id=" + getCommunityIndexListBean.getData().getId(),getCommunityIndexListBean.getData().getPhoto());

                    shequShapeDialog.setStyle(R.style.ActionSheetDialogStyle);
                    shequShapeDialog.setCanceledOnTouchOutside(true);
                    shequShapeDialog.showDialog(1);
                    // A repost confirmed from the dialog reports this topic's id with content type
                    // "1".
                    shequShapeDialog.setCommunityContentRepost(new ShequShapeDialog.setCommunityContentRepost() {
                        @Override
                        public void setOnCommunityContentRepost() {
                            setCommunityContentRepost(id, "1");
                        }
                    });
                }

                break;

            case R.id.tvMore:
                Drawable drawable=getResources().getDrawable(R.mipmap.icon_shequ_red_up);
                Drawable drawable2=getResources().getDrawable(R.mipmap.icon_shequ_red_down);
                // setCompoundDrawables draws using each drawable's bounds, so the bounds are set
                // to the minimum size first; without this the arrow icons would not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                // When isopen is true, the click expands the WebView to WRAP_CONTENT and shows the
                // collapse label with the down arrow. Otherwise it returns the WebView to 100dp
                // and shows the up arrow.
                if(isopen){

                    isopen=false;

                    linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;

                    webView.setLayoutParams(linearParams);
                    tvMore.setText("收起");
                    tvMore.setCompoundDrawables(null,null,drawable2,null);
                }else {
                    isopen=true ;

                    linearParams.height = RendaVanApplication.getInstance().getFormatter().dip2px(this, 100);

                    webView.setLayoutParams(linearParams);

                    tvMore.setText("查看专栏详情");
                    tvMore.setCompoundDrawables(null,null,drawable,null);
                }
                break;
        }
    }

    //分享转发
    public void setCommunityContentRepost(String contentid, String contentype) {
        // Builds a JSON object by string concatenation from signcode, app key, content id, content
        // type and token, encrypts it with AesEncryptionUtil using fixed key and IV strings, and
        // sends it as the encode_mcaesdata field.
        Map<String, String> map = new HashMap<>();
        String encode_mcaesdata = null;
        try {
            String paraStr =
                    "{" +
                            "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                            "\"key\":\"" + User.getAppKey(this) + "\"," +
                            "\"contentid\":\"" + contentid + "\"," +
                            "\"contenttype\":\"" + contentype + "\"," +
                            "\"token\":\"" + User.getToken(this) + "\"" +
                            "}";
            encode_mcaesdata = paraStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encode_mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().setCommunityContentRepost(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
                // A success code of "10000" is handled silently; any other code shows the server
                // message, and a transport failure shows the exception text centred.
                if (!"10000".equals(data.getCode())) {
                    ToastUtil.show(ShequHuatiDetialActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequHuatiDetialActivity.this, e.getEmsg());
            }
        });
    }

    public void reflex(final TabLayout tabLayout) {
        // Posted so that SetIndicator runs after the TabLayout has been laid out, with 25 and 25
        // as its two size arguments.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                SetIndicator.setIndicator(tabLayout, 25, 25);
            }
        });
    }


    //配置WebView
    private void showWebView() {
        //开启JavaScript支持
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setFocusable (false);
        // mClient calls Mobile.onGetWebContentHeight when a page finishes loading; this is how the
        // collapsed height gets chosen.
        webView.setWebViewClient(mClient);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
    }
    /**
     * Shows the topic title in the toolbar only while the app bar is collapsed, and hides it when
     * the bar is expanded or idle. Every successful details response calls this method, and each
     * call adds another listener.
     */
    private void setScrollListener(String title) {
        appbarStores.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.IDLE || state == State.EXPANDED) {
                    titleTitleText.setVisibility(View.GONE);
                } else {
                    titleTitleText.setVisibility(View.VISIBLE);
                    titleTitleText.setText(title);
                }
            }
        });

    }

    /**
     * Requests the topic by id with the same encrypted-field scheme as the other calls; the last
     * argument to RetrofitClient.request is true here only. The whole response is stored before
     * its code is checked, and only the code "10000" fills the screen.
     */
    public void getCommunityTalkDetails() {
        Map<String, String> map = new HashMap<>();


        String encode_mcaesdata = null;
        try {
            String paraStr =
                    "{" +
                            "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                            "\"key\":\"" + User.getAppKey(this) + "\"," +
                            "\"id\":\"" + id + "\"," +
                            "\"token\":\"" + User.getToken(this) + "\"" +
                            "}";
            encode_mcaesdata = paraStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encode_mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityTalkDetails(map), new IResponseListener<GetCommunityTalkDetailsBean>() {
            @Override
            public void onSuccess(GetCommunityTalkDetailsBean data) {
                ivNodata.setVisibility(View.GONE);
                getCommunityIndexListBean = data;
                if ("10000".equals(getCommunityIndexListBean.getCode())) {

                    if(getCommunityIndexListBean.getData().getAlltags().size()>0){
                        recyclerviewTag.setVisibility(View.VISIBLE);
                        //选中与tagId相同的标签，没有则选第一个
                        int position = 0;
                        for (int i=0;i< getCommunityIndexListBean.getData().getAlltags().size();i++){
                            if(tagId != null && tagId.equals(getCommunityIndexListBean.getData().getAlltags().get(i).getId())){
                                position = i;
                                break;
                            }
                        }
                        tagId = getCommunityIndexListBean.getData().getAlltags().get(position).getId();
                        ShequTagAdapter.setPostion(position);

                    }else {
                        recyclerviewTag.setVisibility(View.GONE);
                    }
                    // This runs even when the topic has no tags; in that case the fragment
                    // receives the tagId from the Intent, which may be null.
                    mOnToFragmentListener.toFragment(tagId);
                    ShequTagAdapter.setNewData(getCommunityIndexListBean.getData().getAlltags());
                    setScrollListener("#"+getCommunityIndexListBean.getData().getName());
                    tvTitle.setText("#"+getCommunityIndexListBean.getData().getName());

                    // Glide.with rejects an Activity that is already destroyed, so the logo is
                    // loaded only while this screen is still alive.
                    if (ShequHuatiDetialActivity.this != null && !ShequHuatiDetialActivity.this.isFinishing() && !ShequHuatiDetialActivity.this.isDestroyed()) {
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.drawable.yuantouxiang);
                        int radius = 20; // 圆角半径
                        RoundedCorners roundedCorners = new RoundedCorners(radius);
                        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners);
                        Glide.with(ShequHuatiDetialActivity.this)
                                .load(getCommunityIndexListBean.getData().getPhoto())
                                .apply(requestOptions)
                                .into(ivLogo);
                    }
                    // Example: 12 dynamics and 340 browses give the text "12篇内容·340次阅读".
                    tvContent.setText(getCommunityIndexListBean.getData().getDynamicsnum() + "篇内容·" + getCommunityIndexListBean.getData().getBrowsenum() + "次阅读");

                    // Only an introduction equal to this exact empty-paragraph markup hides the
                    // WebView. Any other string is loaded as HTML with no base URL.
                    if (getCommunityIndexListBean.getData().getIntroduce().equals("<p><br></p>")) {
                        webView.setVisibility(View.GONE);
                    } else {
                        webView.setVisibility(View.VISIBLE);
                        webView.loadDataWithBaseURL(null, getCommunityIndexListBean.getData().getIntroduce(), "text/html", "UTF-8", null);
                    }

                    // The notice row and both divider lines are shown or hidden together,
                    // depending on whether the notice text is empty.
                    if (!StringUtils.isEmpty(getCommunityIndexListBean.getData().getPaynoticeset())) {
                        viewLine.setVisibility(View.VISIBLE);
                        viewLine2.setVisibility(View.VISIBLE);
                        llGg.setVisibility(View.VISIBLE);
                        tvGg.setText(getCommunityIndexListBean.getData().getPaynoticeset());
                    } else {
                        viewLine.setVisibility(View.GONE);
                        viewLine2.setVisibility(View.GONE);
                        llGg.setVisibility(View.GONE);
                    }

                    // The video section is shown only when the list has entries. setNewData
                    // replaces the adapter contents, and notifyDataSetChanged then redraws the
                    // grid.
                    if (getCommunityIndexListBean.getData().getAddvideo().size() > 0) {
                        llVideo.setVisibility(View.VISIBLE);
                        shequZhuantiVideoAdapter.setNewData(getCommunityIndexListBean.getData().getAddvideo());
                        shequZhuantiVideoAdapter.notifyDataSetChanged();
                    } else {
                        llVideo.setVisibility(View.GONE);
                    }

                    // The server's follow flag sets both the stored state and the button style:
                    // "1" gives the grey followed look, and any other value gives the follow
                    // prompt.
                    follow = getCommunityIndexListBean.getData().getIsfollow();
                    if ("1".equals(follow)) {
                        tvFace.setText("已关注");
                        tvFace.setBackgroundResource(R.drawable.bg_transparent_50);
                        tvFace.setTextColor(Color.parseColor("#B4B4B4"));
                    } else {
                        tvFace.setText("+ 关注");
                        tvFace.setBackgroundResource(R.drawable.bg_face_5);
                        tvFace.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                } else {
                    ToastUtil.show(ShequHuatiDetialActivity.this, getCommunityIndexListBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequHuatiDetialActivity.this, e.getEmsg());
            }
        }, true);
    }

    /**
     * Sends the already flipped follow value for this topic with content type "1". Example: follow
     * "0", click, follow becomes "1" and is sent; if the request fails, follow goes back to "0"
     * and the button keeps its old style.
     */
    public void setCommunityContentFollow() {
        Map<String, String> map = new HashMap<>();
        String encode_mcaesdata = null;
        try {
            String paraStr =
                    "{" +
                            "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                            "\"key\":\"" + User.getAppKey(this) + "\"," +
                            "\"follow\":\"" + follow + "\"," +
                            "\"contentid\":\"" + id + "\"," +
                            "\"contenttype\":\"1\"," +
                            "\"token\":\"" + User.getToken(this) + "\"" +
                            "}";
            encode_mcaesdata = paraStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encode_mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().setCommunityContentFollow(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
                if ("10000".equals(data.getCode())) {
                    if ("0".equals(follow)) {
                        tvFace.setText("+ 关注");
                        tvFace.setBackgroundResource(R.drawable.bg_face_5);
                        tvFace.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        tvFace.setText("已关注");
                        tvFace.setBackgroundResource(R.drawable.bg_transparent_50);
                        tvFace.setTextColor(Color.parseColor("#B4B4B4"));
                    }
                } else {
                    // The button style was never changed, so restoring the flag keeps it
                    // consistent with what the user sees.
                    follow = "1".equals(follow) ? "0" : "1";
                    ToastUtil.show(ShequHuatiDetialActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                follow = "1".equals(follow) ? "0" : "1";
                ToastUtil.showCenterShort(ShequHuatiDetialActivity.this, e.getEmsg());
            }
        });
    }


    /**
     * The only hook into page loading; it starts the height check after every finished load,
     * including reloads.
     */
    private WebViewClient mClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
               mobile.onGetWebContentHeight();
        }
    };
    /**
     * Measures the loaded introduction and either lets the WebView wrap its content or clamps it
     * to 100dp with the tvMore toggle showing.
     */
    private class Mobile {
        @JavascriptInterface
        public void onGetWebContentHeight() {
            // WebView内容的高度
            webView.post(() -> {
                // The posted block runs on the UI thread after pending layout work. measure(0,0)
                // measures the WebView with unspecified size limits before its heights are read.
                webView.measure(0,0);
                //缩放后内容高度与控件高度之差
                int mWebViewTotalHeight = (int) (webView.getContentHeight() * webView.getScale() - webView.getHeight());
                //未缩放前内容高度
                int contentHeight=webView.getContentHeight();
                //缩放
                int scale= (int) webView.getScale();
                int height = webView.getHeight();
                //缩放后内容高度
                int scaleHeight= (int)(webView.getContentHeight() * webView.getScale());
                Log.d("mWebViewTotalHeight"+mWebViewTotalHeight, "scale"+scale+"contentHeight:"+contentHeight+"Height:"+height+"scaleHeight:"+scaleHeight);
                if (mWebViewTotalHeight<=0){
                    tvMore.setVisibility(View.GONE);
                    linearParams.height =  LinearLayout.LayoutParams.WRAP_CONTENT;
                }else {
                    tvMore.setVisibility(View.VISIBLE);
                    linearParams.height =  RendaVanApplication.getInstance().getFormatter().dip2px(ShequHuatiDetialActivity.this, 100);
                }

                // Reapplying the params is what makes the height change take effect.
                webView.setLayoutParams(linearParams);
            });
        }
    }

    /**
     * A hosted fragment registers here to receive tag ids; only one listener is kept, and each
     * call replaces the previous one.
     */
    public void setOnToFragmentListener(OnToFragmentListener onToFragmentListener) {

        this.mOnToFragmentListener = onToFragmentListener;
    }


    /**
     * Null until setOnToFragmentListener is called. Both the details response and tag clicks call
     * it without a null check.
     */
    private OnToFragmentListener mOnToFragmentListener;

    /**
     * toFragment receives the id of the selected tag, which can be null when the topic has no tags
     * and the Intent carried none.
     */
    public interface OnToFragmentListener {

        void toFragment(String contentid);
    }
}

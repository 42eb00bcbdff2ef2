/*
 * Fragment screen that shows a community feed: a horizontal strip of member avatars above a
 * vertical list of posts and articles, fetched page by page with the stored token.
 * getMyCommunityFollowList loads the first page when the view is built, fills the member strip and
 * passes the post rows to showDate. showDate converts each row into the adapter's item type and
 * wires item and child taps to profile, detail, menu and list screens; reaching the bottom of the
 * outer scroll view calls shequloadMore for later pages. The adapter calls back into this fragment
 * for like, comment, repost and detail actions, and the like, comment, hide and delete handlers
 * patch the matching adapter row in place once the server answers with code 10000. Every request
 * sends one JSON string holding signcode, app key, token and call-specific fields, AES-encrypted
 * into the single form field encode_mcaesdata.
 */
package com.cn.rendavan.fragments.shequ;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.CommunityContentBean;
import com.cn.rendavan.Bean.GetMyCommunityFollowListBean;
import com.cn.rendavan.Bean.SendRequestBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequDynamicDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequIssueArticleActivity;
import com.cn.rendavan.activitys.shequ.ShequListActivity;
import com.cn.rendavan.activitys.shequ.ShequListMoreActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanDetialActivity;
import com.cn.rendavan.adapters.shequ.ShequDynamicsFaceAdapter;
import com.cn.rendavan.adapters.shequ.ShequMemberFaceAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.CommomDialog;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.dialog.SheuquMoreDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.LockableNestedScrollView;
import com.cn.rendavan.views.RecycleViewDivider;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as the post adapter's callback target, so the adapter's row buttons reach the request
 * methods below with the row's id and position.
 */
public class ShequDynamicFaceFragment extends BaseLazyFragment implements ShequDynamicsFaceAdapter.setCallBack {

    /**
     * Page number last confirmed by the server, starting at 1 for the first request. shequloadMore
     * raises it by one before asking for the next page and lowers it by one again if that request
     * fails or returns a code other than 10000.
     */
    int page = 1;
    /**
     * Total page count reported by the server. It stays 0 until the first response arrives, so the
     * scroll listener's pageNum > 1 test blocks paging before then and for feeds that fit on one
     * page.
     */
    int pageNum = 0;
    /**
     * True only while a request from shequloadMore is pending; it is set before the request and
     * cleared in both its success and failure callbacks, so a second bottom scroll cannot start a
     * duplicate request.
     */
    boolean isLoadingMore = false;
    /**
     * Replaced by a new instance on every showDate call; the request callbacks below index into it
     * by adapter position.
     */
    ShequDynamicsFaceAdapter shequDynamicsFaceAdapter;
    /**
     * Created once in initUI; each successful first-page response replaces its data with
     * setNewData.
     */
    ShequMemberFaceAdapter shequMemberFaceAdapter;
    /**
     * Outer scroll view that holds both lists; its bottom edge, not either RecyclerView, triggers
     * loading of further pages.
     */
    @BindView(R.id.svRecycler)
    LockableNestedScrollView svRecycler;
    /**
     * Shown in place of svRecycler when a first-page response has neither members nor posts.
     */
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.recyclerViewUser)
    RecyclerView recyclerViewUser;
    @BindView(R.id.rlUser)
    RelativeLayout rlUser;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Header row above the member strip; it is hidden when the member list is empty and opens the
     * full user list when tapped.
     */
    @BindView(R.id.llUser)
    LinearLayout llUser;

    /**
     * initUI reads the bound views, so it must run after setContentView has inflated the layout.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_shequ_dynamic_face);
        initUI();
    }

    /**
     * Sets up the horizontal member strip and its taps, then starts the first-page request. The
     * post list's adapter is not created here but in showDate, once rows have arrived.
     */
    private void initUI() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerViewUser.setLayoutManager(manager);
        shequMemberFaceAdapter = new ShequMemberFaceAdapter(getActivity());

        //添加自定义分割线
        recyclerview.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.white_smoke)));

        recyclerViewUser.setAdapter(shequMemberFaceAdapter);

        // Tapping an avatar compares its id with the stored user id: a match opens the user's own
        // home page with index 0, any other id opens OtherPagePersonalActivity with that id as
        // visitorid and index 1, and a signed-out user is sent to phone login instead.
        shequMemberFaceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetMyCommunityFollowListBean.DataBean.MemberlistBean my_goodslistBean =
                        (GetMyCommunityFollowListBean.DataBean.MemberlistBean) adapter.getItem(position);
                if (User.isLogin(ShequDynamicFaceFragment.this.getActivity())) {
                    if (User.getUserId(ShequDynamicFaceFragment.this.getActivity()).equals(my_goodslistBean.getId())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 0);
                        PassagewayHandler.jumpActivity(ShequDynamicFaceFragment.this.getActivity(), HomePagePersonalActivity.class, bundle);
                    } else {
                        Intent inent = new Intent(ShequDynamicFaceFragment.this.getActivity(), OtherPagePersonalActivity.class);//跳转到个人信息页面
                        inent.putExtra("visitorid", my_goodslistBean.getId());
                        inent.putExtra("index",1);
                        startActivity(inent);
                    }
                } else {
                    PassagewayHandler.jumpActivity(ShequDynamicFaceFragment.this.getActivity(), PhoneLoginActivity.class);
                }
            }
        });

        // Opens ShequListActivity with type 4 and a fixed title string as extras; nothing from the
        // loaded data is passed along.
        llUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShequListActivity.class);
                intent.putExtra("title", "最近更新用户");
                intent.putExtra("type", 4);
                startActivity(intent);
            }
        });


        // First-page request; its response decides which of the two lists and the empty image are
        // visible.
        getMyCommunityFollowList();

    }

    /**
     * Converts the server rows into fresh ListBean objects, builds a new post adapter on them and
     * attaches its item, child and callback listeners, plus the scroll listener that drives
     * paging. listtype picks the item type: 2 becomes item type 1 with article and column fields,
     * 6 becomes item type 5 with text, media, tag and visibility fields, and 7 becomes item type 6
     * carrying only id and listtype. A row with any other listtype is still added, with no fields
     * copied.
     */
    private void showDate(List<GetMyCommunityFollowListBean.DataBean.ListBean> data) {
        List<GetMyCommunityFollowListBean.DataBean.ListBean> mData = new ArrayList<>();
        // An empty input list skips the loop and leaves mData empty, which still yields a valid,
        // empty adapter below.
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                GetMyCommunityFollowListBean.DataBean.ListBean bean = new GetMyCommunityFollowListBean.DataBean.ListBean();
                // Integer.parseInt throws NumberFormatException on a null or non-numeric listtype,
                // so every row must carry a numeric listtype string.
                switch (Integer.parseInt(data.get(i).getListtype())) {
                    case 2:
                        bean.setItemType(1);
                        bean.setId(data.get(i).getId());
                        bean.setMemid(data.get(i).getMemid());
                        bean.setIstj(data.get(i).getIstj());
                        bean.setMemportrait(data.get(i).getMemportrait());
                        bean.setTime(data.get(i).getTime());
                        bean.setName(data.get(i).getName());
                        bean.setMemname(data.get(i).getMemname());
                        bean.setPhotos(data.get(i).getPhotos());
                        bean.setColumninfophoto(data.get(i).getColumninfophoto());
                        bean.setColumninfoid(data.get(i).getColumninfoid());
                        bean.setColumninfotitle(data.get(i).getColumninfotitle());
                        bean.setColumninfocount(data.get(i).getColumninfocount());
                        bean.setListtype(data.get(i).getListtype());
                        bean.setColumn(data.get(i).getColumn());
                        bean.setLikecount(data.get(i).getLikecount());
                        bean.setRepostnum(data.get(i).getRepostnum());
                        bean.setLikelist(data.get(i).getLikelist());
                        bean.setCommentlist(data.get(i).getCommentlist());
                        bean.setContentid(data.get(i).getContentid());
                        bean.setContenttype(data.get(i).getContenttype());
                        bean.setIslike(data.get(i).getIslike());
                        bean.setIsgood(data.get(i).getIsgood());
                        bean.setIshide(data.get(i).getIshide());
                        bean.setIntroduce(data.get(i).getIntroduce());
                        bean.setAtaudit(data.get(i).getAtaudit());
                        bean.setMtaudit(data.get(i).getMtaudit());
                        bean.setLanguagename(data.get(i).getLanguagename());
                        bean.setCommentcount(data.get(i).getCommentcount());
                        bean.setAudio(data.get(i).getAudio());
                        bean.setMemsex(data.get(i).getMemsex());
                        bean.setVipimage(data.get(i).getVipimage());
                        bean.setRolephoto(data.get(i).getRolephoto());
                        bean.setArticleinit(data.get(i).getArticleinit());
                        break;
                    case 6:
                        bean.setItemType(5);
                        bean.setId(data.get(i).getId());
                        bean.setMemid(data.get(i).getMemid());
                        bean.setMemportrait(data.get(i).getMemportrait());
                        bean.setTime(data.get(i).getTime());
                        bean.setName(data.get(i).getName());
                        bean.setMemname(data.get(i).getMemname());
                        bean.setPhotos(data.get(i).getPhotos());
                        bean.setListtype(data.get(i).getListtype());
                        bean.setContentname(data.get(i).getContentname());
                        bean.setTags(data.get(i).getTags());
                        bean.setTagsid(data.get(i).getTagsid());
                        bean.setTxt(data.get(i).getTxt());
                        bean.setImg(data.get(i).getImg());
                        bean.setAudio(data.get(i).getAudio());
                        bean.setFile(data.get(i).getFile());
                        bean.setVideo(data.get(i).getVideo());
                        bean.setCommentcount(data.get(i).getCommentcount());
                        bean.setLikecount(data.get(i).getLikecount());
                        bean.setRepostnum(data.get(i).getRepostnum());
                        bean.setLikelist(data.get(i).getLikelist());
                        bean.setCommentlist(data.get(i).getCommentlist());
                        bean.setContentid(data.get(i).getContentid());
                        bean.setContenttype(data.get(i).getContenttype());
                        bean.setIslike(data.get(i).getIslike());
                        bean.setIsgood(data.get(i).getIsgood());
                        bean.setIshide(data.get(i).getIshide());
                        bean.setIspublic(data.get(i).getIspublic());
                        bean.setIntroduce(data.get(i).getIntroduce());
                        bean.setAtaudit(data.get(i).getAtaudit());
                        bean.setMtaudit(data.get(i).getMtaudit());
                        bean.setMemsex(data.get(i).getMemsex());
                        bean.setVipimage(data.get(i).getVipimage());
                        bean.setRolephoto(data.get(i).getRolephoto());
                        bean.setLanguagename(data.get(i).getLanguagename());
                        bean.setLanguage(data.get(i).getLanguage());
                        break;
                    case 7:
                        bean.setItemType(6);
                        bean.setId(data.get(i).getId());
                        bean.setListtype(data.get(i).getListtype());
                        break;
                }

                // Each new bean is added whatever branch ran, so mData keeps the server's order
                // and length.
                mData.add(bean);

            }
        }

        // Because a new adapter is built on every call, rows appended by earlier page loads are
        // replaced by this page's rows.
        shequDynamicsFaceAdapter = new ShequDynamicsFaceAdapter(getActivity(), mData);


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is set before the adapter so the list can lay out as soon as the
        // adapter is attached.
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(shequDynamicsFaceAdapter);

        // Registers this fragment for the adapter's like, comment, repost and detail callbacks,
        // which are handled by the setOnClickListener methods further down.
        shequDynamicsFaceAdapter.setCallBack(this);

        // A tap on a row's body opens a screen chosen by listtype: 1 opens
        // ShequHuatiDetialActivity with tagsid and id, 2, 7 and any unlisted value open the
        // article detail screen, 3 opens ShequZhuanlanDetialActivity, 6 opens the dynamic detail
        // screen, and 4 and 5 do nothing. For example, a row with listtype 6 and id 42 starts
        // ShequDynamicDetialActivity with extra id 42.
        shequDynamicsFaceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetMyCommunityFollowListBean.DataBean.ListBean my_goodslistBean =
                        (GetMyCommunityFollowListBean.DataBean.ListBean) adapter.getItem(position);
                switch (Integer.parseInt(my_goodslistBean.getListtype())) {
                    case 1:
                        Intent intent3 = new Intent(getActivity(), ShequHuatiDetialActivity.class);
                        intent3.putExtra("tagId", my_goodslistBean.getTagsid());
                        intent3.putExtra("id", my_goodslistBean.getId());
                        startActivity(intent3);
                        break;
                    case 2:
                        Intent intent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        intent.putExtra("id", my_goodslistBean.getId());
                        startActivity(intent);
                        break;
                    case 3:
                        Intent intent2 = new Intent(getActivity(), ShequZhuanlanDetialActivity.class);
                        intent2.putExtra("id", my_goodslistBean.getId());
                        startActivity(intent2);
                        break;
                    case 4:
                    case 5:
                        break;
                    case 6:
                        Intent intent4 = new Intent(getActivity(), ShequDynamicDetialActivity.class);
                        intent4.putExtra("id", my_goodslistBean.getId());
                        startActivity(intent4);
                        break;
                    case 7:
                        Intent intent5 = new Intent(getActivity(), ShequArticleDetialActivity.class);//跳转到文章详情
                        intent5.putExtra("id", my_goodslistBean.getId());
                        startActivity(intent5);
                        break;

                    default:
                        Intent intent1 = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        intent1.putExtra("id", my_goodslistBean.getId());
                        startActivity(intent1);
                }

            }


        });


        // Taps on views inside a row are routed by view id, and each branch reads a different
        // field of the row: the avatars use memid, the topic views use contentid and tagsid, and
        // the column block uses columninfoid.
        shequDynamicsFaceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetMyCommunityFollowListBean.DataBean.ListBean my_goodslistBean =
                        (GetMyCommunityFollowListBean.DataBean.ListBean) adapter.getItem(position);

                switch (view.getId()) {
                    // Both avatar views follow the same rule as the member strip, keyed on the row
                    // author's memid rather than the row id.
                    case R.id.ivImage:
                    case R.id.ivImagewz:
                        if (User.isLogin(ShequDynamicFaceFragment.this.getActivity())) {
                            if (User.getUserId(ShequDynamicFaceFragment.this.getActivity()).equals(my_goodslistBean.getMemid())) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("index", 0);
                                PassagewayHandler.jumpActivity(ShequDynamicFaceFragment.this.getActivity(), HomePagePersonalActivity.class, bundle);
                            } else {
                                Intent inent = new Intent(ShequDynamicFaceFragment.this.getActivity(), OtherPagePersonalActivity.class);//跳转到个人信息页面
                                inent.putExtra("visitorid", my_goodslistBean.getMemid());
                                inent.putExtra("index",1);
                                startActivity(inent);
                            }
                        } else {
                            PassagewayHandler.jumpActivity(ShequDynamicFaceFragment.this.getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    // Menu for a dynamic row: the dialog gets the row id, a headline built around
                    // contentname, the row text, a page address built from the id, a fixed icon,
                    // type string 4, the author's memid and the current hide flag.
                    case R.id.iv_more:

                        SheuquMoreDialog dialog = new SheuquMoreDialog(getActivity(), my_goodslistBean.getId(),
                                "《" + my_goodslistBean.getContentname() + "》正在热议中，快来加入吧",
                                my_goodslistBean.getTxt(), "http://www.learning.example/fm/index/Punch/communitydynamic.html?id=" + my_goodslistBean.getId(),
                                "http://static.learning.example/fmalbumsingle/icon.jpeg","4",
                                my_goodslistBean.getMemid(),my_goodslistBean.getIshide());
                        dialog.setStyle(R.style.ActionSheetDialogStyle);
                        dialog.showDialog(1);
                        dialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonChang() {

                            }

                            @Override
                            public void setonShow() {


                            }

                            // Delete asks for confirmation first; on confirm the content is
                            // deleted as contenttype 1 at the position captured when this menu
                            // opened, and on cancel the dialog just closes.
                            @Override
                            public void setonDetial() {

                                new CommomDialog(ShequDynamicFaceFragment.this.getActivity(), R.style.dialog, "", "您是否将要彻底删除该动态", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            delCommunityContent(my_goodslistBean.getId(), "1", position);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();


                            }
                        });

                        break;
                    // Menu for an article row, created with type string 2, the article name and
                    // introduce text, and a page address built from the id.
                    case R.id.iv_morewz:
                        String phurl = "http://static.learning.example/fmalbumsingle/icon.jpeg";
                        // getPhotos must not be null here; an empty list keeps the fixed icon as
                        // the share image, otherwise the first photo is used.
                        if (my_goodslistBean.getPhotos().size() > 0) {
                            phurl = my_goodslistBean.getPhotos().get(0);
                        }
                        SheuquMoreDialog dialog2 = new SheuquMoreDialog(getActivity(), my_goodslistBean.getId(),
                                my_goodslistBean.getName(), my_goodslistBean.getIntroduce(), "http://www.learning.example/fm/index/Punch/communityarticle.html?id=" + my_goodslistBean.getId(),
                                phurl,"2",my_goodslistBean.getMemid(),my_goodslistBean.getIshide());
                        dialog2.setStyle(R.style.ActionSheetDialogStyle);
                        dialog2.showDialog(1);
                        dialog2.setCallBack(new SheuquMoreDialog.setCallBack() {


                            // Toggles the article's hidden state, passing the row's current ishide
                            // so setCommunityArticleHide sends its opposite.
                            @Override
                            public void setonShow() {
                                setCommunityArticleHide(my_goodslistBean.getId(),my_goodslistBean.getIshide(),position);
                            }

                            // Opens the article editor prefilled with the row id, the name as
                            // title and the introduce text taken from articleinit, with show set
                            // to 1.
                            @Override
                            public void setonChang() {

                                Intent intent = new Intent(getActivity(), ShequIssueArticleActivity.class);//跳转到发布文章
                                intent.putExtra("id", my_goodslistBean.getId());
                                intent.putExtra("title", my_goodslistBean.getName());
                                intent.putExtra("context", my_goodslistBean.getArticleinit().getIntroduce());
                                intent.putExtra("show", "1");
                                startActivity(intent);

                            }

                            // Same confirm-then-delete flow as the dynamic menu, but with
                            // contenttype 2 so the server deletes an article.
                            @Override
                            public void setonDetial() {

                                new CommomDialog(ShequDynamicFaceFragment.this.getActivity(), R.style.dialog, "", "您是否将要彻底删除该文章", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            delCommunityContent(my_goodslistBean.getId(), "2", position);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();
                            }
                        });
                        break;
                    // Both topic views open ShequHuatiDetialActivity with contentid as id and
                    // tagsid as tagId, whereas the body-tap branch for listtype 1 passes the row's
                    // own id.
                    case R.id.llHuati:
                    case R.id.tvHuati:
                        Intent intent3 = new Intent(getActivity(), ShequHuatiDetialActivity.class);
                        intent3.putExtra("id", my_goodslistBean.getContentid());
                        intent3.putExtra("tagId", my_goodslistBean.getTagsid());
                        startActivity(intent3);
                        break;
                    // Opens the column screen for the column the article belongs to, using
                    // columninfoid rather than the row id.
                    case R.id.rlwz:
                        Intent intent2 = new Intent(getActivity(), ShequZhuanlanDetialActivity.class);
                        intent2.putExtra("id", my_goodslistBean.getColumninfoid());
                        startActivity(intent2);
                        break;
                    // Opens the more-list screen with the row id as menuid and type 3.
                    case R.id.tvMore:
                        Intent intent1 = new Intent(getActivity(), ShequListMoreActivity.class);
                        intent1.putExtra("menuid", my_goodslistBean.getId());
                        intent1.putExtra("type", 3);
                        startActivity(intent1);
                        break;
                    // The flipper uses the same extras as the topic views above.
                    case R.id.view_flipper:
                        Intent intent4 = new Intent(getActivity(), ShequHuatiDetialActivity.class);
                        intent4.putExtra("id", my_goodslistBean.getContentid());
                        intent4.putExtra("tagId", my_goodslistBean.getTagsid());
                        startActivity(intent4);
                        break;
                }
            }
        });

        // The scroll listener is attached only on API 23 and above, so on older devices no further
        // pages are requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            svRecycler.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > oldScrollY) {
                        LogUtil.e("tjhd", "滑动监听向下滑动====================");
                    }
                    if (scrollY < oldScrollY) {
                        LogUtil.e("tjhd", "滑动监听向上滑动====================");
                    }

                    // The direction and top-edge checks above only log; paging depends solely on
                    // the bottom-edge test below.
                    if (scrollY == 0) {
                        LogUtil.e("tjhd", "滑动监听顶部====================");

                    }
                    // The child's measured height minus the viewport height is the largest
                    // possible scrollY, so equality means the bottom was reached; for example,
                    // content 3000px tall in a 1200px view is at the bottom when scrollY is 1800.
                    View contentView = v.getChildAt(0);

                    if (scrollY == contentView.getMeasuredHeight() - v.getMeasuredHeight()) {
                        LogUtil.e("tjhd", page + "滑动监听上拉刷新实现====================" + pageNum);

                        // Paging needs more than one page in total and no pending request;
                        // shequloadMore itself decides whether the last page was already reached.
                        if (pageNum > 1 && !isLoadingMore) {
                            shequloadMore();
                        }

                    }

                }
            });


        }

    }

    //设置隐藏文章
    public void setCommunityArticleHide(String id,String hide,int position) {
        // Asks the server to flip an article's hidden flag: a current hide of 0 sends 1, and any
        // other value, null included, sends 0. On code 10000 the row at position gets the same
        // flip based on its stored ishide and is redrawn; any other code shows the server message,
        // and a transport failure shows the error text.
        String hide2 = "0";
        if ("0".equals(hide)) {
            hide2 = "1";
        } else {
            hide2 = "0";
        }
        String data = null;
        Map<String, String> baseMap = new HashMap<>();
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"id\":\"" + id + "\",\"hide\":\"" + hide2 + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON string becomes one encrypted form field, so the endpoint receives no
        // plain parameters.
        baseMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().setCommunityArticleHide(baseMap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
                if ("10000".equals(data.getCode())) {
                    // The local flip reads the adapter row rather than the hide argument, so the
                    // row ends up opposite to whatever it held when the answer arrived.
                    if ("0".equals(shequDynamicsFaceAdapter.getItem(position).getIshide())) {
                        shequDynamicsFaceAdapter.getItem(position).setIshide("1");
                    } else {
                        shequDynamicsFaceAdapter.getItem(position).setIshide("0");
                    }
                    shequDynamicsFaceAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.show(getActivity(), data.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }


    //删除动态或文章
    public void delCommunityContent(String contentid, String contenttype, int position) {
        // Deletes a dynamic (contenttype 1, from the dynamic menu) or an article (contenttype 2,
        // from the article menu) on the server, and on code 10000 removes the row at position from
        // the adapter.
        String data = null;
        Map<String, String> baseMap = new HashMap<>();
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"id\":\"" + contentid + "\",\"contenttype\":\"" + contenttype + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        baseMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().delCommunityContent(baseMap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
                if ("10000".equals(data.getCode())) {
                    // After removal, notifyDataSetChanged rebinds every row so rows below the
                    // removed one show their new positions.
                    shequDynamicsFaceAdapter.remove(position);
                    shequDynamicsFaceAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(getActivity(), data.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }

    /**
     * Requests page number page of the feed with showtype 1. On code 10000 it stores the page and
     * page count returned, sets the visibility of the scroll view, empty image, member header and
     * post list, and hands members to the strip and posts to showDate.
     */
    private void getMyCommunityFollowList() {
        String data = null;
        Map<String, String> baseMap = new HashMap<>();
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"showtype\":\"1\",\"page\":\"" + page + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        baseMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyCommunityFollowList(baseMap), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
                // The response arrives typed as BaseSupBean; writing it to JSON and reading it
                // back with Gson retypes it as GetMyCommunityFollowListBean so its nested lists
                // can be read.
                String json = new Gson().toJson(data);
                GetMyCommunityFollowListBean response = new Gson().fromJson(json, GetMyCommunityFollowListBean.class);
                if ("10000".equals(response.getCode())) {
                    // Taking the page number from the server means the next scroll load asks for
                    // this value plus one.
                    page = response.getData().getPage();
                    pageNum = response.getData().getPagenum();
                    // The answer can arrive after the view is gone; a null scroll view skips every
                    // view update while page and pageNum are still stored.
                    if (svRecycler != null) {
                        // Both lists must be non-null. For example, 0 members and 5 posts shows
                        // the scroll view, hides the header row and shows the post list, while 0
                        // and 0 hides the scroll view and shows the empty image.
                        if (response.getData().getMemberlist().size() <= 0 && response.getData().getList().size() <= 0) {

                            svRecycler.setVisibility(View.GONE);
                            iv_empty.setVisibility(View.VISIBLE);
                        } else {

                            svRecycler.setVisibility(View.VISIBLE);
                            iv_empty.setVisibility(View.GONE);
                        }
                        if (response.getData().getMemberlist().size() > 0) {
                            svRecycler.setVisibility(View.VISIBLE);
                            llUser.setVisibility(View.VISIBLE);
                            // setNewData replaces the strip's contents rather than appending, so
                            // repeated first-page loads do not duplicate avatars.
                            shequMemberFaceAdapter.setNewData(response.getData().getMemberlist());

                        } else {
                            llUser.setVisibility(View.GONE);
                        }

                        if (response.getData().getList().size() > 0) {
                            svRecycler.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.VISIBLE);
                            showDate(response.getData().getList());
                        } else {
                            recyclerview.setVisibility(View.GONE);
                        }

                    }


                } else {
                    ToastUtil.show(getActivity(), response.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        }, true);
    }

    /**
     * Loads the page after page and appends it to the post list. If page has reached pageNum, the
     * adapter's load-more state is ended and its footers removed; otherwise page is raised before
     * the request so the body carries the new number. Example: page 2 of pageNum 3 sends page 3,
     * and after success the next bottom scroll finds page equal to pageNum and ends loading.
     */
    private void shequloadMore() {

        LogUtil.e("上拉加载上拉加载=================");
        if (page >= pageNum) {
            shequDynamicsFaceAdapter.loadMoreEnd();
            shequDynamicsFaceAdapter.removeAllFooterView();

        } else {
            String data = null;
            // Raising page before the request is what each failure path undoes with page - 1, so
            // the same page is asked for again on the next bottom scroll.
            page = page + 1;
            isLoadingMore = true;
            Map<String, String> baseMap = new HashMap<>();
            try {
                data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity())
                        + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"showtype\":\"1\",\"page\":\"" + page + "\"}";
            } catch (Exception e) {
                e.printStackTrace();
            }
            baseMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
            RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyCommunityFollowList(baseMap), new IResponseListener<BaseSupBean>() {
                @Override
                public void onSuccess(BaseSupBean data) {
                    // Cleared before any parsing so the next bottom scroll can start another
                    // request.
                    isLoadingMore = false;
                    String json = new Gson().toJson(data);
                    GetMyCommunityFollowListBean response = new Gson().fromJson(json, GetMyCommunityFollowListBean.class);
                    if ("10000".equals(response.getCode())) {
                        page = response.getData().getPage();
                        pageNum = response.getData().getPagenum();
                        // The listtype-to-item-type conversion mirrors showDate, but the beans are
                        // appended to the existing adapter instead of building a new one.
                        List<GetMyCommunityFollowListBean.DataBean.ListBean> mData = new ArrayList<>();
                        if (response.getData().getList().size() > 0) {
                            for (int i = 0; i < response.getData().getList().size(); i++) {

                                GetMyCommunityFollowListBean.DataBean.ListBean bean = new GetMyCommunityFollowListBean.DataBean.ListBean();
                                // The same numeric listtype precondition as in showDate applies to
                                // every row of the page.
                                switch (Integer.parseInt(response.getData().getList().get(i).getListtype())) {
                                    case 2:
                                        bean.setItemType(1);
                                        bean.setId(response.getData().getList().get(i).getId());
                                        bean.setMemid(response.getData().getList().get(i).getMemid());
                                        bean.setIstj(response.getData().getList().get(i).getIstj());
                                        bean.setMemportrait(response.getData().getList().get(i).getMemportrait());
                                        bean.setTime(response.getData().getList().get(i).getTime());
                                        bean.setName(response.getData().getList().get(i).getName());
                                        bean.setMemname(response.getData().getList().get(i).getMemname());
                                        bean.setPhotos(response.getData().getList().get(i).getPhotos());
                                        bean.setColumninfophoto(response.getData().getList().get(i).getColumninfophoto());
                                        bean.setColumninfoid(response.getData().getList().get(i).getColumninfoid());
                                        bean.setColumninfotitle(response.getData().getList().get(i).getColumninfotitle());
                                        bean.setColumninfocount(response.getData().getList().get(i).getColumninfocount());
                                        bean.setListtype(response.getData().getList().get(i).getListtype());
                                        bean.setColumn(response.getData().getList().get(i).getColumn());
                                        bean.setLikecount(response.getData().getList().get(i).getLikecount());
                                        bean.setRepostnum(response.getData().getList().get(i).getRepostnum());
                                        bean.setLikelist(response.getData().getList().get(i).getLikelist());
                                        bean.setCommentlist(response.getData().getList().get(i).getCommentlist());
                                        bean.setContentid(response.getData().getList().get(i).getContentid());
                                        bean.setContenttype(response.getData().getList().get(i).getContenttype());
                                        bean.setIslike(response.getData().getList().get(i).getIslike());
                                        bean.setIsgood(response.getData().getList().get(i).getIsgood());
                                        bean.setIshide(response.getData().getList().get(i).getIshide());
                                        bean.setIntroduce(response.getData().getList().get(i).getIntroduce());
                                        bean.setAtaudit(response.getData().getList().get(i).getAtaudit());
                                        bean.setMtaudit(response.getData().getList().get(i).getMtaudit());
                                        bean.setCommentcount(response.getData().getList().get(i).getCommentcount());
                                        bean.setAudio(response.getData().getList().get(i).getAudio());
                                        bean.setMemsex(response.getData().getList().get(i).getMemsex());
                                        bean.setVipimage(response.getData().getList().get(i).getVipimage());
                                        bean.setRolephoto(response.getData().getList().get(i).getRolephoto());
                                        bean.setArticleinit(response.getData().getList().get(i).getArticleinit());
                                        break;
                                    case 6:
                                        bean.setItemType(5);
                                        bean.setId(response.getData().getList().get(i).getId());
                                        bean.setMemid(response.getData().getList().get(i).getMemid());
                                        bean.setMemportrait(response.getData().getList().get(i).getMemportrait());
                                        bean.setTime(response.getData().getList().get(i).getTime());
                                        bean.setName(response.getData().getList().get(i).getName());
                                        bean.setMemname(response.getData().getList().get(i).getMemname());
                                        bean.setPhotos(response.getData().getList().get(i).getPhotos());
                                        bean.setListtype(response.getData().getList().get(i).getListtype());
                                        bean.setContentname(response.getData().getList().get(i).getContentname());
                                        bean.setTags(response.getData().getList().get(i).getTags());
                                        bean.setTagsid(response.getData().getList().get(i).getTagsid());
                                        bean.setTxt(response.getData().getList().get(i).getTxt());
                                        bean.setImg(response.getData().getList().get(i).getImg());
                                        bean.setAudio(response.getData().getList().get(i).getAudio());
                                        bean.setFile(response.getData().getList().get(i).getFile());
                                        bean.setVideo(response.getData().getList().get(i).getVideo());
                                        bean.setCommentcount(response.getData().getList().get(i).getCommentcount());
                                        bean.setLikecount(response.getData().getList().get(i).getLikecount());
                                        bean.setRepostnum(response.getData().getList().get(i).getRepostnum());
                                        bean.setLikelist(response.getData().getList().get(i).getLikelist());
                                        bean.setCommentlist(response.getData().getList().get(i).getCommentlist());
                                        bean.setContentid(response.getData().getList().get(i).getContentid());
                                        bean.setContenttype(response.getData().getList().get(i).getContenttype());
                                        bean.setIslike(response.getData().getList().get(i).getIslike());
                                        bean.setIsgood(response.getData().getList().get(i).getIsgood());
                                        bean.setIshide(response.getData().getList().get(i).getIshide());
                                        bean.setIspublic(response.getData().getList().get(i).getIspublic());
                                        bean.setIntroduce(response.getData().getList().get(i).getIntroduce());
                                        bean.setAtaudit(response.getData().getList().get(i).getAtaudit());
                                        bean.setMtaudit(response.getData().getList().get(i).getMtaudit());
                                        bean.setMemsex(response.getData().getList().get(i).getMemsex());
                                        bean.setVipimage(response.getData().getList().get(i).getVipimage());
                                        bean.setRolephoto(response.getData().getList().get(i).getRolephoto());
                                        bean.setLanguagename(response.getData().getList().get(i).getLanguagename());
                                        bean.setLanguage(response.getData().getList().get(i).getLanguage());
                                        break;
                                    case 7:
                                        bean.setItemType(6);
                                        bean.setId(response.getData().getList().get(i).getId());
                                        bean.setListtype(response.getData().getList().get(i).getListtype());
                                        break;
                                }

                                mData.add(bean);

                            }
                        }
                        // addData appends after the current rows, and loadMoreComplete resets the
                        // adapter's load-more state for the next page.
                        shequDynamicsFaceAdapter.addData(mData);
                        shequDynamicsFaceAdapter.loadMoreComplete();
                    } else {
                        // A non-10000 code leaves page and pageNum unchanged from the server and
                        // steps back the local increment, so the failed page is retried later.
                        page = page - 1;
                        ToastUtil.show(getActivity(), response.getMsg());
                    }
                }

                @Override
                public void onFail(OkHttpException failuer) {
                    isLoadingMore = false;
                    // A transport failure rolls back the increment too, so page again names the
                    // last page actually shown.
                    page = page - 1;
                    ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
                }
            });

        }


    }

    /**
     * Adapter callback that forwards the row's id, content type, current like flag and position
     * unchanged to setCommunityContentLike.
     */
    @Override
    public void setOnClickListenerDz(String id, String contenttype, String islike, int position) {
        setCommunityContentLike(id, contenttype, islike, position);
    }

    /**
     * Opens the reply dialog for a row; non-empty text is sent as a comment with the row id, its
     * dynamicstype and position, while empty text only shows a toast and sends nothing.
     */
    @Override
    public void setOnClickListenerPl(String id, String dynamicstype, int postion) {

        HuiFuDialog dialog = new HuiFuDialog(getActivity());
        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        // Clearing these flags lets the dialog window take focus and receive the soft keyboard;
        // ADJUST_RESIZE shrinks the window when the keyboard opens and STATE_HIDDEN keeps it
        // closed at first.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialog.showDialog(1);
        dialog.setListener(new CallbackForString() {
            @Override
            public void callback(String txt) {
                // Only the exact empty string is rejected; txt must be non-null, and text made
                // only of spaces is still sent.
                if (txt.equals("")) {
                    MessageHandler.showToast(getActivity(), "写点什么！");
                } else {
                    SendCommunityContent(id, txt, dynamicstype, postion);
                }
            }
        });
    }

    /**
     * Only id and contenttype reach the server; the title, text, image, address and position
     * arguments are not used, and the row on screen is not changed after a repost.
     */
    @Override
    public void setOnClickListenerZf(String id, String contenttype, int position, String title, String txt, String img, String url) {
        setCommunityContentRepost(id, contenttype);
    }

    /**
     * Opens the dynamic detail screen for the given id, the same target a body tap on a listtype 6
     * row uses.
     */
    @Override
    public void setOnClickListenerDetial(String id) {
        Intent intent4 = new Intent(getActivity(), ShequDynamicDetialActivity.class);
        intent4.putExtra("id", id);
        startActivity(intent4);

    }

    //动态点赞
    public void setCommunityContentLike(String contentid, String contenttype, String like, int position) {
        // Sends the opposite of the row's like flag: 1 sends 0, anything else sends 1. On code
        // 10000 the row is patched to match: unliking sets islike 0, lowers likecount by one and
        // removes every likelist entry with the current user's id; liking raises likecount by one,
        // sets islike 1 and puts the user's id and portrait first in likelist. Example: islike 0
        // with likecount 4 becomes islike 1 with likecount 5.
        String like2 = "0";
        if ("1".equals(like)) {
            like2 = "0";
        } else {
            like2 = "1";
        }
        String data = null;
        Map<String, String> baseMap = new HashMap<>();
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"contentid\":\"" + contentid + "\",\"like\":\"" + like2 + "\",\"contenttype\":\"" + contenttype + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        baseMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().setCommunityContentLike(baseMap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(final BaseMessExtend data) {
                if ("10000".equals(data.getCode())) {
                    // The entry for the current user is built before the branch but only inserted
                    // when liking.
                    GetMyCommunityFollowListBean.DataBean.ListBean.LikelistBean bean = new GetMyCommunityFollowListBean.DataBean.ListBean.LikelistBean();
                    bean.setUid(User.getUserId(getActivity()));
                    bean.setPortrait(User.getPortrait(getActivity()));
                    // The branch uses the flag captured when the call started, not the row's
                    // current value, so it mirrors what was sent.
                    if ("1".equals(like)) {
                        shequDynamicsFaceAdapter.getItem(position).setIslike("0");
                        // likecount is stored as text, so it is parsed, adjusted and turned back
                        // into a string; it must hold a number, for example 4 becomes 3.
                        shequDynamicsFaceAdapter.getItem(position).setLikecount(Integer.parseInt(shequDynamicsFaceAdapter.getItem(position).getLikecount()) - 1 + "");
                        // Removal goes through the iterator so the list can change while it is
                        // being walked without a ConcurrentModificationException, and duplicate
                        // entries for the user are all removed.
                        for (Iterator<GetMyCommunityFollowListBean.DataBean.ListBean.LikelistBean> iterator = shequDynamicsFaceAdapter.getItem(position).getLikelist().iterator(); iterator.hasNext(); ) {
                            GetMyCommunityFollowListBean.DataBean.ListBean.LikelistBean stu = iterator.next();
                            if (stu.getUid().equals(User.getUserId(getActivity()))) {
                                iterator.remove();
                            }
                        }
                    } else {
                        shequDynamicsFaceAdapter.getItem(position).setLikecount(Integer.parseInt(shequDynamicsFaceAdapter.getItem(position).getLikecount()) + 1 + "");
                        shequDynamicsFaceAdapter.getItem(position).setIslike("1");
                        shequDynamicsFaceAdapter.getItem(position).getLikelist().add(0, bean);
                    }
                    shequDynamicsFaceAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.show(getActivity(), data.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }

    //动态转发
    public void setCommunityContentRepost(String contentid, String contenttype) {
        // Reports a repost of the content to the server; only a non-10000 code or a transport
        // failure is shown, and success changes nothing on screen.
        String data = null;
        Map<String, String> baseMap = new HashMap<>();
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"contentid\":\"" + contentid + "\",\"contenttype\":\"" + contenttype + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        baseMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().setCommunityContentRepost(baseMap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
                if (!"10000".equals(data.getCode())) {
                    ToastUtil.show(getActivity(), data.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }

    /**
     * Posts a top-level comment: the SendRequestBean carries content id, dynamicstype, parent id 0
     * and the text, and its Gson output is embedded unquoted as the data object inside the outer
     * JSON, which is sent with contenttype 5.
     */
    private void SendCommunityContent(String id, String txt, String dynamicstype, int postion) {
        SendRequestBean sendRequestBean = new SendRequestBean();
        sendRequestBean.setContentid(id);
        sendRequestBean.setDynamicstype(dynamicstype);
        sendRequestBean.setPid("0");
        sendRequestBean.setTxt(txt);
        String dataJson = new Gson().toJson(sendRequestBean);
        String data = null;
        Map<String, String> baseMap = new HashMap<>();
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"contenttype\":\"5\",\"data\":" + dataJson + ",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        baseMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().SendCommunityContent(baseMap), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean data) {
                // On success a CommentlistBean is built from the comment the server returns,
                // marked iscomment 0 and stamped with the current time.
                if ("10000".equals(data.getCode())) {
                    Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
                    GetMyCommunityFollowListBean.DataBean.ListBean.CommentlistBean bean = new GetMyCommunityFollowListBean.DataBean.ListBean.CommentlistBean();
                    bean.setId(data.getData().getId());
                    bean.setFid(data.getData().getFid());
                    bean.setUid(data.getData().getUid());
                    bean.setPid(data.getData().getPid());
                    bean.setName(data.getData().getName());
                    bean.setTxt(data.getData().getTxt());
                    bean.setIscomment("0");

                    // Dividing milliseconds by 1000 stores whole seconds as text, for example
                    // 12,345,678 ms becomes 12345.
                    bean.setTime(String.valueOf(TimeUtils.getNowTimeMills() / 1000));
                    // Rows whose listtype is 8 or 9 get only the count increase, without the new
                    // entry in commentlist; every other row gets both.
                    if (!"8".equals(shequDynamicsFaceAdapter.getItem(postion).getListtype()) & !"9".equals(shequDynamicsFaceAdapter.getItem(postion).getListtype())) {
                        shequDynamicsFaceAdapter.getItem(postion).getCommentlist().add(bean);
                    }
                    // commentcount is stored as text and must be numeric; it is parsed, raised by
                    // one and stored back, for example 7 becomes 8, before the row is redrawn.
                    shequDynamicsFaceAdapter.getItem(postion).setCommentcount(Integer.parseInt(shequDynamicsFaceAdapter.getItem(postion).getCommentcount()) + 1 + "");
                    shequDynamicsFaceAdapter.notifyItemChanged(postion);
                } else {
                    ToastUtil.show(getActivity(), data.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        }, true);
    }

}

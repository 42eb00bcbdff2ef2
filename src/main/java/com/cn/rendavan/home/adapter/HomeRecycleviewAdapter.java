/*
 * Binds each home-feed section into one shared item layout. The section's numeric type decides
 * which blocks are visible and which child adapter and layout manager fill the inner list, and
 * every tap is wired to an activity launch, a host callback or a network request. convert is the
 * entry point: it looks up the views, fills the type-specific block, sets the header "more/swap"
 * control, scales and fills the ad banner, and attaches the rl_view handler. The request helpers
 * share one shape: concatenate a JSON string with signcode, key, token and one id, AES-encrypt it
 * into the single "encode_mcaesdata" parameter, and handle the reply in a listener that may change
 * section data and call notifyDataSetChanged. Several fields (banner views, child adapters,
 * entity, study, listBeen, danciList) are overwritten on every bind, so code that reads them later
 * acts on the row bound most recently.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.CheckLiveRoomBean;
import com.cn.rendavan.Bean.CheckWorkBookBean;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.Bean.TextBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.ClassVipActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.beidanci.DanCiBookActivity;
import com.cn.rendavan.activitys.beidanci.MoreBlockListActivity;
import com.cn.rendavan.activitys.beidanci.NewPackegActivity;
import com.cn.rendavan.activitys.beidanci.PackegListActivity;
import com.cn.rendavan.activitys.beidanci.PaperActivity;
import com.cn.rendavan.activitys.beidanci.PaperFirstActivity;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.fm.FMActivity;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.FmYinpinMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fm.FmZhuanjiHomeMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuanjiMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuboMoreActivity;
import com.cn.rendavan.activitys.fm.HomeYinpinMoreActivity;
import com.cn.rendavan.activitys.fm.HomeZhuanjiMoreActivity;
import com.cn.rendavan.activitys.fm.HomeZhuboMoreActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.activitys.newword.WordAddBookActivity;
import com.cn.rendavan.activitys.newword.WordHomeActivity;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.HomeZhuanjiAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.WinHandler;
import com.cn.rendavan.home.HomeActivity;
import com.cn.rendavan.home.RecycleViewActivity;
import com.cn.rendavan.home.TiKuActivity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.tools.CornerTransform;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.GlideBlurTransformation;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.widget.AutoPollRecyclerView;
import com.cn.rendavan.widget.MyGridLayoutManager;
import com.cn.rendavan.widget.RoundRectLayout;
import com.cn.rendavan.widget.XMarqueeView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One item layout holds every possible block for every section type, and convert toggles their
 * visibility per row. The adapter is also the page-click listener for the live banner
 * (MZBannerView) in type 6 rows, which is why it implements BannerPageClickListener and overrides
 * onPageClick below.
 */
public class HomeRecycleviewAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean, BaseViewHolder> implements MZBannerView.BannerPageClickListener {


    /**
     * Context given at construction. Every activity launch, dialog, toast, Glide load and request
     * in this adapter goes through it, including the anonymous listeners that outlive a single
     * bind.
     */
    Context context;
    /**
     * Child adapters for the inner lists. Each one is replaced by a new instance whenever a row of
     * its type binds, so a field always refers to the adapter of the most recent row of that type.
     * The follow callbacks and showStudy notify whatever instance the field holds when they run.
     */
    HomeClassAdapter homeClassAdapter;
    MarqueeViewAdapter marqueeViewAdapter;
    HomeTiLuListAdapter homeTiLuListAdapter;
    HomeVideoAudioAdapter homeVideoAudioAdapter;
    RecyAdapter recyAdapter;
    HomeTuiJianHengAdapter homeTuiJianHengAdapter;
    HomeZiliaoBaoAdapter homeZiliaoBaoAdapter;
    HomeFmTuiJianLeiBiaoYinPinAdapter homeFmTuiJianLeiBiaoYinPinAdapter;
    HomeImageAdapter homeImageAdapter;
    HomeDanCiListAdapter homeDanCiListAdapter;
    HomeZhuanjiAdapter homeFmJobAdapter;
    HomeTeacherAdapter homeTeacherAdapter;
    HomeJingXuanClassAdapter homeJingXuanClassAdapter;
    HomeJingpinClassAdapter homeJingpinClassAdapter;
    /**
     * Ad image height and width from the section, copied in convert and used only to scale the ad
     * banner's height to the window width.
     */
    int adfirstimgheight, adfirstimgwidth;
    /**
     * Auto-scrolling strip of promotion messages in type 2 and 3 rows. It is reassigned at the top
     * of every convert call, so after a bind it points at the view of the row just bound.
     */
    private AutoPollRecyclerView recyclerViewUser;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Two-column grid for type 5 rows. Scrolling is turned off so the outer list alone scrolls the
     * course cards.
     */
    MyGridLayoutManager gridLayoutManager;
    /**
     * Scratch layout manager. Types 2/3, 7 and 9 set it horizontal and types 10 to 16 vertical; a
     * new one is created on every bind, because a RecyclerView cannot share one manager with
     * another RecyclerView.
     */
    LinearLayoutManager ms;
    String like;
    /**
     * Id of the word book most recently passed to checkworkbook.
     */
    String studyId;
    /**
     * Word-book entry last tapped in a type 13 row. Its id, type, buy flag and gold count are the
     * arguments of checkworkbook.
     */
    GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean study;
    /**
     * Ad banner of the row being bound. setListBanner configures whatever instance this field
     * holds, so convert assigns it before it calls setListBanner.
     */
    ConvenientBanner convenientBanner;
    /**
     * Background image view of the row bound most recently. BannerViewHolder.onBind loads each
     * live cover into it, blurred.
     */
    ImageView gaosibj;
    private Disposable verifyDispose;

    /**
     * Registers the shared item layout with BaseQuickAdapter. It also creates the request helper
     * and a loading dialog once for the whole adapter rather than once per row.
     */
    public HomeRecycleviewAdapter(Context context) {
        super(R.layout.item_home_recycleview);
        this.context = context;
        mrequest = new AppsHttpRequest(context);
        mDialog = new LoadDialog(context, R.style.DialogTheme);
    }

    /**
     * Teacher entry last tapped in a type 9 row. The follow and unfollow replies set isfollow on
     * this object, so they update whichever entry it holds when the reply arrives, not necessarily
     * the one that was tapped.
     */
    GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean entity;
    /**
     * Host hook for actions the adapter cannot perform itself. tvGo, rl_view and the ad banner
     * call it without a null check, so setHomeCallBack must run before the user can tap any of
     * them.
     */
    homeCallBack homeCallBack;
    private AppsHttpRequest mrequest;

    /**
     * Receives an integer code from the host hook. The same moretype sends different codes from
     * different entry points (moretype 6 sends 2 from tvGo but 1 from rl_view), so the meaning of
     * a code is fixed only by the host's handler.
     */
    public interface homeCallBack {
        void getHomeCallBack(int type);
    }

    /**
     * Stores the host hook. It must be set before the first bind whose moretype is 6 to 9, or
     * before any ad of type 1 to 3 is tapped.
     */
    public void setHomeCallBack(homeCallBack homeCallBack) {
        this.homeCallBack = homeCallBack;
    }

    private LoadDialog mDialog;

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean item) {
        LinearLayout ll_one = helper.getView(R.id.ll_one);
        LinearLayout ll_two = helper.getView(R.id.ll_two);
        LinearLayout ll_more = helper.getView(R.id.ll_more);
        LinearLayout ll_hyp = helper.getView(R.id.ll_hyp);
        XMarqueeView xMarqueeView = (XMarqueeView) helper.getView(R.id.xMarqueeView);
        RelativeLayout rl_view = helper.getView(R.id.rl_view);//更换一组按钮 跳转更多
        RelativeLayout rlClass = helper.getView(R.id.rlClass);
        gaosibj = helper.getView(R.id.gaosibj);
        // Stored in the field read by setBanner and by the type 6 case, so the live banner code
        // works on this row's banner.
        mMZBannerView = helper.getView(R.id.my_banner);
        TextView tvGo = helper.getView(R.id.tv_go);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvMore = helper.getView(R.id.tvMore);
        ImageView nextone = helper.getView(R.id.nextone);
        TextView changone = helper.getView(R.id.changone);
        ImageView imagelogoone = helper.getView(R.id.imagelogoone);
        RoundRectLayout ll_banner = helper.getView(R.id.ll_banner);
        // Must be assigned before setListBanner runs further down, because that method reads the
        // field instead of taking a parameter.
        convenientBanner = (ConvenientBanner) helper.getView(R.id.convenientBanner);
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        RecyclerView recyclerviewClass = helper.getView(R.id.recyclerviewClass);
        // Read by the type 2/3 case for the stop, adapter swap and start sequence.
        recyclerViewUser = (AutoPollRecyclerView) helper.getView(R.id.recyclerView_user);
        // An empty image string hides the header logo. Otherwise the image loads through
        // GlideUtil.showHead with newloginniu passed as the default drawable. getImage() is called
        // directly, so the section needs a non-null image string.
        if (item.getImage().isEmpty()) {
            imagelogoone.setVisibility(View.GONE);
        } else {
            imagelogoone.setVisibility(View.VISIBLE);
            GlideUtil.showHead(item.getImage(), imagelogoone, R.drawable.newloginniu);
        }
        // tvGo dispatches on moretype. Value 1 opens a "more" screen chosen by section type. Value
        // 2 swaps in a new batch in place. Values 4 and 5 open screens with the section id and
        // name. Values 6, 7, 8 and 9 send host codes 2, 3, 1 and 5. Any other moretype, including
        // 3, does nothing on this button.
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getMoretype()) {
                    case 1:
                        // For moretype 1, types 15, 16 and 10 all open FmYinpinMoreActivity, 9
                        // opens FmZhuboMoreActivity, and 8 opens FmZhuanjiMoreActivity with type
                        // "0". Each passes the section id as albumid. Any other type opens the
                        // generic RecycleViewActivity with id, name and type.
                        switch (item.getType()) {
                            case 15:
                            case 16:
                                Bundle bundle9 = new Bundle();
                                bundle9.putString("albumid", item.getId());
                                PassagewayHandler.jumpActivity(context, FmYinpinMoreActivity.class, bundle9);
                                break;
                            case 9:
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("albumid", item.getId());
                                PassagewayHandler.jumpActivity(context, FmZhuboMoreActivity.class, bundle2);
                                break;
                            case 10:
                                Bundle bundle3 = new Bundle();
                                bundle3.putString("albumid", item.getId());
                                PassagewayHandler.jumpActivity(context, FmYinpinMoreActivity.class, bundle3);
                                break;
                            case 8:
                                Bundle bundle6 = new Bundle();
                                bundle6.putString("albumid", item.getId());
                                bundle6.putString("type", "0");
                                PassagewayHandler.jumpActivity(context, FmZhuanjiMoreActivity.class, bundle6);
                                break;
                            default:
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.getId());
                                bundle.putString("name", item.getName());
                                bundle.putInt("type", item.getType());
                                PassagewayHandler.jumpActivity(context, RecycleViewActivity.class, bundle);
                                break;
                        }
                        break;
                    case 2:
                        // Requests a replacement batch for this section. The reply overwrites
                        // item's list and rebinds the rows, so the new entries appear without
                        // leaving the home screen.
                        indexrecommendcontentreplace(item.getId(), item.getType(), item);
                        break;
                    case 4:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", item.getId());
                        bundle1.putString("name", item.getName());
                        // Moretype 4 opens another HomeActivity. From tvGo it passes the section's
                        // own id; rl_view passes moreparam's paramid for the same moretype.
                        PassagewayHandler.jumpActivity(context, HomeActivity.class, bundle1);
                        break;
                    case 5:
                        Bundle bundle5 = new Bundle();
                        bundle5.putString("id", item.getId());
                        bundle5.putString("name", item.getName());
                        bundle5.putInt("type", item.getType());
                        PassagewayHandler.jumpActivity(context, RecycleViewActivity.class, bundle5);
                        break;
                    case 6:
                        homeCallBack.getHomeCallBack(2);
                        break;
                    case 7:
                        homeCallBack.getHomeCallBack(3);
                        break;
                    case 8:
                        homeCallBack.getHomeCallBack(1);
                        break;
                    case 9:
                        homeCallBack.getHomeCallBack(5);
                        break;
                }

            }
        });
        // Each case first sets ll_one, ll_two, ll_more and rlClass. Item views are recycled
        // between sections of different types, and a block left visible by an earlier type would
        // otherwise show stale content.
        switch (item.getType()) {
            case 2://课程列表显示2 排
            // Types 2 and 3 share the two-row course block; the type is passed on to
            // HomeClassAdapter, which receives it as a constructor argument.
            case 3:
                ll_one.setVisibility(View.GONE);
                ll_two.setVisibility(View.VISIBLE);
                ll_more.setVisibility(View.GONE);
                rlClass.setVisibility(View.GONE);
                // Only type 2 writes the section name. A type 3 row leaves tvName with whatever
                // text the recycled view held.
                if (item.getType() == 2) {
                    tvName.setText(item.getName());
                }
                // A new class adapter and horizontal manager are made on every bind. The click
                // handler captures this row's item, so positions index this section's list.
                homeClassAdapter = new HomeClassAdapter(context, item.getType());
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerviewClass.setLayoutManager(ms);
                recyclerviewClass.setAdapter(homeClassAdapter);
                homeClassAdapter.setNewData(item.getList());
                homeClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Course taps open the course page in portrait mode. The entry id goes
                        // both to the intent factory and into the bundle as courseId, together
                        // with title and image; isVlmsOnline is set false.
                        Intent intent = JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait, item.getList().get(position).getId());
                        Bundle bundle = new Bundle();
                        bundle.putString("title", item.getList().get(position).getName());
                        bundle.putString("courseId", item.getList().get(position).getId());
                        bundle.putString("image", item.getList().get(position).getImage());
                        intent.putExtras(bundle);
                        intent.putExtra("isVlmsOnline", false);
                        context.startActivity(intent);
                    }
                });
                // An empty course list hides the inner list instead of leaving an empty strip. The
                // promotion strip below follows the same rule with its own list.
                if (item.getList().size() > 0) {
                    recyclerviewClass.setVisibility(View.VISIBLE);
                } else {
                    recyclerviewClass.setVisibility(View.GONE);
                }
                if (item.getPromotionareamessagelist().size() > 0) {
                    recyclerViewUser.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewUser.setVisibility(View.GONE);
                }
                // The auto-poll view is stopped, given a new adapter and manager, then started
                // again, so scrolling restarts on this row's messages instead of continuing on the
                // previous row's adapter.
                recyclerViewUser.stop();
                recyAdapter = new RecyAdapter(context, item.getPromotionareamessagelist());
                linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerViewUser.setLayoutManager(linearLayoutManager);
                recyclerViewUser.setAdapter(recyAdapter);
                recyclerViewUser.setHasFixedSize(true);
                recyclerViewUser.start();
                // With moretype 2 the header shows ll_hyp, which requests a new batch, and hides
                // tvMore. Otherwise tvMore is shown and opens RecycleViewActivity with id, name
                // and type.
                if (item.getMoretype() == 2) {
                    ll_hyp.setVisibility(View.VISIBLE);
                    tvMore.setVisibility(View.GONE);
                    ll_hyp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            indexrecommendcontentreplace(item.getId(), item.getType(), item);
                        }
                    });
                } else {
                    tvMore.setVisibility(View.VISIBLE);
                    ll_hyp.setVisibility(View.GONE);
                    tvMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle5 = new Bundle();
                            bundle5.putString("id", item.getId());
                            bundle5.putString("name", item.getName());
                            bundle5.putInt("type", item.getType());
                            PassagewayHandler.jumpActivity(context, RecycleViewActivity.class, bundle5);
                        }
                    });
                }
                break;
            case 4://大标题+轮播横向
                ll_one.setVisibility(View.VISIBLE);
                ll_two.setVisibility(View.GONE);
                ll_more.setVisibility(View.GONE);
                rlClass.setVisibility(View.GONE);
                helper.setText(R.id.tv_big, item.getName());
                // Each entry is copied into a TextBean (name, id, type, dumptype, introduction,
                // image, url and the param id) because the marquee adapter takes TextBean, not
                // ListBean.
                ArrayList<TextBean> textBeanList = new ArrayList<>();
                for (int j = 0; j < item.getList().size(); j++) {
                    TextBean textBean = new TextBean();
                    textBean.setName(item.getList().get(j).getName());
                    textBean.setId(item.getList().get(j).getId());
                    textBean.setType(item.getList().get(j).getType());
                    textBean.setDumptype(item.getList().get(j).getDumptype());
                    textBean.setIntroduction(item.getList().get(j).getIntroduction());
                    textBean.setImage(item.getList().get(j).getImage());
                    textBean.setUrl(item.getList().get(j).getUrl());
                    TextBean.ParamBean paramBean = new TextBean.ParamBean();
                    // getParam() is dereferenced for every entry, so every entry in a type 4
                    // section must carry a param object.
                    paramBean.setParamid(item.getList().get(j).getParam().getParamid());
                    textBean.setParam(paramBean);
                    textBeanList.add(textBean);
                }
                // With no entries, no adapter is set and the marquee keeps what it had. The second
                // argument of setAdapter is true only for two or more entries: one entry gives
                // false, three entries give true.
                if (textBeanList.size() > 0) {
                    marqueeViewAdapter = new MarqueeViewAdapter(textBeanList, context);
                    if (textBeanList.size() > 1) {
                        xMarqueeView.setAdapter(marqueeViewAdapter, true);
                    } else {
                        xMarqueeView.setAdapter(marqueeViewAdapter, false);
                    }
                }
                break;
            case 5://标题+两行底部更多+图片
                ll_one.setVisibility(View.GONE);
                ll_two.setVisibility(View.GONE);
                ll_more.setVisibility(View.VISIBLE);
                rlClass.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                helper.setText(R.id.name, item.getName());
                // Type 5 shows course cards in a fixed two-column grid under the section title.
                // setScrollEnabled(false) on the custom manager stops the inner grid from
                // scrolling by itself.
                gridLayoutManager = new MyGridLayoutManager(context, 2);
                gridLayoutManager.setScrollEnabled(false);
                recyclerview.setLayoutManager(gridLayoutManager);
                homeJingpinClassAdapter = new HomeJingpinClassAdapter(context);
                recyclerview.setAdapter(homeJingpinClassAdapter);
                homeJingpinClassAdapter.setNewData(item.getList());
                // Course taps open VideoPlayContentNoStartActivity with title, courseId and image
                // taken from the same position in item's list, which the adapter received
                // unchanged.
                homeJingpinClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", item.getList().get(position).getName());
                        bundle.putString("courseId", item.getList().get(position).getId());
                        bundle.putString("image", item.getList().get(position).getImage());
                        PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
                    }
                });
                break;
            case 6:
                ll_one.setVisibility(View.GONE);
                ll_two.setVisibility(View.GONE);
                ll_more.setVisibility(View.VISIBLE);
                // Type 6 shows rlClass, which holds the live banner, and hides the plain inner
                // list.
                rlClass.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
                helper.setText(R.id.name, item.getName());
                // The adapter itself handles page taps through onPageClick. Indicator padding and
                // centre alignment are reapplied on every bind because the banner view may be
                // recycled from another row.
                mMZBannerView.setBannerPageClickListener(this);
                mMZBannerView.setIndicatorPadding(0, 10, 0, -100);
                mMZBannerView.setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER);
                if (item.getList().size() > 0) {
                    // Builds copies holding only image, status, id, name, kktime and closetime,
                    // which are the fields BannerViewHolder and onPageClick read. An empty list
                    // skips the whole block, so the banner and listBeen keep their earlier
                    // contents.
                    List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> list = new ArrayList<>();
                    for (int i = 0; i < item.getList().size(); i++) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                        listBean.setImage(item.getList().get(i).getImage());
                        listBean.setStatus(item.getList().get(i).getStatus());
                        listBean.setId(item.getList().get(i).getId());
                        listBean.setName(item.getList().get(i).getName());
                        listBean.setKktime(item.getList().get(i).getKktime());
                        listBean.setClosetime(item.getList().get(i).getClosetime());
                        list.add(listBean);
                    }
                    // Looping is enabled only for two or more live entries. A single entry gets
                    // setCanLoop(false).
                    if (list.size() > 1) {
                        mMZBannerView.setCanLoop(true);
                    } else {
                        mMZBannerView.setCanLoop(false);
                    }
                    // setBanner hands the copies to mMZBannerView, which the top of convert
                    // pointed at this row's banner.
                    setBanner(list);
                    // listBeen is refilled with this row's entries, and onPageClick indexes
                    // into it by page position.
                    listBeen.clear();
                    listBeen.addAll(list);
                }
                break;
            case 7://封面图排列
                ll_one.setVisibility(View.GONE);
                ll_two.setVisibility(View.GONE);
                ll_more.setVisibility(View.VISIBLE);
                rlClass.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                helper.setText(R.id.name, item.getName());
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerview.setLayoutManager(ms);
                // Type 7 shows cover images in a horizontal list. Taps open PackegListActivity
                // with name, did (the entry id), image and package "0", the same extras as type
                // 12.
                homeImageAdapter = new HomeImageAdapter(context);
                recyclerview.setAdapter(homeImageAdapter);
                homeImageAdapter.setNewData(item.getList());
                homeImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(context, PackegListActivity.class);
                        intent.putExtra("name", item.getList().get(position).getName());
                        intent.putExtra("did", item.getList().get(position).getId());
                        intent.putExtra("image", item.getList().get(position).getImage());
                        intent.putExtra("package", "0");
                        context.startActivity(intent);
                    }
                });
                break;
            case 8:
                ll_one.setVisibility(View.GONE);
                ll_two.setVisibility(View.GONE);
                ll_more.setVisibility(View.VISIBLE);
                rlClass.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                helper.setText(R.id.name, item.getName());
                // Type 8 splits entries by resourcetype. "1" goes to showListAdio; anything else,
                // null included, goes to showListVideo. showList is then rebuilt with all videos
                // first and all audio after, each tagged with an itemType that chooses its grid
                // span.
                List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> showList = new ArrayList<>();
                List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> showListVideo = new ArrayList<>();
                List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> showListAdio = new ArrayList<>();
                for (int i = 0; i < item.getList().size(); i++) {
                    if ("1".equals(item.getList().get(i).getResourcetype())) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean get = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                        get.setImage(item.getList().get(i).getImage());
                        get.setName(item.getList().get(i).getName());
                        get.setPlaynum(item.getList().get(i).getPlaynum());
                        get.setIsbuy(item.getList().get(i).getIsbuy());
                        get.setIsvip(item.getList().get(i).getIsvip());
                        get.setType(item.getList().get(i).getType());
                        get.setIsupdate(item.getList().get(i).getIsupdate());
                        get.setVipimage(item.getList().get(i).getVipimage());
                        get.setResourcetype(item.getList().get(i).getResourcetype());
                        get.setId(item.getList().get(i).getId());
                        showListAdio.add(get);
                    } else {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean get = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                        get.setImage(item.getList().get(i).getImage());
                        get.setName(item.getList().get(i).getName());
                        get.setPlaynum(item.getList().get(i).getPlaynum());
                        get.setIsbuy(item.getList().get(i).getIsbuy());
                        get.setIsvip(item.getList().get(i).getIsvip());
                        get.setIsupdate(item.getList().get(i).getIsupdate());
                        get.setType(item.getList().get(i).getType());
                        get.setVipimage(item.getList().get(i).getVipimage());
                        get.setResourcetype(item.getList().get(i).getResourcetype());
                        get.setId(item.getList().get(i).getId());
                        showListVideo.add(get);
                    }
                }
                // Video rows: with an odd count the first video gets itemType 0 (full row) and the
                // rest itemType 1 (half row), so the remainder pairs up. With an even count every
                // video is itemType 1. For example, 5 videos give one full row and then two rows
                // of two, and 4 videos give two rows of two.
                if (showListVideo.size() > 0) {
                    for (int i = 0; i < showListVideo.size(); i++) {
                        if (showListVideo.size() % 2 != 0) {
                            if (i == 0) {
                                GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean get = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                                get.setItemType(0);
                                get.setId(showListVideo.get(i).getId());
                                get.setImage(showListVideo.get(i).getImage());
                                get.setName(showListVideo.get(i).getName());
                                get.setPlaynum(showListVideo.get(i).getPlaynum());
                                get.setIsbuy(showListVideo.get(i).getIsbuy());
                                get.setIsvip(showListVideo.get(i).getIsvip());
                                get.setType(showListVideo.get(i).getType());
                                get.setIsupdate(showListVideo.get(i).getIsupdate());
                                get.setVipimage(showListVideo.get(i).getVipimage());
                                get.setResourcetype(showListVideo.get(i).getResourcetype());
                                showList.add(get);
                            } else {
                                GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean get = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                                get.setItemType(1);
                                get.setId(showListVideo.get(i).getId());
                                get.setImage(showListVideo.get(i).getImage());
                                get.setName(showListVideo.get(i).getName());
                                get.setPlaynum(showListVideo.get(i).getPlaynum());
                                get.setIsbuy(showListVideo.get(i).getIsbuy());
                                get.setType(showListVideo.get(i).getType());
                                get.setIsupdate(showListVideo.get(i).getIsupdate());
                                get.setIsvip(showListVideo.get(i).getIsvip());
                                get.setVipimage(showListVideo.get(i).getVipimage());
                                get.setResourcetype(showListVideo.get(i).getResourcetype());
                                showList.add(get);
                            }
                        } else {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean get = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            get.setItemType(1);
                            get.setId(showListVideo.get(i).getId());
                            get.setImage(showListVideo.get(i).getImage());
                            get.setName(showListVideo.get(i).getName());
                            get.setPlaynum(showListVideo.get(i).getPlaynum());
                            get.setIsbuy(showListVideo.get(i).getIsbuy());
                            get.setType(showListVideo.get(i).getType());
                            get.setIsupdate(showListVideo.get(i).getIsupdate());
                            get.setIsvip(showListVideo.get(i).getIsvip());
                            get.setVipimage(showListVideo.get(i).getVipimage());
                            get.setResourcetype(showListVideo.get(i).getResourcetype());
                            showList.add(get);
                        }
                    }
                }
                // Every audio entry gets itemType 2, a third of a row, so audio fills rows of
                // three after the videos. For example, 4 audio entries give a row of three and
                // then one on its own.
                if (showListAdio.size() > 0) {
                    for (int i = 0; i < showListAdio.size(); i++) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean get = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                        get.setItemType(2);
                        get.setId(showListAdio.get(i).getId());
                        get.setImage(showListAdio.get(i).getImage());
                        get.setName(showListAdio.get(i).getName());
                        get.setPlaynum(showListAdio.get(i).getPlaynum());
                        get.setIsbuy(showListAdio.get(i).getIsbuy());
                        get.setType(showListAdio.get(i).getType());
                        get.setIsvip(showListAdio.get(i).getIsvip());
                        get.setIsupdate(showListAdio.get(i).getIsupdate());
                        get.setVipimage(showListAdio.get(i).getVipimage());
                        get.setResourcetype(showListAdio.get(i).getResourcetype());
                        showList.add(get);
                    }
                }
                // The adapter receives showList itself, so adapter positions match showList and
                // not item's list. The span lookup and click handler below index showList for that
                // reason.
                homeFmJobAdapter = new HomeZhuanjiAdapter(context, showList);
                // Six columns is the least common multiple of the spans used below (6, 3 and 2),
                // so full, half and third widths all divide the row evenly.
                GridLayoutManager manager = new GridLayoutManager(context, 6);
                recyclerview.setLayoutManager(manager);
                recyclerview.setAdapter(homeFmJobAdapter);
                homeFmJobAdapter.notifyDataSetChanged();
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // The span is taken from the itemType set while building showList. For
                        // example, showList [video(0), video(1), video(1), audio(2), audio(2),
                        // audio(2)] produces rows of 6, 3+3 and 2+2+2.
                        int itemType = showList.get(position).getItemType();
                        // spans out of the 6 grid columns
                        switch (itemType) {
                            case 0:
                                return 6;
                            case 1:
                                return 3;
                            default:
                                return 2;
                        }
                    }
                });
                homeFmJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle5 = new Bundle();
                        // The id comes from showList because it reorders entries with videos
                        // before audio. The same position in item's list can name a different
                        // entry.
                        bundle5.putString("id", showList.get(position).getId());
                        PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class, bundle5);
                    }
                });
                break;
            case 9://轮播 头像
                ll_one.setVisibility(View.GONE);
                ll_two.setVisibility(View.GONE);
                ll_more.setVisibility(View.VISIBLE);
                rlClass.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                helper.setText(R.id.name, item.getName());
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerview.setLayoutManager(ms);
                // Type 9 shows teacher avatars in a horizontal list. A card tap opens the anchor
                // page with zhuboid. The child views guanzhu and isFollow follow or unfollow after
                // a login check.
                homeTeacherAdapter = new HomeTeacherAdapter(context);
                recyclerview.setAdapter(homeTeacherAdapter);
                homeTeacherAdapter.setNewData(item.getList());
                //item点击事件
                homeTeacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // entity is kept in the adapter field as well as used here, which is how
                        // the follow and unfollow replies later find the entry to update.
                        entity = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("zhuboid", entity.getId());
                        PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class, bundle);
                    }
                });
                //item 点击事件
                homeTeacherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        entity = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        // Logged-out users are sent to phone login and no request is made. The
                        // view id decides whether the tap follows or unfollows.
                        if (User.isLogin(context)) {
                            int viewId = view.getId();
                            if (viewId == R.id.guanzhu) {
                                onGuanZhu(entity.getId());
                            } else if (viewId == R.id.isFollow) {
                                UnGuanZhu(entity.getId());
                            }
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                    }
                });
                break;
            case 10:
                ll_one.setVisibility(View.GONE);
                ll_two.setVisibility(View.GONE);
                ll_more.setVisibility(View.VISIBLE);
                rlClass.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                helper.setText(R.id.name, item.getName());
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerview.setLayoutManager(ms);
                // Type 10 copies each entry with an itemType based on resourcetype: "2" becomes 0
                // and anything else becomes 1. Order is kept, so a position in showLists names the
                // same entry as in item's list, and the click handler relies on that.
                List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> showLists = new ArrayList<>();
                for (int i = 0; i < item.getList().size(); i++) {
                    if ("2".equals(item.getList().get(i).getResourcetype())) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean get = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                        get.setItemType(0);
                        get.setImage(item.getList().get(i).getImage());
                        get.setName(item.getList().get(i).getName());
                        get.setPlaynum(item.getList().get(i).getPlaynum());
                        get.setIsbuy(item.getList().get(i).getIsbuy());
                        get.setType(item.getList().get(i).getType());
                        get.setIsvip(item.getList().get(i).getIsvip());
                        get.setIsupdate(item.getList().get(i).getIsupdate());
                        get.setVipimage(item.getList().get(i).getVipimage());
                        get.setPlaytime(item.getList().get(i).getPlaytime());
                        get.setResourcetype(item.getList().get(i).getResourcetype());
                        showLists.add(get);
                    } else {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean get = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                        get.setItemType(1);
                        get.setImage(item.getList().get(i).getImage());
                        get.setName(item.getList().get(i).getName());
                        get.setPlaynum(item.getList().get(i).getPlaynum());
                        get.setIsbuy(item.getList().get(i).getIsbuy());
                        get.setType(item.getList().get(i).getType());
                        get.setIsvip(item.getList().get(i).getIsvip());
                        get.setIsupdate(item.getList().get(i).getIsupdate());
                        get.setVipimage(item.getList().get(i).getVipimage());
                        get.setPlaytime(item.getList().get(i).getPlaytime());
                        get.setResourcetype(item.getList().get(i).getResourcetype());
                        showLists.add(get);
                    }
                }
                homeVideoAudioAdapter = new HomeVideoAudioAdapter(context, showLists);
                recyclerview.setAdapter(homeVideoAudioAdapter);
                homeVideoAudioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The click reads fileinfo from the original list. An entry needs at least
                        // one file, whose audiokey is passed as key with an empty data string;
                        // otherwise a short toast says the audio cannot play. getFileinfo() is not
                        // null-checked here, unlike type 16.
                        if (item.getList().get(position).getFileinfo().size() > 0) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("key", item.getList().get(position).getFileinfo().get(0).getAudiokey());
                            bundle1.putString("data", "");
                            // Resourcetype "1" stops the MusicServer player, if one exists, before
                            // opening FmMainActivity. Any other resourcetype destroys the static
                            // FmVideoMainActivity.videoView, if set, before opening
                            // FmVideoMainActivity.
                            if ("1".equals(item.getList().get(position).getResourcetype())) {
                                if (MusicServer.musicUtil != null) {
                                    if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                                        MusicServer.musicUtil.getmMediaPlayer().stop();
                                    }
                                }
                                PassagewayHandler.jumpActivity(context, FmMainActivity.class, bundle1);
                            } else {
                                if (FmVideoMainActivity.videoView != null) {
                                    FmVideoMainActivity.videoView.destroy();
                                }
                                PassagewayHandler.jumpActivity(context, FmVideoMainActivity.class, bundle1);
                            }
                        } else {
                            ToastUtil.showShort(context, "音频无法播放");
                        }
                    }
                });
                break;
            case 11://精选课程
                ll_one.setVisibility(View.GONE);
                ll_two.setVisibility(View.GONE);
                ll_more.setVisibility(View.VISIBLE);
                rlClass.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                helper.setText(R.id.name, item.getName());
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerview.setLayoutManager(ms);
                // Type 11 lists featured courses vertically. Taps open
                // VideoPlayContentNoStartActivity with the same three extras as type 5.
                homeJingXuanClassAdapter = new HomeJingXuanClassAdapter(context);
                recyclerview.setAdapter(homeJingXuanClassAdapter);
                homeJingXuanClassAdapter.setNewData(item.getList());
                homeJingXuanClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", item.getList().get(position).getName());
                        bundle.putString("courseId", item.getList().get(position).getId());
                        bundle.putString("image", item.getList().get(position).getImage());
                        PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
                    }
                });
                break;
            case 12://资料包
                ll_one.setVisibility(View.GONE);
                ll_two.setVisibility(View.GONE);
                ll_more.setVisibility(View.VISIBLE);
                rlClass.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                helper.setText(R.id.name, item.getName());
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerview.setLayoutManager(ms);
                // Type 12 lists resource packs vertically. Taps open PackegListActivity with the
                // same extras as type 7.
                homeZiliaoBaoAdapter = new HomeZiliaoBaoAdapter(context);
                recyclerview.setAdapter(homeZiliaoBaoAdapter);
                homeZiliaoBaoAdapter.setNewData(item.getList());
                homeZiliaoBaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(context, PackegListActivity.class);
                        intent.putExtra("name", item.getList().get(position).getName());
                        intent.putExtra("did", item.getList().get(position).getId());
                        intent.putExtra("image", item.getList().get(position).getImage());
                        intent.putExtra("package", "0");
                        context.startActivity(intent);
                    }
                });
                break;
            case 13://单词本
                ll_one.setVisibility(View.GONE);
                ll_two.setVisibility(View.GONE);
                ll_more.setVisibility(View.VISIBLE);
                rlClass.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                helper.setText(R.id.name, item.getName());
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerview.setLayoutManager(ms);
                // A fresh word-book adapter starts with setIsFrist(true); showStudy later turns it
                // off and gives a position. danciList keeps a reference to this section's list, so
                // showStudy searches the entries shown by the last type 13 row.
                homeDanCiListAdapter = new HomeDanCiListAdapter(context);
                homeDanCiListAdapter.setIsFrist(true);
                recyclerview.setAdapter(homeDanCiListAdapter);
                // Nested scrolling is disabled for this vertical inner list, as in types 14 and
                // 15, while type 16's vertical list keeps the default.
                recyclerview.setNestedScrollingEnabled(false);
                homeDanCiListAdapter.setNewData(item.getList());
                danciList = item.getList();
                homeDanCiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        study = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        if (User.isLogin(context)) {
                            // checkworkbook asks the server whether the book is already open
                            // before choosing between the word page, an exchange dialog or a
                            // membership dialog. The arguments come from the tapped entry held in
                            // study.
                            checkworkbook(study.getId(), study.getType(), study.getBuy(), study.getGoldnum());
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                    }
                });
                break;
            case 14://题库
                ll_one.setVisibility(View.GONE);
                ll_two.setVisibility(View.GONE);
                ll_more.setVisibility(View.VISIBLE);
                rlClass.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                helper.setText(R.id.name, item.getName());
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerview.setLayoutManager(ms);
                homeTiLuListAdapter = new HomeTiLuListAdapter(context);
                recyclerview.setAdapter(homeTiLuListAdapter);
                recyclerview.setNestedScrollingEnabled(false);
                homeTiLuListAdapter.setNewData(item.getList());
                homeTiLuListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Question-bank taps need a login. The bundle carries kid, title,
                        // youxiaoqi (goldlimittime), goldneed, isdo 0 and tag 1, plus isfree as
                        // worked out below.
                        if (User.isLogin(context)) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("kid", item.getList().get(position).getId());
                            bundle1.putString("title", item.getList().get(position).getName());
                            bundle1.putString("youxiaoqi", item.getList().get(position).getGoldlimittime());
                            bundle1.putString("goldneed", item.getList().get(position).getGoldnum());
                            bundle1.putInt("isdo", 0);
                            bundle1.putInt("tag", 1);
                            //0免费 1不免费/付费
                            if (item.getList().get(position).getViplook() == 0 && item.getList().get(position).getLimi() == 0 && item.getList().get(position).getFree() == 0) {
                                bundle1.putString("isfree", "0");
                            } else {
                                bundle1.putString("isfree", "1");
                            }
                            // The paper id is also written to the static
                            // RendaVanApplication.shuatitimuid before the launch, so it is set
                            // whichever paper screen opens.
                            RendaVanApplication.shuatitimuid = item.getList().get(position).getId();
                            // SpUtil.isFirstPage() chooses PaperFirstActivity, otherwise
                            // PaperActivity; both get the same bundle.
                            if (SpUtil.isFirstPage()) {
                                PassagewayHandler.jumpActivity(context, PaperFirstActivity.class, bundle1);
                            } else {
                                PassagewayHandler.jumpActivity(context, PaperActivity.class, bundle1);
                            }
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                    }
                });
                break;
            case 15:
                ll_one.setVisibility(View.GONE);
                ll_two.setVisibility(View.GONE);
                ll_more.setVisibility(View.VISIBLE);
                rlClass.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                helper.setText(R.id.name, item.getName());
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerview.setLayoutManager(ms);
                // Type 15 lists albums vertically. Taps open FmZhuanJiActivity with the entry id,
                // the same target as the type 8 grid.
                homeTuiJianHengAdapter = new HomeTuiJianHengAdapter(context);
                recyclerview.setAdapter(homeTuiJianHengAdapter);
                recyclerview.setNestedScrollingEnabled(false);
                homeTuiJianHengAdapter.setNewData(item.getList());
                homeTuiJianHengAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getList().get(position).getId());
                        PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class, bundle);
                    }
                });
                break;
            case 16:
                ll_one.setVisibility(View.GONE);
                ll_two.setVisibility(View.GONE);
                ll_more.setVisibility(View.VISIBLE);
                rlClass.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                helper.setText(R.id.name, item.getName());
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerview.setLayoutManager(ms);
                homeFmTuiJianLeiBiaoYinPinAdapter = new HomeFmTuiJianLeiBiaoYinPinAdapter(context);
                recyclerview.setAdapter(homeFmTuiJianLeiBiaoYinPinAdapter);
                homeFmTuiJianLeiBiaoYinPinAdapter.setNewData(item.getList());
                homeFmTuiJianLeiBiaoYinPinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Type 16 checks for null as well as empty fileinfo and returns after the
                        // toast. The play path below matches type 10: resourcetype "1" goes to
                        // FmMainActivity, anything else to FmVideoMainActivity.
                        if (item.getList().get(position).getFileinfo() == null || item.getList().get(position).getFileinfo().size() == 0) {
                            ToastUtil.showShort(context, "音频无法播放");
                            return;
                        }
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("key", item.getList().get(position).getFileinfo().get(0).getAudiokey());
                        bundle1.putString("data", "");
                        if ("1".equals(item.getList().get(position).getResourcetype())) {
                            if (MusicServer.musicUtil != null) {
                                if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                                    MusicServer.musicUtil.getmMediaPlayer().stop();
                                }
                            }
                            PassagewayHandler.jumpActivity(context, FmMainActivity.class, bundle1);
                        } else {
                            if (FmVideoMainActivity.videoView != null) {
                                FmVideoMainActivity.videoView.destroy();
                            }
                            PassagewayHandler.jumpActivity(context, FmVideoMainActivity.class, bundle1);
                        }
                    }
                });
                break;
        }
        // Runs for every type after the switch. Moretype 2 labels the header control as a swap
        // with the red icon; every other moretype labels it as "more" with the right arrow.
        if (item.getMoretype() == 2) {
            changone.setText("换一批");
            nextone.setImageResource(R.mipmap.icon_red_ing);
        } else {
            nextone.setImageResource(R.mipmap.icon_right);
            changone.setText("更多");
        }
        // The ad banner is shown only when adlist has entries. An empty list hides ll_banner, and
        // setListBanner is not called.
        if (item.getAdlist().size() > 0) {
            ll_banner.setVisibility(View.VISIBLE);
            adfirstimgheight = item.getAdfirstimgheight();
            adfirstimgwidth = item.getAdfirstimgwidth();
            double winWidth = WinHandler.getWinWidth(context);
            // Height is the ad's height scaled by window width over ad width. For example, a
            // 150×375 ad with density 3 and a 1080 px window gives dpToPx(150)=450 and
            // dpToPx(375)=1125, so 450×1080/1125 = 432 px. An adfirstimgwidth of 0 divides by zero
            // in double arithmetic, and the cast then gives an int extreme rather than throwing.
            double value = dpToPx(adfirstimgheight) * winWidth / dpToPx(adfirstimgwidth);//动态设置banner背景图高度
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) winWidth, (int) value);
            convenientBanner.setLayoutParams(layoutParams);
            // Reads the convenientBanner field set at the top of convert, so this row's banner
            // gets this row's ads.
            setListBanner(item.getAdlist());
        } else {
            ll_banner.setVisibility(View.GONE);
        }
        // rl_view maps moretype differently from tvGo. Value 1 opens the Home*More screens. Values
        // 4 and 5 use moreparam's paramid rather than the section id. Values 6, 7, 8 and 9 send
        // host codes 1, 3, 0 and 2. Any other moretype falls back to RecycleViewActivity, where
        // tvGo does nothing.
        rl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getMoretype()) {
                    case 1:
                        switch (item.getType()) {
                            case 15:
                            case 16:
                                Bundle bundle9 = new Bundle();
                                bundle9.putString("albumid", item.getId());
                                PassagewayHandler.jumpActivity(context, HomeYinpinMoreActivity.class, bundle9);
                                break;
                            case 9:
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("albumid", item.getId());
                                PassagewayHandler.jumpActivity(context, HomeZhuboMoreActivity.class, bundle2);
                                break;
                            case 10:
                                Bundle bundle3 = new Bundle();
                                bundle3.putString("albumid", item.getId());
                                PassagewayHandler.jumpActivity(context, HomeYinpinMoreActivity.class, bundle3);
                                break;
                            case 8:
                                Bundle bundle6 = new Bundle();
                                bundle6.putString("albumid", item.getId());
                                PassagewayHandler.jumpActivity(context, HomeZhuanjiMoreActivity.class, bundle6);
                                break;
                            default:
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.getId());
                                bundle.putString("name", item.getName());
                                bundle.putInt("type", item.getType());
                                PassagewayHandler.jumpActivity(context, RecycleViewActivity.class, bundle);
                                break;
                        }
                        break;
                    case 2:
                        indexrecommendcontentreplace(item.getId(), item.getType(), item);
                        break;
                    case 4:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", item.getMoreparam().getParamid());
                        bundle1.putString("name", item.getName());
                        PassagewayHandler.jumpActivity(context, HomeActivity.class, bundle1);
                        break;
                    case 5:
                        Bundle bundle5 = new Bundle();
                        // For moretype 5: types 8 and 15 open FMActivity, 7 and 12 open
                        // NewPackegActivity with lantype, 13 opens DanCiBookActivity, 14 opens
                        // TiKuActivity, and 11 and 5 open MoreBlockListActivity. Every other type
                        // opens RecycleViewActivity. All but the last read getMoreparam(), so
                        // those sections must carry a moreparam.
                        switch (item.getType()) {
                            case 8:
                            case 15:
                                bundle5.putString("id", item.getMoreparam().getParamid());
                                bundle5.putString("name", item.getName());
                                PassagewayHandler.jumpActivity(context, FMActivity.class, bundle5);
                                break;
                            case 7:
                            case 12:
                                bundle5.putString("lantype", item.getMoreparam().getParamid());
                                PassagewayHandler.jumpActivity(context, NewPackegActivity.class, bundle5);
                                break;
                            case 13:
                                bundle5.putString("languageId", item.getMoreparam().getParamid());
                                bundle5.putString("tanchubiaoshi", item.getName());
                                PassagewayHandler.jumpActivity(context, DanCiBookActivity.class, bundle5);
                                break;
                            case 14:
                                Bundle bundle7 = new Bundle();
                                bundle7.putString("id", item.getMoreparam().getParamid());
                                bundle7.putString("name", item.getName());
                                PassagewayHandler.jumpActivity(context, TiKuActivity.class, bundle7);
                                break;
                            case 11:
                            case 5:
                                // The paramid is passed twice, under ID_KEY and under "code", with
                                // titleshoworhide "1" and status "-1". The banner's ad type 14
                                // sends the same set.
                                bundle5.putString(MoreBlockListActivity.ID_KEY, item.getMoreparam().getParamid());
                                bundle5.putString(MoreBlockListActivity.TITLE_KEY, item.getName());
                                bundle5.putString("titleshoworhide", "1");
                                bundle5.putString("status", "-1");
                                bundle5.putString("code", item.getMoreparam().getParamid());
                                PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class, bundle5);
                                break;
                            default:
                                bundle5.putString("id", item.getId());
                                bundle5.putString("name", item.getName());
                                bundle5.putInt("type", item.getType());
                                PassagewayHandler.jumpActivity(context, RecycleViewActivity.class, bundle5);
                                break;
                        }
                        break;
                    case 6:
                        homeCallBack.getHomeCallBack(1);
                        break;
                    case 7:
                        homeCallBack.getHomeCallBack(3);
                        break;

                    case 8:
                        homeCallBack.getHomeCallBack(0);
                        break;
                    case 9:
                        homeCallBack.getHomeCallBack(2);
                        break;
                    default:
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("id", item.getId());
                        bundle4.putString("name", item.getName());
                        bundle4.putInt("type", item.getType());
                        PassagewayHandler.jumpActivity(context, RecycleViewActivity.class, bundle4);
                        break;
                }
            }
        });
    }

    /**
     * Fetches a replacement batch for one section by its recommendlistid. Each reply entry is
     * copied into a ListBean holding the fields that type's child adapter reads, the copies become
     * the item's list, and notifyDataSetChanged rebinds the rows, which rebuilds this row's inner
     * list from the new data. Types without a case, 2 and 4 among them, leave the section
     * unchanged, and failures are ignored.
     */
    private void indexrecommendcontentreplace(String id, int type, GetIndexRecommendContentBean.DataBean.ContentlistBean item) {
        Map<String, String> params = new HashMap<>();
        String data = null;
        try {
            String Key = User.getAppKey(context);
            String Token = User.getToken(context);
            // If reading key, token or signcode throws, the stack trace is printed and data stays
            // null when it reaches the encrypt call.
            data = "{" + "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + ","
                    + "\"key\":" + "\"" + Key + "\"" + ","
                    + "\"token\":" + "\"" + Token + "\"" + ","
                    + "\"recommendlistid\":" + "\"" + id + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON string is encrypted with the two fixed string arguments, and the result is sent
        // as the only form parameter, encode_mcaesdata. onGuanZhu, UnGuanZhu, checkworkbook and
        // checkliveroom build their requests the same way.
        String AESData = AesEncryptionUtil.encrypt(data, "REPLACE_WITH_KEY", "0123456789ABCDEF");
        params.put("encode_mcaesdata", AESData);
        RetrofitClient.request(context, RetrofitClient.createApi().indexrecommendcontentreplace(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
            @Override
            public void onSuccess(IndexRecommendContentListSkipBean bean) {
                // A new list is built on every reply rather than editing the old one, so the child
                // adapter rebuilt by the rebind sees only the new batch.
                List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> listlist = new ArrayList<>();
                switch (type) {
                    case 3://拼团课程
                        for (int i = 0; i < bean.getData().getList().size(); i++) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean.setId(bean.getData().getList().get(i).getId());
                            listBean.setName(bean.getData().getList().get(i).getName());
                            listBean.setImage(bean.getData().getList().get(i).getImage());
                            listBean.setTime(bean.getData().getList().get(i).getTime());
                            listBean.setClosetime(bean.getData().getList().get(i).getClosetime());
                            listBean.setQianggoubuynum(bean.getData().getList().get(i).getQianggoubuynum());
                            listBean.setPindanopen(bean.getData().getList().get(i).getPindanopen());
                            listBean.setBuynum(bean.getData().getList().get(i).getBuynum());
                            listBean.setPindantimetype(bean.getData().getList().get(i).getPindantimetype());
                            listBean.setPindanmaxtype(bean.getData().getList().get(i).getPindanmaxtype());
                            listBean.setPindanbuynum(bean.getData().getList().get(i).getPindanbuynum());
                            listBean.setPindanmaxnum(bean.getData().getList().get(i).getPindanmaxnum());
                            // The price fields are crossed over. The reply's originalprice goes
                            // into price, and its price goes into pindanprice.
                            listBean.setPrice(bean.getData().getList().get(i).getOriginalprice());
                            listBean.setPindanprice(bean.getData().getList().get(i).getPrice());
                            listBean.setResourcetype(bean.getData().getList().get(i).getResourcetype());
                            listlist.add(listBean);
                        }
                        item.setList(listlist);
                        notifyDataSetChanged();
                        break;
                    case 5:
                        for (int i = 0; i < bean.getData().getList().size(); i++) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean.setId(bean.getData().getList().get(i).getId());
                            listBean.setName(bean.getData().getList().get(i).getName());
                            listBean.setDigest(bean.getData().getList().get(i).getDigest());
                            listBean.setPlaynum(bean.getData().getList().get(i).getPlaynum());
                            listBean.setImage(bean.getData().getList().get(i).getImage());
                            listlist.add(listBean);
                        }
                        item.setList(listlist);
                        notifyDataSetChanged();
                        break;
                    case 6:
                        for (int i = 0; i < bean.getData().getList().size(); i++) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean.setId(bean.getData().getList().get(i).getId());
                            listBean.setImage(bean.getData().getList().get(i).getImage());
                            listBean.setStatus(bean.getData().getList().get(i).getStatus());
                            listBean.setName(bean.getData().getList().get(i).getName());
                            listBean.setKktime(bean.getData().getList().get(i).getKktime());
                            listBean.setClosetime(bean.getData().getList().get(i).getClosetime());
                            listlist.add(listBean);
                        }
                        // Type 6 also calls setBanner directly. That reaches mMZBannerView, the
                        // banner of the row bound most recently, which can be a different row.
                        // listBeen is not updated here, but the rebind runs the type 6 case again
                        // and refills it.
                        item.setList(listlist);
                        setBanner(listlist);
                        notifyDataSetChanged();
                        break;
                    case 7:
                        for (int i = 0; i < bean.getData().getList().size(); i++) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean.setId(bean.getData().getList().get(i).getId());
                            listBean.setImage(bean.getData().getList().get(i).getImage());
                            listlist.add(listBean);
                        }
                        item.setList(listlist);
                        notifyDataSetChanged();
                        break;
                    case 8:
                        for (int i = 0; i < bean.getData().getList().size(); i++) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean.setId(bean.getData().getList().get(i).getId());
                            listBean.setImage(bean.getData().getList().get(i).getImage());
                            listBean.setName(bean.getData().getList().get(i).getName());
                            listBean.setPlaynum(bean.getData().getList().get(i).getPlaynum());
                            listlist.add(listBean);
                        }
                        item.setList(listlist);
                        notifyDataSetChanged();
                        break;
                    case 9:
                        for (int i = 0; i < bean.getData().getList().size(); i++) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean.setId(bean.getData().getList().get(i).getId());
                            listBean.setImage(bean.getData().getList().get(i).getImage());
                            listBean.setName(bean.getData().getList().get(i).getName());
                            listBean.setPlaynum(bean.getData().getList().get(i).getPlaynum());
                            listBean.setFollownum(bean.getData().getList().get(i).getFollownum());
                            listBean.setAnchorsign(bean.getData().getList().get(i).getAnchorsign());
                            listBean.setIsfollow(bean.getData().getList().get(i).getIsfollow());
                            listlist.add(listBean);
                        }
                        item.setList(listlist);
                        notifyDataSetChanged();
                        break;
                    case 10:
                        for (int i = 0; i < bean.getData().getList().size(); i++) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean.setId(bean.getData().getList().get(i).getId());
                            listBean.setImage(bean.getData().getList().get(i).getImage());
                            listBean.setName(bean.getData().getList().get(i).getName());
                            listlist.add(listBean);
                        }
                        item.setList(listlist);
                        notifyDataSetChanged();
                        break;
                    case 11:
                        for (int i = 0; i < bean.getData().getList().size(); i++) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean.setId(bean.getData().getList().get(i).getId());
                            listBean.setName(bean.getData().getList().get(i).getName());
                            listBean.setDigest(bean.getData().getList().get(i).getDigest());
                            listBean.setPlaynum(bean.getData().getList().get(i).getPlaynum());
                            listBean.setImage(bean.getData().getList().get(i).getImage());
                            listBean.setIsbuy(bean.getData().getList().get(i).getIsbuy());
                            listlist.add(listBean);
                        }
                        item.setList(listlist);
                        notifyDataSetChanged();
                        break;
                    case 12://资料包
                        for (int i = 0; i < bean.getData().getList().size(); i++) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean.setId(bean.getData().getList().get(i).getId());
                            listBean.setName(bean.getData().getList().get(i).getName());
                            listBean.setSharetext(bean.getData().getList().get(i).getSharetext());
                            listBean.setImage(bean.getData().getList().get(i).getImage());
                            listBean.setPag(bean.getData().getList().get(i).getPag());
                            listBean.setViewnum(bean.getData().getList().get(i).getViewnum());
                            listBean.setExptext(bean.getData().getList().get(i).getExptext());
                            listlist.add(listBean);
                        }
                        item.setList(listlist);
                        notifyDataSetChanged();
                        break;
                    case 13://单词本
                        for (int i = 0; i < bean.getData().getList().size(); i++) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean.setId(bean.getData().getList().get(i).getId());
                            listBean.setName(bean.getData().getList().get(i).getName());
                            listBean.setSharetext(bean.getData().getList().get(i).getSharetext());
                            listBean.setImage(bean.getData().getList().get(i).getImage());
                            listBean.setDesc(bean.getData().getList().get(i).getDesc());
                            listBean.setViewnum(bean.getData().getList().get(i).getViewnum());
                            listBean.setValidity(bean.getData().getList().get(i).getValidity());
                            listBean.setIsknowpercent(bean.getData().getList().get(i).getIsknowpercent());
                            listBean.setStudytype(bean.getData().getList().get(i).getStudytype());
                            listlist.add(listBean);
                        }
                        item.setList(listlist);
                        notifyDataSetChanged();
                        break;
                    case 14://题库
                        for (int i = 0; i < bean.getData().getList().size(); i++) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean.setId(bean.getData().getList().get(i).getId());
                            listBean.setName(bean.getData().getList().get(i).getName());
                            listBean.setTitlenum(bean.getData().getList().get(i).getTitlenum());
                            listBean.setViewnum(bean.getData().getList().get(i).getViewnum());
                            listBean.setId(bean.getData().getList().get(i).getId());
                            listBean.setIsbuy(bean.getData().getList().get(i).getIsbuy());
                            listBean.setViplook(bean.getData().getList().get(i).getViplook());
                            listBean.setLimi(bean.getData().getList().get(i).getLimi());
                            listlist.add(listBean);
                        }
                        item.setList(listlist);
                        notifyDataSetChanged();
                        break;
                    case 15://相关专辑
                        for (int i = 0; i < bean.getData().getList().size(); i++) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean.setId(bean.getData().getList().get(i).getId());
                            listBean.setName(bean.getData().getList().get(i).getName());
                            listBean.setImage(bean.getData().getList().get(i).getImage());
                            listBean.setPlaynum(bean.getData().getList().get(i).getPlaynum());
                            listBean.setAnchorname(bean.getData().getList().get(i).getAnchorname());
                            listBean.setPortrait(bean.getData().getList().get(i).getPortrait());
                            // Album categories are copied one by one (id and name) into new
                            // category objects, so the section holds no reply objects.
                            List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean.AlbumcategorylistBean> albunacop = new ArrayList<>();
                            for (int j = 0; j < bean.getData().getList().get(i).getAlbumcategorylist().size(); j++) {
                                GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean.AlbumcategorylistBean albu = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean.AlbumcategorylistBean();
                                albu.setId(bean.getData().getList().get(i).getAlbumcategorylist().get(j).getId());
                                albu.setName(bean.getData().getList().get(i).getAlbumcategorylist().get(j).getName());
                                albunacop.add(albu);
                            }
                            listBean.setAlbumcategorylist(albunacop);
                            listlist.add(listBean);
                        }
                        item.setList(listlist);
                        notifyDataSetChanged();
                        break;
                    case 16:
                        for (int i = 0; i < bean.getData().getList().size(); i++) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean.setId(bean.getData().getList().get(i).getId());
                            listBean.setImage(bean.getData().getList().get(i).getImage());
                            listBean.setPortrait(bean.getData().getList().get(i).getPortrait());
                            listBean.setName(bean.getData().getList().get(i).getName());
                            listBean.setPlaynum(bean.getData().getList().get(i).getPlaynum());
                            listBean.setCommentnum(bean.getData().getList().get(i).getCommentnum());
                            listBean.setAnchorname(bean.getData().getList().get(i).getAnchorname());
                            listlist.add(listBean);
                        }
                        item.setList(listlist);
                        notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onFail(OkHttpException mException) {

            }
        });
    }

    /**
     * Follows an anchor by anchorid. On success it shows the server message, sets isfollow to 1 on
     * entity and refreshes the teacher adapter field, which holds the adapter of the last type 9
     * row. Failures are silent, so the button keeps its old state.
     */
    private void onGuanZhu(String id) {
        Map<String, String> params = new HashMap<>();
        String data = null;
        try {
            String Key = User.getAppKey(context);
            String Token = User.getToken(context);
            data = "{" + "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + ","
                    + "\"key\":" + "\"" + Key + "\"" + ","
                    + "\"token\":" + "\"" + Token + "\"" + ","
                    + "\"anchorid\":" + "\"" + id + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String AESData = AesEncryptionUtil.encrypt(data, "REPLACE_WITH_KEY", "0123456789ABCDEF");
        params.put("encode_mcaesdata", AESData);
        RetrofitClient.request(context, RetrofitClient.createApi().SaveGuanZhuZhoBo(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {
                Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                entity.setIsfollow(1);
                homeTeacherAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(OkHttpException mException) {

            }
        });

    }

    /**
     * Asks the server whether word book wid can be opened, then chooses the screen. Data code "1"
     * opens the word page outright. Otherwise book type 2 is exchanged for gold, type 3 needs
     * membership, type 4 does nothing, and any other type opens only when buy is 1. Every opening
     * path checks login again, although both callers check it first.
     */
    private void checkworkbook(String id, int type, int buy, String goldnum) {
        Map<String, String> params = new HashMap<>();
        String data = null;
        try {
            String Key = User.getAppKey(context);
            String Token = User.getToken(context);
            data = "{" + "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + ","
                    + "\"key\":" + "\"" + Key + "\"" + ","
                    + "\"token\":" + "\"" + Token + "\"" + ","
                    + "\"wid\":" + "\"" + id + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Records the requested book id before the call, whatever the reply turns out to be.
        studyId = id;
        String AESData = AesEncryptionUtil.encrypt(data, "REPLACE_WITH_KEY", "0123456789ABCDEF");
        params.put("encode_mcaesdata", AESData);
        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().checkworkbook(params), new IResponseListener<CheckWorkBookBean>() {
            @Override
            public void onSuccess(CheckWorkBookBean bean) {
                // The outer code is compared as the string "10000" here, while checkliveroom
                // compares its code as the int 10000. Any other code shows the server message as a
                // toast.
                if ("10000".equals(bean.getCode())) {
                    if ("1".equals(bean.getData().getCode())) {
                        if (User.isLogin(context)) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("wid", id);
                            PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle1);

                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                    } else {
                        // For exchange books (type 2), buy 1 opens the word page. Otherwise the
                        // exchange dialog is shown with the gold amount and id: its confirm
                        // callback opens the word page and its cancel dismisses it.
                        if (type == 2) {//兑换
                            if (buy == 1) {
                                if (User.isLogin(context)) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("wid", id);
                                    PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle1);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                            } else {
                                DuiHuanBookDialog mDuiHuandialog = new DuiHuanBookDialog(context, R.style.DialogTheme);
                                mDuiHuandialog.show();
                                // Data is set after show here, while the membership dialog below
                                // sets it before show.
                                mDuiHuandialog.setdata(goldnum, id);
                                mDuiHuandialog.setAPPChoosePayWayListener(new DuiHuanBookDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        if (User.isLogin(context)) {
                                            Bundle bundle1 = new Bundle();
                                            bundle1.putString("wid", id);
                                            PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle1);
                                        } else {
                                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                        }
                                    }

                                    @Override
                                    public void quexiao() {
                                        mDuiHuandialog.dismiss();
                                    }
                                });
                            }
                        } else if (type == 3) {//开通会员
                            // For membership books (type 3), buy 1 opens the word page. Otherwise
                            // a membership dialog is shown with the book id and no callback
                            // attached.
                            if (buy == 1) {
                                if (User.isLogin(context)) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("wid", id);
                                    PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle1);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                            } else {
                                KaiTongHuiYuanDialog mDialogHuiYuan = new KaiTongHuiYuanDialog(context, R.style.DialogTheme);
                                mDialogHuiYuan.setdata(id);
                                mDialogHuiYuan.show();
                            }
                        } else if (type == 4) {
                        } else {
                            // For book types other than 2, 3 and 4, only buy 1 does anything; any
                            // other buy value leaves the tap with no visible result.
                            if (buy == 1) {
                                if (User.isLogin(context)) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("wid", id);
                                    PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle1);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                            }
                        }
                    }
                } else {
                    ToastUtil.show(context, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException mException) {
                // Network failure shows a fixed request-failed toast, unlike the follow requests,
                // which fail silently.
                Toast.makeText(context, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Mirror of onGuanZhu with the remove endpoint. On success it sets isfollow to 0 on entity and
     * refreshes the last teacher adapter.
     */
    private void UnGuanZhu(String id) {
        Map<String, String> params = new HashMap<>();
        String data = null;
        try {
            String Key = User.getAppKey(context);
            String Token = User.getToken(context);
            data = "{" + "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + ","
                    + "\"key\":" + "\"" + Key + "\"" + ","
                    + "\"token\":" + "\"" + Token + "\"" + ","
                    + "\"anchorid\":" + "\"" + id + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String AESData = AesEncryptionUtil.encrypt(data, "REPLACE_WITH_KEY", "0123456789ABCDEF");
        params.put("encode_mcaesdata", AESData);
        RetrofitClient.request(context, RetrofitClient.createApi().ReMoveGuanZhuZhoBo(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {
                Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                entity.setIsfollow(0);
                homeTeacherAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(OkHttpException mException) {

            }
        });
    }


    /**
     * Fills the ad banner held in convenientBanner with one page per ad. With two or more ads it
     * loops, shows indicator dots and turns every 3000 ms. With one ad it does not loop, hides the
     * dots and stops turning. Both branches attach the same tap mapping.
     */
    private void setListBanner(final List<GetIndexRecommendContentBean.DataBean.ContentlistBean.AdlistBean> movie) {
        if (movie.size() > 1) {
            convenientBanner.setCanLoop(true);
            convenientBanner.setManualPageable(true);
            convenientBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    // Each page gets its own NetworkImageHolderView, so every page has its own
                    // ImageView.
                    return new NetworkImageHolderView();
                }
            }, movie).setPointViewVisible(true)
                    .startTurning(3000)
                    .setPageIndicator(new int[]{R.mipmap.home_banner_scroll_disabled, R.mipmap.home_banner_scroll_selected}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            convenientBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The tap dispatches on the ad's type. Types 1 to 3 send host codes 1, 3 and
                    // 2. Type 4 opens HomeActivity, 5 branches on contenttype, 7 and 8 open course
                    // pages, 9 checks a live room, 10 opens VIP payment, and 11 to 22 plus 37 open
                    // packs, albums, anchors, lists, banks, word books, web pages and class VIP.
                    // Unknown types open RecycleViewActivity.
                    switch (movie.get(position).getType()) {
                        case 1:
                            homeCallBack.getHomeCallBack(1);
                            break;
                        case 2:
                            homeCallBack.getHomeCallBack(3);
                            break;
                        case 3:
                            homeCallBack.getHomeCallBack(2);
                            break;
                        case 4:
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("id", movie.get(position).getParam().getParamid());
                            bundle1.putString("name", movie.get(position).getName());
                            PassagewayHandler.jumpActivity(context, HomeActivity.class, bundle1);
                            break;
                        case 5:
                            // Content type 15, 16 or 10 opens FmYinpinMoreActivity, 9 opens
                            // FmZhuboMoreActivity, and 8 opens FmZhuanjiHomeMoreActivity, each
                            // with paramid as albumid. Others open RecycleViewActivity with the ad
                            // type, not the content type, as "type".
                            switch (movie.get(position).getContenttype()) {
                                case 15:
                                case 16:
                                case 10:
                                    Bundle bundle14 = new Bundle();
                                    bundle14.putString("albumid", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmYinpinMoreActivity.class, bundle14);
                                    break;
                                case 9:
                                    Bundle bundle15 = new Bundle();
                                    bundle15.putString("albumid", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmZhuboMoreActivity.class, bundle15);
                                    break;
                                case 8:
                                    Bundle bundle16 = new Bundle();
                                    bundle16.putString("albumid", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmZhuanjiHomeMoreActivity.class, bundle16);
                                    break;
                                default:
                                    Bundle bundle17 = new Bundle();
                                    bundle17.putString("id", movie.get(position).getParam().getParamid());
                                    bundle17.putString("name", movie.get(position).getName());
                                    bundle17.putInt("type", movie.get(position).getType());
                                    PassagewayHandler.jumpActivity(context, RecycleViewActivity.class, bundle17);
                                    break;
                            }
                            break;
                        case 17:
                        case 37:
                            Bundle bundle5 = new Bundle();
                            bundle5.putString("lantype", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, NewPackegActivity.class, bundle5);
                            break;
                        case 7:
                            Bundle bundle6 = new Bundle();
                            bundle6.putString("title", movie.get(position).getName());
                            bundle6.putString("courseId", movie.get(position).getParam().getParamid());
                            bundle6.putString("image", movie.get(position).getImage());
                            PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle6);
                            break;
                        case 8:
                            Intent intent = JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait, movie.get(position).getParam().getParamid());
                            Bundle bundle = new Bundle();
                            bundle.putString("title", movie.get(position).getName());
                            bundle.putString("courseId", movie.get(position).getParam().getParamid());
                            bundle.putString("image", movie.get(position).getImage());
                            intent.putExtras(bundle);
                            intent.putExtra("isVlmsOnline", false);
                            context.startActivity(intent);
                            break;
                        case 9:
                            // isFastClickOne drops repeated taps before any live-room request is
                            // sent; onPageClick uses the same guard.
                            boolean b = ToastUtil.isFastClickOne();
                            if (b) {
                                return;
                            }
                            checkliveroom(movie.get(position).getParam().getParamid());
                            break;
                        case 10:
                            if (User.isLogin(context)) {
                                Bundle bundle8 = new Bundle();
                                // The ad's paramid is passed as "type", with jumptype and
                                // showstatus both "0".
                                bundle8.putString("type", movie.get(position).getParam().getParamid());
                                bundle8.putString("jumptype", "0");
                                bundle8.putString("showstatus", "0");
                                PassagewayHandler.jumpActivity(context, VIPPayMeneyActivity.class, bundle8);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 21:
                            if (User.isLogin(context)) {
                                // Word-book ads carry type, buy and gold count in
                                // getWordparamBean, which feed the same checkworkbook decision as
                                // a type 13 row tap.
                                checkworkbook(movie.get(position).getParam().getParamid(), movie.get(position).getWordparamBean().getType(), movie.get(position).getWordparamBean().getBuy(), movie.get(position).getWordparamBean().getGoldnum());
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 20:
                            if (User.isLogin(context)) {
                                Bundle bundle9 = new Bundle();
                                bundle9.putString("kid", movie.get(position).getParam().getParamid());
                                // Question-bank ads take title, goldlimittime, goldnum and the
                                // three free flags from getTkparamBean instead of the ad itself.
                                // isfree follows the same all-zero rule as type 14 rows.
                                bundle9.putString("title", movie.get(position).getTkparamBean().getName());
                                bundle9.putString("youxiaoqi", movie.get(position).getTkparamBean().getGoldlimittime());
                                bundle9.putString("goldneed", movie.get(position).getTkparamBean().getGoldnum());
                                bundle9.putInt("isdo", 0);
                                bundle9.putInt("tag", 1);
                                //0免费 1不免费/付费
                                if (movie.get(position).getTkparamBean().getViplook() == 0 && movie.get(position).getTkparamBean().getLimi() == 0 && movie.get(position).getTkparamBean().getFree() == 0) {
                                    bundle9.putString("isfree", "0");
                                } else {
                                    bundle9.putString("isfree", "1");
                                }
                                RendaVanApplication.shuatitimuid = movie.get(position).getParam().getParamid();
                                if (SpUtil.isFirstPage()) {
                                    PassagewayHandler.jumpActivity(context, PaperFirstActivity.class, bundle9);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PaperActivity.class, bundle9);
                                }
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 11:
                            Intent intent1 = new Intent(context, PackegListActivity.class);
                            intent1.putExtra("name", movie.get(position).getName());
                            intent1.putExtra("did", movie.get(position).getParam().getParamid());
                            intent1.putExtra("image", movie.get(position).getImage());
                            intent1.putExtra("package", "0");
                            context.startActivity(intent1);
                            break;
                        case 12:
                            Bundle bundle10 = new Bundle();
                            bundle10.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class, bundle10);
                            break;
                        case 13:
                            Bundle bundle11 = new Bundle();
                            bundle11.putString("zhuboid", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class, bundle11);
                            break;
                        case 14:
                            Bundle bundle3 = new Bundle();
                            bundle3.putString(MoreBlockListActivity.ID_KEY, movie.get(position).getParam().getParamid());
                            bundle3.putString(MoreBlockListActivity.TITLE_KEY, movie.get(position).getName());
                            bundle3.putString("titleshoworhide", "1");
                            bundle3.putString("status", "-1");
                            bundle3.putString("code", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class, bundle3);
                            break;
                        case 15:
                            Bundle bundle13 = new Bundle();
                            bundle13.putString("id", movie.get(position).getParam().getParamid());
                            bundle13.putString("name", movie.get(position).getName());
                            PassagewayHandler.jumpActivity(context, FMActivity.class, bundle13);
                            break;
                        case 16:
                            Intent intenttiku = new Intent(context, TiKuActivity.class);
                            intenttiku.putExtra("name", movie.get(position).getName());
                            intenttiku.putExtra("id", movie.get(position).getParam().getParamid());
                            context.startActivity(intenttiku);
                            break;
                        case 18:
                            Intent intentdanci = new Intent(context, WordAddBookActivity.class);
                            // The word-book add screen is opened with tanchubiaoshi "11110" and
                            // the ad's paramid as languageId.
                            intentdanci.putExtra("tanchubiaoshi", "11110");
                            intentdanci.putExtra("languageId", movie.get(position).getParam().getParamid());
                            context.startActivity(intentdanci);
                            break;
                        case 19:
                            Intent intentweb = new Intent(context, WebContentActivity.class);
                            intentweb.putExtra("title", "资讯内页");
                            // For web ads the paramid is the page address, passed as URL together
                            // with a fixed title.
                            intentweb.putExtra("URL", movie.get(position).getParam().getParamid());
                            context.startActivity(intentweb);
                            break;
                        case 22:
                            if (User.isLogin(context)) {
                                PassagewayHandler.jumpActivity(context, ClassVipActivity.class);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        default:
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("id", movie.get(position).getParam().getParamid());
                            bundle2.putString("name", movie.get(position).getName());
                            bundle2.putInt("type", movie.get(position).getType());
                            PassagewayHandler.jumpActivity(context, RecycleViewActivity.class, bundle2);
                            break;
                    }
                }
            });
        } else {
            // Single-ad branch: no looping and no indicator dots, so one picture shows without a
            // position marker.
            convenientBanner.setCanLoop(false);
            convenientBanner.setManualPageable(true);
            convenientBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new NetworkImageHolderView();
                }
            }, movie).setPointViewVisible(false)
                    .startTurning(3000)
                    .setPageIndicator(new int[]{R.mipmap.home_banner_scroll_disabled, R.mipmap.home_banner_scroll_selected}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            convenientBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Same mapping as the looping branch. A change to one switch needs the same
                    // change in the other, or a tap behaves differently depending on how many ads
                    // the section has.
                    switch (movie.get(position).getType()) {
                        case 1:
                            homeCallBack.getHomeCallBack(1);
                            break;
                        case 2:
                            homeCallBack.getHomeCallBack(3);
                            break;
                        case 3:
                            homeCallBack.getHomeCallBack(2);
                            break;
                        case 4:
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("id", movie.get(position).getParam().getParamid());
                            bundle1.putString("name", movie.get(position).getName());
                            PassagewayHandler.jumpActivity(context, HomeActivity.class, bundle1);
                            break;
                        case 5:
                            switch (movie.get(position).getContenttype()) {
                                case 15:
                                case 16:
                                case 10:
                                    Bundle bundle14 = new Bundle();
                                    bundle14.putString("albumid", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmYinpinMoreActivity.class, bundle14);
                                    break;
                                case 9:
                                    Bundle bundle15 = new Bundle();
                                    bundle15.putString("albumid", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmZhuboMoreActivity.class, bundle15);
                                    break;
                                case 8:
                                    Bundle bundle16 = new Bundle();
                                    bundle16.putString("albumid", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmZhuanjiHomeMoreActivity.class, bundle16);
                                    break;
                                default:
                                    Bundle bundle17 = new Bundle();
                                    bundle17.putString("id", movie.get(position).getParam().getParamid());
                                    bundle17.putString("name", movie.get(position).getName());
                                    bundle17.putInt("type", movie.get(position).getType());
                                    PassagewayHandler.jumpActivity(context, RecycleViewActivity.class, bundle17);
                                    break;
                            }
                            break;
                        case 17:
                        case 37:
                            Bundle bundle5 = new Bundle();
                            bundle5.putString("lantype", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, NewPackegActivity.class, bundle5);
                            break;
                        case 7:
                            Bundle bundle6 = new Bundle();
                            bundle6.putString("title", movie.get(position).getName());
                            bundle6.putString("courseId", movie.get(position).getParam().getParamid());
                            bundle6.putString("image", movie.get(position).getImage());
                            PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle6);
                            break;
                        case 8:
                            Intent intent = JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait, movie.get(position).getParam().getParamid());
                            Bundle bundle = new Bundle();
                            bundle.putString("title", movie.get(position).getName());
                            bundle.putString("courseId", movie.get(position).getParam().getParamid());
                            bundle.putString("image", movie.get(position).getImage());
                            intent.putExtras(bundle);
                            intent.putExtra("isVlmsOnline", false);
                            context.startActivity(intent);
                            break;
                        case 9:
                            boolean b = ToastUtil.isFastClickOne();
                            if (b) {
                                return;
                            }
                            checkliveroom(movie.get(position).getParam().getParamid());
                            break;
                        case 10:
                            if (User.isLogin(context)) {
                                Bundle bundle8 = new Bundle();
                                bundle8.putString("type", movie.get(position).getParam().getParamid());
                                bundle8.putString("jumptype", "0");
                                bundle8.putString("showstatus", "0");
                                PassagewayHandler.jumpActivity(context, VIPPayMeneyActivity.class, bundle8);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 21:
                            if (User.isLogin(context)) {
                                checkworkbook(movie.get(position).getParam().getParamid(), movie.get(position).getWordparamBean().getType(), movie.get(position).getWordparamBean().getBuy(), movie.get(position).getWordparamBean().getGoldnum());
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 20:
                            if (User.isLogin(context)) {
                                Bundle bundle9 = new Bundle();
                                bundle9.putString("kid", movie.get(position).getParam().getParamid());
                                bundle9.putString("title", movie.get(position).getTkparamBean().getName());
                                bundle9.putString("youxiaoqi", movie.get(position).getTkparamBean().getGoldlimittime());
                                bundle9.putString("goldneed", movie.get(position).getTkparamBean().getGoldnum());
                                bundle9.putInt("isdo", 0);
                                bundle9.putInt("tag", 1);
                                //0免费 1不免费/付费
                                if (movie.get(position).getTkparamBean().getViplook() == 0 && movie.get(position).getTkparamBean().getLimi() == 0 && movie.get(position).getTkparamBean().getFree() == 0) {
                                    bundle9.putString("isfree", "0");
                                } else {
                                    bundle9.putString("isfree", "1");
                                }
                                RendaVanApplication.shuatitimuid = movie.get(position).getParam().getParamid();
                                if (SpUtil.isFirstPage()) {
                                    PassagewayHandler.jumpActivity(context, PaperFirstActivity.class, bundle9);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PaperActivity.class, bundle9);
                                }
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 11:
                            Intent intent1 = new Intent(context, PackegListActivity.class);
                            intent1.putExtra("name", movie.get(position).getName());
                            intent1.putExtra("did", movie.get(position).getParam().getParamid());
                            intent1.putExtra("image", movie.get(position).getImage());
                            intent1.putExtra("package", "0");
                            context.startActivity(intent1);
                            break;
                        case 12:
                            Bundle bundle10 = new Bundle();
                            bundle10.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class, bundle10);
                            break;
                        case 13:
                            Bundle bundle11 = new Bundle();
                            bundle11.putString("zhuboid", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class, bundle11);
                            break;
                        case 14:
                            Bundle bundle3 = new Bundle();
                            bundle3.putString(MoreBlockListActivity.ID_KEY, movie.get(position).getParam().getParamid());
                            bundle3.putString(MoreBlockListActivity.TITLE_KEY, movie.get(position).getName());
                            bundle3.putString("titleshoworhide", "1");
                            bundle3.putString("status", "-1");
                            bundle3.putString("code", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class, bundle3);
                            break;
                        case 15:
                            Bundle bundle13 = new Bundle();
                            bundle13.putString("id", movie.get(position).getParam().getParamid());
                            bundle13.putString("name", movie.get(position).getName());
                            PassagewayHandler.jumpActivity(context, FMActivity.class, bundle13);
                            break;
                        case 16:
                            Intent intenttiku = new Intent(context, TiKuActivity.class);
                            intenttiku.putExtra("name", movie.get(position).getName());
                            intenttiku.putExtra("id", movie.get(position).getParam().getParamid());
                            context.startActivity(intenttiku);
                            break;
                        case 18:
                            Intent intentdanci = new Intent(context, WordAddBookActivity.class);
                            intentdanci.putExtra("tanchubiaoshi", "11110");
                            intentdanci.putExtra("languageId", movie.get(position).getParam().getParamid());
                            context.startActivity(intentdanci);
                            break;
                        case 19:
                            Intent intentweb = new Intent(context, WebContentActivity.class);
                            intentweb.putExtra("title", "资讯内页");
                            intentweb.putExtra("URL", movie.get(position).getParam().getParamid());
                            context.startActivity(intentweb);
                            break;
                        case 22:
                            if (User.isLogin(context)) {
                                PassagewayHandler.jumpActivity(context, ClassVipActivity.class);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        default:
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("id", movie.get(position).getParam().getParamid());
                            bundle2.putString("name", movie.get(position).getName());
                            bundle2.putInt("type", movie.get(position).getType());
                            PassagewayHandler.jumpActivity(context, RecycleViewActivity.class, bundle2);
                            break;
                    }
                }
            });
            // stopTurning runs after the chained startTurning(3000), so the single page does not
            // turn automatically.
            convenientBanner.stopTurning();
        }
    }

    /**
     * ConvenientBanner page holder. createView makes a FIT_XY ImageView, which stretches the ad to
     * the banner's computed size. UpdateUI loads the ad image into it through
     * GlideUtil.showRectCrop, with icon_defult_baner passed as the default image. Each holder
     * keeps its own ImageView.
     */
    public class NetworkImageHolderView implements Holder<GetIndexRecommendContentBean.DataBean.ContentlistBean.AdlistBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, GetIndexRecommendContentBean.DataBean.ContentlistBean.AdlistBean s) {
            GlideUtil.showRectCrop(s.getImage(), imageView, R.mipmap.icon_defult_baner);
        }
    }

    /**
     * Puts the pages on mMZBannerView, using BannerViewHolder as the page factory, and starts it.
     * Callers must point mMZBannerView at the right row first, which convert does at its top. The
     * page listener added here has empty callbacks.
     */
    private void setBanner(final List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> listBeen) {
        mMZBannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mMZBannerView.setPages(listBeen, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });

        mMZBannerView.start();
    }

    /**
     * MZBannerView page holder for live entries. createView stores the page views in adapter-level
     * fields rather than in the holder, and onBind writes to those fields, so onBind fills the
     * views of whichever page was created last.
     */
    public class BannerViewHolder implements MZViewHolder<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> {

        @Override
        public View createView(Context context) {
            //返回page布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_live_banner, null);
            mImageView = view.findViewById(R.id.remote_item_image);
            llLive = view.findViewById(R.id.llLive);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvLive = view.findViewById(R.id.tvLive);
            tv_time = view.findViewById(R.id.tv_time);
            return view;
        }

        @Override
        public void onBind(Context context, int position, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean) {
            //数据绑定
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.app_logo);

            // The cover is loaded with GlideBlurTransformation into gaosibj, the row background,
            // so the background follows the page bound most recently.
            RequestOptions options1 = RequestOptions.bitmapTransform(new GlideBlurTransformation(context));
            Glide.with(context).load(listBean.getImage()).apply(options1).into(gaosibj);
            float radius = 5;//圆角大小
            CornerTransform transformation = new CornerTransform(context, dip2px(context, radius));
            transformation.setExceptCorner(false, false, true, true);
            GlideUtil.showRectCrop(listBean.getImage(), mImageView);

            tvTitle.setText(listBean.getName());
            long time = System.currentTimeMillis();
            // kktime and closetime are multiplied by 1000 before being compared with
            // currentTimeMillis, and Long.parseLong requires both to be numeric strings. A null or
            // non-numeric value throws here.
            long getClosetime = Long.parseLong(listBean.getClosetime()) * 1000;
            long getKktime = Long.parseLong(listBean.getKktime()) * 1000;
            // Three states: before kktime shows a reservation label with the time range; strictly
            // between kktime and closetime shows a live label with the range; after closetime
            // shows a replay label and hides the range. For example, with kktime 1000 and
            // closetime 4600, now 500000 ms is before, 2000000 ms is live and 5000000 ms is after.
            // A now exactly equal to either bound matches no branch, so the views keep their
            // previous state.
            if (time < getKktime) {
                llLive.setBackgroundResource(R.drawable.lvse_rounded_5);
                tv_time.setVisibility(View.VISIBLE);
                tvLive.setText("预约");
                String startDate = PolyvTimeUtils.parseDateTime17(Long.parseLong(listBean.getKktime()) * 1000);
                String endDate = PolyvTimeUtils.parseDateTime9(Long.parseLong(listBean.getClosetime()) * 1000);
                // The start is formatted with parseDateTime17 and the end with parseDateTime9, and
                // the two are joined with "-".
                String timestring = startDate + "-" + endDate;
                tv_time.setText(timestring);
            } else if (getKktime < time && time < getClosetime) {
                tvLive.setText("直播中");
                llLive.setBackgroundResource(R.drawable.redff_redff_rounded_5);
                tv_time.setVisibility(View.VISIBLE);
                String startDate = PolyvTimeUtils.parseDateTime17(Long.parseLong(listBean.getKktime()) * 1000);
                String endDate = PolyvTimeUtils.parseDateTime9(Long.parseLong(listBean.getClosetime()) * 1000);
                String timestring = startDate + "-" + endDate;
                tv_time.setText(timestring);
            } else if (time > getClosetime) {
                tvLive.setText("回放");
                llLive.setBackgroundResource(R.drawable.juse_rounded_5);
                tv_time.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Page views written by BannerViewHolder.createView and read by its onBind. They are shared
     * across all banner pages and rows, so only the last created page's views are reachable
     * through them.
     */
    ImageView mImageView;
    LinearLayout llLive;
    TextView tvLive;
    TextView tvTitle;
    TextView tv_time;
    /**
     * Live entries of the type 6 row bound most recently, looked up by onPageClick.
     */
    List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> listBeen = new ArrayList<>();
    /**
     * Live banner of the row bound most recently. It is set at the top of convert and used by
     * setBanner and the type 6 reply in indexrecommendcontentreplace.
     */
    MZBannerView mMZBannerView;

    /**
     * Banner taps resolve the room id by position in listBeen, which each type 6 bind refills.
     * Fast repeated taps are dropped before any request is sent.
     */
    @Override
    public void onPageClick(View view, int position) {

        boolean b = ToastUtil.isFastClickOne();
        if (b) {
            return;
        }
        checkliveroom(listBeen.get(position).getId());
    }

    /**
     * Converts dp to px with the given context's density and rounds half up. For example, 5 dp at
     * density 2.75 gives 13.75 + 0.5 = 14.25, which becomes 14.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Checks a live room by lid, then acts on the reply's paytype. Paytypes 0 and 1 pass channel,
     * livevid, id and the play type to requestLiveStatus. Paytype 2 opens the bound course.
     * Paytype 3 asks for an invite code unless one was saved within the last day. Any other
     * paytype does nothing.
     */
    private void checkliveroom(String id) {
        Map<String, String> params = new HashMap<>();
        String data = null;
        try {
            String Key = User.getAppKey(context);
            String Token = User.getToken(context);
            data = "{" + "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + ","
                    + "\"key\":" + "\"" + Key + "\"" + ","
                    + "\"lid\":" + "\"" + id + "\"" + ","
                    + "\"token\":" + "\"" + Token + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String AESData = AesEncryptionUtil.encrypt(data, "REPLACE_WITH_KEY", "0123456789ABCDEF");
        params.put("encode_mcaesdata", AESData);
        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().checkliveroom(params), new IResponseListener<CheckLiveRoomBean>() {
            @Override
            public void onSuccess(CheckLiveRoomBean bean) {
                // Only code 10000 goes on to the time and paytype logic; any other code shows the
                // server message as a toast.
                if (10000 == bean.getCode()) {
                    long time = System.currentTimeMillis();
                    long getClosetime = Long.parseLong(bean.getData().getClosetime()) * 1000;
                    long getKktime = Long.parseLong(bean.getData().getKktime()) * 1000;

                    // palyType stays 0 both before the start and during the live window, and
                    // becomes 1 only after closetime. For example, with kktime 1000 and closetime
                    // 4600, now 5000000 ms gives 1.
                    int palyType = 0;
                    if (time >= getKktime) {
                        if (time <= getClosetime) {
                            palyType = 0;//直播中 直播间
                        } else {
                            palyType = 1; //已结束 回放
                        }
                    }
                    // palyType is reassigned above, so it is not effectively final and cannot be
                    // captured by the dialog listeners below. finalPalyType holds the same value
                    // for them.
                    final int finalPalyType = palyType;
                    switch (bean.getData().getPaytype()) {
                        case 0:
                            requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), palyType);
                            break;
                        case 1:
                            requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), palyType);
                            break;
                        case 2:
                            // For paytype 2 the room images are stored in the static
                            // RendaVanApplication.liulanjiluimage. The course page gets the room
                            // id in the intent factory and bind_video_id as courseId.
                            RendaVanApplication.liulanjiluimage = bean.getData().getImages();
                            Intent intent = JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait, bean.getData().getId());
                            Bundle bundle = new Bundle();
                            bundle.putString("title", bean.getData().getName());
                            bundle.putString("courseId", bean.getData().getBind_video_id());
                            bundle.putString("image", bean.getData().getImages());
                            intent.putExtras(bundle);
                            intent.putExtra("isVlmsOnline", false);
                            context.startActivity(intent);
                            break;
                        case 3://输入邀请码 直播间
                            // Reads the value stored under "yuyuezhiboke" plus the room id, with
                            // "" as the default. An empty value always shows the invite dialog;
                            // otherwise the timestamp under "yaoqingmayouxiaoqi" plus the room id
                            // decides.
                            String yaoqingmayouxiaoqi = (String) AppsLocalConfig.readConfig(context, "yuyuezhiboke" + bean.getData().getId(), "yuyuezhiboke" + bean.getData().getId(), "", 5);
                            if (yaoqingmayouxiaoqi.isEmpty() && yaoqingmayouxiaoqi.equals("")) {
                                YaoQingMaDialog mDialogYaoQing = new YaoQingMaDialog(context, R.style.DialogTheme);
                                mDialogYaoQing.show();
                                mDialogYaoQing.initdata(bean.getData().getId(), bean.getData().getKefuname(), "");
                                // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the
                                // dialog's input take focus and bring up the soft keyboard.
                                // ADJUST_RESIZE shrinks the window for the keyboard, and
                                // STATE_HIDDEN keeps the keyboard closed until the field is
                                // touched.
                                mDialogYaoQing.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                mDialogYaoQing.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                mDialogYaoQing.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        // Confirming the dialog continues to requestLiveStatus
                                        // with the play type worked out above. Cancelling does
                                        // nothing.
                                        requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), finalPalyType);
                                    }

                                    @Override
                                    public void quexiao() {

                                    }
                                });
                            } else {
                                // tijiaotime is the age of the stored timestamp in ms. Parsing
                                // requires the stored value to be a number.
                                long tijiaotime = time - Long.parseLong((String) AppsLocalConfig.readConfig(context, "yaoqingmayouxiaoqi" + bean.getData().getId(), "yaoqingmayouxiaoqi" + bean.getData().getId(), "", 5));
                                // Anything under 86400000 ms (24 × 60 × 60 × 1000, one day) skips
                                // the dialog. For example, stored 1000000 and now 50000000 gives
                                // 49000000, so the room opens directly.
                                if (tijiaotime < 1000 * 24 * 60 * 60) {//提交邀请码 一天有效
                                    requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), palyType);
                                } else {
                                    // After a day has passed the invite dialog is shown again,
                                    // with the same focus and keyboard setup and the same confirm
                                    // path as above.
                                    YaoQingMaDialog mDialogYaoQing = new YaoQingMaDialog(context, R.style.DialogTheme);
                                    mDialogYaoQing.show();
                                    mDialogYaoQing.initdata(bean.getData().getId(), bean.getData().getKefuname(), "");
                                    mDialogYaoQing.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                    mDialogYaoQing.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                    mDialogYaoQing.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {
                                            requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), finalPalyType);
                                        }

                                        @Override
                                        public void quexiao() {

                                        }
                                    });
                                }
                            }
                            break;
                    }
                } else {
                    ToastUtil.show(context, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException mException) {
                Toast.makeText(context, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Like dip2px but uses the system resources' density, so it needs no Context. It rounds half
     * up the same way: 150 dp at density 3 gives 450 px.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Entries of the last bound type 13 row, the same list object the section holds. showStudy
     * searches it by id.
     */
    List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> danciList = new ArrayList<>();

    /**
     * Finds each entry in danciList whose id equals the given id, then turns off the first-time
     * flag, gives the index to the word-book adapter and refreshes it. With several matches the
     * last index wins. With no match, or before any type 13 row has bound, nothing changes.
     * getId() is called on every entry, so entries need a non-null id.
     */
    public void showStudy(String id) {
        for (int i = 0; i < danciList.size(); i++) {
            if (danciList.get(i).getId().equals(id)) {
                homeDanCiListAdapter.setIsFrist(false);
                homeDanCiListAdapter.setPostion(i);
                homeDanCiListAdapter.notifyDataSetChanged();
            }
        }
    }


    private Disposable liveDetailDisposable;

    private void requestLiveDetail(String id, Consumer<String> callback) {
        if (liveDetailDisposable != null) {
            liveDetailDisposable.dispose();
        }
    }

    private void requestLiveStatus(String coursename, String typename, String id, int type) {
    }

    private void startActivityForLive(String coursename, String typename, boolean isdo, String id, String kefuName, int type) {
    }
}

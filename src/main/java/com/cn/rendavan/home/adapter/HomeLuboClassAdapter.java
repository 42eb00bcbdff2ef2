/*
 * Binds home-page course sections to RecyclerView rows. Each row gets a sticky category header, an
 * optional grade tag and icon, a nested course list, and an optional ad banner whose height
 * follows the ad image's proportions. Tapping a banner page switches on the ad's numeric type: it
 * opens a screen, calls back to the host, launches a WeChat mini program, or first asks the
 * server. The three server checks (system course order, word book access, live room) send the sign
 * code, app key and token as AES-encrypted JSON in one form field and route on the reply. convert
 * stores the row's banner in a shared field that setListBanner then reads, so the two must run in
 * that order within one bind.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.CheckLiveRoomBean;
import com.cn.rendavan.Bean.CheckWorkBookBean;
import com.cn.rendavan.Bean.HomeLuboBean;
import com.cn.rendavan.Bean.ToBuySysBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.GetTeachActivity;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.beidanci.MoreBlockListActivity;
import com.cn.rendavan.activitys.beidanci.NewPackegActivity;
import com.cn.rendavan.activitys.beidanci.PackegListActivity;
import com.cn.rendavan.activitys.beidanci.PaperActivity;
import com.cn.rendavan.activitys.beidanci.PaperFirstActivity;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.fm.FMActivity;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.activitys.fm.FmYinpinMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fm.FmZhuanjiHomeMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuboMoreActivity;
import com.cn.rendavan.activitys.my.MyInviteActivity;
import com.cn.rendavan.activitys.my.sysclass.SystemClassDetilsActivity;
import com.cn.rendavan.activitys.my.sysclass.SystemClassVideoActivity;
import com.cn.rendavan.activitys.newword.WordAddBookActivity;
import com.cn.rendavan.activitys.newword.WordHomeActivity;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequJinxuanActivity;
import com.cn.rendavan.activitys.shequ.ShequTuijianActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanDetialActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.WinHandler;
import com.cn.rendavan.home.HomeNewActivity;
import com.cn.rendavan.home.HomeOneDayDrillActivity;
import com.cn.rendavan.home.HomeVipActivity;
import com.cn.rendavan.home.RecycleViewActivity;
import com.cn.rendavan.home.RecycleViewNewActivity;
import com.cn.rendavan.home.TiKuActivity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.widget.RoundRectLayout;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows come from the list given to the constructor. That same list must also be the adapter's
 * data, because convert reads flist by adapter position to compare each row's name with the row
 * above it.
 */
public class HomeLuboClassAdapter extends BaseQuickAdapter<HomeLuboBean.DataBean.ContentlistBean, BaseViewHolder> {

    /**
     * Used for every screen launch, dialog, toast and network request that this adapter and its
     * listeners make.
     */
    Context context;
    /**
     * Holds the banner of whichever row convert bound most recently. setListBanner works on this
     * field, so it configures the correct banner only when called inside the same convert call
     * that assigned it.
     */
    ConvenientBanner convenientBanner;
    /**
     * Design size of the first ad image, copied from the row on each bind and used only to compute
     * the banner's height ratio. Every row that has ads overwrites these values.
     */
    int adfirstimgheight, adfirstimgwidth;

    /**
     * Read only for the sticky-header check, where flist.get(position - 1) supplies the previous
     * row's name. If this list differs from the adapter's data, headers appear in the wrong
     * places.
     */
    private List<HomeLuboBean.DataBean.ContentlistBean> flist;

    /**
     * Every row inflates item_home_lubo_class. The context and list are kept for navigation and
     * for header decisions made during later binds.
     */
    public HomeLuboClassAdapter(Context context, List<HomeLuboBean.DataBean.ContentlistBean> flist) {
        super(R.layout.item_home_lubo_class);
        this.context = context;
        this.flist = flist;
    }

    /**
     * These three values are written as the tag of the llLubo view in convert: 1 for the first
     * row, 2 when a new category starts further down, and 3 when a row continues the previous
     * category.
     */
    public static final int NONE_STICKY_VIEW = 3;//不需要显示悬浮

    public static final int FIRST_STICKY_VIEW = 1;//显示悬浮并固定在屏幕顶端

    public static final int HAS_STICKY_VIEW = 2;//显示悬浮且不固定

    /**
     * Runs for each visible row. It picks a layout manager for the nested list, fills and wires
     * the child adapter, sets the tag, header, name and icon, and builds the banner only when the
     * row has ads. Most views are read once from the holder and updated in place.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeLuboBean.DataBean.ContentlistBean item) {
        RoundRectLayout roundRectLayout      = helper.getView(R.id.roundRectLayout);
        TextView        tvTags               = helper.getView(R.id.tvTags);
        TextView        tvName               = helper.getView(R.id.tvName);
        ImageView       ivIcon               = helper.getView(R.id.ivIcon);


        // Must be assigned before setListBanner runs further down, since that method reads this
        // field rather than taking the banner as a parameter.
        convenientBanner = helper.getView(R.id.convenientBanner);


        // The nested course list is rebuilt on every bind, so a recycled row never keeps the
        // previous row's layout manager or data.
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);

        // 根据屏幕方向判断横竖屏

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {


            //横屏使用两列网格
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        } else {
            //竖屏使用纵向列表
            LinearLayoutManager Llayout = new LinearLayoutManager(context);
            Llayout.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(Llayout);
        }
        // A new child adapter is created per bind and filled from item.getList(). The click
        // handler below indexes the same list, so positions in the child adapter match indexes in
        // item.getList().
        HomeLuboListClassAdapter adapter = new HomeLuboListClassAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getList());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Title, id and image all come from the tapped entry of the captured item's list
                // and go to the no-payment video screen under the keys title, courseId and image.
                bundle.putString("title", item.getList().get(position).getName());
                bundle.putString("courseId", item.getList().get(position).getId());
                bundle.putString("image", item.getList().get(position).getImage());
                PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
            }
        });


        // getGrade must be non-null because isEmpty is called on it directly. An empty grade hides
        // the tag with GONE, so it takes no layout space.
        if (!item.getGrade().isEmpty()) {
            tvTags.setText(item.getGrade());
            tvTags.setVisibility(View.VISIBLE);
        } else {
            tvTags.setVisibility(View.GONE);
        }

        // The listener is attached even when the tag is hidden, but a GONE view receives no taps.
        // Logged-in users get the row's URL in a web view; everyone else is sent to phone login.
        tvTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.isLogin(context)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", item.getUrl());
                    PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                } else PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
            }
        });


        // 悬浮分类
        if (helper.getAdapterPosition() == 0) {
            // The first row always shows its header and is tagged FIRST_STICKY_VIEW, because there
            // is no row above it to compare with.
            helper.setVisible(R.id.stick_header, true)
                    .setText(R.id.tvName, item.getName())
                    .setTag(R.id.llLubo, FIRST_STICKY_VIEW);
        } else {
            // Headers appear only where the category name changes. With names A, A, B at positions
            // 0, 1, 2, the rows are tagged FIRST (shown), NONE (hidden) and HAS (shown).
            // TextUtils.equals treats two nulls as equal.
            if (!TextUtils.equals(item.getName(), flist.get(helper.getAdapterPosition() - 1).getName())) {
                helper.setVisible(R.id.stick_header, true)
                        .setText(R.id.tvName, item.getName())
                        .setTag(R.id.llLubo, HAS_STICKY_VIEW);
            } else {
                helper.setVisible(R.id.stick_header, false)
                        .setTag(R.id.llLubo, NONE_STICKY_VIEW);
            }
        }

        // The row's classify value becomes the whole item view's content description, so it is
        // what accessibility services announce for the row.
        helper.getConvertView().setContentDescription(item.getClassify());

        tvName.setText(item.getName());
        // getImage must be non-null. An empty image hides the icon; otherwise the image loads with
        // the newloginniu drawable as placeholder.
        if (item.getImage().isEmpty()) {
            ivIcon.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            GlideUtil.showRectCrop(item.getImage(), ivIcon, R.drawable.newloginniu);
        }

        // A row without ads hides the whole rounded banner container, and setListBanner is
        // skipped. Any banner state from an earlier bind of this view is then left hidden rather
        // than cleared.
        if (item.getAdlist().size() > 0) {

            roundRectLayout.setVisibility(View.VISIBLE);
            adfirstimgheight = item.getAdfirstimgheight();
            adfirstimgwidth = item.getAdfirstimgwidth();
            // The banner spans the full window width from WinHandler, and its height keeps the ad
            // image's height-to-width ratio.
            double widthPixels = WinHandler.getWinWidth(context);
            // Both sizes go through dpToPx, so density mostly cancels out. At density 3 with a
            // 300x750 ad on a 1080-pixel screen: 1080 * 900 / 2250 = 432 pixels. A width of 0
            // gives dpToPx 0, so the double division yields infinity, or NaN when the height is
            // also 0; the int cast then turns these into Integer.MAX_VALUE or 0.
            double heightPixel = widthPixels * dpToPx(adfirstimgheight) / dpToPx(adfirstimgwidth);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) widthPixels, (int) heightPixel);
            convenientBanner.setLayoutParams(layoutParams);
            // Called only with a non-empty list, so setListBanner's else branch always handles
            // exactly one page here.
            setListBanner(item.getAdlist());

        } else {
            roundRectLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Multiplies by the system display density and adds 0.5 before truncating, which rounds
     * non-negative values to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 +
     * 0.5 = 28. System resources are used, so the value ignores any per-context configuration.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Builds the pages and click routing for the banner stored in the convenientBanner field. More
     * than one ad loops with indicator dots and auto-turning. A single ad disables looping and the
     * dots, and stops turning at the end.
     */
    private void setListBanner(List<HomeLuboBean.DataBean.ContentlistBean.AdlistBean> adlist) {
        // Looping and indicator dots only make sense with at least two pages. The branches
        // otherwise use the same page holder, indicator images and click mapping.
        if (adlist.size() > 1) {


            convenientBanner.setCanLoop(true);
            convenientBanner.setManualPageable(true);
            // Each page gets its own new NetworkImageHolderView, so every page keeps its own
            // ImageView. The chain then shows the dots, auto-turns every 3000 ms and centers the
            // indicator.
            convenientBanner.setPages(new CBViewHolderCreator() {
                        @Override
                        public NetworkImageHolderView createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, adlist)
                    .setPointViewVisible(true)
                    .startTurning(3000)
                    .setPageIndicator(new int[]{R.mipmap.home_banner_scroll_disabled, R.mipmap.home_banner_scroll_selected})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);


            // Position is the index into adlist of the tapped page. A fresh Bundle is made per
            // tap, so extras never leak from one tap to the next.
            convenientBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Bundle bundle = new Bundle();
                    // Dispatch is keyed on the ad's type number. Types with no matching case (6,
                    // 23, 24, 38, 40 and anything above 45, among others) do nothing on tap.
                    switch (adlist.get(position).getType()) {
                        case 1:
                            // Types 1, 2 and 3 are handed to the host through homeCallBack as
                            // statuses 1, 3 and 2 respectively, so types 2 and 3 swap numbers.
                            // Nothing happens if no callback has been set.
                            if (homeCallBack != null) homeCallBack.getHomeCallBack(1);
                            break;
                        case 2:
                            if (homeCallBack != null) homeCallBack.getHomeCallBack(3);
                            break;
                        case 3:
                            if (homeCallBack != null) homeCallBack.getHomeCallBack(2);
                            break;
                        case 4:
                            // Type 4 passes the ad's param id and name to HomeNewActivity under
                            // the keys id and name.
                            bundle.putString("id", adlist.get(position).getParam().getParamid());
                            bundle.putString("name", adlist.get(position).getName());
                            PassagewayHandler.jumpActivity(context, HomeNewActivity.class, bundle);
                            break;
                        // Type 33 needs only the param id, which is passed as id.
                        case 33:// 去学习跳转点播更多
                            bundle.putString("id", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, bundle);
                            break;
                        case 9:
                            // When ToastUtil.isFastClickOne reports true, the tap is dropped
                            // before any live-room request is sent, so rapid repeated taps do not
                            // fire several checks.
                            if (ToastUtil.isFastClickOne()) {
                                return;
                            } else {
                                checkliveroom(adlist.get(position).getParam().getParamid());
                            }
                            break;
                        case 10://VIP
                            // Type 10 requires login. The param id is sent as the VIP type, with
                            // jumptype and showstatus both fixed at "0".
                            if (User.isLogin(context)) {
                                bundle.putString("type", adlist.get(position).getParam().getParamid());
                                bundle.putString("jumptype", "0");
                                bundle.putString("showstatus", "0");
                                PassagewayHandler.jumpActivity(context, VIPPayMeneyActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 11://单词套餐
                            // Type 11 builds an Intent directly instead of using jumpActivity, and
                            // puts the param id under did with package fixed at "0".
                            Intent intent = new Intent(context, PackegListActivity.class);
                            intent.putExtra("name", adlist.get(position).getName());
                            intent.putExtra("did", adlist.get(position).getParam().getParamid());
                            intent.putExtra("image", adlist.get(position).getImage());
                            intent.putExtra("package", "0");
                            context.startActivity(intent);
                            break;
                        case 12: //电台专辑
                            bundle.putString("id", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class, bundle);
                            break;
                        case 13:// 电台主播
                            bundle.putString("zhuboid", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class, bundle);
                            break;
                        case 14:// 视频更多
                            // Type 14 sends the param id twice, once under
                            // MoreBlockListActivity.ID_KEY and once as code, together with a
                            // status of "-1" and titleshoworhide "1".
                            bundle.putString(MoreBlockListActivity.ID_KEY, adlist.get(position).getParam().getParamid());
                            bundle.putString(MoreBlockListActivity.TITLE_KEY, adlist.get(position).getName());
                            bundle.putString("titleshoworhide", "1");
                            bundle.putString("status", "-1");
                            bundle.putString("code", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class, bundle);
                            break;
                        case 15:// 电台专辑 更多查看全部
                            bundle.putString("id", adlist.get(position).getParam().getParamid());
                            bundle.putString("name", adlist.get(position).getName());
                            PassagewayHandler.jumpActivity(context, FMActivity.class, bundle);
                            break;
                        case 16: // 题库
                            Intent tikuIntent = new Intent(context, TiKuActivity.class);
                            tikuIntent.putExtra("name", adlist.get(position).getName());
                            tikuIntent.putExtra("id", adlist.get(position).getParam().getParamid());
                            context.startActivity(tikuIntent);
                            break;
                        case 8:// 精品课程
                            // Type 8 starts the premium course screen in portrait mode. The param
                            // id is given both to newIntent and as courseId in the extras, and
                            // isVlmsOnline is set to false.
                            Intent courseIntent = JingPinKeChengActivity.newIntent(context,
                                    JingPinKeChengActivity.PlayMode.portrait, adlist.get(position).getParam().getParamid());
                            bundle.putString("title", adlist.get(position).getName());
                            bundle.putString("courseId", adlist.get(position).getParam().getParamid());
                            bundle.putString("image", adlist.get(position).getImage());
                            courseIntent.putExtras(bundle);
                            courseIntent.putExtra("isVlmsOnline", false);
                            context.startActivity(courseIntent);
                            break;
                        case 5:
                            // Type 5 routes again on contenttype. Types 15 and 8 share the album
                            // list, and 16 and 10 share the audio list with type "0".
                            switch (adlist.get(position).getContenttype()) {
                                case 15:
                                case 8:
                                    bundle.putString("albumid", adlist.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmZhuanjiHomeMoreActivity.class, bundle);

                                    break;
                                case 16:
                                case 10:
                                    bundle.putString("albumid", adlist.get(position).getParam().getParamid());
                                    bundle.putString("type", "0");
                                    PassagewayHandler.jumpActivity(context, FmYinpinMoreActivity.class, bundle);
                                    break;
                                case 9:
                                    bundle.putString("albumid", adlist.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmZhuboMoreActivity.class, bundle);

                                    // Returning here has the same effect as break, because nothing
                                    // follows the inner switch inside the listener.
                                    return;
                                default:
                                    bundle.putString("id", adlist.get(position).getParam().getParamid());
                                    bundle.putString("name", adlist.get(position).getName());
                                    // This branch runs only when the ad's type is 5, so the int
                                    // stored under type is always 5.
                                    bundle.putInt("type", adlist.get(position).getType());
                                    PassagewayHandler.jumpActivity(context, RecycleViewActivity.class, bundle);
                                    break;
                            }
                            break;
                        case 7://跳转视频详情无需支付
                            bundle.putString("title", adlist.get(position).getName());
                            bundle.putString("courseId", adlist.get(position).getParam().getParamid());
                            bundle.putString("image", adlist.get(position).getImage());
                            PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
                            break;

                        // Type 17 has no body and falls through, so 17 and 37 both pass the param
                        // id as lantype.
                        case 17://套餐

                        case 37: //单词本、听写套餐
                            bundle.putString("lantype", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, NewPackegActivity.class, bundle);
                            break;
                        case 18:// 单词本
                            Intent wordBookIntent = new Intent(context, WordAddBookActivity.class);
                            // The word-book screen always receives the fixed tanchubiaoshi value
                            // "11110", with the param id as languageId.
                            wordBookIntent.putExtra("tanchubiaoshi", "11110");
                            wordBookIntent.putExtra("languageId", adlist.get(position).getParam().getParamid());
                            context.startActivity(wordBookIntent);
                            break;
                        case 19: //资讯内容页 跳转web页面
                            Intent intent2 = new Intent(context, WebContentActivity.class);
                            // The web page title is a fixed string, and the param id itself is
                            // used as the URL.
                            intent2.putExtra("title", "资讯内页");
                            intent2.putExtra("URL", adlist.get(position).getParam().getParamid());
                            context.startActivity(intent2);
                            break;


                        case 20:                                           //跳转答题卡

                            // Type 20 requires login. The paper id comes from the param, while
                            // title, validity time and gold cost come from the ad's tkparam. isdo
                            // and tag are fixed at 0 and 1.
                            if (User.isLogin(context)) {
                                bundle.putString("kid", adlist.get(position).getParam().getParamid());
                                bundle.putString("title", adlist.get(position).getTkparam().getName());
                                bundle.putString("youxiaoqi", adlist.get(position).getTkparam().getGoldlimittime());
                                bundle.putString("goldneed", adlist.get(position).getTkparam().getGoldnum());
                                bundle.putInt("isdo", 0);
                                bundle.putInt("tag", 1);

                                // isfree is "0" only when viplook, limi and free are all 0; any
                                // other combination gives "1". For example, viplook 0, limi 0,
                                // free 1 gives "1".
                                if (adlist.get(position).getTkparam().getViplook() == 0 && adlist.get(position).getTkparam().getLimi() == 0 && adlist.get(position).getTkparam().getFree() == 0)
                                    bundle.putString("isfree", "0");
                                else bundle.putString("isfree", "1");

                                // Writes the paper id into a static field on the application
                                // class, so it persists after this tap for whatever screen reads
                                // it next.
                                RendaVanApplication.shuatitimuid = adlist.get(position).getParam().getParamid();

                                // SpUtil.isFirstPage decides between the first-time paper screen
                                // and the regular one; both get the same bundle.
                                if (SpUtil.isFirstPage()) {
                                    PassagewayHandler.jumpActivity(context, PaperFirstActivity.class, bundle);
                                } else
                                    PassagewayHandler.jumpActivity(context, PaperActivity.class, bundle);

                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 21://单词本
                            if (User.isLogin(context)) {
                                // Type 21 requires login and passes the word book id with its
                                // wordparam type, buy flag and gold cost to checkworkbook, which
                                // decides the next screen after the server replies.
                                checkworkbook(adlist.get(position).getParam().getParamid(), adlist.get(position).getWordparam().getType(), adlist.get(position).getWordparam().getBuy(), adlist.get(position).getWordparam().getGoldnum());
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 22: // 首页VIP 跳转VIP页面
                            if (User.isLogin(context)) {
                                PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 45: //切换到主页第5个标签
                            // The tab index is zero-based, so 4 selects the fifth tab of
                            // MainActivity.
                            bundle.putInt("tabPostion", 4);
                            PassagewayHandler.jumpActivity(context, MainActivity.class, bundle);
                            break;
                        case 25://文章
                            bundle.putString("id", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequArticleDetialActivity.class, bundle);
                            break;
                        case 26://话题
                            bundle.putString("id", adlist.get(position).getParam().getParamid());
                            // The same param id is sent as both id and tagId.
                            bundle.putString("tagId", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequHuatiDetialActivity.class, bundle);
                            break;
                        case 27://专栏
                            bundle.putString("id", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequZhuanlanDetialActivity.class, bundle);
                            break;
                        case 28://推荐
                            bundle.putString("id", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequTuijianActivity.class, bundle);
                            break;
                        case 29://精选
                            bundle.putString("id", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequJinxuanActivity.class, bundle);
                            break;

                        case 31://专栏更多
                            bundle.putString("id", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequZhuanlanActivity.class, bundle);
                            break;
                        case 30://话题更多
                            bundle.putString("id", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequHuatiActivity.class, bundle);
                            break;

                        case 32://免费获取名额
                            // Types 32 and 43 open their screens without any login check, unlike
                            // most web-backed types.
                            PassagewayHandler.jumpActivity(context, GetTeachActivity.class);
                            break;
                        case 34://首页跳转打卡
                            if (User.isLogin(context)) {
                                // Types 34, 35, 36 and 44 all open PunchWebViewActivity after a
                                // login check. They differ only in where the URL comes from:
                                // punchclassparam, practice_param, the param id, or
                                // postgraduate_param.
                                bundle.putString("url", adlist.get(position).getPunchclassparam().getUrl());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 35://跳转练习轮播
                            if (User.isLogin(context)) {
                                bundle.putString("url", adlist.get(position).getPractice_param().getLink());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 36:// 跳转活动轮播
                            if (User.isLogin(context)) {
                                bundle.putString("url", adlist.get(position).getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 43://跳转我要邀请
                            PassagewayHandler.jumpActivity(context, MyInviteActivity.class);
                            break;
                        case 39:
                            bundle.putInt("type_view", 1);
                            // Type 39 takes the word id from sentenceparam rather than param, and
                            // always sends type_view 1 with an empty Sentence_skip_id.
                            bundle.putString("word_id", adlist.get(position).getSentenceparam());
                            bundle.putString("Sentence_skip_id", "");
                            PassagewayHandler.jumpActivity(context, HomeOneDayDrillActivity.class, bundle);
                            break;
                        case 41:
                            // Type 41 asks the server whether the system course is already owned
                            // before choosing a screen. See checkSystemCourseOrderBuy.
                            checkSystemCourseOrderBuy(adlist.get(position).getParam().getParamid(), adlist.get(position).getName(), adlist.get(position).getImage());
                            break;
                        case 42:
                            // Creates a WeChat Open SDK handle and sends a mini-program launch
                            // request. The path is empty, and miniprogramType 0 is the SDK's
                            // release type.
                            IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "MINI_PROGRAM_ID_PLACEHOLDER"; // 填小程序原始id
                            req.path = "";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                            api.sendReq(req);
                            break;

                        case 44://跳转考研链接
                            if (User.isLogin(context)) {
                                bundle.putString("url", adlist.get(position).getPostgraduate_param().getLink());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                    }
                }
            });

        } else {
            // A single page neither loops nor shows dots. startTurning in the chain is undone by
            // stopTurning at the end of this branch, so the order of those two calls matters.
            convenientBanner.setCanLoop(false);
            convenientBanner.setManualPageable(true);
            convenientBanner.setPages(new CBViewHolderCreator() {
                        @Override
                        public NetworkImageHolderView createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, adlist)
                    .setPointViewVisible(false)
                    .startTurning(3000)
                    .setPageIndicator(new int[]{R.mipmap.home_banner_scroll_disabled, R.mipmap.home_banner_scroll_selected})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

            // This mapping of ad types to screens repeats the multi-page listener case for case,
            // so any change to routing must be made in both switches to keep one-ad and multi-ad
            // rows consistent.
            convenientBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Bundle bundle = new Bundle();
                    // Position is always 0 here because the banner has only one page.
                    switch (adlist.get(position).getType()) {
                        case 1:
                            if (homeCallBack != null) homeCallBack.getHomeCallBack(1);
                            break;
                        case 2:
                            if (homeCallBack != null) homeCallBack.getHomeCallBack(3);
                            break;
                        case 3:
                            if (homeCallBack != null) homeCallBack.getHomeCallBack(2);
                            break;
                        case 4:
                            bundle.putString("id", adlist.get(position).getParam().getParamid());
                            bundle.putString("name", adlist.get(position).getName());
                            PassagewayHandler.jumpActivity(context, HomeNewActivity.class, bundle);
                            break;
                        case 33:// 去学习跳转点播更多
                            bundle.putString("id", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, bundle);
                            break;
                        case 9:
                            if (ToastUtil.isFastClickOne()) {
                                return;
                            } else {
                                checkliveroom(adlist.get(position).getParam().getParamid());
                            }
                            break;
                        case 10://VIP
                            if (User.isLogin(context)) {
                                bundle.putString("type", adlist.get(position).getParam().getParamid());
                                bundle.putString("jumptype", "0");
                                bundle.putString("showstatus", "0");
                                PassagewayHandler.jumpActivity(context, VIPPayMeneyActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 11://单词套餐
                            Intent intent = new Intent(context, PackegListActivity.class);
                            intent.putExtra("name", adlist.get(position).getName());
                            intent.putExtra("did", adlist.get(position).getParam().getParamid());
                            intent.putExtra("image", adlist.get(position).getImage());
                            intent.putExtra("package", "0");
                            context.startActivity(intent);
                            break;
                        case 12: //电台专辑
                            bundle.putString("id", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class, bundle);
                            break;
                        case 13:// 电台主播
                            bundle.putString("zhuboid", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class, bundle);
                            break;
                        case 14:// 视频更多
                            bundle.putString(MoreBlockListActivity.ID_KEY, adlist.get(position).getParam().getParamid());
                            bundle.putString(MoreBlockListActivity.TITLE_KEY, adlist.get(position).getName());
                            bundle.putString("titleshoworhide", "1");
                            bundle.putString("status", "-1");
                            bundle.putString("code", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class, bundle);
                            break;
                        case 15:// 电台专辑 更多查看全部
                            bundle.putString("id", adlist.get(position).getParam().getParamid());
                            bundle.putString("name", adlist.get(position).getName());
                            PassagewayHandler.jumpActivity(context, FMActivity.class, bundle);
                            break;
                        case 16: // 题库
                            Intent tikuIntent = new Intent(context, TiKuActivity.class);
                            tikuIntent.putExtra("name", adlist.get(position).getName());
                            tikuIntent.putExtra("id", adlist.get(position).getParam().getParamid());
                            context.startActivity(tikuIntent);
                            break;
                        case 8:// 精品课程
                            Intent courseIntent = JingPinKeChengActivity.newIntent(context,
                                    JingPinKeChengActivity.PlayMode.portrait, adlist.get(position).getParam().getParamid());
                            bundle.putString("title", adlist.get(position).getName());
                            bundle.putString("courseId", adlist.get(position).getParam().getParamid());
                            bundle.putString("image", adlist.get(position).getImage());
                            courseIntent.putExtras(bundle);
                            courseIntent.putExtra("isVlmsOnline", false);
                            context.startActivity(courseIntent);
                            break;
                        case 5:
                            switch (adlist.get(position).getContenttype()) {

                                case 15:
                                case 8:
                                    bundle.putString("albumid", adlist.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmZhuanjiHomeMoreActivity.class, bundle);

                                    break;
                                case 16:
                                case 10:
                                    bundle.putString("albumid", adlist.get(position).getParam().getParamid());
                                    bundle.putString("type", "0");
                                    PassagewayHandler.jumpActivity(context, FmYinpinMoreActivity.class, bundle);
                                    break;
                                case 9:
                                    bundle.putString("albumid", adlist.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmZhuboMoreActivity.class, bundle);

                                    return;
                                default:
                                    bundle.putString("id", adlist.get(position).getParam().getParamid());
                                    bundle.putString("name", adlist.get(position).getName());
                                    bundle.putInt("type", adlist.get(position).getType());
                                    PassagewayHandler.jumpActivity(context, RecycleViewActivity.class, bundle);
                                    break;
                            }
                            break;
                        case 7://跳转视频详情无需支付
                            bundle.putString("title", adlist.get(position).getName());
                            bundle.putString("courseId", adlist.get(position).getParam().getParamid());
                            bundle.putString("image", adlist.get(position).getImage());
                            PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);


                            break;

                        case 17://套餐
                        case 37: //单词本、听写套餐
                            bundle.putString("lantype", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, NewPackegActivity.class, bundle);
                            break;
                        case 18:// 单词本
                            Intent wordBookIntent = new Intent(context, WordAddBookActivity.class);
                            wordBookIntent.putExtra("tanchubiaoshi", "11110");
                            wordBookIntent.putExtra("languageId", adlist.get(position).getParam().getParamid());
                            context.startActivity(wordBookIntent);
                            break;
                        case 19: //资讯内容页 跳转web页面
                            Intent intent2 = new Intent(context, WebContentActivity.class);
                            intent2.putExtra("title", "资讯内页");
                            intent2.putExtra("URL", adlist.get(position).getParam().getParamid());
                            context.startActivity(intent2);
                            break;


                        case 20:                                           //跳转答题卡

                            if (User.isLogin(context)) {
                                bundle.putString("kid", adlist.get(position).getParam().getParamid());
                                bundle.putString("title", adlist.get(position).getTkparam().getName());
                                bundle.putString("youxiaoqi", adlist.get(position).getTkparam().getGoldlimittime());
                                bundle.putString("goldneed", adlist.get(position).getTkparam().getGoldnum());
                                bundle.putInt("isdo", 0);
                                bundle.putInt("tag", 1);
                                if (adlist.get(position).getTkparam().getViplook() == 0 && adlist.get(position).getTkparam().getLimi() == 0 && adlist.get(position).getTkparam().getFree() == 0)
                                    bundle.putString("isfree", "0");
                                else bundle.putString("isfree", "1");
                                RendaVanApplication.shuatitimuid = adlist.get(position).getParam().getParamid();

                                if (SpUtil.isFirstPage()) {
                                    PassagewayHandler.jumpActivity(context, PaperFirstActivity.class, bundle);
                                } else
                                    PassagewayHandler.jumpActivity(context, PaperActivity.class, bundle);

                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 21://单词本
                            if (User.isLogin(context)) {
                                checkworkbook(adlist.get(position).getParam().getParamid(), adlist.get(position).getWordparam().getType(), adlist.get(position).getWordparam().getBuy(), adlist.get(position).getWordparam().getGoldnum());
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 22: // 首页VIP 跳转VIP页面
                            if (User.isLogin(context)) {
                                PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 45: //切换到主页第5个标签
                            bundle.putInt("tabPostion", 4);
                            PassagewayHandler.jumpActivity(context, MainActivity.class, bundle);
                            break;
                        case 25://文章
                            bundle.putString("id", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequArticleDetialActivity.class, bundle);
                            break;
                        case 26://话题
                            bundle.putString("id", adlist.get(position).getParam().getParamid());
                            bundle.putString("tagId", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequHuatiDetialActivity.class, bundle);
                            break;
                        case 27://专栏
                            bundle.putString("id", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequZhuanlanDetialActivity.class, bundle);
                            break;
                        case 28://推荐
                            bundle.putString("id", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequTuijianActivity.class, bundle);
                            break;
                        case 29://精选
                            bundle.putString("id", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequJinxuanActivity.class, bundle);
                            break;

                        case 31://专栏更多
                            bundle.putString("id", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequZhuanlanActivity.class, bundle);
                            break;
                        case 30://话题更多
                            bundle.putString("id", adlist.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequHuatiActivity.class, bundle);
                            break;

                        case 32://免费获取名额
                            PassagewayHandler.jumpActivity(context, GetTeachActivity.class);
                            break;
                        case 34://首页跳转打卡
                            if (User.isLogin(context)) {
                                bundle.putString("url", adlist.get(position).getPunchclassparam().getUrl());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 35://跳转练习轮播
                            if (User.isLogin(context)) {
                                bundle.putString("url", adlist.get(position).getPractice_param().getLink());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 36:// 跳转活动轮播
                            if (User.isLogin(context)) {
                                bundle.putString("url", adlist.get(position).getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 43://跳转我要邀请
                            PassagewayHandler.jumpActivity(context, MyInviteActivity.class);
                            break;
                        case 39:
                            bundle.putInt("type_view", 1);
                            bundle.putString("word_id", adlist.get(position).getSentenceparam());
                            bundle.putString("Sentence_skip_id", "");
                            PassagewayHandler.jumpActivity(context, HomeOneDayDrillActivity.class, bundle);
                            break;
                        case 41:
                            checkSystemCourseOrderBuy(adlist.get(position).getParam().getParamid(), adlist.get(position).getName(), adlist.get(position).getImage());
                            break;
                        case 42:
                            IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "MINI_PROGRAM_ID_PLACEHOLDER"; // 填小程序原始id
                            req.path = "";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                            api.sendReq(req);
                            break;

                        case 44://跳转考研链接
                            if (User.isLogin(context)) {
                                bundle.putString("url", adlist.get(position).getPostgraduate_param().getLink());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                    }
                }
            });
            // Runs after startTurning in the chain above, leaving the single-page banner still.
            // Removing it would let the banner keep its timer.
            convenientBanner.stopTurning();
        }
    }

    /**
     * Kept so in-flight subscriptions can be disposed. requestLiveDetail disposes
     * liveDetailDisposable before replacing it.
     */
    private Disposable verifyDispose;
    private Disposable liveDetailDisposable;

    /**
     * Asks the server whether the user has bought the given system course, then opens either its
     * video screen or its order details. The id, name and image are captured by the callback for
     * the success path.
     */
    private void checkSystemCourseOrderBuy(String course_id, String name, String img) {
        BaseRequestBean bean = new BaseRequestBean();
        Map<String, String> map = new HashMap<>();
        // If reading the sign code, key or token throws, the error is only printed. The bean is
        // still serialized with whatever fields were set before the exception.
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(context);
            bean.token = User.getToken(context);
            bean.id = course_id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bean goes to JSON with Gson and is AES-encrypted. The ciphertext is the only request
        // field, under encode_mcaesdata.
        String json = new Gson().toJson(bean);
        String newen = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", newen);

        RetrofitClient.request(context, RetrofitClient.createApi().checkSystemCourseOrderBuy(map), new IResponseListener<ToBuySysBean>() {
            @Override
            public void onSuccess(ToBuySysBean response) {
                Bundle bundle = new Bundle();
                // A reply of "0" opens the course video screen with id, image and title. Any other
                // value is treated as an order id and opens the order details screen. A null data
                // field takes the else branch, since the string literal is compared first.
                if ("0".equals(response.data)) {
                    bundle.putString("courseId", course_id);
                    bundle.putString("image", img);
                    bundle.putString("title", name);
                    PassagewayHandler.jumpActivity(context, SystemClassVideoActivity.class, bundle);
                } else {
                    bundle.putString("order_id", response.data);
                    PassagewayHandler.jumpActivity(context, SystemClassDetilsActivity.class, bundle);
                }
            }

            // Network failures on this check produce no message and no navigation.
            @Override
            public void onFail(OkHttpException reasonObj) {

            }
        });
    }

    /**
     * Checks the user's access to word book id with the server. The caller's type, buy flag and
     * gold cost then decide between the word book screen, an exchange dialog or a membership
     * dialog.
     */
    private void checkworkbook(String id, int type, int buy, String goldnum) {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            // The JSON is concatenated by hand with fields in the order signcode, key, token, wid,
            // and values are inserted unescaped. If any getter throws, json stays null when it
            // reaches encrypt.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(context)
                    + "\",\"token\":\"" + User.getToken(context)
                    + "\",\"wid\":\"" + id

                    + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String newen = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", newen);

        // Word-book and live-room checks go through RetrofitClientUrlNew, while the system course
        // check uses RetrofitClient.
        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().checkworkbook(map), new IResponseListener<CheckWorkBookBean>() {
            @Override
            public void onSuccess(CheckWorkBookBean response) {
                // The top-level code is compared as a string. Anything other than "10000" shows
                // the server's message in a toast and stops.
                if ("10000".equals(response.getCode())) {
                    // A data code of "1" opens the word book regardless of type or buy flag. Login
                    // is checked again when the reply arrives, and if logged out the user is sent
                    // to phone login.
                    if ("1".equals(response.getData().getCode())) {
                        if (User.isLogin(context)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("wid", id);
                            PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                    } else {
                        // Types 1 and default open the word book only when buy is 1 and otherwise
                        // do nothing. Type 2 offers a gold exchange and type 3 a membership dialog
                        // when not bought. Type 4 does nothing at all.
                        switch (type) {
                            case 1: //免费
                                if (buy == 1) {
                                    if (User.isLogin(context)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("wid", id);
                                        PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                }
                                break;
                            case 2: //铜币
                                if (buy == 1) {
                                    if (User.isLogin(context)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("wid", id);
                                        PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                } else {
                                    // The dialog is shown before setdata is called with the gold
                                    // cost and word book id.
                                    DuiHuanBookDialog mDuiHuandialog = new DuiHuanBookDialog(context, R.style.DialogTheme);
                                    mDuiHuandialog.show();
                                    mDuiHuandialog.setdata(goldnum, id);
                                    // Confirming opens the word book screen, with the same login
                                    // check as the other paths. Only cancelling dismisses the
                                    // dialog in this listener.
                                    mDuiHuandialog.setAPPChoosePayWayListener(new DuiHuanBookDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {
                                            if (User.isLogin(context)) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("wid", id);
                                                PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle);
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
                                break;
                            case 3: //VIP
                                if (buy == 1) {
                                    if (User.isLogin(context)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("wid", id);
                                        PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                } else {
                                    // A book that needs membership and is not bought gets the
                                    // membership dialog, initialized with the word book id.
                                    final KaiTongHuiYuanDialog dialog = new KaiTongHuiYuanDialog(context, R.style.DialogTheme);
                                    dialog.setdata(id);
                                    dialog.show();
                                }

                                break;
                            // For type 4, neither a buy flag nor any dialog leads anywhere; the
                            // tap ends here.
                            case 4: //限免

                                break;
                            default: //其他
                                if (buy == 1) {
                                    if (User.isLogin(context)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("wid", id);
                                        PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                }
                                break;
                        }
                    }

                } else {
                    ToastUtil.show(context, response.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException reasonObj) {
                // Any network failure shows a short fixed toast, whatever the reason object holds.
                Toast.makeText(context, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches a live room's details, computes a play type from its open and close times, and
     * routes by pay type. Types 0 and 1 go straight to requestLiveStatus, 2 opens the premium
     * course, and 3 requires a valid invite code first.
     */
    private void checkliveroom(String liveId) {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            // Hand-built JSON with fields in the order signcode, key, lid, token. If a getter
            // throws, json stays null when passed to encrypt.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(context)
                    + "\",\"lid\":\"" + liveId
                    + "\",\"token\":\"" + User.getToken(context)
                    + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String newen = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", newen);

        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().checkliveroom(map), new IResponseListener<CheckLiveRoomBean>() {
            @Override
            public void onSuccess(CheckLiveRoomBean response) {
                // Here the code is compared as a number, unlike checkworkbook, where it is a
                // string.
                if (10000 == response.getCode()) {
                    long starttime = System.currentTimeMillis();
                    // The server sends times in seconds, which are multiplied by 1000 to compare
                    // with System.currentTimeMillis. Non-numeric text makes Long.parseLong throw
                    // NumberFormatException inside this callback.
                    long closeTime = Long.parseLong(response.getData().getClosetime()) * 1000;
                    long kktime = Long.parseLong(response.getData().getKktime()) * 1000;
                    int palyType = 0;
                    // palyType becomes 1 only once both the open time and the close time have
                    // passed; before opening or during the session it stays 0. For example, with
                    // kktime 1,000,000 ms and closeTime 2,000,000 ms, a current time of 2,500,000
                    // ms gives 1 and 1,500,000 ms gives 0.
                    if (starttime >= kktime) {
                        if (starttime > closeTime) {
                            palyType = 1;
                        } else {
                            palyType = 0;

                            int result = kktime < starttime ? -1 : kktime == starttime ? 0 : 1;
                        }

                    }
                    // Pay types other than 0 to 3 fall to default and do nothing.
                    switch (response.getData().getPaytype()) {
                        case 0: //公开课

                            // Public (0) and VIP (1) rooms both pass the channel, live video id,
                            // room id and play type to requestLiveStatus with no further check.
                            requestLiveStatus(response.getData().getChannel(), response.getData().getLivevid(), response.getData().getId(), palyType);
                            break;
                        case 1: //vip课

                            requestLiveStatus(response.getData().getChannel(), response.getData().getLivevid(), response.getData().getId(), palyType);
                            break;
                        case 2: //精品课
                            // The room image is stored in a static application field before the
                            // premium course screen starts.
                            RendaVanApplication.liulanjiluimage = response.getData().getImages();
                            // newIntent receives the room id, while courseId in the extras is the
                            // bound video id, so the two identifiers differ on this path.
                            Intent intent = JingPinKeChengActivity.newIntent(context,
                                    JingPinKeChengActivity.PlayMode.portrait, response.getData().getId());
                            Bundle bundle = new Bundle();
                            bundle.putString("title", response.getData().getName());
                            bundle.putString("courseId", response.getData().getBind_video_id());
                            bundle.putString("image", response.getData().getImages());
                            intent.putExtras(bundle);
                            intent.putExtra("isVlmsOnline", false);
                            context.startActivity(intent);
                            break;
                        case 3: //预约课
                            // palyType is reassigned above, so it is not effectively final. This
                            // final copy is what lets the anonymous dialog listeners read it.
                            final int finalPalyType = palyType;
                            // The saved invite code is stored per room under a key built from a
                            // fixed prefix plus the room id, so each reservation room keeps its
                            // own code.
                            String pwdkey = "yuyuezhiboke" + response.getData().getId();
                            String yaoqingmapwd = (String) AppsLocalConfig.readConfig(context, pwdkey, pwdkey, "", 5);
                            String erro = "";
                            erro = "";
                            // With no saved code, the invite-code dialog is shown, and only
                            // confirming it continues to requestLiveStatus. Cancelling does
                            // nothing.
                            if (yaoqingmapwd.isEmpty() || yaoqingmapwd.equals("")) {

                                // The dialog is shown before initdata and the window flag changes.
                                // getWindow is used after show.
                                final YaoQingMaDialog dialog = new YaoQingMaDialog(context, R.style.DialogTheme);
                                dialog.show();
                                dialog.initdata(response.getData().getId(), response.getData().getKefuname(), erro);
                                // 允许弹窗获取焦点并弹出软键盘
                                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                // Resize mode keeps the dialog clear of the keyboard, and
                                // STATE_HIDDEN keeps the keyboard closed until the input field is
                                // tapped.
                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        requestLiveStatus(response.getData().getChannel(), response.getData().getLivevid(), response.getData().getId(), finalPalyType);

                                    }

                                    @Override
                                    public void quexiao() {

                                    }
                                });

                            } else {
                                // A saved code counts only within 86,400,000 ms of the time stored
                                // under this per-room key. For example, a code saved at 1,000,000
                                // ms is still valid at 50,000,000 ms, since the difference of
                                // 49,000,000 is under the limit. Once expired, the dialog is shown
                                // again.
                                String pwdtime = "yaoqingmayouxiaoqi" + response.getData().getId();

                                // 邀请码一天内有效
                                if (starttime - Long.parseLong((String) AppsLocalConfig.readConfig(context, pwdtime, pwdtime, "", 5)) < 24 * 60 * 60 * 1000) {
                                    requestLiveStatus(response.getData().getChannel(), response.getData().getLivevid(), response.getData().getId(), finalPalyType);

                                } else {
                                    // This dialog is built the same way as the no-code dialog:
                                    // shown first, then initialized, then given a focusable window
                                    // that resizes for the keyboard.
                                    final YaoQingMaDialog dialog1 = new YaoQingMaDialog(context, R.style.DialogTheme);
                                    dialog1.show();
                                    dialog1.initdata(response.getData().getId(), response.getData().getKefuname(), erro);
                                    dialog1.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                    dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                                            | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                    dialog1.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {
                                            requestLiveStatus(response.getData().getChannel(), response.getData().getLivevid(), response.getData().getId(), finalPalyType);
                                        }

                                        @Override
                                        public void quexiao() {

                                        }
                                    });
                                }
                            }
                            break;
                        default:
                            break;
                    }

                } else {
                    // A non-10000 reply only shows the server's message, with no navigation.
                    ToastUtil.show(context, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException reasonObj) {
                // Failures show the same fixed toast as the word-book check.
                Toast.makeText(context, "请求数据失败", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Lets the host react to banner types 1, 2 and 3, which arrive as statuses 1, 3 and 2.
     */
    public interface homeCallBack {
        void getHomeCallBack(int status);
    }

    /**
     * Disposes any subscription still held in liveDetailDisposable. The null check covers the case
     * where no subscription has been made yet.
     */
    private void requestLiveDetail(String channel, final Consumer<String> onNext) {
        if (liveDetailDisposable != null) liveDetailDisposable.dispose();
    }

    /**
     * Receives the channel, live video id, room id and play type (1 after the close time,
     * otherwise 0) from every checkliveroom path that enters a live room: pay types 0 and 1
     * directly, and pay type 3 after the invite-code step.
     */
    private void requestLiveStatus(String channel, String liveId, final String id, final int palyType) {
    }

    private void startActivityForLive(String channel, String liveId, boolean liveStatus, final String id, final String image, final int palyType) {
    }

    /**
     * May be null. Every call in the banner listeners checks it first, so banner types 1 to 3 are
     * ignored until a host sets it.
     */
    homeCallBack homeCallBack;

    /**
     * The banner page view. Each instance owns one ImageView, created in createView and reused by
     * UpdateUI, so createView must run before UpdateUI.
     */
    public class NetworkImageHolderView implements Holder<HomeLuboBean.DataBean.ContentlistBean.AdlistBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //用代码创建图片视图用于翻页
            imageView = new ImageView(context);
            // FIT_XY stretches the image to fill the page. The page itself already has the ad's
            // aspect ratio from convert.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, HomeLuboBean.DataBean.ContentlistBean.AdlistBean data) {
            // Each bind loads the ad image into this holder's ImageView, with icon_defult_baner as
            // the placeholder. A reused holder shows the new ad's image once loading completes.
            GlideUtil.showRectCrop(data.getImage(), imageView, R.mipmap.icon_defult_baner);

        }

    }

}

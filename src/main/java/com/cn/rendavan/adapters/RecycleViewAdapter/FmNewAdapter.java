/*
 * Binds each section of the FM home recommendation feed. Every outer row gets a header with a
 * title, an optional logo and a "更多" or "换一批" control, plus an inner RecyclerView whose layout
 * manager and child adapter depend on the section's numeric style, 1 to 7. Inner click listeners
 * put ids into a Bundle and open album, anchor, player, drill, history or login screens through
 * PassagewayHandler. Following an anchor, unfollowing one and refreshing a section all send an
 * AES-encrypted JSON body through RetrofitClient, and their success callbacks change the bound
 * data and then redraw. One MediaPlayer, created with the adapter, is shared by every one-sentence
 * section for both its normal-speed and slow playback buttons.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.FmNewActivity;
import com.cn.rendavan.activitys.fm.FmYinpinMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fm.FmZhuanjiHomeMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuanjiMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuboMoreActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.HomeOneDayDrillActivity;
import com.cn.rendavan.home.HomeOneDayHistoryActivity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.util.Utils;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.FmMoreYinPinChangVo;
import com.cn.rendavan.vo.fmvo.FmMoreYinPinLeiBiaoChangVo;
import com.cn.rendavan.vo.fmvo.FmMoreZhuBoChangVo;
import com.cn.rendavan.vo.fmvo.FmShouYeTuiJianVo;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Outer adapter over the recommendation sections. Each bound RecommendList supplies its style,
 * skip settings and content list, and convert builds the whole inner list from these on every
 * bind.
 */
public class FmNewAdapter extends BaseQuickAdapter<FmShouYeTuiJianVo.DataBean.RecommendList, BaseViewHolder> {

    /**
     * Context passed in by the host. It is used for layout managers, configuration checks, toasts,
     * navigation and the signed requests.
     */
    Context context;
    /**
     * Reassigned on every style 2 (landscape) and style 7 bind. Each RecyclerView keeps the
     * instance it was just given, so this field only ever refers to the latest one.
     */
    GridLayoutManager gridLayoutManager;
    /**
     * Reassigned by styles 2 (portrait), 3, 4, 5 and 6. As with gridLayoutManager, only the most
     * recent instance stays in the field.
     */
    LinearLayoutManager ms;
    /**
     * Filled only by setList. convert reads each section from the item the base adapter hands it,
     * not from this field.
     */
    List<FmShouYeTuiJianVo.DataBean.RecommendList> recommendLists;
    /**
     * Rebuilt as a new list on every style-5 bind and handed to that bind's FmVideoAudioAdapter.
     */
    List<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList> lists = new ArrayList<>();
    /**
     * Anchor adapter created by the most recent style-4 bind. The follow and unfollow success
     * callbacks redraw through it.
     */
    FmHorizontalAdapter madapter;
    FmTuiJianLeiBiaoYinPinAdapter fmTuiJianLeiBiaoYinPinAdapter;
    FmTuiJianLeiBiaoAdapter fmTuiJianLeiBiaoAdapter;
    FmVideoAudioAdapter fmVideoAudioAdapter;
    FmVideoTypeAdapter fmVideoTypeAdapter;
    FmDayOneWordsAdapter oneWordsAdapter;
    FmDayOneWordsAlbumAdapter oneWordsAlbumAdapter;
    /**
     * The anchor entry chosen by the last style-4 child click. onGuanZhu and UnGuanZhu read it to
     * know which object to mark as followed or unfollowed.
     */
    FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity;
    /**
     * Created once in the constructor and shared by every style-6 section. Playback there always
     * resets this single player before loading a new source.
     */
    public MediaPlayer mediaPlayer;


    /**
     * Each outer row inflates item_fm_home, which provides the title bar, the header action and
     * the inner RecyclerView.
     */
    public FmNewAdapter(Context contexts) {
        super(R.layout.item_fm_home);
        context = contexts;
        mediaPlayer = new MediaPlayer();
    }

    /**
     * Only assigns the reference: the list is not copied and no redraw is triggered here.
     */
    public void setList(List<FmShouYeTuiJianVo.DataBean.RecommendList> list) {
        recommendLists = list;
    }

    /**
     * Runs on every bind of a section. It fills the header, rebuilds the inner list for the
     * section's style, and then wires the header click according to style and skiptype.
     */
    @Override
    protected void convert(BaseViewHolder helper, FmShouYeTuiJianVo.DataBean.RecommendList item) {
        TextView tvChangOne = helper.getView(R.id.changone);
        LinearLayout lichang = helper.getView(R.id.ll_chang);
        // Title bar for the section; only style 6 ever hides it.
        LinearLayout tiles=helper.getView(R.id.ll_title_view); //标题
        ImageView next = helper.getView(R.id.nextone);
        ImageView logo = helper.getView(R.id.imagelogoone);
        helper.setText(R.id.name, item.getViewname());
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);

        // An empty image string hides the logo. Otherwise GlideUtil loads the image, with
        // newloginniu as the fallback drawable.
        if(item.getImage().isEmpty()){
            logo.setVisibility(View.GONE);
        }else{
            logo.setVisibility(View.VISIBLE);
            GlideUtil.showHead(item.getImage(), logo, R.drawable.newloginniu);
        }

        // Rows are recycled across styles, and style 6 may have hidden the title and list, so both
        // are made visible again before every bind.
        tiles.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        // The style string must parse as an integer, or parseInt throws NumberFormatException
        // before any inner list is set up.
        switch (Integer.parseInt(item.getStyle())) {
            case 1:
                // Style 1 splits entries by resourcetype. Entries with "1" go to noYinpin, and
                // every other value goes to yinping (the branch marked 视频).
                List<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList> yinping = new ArrayList<>();
                List<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList> noYinpin = new ArrayList<>();
                final List<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList> MyListss = new ArrayList<>();
                for (int k = 0; k < item.getContentlist().size(); k++) {
                    if ("1".equals(item.getContentlist().get(k).getResourcetype())) {
                        // The copies carry display fields and resourcetype only. They have no
                        // albumid, fileinfo or id, which is why the click handler below reads from
                        // origin instead.
                        FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                        entity.setImage(item.getContentlist().get(k).getImage());
                        entity.setName(item.getContentlist().get(k).getName());
                        entity.setPlaynum(item.getContentlist().get(k).getPlaynum());
                        entity.setIsbuy(item.getContentlist().get(k).getIsbuy());
                        entity.setType(item.getContentlist().get(k).getType());
                        entity.setIsvip(item.getContentlist().get(k).getIsvip());
                        entity.setIsupdate(item.getContentlist().get(k).getIsupdate());
                        entity.setVipimage(item.getContentlist().get(k).getVipimage());
                        entity.setResourcetype(item.getContentlist().get(k).getResourcetype());
                        noYinpin.add(entity);

                    } else {
                        //视频
                        FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                        entity.setImage(item.getContentlist().get(k).getImage());
                        entity.setName(item.getContentlist().get(k).getName());
                        entity.setPlaynum(item.getContentlist().get(k).getPlaynum());
                        entity.setIsbuy(item.getContentlist().get(k).getIsbuy());
                        entity.setType(item.getContentlist().get(k).getType());
                        entity.setIsvip(item.getContentlist().get(k).getIsvip());
                        entity.setIsupdate(item.getContentlist().get(k).getIsupdate());
                        entity.setVipimage(item.getContentlist().get(k).getVipimage());
                        entity.setResourcetype(item.getContentlist().get(k).getResourcetype());
                        yinping.add(entity);
                    }
                }
                // Holds the original objects in the order MyListss will have: first the non-"1"
                // entries, then the "1" entries. A grid position therefore maps to an object that
                // still has its albumid. Example: [A "1", B "2", C "1"] gives both lists the order
                // B, A, C.
                final List<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList> origin = new ArrayList<>();
                for (FmShouYeTuiJianVo.DataBean.RecommendList.ContentList c : item.getContentlist()) if (!"1".equals(c.getResourcetype())) origin.add(c);
                for (FmShouYeTuiJianVo.DataBean.RecommendList.ContentList c : item.getContentlist()) if ("1".equals(c.getResourcetype())) origin.add(c);
                // Item types for the non-"1" entries. With an odd count, the first entry gets type
                // 0 (a full row) and the rest get type 1 (half rows); with an even count, all of
                // them get type 1. Example: three entries give types 0, 1, 1, so on a phone their
                // spans are 6, 3 and 3, meaning one full row and then a pair.
                if (yinping.size()>0){
                    for (int i=0;i < yinping.size();i++){
                        //判断是否被能被2整除
                        if (yinping.size() % 2 != 0) {
                            if (i == 0) {
                                FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                                entity.setItemType(0);
                                entity.setImage(yinping.get(i).getImage());
                                entity.setName(yinping.get(i).getName());
                                entity.setPlaynum(yinping.get(i).getPlaynum());
                                entity.setIsbuy(yinping.get(i).getIsbuy());
                                entity.setIsvip(yinping.get(i).getIsvip());
                                entity.setIsupdate(yinping.get(i).getIsupdate());
                                entity.setType(yinping.get(i).getType());
                                entity.setVipimage(yinping.get(i).getVipimage());
                                entity.setResourcetype(yinping.get(i).getResourcetype());
                                MyListss.add(entity);

                            } else {
                                FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                                entity.setItemType(1);
                                entity.setImage(yinping.get(i).getImage());
                                entity.setName(yinping.get(i).getName());
                                entity.setPlaynum(yinping.get(i).getPlaynum());
                                entity.setIsbuy(yinping.get(i).getIsbuy());
                                entity.setIsupdate(yinping.get(i).getIsupdate());
                                entity.setType(yinping.get(i).getType());
                                entity.setIsvip(yinping.get(i).getIsvip());
                                entity.setVipimage(yinping.get(i).getVipimage());
                                entity.setResourcetype(yinping.get(i).getResourcetype());
                                MyListss.add(entity);
                            }
                        } else {
                            FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                            entity.setImage(yinping.get(i).getImage());
                            entity.setItemType(1);
                            entity.setName(yinping.get(i).getName());
                            entity.setPlaynum(yinping.get(i).getPlaynum());
                            entity.setIsbuy(yinping.get(i).getIsbuy());
                            entity.setIsupdate(yinping.get(i).getIsupdate());
                            entity.setType(yinping.get(i).getType());
                            entity.setIsvip(yinping.get(i).getIsvip());
                            entity.setVipimage(yinping.get(i).getVipimage());
                            entity.setResourcetype(yinping.get(i).getResourcetype());
                            MyListss.add(entity);
                        }
                    }
                }

                // The "1" entries all get type 2, the narrowest cell, and are appended after the
                // others so they fill the grid below the wider cells.
                if (noYinpin.size()>0){
                    for (int c=0;c < noYinpin.size();c++){
                        FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                        entity.setImage(noYinpin.get(c).getImage());
                        entity.setItemType(2);
                        entity.setType(noYinpin.get(c).getType());
                        entity.setName(noYinpin.get(c).getName());
                        entity.setPlaynum(noYinpin.get(c).getPlaynum());
                        entity.setIsbuy(noYinpin.get(c).getIsbuy());
                        entity.setIsvip(noYinpin.get(c).getIsvip());
                        entity.setIsupdate(noYinpin.get(c).getIsupdate());
                        entity.setVipimage(noYinpin.get(c).getVipimage());
                        entity.setResourcetype(noYinpin.get(c).getResourcetype());
                        MyListss.add(entity);
                    }
                }

                // The grid width depends on the device: 10 columns for a tablet in landscape, 8
                // for a tablet in portrait, and 6 otherwise. The span lookups turn each item type
                // into a column count on that grid.
                if (Utils.isPad(context)) {
                    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        //横屏的时候
                        fmVideoTypeAdapter = new FmVideoTypeAdapter(context, MyListss);
                        // Ten columns: type 0 takes all 10, type 1 takes 5 (two per row), and type
                        // 2 takes 2 (five per row).
                        GridLayoutManager layoutManager = new GridLayoutManager(context, 10);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(fmVideoTypeAdapter);
                        fmVideoTypeAdapter.notifyDataSetChanged();
                        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int i) {
                                // The lookup reads from the same MyListss instance the adapter was
                                // given, so the layout's position i is the adapter's item i.
                                int itemType = MyListss.get(i).getItemType();
                                switch (itemType) {
                                    case 0:
                                        return 10;
                                    case 1:
                                        return 5;
                                    case 2:
                                        return 2;
                                    default:
                                        return 2;
                                }
                            }
                        });

                    }else {
                        //平板竖屏的时候
                        fmVideoTypeAdapter = new FmVideoTypeAdapter(context, MyListss);
                        // Eight columns: type 0 takes 8, type 1 takes 4 (two per row), and type 2
                        // takes 2 (four per row).
                        GridLayoutManager layoutManager = new GridLayoutManager(context, 8);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(fmVideoTypeAdapter);
                        fmVideoTypeAdapter.notifyDataSetChanged();
                        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int i) {
                                int itemType = MyListss.get(i).getItemType();
                                switch (itemType) {
                                    case 0:
                                        return 8;
                                    case 1:
                                        return 4;
                                    case 2:
                                        return 2;
                                    default:
                                        return 2;
                                }
                            }
                        });
                    }

                } else {
                    fmVideoTypeAdapter = new FmVideoTypeAdapter(context, MyListss);
                    // Six columns: type 0 takes 6, type 1 takes 3 (two per row), and type 2 takes
                    // 2 (three per row). Example: four video entries followed by three "1" entries
                    // fill two rows of pairs and then one row of three.
                    GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(fmVideoTypeAdapter);
                    fmVideoTypeAdapter.notifyDataSetChanged();
                    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int i) {
                            int itemType = MyListss.get(i).getItemType();
                            switch (itemType) {
                                case 0:
                                    return 6;
                                case 1:
                                    return 3;
                                case 2:
                                    return 2;
                                default:
                                    return 2;
                            }
                        }
                    });
                }


                // The tap position indexes origin rather than MyListss, because only the original
                // objects carry the albumid that FmZhuanJiActivity receives as "id".
                fmVideoTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", origin.get(position).getAlbumid());
                        PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class, bundle);

                    }
                });

                break;

            // Style 2 shows a two-column grid in landscape and a single-column list in portrait.
            // Both use the same adapter and data.
            case 2:
                //综合推荐
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //横屏的时候
                    gridLayoutManager = new GridLayoutManager(context, 2);
                    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(gridLayoutManager);


                } else {
                    //竖屏的时候
                    ms = new LinearLayoutManager(context);
                    ms.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(ms);

                }
                fmTuiJianLeiBiaoAdapter = new FmTuiJianLeiBiaoAdapter(context);
                recyclerView.setAdapter(fmTuiJianLeiBiaoAdapter);
                // The original contentlist objects are handed over unchanged, so the click below
                // can read albumid at the same position.
                fmTuiJianLeiBiaoAdapter.setNewData(item.getContentlist());
                fmTuiJianLeiBiaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getContentlist().get(position).getAlbumid());
                        PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class, bundle);
                    }
                });
                break;
            // Style 3 is a vertical list of playable entries, also fed with the original objects
            // so that their fileinfo is available on tap.
            case 3:
                //音频推荐
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(ms);
                fmTuiJianLeiBiaoYinPinAdapter = new FmTuiJianLeiBiaoYinPinAdapter(context);
                recyclerView.setAdapter(fmTuiJianLeiBiaoYinPinAdapter);
                fmTuiJianLeiBiaoYinPinAdapter.setNewData(item.getContentlist());
                fmTuiJianLeiBiaoYinPinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // An entry with an empty fileinfo list shows 无法播放 and opens nothing.
                        // Otherwise the first fileinfo's audiokey becomes the "key" extra.
                        if (item.getContentlist().get(position).getFileinfo().size() == 0) {
                            ToastUtil.showShort(context, "无法播放");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("key", item.getContentlist().get(position).getFileinfo().get(0).getAudiokey());
                        bundle.putString("data", "");
                        // A resourcetype of "1" opens the audio player FmMainActivity. Any other
                        // value opens the video player, after destroying the static videoView if
                        // one exists.
                        if("1".equals(item.getContentlist().get(position).getResourcetype())){
                            PassagewayHandler.jumpActivity(context, FmMainActivity.class,bundle);
                        }else{
                            if(FmVideoMainActivity.videoView != null){
                                FmVideoMainActivity.videoView.destroy();
                            }
                            PassagewayHandler.jumpActivity(context,FmVideoMainActivity.class,bundle); //视频播放
                        }
                    }
                });
                break;

            // Style 4 is a horizontal strip of anchors. Nested scrolling is turned off so the
            // strip does not pass its scrolling on to the parent list.
            case 4:
                //主播推荐
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(ms);
                madapter = new FmHorizontalAdapter(context);
                recyclerView.setAdapter(madapter);
                recyclerView.setNestedScrollingEnabled(false);
                madapter.setNewData(item.getContentlist());
                madapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped entry is stored in the field before the request helpers run,
                        // because those helpers take the object they update from this field.
                        entity = (FmShouYeTuiJianVo.DataBean.RecommendList.ContentList) adapter.getItem(position);
                        switch (view.getId()) {
                            // A tap on anniulayout sends a follow request, and a tap on iv_face
                            // sends an unfollow request, both for the entry's anchorid.
                            case R.id.anniulayout:
                                onGuanZhu(entity.getAnchorid());
                                break;

                            case R.id.iv_face:
                                UnGuanZhu(entity.getAnchorid());
                                break;
                        }

                    }
                });

                madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // This local variable hides the field, so a tap on the row itself opens
                        // the anchor page without changing which entry the follow helpers will
                        // update.
                        FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity = (FmShouYeTuiJianVo.DataBean.RecommendList.ContentList) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("zhuboid", entity.getAnchorid());
                        PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class, bundle);

                    }
                });
                break;
            // Style 5 is a single vertical list. A resourcetype of "2" gets item type 0 and every
            // other value gets 1. The input order is kept, so positions in lists match positions
            // in item.getContentlist().
            case 5:
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(ms);
                // A new list is made for each bind, so an adapter from an earlier bind keeps its
                // own data.
                lists = new ArrayList<>();
                for (int k = 0; k < item.getContentlist().size(); k++) {

                    if ("2".equals(item.getContentlist().get(k).getResourcetype())) {
                        FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                        entity.setItemType(0);
                        entity.setImage(item.getContentlist().get(k).getImage());
                        entity.setName(item.getContentlist().get(k).getName());
                        entity.setPlaynum(item.getContentlist().get(k).getPlaynum());
                        entity.setIsbuy(item.getContentlist().get(k).getIsbuy());
                        entity.setType(item.getContentlist().get(k).getType());
                        entity.setIsvip(item.getContentlist().get(k).getIsvip());
                        entity.setIsupdate(item.getContentlist().get(k).getIsupdate());
                        entity.setVipimage(item.getContentlist().get(k).getVipimage());
                        // Playtime is copied only for this style, presumably so
                        // FmVideoAudioAdapter can show durations.
                        entity.setPlaytime(item.getContentlist().get(k).getPlaytime());
                        entity.setResourcetype(item.getContentlist().get(k).getResourcetype());
                        lists.add(entity);
                    } else {
                        FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                        entity.setItemType(1);
                        entity.setImage(item.getContentlist().get(k).getImage());
                        entity.setName(item.getContentlist().get(k).getName());
                        entity.setPlaynum(item.getContentlist().get(k).getPlaynum());
                        entity.setIsbuy(item.getContentlist().get(k).getIsbuy());
                        entity.setType(item.getContentlist().get(k).getType());
                        entity.setIsvip(item.getContentlist().get(k).getIsvip());
                        entity.setIsupdate(item.getContentlist().get(k).getIsupdate());
                        entity.setVipimage(item.getContentlist().get(k).getVipimage());
                        entity.setPlaytime(item.getContentlist().get(k).getPlaytime());
                        entity.setResourcetype(item.getContentlist().get(k).getResourcetype());
                        lists.add(entity);
                    }

                }
                fmVideoAudioAdapter = new FmVideoAudioAdapter(context, lists);
                recyclerView.setAdapter(fmVideoAudioAdapter);
                fmVideoAudioAdapter.notifyDataSetChanged();
                fmVideoAudioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // fileinfo is read from the original entries because the copies in lists
                        // do not have it. The routing that follows is the same as in style 3.
                        if (item.getContentlist().get(position).getFileinfo().size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("key", item.getContentlist().get(position).getFileinfo().get(0).getAudiokey());
                            bundle.putString("data", "");
                            if ("1".equals(item.getContentlist().get(position).getResourcetype())) {
                                PassagewayHandler.jumpActivity(context, FmMainActivity.class, bundle);
                            } else {
                                if (FmVideoMainActivity.videoView != null) {
                                    FmVideoMainActivity.videoView.destroy();
                                }
                                PassagewayHandler.jumpActivity(context, FmVideoMainActivity.class, bundle); //视频播放
                            }

                        } else {
                            ToastUtil.showShort(context, "无法播放");
                            return;
                        }
                    }
                });
                break;
            // Style 6 is shown only when the content list is non-empty and its first entry has a
            // non-null, non-empty id. Otherwise both the title and the list are hidden.
            case 6:
                //一句话
                if (item.getContentlist() != null && item.getContentlist().size() > 0) {
                    if (item.getContentlist().get(0).getId() != null && !"".equals(item.getContentlist().get(0).getId())) {
                        ms = new LinearLayoutManager(context);
                        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recyclerView.setLayoutManager(ms);
                        // This local final adapter hides the field. The listeners below therefore
                        // capture this bind's instance, and the field oneWordsAdapter is never
                        // assigned.
                        final FmDayOneWordsAdapter oneWordsAdapter = new FmDayOneWordsAdapter(context);
                        recyclerView.setAdapter(oneWordsAdapter);
                        oneWordsAdapter.setNewData(item.getContentlist());
                        //条目点击
                        oneWordsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            }
                        });
                        //条目内部点击
                        oneWordsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                                FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity = (FmShouYeTuiJianVo.DataBean.RecommendList.ContentList) adapter.getItem(position);

                                switch (view.getId()) {
                                    case R.id.iv_image:
                                    case R.id.rrlayout:
                                        // Any playback in progress on the shared player is
                                        // stopped, and "stopPlay" is posted on EventBus, before
                                        // the user leaves for the drill screen.
                                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                            mediaPlayer.stop();
                                            EventBus.getDefault().post("stopPlay");
                                        }
                                        // Logged-in users go to HomeOneDayDrillActivity with
                                        // type_view 1, the entry id and the section's
                                        // Sentence_skip_id. Anyone else is sent to
                                        // PhoneLoginActivity without extras.
                                        if (User.isLogin(context)) {
                                            Bundle bundle = new Bundle();
                                            //跳转到跟读界面
                                            bundle.putInt("type_view", 1);
                                            bundle.putString("word_id", entity.getId());
                                            bundle.putString("Sentence_skip_id", item.getSentence_skip_id());
                                            PassagewayHandler.jumpActivity(context, HomeOneDayDrillActivity.class, bundle);
                                        } else {
                                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                        }
                                        break;

                                    case R.id.iv_speed:
                                    case R.id.tv_speed:
                                        // Works as a toggle. While the player is playing, a tap
                                        // stops it and posts "stopPlay". Otherwise the tap starts
                                        // this entry's audio at normal speed.
                                        if (mediaPlayer != null) {
                                            if (mediaPlayer.isPlaying()) {
                                                mediaPlayer.stop();
                                                EventBus.getDefault().post("stopPlay");
                                            } else {
                                                try {
                                                    // reset returns the player to the idle state, which
                                                    // setDataSource requires after an earlier stop or
                                                    // completion.
                                                    mediaPlayer.reset();
                                                    // Only spaces are percent-encoded before the URL is
                                                    // passed to the player.
                                                    String voice = entity.getAudio_url().replace(" ", "%20");
                                                    mediaPlayer.setDataSource(voice);
                                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                                    // PlaybackParams exist only from API 23. On older
                                                    // devices no speed is set and the default rate is
                                                    // used.
                                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                                        //只有6.0以上才有该功能
                                                        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1.0f));
                                                    }
                                                    // prepareAsync returns at once, and the prepared
                                                    // callback arrives later through the player's event
                                                    // handler. Registering the listener on the next
                                                    // statement is therefore still in time, and it
                                                    // starts playback.
                                                    mediaPlayer.prepareAsync();
                                                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                                        @Override
                                                        public void onPrepared(MediaPlayer mp) {
                                                            mp.start();
                                                        }
                                                    });

                                                    // On an error a toast is shown. Returning false
                                                    // makes MediaPlayer go on to call the completion
                                                    // listener, which sends the (1, 2) state update.
                                                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                                        @Override
                                                        public boolean onError(MediaPlayer mp, int what, int extra) {
                                                            ToastUtil.showCenterShort(context, "播放的音频加载错误~");
                                                            return false;
                                                        }
                                                    });

                                                    // The first argument is 1 for the normal-speed
                                                    // button and 2 for the slow one. The second argument
                                                    // is 1 when playback starts and 2 when the
                                                    // completion callback fires.
                                                    oneWordsAdapter.setIsPlayint(1, 1);
                                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                        @Override
                                                        public void onCompletion(MediaPlayer mp) {
                                                            oneWordsAdapter.setIsPlayint(1, 2);
                                                        }
                                                    });
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        break;
                                    // The slow button follows the same toggle as the normal one,
                                    // but plays at 0.75 speed and uses the button code 2 in
                                    // setIsPlayint.
                                    case R.id.iv_slow:
                                    case R.id.tv_slow:
                                        if (mediaPlayer != null) {
                                            if (mediaPlayer.isPlaying()) {
                                                mediaPlayer.stop();
                                                EventBus.getDefault().post("stopPlay");
                                            } else {
                                                try {
                                                    mediaPlayer.reset();
                                                    String voice = entity.getAudio_url().replace(" ", "%20");
                                                    mediaPlayer.setDataSource(voice);
                                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                                        //只有6.0以上才有该功能
                                                        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(0.75f));
                                                    }
                                                    mediaPlayer.prepareAsync();
                                                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                                        @Override
                                                        public void onPrepared(MediaPlayer mp) {
                                                            mp.start();
                                                        }
                                                    });
                                                    oneWordsAdapter.setIsPlayint(2, 1);
                                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                        @Override
                                                        public void onCompletion(MediaPlayer mp) {
                                                            oneWordsAdapter.setIsPlayint(2, 2);
                                                        }
                                                    });
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        break;

                                }

                            }
                        });
                    } else {
                        // The first entry has a null or empty id, so the section is hidden
                        // entirely.
                        tiles.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    tiles.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
                break;
            // Style 7 is a calendar grid with 5 columns on a tablet in landscape, 4 on a tablet in
            // portrait, and 3 otherwise.
            case 7:
                //日历
                //平板适配
                if (Utils.isPad(context)) {
                    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        //横屏
                        gridLayoutManager = new GridLayoutManager(context, 5);
                        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    } else {
                        //竖屏
                        gridLayoutManager = new GridLayoutManager(context, 4);
                        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    }
                } else {
                    gridLayoutManager = new GridLayoutManager(context, 3);
                    gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                }
                recyclerView.setLayoutManager(gridLayoutManager);
                oneWordsAlbumAdapter = new FmDayOneWordsAlbumAdapter(context);
                recyclerView.setAdapter(oneWordsAlbumAdapter);
                oneWordsAlbumAdapter.setNewData(item.getContentlist());
                // When logged in, a tap opens HomeOneDayHistoryActivity for the tapped entry's
                // year and month; otherwise it opens login.
                oneWordsAlbumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity = (FmShouYeTuiJianVo.DataBean.RecommendList.ContentList) adapter.getItem(position);
                        if (User.isLogin(context)){
                            Bundle bundle = new Bundle();
                            bundle.putString("Sentence_skip_id", item.getSentence_skip_id());
                            bundle.putString("data_year", entity.getYear());
                            bundle.putString("data_month", entity.getMonth());
                            PassagewayHandler.jumpActivity(context, HomeOneDayHistoryActivity.class, bundle);
                        }else{
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }

                    }
                });
                break;

        }

        // Styles 6 and 7 always show 更多 with the go arrow. Any other style shows 换一批 with the
        // refresh icon only when skiptype is "4", and 更多 otherwise.
        if("6".equals(item.getStyle()) || "7".equals(item.getStyle())){
            tvChangOne.setText("更多");
            next.setImageResource(R.drawable.go);
        }else{
            if(item.getSkiptype().equals("4")){
                tvChangOne.setText("换一批");
                next.setImageResource(R.drawable.fmshuaxinxiao);
            }else{
                tvChangOne.setText("更多");
                next.setImageResource(R.drawable.go);
            }
        }

        // The header's click action depends on the same style and skiptype rules that chose its
        // label above.
        lichang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // For styles 6 and 7 the history screen receives empty year and month values,
                // unlike a calendar cell, which passes the cell's own year and month.
                if("6".equals(item.getStyle()) || "7".equals(item.getStyle())){
                    if (User.isLogin(context)){
                        Bundle bundle = new Bundle();
                        bundle.putString("Sentence_skip_id", item.getSentence_skip_id());
                        bundle.putString("data_year", "");
                        bundle.putString("data_month", "");
                        PassagewayHandler.jumpActivity(context, HomeOneDayHistoryActivity.class, bundle);
                    }else{
                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                    }
                }else{
                    // skiptype must be a numeric string. Values outside 1 to 5 match no case, so a
                    // header click does nothing.
                    switch (Integer.parseInt(item.getSkiptype())) {
                        case 1:
                            //点击去更多一级列表
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.getSkipid());
                            bundle.putString("name", item.getViewname());
                            PassagewayHandler.jumpActivity(context, FmNewActivity.class, bundle);
                            break;

                        case 2:
                            // Whichever page case 2 opens, the section's skipid is passed under
                            // the "albumid" key. Style 4 opens the anchor list, styles 3 and 5
                            // open the audio list with type "0", and any other style opens the
                            // album list.
                            if (item.getStyle().equals("4")) {
                                //主播更多
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("albumid", item.getSkipid());
                                PassagewayHandler.jumpActivity(context, FmZhuboMoreActivity.class, bundle2);
                                break;
                            } else if (item.getStyle().equals("5") || item.getStyle().equals("3")) {
                                bundle = new Bundle();
                                bundle.putString("albumid", item.getSkipid());
                                bundle.putString("type", "0");
                                PassagewayHandler.jumpActivity(context, FmYinpinMoreActivity.class, bundle);
                                break;
                            } else {
                                //专辑更多
                                bundle = new Bundle();
                                bundle.putString("albumid", item.getSkipid());
                                PassagewayHandler.jumpActivity(context, FmZhuanjiHomeMoreActivity.class, bundle);
                                break;
                            }
                        case 3:
                            bundle = new Bundle();
                            bundle.putString("albumid", item.getSkipid());
                            bundle.putString("type", "0");
                            PassagewayHandler.jumpActivity(context, FmZhuanjiMoreActivity.class, bundle);
                            break;
                        case 4:
                            // Refreshes this section in place instead of opening another screen.
                            // The reply replaces the item's content list.
                            getAlbumIndexRecommendReplace(item.getRecommendlistid(), item.getStyle(), item);
                            break;
                        case 5:
                            //取标签
                            if (item.getProtype().equals("1")) {
                                // 1 是专辑标签
                                bundle = new Bundle();
                                bundle.putString("albumid", item.getProcat());
                                bundle.putString("type", "1");
                                PassagewayHandler.jumpActivity(context, FmZhuanjiMoreActivity.class, bundle);
                            } else {
                                //取主播标签
                                bundle = new Bundle();
                                bundle.putString("albumid", item.getProcat());
                                PassagewayHandler.jumpActivity(context, FmZhuboMoreActivity.class, bundle);
                            }
                            break;
                    }
                }

            }
        });
    }

    //关注主播
    private void onGuanZhu(String anchorid) {
        // The entry is copied into a final local before the asynchronous request starts. A later
        // child click that reassigns the field then cannot change which object this reply marks as
        // followed.
        final FmShouYeTuiJianVo.DataBean.RecommendList.ContentList target = entity;
        String json = null;
        Map<String, String> map = new HashMap<>();
        try {
            // The request JSON is built by string concatenation from the app sign code, the stored
            // app key, the stored token and the anchor id.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(context) + "\",\"token\":\"" + User.getToken(context) + "\",\"anchorid\":\"" + anchorid + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is encrypted with AesEncryptionUtil using a fixed key and IV given as literals.
        // The result is the only form field, encode_mcaesdata.
        String encode_mcaesdata = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(context, RetrofitClient.createApi().SaveGuanZhuZhoBo(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
                Toast.makeText(context, data.getMsg(), Toast.LENGTH_SHORT).show();
                // Setting isfollow to "1" on the captured entry and redrawing madapter updates the
                // button in the most recent anchor strip.
                target.setIsfollow("1");
                madapter.notifyDataSetChanged();
            }

            // On failure nothing is shown, and the entry's isfollow value stays as it was.
            @Override
            public void onFail(OkHttpException exception) {
            }
        });

    }


    //请求接口取消关注
    private void UnGuanZhu(String anchorid) {
        // As in onGuanZhu, the entry is captured before the call so that the reply updates the
        // entry that was actually tapped.
        final FmShouYeTuiJianVo.DataBean.RecommendList.ContentList target = entity;
        String json = null;
        Map<String, String> map = new HashMap<>();
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(context) + "\",\"token\":\"" + User.getToken(context) + "\",\"anchorid\":\"" + anchorid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same encryption and single form field as the follow request, sent here to the
        // unfollow endpoint.
        String encode_mcaesdata = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(context, RetrofitClient.createApi().ReMoveGuanZhuZhoBo(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
                Toast.makeText(context, data.getMsg(), Toast.LENGTH_SHORT).show();
                // Setting isfollow to "0" and redrawing switches the anchor's button back to the
                // unfollowed state.
                target.setIsfollow("0");
                madapter.notifyDataSetChanged();
            }

            // On failure nothing is shown, and the entry's isfollow value stays as it was.
            @Override
            public void onFail(OkHttpException exception) {
            }
        });
    }


    /**
     * 换一批：重新获取该列表的内容
     *
     * @param recommendlistid 该列表的id
     * @param Styletype       该列表的type
     * @param item            该列表的数据
     */
    private void getAlbumIndexRecommendReplace(String recommendlistid, String Styletype, FmShouYeTuiJianVo.DataBean.RecommendList item) {
        // Called only from a header click with skiptype 4. The reply's shape depends on the
        // section style, so the style travels along with the list id.
        String json = null;
        Map<String, String> map = new HashMap<>();
        try {

            // The request body carries the sign code, app key, token and the id of the
            // recommendation list to refresh.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(context) + "\",\"token\":\"" + User.getToken(context) + "\",\"recommendlistid\":\"" + recommendlistid + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode_mcaesdata);
        // The reply's data is untyped in BaseSupBean, so the success path converts it to the class
        // that matches the section style.
        RetrofitClient.request(context, RetrofitClient.createApi().getAlbumIndexRecommendReplace(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(final BaseSupBean data) {
                LogUtil.e("==========getEmsg" + data.toString());
                // The data is serialised back to JSON and then parsed into a style-specific class.
                // This round trip turns the generic object into typed fields.
                String dataString = new Gson().toJson(data.getData());
                List<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList> MyListss = new ArrayList<>();
                // Styletype must be numeric. Only styles 1 to 5 are handled, so for any other
                // style the reply changes nothing.
                switch (Integer.parseInt(Styletype)) {

                    case 1:
                        // Styles 1 and 2 parse the same class and copy album and anchor ids, tags
                        // and the nested category list. They do not copy fileinfo.
                        FmMoreYinPinLeiBiaoChangVo.DataBean vo = new Gson().fromJson(dataString, FmMoreYinPinLeiBiaoChangVo.DataBean.class);
                        for (int i = 0; i < vo.getContentlist().size(); i++) {
                            FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                            entity.setImage(vo.getContentlist().get(i).getImage());
                            entity.setName(vo.getContentlist().get(i).getName());
                            entity.setPlaynum(vo.getContentlist().get(i).getPlaynum());
                            entity.setAlbumid(vo.getContentlist().get(i).getAlbumid());
                            entity.setAnchorid(vo.getContentlist().get(i).getAnchorid());
                            entity.setAnchorsign(vo.getContentlist().get(i).getAnchorsign());
                            entity.setType(vo.getContentlist().get(i).getType());
                            entity.setIsbuy(vo.getContentlist().get(i).getIsbuy());
                            entity.setIsvip(vo.getContentlist().get(i).getIsvip());
                            entity.setIsupdate(vo.getContentlist().get(i).getIsupdate());
                            entity.setVipimage(vo.getContentlist().get(i).getVipimage());
                            entity.setTags(vo.getContentlist().get(i).getTags());
                            entity.setResourcetype(vo.getContentlist().get(i).getResourcetype());
                            List<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.InnerBean> MyLists = new ArrayList<>();
                            // Each category becomes an InnerBean holding only its id and name.
                            for (int y = 0; y < vo.getContentlist().get(i).getAlbumcategorylist().size(); y++) {
                                FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.InnerBean entitys = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.InnerBean();
                                entitys.setId(vo.getContentlist().get(i).getAlbumcategorylist().get(y).getId());
                                entitys.setName(vo.getContentlist().get(i).getAlbumcategorylist().get(y).getName());
                                MyLists.add(entitys);
                            }
                            entity.setAlbumcategorylist(MyLists);
                            MyListss.add(entity);
                        }
                        // Replacing the content list and notifying the whole outer adapter makes
                        // convert run again, which rebuilds the inner adapter from the new
                        // entries.
                        item.setContentlist(MyListss);
                        FmNewAdapter.this.notifyDataSetChanged();
                        break;

                    case 2:
                        //综合推荐
                        FmMoreYinPinLeiBiaoChangVo.DataBean vo2 = new Gson().fromJson(dataString, FmMoreYinPinLeiBiaoChangVo.DataBean.class);

                        // The same copying as style 1, so the inner adapter receives entries with
                        // albumid for the album click in style 2.
                        for (int i = 0; i < vo2.getContentlist().size(); i++) {
                            FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                            entity.setImage(vo2.getContentlist().get(i).getImage());
                            entity.setName(vo2.getContentlist().get(i).getName());
                            entity.setPlaynum(vo2.getContentlist().get(i).getPlaynum());
                            entity.setAlbumid(vo2.getContentlist().get(i).getAlbumid());
                            entity.setAnchorid(vo2.getContentlist().get(i).getAnchorid());
                            entity.setAnchorsign(vo2.getContentlist().get(i).getAnchorsign());
                            entity.setType(vo2.getContentlist().get(i).getType());
                            entity.setIsbuy(vo2.getContentlist().get(i).getIsbuy());
                            entity.setIsvip(vo2.getContentlist().get(i).getIsvip());
                            entity.setIsupdate(vo2.getContentlist().get(i).getIsupdate());
                            entity.setVipimage(vo2.getContentlist().get(i).getVipimage());
                            entity.setTags(vo2.getContentlist().get(i).getTags());
                            entity.setResourcetype(vo2.getContentlist().get(i).getResourcetype());
                            List<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.InnerBean> MyLists = new ArrayList<>();
                            for (int y = 0; y < vo2.getContentlist().get(i).getAlbumcategorylist().size(); y++) {
                                FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.InnerBean entitys = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.InnerBean();
                                entitys.setId(vo2.getContentlist().get(i).getAlbumcategorylist().get(y).getId());
                                entitys.setName(vo2.getContentlist().get(i).getAlbumcategorylist().get(y).getName());
                                MyLists.add(entitys);
                            }
                            entity.setAlbumcategorylist(MyLists);
                            MyListss.add(entity);
                        }
                        item.setContentlist(MyListss);
                        FmNewAdapter.this.notifyDataSetChanged();
                        break;
                    case 3:
                        //音频推荐
                        FmMoreYinPinChangVo.DataBean vo3 = new Gson().fromJson(dataString, FmMoreYinPinChangVo.DataBean.class);


                        for (int i = 0; i < vo3.getContentlist().size(); i++) {
                            FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                            entity.setImage(vo3.getContentlist().get(i).getImage());
                            entity.setName(vo3.getContentlist().get(i).getName());
                            entity.setAnchorname(vo3.getContentlist().get(i).getAnchorname());
                            entity.setAnchorheader(vo3.getContentlist().get(i).getAnchorheader());
                            entity.setPlaynum(vo3.getContentlist().get(i).getPlaynum());
                            entity.setSubscribenum(vo3.getContentlist().get(i).getSubscribenum());
                            entity.setIsfollow(vo3.getContentlist().get(i).getIsfollow());
                            entity.setCommentnum(vo3.getContentlist().get(i).getCommentnum());
                            entity.setAlbumid(vo3.getContentlist().get(i).getAlbumid());
                            entity.setAnchorid(vo3.getContentlist().get(i).getAnchorid());
                            entity.setAnchorsign(vo3.getContentlist().get(i).getAnchorsign());
                            entity.setType(vo3.getContentlist().get(i).getType());
                            entity.setIsbuy(vo3.getContentlist().get(i).getIsbuy());
                            entity.setIsvip(vo3.getContentlist().get(i).getIsvip());
                            entity.setIsupdate(vo3.getContentlist().get(i).getIsupdate());
                            entity.setVipimage(vo3.getContentlist().get(i).getVipimage());
                            entity.setResourcetype(vo3.getContentlist().get(i).getResourcetype());

                            List<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.fileinfoBean> listfiles = new ArrayList<>();
                            // Each file record is copied field by field into the home feed's
                            // fileinfoBean: audiokey, filesize and url.
                            for (FmMoreYinPinChangVo.DataBean.Albumcategorylist.fileinfoBean bean : vo3.getContentlist().get(i).getFileinfo()) {
                                FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.fileinfoBean entity1 = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.fileinfoBean();
                                entity1.setAudiokey(bean.getAudiokey());
                                entity1.setFilesize(bean.getFilesize());
                                entity1.setUrl(bean.getUrl());
                                listfiles.add(entity1);
                            }
                            entity.setFileinfo(listfiles);

                            MyListss.add(entity);
                        }
                        item.setContentlist(MyListss);
                        FmNewAdapter.this.notifyDataSetChanged();

                        break;
                    case 4:
                        //主播推荐
                        FmMoreZhuBoChangVo.DataBean vo4 = new Gson().fromJson(dataString, FmMoreZhuBoChangVo.DataBean.class);

                        for (int i = 0; i < vo4.getContentlist().size(); i++) {
                            FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                            entity.setImage(vo4.getImage());
                            entity.setName(vo4.getViewname());
                            entity.setAnchorname(vo4.getContentlist().get(i).getAnchorname());
                            entity.setAnchorheader(vo4.getContentlist().get(i).getAnchorheader());
                            entity.setPlaynum(vo4.getContentlist().get(i).getPlaynum());
                            entity.setSubscribenum(vo4.getContentlist().get(i).getSubscribenum());
                            // isfollow is taken from the server, so the refreshed strip shows the
                            // current follow state of each anchor.
                            entity.setIsfollow(vo4.getContentlist().get(i).getIsfollow());
                            entity.setAnchorid(vo4.getContentlist().get(i).getAnchorid());
                            entity.setAnchorsign(vo4.getContentlist().get(i).getAnchorsign());
                            entity.setType(vo4.getContentlist().get(i).getType());
                            entity.setIsbuy(vo4.getContentlist().get(i).getIsbuy());
                            entity.setIsvip(vo4.getContentlist().get(i).getIsvip());
                            entity.setIsupdate(vo4.getContentlist().get(i).getIsupdate());
                            entity.setVipimage(vo4.getContentlist().get(i).getVipimage());
                            entity.setResourcetype(vo4.getContentlist().get(i).getResourcetype());
                            MyListss.add(entity);
                        }
                        item.setContentlist(MyListss);
                        FmNewAdapter.this.notifyDataSetChanged();
                        break;
                    case 5:
                        // Style 5 parses the same class as style 3 but keeps playtime and fileinfo
                        // without the anchor fields. convert then splits the entries by
                        // resourcetype again.
                        FmMoreYinPinChangVo.DataBean vo5 = new Gson().fromJson(dataString, FmMoreYinPinChangVo.DataBean.class);

                        for (int i = 0; i < vo5.getContentlist().size(); i++) {
                            FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                            entity.setImage(vo5.getContentlist().get(i).getImage());
                            entity.setName(vo5.getContentlist().get(i).getName());
                            entity.setPlaynum(vo5.getContentlist().get(i).getPlaynum());
                            entity.setIsbuy(vo5.getContentlist().get(i).getIsbuy());
                            entity.setType(vo5.getContentlist().get(i).getType());
                            entity.setIsvip(vo5.getContentlist().get(i).getIsvip());
                            entity.setIsupdate(vo5.getContentlist().get(i).getIsupdate());
                            entity.setVipimage(vo5.getContentlist().get(i).getVipimage());
                            entity.setPlaytime(vo5.getContentlist().get(i).getPlaytime());
                            entity.setResourcetype(vo5.getContentlist().get(i).getResourcetype());


                            // Without fileinfo, the style-5 click would show 无法播放, so the file
                            // records are copied for every entry.
                            List<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.fileinfoBean> listfile = new ArrayList<>();
                            for (FmMoreYinPinChangVo.DataBean.Albumcategorylist.fileinfoBean bean : vo5.getContentlist().get(i).getFileinfo()) {
                                FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.fileinfoBean entity1 = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.fileinfoBean();
                                entity1.setAudiokey(bean.getAudiokey());
                                entity1.setFilesize(bean.getFilesize());
                                entity1.setUrl(bean.getUrl());
                                listfile.add(entity1);
                            }
                            entity.setFileinfo(listfile);

                            MyListss.add(entity);
                        }
                        item.setContentlist(MyListss);
                        FmNewAdapter.this.notifyDataSetChanged();
                        break;


                }

            }

            @Override
            public void onFail(OkHttpException exception) {
                // A failure is only logged, with its message and code, and the section keeps its
                // previous contents.
                LogUtil.e("==========getEmsg" + exception.getEmsg() + exception.getEcode());
            }


        });
    }


}

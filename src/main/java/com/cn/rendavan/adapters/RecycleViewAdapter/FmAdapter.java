/*
 * Binds each recommendation section of an FM home feed into a row that holds a title, an optional
 * logo, a nested RecyclerView and a "more" or refresh control. convert reads the section's numeric
 * style to pick the nested layout manager and child adapter. It then copies or reorders the
 * section's content into the shape that adapter expects, and wires item taps that open album,
 * anchor or player screens through PassagewayHandler. The header control reads skiptype: most
 * values open a listing screen, while "4" asks the server for a new batch through
 * getAlbumIndexRecommendReplace, which swaps the section's contentlist and redraws the whole list.
 * Follow and unfollow requests read the shared entity field set by the last child tap, send one
 * AES-encrypted JSON body under encode_mcaesdata, and on success update the horizontal anchor
 * adapter.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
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
import com.cn.rendavan.activitys.fm.FMActivity;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.FmYinpinMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fm.FmZhuanjiHomeMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuanjiMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuboMoreActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.FmMoreYinPinChangVo;
import com.cn.rendavan.vo.fmvo.FmMoreYinPinLeiBiaoChangVo;
import com.cn.rendavan.vo.fmvo.FmMoreZhuBoChangVo;
import com.cn.rendavan.vo.fmvo.FmShouYeTuiJianVo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Items are the outer recommendation sections, and each row inflates item_fm_home. The child
 * adapter fields and the layout manager field are overwritten on every convert call. After
 * binding, each one refers to the most recently bound section of its style, not to a particular
 * row.
 */
public class FmAdapter extends BaseQuickAdapter<FmShouYeTuiJianVo.DataBean.RecommendList, BaseViewHolder> {
    FmTuiJianLeiBiaoAdapter fmTuiJianLeiBiaoAdapter;
    FmTuiJianLeiBiaoYinPinAdapter fmTuiJianLeiBiaoYinPinAdapter;
    FmVideoTypeAdapter fmVideoTypeAdapter;
    FmVideoAudioAdapter fmVideoAudioAdapter;
    /**
     * The follow and unfollow callbacks notify only this adapter. It is the horizontal adapter
     * created by the latest style-4 bind, so if two style-4 sections are on screen, only the last
     * bound one is refreshed.
     */
    FmHorizontalAdapter madapter;
    LinearLayoutManager ms;
    /**
     * Set by the style-4 child-tap listener just before onGuanZhu or UnGuanZhu runs. Both methods
     * copy it into a local at once, because a later tap overwrites it before the network response
     * comes back.
     */
    FmShouYeTuiJianVo.DataBean.RecommendList.ContentList  entity;
    List<FmShouYeTuiJianVo.DataBean.RecommendList> recommendLists;
    List<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList > lists= new ArrayList<>();
    Context context;
    private  AppsHttpRequest mrequest;
    private LoadDialog mDialog;
    /**
     * Keeps the context for building child adapters, layout managers, toasts, screen jumps and
     * requests. One request helper and one loading dialog are created per outer adapter.
     */
    public FmAdapter(Context context) {
        super(R.layout.item_fm_home);
        this.context=context;
        mrequest = new AppsHttpRequest(context);
        mDialog = new LoadDialog(context, R.style.DialogTheme);
    }

    /**
     * Only stores the reference. Nothing here passes it to the base adapter, so the rows shown
     * still come from the base adapter's own data.
     */
    public void  setList(List<FmShouYeTuiJianVo.DataBean.RecommendList> recommendList1){
        this.recommendLists=recommendList1;
    }

    /**
     * Runs on every bind, including rebinds after notifyDataSetChanged, so it rebuilds the nested
     * list from scratch each time: a new child adapter, a new layout manager and new listeners.
     * style and skiptype must be numeric strings, or Integer.parseInt throws. A style outside 1 to
     * 5 leaves a recycled row's RecyclerView with the adapter and layout manager from its previous
     * bind.
     */
    @Override
    protected void convert(BaseViewHolder helper,FmShouYeTuiJianVo.DataBean.RecommendList item) {
         TextView chang= helper.getView(R.id.changone);
         LinearLayout llchang= helper.getView(R.id.ll_chang);
         ImageView next= helper.getView(R.id.nextone);
         ImageView imageView= helper.getView(R.id.imagelogoone);
        helper.setText(R.id.name, item.getViewname());
        RecyclerView recycleView= helper.getView(R.id.recyclerview);

        // getImage must be non-null. An empty string hides the logo. Visibility is set in both
        // branches so that a recycled row that hid its logo shows it again for a section that has
        // one.
        if(item.getImage().isEmpty()){
            imageView.setVisibility(View.GONE);
        }else{
            imageView.setVisibility(View.VISIBLE);
            GlideUtil.showHead(item.getImage(),imageView, R.drawable.newloginniu);
        }
        // Style picks the nested layout: 1 is a six-column grid of mixed widths, 2 and 3 are
        // vertical lists, 4 is a horizontal strip keyed by anchor id, and 5 is a vertical list
        // with entries tagged by resourcetype.
        switch (Integer.parseInt(item.getStyle())) {
            case 1:
                // Content is split into resourcetype "1" entries (listsd) and all others
                // (listsd1). listsd2 is then built with the others first and the "1" entries last,
                // each tagged with an itemType that sets its grid width.
                List<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList> listsd = new ArrayList<>();
                List<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList> listsd1 = new ArrayList<>();
                List<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList> listsd2 = new ArrayList<>();
                // Both branches copy the same fields and differ only in the target list. The
                // copies carry album id, display fields and flag fields, but no fileinfo or anchor
                // fields.
                for (int i = 0; i < item.getContentlist().size(); i++) {
                    if ("1".equals(item.getContentlist().get(i).getResourcetype())) {
                            FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity= new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                            entity.setImage(item.getContentlist().get(i).getImage());
                            entity.setName(item.getContentlist().get(i).getName());
                            entity.setPlaynum(item.getContentlist().get(i).getPlaynum());
                            entity.setIsbuy(item.getContentlist().get(i).getIsbuy());
                            entity.setType(item.getContentlist().get(i).getType());
                            entity.setIsvip(item.getContentlist().get(i).getIsvip());
                            entity.setIsupdate(item.getContentlist().get(i).getIsupdate());
                            entity.setVipimage(item.getContentlist().get(i).getVipimage());
                            entity.setResourcetype(item.getContentlist().get(i).getResourcetype());
                            entity.setAlbumid(item.getContentlist().get(i).getAlbumid());
                            listsd.add(entity);
                    }else{
                            FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity= new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                            entity.setImage(item.getContentlist().get(i).getImage());
                            entity.setName(item.getContentlist().get(i).getName());
                            entity.setPlaynum(item.getContentlist().get(i).getPlaynum());
                            entity.setIsbuy(item.getContentlist().get(i).getIsbuy());
                            entity.setType(item.getContentlist().get(i).getType());
                            entity.setIsvip(item.getContentlist().get(i).getIsvip());
                            entity.setIsupdate(item.getContentlist().get(i).getIsupdate());
                            entity.setVipimage(item.getContentlist().get(i).getVipimage());
                            entity.setResourcetype(item.getContentlist().get(i).getResourcetype());
                            entity.setAlbumid(item.getContentlist().get(i).getAlbumid());
                            listsd1.add(entity);

                    }
                }
                // Width rule for the non-"1" group. With an even count, every item is half a row
                // (itemType 1). With an odd count, the first item takes a full row (itemType 0)
                // and the rest pair up. Example: 5 items give types 0,1,1,1,1, which is one full
                // row and then two rows of two. The parity test sits inside the loop but gives the
                // same answer on every pass.
                if ( listsd1.size()>0) {
                    for (int m = 0; m < listsd1.size(); m++) {
                        if(listsd1.size()%2!=0){//数量为奇数时第一项占满一行

                            if (m == 0) {
                                FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity= new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                                entity.setItemType(0);
                                entity.setAlbumid(listsd1.get(m).getAlbumid());
                                entity.setImage(listsd1.get(m).getImage());
                                entity.setName(listsd1.get(m).getName());
                                entity.setPlaynum(listsd1.get(m).getPlaynum());
                                entity.setIsbuy(listsd1.get(m).getIsbuy());
                                entity.setIsvip(listsd1.get(m).getIsvip());
                                entity.setIsupdate(listsd1.get(m).getIsupdate());
                                entity.setType(listsd1.get(m).getType());
                                entity.setVipimage(listsd1.get(m).getVipimage());
                                entity.setResourcetype(listsd1.get(m).getResourcetype());
                                listsd2.add(entity);

                            }else{

                                    FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                                    entity.setItemType(1);
                                    entity.setAlbumid(listsd1.get(m).getAlbumid());
                                    entity.setImage(listsd1.get(m).getImage());
                                    entity.setName(listsd1.get(m).getName());
                                    entity.setPlaynum(listsd1.get(m).getPlaynum());
                                    entity.setIsbuy(listsd1.get(m).getIsbuy());
                                    entity.setIsupdate(listsd1.get(m).getIsupdate());
                                    entity.setType(listsd1.get(m).getType());
                                    entity.setIsvip(listsd1.get(m).getIsvip());
                                    entity.setVipimage(listsd1.get(m).getVipimage());
                                    entity.setResourcetype(listsd1.get(m).getResourcetype());
                                    listsd2.add(entity);

                            }
                        }else{//数量为偶数

                                FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity= new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                                entity.setImage(listsd1.get(m).getImage());
                                entity.setItemType(1);
                                entity.setAlbumid(listsd1.get(m).getAlbumid());
                                entity.setName(listsd1.get(m).getName());
                                entity.setPlaynum(listsd1.get(m).getPlaynum());
                                entity.setIsbuy(listsd1.get(m).getIsbuy());
                                entity.setIsupdate(listsd1.get(m).getIsupdate());
                                entity.setType(listsd1.get(m).getType());
                                entity.setIsvip(listsd1.get(m).getIsvip());
                                entity.setVipimage(listsd1.get(m).getVipimage());
                                entity.setResourcetype(listsd1.get(m).getResourcetype());
                                listsd2.add(entity);


                        }
                    }
                }
                // Each resourcetype "1" entry is a third of a row (itemType 2) and is placed after
                // the other group. So 3 such entries fill one row, and 4 leave one entry alone on
                // a new row.
                if (listsd.size() > 0) {
                    for (int m = 0; m < listsd.size(); m++) {
                        FmShouYeTuiJianVo.DataBean.RecommendList.ContentList bean = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                        bean.setImage(listsd.get(m).getImage());
                        bean.setItemType(2);
                        bean.setAlbumid(listsd.get(m).getAlbumid());
                        bean.setType(listsd.get(m).getType());
                        bean.setName(listsd.get(m).getName());
                        bean.setPlaynum(listsd.get(m).getPlaynum());
                        bean.setIsbuy(listsd.get(m).getIsbuy());
                        bean.setIsvip(listsd.get(m).getIsvip());
                        bean.setIsupdate(listsd.get(m).getIsupdate());
                        bean.setVipimage(listsd.get(m).getVipimage());
                        bean.setResourcetype(listsd.get(m).getResourcetype());
                        listsd2.add(bean);

                    }
                }
                // The child adapter gets listsd2 directly, and the span lookup and click handler
                // below index that same list. Positions therefore follow the reordered list, not
                // item.getContentlist().
                fmVideoTypeAdapter=new FmVideoTypeAdapter( context,listsd2);
                // Six columns is the smallest count divisible by both 2 and 3, so full (6), half
                // (3) and third (2) widths can mix in one grid. An odd group of 5 uses 6 + 3 + 3 +
                // 3 + 3 spans, which is exactly three rows.
                GridLayoutManager grid=new GridLayoutManager(context,6);
                recycleView.setLayoutManager(grid);
                recycleView.setAdapter(fmVideoTypeAdapter);
                fmVideoTypeAdapter.notifyDataSetChanged();
                // Maps itemType to span count: 0 gives 6, 1 gives 3, and 2 or any other value
                // gives 2. Changing these numbers breaks the row packing worked out above unless
                // the grid width changes with them.
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        switch (listsd2.get(position).getItemType()) {
                            case 0:
                                return 6;
                            case 1:
                                return 3;
                            case 2:
                            default:
                                return 2;
                        }
                    }
                });
                fmVideoTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Opens the album screen with the album id read from the reordered list at
                        // the tapped position.
                        Bundle  bundle=new Bundle();
                        bundle.putString("id",listsd2.get(position).getAlbumid());
                        PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class,bundle);
                    }
                });

                break;
            case 2:
                // Style 2 shows the section's list as it is. Taps index item.getContentlist(),
                // which is the same list handed to setNewData, so positions match.
                ms=new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.VERTICAL);
                recycleView.setLayoutManager(ms);
                fmTuiJianLeiBiaoAdapter=new FmTuiJianLeiBiaoAdapter(context);
                recycleView.setAdapter(fmTuiJianLeiBiaoAdapter);
                // The child adapter holds the section's list object itself. A refresh replaces
                // item's list with a new object instead of changing the old one, so the new
                // content appears only when convert binds this row again.
                fmTuiJianLeiBiaoAdapter.setNewData(item.getContentlist());
                fmTuiJianLeiBiaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle  bundle=new Bundle();
                        bundle.putString("id",item.getContentlist().get(position).getAlbumid());
                        PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class,bundle);
                    }
                });
                break;
            case 3:
                ms=new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.VERTICAL);
                recycleView.setLayoutManager(ms);
                // Style 3 is a vertical list of playable entries. Taps start playback straight
                // from the row instead of opening an album.
                fmTuiJianLeiBiaoYinPinAdapter=new FmTuiJianLeiBiaoYinPinAdapter(context);
                recycleView.setAdapter(fmTuiJianLeiBiaoYinPinAdapter);
                fmTuiJianLeiBiaoYinPinAdapter.setNewData(item.getContentlist());
                fmTuiJianLeiBiaoYinPinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // An entry with no file entries cannot be played, so the tap shows a short
                        // "cannot play" toast and stops. Otherwise the first file's audiokey
                        // becomes the playback key.
                        if (item.getContentlist().get(position).getFileinfo().size() == 0) {
                            ToastUtil.showShort(context,"无法播放");
                            return;
                        }
                        Bundle  bundle=new Bundle();
                        bundle.putString("key",item.getContentlist().get(position).getFileinfo().get(0).getAudiokey());
                        // The data extra is always an empty string on this path. The player
                        // screens get everything they need from key.
                        bundle.putString("data","");
                        // Resourcetype "1" opens the audio player screen; any other value,
                        // including null, opens the video player screen.
                        if ("1".equals(item.getContentlist().get(position).getResourcetype())) {
                            PassagewayHandler.jumpActivity(context, FmMainActivity.class, bundle);
                        }else{
                            // The video screen keeps its view in a static field. Destroying it
                            // first releases a player left from an earlier launch before a new
                            // video screen starts.
                            if ( FmVideoMainActivity.videoView!=null){
                                FmVideoMainActivity.videoView.destroy();
                            }
                            PassagewayHandler.jumpActivity(context, FmVideoMainActivity.class, bundle);
                        }

                    }
                });
                break;
            case 4:
                // Style 4 is a horizontal strip. Nested scrolling is turned off so the strip's
                // scrolling is not passed on to an enclosing scrolling parent.
                ms=new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.HORIZONTAL);
                recycleView.setLayoutManager(ms);
                madapter=new FmHorizontalAdapter(context);
                recycleView.setAdapter(madapter);
                recycleView.setNestedScrollingEnabled(false);
                madapter.setNewData(item.getContentlist());
                madapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Stores the tapped entry in the shared field before the follow or
                        // unfollow call reads it. getItem reads from the child adapter's data,
                        // which is this section's content list.
                        entity= (FmShouYeTuiJianVo.DataBean.RecommendList.ContentList) adapter.getItem(position);
                        switch (view.getId()){
                            case R.id.iv_face://取消关注
                            UnGuanZhu(entity.getAnchorid());
                            break;
                            case R.id.anniulayout://关注
                            onGuanZhu(entity.getAnchorid());
                            break;

                            default:
                            break;
                        }
                    }
                });

                // A tap on the row itself, not on the two child views above, opens the anchor
                // page. The anchor id is sent under the key zhuboid.
                madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A local variable with the same name as the field, so row taps leave the
                        // shared entity that follow requests read untouched.
                        FmShouYeTuiJianVo.DataBean.RecommendList.ContentList  entity= (FmShouYeTuiJianVo.DataBean.RecommendList.ContentList) adapter.getItem(position);
                        Bundle  bundle=new Bundle();
                        bundle.putString("zhuboid",entity.getAnchorid());
                        PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class,bundle);
                    }
                });
                break;
            case 5:
                ms=new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.VERTICAL);
                recycleView.setLayoutManager(ms);
                // Resourcetype "2" entries are tagged itemType 0 and all others itemType 1. Order
                // is kept, so tap positions still match item.getContentlist(). The copies carry
                // playtime but no fileinfo, which is why the tap handler reads files from
                // item.getContentlist() at the same position.
                List<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList> lists = new ArrayList<>();
                for (int i=0;i<item.getContentlist().size(); i++){
                   if("2".equals(item.getContentlist().get(i).getResourcetype())){
                    FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity=new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                       entity.setItemType(0);
                       entity.setImage(item.getContentlist().get(i).getImage());
                       entity.setName(item.getContentlist().get(i).getName());
                       entity.setPlaynum(item.getContentlist().get(i).getPlaynum());
                       entity.setIsbuy(item.getContentlist().get(i).getIsbuy());
                       entity.setType(item.getContentlist().get(i).getType());
                       entity.setIsvip(item.getContentlist().get(i).getIsvip());
                       entity.setIsupdate(item.getContentlist().get(i).getIsupdate());
                       entity.setVipimage(item.getContentlist().get(i).getVipimage());
                       entity.setPlaytime(item.getContentlist().get(i).getPlaytime());
                       entity.setResourcetype(item.getContentlist().get(i).getResourcetype());
                       lists.add(entity);
                    }else{
                       FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                       entity.setItemType(1);
                       entity.setImage(item.getContentlist().get(i).getImage());
                       entity.setName(item.getContentlist().get(i).getName());
                       entity.setPlaynum(item.getContentlist().get(i).getPlaynum());
                       entity.setIsbuy(item.getContentlist().get(i).getIsbuy());
                       entity.setType(item.getContentlist().get(i).getType());
                       entity.setIsvip(item.getContentlist().get(i).getIsvip());
                       entity.setIsupdate(item.getContentlist().get(i).getIsupdate());
                       entity.setVipimage(item.getContentlist().get(i).getVipimage());
                       entity.setPlaytime(item.getContentlist().get(i).getPlaytime());
                       entity.setResourcetype(item.getContentlist().get(i).getResourcetype());
                       lists.add(entity);
                    }
               }
                // This style gets a new adapter over the local list each bind. It shares the field
                // with no other section, but the field is replaced on every style-5 bind.
                fmVideoAudioAdapter=new FmVideoAudioAdapter(context,lists);
                recycleView.setAdapter(fmVideoAudioAdapter);
                fmVideoAudioAdapter.notifyDataSetChanged();
                fmVideoAudioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Same playback rule as style 3, with the non-empty check first: the first
                        // file's audiokey is the key, resourcetype "1" opens the audio screen, and
                        // any other value opens the video screen.
                        if ( item.getContentlist().get(position).getFileinfo().size()>0){
                            Bundle  bundle=new Bundle();
                            bundle.putString("key",item.getContentlist().get(position).getFileinfo().get(0).getAudiokey());
                            bundle.putString("data","");
                            if ("1".equals(item.getContentlist().get(position).getResourcetype())) {
                                PassagewayHandler.jumpActivity(context, FmMainActivity.class, bundle);
                            }else{
                                if ( FmVideoMainActivity.videoView!=null){
                                    FmVideoMainActivity.videoView.destroy();
                                }
                                PassagewayHandler.jumpActivity(context, FmVideoMainActivity.class, bundle);
                            }
                        }else{
                            ToastUtil.showShort(context,"无法播放");
                        }
                    }
                });
                break;
            default:
                break;
        }

        // Skiptype "4" marks a refreshable section, so the header shows the swap-batch text with a
        // refresh icon. Every other value shows "more" with an arrow. getSkiptype must be non-null
        // here.
        if (item.getSkiptype().equals("4")) {
            chang.setText("换一批");
            next.setImageResource(R.drawable.fmshuaxinxiao);
        } else {
            chang.setText("更多");
            next.setImageResource(R.drawable.go);
        }
        // The listener captures this bind's item. Because it is set again on every bind, a
        // recycled row always acts on the section it currently shows.
        llchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skiptype values with no case here make the tap do nothing, and a non-numeric
                // value throws.
                switch (Integer.parseInt(item.getSkiptype())){
                    case  1:
                        // Skiptype 1 opens the category screen with the skip id and the section
                        // title.
                        Bundle  bundle1=new Bundle();
                        bundle1.putString("id",item.getSkipid());
                        bundle1.putString("name",item.getViewname());
                        PassagewayHandler.jumpActivity(context, FMActivity.class,bundle1);
                        break;
                    case  2:
                        // For skiptype 2, the target depends on style. Anchor sections (4) go to
                        // the anchor list. Playable sections (3 and 5) go to the media list with
                        // type "0". All other styles go to the album home list. Every target
                        // receives skipid under the key albumid.
                        if (item.getStyle().equals("4")) {
                            Bundle  bundle=new Bundle();
                            bundle.putString("albumid",item.getSkipid());
                            PassagewayHandler.jumpActivity(context, FmZhuboMoreActivity.class,bundle);
                         }else if(item.getStyle().equals("5")||item.getStyle().equals("3")){
                            Bundle  bundle=new Bundle();
                            bundle.putString("albumid",item.getSkipid());
                            bundle.putString("type","0");
                            PassagewayHandler.jumpActivity(context, FmYinpinMoreActivity.class,bundle);
                         }else{
                            Bundle  bundle=new Bundle();
                            bundle.putString("albumid",item.getSkipid());
                            PassagewayHandler.jumpActivity(context, FmZhuanjiHomeMoreActivity.class,bundle);
                         }
                        break;
                    case  3:
                        // Skiptype 3 opens the album list with skipid and type "0".
                        Bundle  bundle=new Bundle();
                        bundle.putString("albumid",item.getSkipid());
                        bundle.putString("type","0");
                        PassagewayHandler.jumpActivity(context, FmZhuanjiMoreActivity.class,bundle);
                        break;
                    case  4:
                        // Replaces this section's content from the server. Nothing changes on
                        // screen until the response arrives and the outer list redraws.
                        getAlbumIndexRecommendReplace(item.getRecommendlistid(),item.getStyle(),item);
                        break;
                    case  5:
                        // Skiptype 5 uses procat, not skipid, as the id. Protype "1" opens the
                        // album list with type "1"; any other protype opens the anchor list.
                        // getProtype must be non-null.
                        if(item.getProtype().equals("1")){
                            Bundle  bundle2=new Bundle();
                            bundle2.putString("albumid",item.getProcat());
                            bundle2.putString("type","1");
                            PassagewayHandler.jumpActivity(context, FmZhuanjiMoreActivity.class,bundle2);
                        }else{
                            Bundle  bundle2=new Bundle();
                            bundle2.putString("albumid",item.getProcat());
                            PassagewayHandler.jumpActivity(context, FmZhuboMoreActivity.class,bundle2);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Sends a follow request for the given anchor id and, on success, marks the entry as followed.
     * target is copied from the shared entity at call time, so a second tap that changes entity
     * before this response returns does not redirect the update.
     */
    private void onGuanZhu(String dd){
        final FmShouYeTuiJianVo.DataBean.RecommendList.ContentList target = entity;
        Map<String,String> maps=new HashMap<>();
        String  res =null;
        try {
            // Hand-built JSON body holding the sign code, app key, login token and anchor id, with
            // the values inserted as they are. If building it throws, the body falls back to null
            // before encryption.
            res= "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(context) +"\",\"token\":\"" + User.getToken(context) +"\",\"anchorid\":\"" + dd + "\"" +"}";
        } catch (Exception e) {
            e.printStackTrace();
            res=null;
        }
        // The encrypted body is sent as the single form field encode_mcaesdata. The same field
        // name and encrypt call are used by all three requests in this class.
        maps.put("encode_mcaesdata", AesEncryptionUtil.encrypt(res,"AES_KEY_16_BYTES","0123456789ABCDEF"));
        RetrofitClient.request(context, RetrofitClient.createApi().SaveGuanZhuZhoBo(maps), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend dataBeanBaseEntity) {
                // Shows the server's message, sets isfollow to "1" on the copied entry, and
                // refreshes madapter so the follow button redraws. The outer list is not notified.
                Toast.makeText(context,dataBeanBaseEntity.getMsg(),Toast.LENGTH_SHORT).show();
                target.setIsfollow("1");
                madapter.notifyDataSetChanged();
            }
            // A failed request shows nothing and changes no state, so the button keeps its earlier
            // look.
            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }

    /**
     * Same request flow as onGuanZhu, but against the unfollow endpoint, and success sets isfollow
     * to "0". target is copied for the same reason: a later tap may replace entity before the
     * reply.
     */
    private void UnGuanZhu(String dd){
        final FmShouYeTuiJianVo.DataBean.RecommendList.ContentList target = entity;
        Map<String,String> maps=new HashMap<>();
        String  res =null;
        try {
            res= "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(context) +"\",\"token\":\"" + User.getToken(context) +"\",\"anchorid\":\"" + dd + "\"" +"}";
        } catch (Exception e) {
            e.printStackTrace();
            res=null;
        }
        maps.put("encode_mcaesdata", AesEncryptionUtil.encrypt(res,"AES_KEY_16_BYTES","0123456789ABCDEF"));
        RetrofitClient.request(context, RetrofitClient.createApi().ReMoveGuanZhuZhoBo(maps), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend dataBeanBaseEntity) {
                Toast.makeText(context,dataBeanBaseEntity.getMsg(),Toast.LENGTH_SHORT).show();
                target.setIsfollow("0");
                madapter.notifyDataSetChanged();
            }
            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }

    /**
     * Fetches a new batch for one section by its recommendlistid and rebuilds item's content in
     * the shape convert expects for the given style. Only code "10000" applies the change. Other
     * codes and failed requests leave the section as it was.
     */
    private void getAlbumIndexRecommendReplace(String id, String style, FmShouYeTuiJianVo.DataBean.RecommendList item) {
        Map<String, String> maps = new HashMap<>();
        String res = null;
        try {
            res = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(context) + "\",\"token\":\"" + User.getToken(context) + "\",\"recommendlistid\":\"" + id + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
            res = null;
        }
        maps.put("encode_mcaesdata", AesEncryptionUtil.encrypt(res, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClient.request(context, RetrofitClient.createApi().indexrecommendreplace(maps), new IResponseListener<FmMoreYinPinChangVo>() {
            @Override
            public void onSuccess(FmMoreYinPinChangVo dataBeanBaseEntity) {
                // Turns the typed response back into JSON so the same payload can be read again
                // below as FmMoreYinPinLeiBiaoChangVo or FmMoreZhuBoChangVo, which carry fields
                // the original type lacks.
                String s = new Gson().toJson(dataBeanBaseEntity);
                List<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList> listss = new ArrayList<>();
                if (dataBeanBaseEntity.getCode().equals("10000")) {
                    // style is the section style passed in from convert, so the rebuilt list
                    // matches the branch convert takes on the next bind. Styles 1 to 5 each have a
                    // case; any other number leaves the section unchanged.
                    switch (Integer.parseInt(style)) {
                        case 1:
                            // Album batch. Display, flag, tag and category fields come from the
                            // reparsed object. Anchor name, header, subscriber count, follow flag
                            // and comment count come from the original response at the same index.
                            // Both are parsed from the same JSON, so index i names the same entry
                            // in each.
                            FmMoreYinPinLeiBiaoChangVo entitys0 = new Gson().fromJson(s, FmMoreYinPinLeiBiaoChangVo.class);
                            for (int i = 0; i < entitys0.getData().getContentlist().size(); i++) {
                                FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                                entity.setImage(entitys0.getData().getContentlist().get(i).getImage());
                                entity.setName(entitys0.getData().getContentlist().get(i).getName());
                                entity.setPlaynum(entitys0.getData().getContentlist().get(i).getPlaynum());
                                entity.setAnchorname(dataBeanBaseEntity.getData().getContentlist().get(i).getAnchorname());
                                entity.setAnchorheader(dataBeanBaseEntity.getData().getContentlist().get(i).getAnchorheader());
                                entity.setSubscribenum(dataBeanBaseEntity.getData().getContentlist().get(i).getSubscribenum());
                                entity.setIsfollow(dataBeanBaseEntity.getData().getContentlist().get(i).getIsfollow());
                                entity.setCommentnum(dataBeanBaseEntity.getData().getContentlist().get(i).getCommentnum());
                                entity.setAlbumid(entitys0.getData().getContentlist().get(i).getAlbumid());
                                entity.setAnchorid(entitys0.getData().getContentlist().get(i).getAnchorid());
                                entity.setAnchorsign(entitys0.getData().getContentlist().get(i).getAnchorsign());
                                entity.setType(entitys0.getData().getContentlist().get(i).getType());
                                entity.setIsbuy(entitys0.getData().getContentlist().get(i).getIsbuy());
                                entity.setIsvip(entitys0.getData().getContentlist().get(i).getIsvip());
                                entity.setIsupdate(entitys0.getData().getContentlist().get(i).getIsupdate());
                                entity.setVipimage(entitys0.getData().getContentlist().get(i).getVipimage());
                                entity.setTags(entitys0.getData().getContentlist().get(i).getTags());
                                entity.setResourcetype(entitys0.getData().getContentlist().get(i).getResourcetype());
                                // Category entries are copied one by one into new InnerBean
                                // objects holding only id and name.
                                List<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.InnerBean> innerBeanList = new ArrayList<>();
                                for (int j = 0; j < entitys0.getData().getContentlist().get(i).getAlbumcategorylist().size(); j++) {
                                    FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.InnerBean bean = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.InnerBean();
                                    bean.setId(entitys0.getData().getContentlist().get(i).getAlbumcategorylist().get(j).getId());
                                    bean.setName(entitys0.getData().getContentlist().get(i).getAlbumcategorylist().get(j).getName());
                                    innerBeanList.add(bean);
                                }
                                entity.setAlbumcategorylist(innerBeanList);
                                listss.add(entity);
                            }
                            // Replaces the section's list and redraws the whole outer adapter.
                            // convert then runs again for this row and builds a new child adapter
                            // from the new list.
                            item.setContentlist(listss);
                            notifyDataSetChanged();
                            break;
                        case 2:
                            // Same as style 1 except that play count is read from the original
                            // response, not the reparsed one.
                            FmMoreYinPinLeiBiaoChangVo entitys = new Gson().fromJson(s, FmMoreYinPinLeiBiaoChangVo.class);
                            for (int i = 0; i < entitys.getData().getContentlist().size(); i++) {
                                FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                                entity.setImage(entitys.getData().getContentlist().get(i).getImage());
                                entity.setName(entitys.getData().getContentlist().get(i).getName());
                                entity.setAnchorname(dataBeanBaseEntity.getData().getContentlist().get(i).getAnchorname());
                                entity.setAnchorheader(dataBeanBaseEntity.getData().getContentlist().get(i).getAnchorheader());
                                entity.setPlaynum(dataBeanBaseEntity.getData().getContentlist().get(i).getPlaynum());
                                entity.setSubscribenum(dataBeanBaseEntity.getData().getContentlist().get(i).getSubscribenum());
                                entity.setIsfollow(dataBeanBaseEntity.getData().getContentlist().get(i).getIsfollow());
                                entity.setCommentnum(dataBeanBaseEntity.getData().getContentlist().get(i).getCommentnum());
                                entity.setAlbumid(entitys.getData().getContentlist().get(i).getAlbumid());
                                entity.setAnchorid(entitys.getData().getContentlist().get(i).getAnchorid());
                                entity.setAnchorsign(entitys.getData().getContentlist().get(i).getAnchorsign());
                                entity.setType(entitys.getData().getContentlist().get(i).getType());
                                entity.setIsbuy(entitys.getData().getContentlist().get(i).getIsbuy());
                                entity.setIsvip(entitys.getData().getContentlist().get(i).getIsvip());
                                entity.setIsupdate(entitys.getData().getContentlist().get(i).getIsupdate());
                                entity.setTags(entitys.getData().getContentlist().get(i).getTags());
                                entity.setVipimage(entitys.getData().getContentlist().get(i).getVipimage());
                                entity.setResourcetype(entitys.getData().getContentlist().get(i).getResourcetype());
                                List<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.InnerBean> innerBeanList = new ArrayList<>();
                                for (int j = 0; j < entitys.getData().getContentlist().get(i).getAlbumcategorylist().size(); j++) {
                                    FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.InnerBean bean = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.InnerBean();
                                    bean.setId(entitys.getData().getContentlist().get(i).getAlbumcategorylist().get(j).getId());
                                    bean.setName(entitys.getData().getContentlist().get(i).getAlbumcategorylist().get(j).getName());
                                    innerBeanList.add(bean);
                                }
                                entity.setAlbumcategorylist(innerBeanList);
                                listss.add(entity);
                            }
                            item.setContentlist(listss);
                            notifyDataSetChanged();
                            break;
                        case 3:
                            // Playable batch. Every field comes from the original response,
                            // including each file's audiokey, size and url. The style-3 tap
                            // handler needs these to start playback, and an entry with no files
                            // makes that handler show "cannot play".
                            for (int i = 0; i < dataBeanBaseEntity.getData().getContentlist().size(); i++) {
                                FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                                entity.setImage(dataBeanBaseEntity.getData().getContentlist().get(i).getImage());
                                entity.setName(dataBeanBaseEntity.getData().getContentlist().get(i).getName());
                                entity.setAnchorname(dataBeanBaseEntity.getData().getContentlist().get(i).getAnchorname());
                                entity.setAnchorheader(dataBeanBaseEntity.getData().getContentlist().get(i).getAnchorheader());
                                entity.setPlaynum(dataBeanBaseEntity.getData().getContentlist().get(i).getPlaynum());
                                entity.setSubscribenum(dataBeanBaseEntity.getData().getContentlist().get(i).getSubscribenum());
                                entity.setIsfollow(dataBeanBaseEntity.getData().getContentlist().get(i).getIsfollow());
                                entity.setCommentnum(dataBeanBaseEntity.getData().getContentlist().get(i).getCommentnum());
                                entity.setAlbumid(dataBeanBaseEntity.getData().getContentlist().get(i).getAlbumid());
                                entity.setAnchorid(dataBeanBaseEntity.getData().getContentlist().get(i).getAnchorid());
                                entity.setAnchorsign(dataBeanBaseEntity.getData().getContentlist().get(i).getAnchorsign());
                                entity.setType(dataBeanBaseEntity.getData().getContentlist().get(i).getType());
                                entity.setIsbuy(dataBeanBaseEntity.getData().getContentlist().get(i).getIsbuy());
                                entity.setIsvip(dataBeanBaseEntity.getData().getContentlist().get(i).getIsvip());
                                entity.setIsupdate(dataBeanBaseEntity.getData().getContentlist().get(i).getIsupdate());
                                entity.setVipimage(dataBeanBaseEntity.getData().getContentlist().get(i).getVipimage());
                                entity.setResourcetype(dataBeanBaseEntity.getData().getContentlist().get(i).getResourcetype());
                                List<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.fileinfoBean> fileinfoBeans = new ArrayList<>();
                                for (int j = 0; j <dataBeanBaseEntity.getData().getContentlist().get(i).getFileinfo().size(); j++){
                                    FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.fileinfoBean fileinfoBean = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.fileinfoBean();
                                    fileinfoBean.setAudiokey(dataBeanBaseEntity.getData().getContentlist().get(i).getFileinfo().get(j).getAudiokey());
                                    fileinfoBean.setFilesize(dataBeanBaseEntity.getData().getContentlist().get(i).getFileinfo().get(j).getFilesize());
                                    fileinfoBean.setUrl(dataBeanBaseEntity.getData().getContentlist().get(i).getFileinfo().get(j).getUrl());
                                    fileinfoBeans.add(fileinfoBean);
                                }
                                entity.setFileinfo(fileinfoBeans);
                                listss.add(entity);
                            }
                            item.setContentlist(listss);
                            notifyDataSetChanged();
                            break;
                        case 4:
                            // Anchor batch. Every rebuilt entry gets the section-level image and
                            // viewname from data, not values of its own. Per-anchor fields,
                            // including anchorid and the follow flag, come from each contentlist
                            // entry.
                            FmMoreZhuBoChangVo entitys1 = new Gson().fromJson(s, FmMoreZhuBoChangVo.class);
                            for (int i = 0; i < entitys1.getData().getContentlist().size(); i++) {
                                FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                                entity.setImage(entitys1.getData().getImage());
                                entity.setName(entitys1.getData().getViewname());
                                entity.setAnchorname(entitys1.getData().getContentlist().get(i).getAnchorname());
                                entity.setAnchorheader(entitys1.getData().getContentlist().get(i).getAnchorheader());
                                entity.setPlaynum(entitys1.getData().getContentlist().get(i).getPlaynum());
                                entity.setSubscribenum(entitys1.getData().getContentlist().get(i).getSubscribenum());
                                entity.setIsfollow(entitys1.getData().getContentlist().get(i).getIsfollow());
                                entity.setAnchorid(entitys1.getData().getContentlist().get(i).getAnchorid());
                                entity.setAnchorsign(entitys1.getData().getContentlist().get(i).getAnchorsign());
                                entity.setType(entitys1.getData().getContentlist().get(i).getType());
                                entity.setIsbuy(entitys1.getData().getContentlist().get(i).getIsbuy());
                                entity.setIsvip(entitys1.getData().getContentlist().get(i).getIsvip());
                                entity.setIsupdate(entitys1.getData().getContentlist().get(i).getIsupdate());
                                entity.setVipimage(entitys1.getData().getContentlist().get(i).getVipimage());
                                entity.setResourcetype(entitys1.getData().getContentlist().get(i).getResourcetype());
                                listss.add(entity);
                            }
                            item.setContentlist(listss);
                            notifyDataSetChanged();
                            break;
                        case 5:
                            // Mixed media batch. Copies playtime and file entries. convert later
                            // tags these entries by resourcetype, and the tap handler reads the
                            // first file's audiokey.
                            for (int i = 0; i < dataBeanBaseEntity.getData().getContentlist().size(); i++) {
                                FmShouYeTuiJianVo.DataBean.RecommendList.ContentList entity = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList();
                                entity.setImage(dataBeanBaseEntity.getData().getContentlist().get(i).getImage());
                                entity.setName(dataBeanBaseEntity.getData().getContentlist().get(i).getName());
                                entity.setPlaynum(dataBeanBaseEntity.getData().getContentlist().get(i).getPlaynum());
                                entity.setIsbuy(dataBeanBaseEntity.getData().getContentlist().get(i).getIsbuy());
                                entity.setType(dataBeanBaseEntity.getData().getContentlist().get(i).getType());
                                entity.setIsvip(dataBeanBaseEntity.getData().getContentlist().get(i).getIsvip());
                                entity.setIsupdate(dataBeanBaseEntity.getData().getContentlist().get(i).getIsupdate());
                                entity.setVipimage(dataBeanBaseEntity.getData().getContentlist().get(i).getVipimage());
                                entity.setPlaytime(dataBeanBaseEntity.getData().getContentlist().get(i).getPlaytime());
                                entity.setResourcetype(dataBeanBaseEntity.getData().getContentlist().get(i).getResourcetype());
                                List<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.fileinfoBean> fileinfoBeans = new ArrayList<>();
                                for (int j = 0; j <dataBeanBaseEntity.getData().getContentlist().get(i).getFileinfo().size(); j++){
                                    FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.fileinfoBean fileinfoBean = new FmShouYeTuiJianVo.DataBean.RecommendList.ContentList.fileinfoBean();
                                    fileinfoBean.setAudiokey(dataBeanBaseEntity.getData().getContentlist().get(i).getFileinfo().get(j).getAudiokey());
                                    fileinfoBean.setFilesize(dataBeanBaseEntity.getData().getContentlist().get(i).getFileinfo().get(j).getFilesize());
                                    fileinfoBean.setUrl(dataBeanBaseEntity.getData().getContentlist().get(i).getFileinfo().get(j).getUrl());
                                    fileinfoBeans.add(fileinfoBean);
                                }
                                entity.setFileinfo(fileinfoBeans);
                                listss.add(entity);
                            }
                            item.setContentlist(listss);
                            notifyDataSetChanged();
                            break;
                    }
                }
            }

            // A failed refresh leaves the previous batch on screen with no message.
            @Override
            public void onFail(OkHttpException e) {
            }
        });
    }

}

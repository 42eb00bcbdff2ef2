/*
 * Binds each group of newly updated content into a card that holds the group title, a vertical
 * nested list of its items and a link to the full album. On each bind, convert creates a new
 * FmNewUpdateListAdapter and layout manager for the card and attaches the click handling. A tap on
 * an item stops the current audio or destroys the shared video view, then opens the matching
 * player screen with the item's key. The more link opens the album screen with the album id.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.FmNewUpdateBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.services.MusicServer;

public class FmNewUpdateAdapter extends BaseQuickAdapter<FmNewUpdateBean.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public FmNewUpdateAdapter(Context context) {
        super(R.layout.item_home_type_punch);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FmNewUpdateBean.DataBean.ListBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        LinearLayout llMoer = helper.getView(R.id.llMoer);
        // A new inner adapter and layout manager are built on every bind, so a recycled card never
        // shows the previous group's items.
        FmNewUpdateListAdapter fmNewUpdateListAdapter = new FmNewUpdateListAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(fmNewUpdateListAdapter);
        // The inner list shows the group's content list, and its rows are bound by
        // FmNewUpdateListAdapter.
        fmNewUpdateListAdapter.setNewData(item.getContentlist());
        helper.setText(R.id.tvName, item.getAlbum_name());
        fmNewUpdateListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An entry without any fileinfo is ignored on click.
                // The player screen receives the audiokey under "key" and an empty "data".
                FmNewUpdateBean.DataBean.ListBean.ContentlistBean data = (FmNewUpdateBean.DataBean.ListBean.ContentlistBean) adapter.getData().get(position);
                if (data.getFileinfo().isEmpty()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("key", data.getFileinfo().get(0).getAudiokey());
                bundle.putString("data", "");
                // Resource type "1" opens the audio player and any other value opens the video
                // player. Before the jump, the running player of that kind is stopped or destroyed
                // if it exists.
                if ("1".equals(data.getResourcetype())) {
                    if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                        MusicServer.musicUtil.getmMediaPlayer().stop();
                    }
                    PassagewayHandler.jumpActivity(context, FmMainActivity.class, bundle);
                } else {
                    if (FmVideoMainActivity.videoView != null) {
                        FmVideoMainActivity.videoView.destroy();
                    }
                    PassagewayHandler.jumpActivity(context, FmVideoMainActivity.class, bundle);
                }

            }
        });
        llMoer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The album screen receives the album id under the key "id".
                bundle.putString("id", item.getAlbumid());
                PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class, bundle);
            }
        });
    }
}

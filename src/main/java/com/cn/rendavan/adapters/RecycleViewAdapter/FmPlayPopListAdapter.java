/*
 * Lists an album's entries in a playlist popup and marks the entry whose first file key equals the
 * stored play key. The marked row gets a blue title and a status view showing an animation or a
 * paused icon. The resource type saved in SpUtil selects whether the shared audio player or the
 * static video view supplies the playing state. setKey replaces the key and the playing flag, then
 * rebinds every row so the mark moves.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.ZhuanJiMuLuBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.util.SpUtil;

public class FmPlayPopListAdapter extends BaseQuickAdapter<ZhuanJiMuLuBean.DataBean.ListBean, BaseViewHolder> {
    Context context;
    /**
     * Compared with each entry's first audio key; an entry whose key equals it is the marked row.
     */
    private String playkey;
    /**
     * Set only through setKey; it lets the audio branch show the animation even when the media
     * player does not report playing.
     */
    boolean isPlaying = false;

    public FmPlayPopListAdapter(Context context, String playkey) {
        super(R.layout.item_list_layout);
        this.context = context;
        this.playkey = playkey;
    }

    /**
     * Rebinds all rows, because the previously marked row must be reset and the new one marked.
     */
    public void setKey(String playkey, boolean isPlaying) {
        this.playkey = playkey;
        this.isPlaying = isPlaying;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhuanJiMuLuBean.DataBean.ListBean item) {
        ImageView enstatus = helper.getView(R.id.enstatus);
        ImageView playstatus = helper.getView(R.id.playstatus);
        TextView name = helper.getView(R.id.name);
        // The second status icon is never shown in this list.
        enstatus.setVisibility(View.GONE);
        name.setText(item.getAudiotitle());
        if (item.getFileinfo().get(0).getAudiokey().equals(playkey)) {
            playstatus.setVisibility(View.VISIBLE);
            name.setTextColor(context.getResources().getColor(R.color.lanseziti));
            // Resource type "1" means audio: the animation shows if the shared media player is
            // playing or isPlaying was set, otherwise the paused icon. If the player or its media
            // player is missing, the status view is visible but nothing new is loaded into it.
            if ("1".equals(SpUtil.getResourcetype())){
                if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                    if (MusicServer.musicUtil.getmMediaPlayer().isPlaying() || isPlaying) {
                        Glide.with(context).load(R.drawable.fmtopdongxiao).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(playstatus);
                    } else {
                        Glide.with(context).load(R.mipmap.icon_bule_no_play).into(playstatus);
                    }
                }
            }else {
                // The video path uses only the static video view's own playing state; the
                // isPlaying flag has no effect here.
                if (FmVideoMainActivity.videoView != null) {
                    if (FmVideoMainActivity.videoView.isPlaying()) {
                        Glide.with(context).load(R.drawable.fmtopdongxiao).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(playstatus);
                    } else {
                        Glide.with(context).load(R.mipmap.icon_bule_no_play).into(playstatus);
                    }
                }
            }

        } else {
            // Rows that do not match hide the status view and reset the title to black, which
            // clears the mark left on a recycled holder.
            playstatus.setVisibility(View.GONE);
            name.setTextColor(context.getResources().getColor(R.color.black));
        }
    }


}

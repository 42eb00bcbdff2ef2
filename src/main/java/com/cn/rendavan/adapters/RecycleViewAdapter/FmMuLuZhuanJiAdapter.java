/*
 * Binds each catalog entry of an album into a row, using the music or video thumbnail layout
 * according to the resource type given at construction. convert fills in the texts, sets the title
 * color and the "played" label from the play progress, and decides from the album purchase flag,
 * the entry's type and two toggles whether the preview mark shows. It then picks the download icon
 * from the record stored for the entry's audio id. Last, it reads the static audio player in
 * MusicServer and the static video view in FmVideoMainActivity to mark the entry whose first file
 * key matches what is playing. Because it reads that state only while binding, rows show playback
 * changes only when the list is bound again.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.DownloadingBean;
import com.cn.rendavan.Bean.ZhuanJiMuLuBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.util.SpUtil;

public class FmMuLuZhuanJiAdapter extends BaseQuickAdapter<ZhuanJiMuLuBean.DataBean.ListBean, BaseViewHolder> {
    Context context;
    /**
     * Album purchase flag: only the value "0" lets an entry's preview mark appear; null or any
     * other value keeps it hidden.
     */
    String isBuy = "";
    /**
     * Applied last in convert, so a true value hides the preview mark whatever the purchase checks
     * decided.
     */
    boolean isShow = false;//是否隐藏试听标识
    /**
     * When true, the preview mark is hidden and the download state icon is shown for every entry
     * that has a file, whatever the entry's own purchase flag says.
     */
    boolean isImage = false;
    /**
     * The value 1 selects the music thumbnail layout; any other value selects the video one.
     */
    private int resourcetype;
    DownloadingBean downloadingBean;

    public FmMuLuZhuanJiAdapter(Context context, String isBuy, int resourcetype) {
        super(R.layout.item_mulu_layout);
        this.context = context;
        this.isBuy = isBuy;
        this.resourcetype = resourcetype;
    }

    /**
     * Only stores the flag and does not refresh the list; rows already on screen change only when
     * they are bound again.
     */
    public void setShowTip(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * Like setShowTip, this takes effect only on rows bound after the call.
     */
    public void setImage(boolean isImage) {
        this.isImage = isImage;
    }

    @Override
    protected void convert(BaseViewHolder holder, ZhuanJiMuLuBean.DataBean.ListBean item) {
        ImageView yinpinStatus = holder.getView(R.id.yinpinstatus);
        LinearLayout llDownload = holder.getView(R.id.ll_download);
        ImageView ivPhoto = holder.getView(R.id.ivPhoto);
        ImageView ivTag = holder.getView(R.id.ivTag);
        ImageView gifimage = holder.getView(R.id.gifimage);
        TextView shitingbiaoshi = holder.getView(R.id.shitingbiaoshi);
        TextView name = holder.getView(R.id.name);
        TextView shitingstatus = holder.getView(R.id.shitingstatus);
        TextView index = holder.getView(R.id.index);
        TextView playindex = holder.getView(R.id.playindex);
        RelativeLayout rlMusicImage = holder.getView(R.id.rlMusicImage);
        RelativeLayout rlVideoImage = holder.getView(R.id.rlVideoImage);
        // Taps on the download area go to the adapter's child click listener, so the hosting
        // screen decides what a download tap does.
        holder.addOnClickListener(R.id.ll_download);
        if (1 == resourcetype) {
            rlMusicImage.setVisibility(View.VISIBLE);
            rlVideoImage.setVisibility(View.GONE);
        } else {
            rlMusicImage.setVisibility(View.GONE);
            rlVideoImage.setVisibility(View.VISIBLE);
        }
        // Sort number, title, play count, comment count and upload time are shown as the strings
        // the bean provides; the duration field reuses the play count with a "plays" suffix.
        holder.setText(R.id.index, item.getSort());
        holder.setText(R.id.name, item.getAudiotitle());
        holder.setText(R.id.playnum, item.getPlaynum());
        holder.setText(R.id.shichang, item.getPlaynum() + "次播放");
        holder.setText(R.id.pinglun, item.getCommentnum());
        holder.setText(R.id.date, item.getUploadtime());
        RequestOptions placeholder = new RequestOptions().centerCrop().placeholder(R.drawable.yuantouxiang);
        // Glide draws the cover with rounded corners of radius 20.
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(context).load(item.getCoverphoto()).apply(bitmapTransform).into(ivPhoto);
        // Play progress is a percentage string: "0" means unplayed, giving a black title and no
        // label; "100" shows the finished label; a value such as "35" shows 已播放35%. The playback
        // checks below may override the title color set here.
        if (!"0".equals(item.getPlayprogess())) {
            if ("100".equals(item.getPlayprogess())) {
                playindex.setText("已播完");
            } else {
                playindex.setText("已播放" + item.getPlayprogess() + "%");
            }
            playindex.setVisibility(View.VISIBLE);
            name.setTextColor(context.getResources().getColor(R.color.yibofangguocolor));
        } else {
            playindex.setVisibility(View.GONE);
            name.setTextColor(context.getResources().getColor(R.color.black));
        }
        // The preview mark shows only when isBuy is "0", isImage is false, the entry type is "1"
        // and isShow is false. Every other combination uses INVISIBLE, which keeps the mark's
        // layout space.
        if (isBuy != null && "0".equals(isBuy)) {
            if (isImage) {
                shitingstatus.setVisibility(View.INVISIBLE);
            } else {
                //判断是否是试听
                if ("1".equals(item.getType())) {
                    shitingstatus.setVisibility(View.VISIBLE);
                } else {
                    shitingstatus.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            shitingstatus.setVisibility(View.INVISIBLE);
        }
        if (isShow) {
            shitingstatus.setVisibility(View.INVISIBLE);
        }
        //是否可以下载
        if (isImage) {
            // With at least one file, the stored record for the audio id selects the icon. No
            // record, or a record for another id, gives the download icon; state 1 gives the
            // downloaded icon; any other state gives the in-progress icon. Long.parseLong throws
            // if the audio id is not numeric.
            yinpinStatus.setVisibility(View.VISIBLE);
            if (item.getFileinfo().size() > 0) {
                FileDownloadEntity fileDownloadEntity = DataBaseUtil.loadDownloadData(Long.parseLong(item.getAudioid()));
                if (fileDownloadEntity == null || fileDownloadEntity.getFileId() != Long.parseLong(item.getAudioid())) {
                    yinpinStatus.setImageResource(R.mipmap.fmxiazaiiconnew);
                } else {
                    if (fileDownloadEntity.getDownloadState() == 1) {
                        yinpinStatus.setImageResource(R.mipmap.fmyixiazai);
                    } else {
                        yinpinStatus.setImageResource(R.mipmap.fmxiazailoading);
                    }
                }
            } else {
                // An entry with no file has nothing to download, so its icon is hidden but keeps
                // its space.
                yinpinStatus.setVisibility(View.INVISIBLE);
            }
        } else {
            // Outside isImage mode, only entries whose own purchase flag is "1" get the download
            // state icon; any other value shows the lock image.
            if ("1".equals(item.getIsbuy())) {
                yinpinStatus.setVisibility(View.VISIBLE);
                if (item.getFileinfo().size() > 0) {
                    FileDownloadEntity fileDownloadEntity = DataBaseUtil.loadDownloadData(Long.parseLong(item.getAudioid()));
                    if (fileDownloadEntity == null || fileDownloadEntity.getFileId() != Long.parseLong(item.getAudioid())) {
                        yinpinStatus.setImageResource(R.mipmap.fmxiazaiiconnew);
                    } else {
                        if (fileDownloadEntity.getDownloadState() == 1) {
                            yinpinStatus.setImageResource(R.mipmap.fmyixiazai);
                        } else {
                            yinpinStatus.setImageResource(R.mipmap.fmxiazailoading);
                        }
                    }
                } else {
                    yinpinStatus.setVisibility(View.INVISIBLE);
                }
            } else {
                //未购买锁
                yinpinStatus.setVisibility(View.VISIBLE);
                yinpinStatus.setImageResource(R.drawable.fmweigoumaisuo);
            }
        }

        // The row whose first file key equals the shared player's key swaps its index for the
        // playback indicator and takes the highlight title color. A missing player, missing media
        // player or missing file falls back to showing the index with the progress-based color.
        if (MusicServer.musicUtil != null) {
            if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                if (item.getFileinfo().size() > 0) {
                    //播放音频的key值与音频中的一致
                    if (MusicServer.musicUtil.getKey().equals(item.getFileinfo().get(0).getAudiokey())) {
                        //当前播放项
                        index.setVisibility(View.GONE);
                        gifimage.setVisibility(View.VISIBLE);
                        // Playing loads the animated drawable; paused loads the static icon; both
                        // keep the highlight color.
                        if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                            name.setTextColor(context.getResources().getColor(R.color.FF786E));
                            Glide.with(context).load(R.drawable.fmdingbuyinyue).listener(new RequestListener<Drawable>() {
                                // Both callbacks return false, so Glide still places the loaded
                                // drawable, or handles the failure, in the view itself.
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(gifimage);
                        } else {
                            Glide.with(context).load(R.mipmap.icon_bule_no_play).into(gifimage);
                            name.setTextColor(context.getResources().getColor(R.color.FF786E));
                        }
                    } else {
                        //非当前播放项
                        gifimage.setVisibility(View.GONE);
                        index.setVisibility(View.VISIBLE);
                        if (!"0".equals(item.getPlayprogess())) {
                            name.setTextColor(context.getResources().getColor(R.color.yibofangguocolor));
                        } else {
                            name.setTextColor(context.getResources().getColor(R.color.black));
                        }
                    }
                } else {
                    //非当前播放项
                    gifimage.setVisibility(View.GONE);
                    index.setVisibility(View.VISIBLE);
                    if (!"0".equals(item.getPlayprogess())) {
                        name.setTextColor(context.getResources().getColor(R.color.yibofangguocolor));
                    } else {
                        name.setTextColor(context.getResources().getColor(R.color.black));
                    }
                }
            } else {
                //非当前播放项
                gifimage.setVisibility(View.GONE);
                index.setVisibility(View.VISIBLE);
                if (!"0".equals(item.getPlayprogess())) {
                    name.setTextColor(context.getResources().getColor(R.color.yibofangguocolor));
                } else {
                    name.setTextColor(context.getResources().getColor(R.color.black));
                }
            }
        } else {
            //非当前播放项
            gifimage.setVisibility(View.GONE);
            index.setVisibility(View.VISIBLE);
            if (!"0".equals(item.getPlayprogess())) {
                name.setTextColor(context.getResources().getColor(R.color.yibofangguocolor));
            } else {
                name.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
        //视频播放
        if (FmVideoMainActivity.videoView != null) {
            // The video highlight works the same way but compares against the key stored by SpUtil
            // and uses the tag over the video thumbnail. Because this runs last, its title color
            // replaces the audio branch's result whenever a video view exists. With no file, the
            // tag keeps whatever visibility the holder had before.
            if (item.getFileinfo().size() > 0) {
                if (SpUtil.getKey().equals(item.getFileinfo().get(0).getAudiokey())) {
                    ivTag.setVisibility(View.VISIBLE);
                    if (FmVideoMainActivity.videoView.isPlaying()) {
                        name.setTextColor(context.getResources().getColor(R.color.FF786E));
                        Glide.with(context).load(R.drawable.fmdingbubofangbaise).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(ivTag);
                    } else {
                        Glide.with(context).load(R.mipmap.icon_no_paly_white).into(ivTag);
                        name.setTextColor(context.getResources().getColor(R.color.FF786E));
                    }
                } else {
                    ivTag.setVisibility(View.GONE);
                    if (!"0".equals(item.getPlayprogess())) {
                        name.setTextColor(context.getResources().getColor(R.color.yibofangguocolor));
                    } else {
                        name.setTextColor(context.getResources().getColor(R.color.black));
                    }
                }

            }
        } else {
            // With no video view the tag is hidden, and the title color set by the audio branch
            // stays.
            ivTag.setVisibility(View.GONE);
            if (FmVideoMainActivity.videoView != null) {
                if (!"0".equals(item.getPlayprogess())) {
                    name.setTextColor(context.getResources().getColor(R.color.yibofangguocolor));
                } else {
                    name.setTextColor(context.getResources().getColor(R.color.black));
                }
            }
        }
    }
}

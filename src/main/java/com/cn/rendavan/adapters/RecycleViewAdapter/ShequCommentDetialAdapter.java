/*
 * Binds one community comment per row: author details, time and place, star rating, images, audio
 * clips, attached files and a short preview of replies. Each bind builds new nested adapters for
 * the row's audio, files and replies. Their clicks go to the adapter-wide MediaPlayer, to a
 * download-then-open flow for files, or to ShequCommentListActivity. The MediaPlayer and the
 * playingTag icon are shared by all rows, so a tap on any clip while one plays stops it. Several
 * child views report their clicks to the hosting screen through the base adapter, and a long press
 * on the comment text opens a copy popup.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityIndexCommentListBean;
import com.cn.rendavan.Bean.PhotoInfo;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.TbsReaderActivity;
import com.cn.rendavan.activitys.shequ.ShequCommentListActivity;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.views.image.NumImageView;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.sxh.picturebrowse.picutils.AllUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Rows are ListBean items laid out with item_comment_detial, which holds every view that convert
 * looks up by id.
 */
public class ShequCommentDetialAdapter extends BaseQuickAdapter<GetCommunityIndexCommentListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Used for every Glide load, inflation, toast and activity start; the image viewer call in
     * convert casts it to Activity, so it must be one for image taps to work.
     */
    Context context;
    ShequAudioCommentAdapter shequAudioCommentAdapter;
    ShequFileCommentAdapter shequFileCommentAdapter;
    /**
     * One player for every row; it is reset and reused for each clip that is started.
     */
    MediaPlayer mediaPlayer;
    /**
     * Icon of the clip most recently started, so a later stop can restore it even when the tap
     * comes from a different row.
     */
    ImageView playingTag;
    String dynamicstype;
    /**
     * Sent as the dynamicstype extra to ShequCommentListActivity; the listeners read the field
     * when clicked, so it must be set before the user taps.
     */
    public void setDynamicstype(String dynamicstype) {
        this.dynamicstype = dynamicstype;
    }

    /**
     * One MediaPlayer is created per comment adapter and shared by every row. Each bind gives the
     * row its own audio and file adapters with that row's data and listeners.
     */
    public ShequCommentDetialAdapter(Context context) {
        super(R.layout.item_comment_detial);
        this.context = context;
        mediaPlayer = new MediaPlayer();
        shequAudioCommentAdapter = new ShequAudioCommentAdapter();
        shequFileCommentAdapter = new ShequFileCommentAdapter();


    }

    /**
     * Runs on every bind and rebind of a recycled holder, so each optional view is set to VISIBLE
     * in one branch and GONE in the other; otherwise state from the previous item shown in this
     * holder would stay on screen.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetCommunityIndexCommentListBean.DataBean.ListBean item) {
        ImageView ivTeacherImage = baseViewHolder.getView(R.id.ivTeacherImage);
        ImageView ivVipIp = baseViewHolder.getView(R.id.ivVivVipIp);
        ImageView ivTag = baseViewHolder.getView(R.id.ivTeachTag);
        LinearLayout llPf = baseViewHolder.getView(R.id.llPf);
        TextView tvdianping = baseViewHolder.getView(R.id.tvdianping);
        ImageView iv_1 = baseViewHolder.getView(R.id.iv1);
        ImageView iv_2 = baseViewHolder.getView(R.id.iv2);
        ImageView iv_3 = baseViewHolder.getView(R.id.iv3);
        ImageView iv_4 = baseViewHolder.getView(R.id.iv4);
        ImageView iv_5 = baseViewHolder.getView(R.id.iv5);
        TextView tvDp = baseViewHolder.getView(R.id.tvDp);
        ImageView iv_sex = baseViewHolder.getView(R.id.ivSex);
        ImageView iv_tag = baseViewHolder.getView(R.id.ivTag);
        RecyclerView recyclerView1 = baseViewHolder.getView(R.id.recyclerAudio);
        RecyclerView recyclerView2 = baseViewHolder.getView(R.id.recyclerFile);
        NumImageView multiImagView = baseViewHolder.getView(R.id.multiImagView);
        LinearLayout llCommon = baseViewHolder.getView(R.id.llCommon);
        RecyclerView recyclerViewCommon = baseViewHolder.getView(R.id.recyclerCommon);
        // Created on each bind, so the listeners below capture this row's item and the icon views
        // of this row's clips.
        ShequAudioCommentAdapter shequAudioCommentAdapter = new ShequAudioCommentAdapter();
        ShequFileCommentAdapter shequFileCommentAdapter = new ShequFileCommentAdapter();
        // Toggles playback for a tapped clip using the shared player; ivTag is the play icon
        // inside the tapped clip's own row.
        shequAudioCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageView ivTag = view.findViewById(R.id.ivTag);
                GetCommunityIndexCommentListBean.DataBean.ListBean.AudioBean audioBean = (GetCommunityIndexCommentListBean.DataBean.ListBean.AudioBean) adapter.getItem(position);
                // While anything is playing, a tap stops it and resets the icons instead of
                // starting the tapped clip.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        Glide.with(context).load(R.drawable.yinpinjiexibofang).into(ivTag);
                        // The clip that was started earlier may sit in another row; its icon is
                        // reset as well, unless it is the same view just reset.
                        if (playingTag != null && playingTag != ivTag) {
                            Glide.with(context).load(R.drawable.yinpinjiexibofang).into(playingTag);
                        }
                    } else {
                        try {
                            // reset returns the player to the idle state, which setDataSource
                            // needs after an earlier clip, a stop or an error.
                            mediaPlayer.reset();
                            // Only spaces are percent-encoded, e.g. "a b.mp3" becomes "a%20b.mp3";
                            // other characters pass through unchanged.
                            String url = audioBean.getUrl().replace(" ", "%20");
                            mediaPlayer.setDataSource(url);
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            // prepareAsync returns at once and playback begins in onPrepared, so
                            // the icon below switches before any sound starts.
                            mediaPlayer.prepareAsync();
                            playingTag = ivTag;
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                            // Returning false from both callbacks keeps Glide's normal handling:
                            // the drawable is set on ivTag, or the failure is passed on to the
                            // target.
                            Glide.with(context).load(R.drawable.yinpinbofangqinew).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(ivTag);
                            // Restores only this tap's icon when the clip ends; playingTag still
                            // points at it.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    Glide.with(context).load(R.drawable.yinpinjiexibofang).into(ivTag);
                                }
                            });


                        } catch (IOException e) {
                            // Reached when setDataSource fails; the icon switch after it never
                            // runs, so the row keeps its idle icon.
                            e.printStackTrace();
                            Toast.makeText(context, "音频无法播放", Toast.LENGTH_SHORT).show();
                        }


                    }
                }

            }
        });
        shequFileCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                GetCommunityIndexCommentListBean.DataBean.ListBean.FileBean fileBean = (GetCommunityIndexCommentListBean.DataBean.ListBean.FileBean) adapter.getItem(position);
                // Files are cached under the app's external files directory; the file name is name
                // plus format, e.g. name "notes" and format ".pdf" give .../AiXiyu/File/notes.pdf.
                File baseDir = new File(context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/");
                File path = new File(baseDir, fileBean.getName() + fileBean.getFormat());
                // Name and format come from the server and may contain separators or ".."; if the
                // resolved path leaves baseDir, the tap only logs and returns.
                if (!isInsideDirectory(baseDir, path)) {
                    Log.e("dev", "invalid file name:" + fileBean.getName() + fileBean.getFormat());
                    return;
                }


                // A file already on disk opens at once; otherwise it is downloaded to that path
                // first and opened when the download completes.
                if (!path.exists()) {
                    baseDir.mkdirs();
                    Log.d("dev", "path1 create:" + baseDir.mkdirs());

                    // setup runs on each tap before getImpl. setForceReDownload makes the library
                    // fetch again instead of reusing an earlier finished task for the same URL and
                    // path.
                    FileDownloader.setup(context);
                    FileDownloader.getImpl().create(fileBean.getUrl()).setPath(path.getAbsolutePath())
                            .setCallbackProgressTimes(300)
                            .setMinIntervalUpdateSpeed(400)
                            .setForceReDownload(true)
                            .setListener(new FileDownloadListener() {
                                @Override
                                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    Log.e("开始下载", ">>>");
                                }

                                @Override
                                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    Log.e("下载进度", ">>>" + soFarBytes);
                                }

                                @Override
                                protected void completed(BaseDownloadTask task) {
                                    Log.e("下载完成", ">>>");
                                    // The url extra is the same path string the download was
                                    // written to, so the reader opens the file that was just
                                    // saved.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/" + fileBean.getName() + fileBean.getFormat());
                                    bundle.putString("fileName", fileBean.getName());
                                    bundle.putString("fileType", fileBean.getFormat());
                                    Intent intent = new Intent(context, TbsReaderActivity.class);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);

                                }

                                @Override
                                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    Log.e("暂停", ">>>");
                                }

                                @Override
                                protected void error(BaseDownloadTask task, Throwable e) {
                                    // On failure the tap only logs and shows a toast; nothing
                                    // opens and no retry is made.
                                    Log.e("下载失败", ">>>");
                                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                protected void warn(BaseDownloadTask task) {
                                    Log.e("警告", ">>>");
                                }
                            })
                            .start();

                } else {

                    // Same extras as after a download, built from the existing file's path.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/" + fileBean.getName() + fileBean.getFormat());
                    bundle.putString("fileName", fileBean.getName());
                    bundle.putString("fileType", fileBean.getFormat());
                    Intent intent = new Intent(context, TbsReaderActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });

        // Each nested list gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);

        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView1.setLayoutManager(mLinearLayoutManager);
        recyclerView1.setAdapter(shequAudioCommentAdapter);

        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(context);
        mLinearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView2.setLayoutManager(mLinearLayoutManager1);
        recyclerView2.setAdapter(shequFileCommentAdapter);

        LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(context);

        mLinearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewCommon.setLayoutManager(mLinearLayoutManager2);

        // The VIP badge and role image show only for non-empty URLs and are hidden again for items
        // without them.
        if (!StringUtils.isEmpty(item.getVipimage())) {
            ivVipIp.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getVipimage()).into(ivVipIp);
        } else {
            ivVipIp.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(item.getRolephoto())) {
            iv_tag.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getRolephoto()).into(iv_tag);
        } else {
            iv_tag.setVisibility(View.GONE);
        }

        // "1" shows the male icon and "2" the female icon; any other value, null included, hides
        // the view.
        if ("1".equals(item.getSex())) {
            iv_sex.setVisibility(View.VISIBLE);
            iv_sex.setImageResource(R.mipmap.icon_sex_man);
        } else if ("2".equals(item.getSex())) {
            iv_sex.setVisibility(View.VISIBLE);
            iv_sex.setImageResource(R.mipmap.icon_sex_woman);
        } else {
            iv_sex.setVisibility(View.GONE);
        }
        GlideUtil.showHead(item.getPortrait(), ivTeacherImage, R.drawable.no_login_icon);
        baseViewHolder.setText(R.id.tvTeacherName, item.getName());
        tvDp.setText(item.getTxt());
        // getTime holds seconds and is scaled to milliseconds, e.g. "1600" becomes 1600000. A
        // value that is not numeric throws NumberFormatException out of the bind. When present,
        // the province text follows the time after two spaces.
        if (item.getIp_address_pro() != null) {
            baseViewHolder.setText(R.id.tvTeacherTime, PolyvTimeUtils.parseDate1(Long.parseLong(item.getTime()) * 1000) + "  " + item.getIp_address_pro());
        } else {
            baseViewHolder.setText(R.id.tvTeacherTime, PolyvTimeUtils.parseDate1(Long.parseLong(item.getTime()) * 1000));
        }


        // The audio list shows only for a non-empty list; null and empty both hide it.
        if (item.getAudio() != null && item.getAudio().size() > 0) {
            recyclerView1.setVisibility(View.VISIBLE);
            shequAudioCommentAdapter.setNewData(item.getAudio());
        } else {
            recyclerView1.setVisibility(View.GONE);
        }

        if (item.getFile() != null && item.getFile().size() > 0) {
            recyclerView2.setVisibility(View.VISIBLE);
            shequFileCommentAdapter.setNewData(item.getFile());
        } else {
            recyclerView2.setVisibility(View.GONE);
        }
        // A new footer is inflated on each bind and attached only to the new reply adapter, so no
        // adapter ever gets it twice.
        View footerView = LayoutInflater.from(context).inflate(R.layout.item_comment_over, null, true);
        TextView tvNum = footerView.findViewById(R.id.tvNum);
        ShequCommentChildAdapter shequCommentChildAdapter = new ShequCommentChildAdapter(context, item.getId());
        // More than two replies adds the view-all footer: count "5" shows it with 5, while count
        // "2" leaves no footer. The count must parse as an integer.
        if (Integer.parseInt(item.getSonlistcount()) > 2) {
            shequCommentChildAdapter.addFooterView(footerView);
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText("查看全部评论." + item.getSonlistcount() + ">");
        } else {
            tvNum.setVisibility(View.GONE);
        }
        recyclerViewCommon.setAdapter(shequCommentChildAdapter);
        // With no replies the preview block hides; the list goes to the reply adapter created
        // above.
        if (item.getSonlist().size() > 0) {
            llCommon.setVisibility(View.VISIBLE);

            shequCommentChildAdapter.setNewData(item.getSonlist());
        } else {
            llCommon.setVisibility(View.GONE);
        }
        // Opens the full reply list for this comment. A fid above zero marks a nested comment, so
        // fid "3" sends level "2" and fid "0" sends level "1". The whole item goes in as the bean
        // extra.
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, ShequCommentListActivity.class);
                mIntent.putExtra("id", item.getId());
                mIntent.putExtra("dynamicstype", dynamicstype);
                mIntent.putExtra("type", 1);
                if (Integer.parseInt(item.getFid()) > 0) {
                    mIntent.putExtra("level", "2");
                } else {
                    mIntent.putExtra("level", "1");
                }
                mIntent.putExtra("bean", item);
                context.startActivity(mIntent);
            }
        });

        // Only items with iscomment "1" show the teacher tag, the rating row, the review label and
        // images; any other value hides all four.
        if ("1".equals(item.getIscomment())) {
            ivTag.setVisibility(View.VISIBLE);
            llPf.setVisibility(View.VISIBLE);
            tvdianping.setVisibility(View.VISIBLE);
            // 按评分显示对应数量的星星
            iv_2.setVisibility(View.GONE);
            iv_3.setVisibility(View.GONE);
            iv_4.setVisibility(View.GONE);
            iv_5.setVisibility(View.GONE);
            // With pinfen "3", iv1 to iv3 show and iv4 and iv5 stay hidden by the resets above. A
            // value outside "1" to "5" hides the whole rating row. A null pinfen throws
            // NullPointerException from the string switch.
            switch (item.getPinfen()) {
                case "1":
                    iv_1.setVisibility(View.VISIBLE);

                    break;
                case "2":
                    iv_1.setVisibility(View.VISIBLE);
                    iv_2.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    iv_1.setVisibility(View.VISIBLE);
                    iv_2.setVisibility(View.VISIBLE);
                    iv_3.setVisibility(View.VISIBLE);

                    break;
                case "4":
                    iv_1.setVisibility(View.VISIBLE);
                    iv_2.setVisibility(View.VISIBLE);
                    iv_3.setVisibility(View.VISIBLE);
                    iv_4.setVisibility(View.VISIBLE);
                    break;
                case "5":
                    iv_1.setVisibility(View.VISIBLE);
                    iv_2.setVisibility(View.VISIBLE);
                    iv_3.setVisibility(View.VISIBLE);
                    iv_4.setVisibility(View.VISIBLE);
                    iv_5.setVisibility(View.VISIBLE);
                    break;
                default:
                    llPf.setVisibility(View.GONE);
                    iv_1.setVisibility(View.GONE);
                    iv_2.setVisibility(View.GONE);
                    iv_3.setVisibility(View.GONE);
                    iv_4.setVisibility(View.GONE);
                    iv_5.setVisibility(View.GONE);
                    break;
            }
            // Each URL is wrapped in a PhotoInfo for the grid. A tap passes the raw URL list, the
            // grid's image views and the tapped index to the viewer.
            ArrayList<PhotoInfo> photoInfoList = new ArrayList<>();
            if (item.getImg() != null && item.getImg().size() > 0) {
                for (String pic : item.getImg()) {
                    PhotoInfo info = new PhotoInfo();
                    info.setUrl(pic);
                    photoInfoList.add(info);
                }
                multiImagView.setVisibility(View.VISIBLE);
                multiImagView.setList(photoInfoList);
                multiImagView.setOnItemClickListener(new NumImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, ImageView[] imageViews) {
                        AllUtils.startImagePage((Activity) context,
                                item.getImg(),
                                Arrays.asList(imageViews),
                                position);
                    }
                });
            } else {
                multiImagView.setVisibility(View.GONE);
            }

        } else {
            // Rows that are not reviews hide every review-only view, including the image grid,
            // which is not shown for plain comments.
            ivTag.setVisibility(View.GONE);
            llPf.setVisibility(View.GONE);
            tvdianping.setVisibility(View.GONE);
            multiImagView.setVisibility(View.GONE);
        }

        // These ids report clicks to the item-child click listener that the hosting screen sets on
        // this adapter.
        baseViewHolder.addOnClickListener(R.id.tvDp);
        baseViewHolder.addOnClickListener(R.id.rlView);
        baseViewHolder.addOnClickListener(R.id.ivTeacherImage);
        baseViewHolder.addOnClickListener(R.id.iv_more);
        baseViewHolder.addOnClickListener(R.id.tvHuati);
        baseViewHolder.addOnClickListener(R.id.llCommon);

        // Tapping any reply preview opens the same full list as the footer, with the same level
        // rule from fid.
        shequCommentChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent(context, ShequCommentListActivity.class);
                mIntent.putExtra("id", item.getId());
                mIntent.putExtra("dynamicstype", dynamicstype);
                mIntent.putExtra("type", 1);
                if (Integer.parseInt(item.getFid()) > 0) {
                    mIntent.putExtra("level", "2");
                } else {
                    mIntent.putExtra("level", "1");
                }
                mIntent.putExtra("bean", item);
                context.startActivity(mIntent);
            }
        });


        // Tapping anywhere on the reply block opens the same full list, with identical extras.
        llCommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, ShequCommentListActivity.class);
                mIntent.putExtra("id", item.getId());
                mIntent.putExtra("type", 1);
                mIntent.putExtra("dynamicstype", dynamicstype);
                if (Integer.parseInt(item.getFid()) > 0) {
                    mIntent.putExtra("level", "2");
                } else {
                    mIntent.putExtra("level", "1");
                }
                mIntent.putExtra("bean", item);
                context.startActivity(mIntent);
            }
        });

        // A long press on the comment text offers to copy the whole text, not just the visible
        // part.
        tvDp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopWindows(tvDp, item.getTxt());
                // Returning true consumes the long click, so the tvDp click does not follow.
                return true;
            }
        });


    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. Appending
     * the separator to the base makes a sibling such as ".../File2/x" fail the prefix test against
     * ".../File/". Any IOException while resolving counts as outside.
     */
    private static boolean isInsideDirectory(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Shows a copy menu near tv and puts txt on the clipboard when its copy item is tapped. The
     * focusable flag together with a background drawable lets a touch outside the popup dismiss
     * it.
     */
    private void showPopWindows(TextView tv, String txt) {
        View popupView = LayoutInflater.from(context).inflate(
                R.layout.menu_copy_popup_window, null);
        // 创建PopupWindow实例
        final PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        //测量menu_copy_popup_window中的布局
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        //获取menu_copy_popup_window中的布局的尺寸
        int menu_W = popupView.getMeasuredWidth();
        // The popup view is measured with no limits before showing, so its width and height are
        // known for placing it.
        int menu_H = popupView.getMeasuredHeight();

        //获取textview在屏幕上的位置
        int[] location = new int[2];
        tv.getLocationOnScreen(location);
        int anchor_x = location[0];
        // x centres the menu on the text: anchor_x 100, text width 400 and menu width 120 give 100
        // + 200 - 60 = 240. y is the text's top plus half the menu height, e.g. 500 + 80 / 2 =
        // 540.
        int anchor_y = location[1];

        //PopupWindow相对textview水平居中显示
        popupWindow.showAtLocation(tv, Gravity.NO_GRAVITY, anchor_x + tv.getWidth() / 2 - menu_W / 2, anchor_y + menu_H / 2);
        // 更新popupWindow的状态
        popupWindow.update();


        popupView.findViewById(R.id.copy)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the full comment text under the label "Label", confirms with a
                        // toast, then closes the popup.
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("Label", txt));
                        Toast.makeText(context, "已经复制", Toast.LENGTH_SHORT).show();
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }

                    }
                });


    }


}

/*
 * Binds a multi-type community feed list. convert fills article-style rows (type 1) and post rows
 * (type 5) and has no case for the other registered types. Each bind builds fresh child adapters
 * for the likers' heads and a comment preview with a footer; post rows also get audio clips,
 * attachments and an image grid. Like, comment, forward and detail taps go out through the
 * setCallBack listener with the item id, a fixed type string and the layout position at tap time.
 * One MediaPlayer made in the constructor is shared by every row and every comment list, so
 * starting any clip resets whatever was loaded. Post text can be translated through query, which
 * posts results back through handler and caches them on the item; attachments are downloaded into
 * app storage with FileDownloader before they are opened.
 */
package com.cn.rendavan.adapters.shequ;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.Bean.GetMyCommunityFollowListBean;
import com.cn.rendavan.Bean.PhotoInfo;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.TbsReaderActivity;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequDynamicDetialActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequAudioDynamicsAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequCommentDynamicsAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequDynamicsCommentChildsAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequFileDynamicsAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequZhuantiHandImageAdapter;
import com.cn.rendavan.fmutils.DensityUtil;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.util.UIUtil;
import com.cn.rendavan.views.MyImageSpan;
import com.cn.rendavan.views.image.NumImageView;
import com.cn.rendavan.vo.TranslateData;
import com.cn.rendavan.widget.MyGridLayoutManager;
import com.cn.rendavan.widget.RoundRectLayout;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.sxh.picturebrowse.picutils.AllUtils;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.common.Constants;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each item reports its own view type, and BaseMultiItemQuickAdapter inflates the layout
 * registered for that type with addItemType before calling convert with the holder and the item.
 */
public class ShequDynamicsFaceAdapter extends BaseMultiItemQuickAdapter<GetMyCommunityFollowListBean.DataBean.ListBean, BaseViewHolder> {


    /**
     * The one player for every clip in the list. Post audio rows and comment audio both call reset
     * and setDataSource on it, so a new clip always replaces the previous source, whichever row
     * started it.
     */
    MediaPlayer mediaPlayer;
    /**
     * Icon of the post audio row that last started a clip. The stop branch reloads the idle image
     * into it, so stopping resets the row that was playing even when a different row's icon was
     * tapped. It is null until the first clip starts, and until then the tapped icon is used
     * instead.
     */
    ImageView playingTag;
    /**
     * Receiver of like, comment, forward and detail taps. The click listeners call it without a
     * null check, so it must be set through setCallBack before any of those taps happen.
     */
    setCallBack setCallBack;
    /**
     * Used to inflate views, load images, start activities and show toasts. The post image grid
     * casts it to Activity, so rows with images need an Activity context.
     */
    Context context;
    /**
     * Holds the comment footer most recently inflated. Each bind inflates a new footer and hands
     * it to that row's own comment adapter, so the field only keeps the last one.
     */
    private View footView;
    /**
     * Share image for type-1 rows. Each type-1 bind overwrites it, and the forward listener keeps
     * the value from its own bind.
     */
    String iamgUrl = "";
    /**
     * Replaced on every query call by Translator.getInstance, built with that call's language pair
     * and options.
     */
    Translator translator;
    /**
     * Built with the looper of the thread that creates the adapter. Translation callbacks post
     * their view updates through it.
     */
    Handler handler = new Handler();

    /**
     * Registers one layout per view type from 0 to 7, and types 2, 6 and 7 share the same layout.
     * Only types 1 and 5 have a case in convert, so rows of the other types are shown with their
     * layout unfilled.
     */
    public ShequDynamicsFaceAdapter(Context context, List<GetMyCommunityFollowListBean.DataBean.ListBean> data) {
        super(data);
        this.context = context;
        mediaPlayer = new MediaPlayer();
        addItemType(0, R.layout.layout_viewflipper);
        addItemType(1, R.layout.item_sq_wenzhang);
        addItemType(2, R.layout.item_fm_home);
        addItemType(3, R.layout.item_shequ_banner);
        addItemType(4, R.layout.item_shequ_jingxuan);
        addItemType(5, R.layout.item_shequ_tuijian);
        addItemType(6, R.layout.item_fm_home);
        addItemType(7, R.layout.item_fm_home);
    }

    /**
     * Callbacks the hosting screen implements. The type strings are fixed per row kind: article
     * rows send "2" to like, comment and forward, while post rows send "4" to like and forward and
     * "1" to comment.
     */
    public interface setCallBack {
        /**
         * id is the item id, dynamic the fixed type string, and p the holder's layout position
         * read when the tap happens.
         */
        public abstract void setOnClickListenerPl(String id, String dynamic, int p);

        /**
         * Receives the share title, body text, image URL and page URL that the row builds from the
         * item.
         */
        public abstract void setOnClickListenerZf(String id, String type, int p, String title, String content, String imgUrl, String url);

        /**
         * Only taps on a post row's text call this, passing the item id.
         */
        public abstract void setOnClickListenerDetial(String id);

        /**
         * dz is the item's current islike value, so the receiver can tell whether the tap should
         * like or unlike.
         */
        public abstract void setOnClickListenerDz(String id, String type, String dz, int p);

    }

    public void setCallBack(ShequDynamicsFaceAdapter.setCallBack setCallBack) {
        this.setCallBack = setCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyCommunityFollowListBean.DataBean.ListBean item) {
        // Dispatches on the holder's view type. Types without a case here get no binding at all.
        switch (helper.getItemViewType()) {
            // Article row: author head and badges, like and comment previews, a title built from
            // the name and introduction, a column card, and either one cover image or a
            // three-column image grid.
            case 1:
                ImageView ivRecommendwz = helper.getView(R.id.ivTuijian);
                ImageView ivSexWz = helper.getView(R.id.ivSexwz);
                ImageView ivVIpWz = helper.getView(R.id.ivVIpwz);
                ImageView ivTagWz = helper.getView(R.id.ivTagwz);
                ImageView ivImageWz = helper.getView(R.id.ivImagewz);
                TextView tvNameWz = helper.getView(R.id.tvNamewz);
                TextView tvTimeWz = helper.getView(R.id.tvTimewz);
                TextView tvTitleWz = helper.getView(R.id.tvTitlewz);
                TextView tvwzTitle = helper.getView(R.id.tvwzTitle);
                RelativeLayout rlwz = helper.getView(R.id.rlwz);
                RecyclerView recyclerImagewz = helper.getView(R.id.recyclerImagewz);
                RecyclerView recyclerdianzanwz = helper.getView(R.id.recyclerdianzanwz);
                RecyclerView recyclerpinlunwz = helper.getView(R.id.recyclerpinlunwz);
                TextView tvDzNumwz = helper.getView(R.id.tvDzNumwz);
                LinearLayout llImage = helper.getView(R.id.llImage);
                View vieeLine = helper.getView(R.id.vieeLine);
                LinearLayout llCommonwz = helper.getView(R.id.llCommonwz);

                LinearLayout llDianzanwz = helper.getView(R.id.llDianzanwz);
                LinearLayout llPinglunwz = helper.getView(R.id.llPinglunwz);
                LinearLayout llZhaunfawz = helper.getView(R.id.llZhaunfawz);

                ImageView iv_dzwz = helper.getView(R.id.ivDianzanwz);

                TextView tvContextwz = helper.getView(R.id.tvwzContext);
                TextView tvDzwz = helper.getView(R.id.tvDianzanwz);
                TextView tvPlwz = helper.getView(R.id.tvpinglunwz);
                TextView tvZhuanfawz = helper.getView(R.id.tvzhaunfawz);

                // The sex icon is shown only for "1" or "2". Any other value, null included, hides
                // it, because "1".equals(null) is false.
                GlideUtil.showHead(item.getMemportrait(), ivImageWz, R.mipmap.ic_launcher);
                if ("1".equals(item.getMemsex())) {
                    ivSexWz.setVisibility(View.VISIBLE);
                    ivSexWz.setImageResource(R.mipmap.icon_sex_man);
                } else if ("2".equals(item.getMemsex())) {
                    ivSexWz.setVisibility(View.VISIBLE);
                    ivSexWz.setImageResource(R.mipmap.icon_sex_woman);
                } else {
                    ivSexWz.setVisibility(View.GONE);
                }
                // VIP and role images load only when their URLs are non-empty; otherwise the views
                // are hidden, so a recycled holder does not keep the previous row's badge.
                if (!StringUtils.isEmpty(item.getVipimage())) {
                    ivVIpWz.setVisibility(View.VISIBLE);
                    Glide.with(context).load(item.getVipimage()).into(ivVIpWz);
                } else {
                    ivVIpWz.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(item.getRolephoto())) {
                    ivTagWz.setVisibility(View.VISIBLE);
                    Glide.with(context).load(item.getRolephoto()).into(ivTagWz);
                } else {
                    ivTagWz.setVisibility(View.GONE);
                }

                if ("1".equals(item.getIstj())) {
                    ivRecommendwz.setVisibility(View.VISIBLE);
                } else {
                    ivRecommendwz.setVisibility(View.GONE);
                }
                // The comment block is hidden only when both the like list and the comment list
                // are empty. The divider shows only when both have entries. Both lists must be
                // non-null, since size is called on them directly.
                if (item.getLikelist().size() == 0 && item.getCommentlist().size() == 0) {
                    llCommonwz.setVisibility(View.GONE);
                } else {
                    llCommonwz.setVisibility(View.VISIBLE);
                }
                if (item.getLikelist().size() > 0 && item.getCommentlist().size() > 0) {
                    vieeLine.setVisibility(View.VISIBLE);
                } else {
                    vieeLine.setVisibility(View.GONE);
                }

                // Counts arrive as strings and go through Integer.parseInt, so commentcount,
                // column and likecount must hold integers; null or non-numeric text throws
                // NumberFormatException. Only repostnum is checked for emptiness first. A count of
                // zero shows the fixed label instead of the number.
                if (Integer.parseInt(item.getCommentcount()) > 0) {
                    tvPlwz.setText(item.getCommentcount());
                } else {
                    tvPlwz.setText("评论");
                }
                if (!StringUtils.isEmpty(item.getRepostnum())) {
                    if (Integer.parseInt(item.getRepostnum()) > 0) {
                        tvZhuanfawz.setText(item.getRepostnum());
                    } else {
                        tvZhuanfawz.setText("转发");
                    }
                } else {
                    tvZhuanfawz.setText("转发");
                }
                // A column count above zero shows the column card, rlwz; zero or less hides it.
                if (Integer.parseInt(item.getColumn()) > 0) {
                    rlwz.setVisibility(View.VISIBLE);
                } else {
                    rlwz.setVisibility(View.GONE);
                }
                if (Integer.parseInt(item.getLikecount()) > 0) {
                    llImage.setVisibility(View.VISIBLE);
                    tvDzwz.setText(item.getLikecount());
                } else {
                    llImage.setVisibility(View.GONE);
                    tvDzwz.setText("点赞");
                }
                // Sets the like count text even when it is zero, but in that case its container
                // llImage has just been hidden.
                tvDzNumwz.setText("等" + item.getLikecount() + "人赞");


                // Collects one portrait URL per liker for the horizontal head strip, keeping the
                // order of the like list.
                List<String> strings2 = new ArrayList<>();
                for (GetMyCommunityFollowListBean.DataBean.ListBean.LikelistBean likelistBean : item.getLikelist()) {
                    strings2.add(likelistBean.getPortrait());
                }
                // A new footer is inflated on every bind, because a view can have only one parent
                // and each row's comment adapter is also new. The view-all text appears only when
                // there are more than two comments: a count of 5 shows it with 5, while a count of
                // 2 hides it.
                footView = LayoutInflater.from(context).inflate(R.layout.item_comment_over, null);
                final TextView tvNum = footView.findViewById(R.id.tvNum);
                ShequZhuantiHandImageAdapter shequZhuantiHandImageAdapter = new ShequZhuantiHandImageAdapter(context);
                ShequDynamicsCommentChildsAdapter shequDynamicsCommentChildsAdapter = new ShequDynamicsCommentChildsAdapter(context, item.getId());
                if (Integer.parseInt(item.getCommentcount()) > 2) {
                    tvNum.setVisibility(View.VISIBLE);
                    tvNum.setText("查看全部评论." + item.getCommentcount() + ">");
                } else {
                    tvNum.setVisibility(View.GONE);
                }
                // Tapping the comment block or its footer opens the article detail screen with the
                // item id.
                llCommonwz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ShequArticleDetialActivity.class);
                        intent.putExtra("id", item.getId());
                        context.startActivity(intent);
                    }
                });
                footView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ShequArticleDetialActivity.class);
                        intent.putExtra("id", item.getId());
                        context.startActivity(intent);
                    }
                });
                // 点赞列表
                LinearLayoutManager linearLayoutManagerzan = new LinearLayoutManager((context));
                linearLayoutManagerzan.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerdianzanwz.setLayoutManager(linearLayoutManagerzan);
                recyclerdianzanwz.setAdapter(shequZhuantiHandImageAdapter);
                shequZhuantiHandImageAdapter.setNewData(strings2);
                shequZhuantiHandImageAdapter.notifyDataSetChanged();
                //评论列表
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager((context));
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                // The footer is added only when comments exist. The adapter is created fresh on
                // each bind, so footers do not pile up when a holder is rebound.
                if (item.getCommentlist().size() > 0) {
                    recyclerpinlunwz.setVisibility(View.VISIBLE);
                    recyclerpinlunwz.setLayoutManager(linearLayoutManager);
                    recyclerpinlunwz.setAdapter(shequDynamicsCommentChildsAdapter);
                    shequDynamicsCommentChildsAdapter.addFooterView(footView);
                    shequDynamicsCommentChildsAdapter.setNewData(item.getCommentlist());
                    shequDynamicsCommentChildsAdapter.notifyDataSetChanged();
                } else {
                    recyclerpinlunwz.setVisibility(View.GONE);
                }
                tvNameWz.setText(item.getMemname());

                // time is seconds since the epoch, held as a string. Multiplying by 1000 gives the
                // milliseconds that parseDate1 takes; for example, 1000 seconds becomes 1000000
                // ms. The string must be numeric or Long.parseLong throws.
                tvTimeWz.setText(PolyvTimeUtils.parseDate1(Long.parseLong(item.getTime()) * 1000));
                ImageView ivLogowz = helper.getView(R.id.ivwzLogo);
                RoundRectLayout rlImage = helper.getView(R.id.rlImage);
                ImageView ImagewzPhoto = helper.getView(R.id.Imagewz);
                // The cover image fills the screen width at a 2.5 to 1 ratio; a width of 1080
                // gives a height of (int) 432.0 = 432.
                int width = UIUtil.getScreenWidth(context);
                ImagewzPhoto.setLayoutParams(new RelativeLayout.LayoutParams(width, (int) (width / 2.5f)));
                // The title text is the name, a tab, then the introduction. The name must be
                // non-null, since its length sets where every span begins and ends.
                String imgName = item.getName() + "\t" + item.getIntroduce();
                SpannableString spannableString;
                // For items marked good, two leading spaces are added and the image span replaces
                // the first one with the badge. The name spans then run from 0 to the name length
                // plus 2 so they cover both spaces. With the name "Abc", bold black 17sp covers 0
                // to 5, and the grey 15sp spans start at 5, the tab, and end at imgName's length.
                if ("1".equals(item.getIsgood())) {
                    spannableString = new SpannableString("  " + imgName);
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_wz_jinxuan);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    MyImageSpan imageSpan = new MyImageSpan(drawable);
                    spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, item.getName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, item.getName().length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(17, true), 0, item.getName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#555555")), item.getName().length() + 2, imgName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(15, true), item.getName().length() + 2, imgName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // Without the badge, the name spans cover 0 to the name length, and the rest
                    // gets grey 15sp. With the name "Abc", that is 0 to 3, and the tab and
                    // introduction from 3 to the end.
                    spannableString = new SpannableString(imgName);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, item.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, item.getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(17, true), 0, item.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#555555")), item.getName().length(), imgName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(15, true), item.getName().length(), imgName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvTitleWz.setText(spannableString);
                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.yuantouxiang);
                //圆角大小为20
                RequestOptions requestOptionsfeed = RequestOptions.bitmapTransform(new RoundedCorners(20));
                Glide.with(context).load(item.getColumninfophoto()).apply(requestOptionsfeed).into(ivLogowz);

                // When there are photos, the first one becomes the share image. A single photo
                // shows the cover view; two or more show a non-scrolling three-column grid whose
                // taps open the article detail. With no photos, a fixed default share image is
                // used and the cover is hidden.
                if (item.getPhotos() != null && item.getPhotos().size() > 0) {
                    iamgUrl = item.getPhotos().get(0);
                    if (item.getPhotos().size() == 1) {
                        rlImage.setVisibility(View.VISIBLE);
                        recyclerImagewz.setVisibility(View.GONE);
                        // Appends a server-side image-processing query to the first photo's URL,
                        // then loads it with the rounded-corner options.
                        Glide.with(context).load(item.getPhotos().get(0) + "?x-oss-process=image/resize,p_60").apply(requestOptionsfeed).into(ImagewzPhoto);
                    } else {
                        rlImage.setVisibility(View.GONE);
                        recyclerImagewz.setVisibility(View.VISIBLE);
                        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(context, 3);
                        myGridLayoutManager.setScrollEnabled(false);//禁止滑动
                        recyclerImagewz.setLayoutManager(myGridLayoutManager);
                        ImageBigAdapter imageBigAdapter = new ImageBigAdapter(context);
                        imageBigAdapter.setType(2);
                        recyclerImagewz.setAdapter(imageBigAdapter);
                        imageBigAdapter.setNewData(item.getPhotos());
                        imageBigAdapter.notifyDataSetChanged();
                        imageBigAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(context, ShequArticleDetialActivity.class);
                                intent.putExtra("id", item.getId());
                                context.startActivity(intent);
                            }
                        });
                    }
                } else {
                    iamgUrl = "http://media.example/fmalbumsingle/icon.jpeg";
                    rlImage.setVisibility(View.GONE);
                }
                tvwzTitle.setText(item.getColumninfotitle());
                tvContextwz.setText("共收入文章" + item.getColumninfocount() + "篇");


                // islike "1" shows the liked icon; any other value shows the normal one.
                if ("1".equals(item.getIslike())) {
                    iv_dzwz.setImageResource(R.mipmap.icon_dianzhan_success);
                } else {
                    iv_dzwz.setImageResource(R.mipmap.icon_dianzhan);
                }
                // getLayoutPosition is read inside each click rather than at bind time, so the
                // position passed out follows any moves the row made after it was bound.
                llDianzanwz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setCallBack.setOnClickListenerDz(item.getId(), "2", item.getIslike(), helper.getLayoutPosition());
                    }
                });
                llPinglunwz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setCallBack.setOnClickListenerPl(item.getId(), "2", helper.getLayoutPosition());
                    }
                });
                final String shareImgUrl = iamgUrl;
                llZhaunfawz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The share page URL uses contentid, while the id argument is the item id;
                        // title and body come from the name and introduction.
                        setCallBack.setOnClickListenerZf(item.getId(), "2", helper.getLayoutPosition(), item.getName(), item.getIntroduce(), shareImgUrl, "http://share.example/fm/index/Punch/communityarticle.html?id=" + item.getContentid());
                    }
                });
                // position is the comment's index in this preview list. Play and file use that
                // comment's first audio clip and first file.
                shequDynamicsCommentChildsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The item at the tapped index of this row's comment preview, cast to the
                        // comment bean.
                        GetMyCommunityFollowListBean.DataBean.ListBean.CommentlistBean commentBean = (GetMyCommunityFollowListBean.DataBean.ListBean.CommentlistBean) adapter.getItem(position);
                        switch (view.getId()) {
                            case R.id.llPlay:
                                // Tapping play while any clip is playing only stops it, so the
                                // tapped clip needs a second tap. Otherwise reset clears the old
                                // source so setDataSource is allowed again, spaces in the URL
                                // become %20, and playback starts in the prepared callback. The
                                // comment's audio list must have at least one entry, or get(0)
                                // throws.
                                if (mediaPlayer != null) {
                                    if (mediaPlayer.isPlaying()) {
                                        mediaPlayer.stop();
                                    } else {
                                        try {
                                            mediaPlayer.reset();
                                            String url = commentBean.getAudio().get(0).getUrl().replace(" ", "%20");
                                            mediaPlayer.setDataSource(url);
                                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                            mediaPlayer.prepareAsync();
                                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                                @Override
                                                public void onPrepared(MediaPlayer mediaPlayer) {
                                                    mediaPlayer.start();
                                                }
                                            });
                                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                }
                                            });
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            // An IOException from setDataSource shows a toast, and
                                            // the player is left reset with no source.
                                            ToastUtil.show(context, "音频无法播放");
                                        }
                                    }
                                }
                                break;
                            case R.id.llword:
                                // Opens the comment's first file in the web view, with the file
                                // name as the title. The comment's file list must be non-empty.
                                Intent intent = new Intent(context, WebContentActivity.class);
                                intent.putExtra("title", commentBean.getFile().get(0).getName());
                                intent.putExtra("URL", commentBean.getFile().get(0).getUrl());
                                context.startActivity(intent);
                                break;
                        }
                    }
                });
                // Registers these child ids with this adapter, so the host's item-child click
                // listener gets taps on the head, the column card and the more button.
                helper.addOnClickListener(R.id.ivImagewz);
                helper.addOnClickListener(R.id.rlwz);
                helper.addOnClickListener(R.id.iv_morewz);
                break;
            // Post row: an author or anonymous identity, text with expand and translate, a topic
            // tag, audio clips, attachments, an image grid, the likers' heads and a comment
            // preview.
            case 5:
                TextView tvDzNum = helper.getView(R.id.tvDzNum);
                LinearLayout llDianzan = helper.getView(R.id.llDianzan);
                LinearLayout llPinglun = helper.getView(R.id.llPinglun);
                LinearLayout llZhaunfa = helper.getView(R.id.llZhaunfa);
                ImageView ivjinhua = helper.getView(R.id.ivjinhua);
                ImageView ivSex = helper.getView(R.id.ivSex);
                ImageView ivVIp = helper.getView(R.id.ivVIp);
                ImageView ivTag = helper.getView(R.id.ivTag);
                RecyclerView recyclerdianzan = helper.getView(R.id.recyclerdianzan);
                RecyclerView recyclerpinlun = helper.getView(R.id.recyclerpinlun);
                LinearLayout llImagedz = helper.getView(R.id.llImagedz);
                View viewLinedz = helper.getView(R.id.viewLinedz);
                LinearLayout llCommon = helper.getView(R.id.llCommon);

                ImageView iv_dz = helper.getView(R.id.ivDianzan);

                TextView tvDz = helper.getView(R.id.tvDianzan);
                TextView tvPl = helper.getView(R.id.tvpinglun);
                TextView tvZhuanfa = helper.getView(R.id.tvzhaunfa);

                // Same visibility rules as article rows: the comment block hides only when both
                // lists are empty, and the divider shows only when both have entries.
                if (item.getLikelist().size() == 0 && item.getCommentlist().size() == 0) {
                    llCommon.setVisibility(View.GONE);
                } else {
                    llCommon.setVisibility(View.VISIBLE);
                }
                if (item.getLikelist().size() > 0 && item.getCommentlist().size() > 0) {
                    viewLinedz.setVisibility(View.VISIBLE);
                } else {
                    viewLinedz.setVisibility(View.GONE);
                }
                // isgood "1" shows the highlight badge; any other value hides it.
                if ("1".equals(item.getIsgood())) {
                    ivjinhua.setVisibility(View.VISIBLE);
                } else {
                    ivjinhua.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(item.getRepostnum())) {
                    if (Integer.parseInt(item.getRepostnum()) > 0) {
                        tvZhuanfa.setText(item.getRepostnum());
                    } else {
                        tvZhuanfa.setText("转发");
                    }
                } else {
                    tvZhuanfa.setText("转发");
                }
                // Like and comment counts must be integer strings for parseInt. A count of zero
                // shows the fixed label, and for likes it also hides the head strip container.
                if (Integer.parseInt(item.getLikecount()) > 0) {
                    llImagedz.setVisibility(View.VISIBLE);
                    tvDz.setText(item.getLikecount());
                } else {
                    llImagedz.setVisibility(View.GONE);
                    tvDz.setText("点赞");
                }
                if (Integer.parseInt(item.getCommentcount()) > 0) {
                    tvPl.setText(item.getCommentcount());
                } else {
                    tvPl.setText("评论");
                }
                tvDzNum.setText("等" + item.getLikecount() + "人赞");

                List<String> strings = new ArrayList<>();
                for (GetMyCommunityFollowListBean.DataBean.ListBean.LikelistBean likelistBean : item.getLikelist()) {
                    strings.add(likelistBean.getPortrait());
                }
                // A fresh footer for this row, with the view-all text shown only when there are
                // more than two comments, as in article rows.
                footView = LayoutInflater.from(context).inflate(R.layout.item_comment_over, null);
                TextView tvNum2 = footView.findViewById(R.id.tvNum);
                ShequZhuantiHandImageAdapter shequZhuantiHandImageAdapter2 = new ShequZhuantiHandImageAdapter(context);
                final ShequCommentDynamicsAdapter shequDynamicsCommentAdapter = new ShequCommentDynamicsAdapter(context);
                if (Integer.parseInt(item.getCommentcount()) > 2) {
                    tvNum2.setVisibility(View.VISIBLE);
                    tvNum2.setText("查看全部评论." + item.getCommentcount() + ">");
                } else {
                    tvNum2.setVisibility(View.GONE);
                }
                // Tapping a comment or the footer opens the post detail screen, not the article
                // detail screen that type 1 rows use.
                shequDynamicsCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(context, ShequDynamicDetialActivity.class);
                        intent.putExtra("id", item.getId());
                        context.startActivity(intent);
                    }
                });
                footView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ShequDynamicDetialActivity.class);
                        intent.putExtra("id", item.getId());
                        context.startActivity(intent);
                    }
                });
                shequDynamicsCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Same play and file handling as the article row's comment list. It uses
                        // the same shared mediaPlayer, so a comment clip replaces any post clip
                        // and the other way round.
                        GetMyCommunityFollowListBean.DataBean.ListBean.CommentlistBean commentBean = (GetMyCommunityFollowListBean.DataBean.ListBean.CommentlistBean) adapter.getItem(position);
                        switch (view.getId()) {
                            case R.id.llPlay:
                                if (mediaPlayer != null) {
                                    if (mediaPlayer.isPlaying()) {
                                        mediaPlayer.stop();
                                    } else {
                                        try {
                                            mediaPlayer.reset();
                                            String url = commentBean.getAudio().get(0).getUrl().replace(" ", "%20");
                                            mediaPlayer.setDataSource(url);
                                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                            mediaPlayer.prepareAsync();
                                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                                @Override
                                                public void onPrepared(MediaPlayer mediaPlayer) {
                                                    mediaPlayer.start();
                                                }
                                            });
                                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                }
                                            });
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            ToastUtil.show(context, "音频无法播放");
                                        }
                                    }
                                }
                                break;
                            case R.id.llword:
                                Intent intent = new Intent(context, WebContentActivity.class);
                                intent.putExtra("title", commentBean.getFile().get(0).getName());
                                intent.putExtra("URL", commentBean.getFile().get(0).getUrl());
                                context.startActivity(intent);
                                break;
                        }
                    }
                });
                // islike "1" shows the liked icon, as in article rows.
                if ("1".equals(item.getIslike())) {
                    iv_dz.setImageResource(R.mipmap.icon_dianzhan_success);
                } else {
                    iv_dz.setImageResource(R.mipmap.icon_dianzhan);
                }
                // Like sends "4" with the item's current islike value, so the receiver can toggle
                // it.
                llDianzan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setCallBack.setOnClickListenerDz(item.getId(), "4", item.getIslike(), helper.getLayoutPosition());
                    }
                });
                llPinglun.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setCallBack.setOnClickListenerPl(item.getId(), "1", helper.getLayoutPosition());
                    }
                });
                llZhaunfa.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The share title wraps contentname in a fixed sentence, the body is the
                        // post text, the image is a fixed default, and the page URL uses the item
                        // id.
                        setCallBack.setOnClickListenerZf(item.getId(), "4", helper.getLayoutPosition(), "《" + item.getContentname() + "》正在热议中，快来加入吧", item.getTxt(), "http://media.example/fmalbumsingle/icon.jpeg", "http://share.example/fm/index/Punch/communitydynamic.html?id=" + item.getId());
                    }
                });
                // Translation visibility comes from the item's isshowFanyi flag and the cached
                // textFanyi, so a rebound or recycled row shows its earlier state without querying
                // again.
                final RelativeLayout rlFanyi = helper.getView(R.id.rlFanyi);
                final TextView tvStatus = helper.getView(R.id.tvStatus);
                final TextView tvChain = helper.getView(R.id.tvChain);
                if (item.isIsshowFanyi()) {
                    rlFanyi.setVisibility(View.VISIBLE);
                    tvChain.setVisibility(View.VISIBLE);
                    tvChain.setText(item.getTextFanyi());
                } else {
                    rlFanyi.setVisibility(View.GONE);
                    tvChain.setVisibility(View.GONE);
                }
                helper.getView(R.id.llFanyi).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Turning translation on sets the flag and starts a new query every time,
                        // even if textFanyi already holds a result. Turning it off only hides the
                        // views and sets the flag to false.
                        if (!item.isIsshowFanyi()) {
                            rlFanyi.setVisibility(View.VISIBLE);
                            tvChain.setVisibility(View.VISIBLE);
                            item.setIsshowFanyi(true);
                            query(tvChain, tvStatus, item);
                        } else {
                            rlFanyi.setVisibility(View.GONE);
                            item.setIsshowFanyi(false);
                            tvChain.setVisibility(View.GONE);
                        }
                    }
                });

                final TextView expandTextView = helper.getView(R.id.expandTextView);
                final TextView tvShow = helper.getView(R.id.tvShow);
                TextView tvName2 = helper.getView(R.id.tvName);
                TextView tvHuatiShow = helper.getView(R.id.tvHuatiShow);
                TextView tvHuati = helper.getView(R.id.tvHuati);
                TextView tvTime2 = helper.getView(R.id.tvTime);
                tvHuatiShow.setText(item.getContentname());

                // Same seconds-to-milliseconds conversion as article rows; time must be a numeric
                // string.
                tvTime2.setText(PolyvTimeUtils.parseDate1(Long.parseLong(item.getTime()) * 1000));

                ImageView ivHead = helper.getView(R.id.ivImage);

                // An empty or null tags value hides the topic tag; otherwise it shows the tags
                // text.
                if (StringUtils.isEmpty(item.getTags())) {
                    tvHuati.setVisibility(View.GONE);
                } else {
                    tvHuati.setVisibility(View.VISIBLE);
                    tvHuati.setText(item.getTags());
                }
                expandTextView.setText(item.getTxt());
                // 最后一行被省略时显示“展开”
                expandTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        // This runs from post, after layout, because getLayout is null before the
                        // first layout pass. An ellipsis on the last line means the line limit cut
                        // the text, so the expand label is shown.
                        Layout layout = expandTextView.getLayout();
                        if (layout != null) {
                            int l = layout.getLineCount();
                            if (l > 0) {
                                if (layout.getEllipsisCount(l - 1) > 0) {
                                    tvShow.setVisibility(View.VISIBLE);
                                    tvShow.setText("展开");
                                } else {
                                    tvShow.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });

                tvShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Decides from the current layout. Truncated text gets a max height taken
                        // from the screen height; in TextView, setMaxHeight and setMaxLines share
                        // one limit, so this lifts the line cap. Text that isn't truncated is
                        // capped back to 6 lines, and the label flips to match.
                        Layout layout = expandTextView.getLayout();
                        if (layout != null) {
                            int l = layout.getLineCount();
                            if (l > 0) {
                                if (layout.getEllipsisCount(l - 1) > 0) {
                                    expandTextView.setMaxHeight(DensityUtil.dip2px(context, expandTextView.getResources().getDisplayMetrics().heightPixels));
                                    tvShow.setText("收起");
                                    tvShow.setVisibility(View.VISIBLE);
                                } else {
                                    tvShow.setText("展开");
                                    expandTextView.setMaxLines(6);
                                    tvShow.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
                // A long press opens the copy popup over the post text.
                expandTextView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showPopWindows(expandTextView);
                        // Returning true consumes the long press, so releasing it does not fire
                        // the click listener below.
                        return true;
                    }
                });
                expandTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A normal tap on the post text hands the item id to the detail callback.
                        setCallBack.setOnClickListenerDetial(item.getId());
                    }
                });

                // Anonymous posts get a fixed name and the default head. The sex, VIP and tag
                // icons are hidden for them.
                if ("1".equals(item.getIspublic())) {
                    tvName2.setText("匿名学员");
                    GlideUtil.showHead(ivHead);
                    ivSex.setVisibility(View.GONE);
                    ivVIp.setVisibility(View.GONE);
                    ivTag.setVisibility(View.GONE);
                } else {
                    // Named posts show the real name and head, with the same sex, VIP and role
                    // badge rules as article rows.
                    tvName2.setText(item.getMemname());
                    GlideUtil.showHead(item.getMemportrait(), ivHead, R.mipmap.ic_launcher);
                    if ("1".equals(item.getMemsex())) {
                        ivSex.setVisibility(View.VISIBLE);
                        ivSex.setImageResource(R.mipmap.icon_sex_man);
                    } else if ("2".equals(item.getMemsex())) {
                        ivSex.setVisibility(View.VISIBLE);
                        ivSex.setImageResource(R.mipmap.icon_sex_woman);
                    } else {
                        ivSex.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(item.getVipimage())) {
                        ivVIp.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.getVipimage()).into(ivVIp);
                    } else {
                        ivVIp.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(item.getRolephoto())) {
                        ivTag.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.getRolephoto()).into(ivTag);
                    } else {
                        ivTag.setVisibility(View.GONE);
                    }
                }
                RecyclerView recyclerAudio = helper.getView(R.id.recyclerAudio);
                RecyclerView recyclerFile = helper.getView(R.id.recyclerFile);
                NumImageView multiImagView = helper.getView(R.id.multiImagView);

                // 点赞列表

                LinearLayoutManager linearLayoutManagerzan2 = new LinearLayoutManager((context));
                linearLayoutManagerzan2.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerdianzan.setLayoutManager(linearLayoutManagerzan2);
                recyclerdianzan.setAdapter(shequZhuantiHandImageAdapter2);
                // The liker heads go in a horizontal strip, in the same order as the like list.
                shequZhuantiHandImageAdapter2.setNewData(strings);

                //评论列表
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager((context));
                linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
                // The comment adapter is attached even when there are no comments, but the footer
                // is added only when comments exist.
                recyclerpinlun.setLayoutManager(linearLayoutManager2);
                recyclerpinlun.setAdapter(shequDynamicsCommentAdapter);
                if (item.getCommentlist().size() > 0) {
                    shequDynamicsCommentAdapter.addFooterView(footView);
                    shequDynamicsCommentAdapter.setNewData(item.getCommentlist());
                    shequDynamicsCommentAdapter.notifyDataSetChanged();
                    recyclerpinlun.setVisibility(View.VISIBLE);
                } else {
                    recyclerpinlun.setVisibility(View.GONE);
                }
                //附件
                ShequFileDynamicsAdapter shequFileDynamicsAdapter = new ShequFileDynamicsAdapter();
                LinearLayoutManager linearLayoutManagerFile = new LinearLayoutManager((context));
                linearLayoutManagerFile.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerFile.setLayoutManager(linearLayoutManagerFile);
                recyclerFile.setAdapter(shequFileDynamicsAdapter);
                // getFile supplies the attachment rows. Its size is read further down, so it must
                // be non-null.
                shequFileDynamicsAdapter.setNewData(item.getFile());
                //附件下载
                shequFileDynamicsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The attachment is read as a FileBean of the index-list bean. Its local
                        // name is the name with the format appended and no separator added, stored
                        // under Tjhd/AiXiyu/File in app external storage.
                        GetCommunityIndexListBean.DataBean.ListBean.FileBean fileBean = (GetCommunityIndexListBean.DataBean.ListBean.FileBean) adapter.getItem(position);
                        File fileDir = new File(context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/");
                        File path1 = new File(fileDir, fileBean.getName() + fileBean.getFormat());
                        // The name comes from item data. isInsideDir rejects any name that
                        // resolves outside fileDir, and in that case the tap only logs and
                        // returns.
                        if (!isInsideDir(fileDir, path1)) {
                            Log.e("FileDownload", "invalid file name:" + fileBean.getName() + fileBean.getFormat());
                            return;
                        }
                        // An existing file opens straight away; otherwise it is downloaded first.
                        // The second mkdirs, whose result is logged, returns false once the first
                        // call has made the directory.
                        if (!path1.exists()) {
                            fileDir.mkdirs();
                            Log.d("FileDownload", "path1 create:" + fileDir.mkdirs());
                            // setup runs on every download tap, before getImpl. Force re-download
                            // fetches again even if the library has a record for this URL and
                            // path. Progress callbacks are limited to 300, and the speed updates
                            // at most every 400 ms.
                            FileDownloader.setup(context);
                            FileDownloader.getImpl().create(fileBean.getUrl())
                                    .setPath(path1.getAbsolutePath())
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
                                            // On completion it opens the reader with the same path
                                            // built from the name and format, passing the name and
                                            // format as separate extras.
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
                                            Log.e("下载失败", ">>>");
                                            // A failed download only logs and shows a toast;
                                            // nothing is opened.
                                            ToastUtil.show(context, "下载失败");
                                        }

                                        @Override
                                        protected void warn(BaseDownloadTask task) {
                                            Log.e("警告", ">>>");
                                        }
                                    }).start();
                        } else {

                            // Same extras as the completed callback, so the reader gets an
                            // identical bundle whether or not a download happened.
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
                //音频
                ShequAudioDynamicsAdapter shequAudioDynamicsAdapter = new ShequAudioDynamicsAdapter();
                LinearLayoutManager linearLayoutManagerAudio = new LinearLayoutManager((context));
                linearLayoutManagerAudio.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerAudio.setLayoutManager(linearLayoutManagerAudio);
                recyclerAudio.setAdapter(shequAudioDynamicsAdapter);
                // getAudio supplies the clip rows. Its size is read below, so it must be non-null.
                shequAudioDynamicsAdapter.setNewData(item.getAudio());
                shequAudioDynamicsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // ivTag inside the tapped audio row is that row's play icon, and it gets
                        // the playing or idle image.
                        ImageView ivplaygif = view.findViewById(R.id.ivTag);
                        GetMyCommunityFollowListBean.DataBean.ListBean.AudioBean assessBean = (GetMyCommunityFollowListBean.DataBean.ListBean.AudioBean) adapter.getItem(position);
                        if (mediaPlayer != null) {
                            // Stopping resets the icon of the row that started the clip.
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                                Glide.with(context).load(R.drawable.yinpinjiexibofang).into(playingTag != null ? playingTag : ivplaygif);
                            } else {

                                try {
                                    // To start a clip, reset frees the previous source and the
                                    // tapped icon becomes playingTag. The playing animation loads
                                    // into that icon, and completion restores the idle image. The
                                    // Glide listener returns false in both callbacks, so Glide
                                    // still sets the drawable itself.
                                    mediaPlayer.reset();
                                    String url = assessBean.getUrl().replace(" ", "%20");
                                    mediaPlayer.setDataSource(url);
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                    mediaPlayer.prepareAsync();
                                    playingTag = ivplaygif;
                                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mediaPlayer) {
                                            mediaPlayer.start();
                                        }
                                    });
                                    Glide.with(context).load(R.drawable.yinpinbofangqinew).listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            return false;
                                        }
                                    }).into(ivplaygif);
                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            Glide.with(context).load(R.drawable.yinpinjiexibofang).into(ivplaygif);
                                        }
                                    });
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    ToastUtil.show(context, "音频无法播放");
                                }
                            }
                        }

                    }
                });
                // The audio and attachment lists are shown only when they have entries, so a
                // recycled holder hides lists left over from another row.
                if (item.getAudio().size() > 0) {
                    recyclerAudio.setVisibility(View.VISIBLE);
                } else {
                    recyclerAudio.setVisibility(View.GONE);
                }

                if (item.getFile().size() > 0) {
                    recyclerFile.setVisibility(View.VISIBLE);
                } else {
                    recyclerFile.setVisibility(View.GONE);
                }
                // Wraps each image URL in a PhotoInfo for the grid; getImg must be non-null.
                // Tapping an image opens the full viewer at that index with the grid's image
                // views, which needs context to be an Activity.
                ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
                for (String s : item.getImg()) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setUrl(s);
                    photoInfos.add(photoInfo);
                }
                multiImagView.setList(photoInfos);
                multiImagView.setOnItemClickListener(new NumImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, ImageView[] imageViews) {
                        //展示大图
                        AllUtils.startImagePage((Activity) context, item.getImg(), Arrays.asList(imageViews), position);
                    }
                });


                // Registers topic, tag, head and more ids as child clicks, so the host's
                // item-child listener receives those taps.
                helper.addOnClickListener(R.id.llHuati);
                helper.addOnClickListener(R.id.tvHuati);
                helper.addOnClickListener(R.id.ivImage);
                helper.addOnClickListener(R.id.iv_more);

                break;
        }
    }

    /**
     * Shows a copy menu near the given text view. Its copy button puts the view's whole text on
     * the clipboard as plain text, shows a toast and closes the popup. The popup is created
     * focusable, since the last constructor argument is true.
     */
    private void showPopWindows(final TextView textView) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.menu_copy_popup_window, null);
        final PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // measure(0, 0) passes unspecified size specs, which gives the popup's natural size before
        // it is shown so it can be positioned.
        contentView.measure(0, 0);
        // 获取弹框的宽高并对弹框的位置进行一个偏移量的设置
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();
        int[] location = new int[2];
        textView.getLocationOnScreen(location);

        // x centres the popup on the text view. A view at x 40 that is 600 wide, with a popup 200
        // wide, gives 40 + 300 - 100 = 240. y is the view's top on screen plus half the popup
        // height.
        mPopWindow.showAtLocation(textView,
                Gravity.NO_GRAVITY,
                (location[0] + textView.getWidth() / 2) - popupWidth / 2,
                location[1] + popupHeight / 2);
        mPopWindow.update();

        contentView.findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", textView.getText().toString());
                cm.setPrimaryClip(mClipData);
                Toast.makeText(context, "已经复制", Toast.LENGTH_SHORT).show();
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });
    }


    /**
     * Sets the in-progress status, picks the translation direction, builds fresh Youdao parameters
     * and looks up the post text. The result is written to textView and cached on the item in
     * textFanyi. The parameters also ask for MP3 sound, a UK male voice and a 3000 ms timeout.
     */
    private void query(final TextView textView, final TextView tvStatus, GetMyCommunityFollowListBean.DataBean.ListBean hotBean) {
        tvStatus.setText("翻译中");
        String text = hotBean.getTxt();
        String from = "中文";
        String to = "中文";

        // 中文字符少于一半时视为外文，译成中文
        if (text.length() / 2 > isLanguage(text)) {
            // Example: "Hello 世界" has length 8 and 2 characters in the counted range; 8 / 2 = 4 >
            // 2, so it is translated from the item's language into Chinese. With length 5 and 2
            // such characters, integer division gives 2, which is not greater than 2, so the text
            // is treated as Chinese and translated into the item's language.
            from = getLanguageTo(hotBean.getLanguage());
            to = "中文";
        } else {
            to = getLanguageTo(hotBean.getLanguage());
        }


        // Both ends are resolved by name. An unlisted language code gets getLanguageTo's default
        // name, which is also passed to getLangByName.
        Language languageFrom = LanguageUtils.getLangByName(from);
        Language languageTo = LanguageUtils.getLangByName(to);

        TranslateParameters tps = new TranslateParameters.Builder()
                .source("youdao")
                .from(languageFrom)
                .to(languageTo)
                .sound(Constants.SOUND_OUTPUT_MP3)
                .voice(Constants.VOICE_BOY_UK)
                .timeout(3000)
                .build();

        translator = Translator.getInstance(tps);

        translator.lookup(text, "requestId", new TranslateListener() {
            @Override
            public void onResult(final Translate result, String source, String f) {
                // The view updates, and the write to the item, run through handler rather than on
                // the thread that delivered the callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        tvStatus.setText("原文翻译");
                        TranslateData info = new TranslateData(System.currentTimeMillis(), result);
                        textView.setVisibility(View.VISIBLE);

                        // Uses the translated text, and falls back to the dictionary meanings when
                        // it is empty.
                        String rt = TextUtils.isEmpty(info.translates()) ? info.means() : info.translates();

                        hotBean.setTextFanyi(rt);
                        textView.setText(rt);
                    }
                });

            }

            @Override
            public void onResult(List<Translate> list, List<String> source, List<TranslateErrorCode> errorList, String f) {

            }

            @Override
            public void onError(final TranslateErrorCode errorCode, String f) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An error shows its code in a toast; textView and the cached text keep
                        // whatever they held.
                        ToastUtil.show(context, "查询错误:" + errorCode.getCode());
                    }
                });
            }
        });
    }

    /**
     * Canonical paths resolve ".", ".." and symbolic links, and base ends with a separator so a
     * sibling such as File2 does not count as inside File. For example, dir /a/File with the name
     * "../x" resolves to /a/x, which does not start with /a/File/, so the result is false. An
     * IOException also gives false.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Counts characters in the range U+4E00 to U+9FA5. Splitting on runs of any other character
     * leaves only runs of these, and their lengths are summed. "ab中文c字" splits into "", "中文" and
     * "字", giving 3; an empty string gives 0. name must be non-null.
     */
    public int isLanguage(String name) {
        String[] split = name.split("[^\u4e00-\u9fa5]+");//按非中文字符拆分
        int num = 0;
        for (int j = 0; j < split.length; j++) {
            num += split[j].length();
        }

        return num;
    }

    //将数字类型的语种转换为翻译接口可识别的语种名称
    public String getLanguageTo(String language) {
        // Codes not listed keep this default. A null code throws NullPointerException, because a
        // switch on a null String does.
        String languageType = "自动";
        switch (language) {
            case "45":
                languageType = "西班牙文";
                break;
            case "79":
                languageType = "韩文";
                break;
            case "83":
                languageType = "法文";
                break;
            case "171":
                languageType = "日文";
                break;
            case "172":
                languageType = "英文";
                break;
            case "173":
                languageType = "德文";
                break;
            case "174":
                languageType = "俄文";
                break;
            case "175":
                languageType = "意大利文";
                break;
            case "176":
                languageType = "葡萄牙文";
                break;
        }
        return languageType;
    }


}

/*
 * Binds one column article per row of the item_sq_wenzhang layout. Each row shows the author
 * avatar, sex, VIP and role badges, hide and recommend markers, the audit status, a styled title
 * with introduction, the column card, photos, like avatars and a preview of comments. Each bind
 * builds fresh child adapters for the like-avatar strip, the comment preview and, when there are
 * several photos, a three-column image grid. Like, comment and repost taps go through the
 * setCallBack interface, which must be set before a user taps them; other taps are registered as
 * child clicks for the outer adapter's own listener. Comment audio plays through one MediaPlayer
 * that the adapter owns and all rows share.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityColumnDatasBean;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.adapters.shequ.ImageBigAdapter;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.UIUtil;
import com.cn.rendavan.views.MyImageSpan;
import com.cn.rendavan.widget.MyGridLayoutManager;
import com.cn.rendavan.widget.RoundRectLayout;
import com.easefun.polyvsdk.danmaku.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

//专栏详情
public class ShequZhuanLanDetialAdapter extends BaseQuickAdapter<GetCommunityColumnDatasBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Null until setCallBack is called. The like, comment and repost listeners dereference it at
     * tap time, so the host must install it before the list is shown.
     */
    setCallBack setCallBack;
    Context context;
    /**
     * Replaced by a newly inflated footer on every bind, so it only ever refers to the footer of
     * the row bound last.
     */
    View footView;
    /**
     * Overwritten on every bind, so it holds the image of the row bound last. Each row's repost
     * button uses a copy taken when that row is bound.
     */
    String imageUrl="";
    /**
     * A single player for the whole adapter. Tapping audio in any row's comments stops or restarts
     * this same instance, so only one clip can play at a time.
     */
    public MediaPlayer mediaPlayer;

    public void setCallBack(ShequZhuanLanDetialAdapter.setCallBack setCallBack) {
        this.setCallBack = setCallBack;
    }

    public ShequZhuanLanDetialAdapter(Context context) {
        super(R.layout.item_sq_wenzhang);
        this.context = context;
        // Created once per adapter rather than per row, which keeps playback alive while rows are
        // recycled.
        mediaPlayer = new MediaPlayer();
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityColumnDatasBean.DataBean.ListBean item) {

        ImageView ivTuijian = helper.getView(R.id.ivTuijian);
        ImageView ivSexwz = helper.getView(R.id.ivSexwz);
        ImageView ivVIpwz = helper.getView(R.id.ivVIpwz);
        ImageView ivTagwz = helper.getView(R.id.ivTagwz);
        ImageView ivhide = helper.getView(R.id.ivhide);
        ImageView ivImagewz = helper.getView(R.id.ivImagewz);
        TextView tvNamewz = helper.getView(R.id.tvNamewz);
        TextView tvTimewz = helper.getView(R.id.tvTimewz);
        TextView tvStauswz = helper.getView(R.id.tvStauswz);
        TextView tvTitlewz = helper.getView(R.id.tvTitlewz);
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
        ImageView ivDianzanwz = helper.getView(R.id.ivDianzanwz);
        TextView tvContext = helper.getView(R.id.tvwzContext);
        TextView tvDianzanwz = helper.getView(R.id.tvDianzanwz);
        TextView tvpinglunwz = helper.getView(R.id.tvpinglunwz);
        TextView tvzhaunfawz = helper.getView(R.id.tvzhaunfawz);

        // This block is always hidden here, even though a click on it is still registered further
        // down.
        rlwz.setVisibility(View.GONE);


        GlideUtil.showHead(item.getMemportrait(), ivImagewz, R.mipmap.ic_launcher);
        // A sex code of "1" shows the male icon and "2" the female icon. Any other value,
        // including null, hides the icon.
        if ("1".equals(item.getMemsex())) {
            ivSexwz.setVisibility(View.VISIBLE);
            ivSexwz.setImageResource(R.mipmap.icon_sex_man);
        } else if ("2".equals(item.getMemsex())) {
            ivSexwz.setVisibility(View.VISIBLE);
            ivSexwz.setImageResource(R.mipmap.icon_sex_woman);
        } else {
            ivSexwz.setVisibility(View.GONE);
        }
        //判断文章是否隐藏
        if ("1".equals(item.getIshide())) {
            ivhide.setVisibility(View.VISIBLE);
        } else {
            ivhide.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(item.getVipimage())){
            ivVIpwz.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getVipimage()).into(ivVIpwz);
        }else {
            ivVIpwz.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(item.getRolephoto())){
            ivTagwz.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getRolephoto()).into(ivTagwz);
        }else {
            ivTagwz.setVisibility(View.GONE);
        }
        // The status is cleared first because rows are recycled and would otherwise keep text from
        // an earlier item. When both conditions hold, the later "already removed" text overwrites
        // the "audit failed" text.
        tvStauswz.setText("");
        if ("4".equals(item.getIntroduce())) {
            if ("2".equals(item.getMtaudit())) {
                tvStauswz.setText("该内容审核不通过");
            }
            if ("1".equals(item.getIsunder())) {
                tvStauswz.setText("该内容已下架");
            }
        }

        //判断文章是否已推荐
        if ("1".equals(item.getIstj())) {
            ivTuijian.setVisibility(View.VISIBLE);
        } else {
            ivTuijian.setVisibility(View.GONE);
        }
        //点赞评论消息
        if (item.getLikelist().size() == 0 && item.getCommentlist().size() == 0) {
            llCommonwz.setVisibility(View.GONE);
        } else {
            llCommonwz.setVisibility(View.VISIBLE);
        }
        //评论点赞是否有线
        if (item.getLikelist().size() > 0 && item.getCommentlist().size() > 0) {
            vieeLine.setVisibility(View.VISIBLE);
        } else {
            vieeLine.setVisibility(View.GONE);
        }

        //评论多少条
        if (Integer.parseInt(item.getCommentcount()) > 0) {
            tvpinglunwz.setText(item.getCommentcount());
        } else {
            tvpinglunwz.setText("评论");
        }

        //转发数量
        if (!StringUtils.isEmpty(item.getRepostnum())) {

            if (Integer.parseInt(item.getRepostnum()) > 0 ) {
                tvzhaunfawz.setText(item.getRepostnum());
            } else {
                tvzhaunfawz.setText("转发");
            }
        }else{
            tvzhaunfawz.setText("转发");
        }

        //赞多少个
        if (Integer.parseInt(item.getLikecount()) > 0) {
            llImage.setVisibility(View.VISIBLE);
            tvDianzanwz.setText(item.getLikecount());
        } else {
            llImage.setVisibility(View.GONE);
            tvDianzanwz.setText("点赞");
        }

        // Set whatever the count is. For example, a like count of "5" gives "等5人赞".
        tvDzNumwz.setText("等" + item.getLikecount() + "人赞");

        // A new footer and a new comment adapter are created on each bind, keyed by the article
        // id, so nothing carries over from a recycled row.
        footView = LayoutInflater.from(context).inflate(R.layout.item_comment_over, null);
        TextView tvNum = footView.findViewById(R.id.tvNum);
        ShequZhuanlanCommentChildsAdapter commentRecycAdapter = new ShequZhuanlanCommentChildsAdapter(context,item.getId());

        // The footer is attached only when there are more than two comments. For example, a count
        // of "3" adds it with the text "查看全部评论.3>". Otherwise its number is hidden and the footer
        // is never added.
        if (Integer.parseInt(item.getCommentcount()) > 2) {
            commentRecycAdapter.addFooterView(footView);
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText("查看全部评论."+item.getCommentcount()+">");
        }else {
            tvNum.setVisibility(View.GONE);

        }
        // Tapping the footer opens the article detail screen for this item's id.
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShequArticleDetialActivity.class);
                intent.putExtra("id",item.getId());
                context.startActivity(intent);
            }
        });


        // Collects one portrait URL per like, in list order, for the horizontal avatar strip.
        List<String> data = new ArrayList<>();
        for (GetCommunityColumnDatasBean.DataBean.ListBean.LikelistBean likelistBean : item.getLikelist()) {
            data.add(likelistBean.getPortrait());
        }


        // A fresh horizontal adapter and layout manager replace whatever a recycled row held
        // before.
        ShequZhuantiHandImageAdapter shequZhuantiHandImageAdapter = new ShequZhuantiHandImageAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerdianzanwz.setLayoutManager(linearLayoutManager);
        recyclerdianzanwz.setAdapter(shequZhuantiHandImageAdapter);
        shequZhuantiHandImageAdapter.setNewData(data);
        shequZhuantiHandImageAdapter.notifyDataSetChanged();

        //评论内容


        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerpinlunwz.setLayoutManager(linearLayoutManager2);


        // The comment adapter is attached only when there are comments. With none, the list is
        // hidden and keeps whatever adapter it had before.
        if (item.getCommentlist().size() > 0) {
            recyclerpinlunwz.setVisibility(View.VISIBLE);
            recyclerpinlunwz.setAdapter(commentRecycAdapter);
            commentRecycAdapter.setNewData(item.getCommentlist());
        } else {
            recyclerpinlunwz.setVisibility(View.GONE);

        }


        tvNamewz.setText(item.getMemname());
        // The level tag takes precedence. The language name is used only when the tag is null or
        // empty.
        if (item.getLanguageleveltag()==null||"".equals(item.getLanguageleveltag())||item.getLanguageleveltag().length()==0){
            tvTimewz.setText(""+item.getLanguagename());
        }else {
            tvTimewz.setText(""+item.getLanguageleveltag());
        }

        ImageView ivLogo = helper.getView(R.id.ivwzLogo);
        RoundRectLayout rlImage = helper.getView(R.id.rlImage);
        ImageView ivImage = helper.getView(R.id.Imagewz);
        // The single image spans the screen width with a height of width / 2.5. For example, a
        // 1080 px width gives 432 px.
        int screenWidth = UIUtil.getScreenWidth(context);
        ivImage.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth / 2.5f)));


        // The title is the name plus a tab, followed by the introduction. The header spans cover
        // the name (bold, black, 17sp) and the body spans cover the rest (grey, 15sp).
        String name = item.getName() + "\t";
        String des = item.getIntroduce();
        SpannableString spannableString;
        // For a featured item, two spaces are prepended and the first one is replaced by the icon
        // span, so every header offset shifts by 2. For example, name "AB" and introduction "xy"
        // give "  AB\txy": the header is 0–4 and the body is 4–7. Without the flag the text is
        // "AB\txy", with header 0–2 and body 2–5.
        if ("1".equals(item.getIsgood())) {//精选标记
            spannableString = new SpannableString("  " + name + des);
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_wz_jinxuan);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannableString.setSpan(new MyImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 2 + item.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 2 + item.getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(17, true), 0, 2 + item.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小 true表示按照sp单位来
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#555555")), 2 + item.getName().length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(15, true), 2 + item.getName().length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString(name + des);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, item.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, item.getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(17, true), 0, item.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小 true表示按照sp单位来
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#555555")), item.getName().length(), (name + des).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(15, true), item.getName().length(), (name + des).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tvTitlewz.setText(spannableString);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.yuantouxiang);
        // Rounded-corner transform of 20 px, shared by the column logo and the single-photo image.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));

        Glide.with(context).load(item.getColumninfophoto()).apply(requestOptions).into(ivLogo);

        // With one photo, only the large image is shown, and its URL gets a resize query appended.
        // With several photos, a non-scrolling three-column grid is shown instead, and tapping any
        // cell opens the article. With no photos, a fixed default icon URL is used for reposting
        // and the large image is hidden.
        if (item.getPhotos() != null && item.getPhotos().size() > 0) {
            imageUrl = item.getPhotos().get(0);
            if (item.getPhotos().size() == 1) {
                rlImage.setVisibility(View.VISIBLE);
                recyclerImagewz.setVisibility(View.GONE);
                Glide.with(context).load(item.getPhotos().get(0) + "?x-oss-process=image/resize,p_60").apply(requestOptions).into(ivImage);
            } else {
                rlImage.setVisibility(View.GONE);
                recyclerImagewz.setVisibility(View.VISIBLE);
                MyGridLayoutManager mLayoutManager = new MyGridLayoutManager(context, 3);
                mLayoutManager.setScrollEnabled(false);
                recyclerImagewz.setLayoutManager(mLayoutManager);
                ImageBigAdapter resourrceAdapter = new ImageBigAdapter(context);
                resourrceAdapter.setType(2);
                recyclerImagewz.setAdapter(resourrceAdapter);
                resourrceAdapter.setNewData(item.getPhotos());
                resourrceAdapter.notifyDataSetChanged();
                resourrceAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //文章
                        Intent intent = new Intent(context, ShequArticleDetialActivity.class);
                        intent.putExtra("id",item.getId());
                        context.startActivity(intent);
                    }
                });

            }
        }else {
            imageUrl = "http://static.learnapp.example/fmalbumsingle/icon.jpeg";
            rlImage.setVisibility(View.GONE);
        }
        final String rowImageUrl = imageUrl;
        tvwzTitle.setText(item.getColumninfotitle());
        // Shows the column's article count, for example "共收入文章12篇" for a count of 12.
        tvContext.setText("共收入文章" + item.getColumninfocount()+"篇");
        //判断是否点赞
        if ("1".equals(item.getIslike())) {
            ivDianzanwz.setImageResource(R.mipmap.icon_dianzhan_success);
        } else {
            ivDianzanwz.setImageResource(R.mipmap.icon_dianzhan);
        }

        //点赞
        llDianzanwz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current islike value and type "2" so the host can decide whether to
                // like or unlike. getLayoutPosition is read at tap time, so it reflects where the
                // row is now.
                setCallBack.setOnClickListenerDz(item.getId(),"2",item.getIslike(),helper.getLayoutPosition());

            }
        });

        //评论内容
        llPinglunwz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCallBack.setOnClickListenerPl(item.getId(),"2",helper.getLayoutPosition());
            }
        });

        //转发
        llZhaunfawz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share link is built from the content id rather than the article id. The
                // image is the URL captured for this row when it was bound.
                setCallBack.setOnClickListenerZf(item.getId(),"2",helper.getLayoutPosition(),item.getName(),item.getIntroduce(),rowImageUrl,"http://www.learnapp.example/fm/index/Punch/communityarticle.html?id="+item.getContentid());
            }
        });
        //评论中文档与音频的点击事件
        commentRecycAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean commentlistBean = (GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean) adapter.getItem(position);

                switch (view.getId()) {
                    // Opens only the comment's first file, passing its name as the title and its
                    // URL to the web screen.
                    case R.id.llword://文档
                        Intent intent = new Intent(context, WebContentActivity.class);
                        intent.putExtra("title", commentlistBean.getFile().get(0).getName());
                        intent.putExtra("URL", commentlistBean.getFile().get(0).getUrl());
                        context.startActivity(intent);
                        break;
                    case R.id.llPlay://音频

                        // A tap while anything is playing just stops it, even when a different
                        // comment is tapped. The next tap then loads and plays the tapped clip.
                        if (mediaPlayer != null) {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                            } else {
                                try {
                                    // Spaces in the first audio URL are percent-encoded before
                                    // use. For example, "a b.mp3" becomes "a%20b.mp3".
                                    String replace = commentlistBean.getAudio().get(0).getUrl().replace(" ", "%20");
                                    // reset returns the shared player to its idle state, which is
                                    // needed before setDataSource can be called again after an
                                    // earlier clip.
                                    mediaPlayer.reset();
                                    mediaPlayer.setDataSource(replace);
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                    // Preparation happens off the calling thread, and playback
                                    // starts only in the prepared callback below.
                                    mediaPlayer.prepareAsync();//异步准备
                                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mediaPlayer) {
                                            mediaPlayer.start();
                                        }
                                    });
                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mediaPlayer) {

                                        }
                                    });
                                } catch (IOException e) {
                                    // Failures from setDataSource are only logged, so the tap
                                    // produces no sound and no message.
                                    e.printStackTrace();
                                }
                            }
                        }
                        break;
                }
            }

        });
        // These ids are reported to the outer adapter's OnItemChildClickListener, which the host
        // screen sets.
        helper.addOnClickListener(R.id.ivImagewz);

        helper.addOnClickListener(R.id.rlwz);
        helper.addOnClickListener(R.id.iv_morewz);
        helper.addOnClickListener(R.id.llCommonwz);

    }


    /**
     * Host callbacks for the row actions. Every call from this adapter passes type "2" and the
     * row's layout position at tap time.
     */
    public interface setCallBack{
        void setOnClickListenerDz(String id, String type,String islike,int pos);//id,类型，是否已点赞
        void setOnClickListenerPl(String id, String type,int pos);//id,类型
        void setOnClickListenerZf(String id, String type,int pos,String title,String conext,String image,String hrefurl);//id,类型

    }
}

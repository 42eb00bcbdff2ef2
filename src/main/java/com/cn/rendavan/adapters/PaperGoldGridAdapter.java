/*
 * Shows exam papers as grid cells with a badge for each paper's access type, and opens either a
 * first-time page or the normal paper page when a cell is tapped. getView fills each recycled cell
 * with the name, total question count, reader count and a completion rate read from local storage.
 * It also sets a badge chosen from login state and the free, limi and viplook fields, plus a
 * last-practice row shown only for a positive finish time. Tapping a cell checks login, builds a
 * Bundle from the paper, stores the id in a static application field, and picks the target
 * activity from SpUtil.isFirstPage. The item list is shared by reference and replaced through
 * updatedata or uploadAllData.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.beidanci.PaperActivity;
import com.cn.rendavan.activitys.beidanci.PaperFirstActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.box.question.Paper;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.SpUtil;

import java.math.BigDecimal;
import java.util.List;

public class PaperGoldGridAdapter extends BaseAdapter {
    Context context;
    List<Paper> itemList;


    public PaperGoldGridAdapter(Context context, List<Paper> list) {
        this.itemList = list;
        this.context = context;
    }

    /**
     * Removing the list from itself empties it in place, which also clears the caller's shared
     * list before the redraw.
     */
    public void removeAll(){
        itemList.removeAll(itemList);
        this.notifyDataSetChanged();
    }


    /**
     * Keeps the caller's list itself, not a copy; uploadAllData below does the same.
     */
    public void updatedata(List<Paper> list){
        this.itemList =list;
        this.notifyDataSetChanged();
    }
    public void uploadAllData(List<Paper> list){
        this.itemList =list ;
        this.notifyDataSetChanged();

    }
    @Override
    public int getCount() {
        return this.itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Holder holder;
        // Without a recycled cell, a new one is inflated and its Holder is stored in the tag so
        // later reuse skips the view lookups.
        if (view == null) {
            view = View.inflate(context, R.layout.layout_paper_grid_itemnew, null);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        final Paper paper = itemList.get(position);
        holder.titleText.setText(paper.getName());

        holder.sumText.setText("本卷共"+paper.getTitlenum()+"题");
        holder.mNum.setText(paper.getReadnum()+"人在学习");

        // The value is read under the key "WanChengLv," plus the paper id, and an empty result
        // shows 0%.
        String wanchenglv = (String) AppsLocalConfig.readConfig(context, "WanChengLv," + paper.getId(), "WanChengLv," + paper.getId(), "", 5);
        if (wanchenglv.isEmpty()){
            holder.wanchenlv.setText("0%\n完成率");
        }else{
            // The stored value counts only while logged in. It is divided by the question count,
            // multiplied by 100, and rounded half-up to two places. For example, a stored "5" with
            // 20 questions gives 25.0, shown as 25.0% above 完成率.
            if (User.isLogin(context)) {
                float finisht=Float.parseFloat(wanchenglv);
                float aa= finisht/paper.getTitlenum()*100;
                BigDecimal b   =   new   BigDecimal(aa);
                float res1   =   b.setScale(2,   BigDecimal.ROUND_HALF_UP).floatValue();

                holder.wanchenlv.setText(res1+"%\n完成率");
            }else {
                holder.wanchenlv.setText("0%\n完成率");
            }

        }



        // Logged in: free+VIP gives the VIP badge, and free non-VIP gives the free badge. Paid
        // with limi "1" and not VIP gives the gold badge, paid VIP gives the VIP badge, and any
        // other paid paper gives the ordinary badge. Logged out, only free papers set a badge.
        // Paid papers hide the logo view.
        if (User.isLogin(context)){ //试卷角标
            // Each branch sets the logo to VISIBLE before loading, because a recycled cell may
            // have been made INVISIBLE by a logged-out paid paper.
            if (paper.getFree().equals("1")){//免费
                if (paper.getViplook()==1){
                    holder.logo.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.vienewshuxiang).into(holder.logo);
                }else{
                    holder.logo.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.tikumianfei).into(holder.logo);
                }
            }else { //收费
                // For example, a paid paper with limi "1" and viplook 0 gets jinbishucxiang, while
                // the same paper with viplook 1 skips this branch and gets vienewshuxiang below.
                if (paper.getLimi().equals("1")&&paper.getViplook()!=1){
                    holder.logo.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.jinbishucxiang).into(holder.logo);
                }else {
                    if (paper.getViplook()==1){
                        holder.logo.setVisibility(View.VISIBLE);
                        Glide.with(context).load(R.drawable.vienewshuxiang).into(holder.logo);
                    }else{
                        holder.logo.setVisibility(View.VISIBLE);
                        Glide.with(context).load(R.drawable.putoingtshuxiang).into(holder.logo);
                    }

                }
            }
        }else {
            if (paper.getFree().equals("1")) {//免费
                if (paper.getViplook() == 1){
                    holder.logo.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.vienewshuxiang).into(holder.logo);
                }else {
                    holder.logo.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.tikumianfei).into(holder.logo);
                }
            }else {
                holder.logo.setVisibility(View.INVISIBLE);
            }

        }


        // Integer.valueOf needs a whole-number string. A value of "0" or less hides the time and
        // count and resets the background, while a positive value is read as seconds and
        // multiplied by 1000 to get milliseconds before formatting.
        if (Integer.valueOf(paper.getFinishtime())>0){   //最近做题时间
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.VISIBLE);
            String time = PolyvTimeUtils.parseDate1(Long.parseLong(paper.getFinishtime()) * 1000);
            holder.tvTime.setText("最近刷题:" + time);
            // A positive finish count shows 做过N次 on the adapter_newtiku_shape card; otherwise 未做完
            // appears in orange on the highlighted card.
            if (Integer.valueOf(paper.getFinish())>0){  //是否做完
                holder.tvNum.setBackgroundResource(R.drawable.bg_tikunum_50);
                holder.tvNum.setTextColor(context.getResources().getColor(R.color.black));
                holder.tvNum.setText("做过"+paper.getFinish()+"次");
                holder.rlBg.setBackground(context.getResources().getDrawable(R.drawable.adapter_newtiku_shape));

            }else{
                holder.tvNum.setBackgroundResource(R.drawable.bg_transparent_50);
                holder.tvNum.setTextColor(Color.parseColor("#E86534"));
                holder.tvNum.setText("未做完");
                holder.rlBg.setBackground(context.getResources().getDrawable(R.drawable.adapter_newtiku_choose_shape));
            }
        }else {
            // Hiding both labels and resetting the card keeps a recycled cell from showing the
            // previous paper's practice details.
            holder.tvNum.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.GONE);
            holder.rlBg.setBackground(context.getResources().getDrawable(R.drawable.adapter_newtiku_shape));
        }



        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type flag is "1" during the login check and navigation, and is set back to
                // "0" once the activity has been started.
                User.settype("1");
                if (!User.isLoginAndShowMessage(context))
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("kid", paper.getId());
                bundle.putString("title", paper.getName());
                bundle.putString("youxiaoqi",paper.getGoldlimittime());
                bundle.putString("goldneed",paper.getGoldnum());
                // isfree is "0" only when viplook is 0 and both limi and free are "0"; any other
                // combination sends "1".
                if (paper.getViplook()==0&&paper.getLimi().equals("0")&&paper.getFree().equals("0")){
                    bundle.putString("isfree","0");
                }else {
                    bundle.putString("isfree","1");
                }
                // From this screen isdo is always 0 and tag is always 1.
                bundle.putInt("isdo",0);
                bundle.putInt("tag",1);
                // The id is also stored in a static field on the application class, which is
                // shared state beyond this adapter.
                RendaVanApplication.shuatitimuid=paper.getId();


                // SpUtil.isFirstPage picks the destination: true opens PaperFirstActivity and
                // false opens PaperActivity, both with the same Bundle.
                if (SpUtil.isFirstPage()){
                    PassagewayHandler.jumpActivity(context, PaperFirstActivity.class, bundle);
                }else {
                    PassagewayHandler.jumpActivity(context, PaperActivity.class, bundle);
                }
                User.settype("0");
            }
        });
        return view;

    }

    class Holder {
        TextView titleText,sumText;
        ImageView logo;
        RelativeLayout rlBg;
        TextView mNum;
        TextView tvTime,tvNum;
        TextView wanchenlv;

        Holder(View view) {
            rlBg=view.findViewById(R.id.rlBg);
            titleText = view.findViewById(R.id.paperGrid_titleText);
            sumText = view.findViewById(R.id.paperGrid_sumText);
            logo=view.findViewById(R.id.viporgild);
            mNum=view.findViewById(R.id.studynum);
            tvNum=view.findViewById(R.id.tvNum);
            tvTime=view.findViewById(R.id.tvTime);
            wanchenlv=view.findViewById(R.id.wanchenglv);
        }
    }
}

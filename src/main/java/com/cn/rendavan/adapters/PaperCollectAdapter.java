/*
 * Shows collected exam papers as grid cells and opens a paper's page when a cell is tapped. Each
 * cell shows the name, the count of collected questions, the reader count and a completion rate
 * read from local storage. When the paper has a last-practice time, the cell also shows that time
 * and a done-count or unfinished tag, which also sets the cell background. The click handler
 * writes the paper's fields into a Bundle, stores the paper id in a static field on the
 * application class, and starts PaperCollectActivity through PassagewayHandler. The list is held
 * by reference and replaced through updatedata or uploadAllData.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.beidanci.PaperCollectActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.box.question.Paper;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.AppsLocalConfig;
import com.easefun.polyvsdk.danmaku.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class PaperCollectAdapter extends BaseAdapter {
    Context context;
    List<Paper> itemList;


    public PaperCollectAdapter(Context context, List<Paper> list) {
        this.itemList = list;
        this.context = context;
    }
    /**
     * Removing a list from itself empties it in place, so the caller's list, which the adapter
     * shares, is cleared too before the redraw.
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
        if (view == null) {
            view = View.inflate(context, R.layout.layout_paper_grid_itemnew, null);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        final Paper paper = itemList.get(position);
        holder.titleText.setText(paper.getName());


        holder.sumText.setText("本卷已收藏"+paper.getTitlenum()+"题");
        holder.mNum.setText(paper.getReadnum()+"人在学习");

        // The stored value is looked up under a key made of "WanChengLv," and the paper id, and an
        // empty result shows 0%.
        String wanchenglv = (String) AppsLocalConfig.readConfig(context, "WanChengLv," + paper.getId(), "WanChengLv," + paper.getId(), "", 5);

        if (wanchenglv.isEmpty()){
            holder.wanchenlv.setText("0%\n完成率");
        }else{
            // A stored value counts only when a user is logged in. The rate is that value divided
            // by the question count, times 100, rounded half-up to two places. For example, a
            // stored "3" with 8 questions gives 37.5, shown as 37.5% above 完成率.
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


        // Any non-empty finish time, including "0", shows the time row. The value is taken as
        // seconds and multiplied by 1000 to get milliseconds before formatting.
        if (!StringUtils.isEmpty(paper.getFinishtime())){   //最近做题时间
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.VISIBLE);
            String time = PolyvTimeUtils.parseDate1(Long.parseLong(paper.getFinishtime()) * 1000);
            holder.tvTime.setText("最近刷题:" + time);
            // A finish count above zero shows 做过N次 on a white card, and zero or less shows 未完成 in
            // orange on the highlighted card. Every branch sets visibility and background because
            // cells are recycled.
            if (Integer.valueOf(paper.getFinish())>0){  //是否做完
                holder.tvNum.setBackgroundResource(R.drawable.bg_tikunum_50);
                holder.tvNum.setTextColor(context.getResources().getColor(R.color.black));
                holder.tvNum.setText("做过"+paper.getFinish()+"次");
                holder.rlBg.setBackground(context.getResources().getDrawable(R.drawable.adapter_white_shape));
            }else{
                holder.tvNum.setBackgroundResource(R.drawable.bg_transparent_50);
                holder.tvNum.setTextColor(Color.parseColor("#E86534"));
                holder.tvNum.setText("未完成");
                holder.rlBg.setBackground(context.getResources().getDrawable(R.drawable.adapter_newtiku_choose_shape));
            }
        }else {
            holder.tvNum.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.GONE);
            holder.rlBg.setBackground(context.getResources().getDrawable(R.drawable.adapter_white_shape));
        }
        



        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type flag is set to "1" around the login check and navigation, and is set
                // back to "0" after the activity has been started.
                User.settype("1");
                if (!User.isLoginAndShowMessage(context))
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("kid", paper.getId());
                bundle.putString("title", paper.getName());
                bundle.putBoolean("coll",paper.isColl());
                bundle.putString("youxiaoqi",paper.getGoldlimittime());
                bundle.putString("goldneed",paper.getGoldnum());
                // isfree is "0" only when viplook is 0 and both limi and free are "0"; every other
                // combination sends "1".
                if (paper.getViplook()==0&&paper.getLimi().equals("0")&&paper.getFree().equals("0")){
                    bundle.putString("isfree","0");
                }else {
                    bundle.putString("isfree","1");
                }
                bundle.putString("timucode",paper.getId());
                // The id is also stored in a static field on the application class, which is
                // shared state outside this adapter.
                RendaVanApplication.shuatitimuid=paper.getId();
                PassagewayHandler.jumpActivity(context, PaperCollectActivity.class, bundle);
                User.settype("0");
            }
        });
        return view;

    }

    class Holder {
        TextView titleText,sumText;
        RelativeLayout rlBg;

        TextView mNum;
        TextView tvTime,tvNum;
        TextView wanchenlv;

        Holder(View view) {
            rlBg=view.findViewById(R.id.rlBg);
            titleText = view.findViewById(R.id.paperGrid_titleText);
            sumText = view.findViewById(R.id.paperGrid_sumText);
            mNum=view.findViewById(R.id.studynum);
            tvNum=view.findViewById(R.id.tvNum);
            tvTime=view.findViewById(R.id.tvTime);
            wanchenlv=view.findViewById(R.id.wanchenglv);
        }
    }
}

/*
 * Shows recommended category entries, each with a name and an optional rounded image, and reports
 * taps through the CallBack interface. Views are cached per position in viewMap and rebound on
 * every getView, so replacing the list through setremobve refreshes the text, image and click
 * target of positions already cached. A tap passes the entry's skip target, skip type, product
 * type and resource type to the registered callback, which must be set with setmCallBack before
 * any item is tapped.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cn.rendavan.R;
import com.cn.rendavan.tools.AnimUtil;
import com.cn.rendavan.vo.fmvo.FmShouYeTuiJianVo;

import java.util.HashMap;
import java.util.List;

public class FmMainFenLeiAdapter extends BaseAdapter {
    AnimUtil animUtil = new AnimUtil();
    /**
     * One view per position, kept for the adapter's lifetime; convertView from the list is not
     * used.
     */
    HashMap<Integer, View> viewMap = new HashMap<>();
    List<FmShouYeTuiJianVo.DataBean.RecommenDarea> itemList;
    Context context;
    /**
     * Selected index; -1 from the constructor means no selection.
     */
    int click;
    private Animation mRefreshAnim;
    private CallBack mCallBack;

    public void setmCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws.
     */
    public void setremobve(List<FmShouYeTuiJianVo.DataBean.RecommenDarea> removeList) {
        this.itemList = removeList;
        notifyDataSetChanged();
    }

    public interface CallBack {
        void mOnItemClickCallBack(String skipId, String skipType, String protype, String resourcetype);
    }

    public FmMainFenLeiAdapter(Context context, List<FmShouYeTuiJianVo.DataBean.RecommenDarea> recommenDareaList) {
        this.itemList = recommenDareaList;
        this.context = context;
        this.click = -1;


    }

    /**
     * Returns null while click is negative, otherwise the entry at that index.
     */
    public FmShouYeTuiJianVo.DataBean.RecommenDarea getOnClickCoupon() {

        if (click < 0) {
            return null;
        }
        return itemList.get(click);
    }


    @Override
    public int getCount() {
        // Requires a non-null list.
        return itemList.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        Holder holder;
        // The first request for a position inflates a view and tags it with a holder; later
        // requests reuse that same view and holder.
        if (viewMap.get(position) == null) {
            view = View.inflate(context, R.layout.fm_fenlei_layout, null);
            holder = new Holder(view);
            viewMap.put(position, view);
            view.setTag(holder);
        } else {
            view = viewMap.get(position);
            holder = (Holder) view.getTag();
        }
        holder.nameText.setText(itemList.get(position).getName());
        //圆角
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo);
        // Rounded corners of 10 pixels are the options the logo request actually applies.
        RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context).load(itemList.get(position).getImage()).apply(options1).into(holder.mLogoIcon);



        // A non-empty image shows the icon over a transparent name; a null or empty image hides
        // the icon and gives the name a drawable background instead.
        if (!"".equals(itemList.get(position).getImage())&&itemList.get(position).getImage()!=null){
            holder.nameText.setBackgroundResource(R.color.transparent);
            holder.mLogoIcon.setVisibility(View.VISIBLE);
        }else {
            holder.nameText.setBackgroundResource(R.drawable.qiandaonew);
            holder.mLogoIcon.setVisibility(View.GONE);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For skip type "8" the first callback argument is the entry's procat instead of
                // its skipid; the other three arguments are the same in both branches.
                if (itemList.get(position).getSkiptype().equals("8")) {
                    mCallBack.mOnItemClickCallBack(itemList.get(position).getProcat(), itemList.get(position).getSkiptype(), itemList.get(position).getProtype(), itemList.get(position).getResourcetype());
                } else {
                    mCallBack.mOnItemClickCallBack(itemList.get(position).getSkipid(), itemList.get(position).getSkiptype(), itemList.get(position).getProtype(), itemList.get(position).getResourcetype());

                }


            }
        });
        return view;
    }

    class Holder {
        TextView nameText;
        ImageView mLogoIcon;

        Holder(View view) {
            nameText = view.findViewById(R.id.name);
            mLogoIcon = view.findViewById(R.id.indeximage);

        }
    }
}

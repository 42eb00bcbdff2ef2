/*
 * Backs a ListView of liked audio items. getView binds each row and sets two listeners: tapping
 * the row opens FmMainActivity with the audio key of the item's first file, and tapping the delete
 * icon shows FmDeleteLikeDialog, whose confirm calls getUnSaveLike. That method posts an encrypted
 * unlike request and, only when the response code is "10000", removes the item from the list and
 * refreshes. The list given to the constructor or onSetUpdate is the caller's own object, so that
 * removal also changes the caller's list.
 */
package com.cn.rendavan.adapters.fmadapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.FmDeleteLikeDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.tools.AnimUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.FmLikeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FmLikeAdapter extends BaseAdapter {


    AnimUtil tem = new AnimUtil();
    List<FmLikeBean.DataBean.ListBean> itemList;

    Context context;

    int click;
    private CallBack mCallBack;
    private AppsHttpRequest mrequest;
    private Animation mRefreshAnim;

    public FmLikeAdapter(Context context, List<FmLikeBean.DataBean.ListBean> itemLis) {
        itemList = itemLis;
        this.context = context;
        click = -1;
        mrequest = new AppsHttpRequest(context);

    }

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Null while click is negative, otherwise the element at click.
     */
    public FmLikeBean.DataBean.ListBean getOnClickCoupon() {
        if (click < 0) {
            return null;
        }
        return itemList.get(click);
    }

    /**
     * Replaces the shared list reference and triggers a full rebind of visible rows.
     */
    public void onSetUpdate(List<FmLikeBean.DataBean.ListBean> itemLis) {
        itemList = itemLis;
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return itemList.size();
    }

    public Object getItem(int position) {
        return itemList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }


    /**
     * Rows are reused through the Holder tag; both listeners are reassigned on each bind so a
     * recycled row never acts on its old item.
     */
    public View getView(final int i, View view, ViewGroup arg2) {
        Holder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.item_like_layout, null);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        GlideUtil.showHead(itemList.get(i).getImage(), holder.mLogo,R.drawable.yuantouxiang);
        holder.titleText.setText(itemList.get(i).getName());
        holder.mPlayNum.setText(itemList.get(i).getPlaynum());
        holder.mCount.setText(itemList.get(i).getPlaytime());
        holder.mSubPerson.setText(itemList.get(i).getAnchorname());
        holder.titledate.setText(itemList.get(i).getUploadtime());


        holder.fmdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new dialog is created per tap; sure dismisses it before starting the request,
                // quexiao only dismisses.
                final FmDeleteLikeDialog Dialog = new FmDeleteLikeDialog(context, R.style.DialogTheme);
                Dialog.show();
                Dialog.setAPPChoosePayWayListener(new FmDeleteLikeDialog.APPChoosePayWayListener() {
                    @Override
                    public void sure() {
                        Dialog.dismiss();
                        // Passes the position and the audio id read at confirm time, so the id
                        // comes from whatever item sits at i then.
                        getUnSaveLike(i,itemList.get(i).getAudioid());
                    }

                    @Override
                    public void quexiao() {
                        Dialog.dismiss();
                    }
                });

            }
        });




        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new  Bundle();
                // Takes only the first entry of getFileinfo(); an empty file list makes get(0)
                // throw. The "data" extra is always an empty string.
                bundle.putString("key",itemList.get(i).getFileinfo().get(0).getAudiokey());
                bundle.putString("data","");
                PassagewayHandler.jumpActivity(context, FmMainActivity.class,bundle);
            }
        });



        return view;
    }


    /**
     * Captures the item object before the request so the success handler removes it with
     * remove(Object), not by index: if another removal finishes first and shifts item 3 to
     * position 2, this still removes the right item.
     */
    private void getUnSaveLike(final int i, String audioid) {

        final FmLikeBean.DataBean.ListBean removeItem = itemList.get(i);
        Map<String, String> requestMap = new HashMap<>();
        String jsonstr = null;
        // If building the JSON throws, the exception is printed and a null jsonstr is passed on to
        // encrypt.
        try {
            jsonstr = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(context) + "\"," +
                    "\"token\":\"" + User.getToken(context) + "\"," +
                    "\"audioid\":\"" + audioid + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the encrypted string is sent, under the form field encode_mcaesdata.
        jsonstr = AesEncryptionUtil.encrypt(jsonstr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        requestMap.put("encode_mcaesdata", jsonstr);
        RetrofitClient.request(context, RetrofitClient.createApi().UnSavelikeaudio(requestMap),
                new IResponseListener<BaseMessExtend>() {


                    @Override
                    public void onSuccess(BaseMessExtend data) {
                        // Only code "10000" removes the item; any other code or a failed call
                        // leaves the list and rows unchanged.
                        if (data.getCode().equals("10000")) {
                            itemList.remove(removeItem);
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(OkHttpException reason) {

                    }
                });
    }

    /**
     * Callback type with a single onDelete(int position) method, supplied through setCallBack.
     */
    public interface CallBack {
        void onDelete(int position);
    }

    /**
     * Caches the child views of one item_like_layout row, including the fmdelete icon that opens
     * the unlike dialog.
     */
    class Holder {
        TextView titleText;
        TextView mFenlei;
        TextView UpDateTime;
        TextView UpDateCount;
        TextView mPlayNum;
        TextView mCount;
        TextView titledate;
        TextView mSubPerson;
        ImageView mLogo;
        ImageView fmdelete;

        Holder(View view) {
            titleText = view.findViewById(R.id.titlename);
            mFenlei = view.findViewById(R.id.innergridview);
            UpDateTime = view.findViewById(R.id.updatedata);
            UpDateCount = view.findViewById(R.id.updatenum);
            mPlayNum = view.findViewById(R.id.playaynum);
            mCount = view.findViewById(R.id.count);
            titledate = view.findViewById(R.id.titledate);
            mSubPerson = view.findViewById(R.id.collectionnum);
            mLogo = view.findViewById(R.id.logo);
            fmdelete = view.findViewById(R.id.fmdelete);
        }
    }


}

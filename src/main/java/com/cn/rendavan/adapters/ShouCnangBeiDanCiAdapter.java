/*
 * Shows collected vocabulary words as flip cards, where each row shows either the word or its
 * analysis according to the item's status flag. Tapping the row toggles that flag and plays a flip
 * animation. The row's icon either hands the position to the remove listener when the analysis
 * side is up, or asks for confirmation and deletes the word on the server. A successful delete
 * slides the row off screen, then removes the item, and reports -1 once the list is empty. Row
 * views are cached per position in lmap, and setremobve must be called before any icon tap.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.beidancibean.ErroDanCiBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DeleteErroDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.tools.port.AnimUtilNew;
import com.cn.rendavan.vo.BaseMessDataExtend;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShouCnangBeiDanCiAdapter extends BaseAdapter {


    /**
     * Receives jumptobeici calls with either a row position to open or -1 once the last word has
     * been deleted.
     */
    private ShouCnangBeiDanCiAdapter.remove removelinner;
    List<ErroDanCiBean.WordsublistBean> itemList;
    Context context;
    /**
     * Selected position read by getOnClickCoupon; the constructor sets it to -1, meaning nothing
     * is selected.
     */
    int click;
    /**
     * Row views keyed by position; after a delete, positions shift and each cached view is
     * refilled with whatever item now sits at its index.
     */
    HashMap<Integer, View> lmap = new HashMap<>();
    AnimUtilNew tem = new AnimUtilNew();

    /**
     * 刷新动画
     */
    private Animation mRefreshAnim;

    public ShouCnangBeiDanCiAdapter(Context context, List<ErroDanCiBean.WordsublistBean> itemList) {
        this.itemList = itemList;
        this.context = context;
        this.click = -1;
    }


    public void setremobve(ShouCnangBeiDanCiAdapter.remove removelinner) {
        this.removelinner = removelinner;
    }


    // returns the item at the selected position, or null when none is selected
    public ErroDanCiBean.WordsublistBean getOnClickCoupon() {
        if (click < 0) return null;
        else {
            return itemList.get(click);
        }
    }

    @Override
    public int getCount() {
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final Holder holder;
        final View finalView ;
        // one cached row view per position
        if (lmap.get(i) == null) {
            view = View.inflate(context, R.layout.adapter_beici_layout, null);
            holder = new Holder(view);
            lmap.put(i, view);
            view.setTag(holder);
        } else {
            view = lmap.get(i);
            holder = (Holder) view.getTag();
        }
        // Status true means the analysis side is up, with gray analysis text and the enter icon;
        // false shows the word in black with the delete icon. Both branches set colour, text and
        // icon, so a cached view keeps nothing from an earlier item.
        if (itemList.get(i).isStatus()) {
            holder.titleText.setTextColor(context.getResources().getColor(R.color.gray_aa));
            holder.titleText.setText(itemList.get(i).getAnalysis());
            holder.jiexi.setImageDrawable(context.getResources().getDrawable(R.drawable.jinrujiei));
        }
        else {

            holder.titleText.setTextColor(context.getResources().getColor(R.color.black));
            holder.titleText.setText(itemList.get(i).getName());
            holder.jiexi.setImageDrawable(context.getResources().getDrawable(R.drawable.deletecuoci));
        }
        // The renshi label is hidden on every bind and on both flip directions.
        holder.delete.setVisibility(View.INVISIBLE);

        finalView = view;
        view.setOnClickListener(new View.OnClickListener() {           //选词
            @Override
            public void onClick(View v) {
                // Flips the stored status first and then animates, giving the animation the text
                // for the new face (the analysis when turning to true, the word when turning to
                // false) plus the word, audio and language fields.
                if (itemList.get(i).isStatus()) {    //目前是解析
                    itemList.get(i).setStatus(false);

                    holder.delete.setVisibility(View.INVISIBLE);
                    tem.FlipAnimatorXViewShow(finalView, finalView, 500, false, holder.jiexi, context, itemList.get(i).getName(),itemList.get(i).getName(), holder.titleText,itemList.get(i).getWordaudio(),itemList.get(i).getLanguagetype());
                } else {
                    itemList.get(i).setStatus(true);
                    holder.delete.setVisibility(View.INVISIBLE);
                    tem.FlipAnimatorXViewShow(finalView, finalView, 500, true, holder.jiexi, context, itemList.get(i).getAnalysis(),itemList.get(i).getName(), holder.titleText,itemList.get(i).getWordaudio(),itemList.get(i).getLanguagetype());
                }
            }
        });

        holder.jiexi.setOnClickListener(new View.OnClickListener() {         //删词
            @Override
            public void onClick(View v) {
                // On the analysis side the icon passes the position to the listener; on the word
                // side it asks for delete confirmation.
                if (itemList.get(i).isStatus()) {
                    removelinner.jumptobeici(i);
                } else {
                    final DeleteErroDialog mDeleteDialog = new DeleteErroDialog(context, R.style.DialogTheme);
                    mDeleteDialog.show();
                    mDeleteDialog.setAPPChoosePayWayListener(new DeleteErroDialog.APPChoosePayWayListener() {
                        @Override
                        public void sure() {
                            // deleteitem only sends the request, so the dialog closes at once and
                            // the row disappears later, when the server answers.
                            deleteitem(finalView, i);
                            mDeleteDialog.dismiss();
                        }

                        @Override
                        public void quexiao() {
                            mDeleteDialog.dismiss();
                        }
                    });
                }
            }
        });
        return view;
    }

    private void deleteitem(final View finnalview, final int indexdelete) {
        // Captures the bean object now, so the removal after the animation targets this exact item
        // even if positions shift while the request is in flight.
        final ErroDanCiBean.WordsublistBean deleteBean = itemList.get(indexdelete);
        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            // Builds the JSON payload by string concatenation from the sign code, app key, token,
            // the entry id as wordsubid and the word id as wid; if building it throws, data stays
            // null and is still passed to encrypt.
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(context)
                    + "\",\"token\":\"" + User.getToken(context) + "\"" + "," + "\"wordsubid\":\"" + itemList.get(indexdelete).getId() + "\","
                    + "\"wid\":\"" + itemList.get(indexdelete).getWid() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();


        }
        // The payload is AES-encrypted with fixed key and IV strings and sent as the single form
        // field encode_mcaesdata.
        String secret = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", secret);
        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().setcoll(map), new IResponseListener<BaseMessDataExtend>() {
            @Override
            public void onSuccess(BaseMessDataExtend jsonBean) {
                // Only code "10000" counts as success; other codes and the empty onFail leave both
                // the list and the row untouched.
                if (jsonBean.getCode().equals("10000")) {  //成功
                    RendaVanApplication.beifdancigenghuandianciben = "1";
                    WindowManager wm =(WindowManager) context
                            .getSystemService(Context.WINDOW_SERVICE);
                    int width = wm.getDefaultDisplay().getWidth();
                    // Moves the row from its place to one full display width to the left, so it
                    // ends fully off screen after 500 ms.
                    TranslateAnimation r = new TranslateAnimation (0,-width,0,0);//平移动画
                    r.setDuration(500);//动画时间
                    finnalview.setAnimation(r);
                    finnalview.startAnimation(r);
                    r.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {          //移动完成在删除
                            // Removes by object rather than by index and redraws; if no words
                            // remain, the listener gets -1 instead of a position.
                            itemList.remove(deleteBean);
                            notifyDataSetChanged();
                            if(itemList.size()<=0){
                                removelinner.jumptobeici(-1);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }

        });

    }


    public void stopAnim(View view) {
        mRefreshAnim.reset();
        view.clearAnimation();
    }

    /**
     * 开始动画
     */
    public void startAnim(View view) {
        mRefreshAnim.reset();
        view.clearAnimation();
        view.startAnimation(mRefreshAnim);
    }

    /**
     * Caches the row widgets for one inflated view; getView stores it in the view's tag and reuses
     * it for cached positions.
     */
    class Holder {
        RadioButton clickRadio;
        TextView titleText;
        TextView delete;
        TextView youhui;
        TextView date;
        ImageView bj;
        ImageView jiexi;
        TextView fanwei;

        public Holder(View view) {
            clickRadio = view.findViewById(R.id.coupob_clickRadio);
            titleText = view.findViewById(R.id.titlename);
            delete = view.findViewById(R.id.renshi);
            youhui = view.findViewById(R.id.youhuijine);
            bj = view.findViewById(R.id.logobj);
            jiexi = view.findViewById(R.id.jiexi);
            fanwei = view.findViewById(R.id.shiyongfanwei);
            date = view.findViewById(R.id.date);
        }
    }


    /**
     * Implemented by the host screen; i is either the tapped row's position or -1 when the list
     * has just become empty.
     */
    public interface remove {

        void jumptobeici(int i);

    }


}

/*
 * Shows a list of words still to be learned. Each row shows either the word or its explanation,
 * and a tap flips the row between them through AnimUtil and reports to the host through the remove
 * callback. Tapping the row's delete text sends the word's wid and id, AES-encrypted, to setKnow.
 * Only after a response with code 10000 does the row slide off screen and its bean leave the list.
 * The list given to the constructor is the backing list itself, so these removals also change the
 * caller's list.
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
import com.cn.rendavan.beidancibean.DanCiDaiXueXiBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.tools.AnimUtil;
import com.cn.rendavan.vo.BaseMessExtend;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeiDanCiDaiXueXiAdapter extends BaseAdapter {
    /**
     * Host callback, set through setremobve. uplod gets the position on every row tap, jumpto gets
     * it when the explanation icon is tapped while the explanation shows, and remove gets -1 once
     * the list is empty. It must be set before any row is tapped, because every row tap calls it.
     */
    private remove removelinner;
    /**
     * One AnimUtil instance runs the flip for every row and is also the one told to stoppalyer.
     */
    AnimUtil tem = new AnimUtil();

    public interface remove {
        public void remove(int i);

        public void uplod(int i);

        public void jumpto(int i);
    }

    List<DanCiDaiXueXiBean.WordsublistBean> itemList;
    Context context;
    /**
     * Selected position read by getOnClickCoupon. It starts at -1, and any negative value means no
     * selection.
     */
    int click;
    private Animation mRefreshAnim;

    public BeiDanCiDaiXueXiAdapter(Context context, List<DanCiDaiXueXiBean.WordsublistBean> shopCounts
    ) {
        itemList = shopCounts;
        this.context = context;
        click = -1;
    }

    public void setremobve(remove removelinner) {
        this.removelinner = removelinner;
    }

    /**
     * Returns null while click is negative, otherwise the bean at that position.
     */
    public DanCiDaiXueXiBean.WordsublistBean getOnClickCoupon() {
        if (click < 0) {
            return null;
        }
        return itemList.get(click);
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
        // A Holder is inflated and tagged only for a fresh row. Recycled views reuse their tagged
        // Holder, so everything bound below must be set again for each position.
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_beici_layout, null);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // A true status means the row currently shows the explanation and hides the delete text.
        // Both branches set text and visibility because a recycled view may still show another
        // position's state.
        if (itemList.get(i).isStatus()) {
            holder.titleText.setText(itemList.get(i).getAnalysis());
            holder.delete.setVisibility(View.INVISIBLE);
        } else {
            holder.titleText.setText(itemList.get(i).getName());
            holder.delete.setVisibility(View.VISIBLE);
        }
        // Final copy so the listeners below can animate this row's view.
        final View finalView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 在单词与释义之间翻转切换
                if (itemList.get(i).isStatus()) {
                    // Flipping back to the word changes the state first, then animates with the
                    // name in both text slots, then notifies the host.
                    itemList.get(i).setStatus(false);
                    holder.delete.setVisibility(View.VISIBLE);
                    // The arguments are a 500 ms duration, false for the word side, the name
                    // twice, the title view, and the bean's audio and language type.
                    tem.FlipAnimatorXViewShow(finalView, finalView, 500, false, holder.jiexi, context, itemList.get(i).getName(), itemList.get(i).getName(), holder.titleText, itemList.get(i).getWordaudio(), itemList.get(i).getLanguagetype());
                    removelinner.uplod(i);
                } else {
                    // uplod runs before status turns true, so a host that reads the bean at i
                    // inside the callback still sees status false.
                    removelinner.uplod(i);
                    itemList.get(i).setStatus(true);
                    holder.delete.setVisibility(View.INVISIBLE);
                    // This is the same call with true and getAnalysis as the shown text, so the
                    // explanation is displayed.
                    tem.FlipAnimatorXViewShow(finalView, finalView, 500, true, holder.jiexi, context, itemList.get(i).getAnalysis(), itemList.get(i).getName(), holder.titleText, itemList.get(i).getWordaudio(), itemList.get(i).getLanguagetype());
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row view is passed along so the slide-out can run on it after the server
                // answers.
                deleteitem(finalView, i);
            }
        });

        holder.jiexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon acts only while the explanation side shows. It stops playback and then
                // hands the position to the host.
                if (itemList.get(i).isStatus()) {
                    tem.stoppalyer();
                    removelinner.jumpto(i);
                }
            }
        });
        return view;
    }

    /**
     * The bean is taken before the network call so the later removal targets this object, not a
     * position that may have shifted while the request was pending.
     */
    private void deleteitem(View finnalview, final int indexdelete) {
        final DanCiDaiXueXiBean.WordsublistBean deleteBean = itemList.get(indexdelete);
        Map<String, String> map = new HashMap<>();
        String bodyParmas = null;
        try {
            // Builds the request JSON by concatenation: signcode, key and token come from
            // RendaVanApplication and User, and wid and wordsubid come from the bean at
            // indexdelete.
            bodyParmas = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(context) + "\"," +
                    "\"token\":\"" + User.getToken(context) + "\"," +
                    "\"wid\":\"" + itemList.get(indexdelete).getWid() + "\"," +
                    "\"wordsubid\":\"" + itemList.get(indexdelete).getId() + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The plain JSON is AES-encrypted and sent as the single form field encode_mcaesdata.
        bodyParmas = AesEncryptionUtil.encrypt(bodyParmas, "YOUR_AES_KEY_16B", "0123456789ABCDEF");//AES加密
        map.put("encode_mcaesdata", bodyParmas);
        // Calls setKnow with the encrypted map. The listener runs when the response arrives.
        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().setKnow(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {
                // Only the code string 10000 leads to removal. Any other code, and onFail, leave
                // the list and the row as they were.
                if (bean.getCode().equals("10000")) {
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    // The slide distance is the full screen width. For example, on a 1080 px wide
                    // display the row moves from x 0 to -1080 over 500 ms.
                    int screenWidth = wm.getDefaultDisplay().getWidth();
                    TranslateAnimation animation = new TranslateAnimation(0, -screenWidth, 0, 0);
                    animation.setDuration(500);
                    finnalview.setAnimation(animation);
                    finnalview.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animationEnd) {
                            // Removes the bean by identity, not by index, and then redraws.
                            // notifyDataSetChanged reruns getView, which rebinds the positions the
                            // listeners capture.
                            itemList.remove(deleteBean);
                            notifyDataSetChanged();
                            // Sets the global RendaVanApplication flag to "1" after each
                            // successful removal.
                            RendaVanApplication.beifdancigenghuandianciben = "1";
                            // When the last word is gone, the host receives remove(-1).
                            if (itemList.size() <= 0) {
                                removelinner.remove(-1);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                }
            }

            @Override
            public void onFail(OkHttpException e) {
            }
        }, true);
    }


    /**
     * Resets mRefreshAnim and then detaches any running animation from the view.
     */
    public void stopAnim(View view) {
        mRefreshAnim.reset();
        view.clearAnimation();
    }

    /**
     * Reset and clear come first so mRefreshAnim replays on the view from its start.
     */
    public void startAnim(View view) {
        mRefreshAnim.reset();
        view.clearAnimation();
        view.startAnimation(mRefreshAnim);
    }

    /**
     * Caches the row's child views. getView uses only titleText, delete and jiexi.
     */
    class Holder {
        RadioButton clickRadio;
        TextView titleText, delete;
        TextView youhui;
        ImageView bj, jiexi;
        TextView fanwei, date;

        Holder(View view) {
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
}

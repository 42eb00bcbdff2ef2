/*
 * Shows a list of words where each row displays either a word's name or its analysis, chosen by
 * the item's status flag. Tapping a row flips that flag, plays a flip animation through AnimUtil
 * and reports the position to the host through uplod. Tapping the delete control posts an
 * encrypted request to the server; when the expected code comes back, the row slides off to the
 * left, the item leaves the list, and the host is told if the list is now empty. The jiexi control
 * acts only while the analysis is shown: it stops playback and asks the host to jump. Row views
 * are cached per position in lmap instead of being recycled, and the remove listener must be set
 * through setremobve(remove) before any tap.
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
import com.cn.rendavan.beidancibean.DanCiBean;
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

public class BeiDanCiAdapter extends BaseAdapter {
    /**
     * Host callbacks used by the row, delete and jiexi handlers. They are called without a null
     * check, so they must be set first.
     */
    private remove removelinner;
    AnimUtil tem = new AnimUtil();

    public void setremobve(remove removelinner) {
        this.removelinner = removelinner;
    }


    /**
     * uplod gets the position after every status flip, remove gets -1 once a deletion empties the
     * list, and jumptobeici gets the position when jiexi is tapped while the analysis is showing.
     */
    public interface remove {
        void uplod(int i);

        void remove(int i);

        void jumptobeici(int i);
    }

    private Animation mRefreshAnim;
    List<DanCiBean.WordsublistBean> itemList;

    /**
     * Swaps in a new list and refreshes. Views cached in lmap stay keyed by position and are
     * rebound to the new data in getView.
     */
    public void setremobve(List<DanCiBean.WordsublistBean> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    Context context;

    /**
     * In the code shown, click is set only to -1, in the constructor, so this returns null while
     * that holds.
     */
    public DanCiBean.WordsublistBean getOnClickCoupon() {
        if (click < 0) {
            return null;
        }
        return itemList.get(click);
    }

    int click;
    /**
     * Maps a position to its row view for the adapter's lifetime. A cached view is never handed to
     * another position, so per-row animation state stays attached to its word.
     */
    HashMap<Integer, View> lmap = new HashMap<>();

    public BeiDanCiAdapter(Context context, List<DanCiBean.WordsublistBean> jsonArray) {
        this.itemList = jsonArray;
        this.context = context;
        click = -1;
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
        View v;
        final Holder holder;
        // The convertView argument is ignored. A view is inflated only the first time a position
        // is shown and is looked up in lmap after that.
        if (lmap.get(i) == null) {
            v = View.inflate(context, R.layout.adapter_beici_layout, null);
            holder = new Holder(v);
            lmap.put(i, v);
            v.setTag(holder);
        } else {
            v = lmap.get(i);
            holder = (Holder) v.getTag();
        }
        // Rebinds on every call so a cached view matches the item's current status. Status true
        // shows the analysis, hides delete and enables jiexi; false does the reverse.
        if (itemList.get(i).isStatus()) {
            holder.titleText.setText(itemList.get(i).getAnalysis());
            holder.delete.setVisibility(View.INVISIBLE);
            holder.jiexi.setEnabled(true);
        } else {
            holder.titleText.setText(itemList.get(i).getName());
            holder.delete.setVisibility(View.VISIBLE);
            holder.jiexi.setEnabled(false);
        }

        v.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Updates the model before animating, so a later getView redraws the same side.
                // For example, a row showing its analysis becomes status false, shows the name,
                // has delete visible, and reports uplod(i) with jiexi disabled.
                if (itemList.get(i).isStatus()) {
                    itemList.get(i).setStatus(false);
                    holder.delete.setVisibility(View.VISIBLE);
                    // Flips the row back to the name; the name is passed as the text to display,
                    // along with the word's audio and language type.
                    tem.FlipAnimatorXViewShow(v, v, 500, false, holder.jiexi, context, itemList.get(i).getName(), itemList.get(i).getName(), holder.titleText, itemList.get(i).getWordaudio(), itemList.get(i).getLanguagetype());
                    removelinner.uplod(i);
                    holder.jiexi.setEnabled(false);
                } else {
                    holder.jiexi.setEnabled(true);
                    itemList.get(i).setStatus(true);
                    removelinner.uplod(i);
                    holder.delete.setVisibility(View.INVISIBLE);
                    // Flips to the analysis side; here the analysis is passed as the text to
                    // display.
                    tem.FlipAnimatorXViewShow(v, v, 500, true, holder.jiexi, context, itemList.get(i).getAnalysis(), itemList.get(i).getName(), holder.titleText, itemList.get(i).getWordaudio(), itemList.get(i).getLanguagetype());
                }
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the row view itself so that deleteitem can animate it away.
                deleteitem(v, i);
            }
        });
        holder.jiexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while the name side is shown. Playback is stopped before the
                // host takes over.
                if (itemList.get(i).isStatus()) {
                    tem.stoppalyer();
                    removelinner.jumptobeici(i);
                }

            }
        });
        return v;
    }

    /**
     * Marks the word as known on the server, then slides the row out and removes it.
     **/
    private void deleteitem(final View finnalview, final int indexdelete) {
        Map<String, String> reg = new HashMap<>();
        // Captures the object now, so removal after the request and animation targets this word
        // even if positions have shifted in the meantime.
        final DanCiBean.WordsublistBean deleteBean = itemList.get(indexdelete);
        String jiemi = null;
        try {
            // Builds the JSON by concatenating strings, with values inserted unescaped. If any
            // getter throws, the trace is printed and jiemi is left null.
            jiemi = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(context) + "\",\"token\":\"" + User.getToken(context) + "\",\"wid\":\""
                    + itemList.get(indexdelete).getWid() + "\",\"wordsubid\":\"" + itemList.get(indexdelete).getId()
                    + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The whole payload goes to the server encrypted inside the single form field
        // encode_mcaesdata.
        reg.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jiemi, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().setKnow(reg), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend result) {
                // Only this response code starts the slide-out; any other code, and onFail, leave
                // the row and list unchanged.
                if (result.getCode().equals("10000")) {
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    // Translating from 0 to -width moves the row exactly one display width to the
                    // left over 500 ms, so it ends fully off-screen.
                    int width = wm.getDefaultDisplay().getWidth();
                    TranslateAnimation animation = new TranslateAnimation(0, -width, 0, 0);
                    animation.setDuration(500);
                    finnalview.setAnimation(animation);
                    finnalview.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Removes the item by object, then refreshes. If that leaves zero
                            // items, the host gets remove(-1), and the application-wide flag is
                            // set to "1" afterwards.
                            itemList.remove(deleteBean);
                            notifyDataSetChanged();
                            if (itemList.size() <= 0) {
                                removelinner.remove(-1);
                            }
                            RendaVanApplication.beifdancigenghuandianciben = "1";
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }

            }

            @Override
            public void onFail(OkHttpException reasonObj) {

            }
        });
    }

    /**
     * Resets mRefreshAnim and detaches any animation from the view.
     */
    public void stopAnim(View view) {
        mRefreshAnim.reset();
        view.clearAnimation();
    }

    public void startAnim(View view) {
        // Resets and clears first so the animation restarts from its beginning rather than
        // continuing a previous run.
        mRefreshAnim.reset();
        view.clearAnimation();
        view.startAnimation(mRefreshAnim);
    }

    /**
     * Finds the row's subviews once per inflated view; only titleText, delete and jiexi are used
     * in this adapter.
     */
    class Holder {
        RadioButton clickRadio;
        TextView titleText;
        TextView delete;
        TextView youhui;
        ImageView bj;
        ImageView jiexi;
        TextView fanwei;
        TextView date;

        Holder(View v) {
            clickRadio = v.findViewById(R.id.coupob_clickRadio);
            titleText = v.findViewById(R.id.titlename);
            delete = v.findViewById(R.id.renshi);
            youhui = v.findViewById(R.id.youhuijine);
            bj = v.findViewById(R.id.logobj);
            jiexi = v.findViewById(R.id.jiexi);
            fanwei = v.findViewById(R.id.shiyongfanwei);
            date = v.findViewById(R.id.date);


        }
    }
}

/*
 * Shows the wrong-word list from the caller's list and keeps which face each row shows (word or
 * analysis) in the bean's status flag, so getView can redraw it. A row click toggles that flag and
 * passes the new text to AnimUtil for the flip. The know button sends an encrypted request and,
 * only on success, animates the row off screen. Removing the entry is left to the page through the
 * remove callback, so getCount reaches zero only after the page shrinks this same list.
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
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.beidancibean.ErroDanCiBean;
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

/**
 * 错词本列表。点一行在单词和释义之间翻转（翻到释义时读音）；释义面点解析按钮跳到解析；
 * 点"认识"先在服务器标记认识，成功后整行滑出，由 remove.delete 让页面删掉这一项，删空时回调 jumptobeici(-1)。
 */
public class ErroBeiDanCiAdapter extends BaseAdapter {
    private final List<ErroDanCiBean.WordsublistBean> itemList;
    private final Context context;
    /**
     * One AnimUtil instance serves every row, and the jiexi click calls stoppalyer on that same
     * instance before jumping.
     */
    private final AnimUtil tem = new AnimUtil();//动画操作类
    /**
     * Set through setremobve and null until then; delete and jumptobeici are called on it without
     * a null check.
     */
    private remove removelinner;

    public ErroBeiDanCiAdapter(Context context, List<ErroDanCiBean.WordsublistBean> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    /**
     * 必须在点击任何一行之前设置
     */
    public void setremobve(remove removelinner) {
        this.removelinner = removelinner;
    }

    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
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
        final Holder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_beici_layout, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final ErroDanCiBean.WordsublistBean item = itemList.get(position);
        // 翻转状态记在数据上，复用的行也能显示对的一面
        if (item.isStatus()) {
            holder.titleText.setText(item.getAnalysis());
            holder.delete.setVisibility(View.INVISIBLE);
        } else {
            holder.titleText.setText(item.getName());
            holder.delete.setVisibility(View.VISIBLE);
        }
        final View finalView = convertView;
        // Listeners are reattached on every bind, so a recycled row acts on its current item and
        // position, not the ones it was inflated for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is changed before the animation starts. Turning to the analysis side
                // passes true with the analysis text; turning back passes false with the name.
                if (item.isStatus()) {
                    item.setStatus(false);
                    holder.delete.setVisibility(View.VISIBLE);
                    tem.FlipAnimatorXViewShow(finalView, finalView, 500, false, holder.jiexi, context,
                            item.getName(), item.getName(), holder.titleText, item.getWordaudio(), item.getLanguagetype());
                } else {
                    item.setStatus(true);
                    holder.delete.setVisibility(View.INVISIBLE);
                    tem.FlipAnimatorXViewShow(finalView, finalView, 500, true, holder.jiexi, context,
                            item.getAnalysis(), item.getName(), holder.titleText, item.getWordaudio(), item.getLanguagetype());
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteitem(finalView, position);
            }
        });
        holder.jiexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 只有翻到释义面时才跳解析，先停掉读音
                if (item.isStatus()) {
                    tem.stoppalyer();
                    removelinner.jumptobeici(position);
                }
            }
        });
        return convertView;
    }

    /**
     * 标记认识：服务器成功后整行滑出并从列表删掉
     */
    private void deleteitem(final View view, final int position) {
        // The bean is captured now because other rows may be removed while the request and the
        // 500ms animation run. onAnimationEnd finds it again with indexOf instead of relying on
        // position.
        final ErroDanCiBean.WordsublistBean target = itemList.get(position);
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            // The JSON is built by hand from the sign code, app key, token, word id (wid) and
            // entry id.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(context) + "\",\"token\":\"" + User.getToken(context) + "\",\"wid\":\""
                    + itemList.get(position).getWid() + "\",\"wordsubid\":\"" + itemList.get(position).getId()
                    + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is AES-encrypted and sent as the only form field, encode_mcaesdata.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().setKnow(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend result) {
                // Any other response code, and onFail, leave both the row and the list as they
                // were.
                if ("10000".equals(result.getCode())) {
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    int width = wm.getDefaultDisplay().getWidth();
                    // The slide distance equals the display width, so the row moves fully off the
                    // left edge over 500ms.
                    TranslateAnimation animation = new TranslateAnimation(0, -width, 0, 0);
                    animation.setDuration(500);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            RendaVanApplication.beifdancigenghuandianciben = "1";
                            // indexOf returns −1 if the page has already dropped this bean; delete
                            // is then skipped.
                            int current = itemList.indexOf(target);
                            if (current >= 0) {
                                removelinner.delete(current);
                            }
                            // getCount reads itemList, so it only reaches zero if the page's
                            // delete removed the entry from the same list passed to this adapter.
                            if (getCount() <= 0) {
                                removelinner.jumptobeici(-1);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    view.startAnimation(animation);
                }
            }

            @Override
            public void onFail(OkHttpException e) {
            }
        });
    }

    /**
     * The holder is kept in the row's tag, so findViewById runs once per inflated row.
     */
    class Holder {
        TextView titleText;
        TextView delete;
        ImageView jiexi;

        Holder(View view) {
            titleText = view.findViewById(R.id.titlename);
            delete = view.findViewById(R.id.renshi);
            jiexi = view.findViewById(R.id.jiexi);
        }
    }

    /**
     * 错词列表的回调：delete 让页面删掉这一项；jumptobeici 跳到这个词的解析，-1 表示列表删空了
     */
    public interface remove {
        void delete(int position);

        void jumptobeici(int position);
    }
}

/*
 * Binds a list of MyVideoInfo lessons to rows of layout_video_max_text_item and sends taps to an
 * OnVideoListener. getView reuses recycled rows through the Holder tag and hides the download
 * icon. setData then picks the title color, the shiting icon and whether the download icon shows,
 * based on the free and bought flags, the vid length and uplinetime. setOnClick wires both the row
 * and the download icon. Taps that pass the free and bought checks reach listener.callback with a
 * flag saying which view was tapped; the rest show a toast.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.R;
import com.cn.rendavan.box.MyVideoInfo;
import com.cn.rendavan.handlers.ColorHandle;

import java.util.List;

/** 定制课程课程列表适配器*/

public class DingZhiVideoMaxTextAdapter extends BaseAdapter {

    /**
     * Rows to show, held by reference as passed in; getView positions index straight into it, so
     * changes to the caller's list show on the next refresh.
     */
    List<MyVideoInfo> itemList;
    Context context;
    /**
     * Receives taps that pass the checks in setOnClick; when it is null those taps do nothing.
     */
    OnVideoListener listener;
    String courseId;
    public Object getItem(int position) {
        return itemList.get(position);
    }
    public DingZhiVideoMaxTextAdapter(Context context, List<MyVideoInfo> itemList, String courseId,OnVideoListener listener2) {
        this.context = context;
        this.itemList = itemList;
        this.courseId = courseId;
        this.listener = listener2;
    }


    /**
     * The position doubles as the id, so an id stays tied to an item only while the list order is
     * unchanged.
     */
    public long getItemId(int position) {
        return position;
    }

    public int getCount() {
        return itemList.size();
    }

    public View getView(int position, View view, ViewGroup arg2) {
        Holder holder;
        // A null view means the list has no recycled row to offer, so a new row is inflated and
        // its Holder is stored in the tag; a recycled row returns its Holder and skips the
        // findViewById calls.
        if (null == view) {
            view = View.inflate(context, R.layout.layout_video_max_text_item, null);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // Hidden first so a recycled row never keeps the icon from its previous item; setData
        // shows it again only for vids of 20 or more characters.
        holder.downloadButton.setVisibility(View.GONE);
        MyVideoInfo obj = itemList.get(position);
        setData(holder, obj);
        // The icon passes isDown=true and the whole row passes false, so the callback can tell
        // which was tapped; both get a new listener on each bind, replacing the one bound to the
        // row's earlier item.
        setOnClick(holder.downloadButton, obj,true);
        setOnClick(view, obj,false);
        return view;
    }

    /**
     * The decision is made at tap time from obj's flags. A free item with an empty vid and
     * uplinetime "-1" gets a "coming soon" toast, and an item neither free nor bought gets a "must
     * buy" toast. Every other case, whatever the vid length, calls listener.callback when a
     * listener is set.
     */
    private void setOnClick(View view, final MyVideoInfo obj,final boolean isDown) {
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    if (obj.isFree()) {
                        // Both conditions must hold; a free item with an empty vid but any other
                        // uplinetime still reaches the callback.
                        if (obj.getVid().isEmpty() && obj.getUplinetime().equals("-1")) {
                            Toast.makeText(context,"该课程即将更新，敬请期待~",Toast.LENGTH_SHORT).show();
                        } else if (obj.getVid().length()<20) {
                            if (listener != null)
                                listener.callback(obj,isDown);
                        } else {
                            if (listener != null)
                                listener.callback(obj,isDown);
                        }
                    } else {
                        if (obj.isBuy()) {
                            if (obj.getVid().isEmpty()) {
                                if (listener != null)
                                    listener.callback(obj,isDown);
                            } else if (obj.getVid().length()<20) {
                                if (listener != null)
                                    listener.callback(obj,isDown);
                            } else {
                                if (listener != null)
                                    listener.callback(obj,isDown);
                            }
                        } else {
                            Toast.makeText(context, "该课程需要购买", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
    }

    /**
     * Branches first on isFree, then on isBuy, then on the vid: empty, under 20 characters, or 20
     * and more. uplinetime is read as Unix seconds and times 1000 is compared with
     * System.currentTimeMillis(); "1000" becomes 1000000 ms, which any current clock passes, so
     * the item counts as started. Non-empty text other than "null" must be numeric, or parseLong
     * throws NumberFormatException.
     */
    private void setData(Holder holder, MyVideoInfo obj) {
        holder.titleText.setText(obj.getName());
        if (obj.isFree()) {
            if (obj.getVid().isEmpty()) {
                // Both branches give the same gray title and sanjiaoxing icon; the first also
                // hides the download icon, which getView already hid.
                if (!obj.getUplinetime().isEmpty()&&obj.getUplinetime()!=null&&!obj.getUplinetime().equals("null")) {
                    holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.gray_text_90));
                    holder.downloadButton.setVisibility(View.GONE);
                    holder.shiting.setImageResource(R.drawable.sanjiaoxing);
                } else {
                    holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.gray_text_90));
                    holder.shiting.setImageResource(R.drawable.sanjiaoxing);
                }
            } else if (obj.getVid().length()<20) {
                holder.downloadButton.setVisibility(View.GONE);
                // Here "-1" is excluded before parsing and falls to the else branch, which gives
                // the same black title and zisezhibojian icon as a started item.
                if (!obj.getUplinetime().isEmpty()&&obj.getUplinetime()!=null&&!obj.getUplinetime().equals("null")&&!obj.getUplinetime().equals("-1")) {
                    if (System.currentTimeMillis() >= Long.parseLong(obj.getUplinetime()) * 1000L) {
                        holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                        holder.shiting.setImageResource(R.drawable.zisezhibojian);
                    } else {
                        holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                        holder.shiting.setImageResource(R.drawable.shiting);
                    }
                }
                else {
                    holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                    holder.shiting.setImageResource(R.drawable.zisezhibojian);
                }
            } else {
                // Long vids show the download icon; their status icon then depends on both the
                // start time and isBuy.
                holder.downloadButton.setVisibility(View.VISIBLE);
                // Unlike the short-vid branch, "-1" is parsed here: -1 * 1000 = -1000 ms, which
                // any current clock passes, so such an item takes the started path.
                if (!obj.getUplinetime().isEmpty()&&obj.getUplinetime()!=null&&!obj.getUplinetime().equals("null")) {
                    if (System.currentTimeMillis() >= Long.parseLong(obj.getUplinetime()) * 1000L) {
                        if (obj.isBuy()) {
                            holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                            holder.shiting.setImageResource(R.drawable.zisesanjiaocxing);
                        } else {
                            holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                            holder.shiting.setImageResource(R.drawable.shiting);
                        }
                    } else {
                        holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                        holder.shiting.setImageResource(R.drawable.shiting);
                    }
                }
                else {
                    holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                    holder.shiting.setImageResource(R.drawable.zisezhibojian);
                }
            }
        } else {
            // Only bought paid items enter these branches; an empty vid gives a gray title, no
            // download icon and the sanjiaoxing icon.
            if (obj.isBuy()) {
                if (obj.getVid().isEmpty()) {
                    holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.gray_text_90));
                    holder.downloadButton.setVisibility(View.GONE);
                    holder.shiting.setImageResource(R.drawable.sanjiaoxing);
                } else if (obj.getVid().length()<20) {
                    holder.downloadButton.setVisibility(View.GONE);
                    if (!obj.getUplinetime().isEmpty()&&obj.getUplinetime()!=null&&!obj.getUplinetime().equals("null")) {
                        // A start time not yet reached gives a gray title and zhiboweikaishiicon;
                        // an empty or "null" uplinetime is drawn like a started item.
                        if (System.currentTimeMillis() >= Long.parseLong(obj.getUplinetime()) * 1000L) {
                            holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                            holder.shiting.setImageResource(R.drawable.zisezhibojian);
                        }
                    else {
                        holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.gray_text_90));
                        holder.shiting.setImageResource(R.drawable.zhiboweikaishiicon);
                    }
                    }
                    else {
                        holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                        holder.shiting.setImageResource(R.drawable.zisezhibojian);
                    }
                } else {

                    holder.downloadButton.setVisibility(View.VISIBLE);
                    if (!obj.getUplinetime().isEmpty()&&obj.getUplinetime()!=null&&!obj.getUplinetime().equals("null")) {
                        if (System.currentTimeMillis() >= Long.parseLong(obj.getUplinetime()) * 1000L) {
                            holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                            holder.shiting.setImageResource(R.drawable.zisesanjiaocxing);
                        } else {
                            holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.gray_text_90));
                            holder.shiting.setImageResource(R.drawable.zhiboweikaishiicon);
                        }
                    }
                    else {
                        holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                        holder.shiting.setImageResource(R.drawable.zisezhibojian);
                    }
                }
            } else {

                if (obj.isFree()) {


                    if (obj.getVid().length()<20) {
                        holder.downloadButton.setVisibility(View.GONE);
                        if (!obj.getUplinetime().isEmpty()&&obj.getUplinetime()!=null&&!obj.getUplinetime().equals("null")) {
                            if (System.currentTimeMillis() >= Long.parseLong(obj.getUplinetime()) * 1000L) {
                                holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                                holder.shiting.setImageResource(R.drawable.zhiboweikaishiicon);
                            }
                            else {
                                holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.gray_text_90));
                                holder.shiting.setImageResource(R.drawable.zhiboweikaishiicon);
                            }
                        }else {
                            holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                            holder.shiting.setImageResource(R.drawable.zhiboweikaishiicon);
                        }

                    } else {
                        holder.downloadButton.setVisibility(View.VISIBLE);
                        if (!obj.getUplinetime().isEmpty()&&obj.getUplinetime()!=null&&!obj.getUplinetime().equals("null")) {
                            if (System.currentTimeMillis() >= Long.parseLong(obj.getUplinetime()) * 1000L) {
                                holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                                holder.shiting.setImageResource(R.drawable.zisesanjiaocxing);
                            } else {
                                holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.gray_text_90));
                                holder.shiting.setImageResource(R.drawable.sanjiaoxing);
                            }
                        }
                        else {
                            holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                            holder.shiting.setImageResource(R.drawable.zisesanjiaocxing);
                        }
                    }
                } else {
                    // For items neither free nor bought no time check is made; the vid alone
                    // chooses among empty, under 20 characters, and 20 or more, and only the last
                    // shows the download icon.
                    if (obj.getVid().isEmpty()) { //未上传
                        holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.gray_text_90));
                        holder.downloadButton.setVisibility(View.GONE);
                        holder.shiting.setImageResource(R.drawable.sanjiaoxing);
                    } else if(obj.getVid().length()>0&&obj.getVid().length()<20){
                        holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                        holder.downloadButton.setVisibility(View.GONE);
                        holder.shiting.setImageResource(R.drawable.shiting);
                    }else {
                        holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                        holder.downloadButton.setVisibility(View.VISIBLE);
                        holder.shiting.setImageResource(R.drawable.zisesanjiaocxing);
                    }
                }
            }
        }
    }

    /**
     * Holds the row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    class Holder {
        TextView tv_progress;
        TextView titleText;
        ImageView downloadButton;
        ImageView shiting;

        Holder(View view) {
            tv_progress = view.findViewById(R.id.tv_progress);
            titleText = view.findViewById(R.id.videoText_tieleText);
            downloadButton = view.findViewById(R.id.videoText_downloadButton);
            shiting=view.findViewById(R.id.shiting);
        }
    }

    /**
     * isDownload is true when the download icon was tapped and false when the row itself was
     * tapped.
     */
    public interface OnVideoListener {
        void callback(MyVideoInfo obj,boolean isDownload);
    }

}

/*
 * Download picker rows for album tracks, showing index, title, the formatted size of the first
 * file, and a status icon. Only tracks that are bought and have a non-empty audio key show the
 * icon. A selected track shows the checked image. An unselected track is looked up in the local
 * download store by its audio id, and shows the finished icon and date view when a matching record
 * exists.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.ZhuanJiMuLuBean;
import com.cn.rendavan.R;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.fmplayer.FileSizeUtil;

public class FmDownlodAdapter extends BaseQuickAdapter<ZhuanJiMuLuBean.DataBean.ListBean, BaseViewHolder> {
    Context context;
    public FmDownlodAdapter(Context context){
        super(R.layout.item_downlod_layout);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder holder, ZhuanJiMuLuBean.DataBean.ListBean item) {
        ImageView choosestatus=holder.getView(R.id.choosestatus);
        TextView mdate=holder.getView(R.id.date);
        holder.setText(R.id.index,item.getSort());
        holder.setText(R.id.name,item.getAudiotitle());
        // Only the first fileinfo entry is read, for the size and also for the audio key check
        // below.
        holder.setText(R.id.playnum,FileSizeUtil.formatFileSize(item.getFileinfo().get(0).getFilesize(),false));
        // isbuy is compared as the string "1". Any other case hides the icon with INVISIBLE, which
        // keeps its space so the columns stay aligned.
        if(item.getIsbuy().equals("1")&&!item.getFileinfo().get(0).getAudiokey().isEmpty()){//付费
            choosestatus.setVisibility(View.VISIBLE);
            if(item.isStatus()){
                choosestatus.setImageResource(R.drawable.fmyixuanzhong);
                mdate.setVisibility(View.GONE);
            }else{
                choosestatus.setImageResource(R.drawable.fmweixuanzhong);
                // audioid is parsed as a long, so a non-numeric id makes Long.parseLong throw.
                FileDownloadEntity info = DataBaseUtil.loadDownloadData(Long.parseLong(item.getAudioid()));
                if (info != null && info.getFileId() == Long.parseLong(item.getAudioid())) {
                    choosestatus.setImageResource(R.mipmap.icon_isover);
                    mdate.setVisibility(View.VISIBLE);
                    // A track found in the download store is kept unselected in the model, so the
                    // finished icon stays in place on later binds.
                    item.setStatus(false);
                }else{
                    mdate.setVisibility(View.GONE);
                }
            }
        }else{
            choosestatus.setVisibility(View.INVISIBLE);
            mdate.setVisibility(View.GONE);
        }
    }
}

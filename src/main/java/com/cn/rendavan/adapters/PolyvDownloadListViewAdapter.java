/*
 * Keeps its own filtered copy of the download records and drives the Polyv downloaders, looked up
 * by video id and bitrate. start attaches a progress listener that writes progress through
 * PolyvDownloadSQLiteHelper and refreshes the list; on success it also reports the record through
 * UpDataListView. Rows are built in code and read the downloader's state on each bind to label the
 * start/pause button. Because the adapter holds a copy, the caller has to pass a changed list
 * through setdata.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.downlodvideo.PolyvDownloadInfo;
import com.cn.rendavan.downlodvideo.PolyvDownloadSQLiteHelper;
import com.cn.rendavan.util.PolyvErrorMessageUtils;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频下载列表：每行显示勾选框（编辑时）、标题、下载进度和开始/暂停按钮。sid 不为空时只显示该课程（pId）的视频。
 * 下载进度写入下载数据库；下载完成时回调 UpDataListView.uplod()，由页面把它移到“已缓存”。
 */
public class PolyvDownloadListViewAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Course filter; null or empty means every record is kept.
     */
    private final String sid;
    private final UpDataListView upDataListView;
    /**
     * An owned copy: changes to the caller's list don't appear until setdata refills it.
     */
    private final List<PolyvDownloadInfo> data = new ArrayList<>();

    public interface UpDataListView {
        /** 该视频已下载完成 */
        void uplod(PolyvDownloadInfo info);
    }

    public PolyvDownloadListViewAdapter(List<PolyvDownloadInfo> data, Context context, ListView listView, String sid,
                                          UpDataListView upDataListView) {
        this.context = context;
        this.sid = sid;
        this.upDataListView = upDataListView;
        setList(data);
    }

    private void setList(List<PolyvDownloadInfo> list) {
        data.clear();
        if (list != null) {
            for (PolyvDownloadInfo info : list) {
                // With sid "7", only records whose pId is "7" are kept; with an empty sid, every
                // record passes.
                if (TextUtils.isEmpty(sid) || sid.equals(info.getpId())) {
                    data.add(info);
                }
            }
        }
    }

    /** 换成另一组数据（已缓存或正在缓存） */
    public void setdata(List<PolyvDownloadInfo> list) {
        setList(list);
        notifyDataSetChanged();
    }

    /** 开始下载列表中所有未完成的视频 */
    public void downloadAll() {
        // Loops over a copy, so the loop is not disturbed if data is cleared and refilled through
        // setdata while downloads start. Records at 100 percent are skipped.
        for (PolyvDownloadInfo info : new ArrayList<>(data)) {
            if (info.getPercent() < 100) {
                start(info);
            }
        }
        notifyDataSetChanged();
    }

    /** 暂停列表中所有正在下载的视频 */
    public void pauseAll() {
        for (PolyvDownloadInfo info : data) {
            // stop is called on every record's downloader, whether or not it is running.
            PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate()).stop();
        }
        notifyDataSetChanged();
    }

    public void start(final PolyvDownloadInfo info) {
        // The manager returns the downloader for this vid and bitrate, the same one that pauseAll
        // and the row button use.
        PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate());
        downloader.setPolyvDownloadProressListener(new IPolyvDownloaderProgressListener() {
            @Override
            public void onDownload(long current, long total) {
                // Current and total bytes go to the database helper, and the list is redrawn so
                // each row re-reads info.getPercent().
                PolyvDownloadSQLiteHelper.getInstance(context).update(info, current, total);
                notifyDataSetChanged();
            }

            @Override
            public void onDownloadSuccess() {
                // When the total is 0 or less, 1 is used instead, so the final write records 1 of
                // 1 rather than 0 of 0.
                long total = info.getTotal() > 0 ? info.getTotal() : 1;
                PolyvDownloadSQLiteHelper.getInstance(context).update(info, total, total);
                notifyDataSetChanged();
                if (upDataListView != null) {
                    // The page is told only after the final database write and refresh.
                    upDataListView.uplod(info);
                }
            }

            @Override
            public void onDownloadFail(PolyvDownloaderErrorReason reason) {
                // The toast shows the title plus the message mapped from the error type; the
                // record itself is not changed here.
                Toast.makeText(context, info.getTitle() + "：" + PolyvErrorMessageUtils.getDownloaderErrorMessage(reason.getType()),
                        Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
            }
        });
        downloader.start(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public PolyvDownloadInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static class Holder {
        CheckBox checkBox;
        TextView title;
        ProgressBar progressBar;
        TextView progress;
        TextView action;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // 10dp converted to pixels (30px at density 3), used for both the row padding and the
            // button padding.
            int p = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
            row.setPadding(p, p, p, p);
            holder = new Holder();
            holder.checkBox = new CheckBox(context);
            row.addView(holder.checkBox);
            LinearLayout middle = new LinearLayout(context);
            middle.setOrientation(LinearLayout.VERTICAL);
            holder.title = new TextView(context);
            middle.addView(holder.title);
            holder.progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            holder.progressBar.setMax(100);
            middle.addView(holder.progressBar);
            holder.progress = new TextView(context);
            middle.addView(holder.progress);
            // Width 0 with weight 1 lets the middle column take all the space left by the checkbox
            // and the action text.
            row.addView(middle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            holder.action = new TextView(context);
            holder.action.setPadding(p, p, p, p);
            row.addView(holder.action);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (Holder) convertView.getTag();
        }
        final PolyvDownloadInfo info = data.get(position);
        // The listener is removed before setChecked, so restoring a recycled row's state does not
        // write into the previous record or this one.
        holder.checkBox.setOnCheckedChangeListener(null);
        // The checkbox is visible only while the record's showstatus flag is on; its checked state
        // lives in the record's status.
        holder.checkBox.setVisibility(info.isShowstatus() ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(info.isStatus());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                info.setStatus(isChecked);
            }
        });
        holder.title.setText(info.getTitle());
        holder.progressBar.setProgress(info.getPercent());
        holder.progress.setText(info.getPercent() + "%");
        final PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate());
        // Finished records get a fixed label and no click action.
        if (info.getPercent() >= 100) {
            holder.action.setText("已完成");
            holder.action.setOnClickListener(null);
        } else {
            // The label reflects the downloader state at bind time. The click checks isDownloading
            // again, so it still toggles correctly if the state changed after the bind.
            holder.action.setText(downloader.isDownloading() ? "暂停" : "开始");
            holder.action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (downloader.isDownloading()) {
                        downloader.stop();
                    } else {
                        start(info);
                    }
                    // Refreshing relabels the button straight away from the downloader's new
                    // state.
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }
}

/*
 * Shows a course's video groups in an ExpandableListView through VideoContentsListAdapter and
 * passes the adapter's play callbacks on to a registered setCallBackData. The list, course id and
 * purchase flag come in through the constructor and are bound in onCreateView. Each time a group
 * expands or collapses, the group's status flag is updated and the list's height is recomputed so
 * that every visible row fits.
 */
package com.cn.rendavan.fragments.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cn.rendavan.Bean.VideoplayBean;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.VideoContentsListAdapter;

import java.util.List;

public class VideoContentsListFragment extends Fragment implements VideoContentsListAdapter.setOnPlayListener {
    ExpandableListView yuzhonglistview;
    private List<VideoplayBean.DataBean.SplistBean> videoList;
    VideoContentsListAdapter videoContentsListAdapter;
    RelativeLayout rl_empty;
    boolean isBuy;
    setCallBackData setCallBackData;
    String courseId;
    public void setCallBackData(VideoContentsListFragment.setCallBackData setCallBackData) {
        this.setCallBackData = setCallBackData;
    }

    /**
     * The list is kept by reference, so the status flags set below change the caller's beans.
     */
    public VideoContentsListFragment(String courseId, List<VideoplayBean.DataBean.SplistBean> videoList, boolean isBuy) {
        this.videoList = videoList;
        this.isBuy = isBuy;
        this.courseId = courseId;
    }

    /**
     * Leaves courseId and videoList null and isBuy false.
     */
    public VideoContentsListFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contents_list, container, false);
        yuzhonglistview = view.findViewById(R.id.yuzhonglistview);
        rl_empty = view.findViewById(R.id.rl_empty);
        setDataList();
        return view;
    }

    private void setDataList() {
        videoContentsListAdapter = new VideoContentsListAdapter(getActivity(), courseId, videoList, isBuy);
        videoContentsListAdapter.setOnPlayListener(this);
        yuzhonglistview.setGroupIndicator(null);
        yuzhonglistview.setAdapter(videoContentsListAdapter);
        // Sizes the list before any group is expanded, so only the group rows are counted.
        setListViewHeight(yuzhonglistview);
        // A single group is opened at once, with its status set by hand because the expand
        // listener is only attached further down.
        if(videoList != null && videoList.size() == 1){
            videoList.get(0).setStatus(true);
            yuzhonglistview.expandGroup( 0 );
            setListViewHeight(yuzhonglistview);
        }
        if(videoList == null || videoList.size() == 0){
            rl_empty.setVisibility(View.VISIBLE);
        }
        // Index i is the group position, so it indexes videoList directly.
        yuzhonglistview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                videoList.get(i).setStatus(true);
                setListViewHeight(yuzhonglistview);
            }
        });

        yuzhonglistview.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int i) {
                videoList.get(i).setStatus(false);
                videoContentsListAdapter.notifyDataSetChanged();
                setListViewHeight(yuzhonglistview);
            }
        });

    }
    /**
     * Does nothing until onCreateView has built the adapter.
     */
    public void onNotify(String id,boolean isPos){
        if(videoContentsListAdapter!=null){
            videoContentsListAdapter.setSelectedPosition(id,isPos);
            videoContentsListAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Fixes the list's height to the sum of its rows plus the dividers between them. For an
     * ExpandableListView, getAdapter returns the flattened adapter, so the children of expanded
     * groups are counted too.
     */
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // Zero is an UNSPECIFIED measure spec, so each row takes the height it asks for.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // For example, three rows of 100 px with 2 px dividers give 300 + 2 × 2 = 304; with no
        // rows, max keeps the divider term at 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Forwards the adapter's play event unchanged, and only when a callback has been set.
     */
    @Override
    public void setOnPlay(VideoplayBean.DataBean.SplistBean.ListBean play_url, int group, int child, List<VideoplayBean.DataBean.SplistBean.ListBean> listData) {
        if(setCallBackData!=null){
            setCallBackData.setVideoData(play_url,group,child,listData);
        }
    }
    public interface setCallBackData {
    public void setVideoData(VideoplayBean.DataBean.SplistBean.ListBean play_url,int group,int child,List<VideoplayBean.DataBean.SplistBean.ListBean> listData);
    }

}

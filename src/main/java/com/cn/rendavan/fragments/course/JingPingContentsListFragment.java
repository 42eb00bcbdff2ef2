/*
 * Shows a course's video catalogue as an expandable list, one group per FilelistBean, and passes
 * play requests from the adapter on to a host callback. The host must let onCreateView run before
 * calling setDate, which builds the adapter, attaches an empty view and installs the expand and
 * collapse listeners. Only one group stays open at a time. Each expand or collapse updates that
 * bean's status flag and resizes the list to the full height of its visible rows.
 */
package com.cn.rendavan.fragments.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.cn.rendavan.Bean.KcinfonewBean;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.JinPingContentsListAdapter;

import java.util.List;

/**
 * 视频，目录
 */

public class JingPingContentsListFragment extends Fragment implements JinPingContentsListAdapter.setOnPlayListener {


    /**
     * Receives play and live events forwarded from the adapter; it must be set before any row is
     * tapped, since both forwarding methods call it without a null check.
     */
    setCallBackData setCallBackData;

    public void setCallBackData(setCallBackData setCallBackData) {
        this.setCallBackData = setCallBackData;
    }


    ExpandableListView yuzhonglistview;


    private List<KcinfonewBean.DataBean.FilelistBean> videoList;


    JinPingContentsListAdapter jinPingContentsListAdapter;
    String courseId;
    public JingPingContentsListFragment() {
    }

    /**
     * Builds the list immediately, so it must be called after onCreateView has assigned
     * yuzhonglistview, and with a non-null list.
     */
    public void setDate(List<KcinfonewBean.DataBean.FilelistBean> videoList ,String courseId) {
        this.videoList = videoList;
        this.courseId = courseId;
        setDataList();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contents_list, container, false);

        yuzhonglistview = view.findViewById(R.id.yuzhonglistview);
        return view;
    }


    private void setDataList() {

        // The adapter gets the same list object held here, so status flags changed by the
        // listeners below are seen by the adapter.
        jinPingContentsListAdapter = new JinPingContentsListAdapter(getActivity() ,courseId, videoList);
        jinPingContentsListAdapter.setOnPlayListener(this);
        yuzhonglistview.setGroupIndicator(null); // 去掉默认带的箭头
        yuzhonglistview.setAdapter(jinPingContentsListAdapter);
        setListViewHeight(yuzhonglistview);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_list, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        ((ViewGroup) yuzhonglistview.getParent()).addView(view);
        yuzhonglistview.setEmptyView(view);
        // A lone group is opened straight away. The expand listener is only registered further
        // down, so its status and the height are set here by hand.
        if (videoList.size() == 1) {
            videoList.get(0).setStatus(true);
            yuzhonglistview.expandGroup(0);
            setListViewHeight(yuzhonglistview);
        }
        yuzhonglistview.setOnGroupExpandListener( new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                videoList.get(groupPosition).setStatus(true);
                setListViewHeight(yuzhonglistview);
                //一直只有一个展开
                for (int i = 0; i < jinPingContentsListAdapter.getGroupCount(); i++) {
                    if (i != groupPosition) {
                        yuzhonglistview.collapseGroup(i);
                    }
                }
            }
        });
        yuzhonglistview.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                videoList.get(groupPosition).setStatus(false);
                // Redraws the group views with the cleared status before the height is measured
                // again.
                jinPingContentsListAdapter.notifyDataSetChanged();
                setListViewHeight(yuzhonglistview);

            }
        });

    }


    /**
     * Hands the chosen item key and group flag to the adapter and redraws; setDate must have run
     * first, because the adapter is created there.
     */
    public void onNotify(String selectedPosition, boolean selectedgroup) {

        jinPingContentsListAdapter.setSelectedPosition(selectedPosition ,selectedgroup);
        jinPingContentsListAdapter.notifyDataSetChanged();
    }



    /**
     * For an ExpandableListView, getAdapter returns the flattened list of visible group and child
     * rows, so the result depends on which groups are open. Each row is measured unconstrained and
     * the heights are summed. For example, three rows of 60 px with a 2 px divider give 180 + 2 ×
     * 2 = 184 px.
     */
    public void setListViewHeight(ListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }


    /**
     * Forwards the adapter's play event, with the chosen item, its position and its sibling list,
     * to the host.
     */
    @Override
    public void setOnPlay(KcinfonewBean.DataBean.FilelistBean.ListBean vid, int position, List<KcinfonewBean.DataBean.FilelistBean.ListBean> videoList) {
        setCallBackData.setVideoData(vid, position,videoList);
    }

    @Override
    public void setLivePlay(String channelid, String token) {
        setCallBackData.setVideoLive(channelid, token);
    }


    public interface setCallBackData {
        void setVideoData( KcinfonewBean.DataBean.FilelistBean.ListBean vid, int position, List<KcinfonewBean.DataBean.FilelistBean.ListBean> videoList);
        void setVideoLive(String channelid, String token);
    }

}

/*
 * Lists a course's video chapters in an ExpandableListView through JinPingContentsListAdapter.
 * setDate must be called after onCreateView, because it needs the list view. Only one chapter can
 * be open at a time, and each FilelistBean's status flag follows whether its group is expanded.
 * After every expand or collapse the list's height is set to fit all visible rows. Play taps from
 * the adapter are passed on to setCallBackData, and onNotify sends the item that is playing back
 * to the adapter.
 */
package com.cn.rendavan.fragments;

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

public class DingZhiClassVideoListFragment extends Fragment implements JinPingContentsListAdapter.setOnPlayListener {
    ExpandableListView yuzhonglistview;
    /**
     * Passed to the adapter unchanged.
     */
    String courseId;
    /**
     * setOnPlay calls this without a null check, so it must be assigned before the adapter reports
     * a play.
     */
    setCallBackData setCallBackData;
    JinPingContentsListAdapter jinPingContentsListAdapter;
    private List<KcinfonewBean.DataBean.FilelistBean> videoList;

    /**
     * Builds a new adapter on every call. Each call also adds another empty-state view to the
     * list's parent.
     */
    public void setDate(List<KcinfonewBean.DataBean.FilelistBean> videoList) {
        this.videoList = videoList;
        setDataList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contents_list, container, false);
        yuzhonglistview = view.findViewById(R.id.yuzhonglistview);
        return view;
    }

    private void setDataList() {
        jinPingContentsListAdapter = new JinPingContentsListAdapter(getActivity(), courseId, videoList);
        jinPingContentsListAdapter.setOnPlayListener(this);
        yuzhonglistview.setGroupIndicator(null);
        yuzhonglistview.setAdapter(jinPingContentsListAdapter);
        setListViewHeight(yuzhonglistview);

        // The empty-state view goes into the list's own parent, so setEmptyView can switch between
        // it and the list when there are no groups.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_list, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) yuzhonglistview.getParent()).addView(view);

        yuzhonglistview.setEmptyView(view);

        // The expand listener is attached further down, so this expandGroup call does not trigger
        // it. The status flag is therefore set by hand, and the height is measured again to
        // include the child rows that now show.
        if (videoList.size() == 1) {
            videoList.get(0).setStatus(true);
            yuzhonglistview.expandGroup(0);
            setListViewHeight(yuzhonglistview);
        }

        // Expanding group i collapses every other group, and each collapse runs the collapse
        // listener below. For example, with group 1 open, tapping group 0 marks 0 as open, then
        // collapsing 1 sets its status to false and measures the height again.
        yuzhonglistview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                videoList.get(i).setStatus(true);
                setListViewHeight(yuzhonglistview);
                for (int j = 0; j < jinPingContentsListAdapter.getGroupCount(); j++) {
                    if (j != i) {// 关闭其他分组
                        yuzhonglistview.collapseGroup(j);
                    }
                }
            }
        });
        yuzhonglistview.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int i) {
                // notifyDataSetChanged makes the adapter redraw the groups with their new status.
                videoList.get(i).setStatus(false);
                jinPingContentsListAdapter.notifyDataSetChanged();
                setListViewHeight(yuzhonglistview);
            }
        });


    }

    /**
     * Marks the item identified by datum as selected with its play state, then redraws the list so
     * the highlight updates.
     */
    public void onNotify(String datum, boolean isPlayState) {
        jinPingContentsListAdapter.setSelectedPosition(datum, isPlayState);
        jinPingContentsListAdapter.notifyDataSetChanged();
    }

    /**
     * ExpandableListView.getAdapter returns the flattened list of groups plus their expanded
     * children. The height is therefore the sum of every visible row's natural height, measured
     * with unspecified specs, plus one divider between each pair of rows. For example, three rows
     * of 100px with a 2px divider give 300 + 2*2 = 304.
     */
    public void setListViewHeight(ListView listview) {
        ListAdapter listAdapter = listview.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listview);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listview.getLayoutParams();
        params.height = totalHeight + (listview.getDividerHeight() * (listAdapter.getCount() - 1));
        listview.setLayoutParams(params);
    }

    public interface setCallBackData {
        void setVideoData(KcinfonewBean.DataBean.FilelistBean.ListBean data, int position, List<KcinfonewBean.DataBean.FilelistBean.ListBean> list);
    }


    @Override
    public void setOnPlay(KcinfonewBean.DataBean.FilelistBean.ListBean currentPosition, int position, List<KcinfonewBean.DataBean.FilelistBean.ListBean> list) {
        setCallBackData.setVideoData(currentPosition, position, list);
    }

    @Override
    public void setLivePlay(String id, String url) {

    }
}

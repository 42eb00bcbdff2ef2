/*
 * Shows a two-level category chooser: initdata parses a JSON response into NewbacklanguageBean,
 * feeds its group list to an ExpandableListView and wires the expand, collapse and confirm
 * handlers. Expanding a group marks it as chosen and unmarks groups with other names, and tapping
 * a child row marks that child within the chosen group. The chosen id, cid, titlename and num are
 * not read on tap; they are captured as a side effect whenever the adapter draws a highlighted
 * group or child row. The confirm view passes those values and the parsed PaperTitle to the
 * listener's sure, or shows a toast while id is still empty.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.Bean.NewbacklanguageBean;
import com.cn.rendavan.R;
import com.cn.rendavan.box.question.PaperTitle;
import com.cn.rendavan.handlers.JsonHandle;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YuZhongXuanZeQiDialog extends AlertDialog {
    Context context;
    private APPChoosePayWayListener mAPPChoosePayWayListener;
    private ExpandableListView yuzhonglistview;
    private TextView mTextSure;
    private ImageView mGuanBi;
    MyExpandableListViewAdapter adapter;
    List<NewbacklanguageBean.DataBean.LanguageBean.ListBean> mDataList = new ArrayList<>();

    private PaperTitle mTYpe;
    private NewbacklanguageBean mTiKuVo;
    private String id = "";
    private String cid = "";
    private String num;
    private String titlename;
    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    /**
     * sure receives the captured selection and quexiao is called from the close icon; neither path
     * dismisses the dialog here, so closing is left to the listener.
     */
    public interface APPChoosePayWayListener {
        void quexiao();
        void sure(String id,String cid,String titlename,String num, PaperTitle mTYpe);
    }
    public YuZhongXuanZeQiDialog(Context context) {
        super(context);
        this.context = context;
    }

    public YuZhongXuanZeQiDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chooselang_layout);
        yuzhonglistview = findViewById(R.id.yuzhonglistview);
        mTextSure = findViewById(R.id.quedingxuanze);
        mGuanBi = findViewById(R.id.guanbi);
        // Passing null removes the default expand indicator; getGroupView draws its own arrow in
        // imagetype instead.
        yuzhonglistview.setGroupIndicator(null);
        mGuanBi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAPPChoosePayWayListener.quexiao();

            }
        });

    }

    /**
     * Must be called after the dialog is shown, since yuzhonglistview is found in onCreate. When
     * data is present, getLanguage must be non-null too.
     */
    public void initdata(String gsonstring){
        mTiKuVo = new Gson().fromJson(gsonstring,NewbacklanguageBean.class);
        if (mTiKuVo != null && mTiKuVo.getData() != null) {
            // mTYpe is built from the language bean's toString output parsed by
            // JsonHandle.getJSON, is set even when the code is not 10000, and is passed on
            // unchanged through sure.
            mTYpe = new PaperTitle(JsonHandle.getJSON(mTiKuVo.getData().getLanguage().toString()));
            // Only code 10000 replaces mDataList; otherwise it keeps its previous contents, which
            // for a fresh dialog is the empty list, so no groups are shown.
            if (mTiKuVo.getCode().equals("10000")) {
                mDataList = mTiKuVo.getData().getLanguage().getList();
            }
        }
        adapter = new MyExpandableListViewAdapter();
        yuzhonglistview.setAdapter(adapter);
        setListViewHeight(yuzhonglistview);
        yuzhonglistview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // status means expanded here and picks the arrow icon in getGroupView.
                mDataList.get(groupPosition).setStatus(true);
                setListViewHeight(yuzhonglistview);
                // Groups are matched by name, not position, so every group sharing the expanded
                // group's name becomes chosen too. A chosen group with children but no marked
                // child gets its first child marked, giving a default cid; an earlier child choice
                // is kept on re-expand.
                for (int i=0;i<mDataList.size();i++){
                    if (mDataList.get(i).getName().equals(mDataList.get(groupPosition).getName())){
                        mDataList.get(i).setChoosestatus(true);
                        if (mDataList.get(i).getList().size() >0 && !hasChosenChild(mDataList.get(i))){
                            mDataList.get(i).getList().get(0).setStatus(true);
                        }
                    }else{
                        mDataList.get(i).setChoosestatus(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        yuzhonglistview.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // Collapsing only resets the arrow state; choosestatus and child marks stay, so
                // the group keeps its highlight and the captured values remain for confirm.
                mDataList.get(groupPosition).setStatus(false);
                adapter.notifyDataSetChanged();
                setListViewHeight(yuzhonglistview);
            }
        });
        // 确认选择
        mTextSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // id stays empty until a row of a chosen group has been drawn; for a chosen group
                // without children, cid is sent as an empty string.
                if(!id.isEmpty()){
                    mAPPChoosePayWayListener.sure(id,cid,titlename,num,mTYpe);
                }else{
                    Toast.makeText(context, "请选择类别", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * True when any child of the group is already marked, so re-expanding keeps the earlier child
     * choice instead of resetting to the first child.
     */
    private boolean hasChosenChild(NewbacklanguageBean.DataBean.LanguageBean.ListBean group) {
        for (int j = 0; j < group.getList().size(); j++) {
            if (group.getList().get(j).isStatus()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sizes the list to show every row at once. For an ExpandableListView, getAdapter returns the
     * flattened adapter of visible rows, so only groups and children of expanded groups count:
     * three groups with one expanded to two children give five rows, and at 100 px each with a 2
     * px divider the height is 5 × 100 + 4 × 2 = 508.
     */
    private void setListViewHeight(ExpandableListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        int adapterCount = listAdapter.getCount();
        int totalHeight = 0;

        for (int i = 0; i < adapterCount; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView); // 计算子项View 的宽高
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
            // Calling getView above runs getGroupView and getChildView, so measuring also
            // re-captures the selection fields.
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (adapterCount - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
        listView.requestLayout();

    }
    /**
     * Adapter over mDataList whose view methods both draw rows and write the dialog's id, cid,
     * titlename and num, so the highlighted row drawn last decides what confirm sends.
     */
    public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        HashMap<Integer, View> lmap = new HashMap<Integer, View>();

        @Override
        public int getGroupCount() {
            return mDataList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return mDataList.get(groupPosition).getList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mDataList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mDataList.get(groupPosition).getList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater layoutInflater =
                        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.adapter_tikupnew_layout, null);
            }
            // Tags keyed by layout resource ids record the row's group and child position, with -1
            // marking a group row.
            convertView.setTag(R.layout.parent_item, groupPosition);
            convertView.setTag(R.layout.child_item, -1);

            TextView title = convertView.findViewById(R.id.title);
            TextView studynums = convertView.findViewById(R.id.studynum);
            TextView papernums = convertView.findViewById(R.id.papernum);
            ImageView imaget = convertView.findViewById(R.id.imagetype);
            title.setText(mDataList.get(groupPosition).getName());
            imaget.setVisibility(View.VISIBLE);

            // A chosen group with children captures only id, leaving titlename, num and cid to its
            // marked child row. A chosen childless group hides the arrow and captures all four
            // values itself, with cid empty.
            if (getChildrenCount(groupPosition) > 0) {
                if (mDataList.get(groupPosition).isStatus()) {
                    imaget.setImageResource(R.drawable.xialazhankai);
                } else {
                    imaget.setImageResource(R.drawable.shanglashouqi);
                }
                if (mDataList.get(groupPosition).isChoosestatus()){
                    convertView.setBackgroundColor(context.getResources().getColor(R.color.xinbanbenlan));
                    id = mDataList.get(groupPosition).getId();
                }else{
                    convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
            } else {
                imaget.setVisibility(View.INVISIBLE);
                if (mDataList.get(groupPosition).isChoosestatus()){
                    convertView.setBackgroundColor(context.getResources().getColor(R.color.xinbanbenlan));
                    id = mDataList.get(groupPosition).getId();
                    titlename = mDataList.get(groupPosition).getName();
                    cid = "";
                    num = mDataList.get(groupPosition).getCount();
                }else{
                    convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
            }
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater layoutInflater =
                        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.adapter_tikupchilnew_layout, null);
            }
            convertView.setTag(R.layout.parent_item, groupPosition);
            convertView.setTag(R.layout.child_item, childPosition);
            TextView title = convertView.findViewById(R.id.title);
            title.setText(mDataList.get(groupPosition).getList().get(childPosition).getName());
            // A child counts as selected only inside the chosen group, so marks left in an
            // unchosen group are drawn black and not captured.
            if (mDataList.get(groupPosition).isChoosestatus()) {
                if (mDataList.get(groupPosition).getList().get(childPosition).isStatus()){
                    title.setTextColor(context.getResources().getColor(R.color.buybtm));
                    id = mDataList.get(groupPosition).getId();
                    titlename = mDataList.get(groupPosition).getList().get(childPosition).getName();
                    num = mDataList.get(groupPosition).getList().get(childPosition).getCount();
                    cid = mDataList.get(groupPosition).getList().get(childPosition).getId();
                }else{
                    title.setTextColor(context.getResources().getColor(R.color.black));
                }
            } else {
                title.setTextColor(context.getResources().getColor(R.color.black));
            }

            // The row handles its own click because isChildSelectable returns false. In the chosen
            // group every child whose name equals the tapped one is marked and the rest cleared,
            // so duplicate names are selected together; in any other group the tap clears all
            // marks. The refresh redraws rows, which captures the new selection.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //单选
                    if (mDataList.get(groupPosition).isChoosestatus()) {
                        for (int i=0;i<mDataList.get(groupPosition).getList().size();i++){
                            if (mDataList.get(groupPosition).getList().get(i).getName().equals(
                                    mDataList.get(groupPosition).getList().get(childPosition).getName())){
                                mDataList.get(groupPosition).getList().get(i).setStatus(true);
                            }else{
                                mDataList.get(groupPosition).getList().get(i).setStatus(false);
                            }
                        }
                    } else {
                        for (int i=0;i<mDataList.get(groupPosition).getList().size();i++){
                                mDataList.get(groupPosition).getList().get(i).setStatus(false);
                        }
                    }
                    MyExpandableListViewAdapter.this.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    }

}

/*
 * Shows the entries for one message type as an expandable list. onCreate reads the type extra,
 * titles the screen from it and sends one AES-encrypted request that includes the type. On code
 * 10000 the returned entries are appended to commentList2, the adapter is set and every group is
 * expanded. Each group shows an entry's user name, avatar, time and content. Its children are the
 * entry's sub items, each labelled as the user's own comment. Groups stay open because group
 * clicks are consumed.
 */
package com.cn.rendavan.activitys.my;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.vo.XiaoXIHUiFULuBoVo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessToSeelListActivity extends BaseActivity {

    //我的回复
    private XiaoXIHUiFULuBoVo mYHuiFuMess;


    @ViewInject(R.id.title_titleText)
    private TextView mTitle;
    private MyExpandableListViewAdapter Myadapter;
    private List<XiaoXIHUiFULuBoVo.DataBean> commentList2 = new ArrayList<XiaoXIHUiFULuBoVo.DataBean>();

    @ViewInject(R.id.datalistview)
    private ExpandableListView mDataListView;

    //1：直播消息，2：课程消息，3：题库笔记消息，4：题库反馈消息',5:单词反馈消息 6:fm评论7:系统通知8:fm反馈
    private int type =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messtoselist_layout);
        ViewUtils.inject(this);
        // Must be read before downloadTitleData because the request body includes it.
        type = getIntent().getIntExtra("type",0);
        mDataListView.setGroupIndicator(null);
        try {
            downloadTitleData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Types 1 to 5 get their own titles. 0 and every other value fall back to the same title
        // as type 4.
        switch (type){
            case 1:
                mTitle.setText("直播评论");
                break;
            case 2:
                mTitle.setText("课程评论");
                break;
            case 3:
                mTitle.setText("题库笔记");
                break;
            case 4:
                mTitle.setText("题库反馈");
                break;
            case 5:
                mTitle.setText("单词反馈");
                break;
            default:
                //1：直播消息，2：课程消息，3：题库笔记消息，4：题库反馈消息',5:单词反馈消息 6:fm评论7:系统通知8:fm反馈
                mTitle.setText("题库反馈");
                break;
        }
    }

    /**
     * Same body as the category list request plus the type as a quoted string, e.g. type 3 adds
     * "type":"3". It is sent to getMessList through RetrofitClientUrlNew.
     */
    private void downloadTitleData() throws Exception {
        Map<String, String> map = new HashMap<>();
        String messFile = "{\"signcode\":\""
                + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                + User.getAppKey(this) + "\",\"token\":\""
                + User.getToken(MessToSeelListActivity.this) + "\",\"Method\":\"PUSH\",\"type\":\""
                + type + "\"}";
        String result = AesEncryptionUtil.encrypt(messFile, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata",result);
        RetrofitClientUrlNew.request(this,  RetrofitClientUrlNew.createApi().getMessList(map), new IResponseListener<XiaoXIHUiFULuBoVo>() {
            @Override
            public void onSuccess(XiaoXIHUiFULuBoVo data) {
                mYHuiFuMess =  data;
                if (mYHuiFuMess.getCode().equals("10000")){
                    Myadapter = new MyExpandableListViewAdapter();
                    // Entries are appended rather than replacing existing ones. onCreate is the
                    // only caller, so each screen instance loads once.
                    for (int i = 0; i < mYHuiFuMess.getData().size(); i++) {
                        commentList2.add(mYHuiFuMess.getData().get(i));
                    }
                    // The adapter reads commentList2 live, so it is set after the loop. expanedAll
                    // runs after it so that expandGroup finds the groups.
                    mDataListView.setAdapter(Myadapter);
                    expanedAll();
                }else {
                    Toast.makeText(MessToSeelListActivity.this,mYHuiFuMess.getMsg(),Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                Toast.makeText(MessToSeelListActivity.this,"加载失败，请检查网络后重试",Toast.LENGTH_SHORT).show();
            }

        }, true);
    }


    /**
     * Groups are commentList2 entries and children are their getSub() lists. Ids are plain
     * positions, which matches hasStableIds returning false.
     */
    public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return commentList2.get(groupPosition).getSub().get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return commentList2.get(groupPosition).getSub().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return commentList2.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return commentList2.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) MessToSeelListActivity.this
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.layout_mess_item, null);
            }
            // Keyed view tags need resource ids as keys, so layout ids serve as keys. A group row
            // stores its group position and -1 as its child position.
            convertView.setTag(R.layout.parent_item, groupPosition);
            convertView.setTag(R.layout.child_item, -1);
            TextView username = convertView.findViewById(R.id.commentItem_userName);
            TextView uploadTime = convertView.findViewById(R.id.commentItem_uploadTime);
            TextView conntntText = convertView.findViewById(R.id.commentItem_conntntText);
            ImageView commentItem_userPic = convertView.findViewById(R.id.commentItem_userPic);
            username.setText(commentList2.get(groupPosition).getUsername());
            conntntText.setText(commentList2.get(groupPosition).getContent());
            String mTime = commentList2.get(groupPosition).getTime();
            // Seconds times 1000, as in the category list, formatted with parseDate1. A
            // non-numeric time throws.
            String mNewTime = PolyvTimeUtils.parseDate1(Long.parseLong(mTime)*1000);
            uploadTime.setText(mNewTime);
            // Loads the portrait into the avatar view, passing yuantouxiang as the default
            // drawable.
            GlideUtil.showHead(commentList2.get(groupPosition).getPortrait(), commentItem_userPic, R.drawable.yuantouxiang);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) MessToSeelListActivity.this
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.mess_child_item, null);
            }
            convertView.setTag(R.layout.parent_item, groupPosition);
            convertView.setTag(R.layout.mess_child_item, childPosition);
            TextView title = convertView.findViewById(R.id.child_title);
            TextView chconntntText = convertView.findViewById(R.id.chmess);
            //我的回复
            title.setText("我的评论:");
            chconntntText.setText(commentList2.get(groupPosition).getSub().get(childPosition).getContent());
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            // Children are not selectable, so they take no selection when tapped.
            return false;
        }

    }
    /**
     * 展开所有组
     */
    private void expanedAll(){
        // Expands each group in order and relies on the adapter already being set.
        for (int i=0;i<commentList2.size();i++){

            mDataListView.expandGroup(i);
        }
        mDataListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {

                // Returning true consumes the group click, so expanded groups cannot be collapsed
                // by tapping them.
                return true;
            }
        });
    }



    /**
     * 回退键
     * @param v
     */
    @OnClick(R.id.title_back)
    public void onBack(View v) {
        finish();
    }
}

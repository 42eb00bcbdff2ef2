/*
 * Shows the user's message categories as a list. It sends an AES-encrypted request, stores the
 * reply in mXaioXiVo, and builds a mGridViewAdapter that reads that field directly for every row.
 * Each row's type code picks its title, text and icon. Tapping a row opens the detail screen for
 * that type with request code 200. When such a screen returns, onActivityResult repeats the
 * request, so the rows and their unread counts are rebuilt after the user has looked at a
 * category. Code 10000 with at least one row shows the list; an empty list or any other code shows
 * the nodata layout instead.
 */
package com.cn.rendavan.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmEvaluateChangeActivity;
import com.cn.rendavan.activitys.fm.FmFeedBackActivity;
import com.cn.rendavan.activitys.fm.FmSystemMessageActivity;
import com.cn.rendavan.activitys.shequ.ShequMessageActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.vo.XiaoXiLeiBiaoVo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.Map;

public class MessToSeeActivity extends BaseActivity {
    @ViewInject(R.id.title_titleText)
    private TextView title_titleText;

    @ViewInject(R.id.datalistview)
    private ListView mDataListView;

    @ViewInject(R.id.nodata)
    private LinearLayout mNoDataToSe;
    /**
     * Last response received. It is set before its code is checked, and mGridViewAdapter reads it
     * on every getCount and getView. Replacing it therefore changes what the list shows on the
     * next redraw.
     */
    private XiaoXiLeiBiaoVo mXaioXiVo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messtose_layout);
        // Fills the @ViewInject fields from the layout just set and binds onBack to the title_back
        // click. It must follow setContentView, and the injected fields are null until it runs.
        ViewUtils.inject(this);
        title_titleText.setText("消息通知");
        // Exceptions thrown while building or encrypting the request are only printed, so the
        // screen stays open without loading data.
        try {
            downloadTitleData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the request body as a JSON string by concatenation from the application sign code,
     * the app key, the login token and Method PUSH. The string is AES-encrypted and sent as the
     * single form value encode_mcaesdata. The parsed reply arrives in onSuccess.
     */
    private void downloadTitleData() throws Exception {
        Map<String, String> map = new HashMap<>();
        String messFile = "{\"signcode\":\""
                + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                + User.getAppKey(this) + "\",\"token\":\""
                + User.getToken(MessToSeeActivity.this) + "\",\"Method\":\"PUSH\"}";
        String result = AesEncryptionUtil.encrypt(messFile, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata",result);
        RetrofitClient.request(this,  RetrofitClient.createApi().getMess(map), new IResponseListener<XiaoXiLeiBiaoVo>() {
            @Override
            public void onSuccess(XiaoXiLeiBiaoVo data) {
                mXaioXiVo =  data;
                // Code 10000 means the call succeeded. The list is then shown only if it holds at
                // least one category; otherwise the nodata layout is shown. A fresh adapter is set
                // on every successful load.
                if (mXaioXiVo.getCode().equals("10000")){
                    if (mXaioXiVo.getData().size()>0){
                        mNoDataToSe.setVisibility(View.GONE);
                        mDataListView.setVisibility(View.VISIBLE);
                        mDataListView.setAdapter(new mGridViewAdapter());
                    }else {
                        mNoDataToSe.setVisibility(View.VISIBLE);
                        mDataListView.setVisibility(View.GONE);
                    }
                }else {
                    mNoDataToSe.setVisibility(View.VISIBLE);
                    mDataListView.setVisibility(View.GONE);
                    // These four codes open LogoutTiShiDialog with the server's message. The
                    // dialog cannot be dismissed by touching outside it. Every other failing code
                    // only shows a short toast.
                    if (mXaioXiVo.getCode().equals("10016")||mXaioXiVo.getCode().equals("10017")||mXaioXiVo.getCode().equals("10018")||mXaioXiVo.getCode().equals("10019")){
                        LogoutTiShiDialog mLogoutTiShiDialog = new LogoutTiShiDialog(MessToSeeActivity.this, R.style.DialogTheme,mXaioXiVo.getMsg());
                        mLogoutTiShiDialog.setCanceledOnTouchOutside(false);
                        mLogoutTiShiDialog.show();
                    }else {
                        Toast.makeText(MessToSeeActivity.this,"请求数据失败",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
            }

        }, true);
    }
    /**
     * 回退键
     * @param v
     */
    @OnClick(R.id.title_back)
    public void onBack(View v) {
        finish();
    }


    /**
     * Caches the five row views, found once per inflated row, so recycled rows skip findViewById.
     * notred is the unread badge.
     */
    class Holder{
        TextView name;
        TextView date;
        TextView mess;
        TextView notred;
        ImageView messimage;
        Holder(View item){
            this.name = item.findViewById(R.id.title);
            this.date = item.findViewById(R.id.date);
            this.mess = item.findViewById(R.id.messshort);
            this.notred = item.findViewById(R.id.noeread);
            this.messimage = item.findViewById(R.id.messimage);
        }
    }


    /**
     * Adapter over mXaioXiVo.getData() that keeps no copy of its own. It must only be created
     * after mXaioXiVo holds a response with data.
     */
    public class mGridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mXaioXiVo.getData().size();
        }

        @Override
        public Object getItem(int i) {
            // getItem and getItemId both return the position itself, not the message entry.
            // Callers must look the entry up in mXaioXiVo.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // A new row is inflated only when no recycled view is offered. A recycled view already
            // carries its Holder as its tag.
            if (convertView == null) {
                convertView = View.inflate(MessToSeeActivity.this, R.layout.adapter_messtosee_layout, null);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // The type code, listed in the comments below, picks the title, the icon and the text
            // form. Types 1 to 6 show the username, then "回复了您:", then the content. Type 8 uses
            // "反馈了您:" instead. Types 7, 9 and 10 show the content alone.
            switch (mXaioXiVo.getData().get(position).getType()) {
                case 1:
                    //1：直播消息，2：课程消息，3：题库笔记消息，4：题库反馈消息',5:单词反馈消息 6:fm评论7:系统通知8:fm反馈9:社区消息
                    holder.name.setText("直播评论");
                    holder.mess.setText(mXaioXiVo.getData().get(position).getUsername()+"回复了您:"+mXaioXiVo.getData().get(position).getContent());
                    Glide.with(MessToSeeActivity.this).load(R.drawable.xiaoxitongzhi).into(holder.messimage);
                    break;
                case 2:
                    //1：直播消息，2：课程消息，3：题库笔记消息，4：题库反馈消息',5:单词反馈消息 6:fm评论7:系统通知8:fm反馈9:社区消息
                    holder.name.setText("课程评论");
                    holder.mess.setText(mXaioXiVo.getData().get(position).getUsername()+"回复了您:"+mXaioXiVo.getData().get(position).getContent());
                    Glide.with(MessToSeeActivity.this).load(R.drawable.kechengpinglunmess).into(holder.messimage);
                    break;
                case 3:
                    //1：直播消息，2：课程消息，3：题库笔记消息，4：题库反馈消息',5:单词反馈消息 6:fm评论7:系统通知8:fm反馈9:社区消息
                    holder.name.setText("题库笔记");
                    holder.mess.setText(mXaioXiVo.getData().get(position).getUsername()+"回复了您:"+mXaioXiVo.getData().get(position).getContent());
                    Glide.with(MessToSeeActivity.this).load(R.drawable.tikupinglunmess).into(holder.messimage);
                    break;
                case 4:
                    //1：直播消息，2：课程消息，3：题库笔记消息，4：题库反馈消息',5:单词反馈消息 6:fm评论7:系统通知8:fm反馈9:社区消息
                    holder.name.setText("题库反馈");
                    Glide.with(MessToSeeActivity.this).load(R.drawable.fankuimess).into(holder.messimage);
                    holder.mess.setText(mXaioXiVo.getData().get(position).getUsername()+"回复了您:"+mXaioXiVo.getData().get(position).getContent());
                    break;
                case 5:
                    //1：直播消息，2：课程消息，3：题库笔记消息，4：题库反馈消息',5:单词反馈消息 6:fm评论7:系统通知8:fm反馈9:社区消息
                    holder.name.setText("单词反馈");
                    holder.mess.setText(mXaioXiVo.getData().get(position).getUsername()+"回复了您:"+mXaioXiVo.getData().get(position).getContent());
                    Glide.with(MessToSeeActivity.this).load(R.drawable.tikupinglunmess).into(holder.messimage);
                    break;
                case 6:
                    //1：直播消息，2：课程消息，3：题库笔记消息，4：题库反馈消息',5:单词反馈消息 6:fm评论7:系统通知8:fm反馈9:社区消息
                    holder.name.setText("FM评论");
                    holder.mess.setText(mXaioXiVo.getData().get(position).getUsername()+"回复了您:"+mXaioXiVo.getData().get(position).getContent());
                    Glide.with(MessToSeeActivity.this).load(R.mipmap.icon_fm_pinglun).into(holder.messimage);
                    break;
                case 7:
                    //1：直播消息，2：课程消息，3：题库笔记消息，4：题库反馈消息',5:单词反馈消息 6:fm评论7:系统通知8:fm反馈9:社区消息
                    holder.name.setText("系统通知");
                    holder.mess.setText(mXaioXiVo.getData().get(position).getContent());
                    Glide.with(MessToSeeActivity.this).load(R.mipmap.icon_system).into(holder.messimage);
                    break;
                case 8:
                    //1：直播消息，2：课程消息，3：题库笔记消息，4：题库反馈消息',5:单词反馈消息 6:fm评论7:系统通知8:fm反馈9:社区消息
                    holder.name.setText("FM反馈");
                    holder.mess.setText(mXaioXiVo.getData().get(position).getUsername()+"反馈了您:"+mXaioXiVo.getData().get(position).getContent());
                    Glide.with(MessToSeeActivity.this).load(R.mipmap.icon_fm).into(holder.messimage);
                    break;
                case 9:
                    //1：直播消息，2：课程消息，3：题库笔记消息，4：题库反馈消息',5:单词反馈消息 6:fm评论7:系统通知8:fm反馈9:社区消息10:举报中心
                    holder.name.setText("圈子消息");
                    holder.mess.setText(mXaioXiVo.getData().get(position).getContent());
                    Glide.with(MessToSeeActivity.this).load(R.mipmap.icon_shequ_message).into(holder.messimage);
                    break;
                case 10:
                    //1：直播消息，2：课程消息，3：题库笔记消息，4：题库反馈消息',5:单词反馈消息 6:fm评论7:系统通知8:fm反馈9:社区消息10:举报中心
                    holder.name.setText("举报中心");
                    holder.mess.setText(mXaioXiVo.getData().get(position).getContent());
                    Glide.with(MessToSeeActivity.this).load(R.mipmap.icon_shequ_jubao).into(holder.messimage);
                    break;
            }
            String mTime = mXaioXiVo.getData().get(position).getTime();
            // The server time is in seconds and is multiplied by 1000 for the millisecond
            // formatter, e.g. "1600000000" becomes 1600000000000. A non-numeric time makes
            // Long.parseLong throw.
            String mNewTime = PolyvTimeUtils.parseDateTime17(Long.parseLong(mTime)*1000);
            holder.date.setText(mNewTime);
            // Not_read is a count sent as text: "3" shows the badge with 3, and "0" hides it. The
            // badge is set visible or gone on every bind because a recycled row may still carry
            // the previous row's state.
            int notedype = Integer.parseInt(mXaioXiVo.getData().get(position).getNot_read());
            if (notedype>0){
                holder.notred.setVisibility(View.VISIBLE);
                holder.notred.setText(mXaioXiVo.getData().get(position).getNot_read());
            }else {
                holder.notred.setVisibility(View.GONE);
            }
            // A new listener is attached on every bind, so a recycled row always opens the entry
            // for its current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (mXaioXiVo.getData().get(position).getType()){
                        // Types 1 to 5 share one reply list screen, which receives the type as an
                        // extra; types 6 to 10 each open their own screen. All use request code
                        // 200, which onActivityResult answers by reloading.
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            Intent i = new Intent(MessToSeeActivity.this, WordBackListActivity.class);
                            //1：直播消息，2：课程消息，3：题库笔记消息，4：题库反馈消息',5:单词反馈消息 6:fm评论7:系统通知8:fm反馈9:社区消息
                            i.putExtra("type",mXaioXiVo.getData().get(position).getType());
                            startActivityForResult(i, 200);
                            break;
                        case 6:
                            Intent mIntent = new Intent(MessToSeeActivity.this, FmEvaluateChangeActivity.class);
                            startActivityForResult(mIntent, 200);
                            break;
                        case 7:
                            Intent miIntent = new Intent(MessToSeeActivity.this, FmSystemMessageActivity.class);
                            startActivityForResult(miIntent, 200);
                            break;
                        case 8:
                            Intent mifIntent = new Intent(MessToSeeActivity.this, FmFeedBackActivity.class);
                            startActivityForResult(mifIntent, 200);
                            break;
                        case 9:
                            Intent mNIntent = new Intent(MessToSeeActivity.this, ShequMessageActivity.class);
                            startActivityForResult(mNIntent, 200);
                            break;
                        case 10:
                            Intent mJIntent = new Intent(MessToSeeActivity.this, MessToReportActivity.class);
                            startActivityForResult(mJIntent, 200);
                            break;
                        default:
                            // Any other type opens MessToSeelListActivity, passing the type under
                            // both the type and id extras.
                            Intent li = new Intent(MessToSeeActivity.this, MessToSeelListActivity.class);
                            //1：直播消息，2：课程消息，3：题库笔记消息，4：题库反馈消息',5:单词反馈消息 6:fm评论7:系统通知8:fm反馈
                            li.putExtra("type",mXaioXiVo.getData().get(position).getType());
                            li.putExtra("id",mXaioXiVo.getData().get(position).getType());
                            startActivityForResult(li, 200);
                            break;
                    }
                }
            });
            return convertView;
        }
    }
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 triggers a reload, and the result code is ignored. Returning from
        // any detail screen, even with back, therefore rebuilds the list and its unread counts.
        switch (requestCode){
            case 200:
                try {
                    downloadTitleData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }
}

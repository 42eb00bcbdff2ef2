/*
 * Shows the courses for one language id, passed in the launching intent and fetched with one
 * network request, grouped under category headings. The response is kept in mMoreVo and flattened
 * into list, where a String entry is a category heading and a HashMap entry is a course row.
 * MyAdapter draws both kinds of row and uses groupkey to tell them apart. Tapping the title opens
 * a dropdown fed by mChooseData: its "-1" entry rebuilds every category through changedatall, and
 * any other entry narrows the list to one category through changedata. initData must run before
 * either rebuild, since both read mMoreVo.
 */
package com.cn.rendavan.activitys.beidanci;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.handlers.WinHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.MoreIndexVo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreBlockListActivity extends BaseActivity
{
    /**
     * Intent extra keys read by initActivity: ID_KEY holds the language id sent to the server, and
     * TITLE_KEY holds the title shown when status is "1".
     */
    public static String       ID_KEY                  = "id_key";
    public static String       TITLE_KEY               = "title_key";
    MyAdapter                  adapter;
    private String             mStatus;
    private String id;
    /**
     * Flat row source for dataList, with headings and course rows interleaved. Every rebuild
     * assigns a new list and then creates a new MyAdapter, which reads this field on each call.
     */
    private List<Object>       list                    = null;
    /**
     * Category names. MyAdapter treats any list entry equal to one of these as a heading. initData
     * and changedatall append to it on every pass.
     */
    private List<String> groupkey=new ArrayList<String>();
    private String code;
    @ViewInject(R.id.indexBlockList_dataList)
    private ListView                   dataList;
    @ViewInject(R.id.titlelayout)
    private LinearLayout               mTitleLayout;
    @ViewInject(R.id.nodata)
    private LinearLayout               mNoData;
    @ViewInject(R.id.index)
    private ImageView               mIndexImage;
    @ViewInject(R.id.title_titleText)
    private TextView               titleText;
    @ViewInject(R.id.chooseitem)
    private LinearLayout mChooseItem;
    @ViewInject(R.id.datalistview)
    private ListView mdataListview;
    private MoreIndexVo                mMoreVo;
    /**
     * Scratch buffer shared by the rebuild methods. It is cleared at the start of each category,
     * filled with that category's course rows, then copied into list with addAll.
     */
    private List<HashMap<String, String>> aList                   = new ArrayList<HashMap<String, String>>();
    private LoadDialog mDialog;
    /**
     * 0 while the dropdown is closed and 1 while it is open. The title click listener toggles it,
     * and choosing a dropdown entry sets it back to 0.
     */
    private int OnclickStatus=0;
    /**
     * Dropdown entries, each holding "name" and "id". The first entry added is the "全部" entry with
     * id "-1", which the dropdown click handler checks for.
     */
    private List<HashMap<String, String>>   mChooseData               = new ArrayList<HashMap<String, String>>();
    /**
     * Read from the "from" extra, defaulting to 0. A value of 1 makes the back button open
     * MainActivity instead of simply finishing.
     */
    int from;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreindex_block_list);
        // Injection fills the @ViewInject fields, so it must run before titleText or any other
        // injected view is touched.
        ViewUtils.inject(this);
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        // Default title. initActivity replaces it when the status extra is "1".
        titleText.setText("全部");
        initActivity();
    }

    @OnClick(R.id.title_back)
    public void onBack(View v)
    {
        // When opened with from == 1, back goes to MainActivity with tabPostion 0 before this
        // screen finishes.
        if (from==1){
            Intent i = new Intent(this, MainActivity.class);
            i.putExtra("tabPostion", 0);
            startActivity(i);
            onFinishActivity();
        }else {
            isFinish();
        }
    }

    private void initActivity()
    {
        Bundle b = getIntent().getExtras();
        // Every later step reads these extras, so without them the activity finishes at once.
        if (b == null)
        {
            this.finish();
            return;
        }
        id = b.getString(ID_KEY);
        mStatus = b.getString("status");
        code = b.getString("code");
        from=b.getInt("from",0);
        // Status "1" means a specific category was requested. Its title replaces the default here,
        // and initData later narrows the list to the code extra.
        if (mStatus.equals("1")) {
            titleText.setText(b.getString(TITLE_KEY));
        }
        // A "titleshoworhide" value of "1" hides the whole title bar. Any other value shows it.
        if (b.getString("titleshoworhide").equals("1")){
            mTitleLayout.setVisibility(View.GONE);
        }else {
            mTitleLayout.setVisibility(View.VISIBLE);
        }
        try
        {
            // Exceptions thrown while the request is being built are only logged. Results and
            // failures come back through the listener in downloadData.
            downloadData(id);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }



    /**
     * 获取语种下的课程分类列表
     */
    private void downloadData(String lang)
    {
        // The request body is a hand-built JSON string holding signcode and lang. It is
        // AES-encrypted and sent as the single form field encode_mcaesdata.
        Map<String, String> data = new HashMap<String, String>();
        String params = null;
        try
        {
            params = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"lang\":\""
                    + lang + "\"}";
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // 加密
        params = AesEncryptionUtil.encrypt(params, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        data.put("encode_mcaesdata", params);
        RetrofitClientUrlNew.request(MoreBlockListActivity.this, RetrofitClientUrlNew.createApi().getErJiClasstype(data), new IResponseListener<MoreIndexVo>()
        {
            @Override
            public void onSuccess(MoreIndexVo data)
            {
                mMoreVo = data;
                // Three outcomes. Code "10000" builds the rows. Codes "10016" through "10019" show
                // LogoutTiShiDialog with the server's message. Any other code only shows a failure
                // toast.
                if (mMoreVo.getCode().equals("10000"))
                {
                    // A null list shows the no-data view here. An empty but non-null list still
                    // goes to initData, whose list.size() check then shows the no-data view.
                    if (mMoreVo.getData().getList() != null)
                    {
                        initData();
                    }
                    else
                    {
                        Toast.makeText(MoreBlockListActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        mNoData.setVisibility(View.VISIBLE);
                    }
                }
                else if (mMoreVo.getCode().equals("10016") || mMoreVo.getCode().equals("10017") || mMoreVo.getCode().equals("10018")
                        ||mMoreVo.getCode().equals("10019"))
                {
                    LogoutTiShiDialog log = new LogoutTiShiDialog(MoreBlockListActivity.this, R.style.DialogTheme,mMoreVo.getMsg());
                    // The logout prompt cannot be dismissed by tapping outside it.
                    log.setCanceledOnTouchOutside(false);
                    log.show();
                }
                else
                {
                    Toast.makeText(MoreBlockListActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e)
            {
                // Transport failures show the exception's message, centered, and leave the screen
                // as it was.
                ToastUtil.showCenterShort(MoreBlockListActivity.this,e.getEmsg());
            }
        },true);
    }

    /**
     * 数据准备
     */
    public void initData()
    {
        // Flattens the response. For example, category A with courses c1 and c2 plus category B
        // with no courses gives list = ["A", c1, c2, "B"] and mChooseData = [全部, A, B], and
        // groupkey gains "A" and "B".
        list = new ArrayList<Object>();
        HashMap<String, String> ziyuan = null;
        ziyuan = new HashMap<>();
        ziyuan.put("name", "全部");
        // The "-1" id is the value the dropdown click handler compares against to choose
        // changedatall.
        ziyuan.put("id", "-1");
        mChooseData.add(ziyuan);
        for (int i = 0; i < mMoreVo.getData().getList().size(); i++)
        {
            // Clearing per category stops one category's courses from being appended again under
            // the next heading.
            aList.clear();
            groupkey.add(mMoreVo.getData().getList().get(i).getName());
            // Both branches add the heading and a dropdown entry. They differ only in whether
            // course rows follow, so a null or empty video_list gives a heading with nothing under
            // it.
            if (mMoreVo.getData().getList().get(i).getVideo_list()!=null&&mMoreVo.getData().getList().get(i).getVideo_list().size()>0&&!mMoreVo.getData().getList().get(i).getVideo_list().isEmpty()){
                for (int j = 0; j < mMoreVo.getData().getList().get(i).getVideo_list().size(); j++)
                {
                    ziyuan = new HashMap<>();
                    // MyAdapter reads name, count, jiage, yuanjia, num and icon from each course
                    // row. The item click listener reads id, name and icon.
                    ziyuan.put("id", mMoreVo.getData().getList().get(i).getVideo_list().get(j).getId());
                    ziyuan.put("name", mMoreVo.getData().getList().get(i).getVideo_list().get(j).getName());
                    ziyuan.put("shuoming",mMoreVo.getData().getList().get(i).getVideo_list().get(j).getTeacher());
                    ziyuan.put("jiage",mMoreVo.getData().getList().get(i).getVideo_list().get(j).getPrice());
                    ziyuan.put("yuanjia",mMoreVo.getData().getList().get(i).getVideo_list().get(j).getOriginal());
                    ziyuan.put("icon",mMoreVo.getData().getList().get(i).getVideo_list().get(j).getImages());
                    ziyuan.put("num",mMoreVo.getData().getList().get(i).getVideo_list().get(j).getNum());
                    ziyuan.put("count",mMoreVo.getData().getList().get(i).getVideo_list().get(j).getSplist());
                    aList.add(ziyuan);
                }
                list.add(mMoreVo.getData().getList().get(i).getName());
                ziyuan = new HashMap<>();
                ziyuan.put("name", mMoreVo.getData().getList().get(i).getName());
                ziyuan.put("id", mMoreVo.getData().getList().get(i).getId());
                mChooseData.add(ziyuan);
                // Added after the heading so each category's courses sit directly below it in
                // list.
                list.addAll(aList);
            }else {
                list.add(mMoreVo.getData().getList().get(i).getName());
                ziyuan = new HashMap<>();
                ziyuan.put("name", mMoreVo.getData().getList().get(i).getName());
                ziyuan.put("id", mMoreVo.getData().getList().get(i).getId());
                mChooseData.add(ziyuan);
            }
        }

        adapter = new MyAdapter();
        dataList.setAdapter(adapter);
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The cast expects a course row. Heading rows return false from
                // MyAdapter.isEnabled, so the ListView does not deliver clicks for them.
                HashMap<String, String> mMap=(HashMap<String, String>)list.get(position);
                // The course image is stored in a static field on the application before the
                // player is launched.
                RendaVanApplication.liulanjiluimage=mMap.get("icon");
                // The course id goes both into newIntent and into the courseId extra. isVlmsOnline
                // is always sent as false from this screen.
                Intent i = VideoPlayContentNoStartActivity.newIntent(MoreBlockListActivity.this, VideoPlayContentNoStartActivity.PlayMode.portrait,mMap.get("id"));
                Bundle b = new Bundle();
                b.putString("title", mMap.get("name"));
                b.putString("courseId", mMap.get("id"));
                b.putString("image", mMap.get("icon"));
                i.putExtras(b);
                i.putExtra("isVlmsOnline", false);
                MoreBlockListActivity.this.startActivity(i);
            }
        });
        titleText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The first tap shows the dropdown and the up arrow, and the next tap hides it.
                // Because the title listener is only attached here, the dropdown is unavailable
                // until data has loaded.
                if (OnclickStatus==0){
                    mIndexImage.setImageResource(R.drawable.indexshangnew);
                    OnclickStatus=1;
                    initPopuptWindow();
                }else {
                    mIndexImage.setImageResource(R.drawable.indexxianew);
                    OnclickStatus=0;
                    if (mChooseItem.getVisibility()==View.VISIBLE){
                        mChooseItem.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Headings count toward list.size(), so categories with no courses still show the list,
        // holding headings only.
        if (list.size()>0){
            mNoData.setVisibility(View.GONE);
            dataList.setVisibility(View.VISIBLE);
        }else {
            mNoData.setVisibility(View.VISIBLE);
            dataList.setVisibility(View.GONE);
        }
        // Status "1" narrows the list to the requested category straight after building the full
        // data. mChooseData still offers every category.
        if (mStatus.equals("1")) {
            changedata(code);
        }
    }

    private void initPopuptWindow()
    {
        // A new SimpleAdapter is built on each open, so the dropdown always shows the current
        // contents of mChooseData.
        mChooseItem.setVisibility(View.VISIBLE);
        SimpleAdapter mChooseAdapter = new SimpleAdapter(this, mChooseData,
                R.layout.item_choose_layout, new String[]{"name"},
                new int[]{R.id.choosetext});
        mdataListview.setAdapter(mChooseAdapter);
        mdataListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Choosing an entry sets the title to its name, resets OnclickStatus to 0 and sets
                // the arrow to jiantouxia.
                titleText.setText(mChooseData.get(position).get("name"));
                OnclickStatus=0;
                mIndexImage.setImageResource(R.drawable.jiantouxia);
                // The "-1" sentinel restores every category. Any other id filters to that
                // category.
                if(mChooseData.get(position).get("id").equals("-1")){
                    changedatall();
                }else {
                    changedata(mChooseData.get(position).get("id"));
                }
                if (mChooseItem.getVisibility()==View.VISIBLE){
                    mChooseItem.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Unlike initData, this method first clears mChooseData, so repeated selections do not
     * duplicate dropdown entries. It also handles a null video_list through the loop condition
     * rather than a separate branch.
     */
    private void changedatall(){
        list = new ArrayList<Object>();
        HashMap<String, String> ziyuan = null;
        ziyuan = new HashMap<>();
        ziyuan.put("name", "全部");
        ziyuan.put("id", "-1");
        mChooseData.clear();
        mChooseData.add(ziyuan);
        for (int i = 0; i < mMoreVo.getData().getList().size(); i++)
        {
            aList.clear();
            groupkey.add(mMoreVo.getData().getList().get(i).getName());
            // With a null video_list the condition fails on the first check, so the loop runs zero
            // times and only the heading is added.
            for (int j = 0; mMoreVo.getData().getList().get(i).getVideo_list() != null && j < mMoreVo.getData().getList().get(i).getVideo_list().size(); j++)
            {
                ziyuan = new HashMap<>();
                ziyuan.put("id", mMoreVo.getData().getList().get(i).getVideo_list().get(j).getId());
                ziyuan.put("name", mMoreVo.getData().getList().get(i).getVideo_list().get(j).getName());
                ziyuan.put("shuoming",mMoreVo.getData().getList().get(i).getVideo_list().get(j).getTeacher());
                ziyuan.put("jiage",mMoreVo.getData().getList().get(i).getVideo_list().get(j).getPrice());
                ziyuan.put("yuanjia",mMoreVo.getData().getList().get(i).getVideo_list().get(j).getOriginal());
                ziyuan.put("icon",mMoreVo.getData().getList().get(i).getVideo_list().get(j).getImages());
                ziyuan.put("num",mMoreVo.getData().getList().get(i).getVideo_list().get(j).getNum());
                ziyuan.put("count",mMoreVo.getData().getList().get(i).getVideo_list().get(j).getSplist());
                aList.add(ziyuan);
            }
            list.add(mMoreVo.getData().getList().get(i).getName());
            ziyuan = new HashMap<>();
            ziyuan.put("name", mMoreVo.getData().getList().get(i).getName());
            ziyuan.put("id", mMoreVo.getData().getList().get(i).getId());
            mChooseData.add(ziyuan);
            list.addAll(aList);
        }
        adapter = new MyAdapter();
        dataList.setAdapter(adapter);
        if (list.size()>0){
            mNoData.setVisibility(View.GONE);
            dataList.setVisibility(View.VISIBLE);
        }else {
            mNoData.setVisibility(View.VISIBLE);
            dataList.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps only the categories whose id equals classType, each as its heading followed by its
     * courses. If no id matches, list stays empty.
     */
    private void changedata(String classType)
    {
        list = new ArrayList<Object>();
        for (int i = 0; i < mMoreVo.getData().getList().size(); i++)
        {
            if (mMoreVo.getData().getList().get(i).getId().equals(classType)){
                aList.clear();
                for (int j = 0; mMoreVo.getData().getList().get(i).getVideo_list() != null && j < mMoreVo.getData().getList().get(i).getVideo_list().size(); j++)
                {
                    HashMap<String, String> ziyuan = new HashMap<>();
                    ziyuan.put("id", mMoreVo.getData().getList().get(i).getVideo_list().get(j).getId());
                    ziyuan.put("name", mMoreVo.getData().getList().get(i).getVideo_list().get(j).getName());
                    ziyuan.put("shuoming",mMoreVo.getData().getList().get(i).getVideo_list().get(j).getTeacher());
                    ziyuan.put("jiage",mMoreVo.getData().getList().get(i).getVideo_list().get(j).getPrice());
                    ziyuan.put("yuanjia",mMoreVo.getData().getList().get(i).getVideo_list().get(j).getOriginal());
                    ziyuan.put("icon",mMoreVo.getData().getList().get(i).getVideo_list().get(j).getImages());
                    ziyuan.put("num",mMoreVo.getData().getList().get(i).getVideo_list().get(j).getNum());
                    ziyuan.put("count",mMoreVo.getData().getList().get(i).getVideo_list().get(j).getSplist());
                    aList.add(ziyuan);
                }
                list.add(mMoreVo.getData().getList().get(i).getName());
                list.addAll(aList);
            }
        }
        if (mStatus.equals("0")){
            adapter = new MyAdapter();
            dataList.setAdapter(adapter);
        }else {
            adapter = new MyAdapter();
            dataList.setAdapter(adapter);
        }

        // The empty state is judged from aList, which holds the courses of the last matched
        // category. A matched category with no courses therefore shows the no-data view even
        // though its heading is in list.
        if (aList.size()>0){
            mNoData.setVisibility(View.GONE);
            dataList.setVisibility(View.VISIBLE);
        }else {
            mNoData.setVisibility(View.VISIBLE);
            dataList.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the ListView to the height of all its rows plus the dividers between them. For example,
     * three 100px rows with a 2px divider give 300 + 2 × 2 = 304px.
     */
    public void setListViewHeight(ListView list)
    {
        //获得ListView对应的适配器
        ListAdapter listAdapter = list.getAdapter();
        if (listAdapter == null)
        {
            //如果没有适配器，则ListView没有子项，返回
            return;
        }
        int totalHeight = 0;
        /*在此，对ListView进行编程，使其说有子项的高度为确定值*/
        for (int i = 0; i < listAdapter.getCount(); i++)
        {
            //遍历ListView的每一个子项
            View listItem = listAdapter.getView(i, null, list);
            // Passing 0 for both measure specs means UNSPECIFIED, so each row reports its natural
            // size.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();//将所有子项的高度相加
        }
        ViewGroup.LayoutParams params = list.getLayoutParams();
        //LayoutParams参数包含了子项的个数信息或其他与视图属性相关的信息
        params.height = totalHeight + list.getDividerHeight() * (listAdapter.getCount() - 1);
        /*在初始化ListView时，可以设置方法来初始化ListView的高度，列表项的高度
         *以及分割线的高度，最后需要调用ListView的另一个方法setLayoutParams在把
         *得到的值设置给ListView，这样就完成了对ListView高度的设定。*/
        list.setLayoutParams(params);
    }

    /**
     * Reads the outer list and groupkey at call time. A new instance is created after each
     * rebuild, which also drops the view cache.
     */
    private class MyAdapter extends BaseAdapter
    {
        /**
         * Caches one inflated view per position and ignores convertView, so every row view built
         * stays in memory for as long as this adapter is in use.
         */
        HashMap<Integer, View> lmap = new HashMap<Integer, View>();

        @Override
        public int getCount()
        {
            return list.size();
        }

        @Override
        public Object getItem(int position)
        {
            return list.get(position);
        }

        @Override
        public boolean isEnabled(int position) {
            // contains relies on String equality, so a course HashMap never matches a heading name
            // and course rows stay clickable.
            if (groupkey.contains(getItem(position))) {
                return false;
            }
            return super.isEnabled(position);
        }

        @Override
        public long getItemId(int arg0)
        {
            return arg0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View v;
            if (lmap.get(position) == null)
            {
                // Inflated with a null parent, so the item layout's root layout parameters are not
                // applied.
                v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_moreindex_block_listnew_item,null);
                lmap.put(Integer.valueOf(position), v);
            }
            else
            {
                v = lmap.get(position);
            }
            LinearLayout mTitleLayout=v.findViewById(R.id.titlelayout);
            LinearLayout mButtonLayout=v.findViewById(R.id.buttonlayout);
            // The same heading test as isEnabled decides which half of the shared item layout is
            // shown. The other half is hidden.
            if (groupkey.contains(getItem(position))){
                mTitleLayout.setVisibility(View.VISIBLE);
                mButtonLayout.setVisibility(View.GONE);
                TextView nameText = v.findViewById(R.id.name);
                ImageView logoImage = v.findViewById(R.id.logo);
                nameText.setText(list.get(position).toString());
            }else {
                mTitleLayout.setVisibility(View.GONE);
                mButtonLayout.setVisibility(View.VISIBLE);
                TextView nameText = v.findViewById(R.id.indexBlock_blockTitleText);
                TextView infoText = v.findViewById(R.id.indexBlock_blockInfoText);
                TextView jiageText= v.findViewById(R.id.indexBlock_blockPriceText);
                TextView yuanjiaText= v.findViewById(R.id.indexBlock_blockOriginalText);
                TextView persionText= v.findViewById(R.id.persionnum);
                ImageView logoImage = v.findViewById(R.id.indexBlock_blockPic);
                HashMap<String, String> mMap=(HashMap<String, String>)list.get(position);
                nameText.setText(mMap.get("name"));
                // Course rows show the counts and prices as plain text taken from the map. A
                // missing key appears as "null" inside the formatted strings.
                infoText.setText("共"+mMap.get("count")+"节课程");
                jiageText.setText("¥"+mMap.get("jiage"));
                yuanjiaText.setText(mMap.get("yuanjia"));
                // ORs in the strike-through flag so the original price is crossed out while the
                // paint's other flags are kept.
                yuanjiaText.getPaint().setFlags(yuanjiaText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
                persionText.setText(mMap.get("num")+"人学习");
                // Two thumbnails fit side by side: half of the window width minus 30dp. For a
                // 1080px window where dipToPx gives 90px, the width is (1080 − 90) / 2 = 495 and
                // the height is 495 / 16 × 9 = 278.4, cast to 278, a 16:9 box.
                double mWidth = (WinHandler.getWinWidth(MoreBlockListActivity.this)
                        - WinHandler.dipToPx(MoreBlockListActivity.this, 30.0F)) / 2.0;
                LinearLayout.LayoutParams para;
                para = new LinearLayout.LayoutParams((int) mWidth, (int) (mWidth / 16.0 * 9.0));
                logoImage.setLayoutParams(para);
                logoImage.setScaleType(ImageView.ScaleType.FIT_XY);
                // Glide crops the loaded image to fill the box and shows the placeholder drawable
                // until the image arrives.
                RequestOptions requestOptions=new RequestOptions().centerCrop().placeholder(R.drawable.lodingimageyuanjiao);
                Glide.with(MoreBlockListActivity.this)
                        .load(mMap.get("icon"))
                        .apply(requestOptions)
                        .into(logoImage);
            }
            return v;
        }

    }

}

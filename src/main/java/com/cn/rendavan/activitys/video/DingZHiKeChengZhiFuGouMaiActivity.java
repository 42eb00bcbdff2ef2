/*
 * Runs a course purchase screen. It first fetches the user's account balance, then parses the
 * course JSON passed in the launching Intent and lists its packages in a ListView so the user can
 * pick a package and a payment method. setchoosedata works out the amount shown and a pay type
 * code from the chosen package, the balance checkbox and the radio buttons; with flag "1" it also
 * submits the order through buy4Balance. The server reply either closes the screen at once
 * (balance only) or hands off to WeChat Pay or Alipay, whose results come back through wxHandler
 * or mHandler. Each success path ends in close(), which posts a sticky MsgEvent and finishes.
 */
package com.cn.rendavan.activitys.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.cn.rendavan.Bean.MsgEvent;
import com.cn.rendavan.Bean.WxPayBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.web.ZhiFuShengMingActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.handlers.DateHandle;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.topup.weixin.MD5;
import com.cn.rendavan.topup.zhifubao.PayResult;
import com.cn.rendavan.topup.zhifubao.ZhiFuBao;
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.LiveInfVo;
import com.cn.rendavan.vo.YueVo;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DingZHiKeChengZhiFuGouMaiActivity extends BaseActivity {
    public  static  final  int  Result_Code = 22202;
    /**
     * Extra key that onActivityResult reads from a returned Intent as a boolean completion flag.
     */
    public  static  final  String Result_Key ="result_code";
    @ViewInject(R.id.title_titleText)
    private TextView mSeachData; //标题
    @ViewInject(R.id.datalistview)
    private ListView mDataListView;//展示列表
    /**
     * Raw course JSON from the "jsonstr" extra; mLiveInfVo is parsed from it in initActivity.
     */
    private  String  datajson;
    private LiveInfVo mLiveInfVo;
    @ViewInject(R.id.logoimage)
    private ImageView mLoGoImage;
    /**
     * Read from the "cid" extra in initActivity and sent as liveid when ordering.
     */
    private  String cID;//课程的id
    @ViewInject(R.id.deletelayout)
    private   LinearLayout  mLayout;
    @ViewInject(R.id.videoPlayContent_data_playMoneyButton)
    private  TextView mGouMai; //购买按钮
    @ViewInject(R.id.videoPlayContent_data_playMoneyText)
    private  TextView mZhiFuShuoMing;
    @ViewInject(R.id.studynum)
    private  TextView mZhiFuJInE;
    @ViewInject(R.id.shichang)
    private  TextView mShiChang;
    @ViewInject(R.id.shuoming)
    private  TextView mYouXiaoQi;
    @ViewInject(R.id.playOrder_confirm_balanceRadio)
    private CheckBox balanceRadio;
    @ViewInject(R.id.playOrder_confirm_balanceManey)
    private  TextView mYueGouMai;
    /**
     * Position of the selected package. It starts at 0 to match the adapter's default highlight
     * and the package preselected in initActivity.
     */
    private  int  index;
    private  String  money;
    @ViewInject(R.id.playOrder_confirm_zhifubaoRadio)
    private RadioButton zhifubao;
    @ViewInject(R.id.playOrder_confirm_weixinRadio)
    private  RadioButton weixin;
    @ViewInject(R.id.shuomingshu)
    private TextView mZhifushengming;
    //控件参数:
    private  String  couponID ="";
    /**
     * Id of the selected package, sent as tcid in the order request.
     */
    private  String  tcid ="";
    private  String  choosename ="";
    /**
     * Timeout of the selected package, carried in the MsgEvent that close() posts.
     */
    private  String choosetime="";
    private  String choosecode="";
    /**
     * Written only by setchoosedata and sent as paytype by buy4Balance, which also branches on it.
     * A branch that finds neither radio checked keeps the previous value, which is null before the
     * first assignment.
     */
    private  String  type;
    /**
     * Balance response. It is assigned before initActivity runs, so setchoosedata can read
     * mYue.getData() whenever the balance box is checked.
     */
    private   YueVo  mYue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingzhikecheng_layout);
        ViewUtils.inject(this);
        try {
            // The balance request must come first, because initActivity, which builds the whole
            // screen, runs only from its success callback.
            downloadYueData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so events arrive only while the screen
        // is visible.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent msgInfo){
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode: any child screen returning 10021 with
        // Result_Key true closes this screen, and a null Intent returns early.
        switch (resultCode){
            case 10021:
                 if(data == null)
                     return;
                    boolean codeResult = data.getBooleanExtra(Result_Key, false);
                    if(codeResult) {
                        close();
                    }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.title_backButton)
    public  void onBack(View view){
         finish();
    }

    @OnClick({R.id.playOrder_confirm_zhifubaoLayout, R.id.playOrder_confirm_weixinLayout, R.id.buy})
    public void  onPlayType(View view){
        switch (view.getId()) {
            case R.id.buy:
                // Only checks login and shows a message; the actual purchase is wired to mGouMai
                // in initActivity.
                User.isLoginAndShowMessage(this);
                break;
            case R.id.playOrder_confirm_balanceButton:
                balanceRadio.setChecked(true);
                break;
            case R.id.playOrder_confirm_balanceRadio:
                 // Parses the displayed balance; a value of zero or less blocks the toggle and
                 // shows a toast.
                 Double firstdata=Double.parseDouble(mYueGouMai.getText().toString());
                Log.i("dsadsadsadsadtttt",mYueGouMai.getText().toString());
                 if(firstdata<=0||mYueGouMai.getText().toString().isEmpty()){
                     Toast.makeText(this,"不能余额购买",Toast.LENGTH_SHORT).show();
                      return;
                 }
                // Toggles the box, which fires the change listener set in initActivity and
                // recomputes the amount.
                if (balanceRadio.isChecked()) {
                    balanceRadio.setChecked(false);
                } else {
                    balanceRadio.setChecked(true);
                }

                break;
            case R.id.playOrder_confirm_zhifubaoLayout:
                // Only flips the radios; type picks up the change the next time setchoosedata
                // runs, such as on a package click or buy.
                zhifubao.setChecked(true);
                weixin.setChecked(false);
                break;
            case R.id.playOrder_confirm_weixinLayout:
                zhifubao.setChecked(false);
                weixin.setChecked(true);
                break;
            default:
                break;
        }
    }
    //关闭界面
    private void close(){
        // Posted sticky so a subscriber that registers later still receives event 1 with the
        // chosen package's timeout.
        EventBus.getDefault().postSticky(new MsgEvent(1,choosetime));
        finish();
    }
    //下载余额数据

    private  void  downloadYueData(){

        Map<String, String> params = new HashMap<>();
        String json = null;
        try {
            // Hand-built JSON of sign code, app key and token, AES-encrypted with a fixed key and
            // IV into the single form field encode_mcaesdata.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getSelectBalance(params), new IResponseListener<YueVo>() {
            @Override
            public void onSuccess(YueVo bean) {
                mYue =bean;
                // On code "10000" the screen is built first, then the balance string is shown in
                // mYueGouMai.
                if (mYue.getCode().equals("10000")) {
                 initActivity();
                 mYueGouMai.setText(mYue.getData());
                } else if (mYue.getCode().equals("10016")
                        || mYue.getCode().equals("10017")
                        || mYue.getCode().equals("10018")
                        || mYue.getCode().equals("10019")) {
                    // Codes 10016 to 10019 open a logout dialog that an outside touch cannot
                    // dismiss; any other code leaves the screen unbuilt.
                    LogoutTiShiDialog dialog=new LogoutTiShiDialog(DingZHiKeChengZhiFuGouMaiActivity.this,R.style.DialogTheme,mYue.getMsg());
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                // Failure only shows a toast; initActivity does not run.
                ToastUtil.showCenterShort(DingZHiKeChengZhiFuGouMaiActivity.this, failuer.getEmsg());
            }
        },true);

    }

    private  void initActivity(){
        datajson = getIntent().getStringExtra("jsonstr");
        mLiveInfVo =new Gson().fromJson(datajson,LiveInfVo.class);
        // Taken from the course's kefuname field.
        choosecode=mLiveInfVo.getData().getLiveinfo().getKefuname();
        mSeachData.setText(mLiveInfVo.getData().getLiveinfo().getTitle());
        // Final so the row click listener below can move the highlight.
        final   mGridViewAdapter adapter =new mGridViewAdapter();
        cID =getIntent().getStringExtra("cid");
        mDataListView .setAdapter(adapter);
        // Must follow setAdapter, because setListViewHeight reads the adapter and returns early
        // when none is set.
        setListViewHeight(mDataListView);
        Glide.with(this).load(mLiveInfVo.getData().getLiveinfo().getImages()).into(mLoGoImage);
        // Package 0 is preselected, which needs a package list with at least one entry.
        tcid = mLiveInfVo.getData().getLiveinfo().getTaocanlist().get(0).getId();
        setchoosedata(mLiveInfVo.getData().getLiveinfo().getTaocanlist().get(0), "0");
        choosename=mLiveInfVo.getData().getLiveinfo().getTitle();
        choosetime=mLiveInfVo.getData().getLiveinfo().getTaocanlist().get(0).getTimeout();
        // A row click moves the highlight and updates index, tcid and choosetime, then refreshes
        // the price with flag "0" so nothing is bought.
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.choose(position);
                index = position;
                tcid=mLiveInfVo.getData().getLiveinfo().getTaocanlist().get(position).getId();
                setchoosedata(mLiveInfVo.getData().getLiveinfo().getTaocanlist().get(position), "0");
                choosename=mLiveInfVo.getData().getLiveinfo().getTitle();
                choosetime=mLiveInfVo.getData().getLiveinfo().getTaocanlist().get(position).getTimeout();
            }
        });
        mGouMai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recomputes with flag "1", so type reflects the selections at the moment of
                // buying, and then submits the order.
                setchoosedata(mLiveInfVo.getData().getLiveinfo().getTaocanlist().get(index), "1");
            }
        });

        balanceRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Toggling the balance box recomputes the amount for the current package.
                setchoosedata(mLiveInfVo.getData().getLiveinfo().getTaocanlist().get(index), "0");
            }
        });
        mZhifushengming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                       Intent  intent =new Intent(DingZHiKeChengZhiFuGouMaiActivity.this,ZhiFuShengMingActivity.class);
                       // Payment statement text is passed to ZhiFuShengMingActivity under the key
                       // "res".
                       intent.putExtra("res",mLiveInfVo.getData().getLiveinfo().getPaydesc());
                       startActivity(intent);
            }
        });

    }

    /**换价格
     * @param   taoCanBean
     */
    private  void   setchoosedata( LiveInfVo.TaoCanBean  taoCanBean ,String  buyFlag){

        // type: 1 余额, 2 微信, 3 支付宝, 4 余额+微信, 5 余额+支付宝
        DecimalFormat    df   = new DecimalFormat("######0.00");
        if(balanceRadio.isChecked()){
                // A balance of zero or less falls through to the external-only codes 3 or 2, the
                // same as when the box is unchecked.
                if(Float.parseFloat(mYue.getData())>0){
                    // With a balance of 30 and a price of 50, the shortfall of 20.00 is shown and
                    // type becomes 5 or 4. With a price of 20, the balance covers it, the price
                    // string is shown unformatted and type becomes 1.
                    if(Float. parseFloat(taoCanBean.getPreferential())>Float. parseFloat(mYue.getData())){
                        mZhiFuShuoMing.setText("还需支付:");
                        Double aDouble = Double.parseDouble(taoCanBean.getPreferential());
                        Double aDouble2 = Double.parseDouble(mYue.getData());
                        double sum = aDouble - aDouble2;
                        mZhiFuJInE.setText("¥" +df.format(sum));
                        if (zhifubao.isChecked()) {
                            type ="5";
                        } else if (weixin.isChecked()) {
                            type ="4";
                        }
                    }else{
                        mZhiFuShuoMing.setText("余额支付:");
                        mZhiFuJInE.setText("¥" + taoCanBean.getPreferential());
                        type ="1";
                    }
                }else{
                    mZhiFuShuoMing.setText("还需支付:");
                    mZhiFuJInE.setText("¥" + taoCanBean.getPreferential());
                    if(zhifubao.isChecked()){
                        type="3";
                    }else if(weixin.isChecked()){
                        type="2";
                    }
                }
        }
        else{
            mZhiFuShuoMing.setText("还需支付:");
            mZhiFuJInE.setText("¥" + taoCanBean.getPreferential());
            if (zhifubao.isChecked()) {
                type ="3";
            } else if (weixin.isChecked()) {
                type ="2";
            }
        }
        // Hours and expiry of the chosen package, shown the same way as in the list rows.
        mShiChang.setText(taoCanBean.getTimeout()+"小时");
        mYouXiaoQi.setText("(有效期"+taoCanBean.getExpirydate()+")");
        // Only "1" submits an order; "0" refreshes the display.
        if(buyFlag.equals("1")){
            try {
                buy4Balance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Caches a row's subviews; it is stored as the row view's tag so recycled rows skip
     * findViewById.
     */
    class Holder {
        TextView shichang;
        TextView youxiaoqi;
        TextView qipao;
        TextView jiage;
        TextView yuanjia;
        TextView zuoshangjiao;
        RelativeLayout mChoose;
        Holder(View view) {
            shichang = view.findViewById(R.id.shichang);
            youxiaoqi =view.findViewById(R.id.youxiaoqi);
            qipao =view.findViewById(R.id.qipao);
            jiage =view.findViewById(R.id.jiage);
            yuanjia =view.findViewById(R.id.yunajia);
            zuoshangjiao =view.findViewById(R.id.zuoshangjiao);
            mChoose =view.findViewById(R.id.chooseall);
        }
    }
    /**
     * Reads packages straight from mLiveInfVo on each call. chooseindex tracks the highlighted row
     * and starts at 0 to match the preselected package.
     */
    public  class mGridViewAdapter extends BaseAdapter {
        private  int  chooseindex =0;
        @Override
        public int getCount() {
            return mLiveInfVo.getData().getLiveinfo().getTaocanlist().size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the package.
            return    position;
        }

        public  void  choose(int index){
            chooseindex = index;
            // notifyDataSetChanged re-runs getView for visible rows so the highlight moves.
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            if (convertView == null) {
                convertView = View.inflate(DingZHiKeChengZhiFuGouMaiActivity.this, R.layout.adapter_dingzhikegoumai_layout, null);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            if(position==chooseindex){
                holder.mChoose.setBackground(getResources().getDrawable(R.drawable.dingzhikecheng));
            }
            else{
                holder.mChoose.setBackground(getResources().getDrawable(R.drawable.unchoosedingzhikecheng));
            }
            holder.shichang.setText(mLiveInfVo.getData().getLiveinfo().getTaocanlist().get(position).getTimeout()+"小时");
            holder .youxiaoqi.setText("(有效期"+mLiveInfVo.getData().getLiveinfo().getTaocanlist().get(position).getExpirydate()+")");
            holder .yuanjia.setText("¥"+mLiveInfVo.getData().getLiveinfo().getTaocanlist().get(position).getOriginal());
            holder. jiage.setText("¥"+mLiveInfVo.getData().getLiveinfo().getTaocanlist().get(position).getPreferential());
            // ORs in the strike-through flag so other paint flags are kept; repeating it on a
            // recycled row changes nothing.
            holder.yuanjia.getPaint().setFlags(holder.yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中途横线
            // A null or empty discount hides the bubble (GONE); otherwise it shows the discount
            // followed by 折.
            if(mLiveInfVo.getData().getLiveinfo().getTaocanlist().get(position).getDiscount()==null||mLiveInfVo.getData().getLiveinfo().getTaocanlist().get(position).getDiscount().isEmpty()){
                holder.qipao.setVisibility(View.GONE);
            }else{
                holder.qipao.setText(mLiveInfVo.getData().getLiveinfo().getTaocanlist().get(position).getDiscount()+"折");
            }
            if(mLiveInfVo.getData().getLiveinfo().getTaocanlist().get(position).getTag()==null||mLiveInfVo.getData().getLiveinfo().getTaocanlist().get(position).getTag().isEmpty()){
                // INVISIBLE keeps the corner tag's space in the layout, unlike the GONE bubble
                // above.
                holder.zuoshangjiao.setVisibility(View.INVISIBLE);
            }else{
                holder. zuoshangjiao.setText(mLiveInfVo.getData().getLiveinfo().getTaocanlist().get(position).getTag());
            }
            return convertView;
        }
    }
    //余额购买
    private  void    buy4Balance(){

        Map<String, String> params = new HashMap<>();
        String json = null;
        try {
            // Same encrypted envelope as the balance request, plus paytype, liveid from cID and
            // tcid.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\","
                    + "\"paytype\":\"" + type + "\","
                    + "\"liveid\":\"" + cID + "\","
                    + "\"tcid\":\"" + tcid + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().BuyJingPinClassBalance(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                // The data is re-serialized and parsed as WxPayBean, so one object carries the
                // WeChat fields (partnerid, prepayid, noncestr) and the Alipay fields (indent,
                // price).
                String dataJson=  new Gson().toJson(bean.getData());
                WxPayBean mData =new Gson().fromJson(dataJson, WxPayBean.class);
                // Code 1 needs no external payment and closes at once. Codes 2 and 4 go to WeChat,
                // 3 to Alipay, and the final else (5 or any other code) also to Alipay.
                if(type.equals("1")){
                    if(bean!=null){
                        close();
                    }
                }else if(type.equals("2")){
                    if(bean!=null) {
                            // Checks that the WeChat package is installed before starting payment;
                            // otherwise it shows a toast.
                            if (InstallUtil.hasApp(DingZHiKeChengZhiFuGouMaiActivity.this, "com.tencent.mm"))
                                playOrderInWeixin(mData);
                            else
                                ToastUtil.show(DingZHiKeChengZhiFuGouMaiActivity.this, "未安装微信");
                        }
                }else if(type.equals("3")){
                        if(bean!=null)
                            playOrderInZhufubao(mData.indent,mData.price);
                }else if(type.equals("4")){

                    if(bean!=null) {
                        if (InstallUtil.hasApp(DingZHiKeChengZhiFuGouMaiActivity.this, "com.tencent.mm"))
                            playOrderInWeixin(mData);
                        else
                            ToastUtil.show(DingZHiKeChengZhiFuGouMaiActivity.this, "未安装微信");
                    }
                }else {
                    if(bean!=null)
                        playOrderInZhufubao(mData.indent,mData.price);
                }
            }
            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort( DingZHiKeChengZhiFuGouMaiActivity.this, failuer.getEmsg());
            }
        },true);

    }
    //微信支付
    private static String appId = "YOUR_WECHAT_APP_ID";
    private IWXAPI msgApi;
    private void playOrderInWeixin(WxPayBean bean) {
        // The client-side timestamp goes into both the request and its signature, so both must use
        // this same value.
        String tiem = String.valueOf(DateHandle.getTime());
        // The API object is created here and kept in msgApi so onNewIntent can pass later intents
        // to it.
        msgApi = WXAPIFactory.createWXAPI(this, appId, true);
        msgApi.handleIntent(getIntent(), wxHandler);
        msgApi.registerApp(appId);
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = bean.partnerid;
        request.prepayId = bean.prepayid;
        // This fixed package value is also part of the signed string in getSign.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.noncestr;
        request.timeStamp=tiem;
        request.sign = getSign(bean,tiem);
        msgApi.sendReq(request);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        msgApi.handleIntent(intent, wxHandler);
    }
    private IWXAPIEventHandler wxHandler = new IWXAPIEventHandler() {
        @Override
        public void onResp(BaseResp resp) {
            // Treats errCode 1 as success and closes; any other code shows a failure toast with
            // errStr.
            if (resp.errCode == 1){
                MessageHandler.showToast(DingZHiKeChengZhiFuGouMaiActivity.this, "支付成功");
                close();
            }else {
                MessageHandler.showToast(DingZHiKeChengZhiFuGouMaiActivity.this, "支付失败 ："+resp.errStr);
            }
        }
        @Override
        public void onReq(BaseReq req) {
        }
    };
    //微信支付签名sign  需要六个参数
    private   String  getSign(WxPayBean signBean,String  tiem){

        String appID="appid="+appId;
        String partnerid= "partnerid="+signBean.partnerid;
        String prepayid="prepayid="+signBean.prepayid;
        String noncestr="noncestr="+signBean.noncestr;
        String timestamp="timestamp="+tiem;
        String packages="package=Sign=WXPay";

        String    stringSignTemp = appID+ "&"+noncestr+"&"+packages+"&"+partnerid+"&"+prepayid+"&"+timestamp;

        String   stringSignTe=stringSignTemp+"&key=YOUR_WECHAT_PAY_API_KEY";

        String s = MD5.getMessageDigest(stringSignTe.getBytes());

        return  s.toUpperCase();
    }
    //课程支付宝支付接口
    private void playOrderInZhufubao(String signbean, String mYue) {

        // The second parameter carries the server price, despite its name, and signbean carries
        // the order number (indent); the subject includes the course title.
        final String orderInfo = ZhiFuBao.getCourseOrderInfo("安卓购买:"+mLiveInfVo.getData().getLiveinfo().getTitle()+"课程" , mYue, signbean, UrlHandle.livealipaycallback(this));
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow finishes, so it runs on its own thread and
                // posts the result map to mHandler.
                PayTask alipay = new PayTask(DingZHiKeChengZhiFuGouMaiActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // Wraps the raw result map so the status code can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MessageHandler.showToast(DingZHiKeChengZhiFuGouMaiActivity.this, "支付成功");
                        close();
                    } else {
                        MessageHandler.showToast(DingZHiKeChengZhiFuGouMaiActivity.this, "支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    //动态设置HLITView高度
    public void setListViewHeight(ListView listView) {
        // 获取HLITView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Rows plus the gaps between them: three rows of 100px with 2px dividers give 300 + 2 × 2
        // = 304.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个HLITView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}

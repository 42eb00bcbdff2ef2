/*
 * Lets the user pick a topic in two steps and returns it to the caller. On start, one encrypted
 * request loads the language groups with their categories. The group whose id equals the
 * response's langid fills the left list, and a second request loads the topics of its first
 * category into the right list. Tapping a category reloads the right list, and tapping a topic
 * finishes with result 200 and that topic's data. The language row opens
 * ShequHuatiLanguageActivity with the cached category response. When it returns 200,
 * onActivityResult repeats the same group selection for the new langid. The shared state is
 * langid, which every topic request sends, and the cached category response.
 */
package com.cn.rendavan.activitys.shequ;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetCommunityDynamicsTalkCatBean;
import com.cn.rendavan.Bean.GetCommunityIndexTalkListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.MyFanKuiActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequHuatiLeftAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequHuatiRightAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ShequChooseHuatiActivity extends BaseActivity {


    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.recyclerViewLanguage)
    RecyclerView recyclerViewLanguage;
    @BindView(R.id.recyclerViewhauti)
    RecyclerView recyclerViewhauti;
    ShequHuatiLeftAdapter shequHuatiLeftAdapter;
    ShequHuatiRightAdapter shequHuatiRightAdapter;

    @BindView(R.id.tvLanguage)
    TextView tvLanguage;
    @BindView(R.id.llLanguage)
    LinearLayout llLanguage;
    int page = 1;

    /**
     * langid starts null and is first set by the category response; title is only used for the
     * header text.
     */
    String langid,title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_choose_huati);
        ButterKnife.bind(this);
        showUI();
    }

    private void showUI() {
        title=getIntent().getStringExtra("title");
        titleTitleText.setText(  title);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);

        LinearLayoutManager linearLayoutManager2=new LinearLayoutManager(this);

        recyclerViewLanguage.setLayoutManager(linearLayoutManager);
        recyclerViewhauti.setLayoutManager(linearLayoutManager2);
        shequHuatiLeftAdapter = new ShequHuatiLeftAdapter(this);
        shequHuatiRightAdapter = new ShequHuatiRightAdapter(this);
        recyclerViewhauti.setAdapter(shequHuatiRightAdapter);
        recyclerViewLanguage.setAdapter(shequHuatiLeftAdapter);
        // The empty-data layout appears while the topic list has no rows, including before the
        // first topic request returns.
        shequHuatiRightAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data,null));
        shequHuatiLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The left adapter is redrawn so its highlight moves to the tapped position before
                // the topics of that category are requested.
                shequHuatiLeftAdapter.setPostion(position);
                shequHuatiLeftAdapter.notifyDataSetChanged();
                GetCommunityDynamicsTalkCatBean.DataBean.ListBeanX.ListBean listBean= (GetCommunityDynamicsTalkCatBean.DataBean.ListBeanX.ListBean)adapter.getItem(position);
                getCommunityIndexTalkList(listBean.getId());
            }
        });
        shequHuatiRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 GetCommunityIndexTalkListBean.DataBean.ListBean listBean= (GetCommunityIndexTalkListBean.DataBean.ListBean)adapter.getItem(position);
                 Intent intent=new Intent();
                 intent.putExtra("contentid",listBean.getId());
                 intent.putExtra("name",listBean.getName());
                 // getTags() must return a Serializable object, or this cast throws
                 // ClassCastException.
                 intent.putExtra("tags", (Serializable) listBean.getTags());
                 intent.putExtra("isanonym",listBean.getIsanonym());
                 // 200 hands the chosen topic's contentid, name, tags and isanonym back to the
                 // caller; the back paths use 2000.
                 setResult(200,intent);
                 onFinishActivity();
            }
        });
        getCommunityDynamicsTalkCat();
    }
    /**
     * Requests the topics of category id in the current language. The JSON is built by string
     * concatenation from signcode, app key, token, langid and id, then AES-encrypted and sent as
     * the single form field encode_mcaesdata. Code "10000" replaces the right list; any other code
     * shows the server's message.
     */
    public void getCommunityIndexTalkList(String id) {
        // text stays null if building the JSON throws, and that null is then passed to encrypt.
        String text=null;
        Map<String, String> params = new HashMap<>();
        try {
            text="{\"signcode\":\""+ RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(this)+"\",\"token\":\""+User.getToken(this)+"\","+"\"langid\":\""+langid+"\","+"\"id\":\""+id+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // request body is sent as AES-encrypted JSON
        String data=AesEncryptionUtil.encrypt(text, "AES_KEY_16_BYTES","0123456789ABCDEF");
        params.put("encode_mcaesdata",data);
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityIndexTalkList(params), new IResponseListener<GetCommunityIndexTalkListBean>() {
            @Override
            public void onSuccess(GetCommunityIndexTalkListBean getCommunityIndexTalkListBean) {
                if ("10000".equals(getCommunityIndexTalkListBean.getCode())) {
                    // setNewData replaces the whole list, so topics from the previously chosen
                    // category do not remain.
                    shequHuatiRightAdapter.setNewData(getCommunityIndexTalkListBean.getData().getList());
                    shequHuatiRightAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(ShequChooseHuatiActivity.this, getCommunityIndexTalkListBean.getMsg());
                }
            }
            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequChooseHuatiActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * Cached response of getCommunityDynamicsTalkCat. onActivityResult reads it, and it is also
     * handed to the language picker. It stays null until that request succeeds.
     */
    GetCommunityDynamicsTalkCatBean getCommunityIndexListBean;
    /**
     * Loads all language groups and their categories with the same encrypted-body scheme as the
     * topic request, but without langid or id.
     */
    public void getCommunityDynamicsTalkCat() {
        String text=null;
        Map<String, String> params = new HashMap<>();
        try {
            text="{\"signcode\":\""+ RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(this)+"\",\"token\":\""+User.getToken(this)+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String data=AesEncryptionUtil.encrypt(text, "AES_KEY_16_BYTES","0123456789ABCDEF");
        params.put("encode_mcaesdata",data);
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityDynamicsTalkCat(params), new IResponseListener<GetCommunityDynamicsTalkCatBean>() {
            @Override
            public void onSuccess(GetCommunityDynamicsTalkCatBean getCommunityIndexListBean) {
                // Cached before the code check, so a failure response also replaces the cached
                // bean.
                ShequChooseHuatiActivity.this.getCommunityIndexListBean=getCommunityIndexListBean;
                if ("10000".equals(ShequChooseHuatiActivity.this.getCommunityIndexListBean.getCode())) {
                    tvLanguage.setText(ShequChooseHuatiActivity.this.getCommunityIndexListBean.getData().getLangname());
                    // The response names the current language; it must be set before the loop
                    // below and before any topic request.
                    langid=ShequChooseHuatiActivity.this.getCommunityIndexListBean.getData().getLangid();
                    // show the topic categories of the current language and load the first one
                    for (int i = 0; i < ShequChooseHuatiActivity.this.getCommunityIndexListBean.getData().getList().size(); i++) {
                        // Each group whose id equals langid fills the left list. For example, with
                        // groups "1" and "2" and langid "2", the second group's categories are
                        // shown and its first category's topics are requested.
                        if (langid.equals(ShequChooseHuatiActivity.this.getCommunityIndexListBean.getData().getList().get(i).getId())){
                            shequHuatiLeftAdapter.setNewData(ShequChooseHuatiActivity.this.getCommunityIndexListBean.getData().getList().get(i).getList());
                            // With no categories, no topic request is made and the right list
                            // keeps what it had.
                            if (ShequChooseHuatiActivity.this.getCommunityIndexListBean.getData().getList().get(i).getList().size()>0){
                                getCommunityIndexTalkList(ShequChooseHuatiActivity.this.getCommunityIndexListBean.getData().getList().get(i).getList().get(0).getId());
                            }
                        }
                    }
                } else {
                    ToastUtil.show(ShequChooseHuatiActivity.this, ShequChooseHuatiActivity.this.getCommunityIndexListBean.getMsg());
                }
            }
            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequChooseHuatiActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * The three tappable views share this handler and are told apart by id.
     */
    @OnClick({R.id.llLanguage, R.id.title_backIcon, R.id.llBottom})
    public void onViewClicked(View vie) {
        switch (vie.getId()) {
            case R.id.llLanguage:
                Intent intent = new Intent(this, ShequHuatiLanguageActivity.class);
                Bundle bundle=new Bundle();
                // Sends the current langid and the cached bean; both are null if the category
                // request has not succeeded yet.
                bundle.putString("id",langid);
                bundle.putSerializable("data", getCommunityIndexListBean);
                intent.putExtras(bundle);
                // Request code 200 is the one case handled in onActivityResult.
                startActivityForResult(intent,200);
                break;
            case R.id.title_backIcon:
                setResult(2000);
                onFinishActivity();
                break;
            case R.id.llBottom:
                Bundle bundle1 = new Bundle();
                // The feedback screen is opened with code "-1", and this screen stays open below
                // it.
                bundle1.putString("code", "-1");
                PassagewayHandler.jumpActivity(this, MyFanKuiActivity.class, bundle1);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED, and 2000 is the code these screens set on back; both
        // leave the current selection unchanged.
        if (resultCode==0||resultCode==2000){
        }else{
            switch (requestCode){
                case 200:
                    tvLanguage.setText(""+data.getStringExtra("name"));
                    langid=data.getStringExtra("id");
                    // Repeats the group selection done after loading, now for the returned id; the
                    // cached bean must be non-null here.
                    for (int i = 0; i < getCommunityIndexListBean.getData().getList().size(); i++) {
                        if (langid.equals(getCommunityIndexListBean.getData().getList().get(i).getId())){
                            shequHuatiLeftAdapter.setNewData(getCommunityIndexListBean.getData().getList().get(i).getList());
                            if (getCommunityIndexListBean.getData().getList().get(i).getList().size()>0){
                                getCommunityIndexTalkList(getCommunityIndexListBean.getData().getList().get(i).getList().get(0).getId());
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of the back key sets result 2000. The event still goes on to the
        // default handling, which closes the screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(2000);
            return super.dispatchKeyEvent(event);
        }else{
            return super.dispatchKeyEvent(event);
        }
    }


}

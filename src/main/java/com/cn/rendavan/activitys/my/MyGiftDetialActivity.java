/*
 * Lists the items inside one gift pack and opens the matching screen when an item is tapped. The
 * pack id arrives as the "id" extra, which MyGiftActivity sets for packs with apply status "3".
 * initUI stores the id before getMyGiftpacksProduct builds the encrypted payload of sign code,
 * key, id and token and requests the items. A successful non-empty response fills the adapter and
 * renames the title after the pack. The click listener maps each item's content type to a target
 * activity through PassagewayHandler.
 */
package com.cn.rendavan.activitys.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetMyGiftpacksProductBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.beidanci.DanCiBookActivity;
import com.cn.rendavan.activitys.beidanci.PackegListActivity;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.MyGiftDetialAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGiftDetialActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    MyGiftDetialAdapter myGiftDetialAdapter;
    /**
     * Pack id read from the launching intent. If the extra is absent it is null, and string
     * concatenation then puts the text "null" into the request payload.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // Must be read before getMyGiftpacksProduct runs at the end of initUI, because the request
        // payload includes it.
        id = getIntent().getStringExtra("id");
        titleTitleText.setText("礼物详情");
        myGiftDetialAdapter = new MyGiftDetialAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(myGiftDetialAdapter);
        View inflate = LayoutInflater.from(this).inflate(R.layout.empty_no_data, null);
        // Shown while the adapter has no items. This is also what stays on screen when the
        // response is empty, since an empty list is never passed to the adapter.
        myGiftDetialAdapter.setEmptyView(inflate);
        recyclerview.addItemDecoration(new RecycleViewDivider(
                MyGiftDetialActivity.this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.white_smoke)));

        myGiftDetialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetMyGiftpacksProductBean.DataBean dataBean = (GetMyGiftpacksProductBean.DataBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // Each case passes the content id under its own key: types 1 and 2 as courseId, 4
                // as id, 6 as did, 7 as languageId. Any type without a case, such as 3, does
                // nothing on tap.
                switch (dataBean.getContenttype()) {
                    case 1:
                        bundle.putString("courseId", dataBean.getContentid());
                        PassagewayHandler.jumpActivity(MyGiftDetialActivity.this, VideoPlayContentNoStartActivity.class, bundle);
                        break;
                    case 2:
                        bundle.putString("courseId", dataBean.getContentid());
                        PassagewayHandler.jumpActivity(MyGiftDetialActivity.this, JingPinKeChengActivity.class, bundle);
                        break;
                    case 4:
                        bundle.putString("id", dataBean.getContentid());
                        PassagewayHandler.jumpActivity(MyGiftDetialActivity.this, FmZhuanJiActivity.class, bundle);
                        break;
                    case 5:
                        // For type 5 the content id is sent as "type", with jumptype and
                        // showstatus both fixed to "0".
                        bundle.putString("type", dataBean.getContentid());
                        bundle.putString("jumptype", "0");
                        bundle.putString("showstatus", "0");
                        PassagewayHandler.jumpActivity(MyGiftDetialActivity.this, VIPPayMeneyActivity.class, bundle);
                        break;
                    case 6:
                        bundle.putString("did", dataBean.getContentid());
                        PassagewayHandler.jumpActivity(MyGiftDetialActivity.this, PackegListActivity.class, bundle);
                        break;
                    case 7:
                        bundle.putString("languageId", dataBean.getContentid());
                        PassagewayHandler.jumpActivity(MyGiftDetialActivity.this, DanCiBookActivity.class, bundle);
                        break;
                    case 8:
                        // Type 8 opens YouHuiQuanActivity with no bundle, so the content id is not
                        // used.
                        PassagewayHandler.jumpActivity(MyGiftDetialActivity.this, YouHuiQuanActivity.class);
                        break;
                }
            }
        });

        getMyGiftpacksProduct();
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        this.finish();
    }

    /**
     * Called only from initUI, so the list loads once per activity creation and is not refreshed
     * on resume.
     */
    private void getMyGiftpacksProduct() {
        Map<String, String> map = new HashMap<>();
        String signcode = null;
        try {
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"key\":\"" + User.getAppKey(this) +
                    "\",\"id\":\"" + id +
                    "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().getMyGiftpacksProduct(map), new IResponseListener<GetMyGiftpacksProductBean>() {
            @Override
            public void onSuccess(GetMyGiftpacksProductBean result) {
                // Only "10000" counts as success; other codes show the server message as a toast.
                if ("10000".equals(result.getCode())) {
                    List<GetMyGiftpacksProductBean.DataBean> data = result.getData();
                    // With an empty list the title stays "礼物详情" and the adapter keeps its empty
                    // view. Otherwise the title becomes the first item's pack name; for example,
                    // three items from one pack show that pack's name once.
                    if (data.size() > 0) {
                        titleTitleText.setText(result.getData().get(0).getGiftpackname());
                        myGiftDetialAdapter.setNewData(result.getData());
                    }
                } else {
                    ToastUtil.show(MyGiftDetialActivity.this, result.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        }, true);
    }
}

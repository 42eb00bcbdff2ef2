/*
 * Shows a promotional image taken from one item of a GuangGaoVo list, chosen by the index given to
 * the constructor, and turns a tap on it into navigation keyed by the item's numeric type. Types 1
 * and 6 to 15 start an activity, either directly or through PassagewayHandler. Types 2 to 5
 * instead hand a code string and an index to the caller's setDialogImage callback, and any other
 * type launches nothing. Both the close icon and the image record the current time under the
 * item's id in SpUtil before dismissing. The index must be valid for mVo.getData() at
 * construction, because initUI loads the image immediately.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.beidanci.NewPackegActivity;
import com.cn.rendavan.activitys.beidanci.PackegListActivity;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.activitys.video.DingZhiKeChengActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.HomeVipActivity;
import com.cn.rendavan.home.RecycleViewActivity;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.vo.GuangGaoVo;

public class DialogImage extends BaseDialog implements View.OnClickListener {


    Context context;
    ImageView iv_image, iv_diss;
    GuangGaoVo mVo;
    /**
     * Position within mVo.getData() of the item this dialog shows; every click branch re-reads
     * that item by this index.
     */
    int tempindex;

    //接口类
    public interface setDialogImage {
        /**
         * Receives a string code and an index for the types the caller handles rather than this
         * dialog; for example, type 3 sends ("3", 0) and type 5 sends ("0", 1).
         */
        void setonBackReturn(String string, int index);
    }

    setDialogImage setDialogImage;

    /**
     * Must be called before an image of type 2 to 5 is tapped, because those branches call the
     * callback directly.
     */
    public void SetOnClickListener(setDialogImage setDialogImage) {
        this.setDialogImage = setDialogImage;
    }

    public DialogImage(@NonNull Context context, GuangGaoVo mVo, int index) {
        super(context);
        this.context = context;
        this.mVo = mVo;
        tempindex = index;
        initUI();
    }

    private void initUI() {

        View view = getLayoutInflater().inflate(R.layout.dialog_image, null, false);
        // No explicit screen width is applied here, so the params keep MATCH_PARENT for the width
        // and wrap the height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        iv_image = view.findViewById(R.id.iv_image);
        iv_diss = view.findViewById(R.id.iv_diss);
        iv_diss.setOnClickListener(this);
        iv_image.setOnClickListener(this);
        // Loads the item's image address into the view through GlideUtil's rect-crop helper during
        // construction.
        GlideUtil.showRectCrop(mVo.getData().get(tempindex).getImg(), iv_image);
        // A tap outside the content does not dismiss this dialog.
        setCanceledOnTouchOutside(false);
        addContentView(view, layoutParams);


    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_diss:
                // Stores the current time in milliseconds under the item's id before closing; the
                // image branch below does the same after it navigates.
                SpUtil.setTimeString(mVo.getData().get(tempindex).getId(), TimeUtils.getNowTimeMills());
                dismiss();
                break;
            case R.id.iv_image:

                // Shared extras bundle. Branches 1, 6 to 10 and 13 attach it (type 8 only when the
                // user is logged in), branches 2 to 5 and 11 ignore it, and 12, 14 and 15 build
                // their own.
                Bundle bundle = new Bundle();

                int tempInt = mVo.getData().get(tempindex).getType();
                switch (tempInt) {

                    case 1:
                        // The title extra here carries the item's name.
                        bundle.putString("title", mVo.getData().get(tempindex).getName());
                        bundle.putString("courseId", mVo.getData().get(tempindex).getDumpid());
                        bundle.putString("image", mVo.getData().get(tempindex).getImg());
                        bundle.putString("from", "4");
                        Intent intent_sp = new Intent(context, VideoPlayContentNoStartActivity.class);
                        intent_sp.putExtras(bundle);
                        context.startActivity(intent_sp);
                        break;
                    case 2:
                        setDialogImage.setonBackReturn("0", 0);
                        break;
                    case 3:
                        setDialogImage.setonBackReturn("3", 0);
                        break;
                    case 4:
                        setDialogImage.setonBackReturn("1", 0);
                        break;
                    case 5:
                        setDialogImage.setonBackReturn("0", 1);
                        break;
                    case 6: //精品
                        // newIntent builds the intent in portrait mode with the item's dumpid; the
                        // title, course id, image and isVlmsOnline=false extras are then added on
                        // top.
                        Intent intent = JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait,
                                mVo.getData().get(tempindex).getDumpid());
                        bundle.putString("title", "精品课程");
                        bundle.putString("courseId", mVo.getData().get(tempindex).getDumpid());
                        bundle.putString("image", mVo.getData().get(tempindex).getImg());
                        intent.putExtras(bundle);
                        intent.putExtra("isVlmsOnline", false);
                        context.startActivity(intent);
                        break;
                    case 7://定制
                        Intent intentDINZHI = DingZhiKeChengActivity.newIntent(context, DingZhiKeChengActivity.PlayMode.portrait, mVo.getData().get(tempindex).getDumpid());
                        bundle.putString("title", "定制课程");
                        bundle.putString("courseId", mVo.getData().get(tempindex).getDumpid());
                        bundle.putString("image", mVo.getData().get(tempindex).getImg());
                        intentDINZHI.putExtras(bundle);
                        intentDINZHI.putExtra("isVlmsOnline", false);
                        context.startActivity(intentDINZHI);
                        break;
                    case 8://VIP课程， 需判断是否登录
                        // Logged-in users go to the payment screen with dumpid as the type extra;
                        // everyone else is sent to phone login instead.
                        if (User.isLogin(context)) {
                            Intent intent_VIP = new Intent(context, VIPPayMeneyActivity.class);
                            bundle.putString("type", mVo.getData().get(tempindex).getDumpid());
                            bundle.putString("jumptype", "0");
                            bundle.putString("showstatus", "0");
                            intent_VIP.putExtras(bundle);
                            context.startActivity(intent_VIP);
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                        break;
                    case 9: //套餐
                        Intent intentTAOCAN = new Intent(context, NewPackegActivity.class);
                        bundle.putString("type", mVo.getData().get(tempindex).getDumpid());
                        // Sends the language id currently stored in SpUtil alongside the item's
                        // dumpid.
                        bundle.putString("lantype", SpUtil.getLanguageId());
                        intentTAOCAN.putExtras(bundle);
                        context.startActivity(intentTAOCAN);
                        break;
                    case 10://资料包
                        Intent ziLiaoBao = new Intent(context, PackegListActivity.class);
                        ziLiaoBao.putExtra("name", "资料包");
                        ziLiaoBao.putExtra("did", mVo.getData().get(tempindex).getDumpid());
                        ziLiaoBao.putExtra("image", mVo.getData().get(tempindex).getImg());
                        ziLiaoBao.putExtra("package", "0");
                        ziLiaoBao.putExtras(bundle);
                        context.startActivity(ziLiaoBao);
                        break;
                    case 11: //会员购买
                        // Same login gate as type 8, but a logged-in user goes to HomeVipActivity.
                        if (User.isLogin(context)) {
                            PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                        break;
                    case 12:
                        Bundle mbundle_share = new Bundle();
                        mbundle_share.putString("id", mVo.getData().get(tempindex).getDumpid());
                        mbundle_share.putString("name", mVo.getData().get(tempindex).getName());
                        // Types 12, 14 and 15 send bundles of the same shape to
                        // RecycleViewActivity; the type value (12, 14 or 15) is the only field
                        // that differs between these branches.
                        mbundle_share.putInt("type", mVo.getData().get(tempindex).getType());
                        PassagewayHandler.jumpActivity(context, RecycleViewActivity.class, mbundle_share);
                        break;
                    case 13:
                        Intent h5Intent = new Intent(context, WebContentActivity.class);
                        h5Intent.putExtra("title", mVo.getData().get(tempindex).getName());
                        // For this type, the item's dumpid field is passed as the page address.
                        h5Intent.putExtra("URL", mVo.getData().get(tempindex).getDumpid());
                        h5Intent.putExtras(bundle);
                        context.startActivity(h5Intent);
                        break;
                    case 14:
                        Bundle mbundle_mlxy = new Bundle();
                        mbundle_mlxy.putString("id", mVo.getData().get(tempindex).getDumpid());
                        mbundle_mlxy.putString("name", mVo.getData().get(tempindex).getName());
                        mbundle_mlxy.putInt("type", mVo.getData().get(tempindex).getType());
                        PassagewayHandler.jumpActivity(context, RecycleViewActivity.class, mbundle_mlxy);
                        break;
                    case 15:
                        Bundle mbundle_activy = new Bundle();
                        mbundle_activy.putString("id", mVo.getData().get(tempindex).getDumpid());
                        mbundle_activy.putString("name", mVo.getData().get(tempindex).getName());
                        mbundle_activy.putInt("type", mVo.getData().get(tempindex).getType());
                        PassagewayHandler.jumpActivity(context, RecycleViewActivity.class, mbundle_activy);
                        break;
                }
                // Runs for every type, including ones no case matches, so the timestamp is
                // recorded and the dialog closes even when nothing was launched.
                SpUtil.setTimeString(mVo.getData().get(tempindex).getId(), TimeUtils.getNowTimeMills());
                dismiss();
                break;

        }
    }
}

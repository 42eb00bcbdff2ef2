/*
 * Shows the home-page ask-for-subtitle items with the same row layout and labels, gating the
 * action button on login. A logged-in tap calls getAskSubtitlesAudio, which posts an AES-encrypted
 * JSON request and routes on the reply. On a "10000" reply it shows the no-subtitle dialog, a
 * change or no-change dialog, a direct jump to the subtitle or translation editor, or a recall
 * dialog. A confirmed recall calls recallMyAskSubtitles, which posts the recall id and toasts the
 * outcome. A logged-out tap opens the phone login screen instead, and no request is sent.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetAlbumIndexRecommendContentNewBean;
import com.cn.rendavan.Bean.GetAskSubtitlesAudioBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fm.newUI.FmEditSubtitleActivity;
import com.cn.rendavan.activitys.fm.newUI.FmEditTranslateActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogNoSubtitle;
import com.cn.rendavan.dialog.fmdialog.DialogFmChange;
import com.cn.rendavan.dialog.fmdialog.DialogFmNoChange;
import com.cn.rendavan.dialog.fmdialog.DialogFmRecall;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class FmSubtitileAdapter extends BaseQuickAdapter<GetAlbumIndexRecommendContentNewBean.DataBean.AsksubtitlesBean.ListBean, BaseViewHolder> {
    /**
     * Context from the constructor, shared by the login check, credential lookups, dialogs, toasts
     * and navigation.
     */
    Context context;
    public FmSubtitileAdapter(Context context) {
        // Uses the same item_fm_subtitle layout as the other subtitle list, so the same view ids
        // are expected.
        super(R.layout.item_fm_subtitle);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetAlbumIndexRecommendContentNewBean.DataBean.AsksubtitlesBean.ListBean item) {
        TextView tvDIY=helper.getView(R.id.tvDIY);
        TextView tvGetSubtitle=helper.getView(R.id.tvGetSubtitle);
        ImageView ivImage=helper.getView(R.id.ivImage);
        ImageView ivVideo=helper.getView(R.id.ivVideo);
        ImageView ivPlayTag=helper.getView(R.id.ivPlayTag);

        helper.setText(R.id.tvName,item.getTitle());

        // The listener is rebound on every convert, so recycled rows act on their current item.
        tvDIY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out users are sent to PhoneLoginActivity with request code 12002 and
                // nothing is requested. The request needs the stored app key and token, which are
                // read only after this check passes.
                if (User.isLogin(context)) {
                    getAskSubtitlesAudio(item.getAudioid(),item.getType());
                }else {
                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class,12002);
                }

            }
        });

        // Resource type "1" means a picture cover in ivImage. Any other value, null included, uses
        // ivVideo plus the play badge. All three visibilities are set each time so recycled rows
        // lose the previous item's state.
        if ("1".equals(item.getResourcetype())){
            ivImage.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.GONE);
            ivPlayTag.setVisibility(View.GONE);
            GlideUtil.showRectCrop(item.getImage(),ivImage);
        }else {
            ivImage.setVisibility(View.GONE);
            ivVideo.setVisibility(View.VISIBLE);
            ivPlayTag.setVisibility(View.VISIBLE);
            GlideUtil.showRectCrop(item.getImage(),ivVideo);
        }


        // Type 1 shows the subtitle texts and any other type shows the translation texts. For
        // example, a count of 12 with type 2 displays "12" followed by the translation label.
        if (1==item.getType()){
            tvDIY.setText("制作字幕");
            tvGetSubtitle.setText(item.getAsksubtitlescount()+"人求字幕");


        }else {
            tvDIY.setText("制作翻译");
            tvGetSubtitle.setText(item.getAsksubtitlescount()+"人求翻译");
        }

    }

    /**
     * Requests the tapped audio's subtitle state. Audio id and type come straight from the bound
     * item.
     */
    private void getAskSubtitlesAudio(String audioId,int type){
        Map<String, String> map = new HashMap<>();
        String data=null;
        try {
            // Concatenated JSON with signcode, key, token, audioid and type, where type is quoted
            // as a string.
            data="{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()
                    +"\",\"key\":\""+User.getAppKey(context)
                    +"\",\"token\":\""+User.getToken(context)
                    +"\",\"audioid\":\""+audioId+"\""+",\"type\":\""+type+"\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The text is AES-encrypted with the fixed key and IV literals and posted as the only form
        // field, encode_mcaesdata.
        String encode_data = AesEncryptionUtil.encrypt(data, "YOUR_16BYTE_KEY!", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode_data);
        RetrofitClient.request(context, RetrofitClient.createApi().getAskSubtitlesAudio(map), new IResponseListener<GetAskSubtitlesAudioBean>() {
            @Override
            public void onSuccess(GetAskSubtitlesAudioBean bean) {
                // The reply bean is serialized back to JSON and stored in the Bundle under "data"
                // so the editor activity receives it. The Bundle is built before the code check
                // and is unused when the code is not "10000".
                String data = new Gson().toJson(bean);
                Bundle bundle = new Bundle();
                bundle.putString("data",data);
                if("10000".equals(bean.getCode())){
                    if ("10000".equals(bean.getCode())) {
                        // online == 1 ends at the no-subtitle dialog, before the recall status is
                        // looked at.
                        if (1==bean.getData().getOnline()){
                            DialogNoSubtitle dialogNoSubtitle=new DialogNoSubtitle(context);
                            dialogNoSubtitle.setStyle(R.style.ActionSheetDialogStyle);
                            dialogNoSubtitle.show();
                        }else {
                            // Audit status 1 or 4 uses DialogFmChange and 0 or 3 uses
                            // DialogFmNoChange. Every other value falls to the recall dialog.
                            if (1==bean.getData().getRecall_auditstatus()
                                    ||4==bean.getData().getRecall_auditstatus()){
                                // Type 1 opens the subtitle editor, gated by isopenlyric, and
                                // other types open the translation editor, gated by fanyi. A gate
                                // of 1 puts a dialog in front of the jump, and any other gate
                                // value jumps immediately.
                                if (1==type){
                                    if (1==bean.getData().getIsopenlyric()){
                                        DialogFmChange dialogFmChange = new DialogFmChange(context,type);
                                        dialogFmChange.setStyle(R.style.ActionSheetDialogStyle);
                                        dialogFmChange.setShoreListener(new DialogFmChange.setShoreListener() {
                                            @Override
                                            public void setShoreActivity() {
                                                PassagewayHandler.jumpActivity(context,FmEditSubtitleActivity.class,bundle);                                        }
                                        });
                                        dialogFmChange.show();
                                    }else {
                                        PassagewayHandler.jumpActivity(context,FmEditSubtitleActivity.class,bundle);
                                    }
                                }else {
                                    if (1==bean.getData().getFanyi()){
                                        DialogFmChange dialogFmChange = new DialogFmChange(context,type);
                                        dialogFmChange.setStyle(R.style.ActionSheetDialogStyle);
                                        dialogFmChange.setShoreListener(new DialogFmChange.setShoreListener() {
                                            @Override
                                            public void setShoreActivity() {
                                                PassagewayHandler.jumpActivity(context,FmEditTranslateActivity.class,bundle);
                                            }
                                        });
                                        dialogFmChange.show();
                                    }else {
                                        PassagewayHandler.jumpActivity(context,FmEditTranslateActivity.class,bundle);
                                    }
                                }


                            }else if (bean.getData().getRecall_auditstatus() == 0
                                    ||3==bean.getData().getRecall_auditstatus()){
                                // Same editor choice as above, confirmed through DialogFmNoChange.
                                if (1==type){
                                    if (1==bean.getData().getIsopenlyric()){
                                        DialogFmNoChange dialogFmNoChange = new DialogFmNoChange(context,type);
                                        dialogFmNoChange.setStyle(R.style.ActionSheetDialogStyle);
                                        dialogFmNoChange.setShoreListener(new DialogFmNoChange.setShoreListener() {
                                            @Override
                                            public void setShoreActivity() {
                                                PassagewayHandler.jumpActivity(context,FmEditSubtitleActivity.class,bundle);

                                            }
                                        });
                                        dialogFmNoChange.show();
                                    }else {
                                        PassagewayHandler.jumpActivity(context,FmEditSubtitleActivity.class,bundle);
                                    }
                                }else {
                                    if (1==bean.getData().getFanyi()){
                                        DialogFmNoChange dialogFmNoChange = new DialogFmNoChange(context,type);
                                        dialogFmNoChange.setStyle(R.style.ActionSheetDialogStyle);
                                        dialogFmNoChange.setShoreListener(new DialogFmNoChange.setShoreListener() {
                                            @Override
                                            public void setShoreActivity() {
                                                PassagewayHandler.jumpActivity(context,FmEditTranslateActivity.class,bundle);
                                            }
                                        });
                                        dialogFmNoChange.show();
                                    }else {
                                        PassagewayHandler.jumpActivity(context,FmEditTranslateActivity.class,bundle);
                                    }
                                }

                            }else {
                                // The recall dialog receives the type, the recall status and the
                                // resource type. Its confirm callback sends the recall request.
                                DialogFmRecall dialogFmRecall=new DialogFmRecall(context,type,bean.getData().getRecall_status(),
                                        bean.getData().getResourcetype());
                                dialogFmRecall.setStyle(R.style.ActionSheetDialogStyle);
                                dialogFmRecall.setShoreListener(new DialogFmRecall.setShoreListener() {
                                    @Override
                                    public void setShoreActivity() {
                                        // recall_id comes from the captured reply when the user
                                        // confirms.
                                        recallMyAskSubtitles(bean.getData().getRecall_id());
                                    }
                                });
                                dialogFmRecall.show();
                            }
                        }
                    }
                }else{
                    // Codes other than "10000" surface the server's message.
                    ToastUtil.show(context,bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // Transport or parse failures toast the exception's message, centred.
                ToastUtil.showCenterShort(context,e.getEmsg());

            }
        });
    }

    /**
     * Recalls an ask request by its id, using the signcode, key and token envelope with an "id"
     * field.
     */
    private void recallMyAskSubtitles(String id){
        Map<String, String> map = new HashMap<>();
        String data=null;
        try {
            data="{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()
                    +"\",\"key\":\""+User.getAppKey(context)
                    +"\",\"token\":\""+User.getToken(context)
                    +"\",\"id\":\""+id+"\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Encrypted the same way as the state request before posting.
        String encode_data = AesEncryptionUtil.encrypt(data, "YOUR_16BYTE_KEY!", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode_data);
        RetrofitClient.request(context, RetrofitClient.createApi().recallMyAskSubtitles(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend result) {

                // Success shows a fixed toast and any other code shows the server message. The
                // list data is not changed here.
                if ("10000".equals(result.getCode())){
                    ToastUtil.show(context,"撤回成功");

                }else {
                    ToastUtil.show(context,result.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(context,e.getEmsg());

            }
        });
    }

}

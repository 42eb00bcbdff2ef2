/*
 * Sends collect and un-collect requests for questions, courses and reading articles, and reports
 * the outcome through CollectionCallback. Each method builds a JSON string by hand from the sign
 * code, the user's app key, the user's token and its own ids. It AES-encrypts that string with
 * fixed literal arguments and posts it as the single form value encode_mcaesdata through
 * RetrofitClient. The response handler treats code "10000" as success; any other code, and any
 * transport failure, passes a message to the callback and also shows a toast. The class keeps no
 * fields, so its methods can be called in any order.
 */
package com.cn.rendavan.utils;

import android.content.Context;
import android.widget.Toast;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class CollectionUtils {

    /**
     * isColl is written in quotes under iscoll, so a value of 1 is sent as "iscoll":"1".
     * questionId and topicId go in as kid and tid, and the current language id from SpUtil is
     * added as lan.
     */
    public void collectionQuestion(final Context context, int isColl, String questionId, String topicId, final CollectionCallback callback) {
        Map<String, String> map = new HashMap<>();
        String content = null;
        try {
            // If any getter here throws, the exception is only printed, content stays null, and
            // that null is still handed to the encrypt call below.
            content = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(context) + "\",\"token\":\"" + User.getToken(context) + "\",\"kid\":\"" + questionId + "\",\"tid\":\"" + topicId + "\",\"lan\":\"" + SpUtil.getLanguageId() + "\",\"iscoll\":\"" + isColl + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(content, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(context, RetrofitClient.createApi().getTitColl(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                // Only the exact string "10000" counts as success. On any other code the server
                // message goes both to the caller and to a short toast.
                if (baseSupBean.getCode().equals("10000")) {
                    callback.onSuccess();
                } else {
                    callback.onError(baseSupBean.getMsg());
                    ToastUtil.showShort(context, baseSupBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                // Transport or parsing failures arrive here with the text from OkHttpException.
                // That text is shown as a centred toast, not the plain toast used for server-side
                // errors.
                callback.onError(reason.getEmsg());
                ToastUtil.showCenterShort(context, reason.getEmsg());
            }
        }, true);
    }

    /**
     * The request body is identical to cancelCollectionCourse and carries no add-or-remove flag.
     * Only the API call, getCollectVideo versus getCleanCollect, and the toast texts differ.
     */
    public void collectionCourse(final Context context, String courseId, final CollectionCallback callback) {
        Map<String, String> map = new HashMap<>();
        String content = null;
        try {
            content = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(context) + "\",\"cid\":\"" + courseId + "\",\"token\":\"" + User.getToken(context) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(content, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(context, RetrofitClient.createApi().getCollectVideo(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                if (baseSupBean.getCode().equals("10000")) {
                    // Fixed toasts ("collected successfully" / "collection failed") are shown here
                    // instead of the server message. On failure the server message still reaches
                    // the callback.
                    Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                    callback.onSuccess();
                } else {
                    callback.onError(baseSupBean.getMsg());
                    Toast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFail(OkHttpException reason) {
                callback.onError(reason.getEmsg());
                ToastUtil.showCenterShort(context, reason.getEmsg());
            }
        }, true);
    }

    public void cancelCollectionCourse(final Context context, String courseId, final CollectionCallback callback) {
        Map<String, String> map = new HashMap<>();
        String content = null;
        try {
            content = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(context) + "\",\"cid\":\"" + courseId + "\",\"token\":\"" + User.getToken(context) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(content, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(context, RetrofitClient.createApi().getCleanCollect(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                if (baseSupBean.getCode().equals("10000")) {
                    // Fixed toasts ("cancelled successfully" / "cancel failed") mirror the collect
                    // case. Failure again forwards the server message to the callback.
                    Toast.makeText(context, "取消成功", Toast.LENGTH_SHORT).show();
                    callback.onSuccess();
                } else {
                    callback.onError(baseSupBean.getMsg());
                    Toast.makeText(context, "取消失败", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFail(OkHttpException reason) {
                callback.onError(reason.getEmsg());
                ToastUtil.showCenterShort(context, reason.getEmsg());
            }
        }, true);
    }

    /**
     * 阅读收藏
     *
     * @param spaf    收藏标记
     * @param push_id 文章 id
     */
    public static void collectionReadingArticle(final Context context, int spaf, String push_id, final CollectionCallback callback) {
        // This method is static, unlike the other three, so it needs no instance. spaf is written
        // without quotes under collect, so spaf = 1 produces "collect":1 as a JSON number.
        Map<String, String> map = new HashMap<>();
        String evenBus = null;
        try {
            evenBus = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(context) + "\",\"token\":\"" + User.getToken(context) + "\",\"push_id\":\"" + push_id + "\",\"collect\":" + spaf + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(evenBus, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(context, RetrofitClient.createApi().saveReadingContentCollect(map), new IResponseListener<BaseSupBean>() {

            @Override
            public void onSuccess(BaseSupBean bean) {
                if (bean.getCode().equals("10000")) {
                    // Here the callback runs before the toast, the reverse of collectionCourse.
                    // The success toast text is fixed whatever value spaf had, so un-collecting
                    // also shows "collected successfully".
                    callback.onSuccess();
                    ToastUtil.showShort(context, "收藏成功");
                } else {
                    callback.onError(bean.getMsg());
                    ToastUtil.showShort(context, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                callback.onError(reason.getEmsg());
                ToastUtil.showCenterShort(context, reason.getEmsg());
            }
        }, true);
    }

    /**
     * Each branch of the response listeners above calls one of these two methods. onSuccess
     * carries no data, and onError carries either the server's msg or the transport error text.
     */
    public interface CollectionCallback {

        /**
         * 操作成功
         */
        void onSuccess();

        /**
         * 操作失败
         *
         * @param msg 错误提示
         */
        void onError(String msg);
    }

}

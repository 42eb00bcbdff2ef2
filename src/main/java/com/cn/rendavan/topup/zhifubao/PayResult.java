/*
 * Copies the three known entries of a raw result map into fields. Other keys are ignored, and a
 * null map or an absent key leaves the matching field null.
 */
package com.cn.rendavan.topup.zhifubao;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 的同步返回结果
 * resultStatus：9000 成功，8000 处理中，4000 失败，6001 用户取消，6002 网络错误
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // TextUtils.equals matches only exact key names, so a differently cased key is skipped.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        // memo has no getter; this is the only place it is read.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's payment client. There is no wallet to pay with, so every payment answers as
 * one that did not go through: resultStatus "4000" (订单支付失败), an empty result and the memo.
 */
public class PayTask {
    public static final String RESULT_STATUS_FAILED = "4000";

    public PayTask(Activity activity) {
    }

    /** Answers at once, on the calling thread, with the result map of a failed payment. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", RESULT_STATUS_FAILED);
        result.put("result", "");
        result.put("memo", "订单支付失败");
        return result;
    }
}

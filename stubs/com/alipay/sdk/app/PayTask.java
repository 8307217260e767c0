// Stand-in for the Alipay SDK: no payment is made; every order answers unpaid (resultStatus other than 9000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> testAnswer;

    public PayTask(Activity activity) {
    }

    /** The payment service cannot be reached: answers 6002 (network error), unpaid. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (testAnswer != null) {
            return new HashMap<>(testAnswer);
        }
        Map<String, String> result = new HashMap<>();
        // Unlike the real payV2, which runs Alipay's payment flow, this returns a fixed map at
        // once.
        result.put("resultStatus", "6002");
        result.put("result", "");
        result.put("memo", "payment service unavailable");
        return result;
    }

    /** For tests only: the answer of the next payV2 calls; null restores the unpaid answer. */
    public static void setTestAnswer(Map<String, String> answer) {
        testAnswer = answer;
    }
}

// Stand-in for the Alipay SDK pay task (com.alipay.sdk.app.PayTask). There is no Alipay app or
// cashier here: every payment ends as cancelled by the user (resultStatus 6001), so it stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}

/*
 * Copies the three keyed strings of a payment result map into read-only fields; a null map leaves
 * all three null, and a missing key leaves its own field null.
 */
package com.fenvolia.train.pay.app.utils;

import java.util.Map;

/**
 * The Alipay SDK's answer map read by key: resultStatus, result and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}

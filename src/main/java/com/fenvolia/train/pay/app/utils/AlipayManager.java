/*
 * Runs an Alipay payment for one order string and reports the outcome through PayCallback. The
 * constructor stores the order string and callback and builds a PayTask for the given Activity;
 * payAsync or startPayOnThread then calls the blocking payV2 away from the caller's thread.
 * payAsync sends the result map back through the handler field, so its callbacks run on the looper
 * of the thread that built the manager. startPayOnThread checks the result and fires callbacks on
 * its own background thread. Both paths map the resultStatus string to at most one callback, and a
 * status not listed fires none.
 */
package com.fenvolia.train.pay.app.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付工具类
 */
public class AlipayManager {
    private PayTask payTask;
    private String orderInfo;
    private PayCallback callback;
    private static final int MSG_PAY_RESULT = 1;

    /**
     * This Handler is created during construction without an explicit Looper, so it uses the
     * constructing thread's looper, and results posted by payAndPostResult are handled there.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_PAY_RESULT) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                if (callback == null)
                    return false;
                payResult.getResult();
                // The status is compared with TextUtils.equals, which accepts null, so a missing
                // status matches no branch and no callback fires.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, STATUS_SUCCESS)) {
                    callback.onSuccess();
                } else if (TextUtils.equals(resultStatus, STATUS_PROCESSING)) {
                    callback.onProcessing();
                } else if (TextUtils.equals(resultStatus, STATUS_USER_CANCEL)) {
                    callback.onCancel();
                } else if (TextUtils.equals(resultStatus, STATUS_NETWORK_ERROR)) {
                    callback.onError(ERROR_NETWORK);
                } else if (TextUtils.equals(resultStatus, STATUS_FAILED)) {
                    callback.onError(ERROR_FAILED);
                }
            }
            return false;
        }
    });

    /**
     * @param activity  上下文
     * @param orderInfo 支付宝支付的订单串
     * @param callback  监听对象
     */
    public AlipayManager(Activity activity, String orderInfo, PayCallback callback) {
        // Only references are stored here and nothing runs yet; whichever start method is called
        // reuses this PayTask and order string.
        this.orderInfo = orderInfo;
        this.callback = callback;
        payTask = new PayTask(activity);
    }

    /**
     * 前置条件：线程中
     */
    private void payAndPostResult() {
        // payV2 blocks until the payment flow returns, so this method has to run on a worker
        // thread; the returned map is passed as the message object for the handler field to parse.
        Map<String, String> result = payTask.payV2(orderInfo, true);
        Message message = new Message();
        message.what = MSG_PAY_RESULT;
        message.obj = result;
        handler.sendMessage(message);
    }

    public void startPayOnThread() {
        // Each call starts a new HandlerThread and posts one empty message to it. The payment and
        // the status checks below run on that thread, so the callbacks fire there and not on the
        // caller's thread.
        HandlerThread handlerThread = new HandlerThread("payThread");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                Map<String, String> result = payTask.payV2(orderInfo, true);
                if (callback == null)
                    return;
                // A null map is reported as ERROR_NULL_RESULT and never reaches the status lookup.
                if (result == null) {
                    callback.onError(ERROR_NULL_RESULT);
                    return;
                }
                String resultStatus = result.get("resultStatus");
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, STATUS_SUCCESS)) {
                    callback.onSuccess();
                } else if (TextUtils.equals(resultStatus, STATUS_PROCESSING)) {
                    callback.onProcessing();
                } else if (TextUtils.equals(resultStatus, STATUS_USER_CANCEL)) {
                    callback.onCancel();
                } else if (TextUtils.equals(resultStatus, STATUS_NETWORK_ERROR)) {
                    callback.onError(ERROR_NETWORK);
                } else if (TextUtils.equals(resultStatus, STATUS_FAILED)) {
                    callback.onError(ERROR_FAILED);
                }
                // Quitting the looper ends payThread once this single message has been handled.
                handlerThread.quit();
            }
        };
        handler.sendEmptyMessage(0);
    }

    public void payAsync() {
        // A plain thread runs the blocking call, and the result comes back through the message
        // that payAndPostResult posts.
        Runnable payRunnable = () -> payAndPostResult();
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final String STATUS_SUCCESS = "9000";
    private static final String STATUS_PROCESSING = "8000";
    private static final String STATUS_USER_CANCEL = "6001";
    private static final String STATUS_NETWORK_ERROR = "6002";
    private static final String STATUS_FAILED = "4000";
    /**
     * These are the codes passed to onError. ERROR_NULL_RESULT comes only from startPayOnThread;
     * ERROR_FAILED and ERROR_NETWORK can come from either path.
     */
    public static final int ERROR_NULL_RESULT = 1;
    public static final int ERROR_FAILED = 2;
    public static final int ERROR_NETWORK = 3;

    /**
     * A payment attempt calls at most one of these methods, and onError receives one of the ERROR_
     * constants.
     */
    public interface PayCallback {
        void onProcessing();

        void onCancel();

        void onError(int errorCode);

        void onSuccess();
    }
}

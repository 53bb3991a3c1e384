/*
 * Asks for Android runtime permissions through RxPermissions and reduces the per-permission
 * results to one callback on a RequestPermission listener. requestPermission does all the work;
 * each launch or call helper only passes the permission set one feature needs. The caller supplies
 * both the RxPermissions of its screen and the listener, and it learns the outcome only through
 * that listener.
 */
package com.fenvolia.train.commonsdk.permission;

import android.Manifest;

import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限请求: asks for the permissions a feature needs and reports one of three outcomes to the
 * caller: all granted, some denied, or some denied with "don't ask again".
 */
public class PermissionUtil {

    private PermissionUtil() {
    }

    /**
     * Each time the results arrive, exactly one of these three methods is called.
     */
    public interface RequestPermission {
        /** 权限请求成功 */
        void onRequestPermissionSuccess();

        /** 用户拒绝了权限请求 */
        void onRequestPermissionFailure(List<String> permissions);

        /** 用户拒绝了权限请求并且勾选了不再询问 */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public static void requestPermission(final RequestPermission requestPermission, RxPermissions rxPermissions,
                                         String... permissions) {
        rxPermissions.requestEach(permissions, results -> {
            List<String> denied = new ArrayList<>();
            List<String> neverAskAgain = new ArrayList<>();
            // Every requested permission appears in results, so granted ones are skipped and each
            // denied one is sorted below.
            for (Permission permission : results) {
                if (!permission.getGranted()) {
                    denied.add(permission.getName());
                    // A denied permission whose rationale flag is false is taken as "don't ask
                    // again"; it stays in denied as well.
                    if (!permission.getShouldShowRequestPermissionRationale()) {
                        neverAskAgain.add(permission.getName());
                    }
                }
            }
            // Never-ask-again outranks a plain denial and passes only those names. For example,
            // CAMERA refused with "don't ask again" plus storage refused plainly sends just
            // [CAMERA]. An empty permission list leaves denied empty and reports success.
            if (denied.isEmpty()) {
                requestPermission.onRequestPermissionSuccess();
            } else if (!neverAskAgain.isEmpty()) {
                requestPermission.onRequestPermissionFailureWithAskNeverAgain(neverAskAgain);
            } else {
                requestPermission.onRequestPermissionFailure(denied);
            }
        });
    }

    /** 拍照 */
    public static void launchCamera(RequestPermission requestPermission, RxPermissions rxPermissions) {
        requestPermission(requestPermission, rxPermissions, Manifest.permission.CAMERA);
    }

    /** 读写外部存储 */
    public static void launchExternal(RequestPermission requestPermission, RxPermissions rxPermissions) {
        requestPermission(requestPermission, rxPermissions,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** 定位 */
    public static void callLocation(RequestPermission requestPermission, RxPermissions rxPermissions) {
        requestPermission(requestPermission, rxPermissions,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** 蓝牙 (BLE scanning needs location too) */
    public static void launchBluetooth(RequestPermission requestPermission, RxPermissions rxPermissions) {
        // All four must be granted for success; a refused location permission alone fails the
        // Bluetooth request.
        requestPermission(requestPermission, rxPermissions,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** 拨打电话 */
    public static void callPhone(RequestPermission requestPermission, RxPermissions rxPermissions) {
        requestPermission(requestPermission, rxPermissions, Manifest.permission.CALL_PHONE);
    }

    /** 读写日历 */
    public static void launchCalendar(RequestPermission requestPermission, RxPermissions rxPermissions) {
        requestPermission(requestPermission, rxPermissions,
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }
}

/*
 * Wraps a Baidu LocationClient that asks for a high-accuracy fix in bd09ll coordinates with
 * address details. Call setListener first, then startClient. Each result is handed to the
 * listener, cached for getBdLocation, and the client is then stopped, so each start yields one
 * fix. getInstance keeps the context from its first call for every later caller.
 */
package com.fenvolia.train.commonres.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 获取地址工具类
 */
public class LocationHelper {
    private onGetLoc mListener;
    private BDLocation mBdLocation;
    private Context mContext;
    private LocationClient mLocClient;

    /**
     * Shared instance, created lazily by the first getInstance call; later calls ignore their
     * context argument.
     */
    private static LocationHelper helper;

    public static LocationHelper getInstance(Context context) {
        if (helper == null) {
            helper = new LocationHelper(context);
        }
        return helper;
    }

    public LocationHelper(Context context) {
        // Runs before mContext is assigned, so it uses the parameter directly.
        initLocation(context);
        this.mContext = context;
    }

    private void initLocation(Context context) {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");// 设置坐标类型
        // Ten seconds between fixes, but onReceiveLocation stops the client after the first one,
        // so periodic updates never follow a single startClient.
        option.setScanSpan(10000);// 设置每10秒触发一次定位
        option.setIsNeedAddress(true);// 要求返回地址
        option.setOpenGps(true);//打开GPS
        option.setLocationNotify(true);//在GPS有效时，位置会始终随GPS的更新而更新

        mLocClient = new LocationClient(context);
        mLocClient.registerLocationListener(new myBDAbstractLocationListener());
        mLocClient.setLocOption(option);
    }

    class myBDAbstractLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // The listener runs before mBdLocation is updated, so getBdLocation inside the
            // callback still returns the previous fix, or null on the first one.
            if (mListener != null) {
                mListener.handleLocData(bdLocation);
            }
            mBdLocation = bdLocation;
            stopClient();
        }
    }

    public void stopClient() {
        if (mLocClient != null) {
            mLocClient.stop();
        }
    }

    /**
     * Null until the first fix has arrived.
     */
    public BDLocation getBdLocation() {
        return mBdLocation;
    }

    // 返回地址监听接口
    public interface onGetLoc {
        void handleLocData(BDLocation location);
    }

    public void setListener(onGetLoc listener) {
        this.mListener = listener;
    }

    public void startClient() {
        // Without a listener set, the fix is still cached and the client still stops.
        mLocClient.start();
    }
}

// Stands in for the HMS scan kit's com.huawei.hms.hmsscankit.OnResultCallback: codes read by a RemoteView.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}

// Stands in for FastBle's scan listener (the app implements it as callback.ScanCallback): a scan's
// start, each device found and the whole result.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public interface ScanCallback {
    void onScanStarted(boolean success);

    void onScanning(BleDevice result);

    void onScanFinished(List<BleDevice> scanResultList);
}

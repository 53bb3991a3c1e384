// FastBle's BleScanCallback under the obfuscated name (b.i) the older generation extends, with its
// obfuscated members: b = scan started, a = a device found, d = the scan's result.
package com.clj.fastble.b;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class i_2 extends BleScanCallback {
    public abstract void b(boolean success);

    public abstract void a(BleDevice bleDevice);

    public abstract void d(List<? extends BleDevice> scanResultList);

    @Override
    public void onScanStarted(boolean success) {
        b(success);
    }

    @Override
    public void onScanning(BleDevice result) {
        a(result);
    }

    @Override
    public void onScanFinished(List<BleDevice> scanResultList) {
        d(scanResultList);
    }
}

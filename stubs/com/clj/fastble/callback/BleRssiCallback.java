// Stands in for FastBle's com.clj.fastble.callback.BleRssiCallback: a signal-strength reading.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleRssiCallback {
    public abstract void onRssiFailure(BleException exception);

    public abstract void onRssiSuccess(int rssi);
}

// FastBle's BleNotifyCallback under the obfuscated name (b.e) the older generation extends, with its
// obfuscated members: g = notify on, f = notify failed, e = data arrived.
package com.clj.fastble.b;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.exception.BleException;

public abstract class e_2 extends BleNotifyCallback {
    public abstract void g();

    public abstract void f(BleException exception);

    public abstract void e(byte[] data);

    @Override
    public void onNotifySuccess() {
        g();
    }

    @Override
    public void onNotifyFailure(BleException exception) {
        f(exception);
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        e(data);
    }
}

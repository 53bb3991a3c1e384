// FastBle's BleManager under the obfuscated name the older generation calls (a.l() = the instance):
// hands on to the stand-in BleManager.
package com.clj.fastble;

public final class a {
    private a() {
    }

    public static BleManager l() {
        return BleManager.getInstance();
    }
}

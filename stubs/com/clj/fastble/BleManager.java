// Stands in for FastBle's com.clj.fastble.BleManager (the BLE library is not served; Bluetooth LE
// devices are a stand-in): keeps the devices it is told are connected, none at start.
// j() and L() are the names the app calls disconnectAllDevice and isConnected(mac) by.
package com.clj.fastble;

import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private final List<BleDevice> connected = new ArrayList<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /** The devices connected now (a copy). */
    public List<BleDevice> getAllConnectedDevice() {
        return new ArrayList<>(connected);
    }

    /** Records a device as connected (what a successful connect would do). */
    public void addConnectedDevice(BleDevice device) {
        if (device != null && !isConnected(device.getMac())) connected.add(device);
    }

    public boolean isConnected(String mac) {
        if (mac == null) return false;
        for (BleDevice d : connected) {
            if (mac.equals(d.getMac())) return true;
        }
        return false;
    }

    /** isConnected(mac) */
    public boolean L(String mac) {
        return isConnected(mac);
    }

    /** disconnectAllDevice() */
    public void disconnectAllDevice() {
        connected.clear();
    }

    /** disconnectAllDevice() */
    public void j() {
        disconnectAllDevice();
    }
}

// Stands in for FastBle's com.clj.fastble.BleManager (the BLE library is not served and this
// machine has no radio): scans, connects to, writes to, listens to and reads the signal of the
// stand-in tags (StandInTag). Callbacks arrive on the main thread, as the library's do.
package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleRssiCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.callback.ScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    /** How long after one tag's advertisement the next tag is heard during a scan. */
    private static final long ADVERTISING_INTERVAL_MS = 300;

    private final Handler main = new Handler(Looper.getMainLooper());
    private BleScanRuleConfig rule = new BleScanRuleConfig.Builder().build();
    private Runnable pendingScanEnd;
    private ScanCallback scanCallback;
    private final List<BleDevice> scanned = new ArrayList<>();
    /** mac -> connection */
    private final Map<String, Connection> connections = new LinkedHashMap<>();

    private static final class Connection {
        final BleDevice device;
        final BleGattCallback callback;
        BleNotifyCallback notify;

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void initScanRule(BleScanRuleConfig config) {
        rule = config == null ? new BleScanRuleConfig.Builder().build() : config;
    }

    /**
     * Scans for tags that pass the rule; the scan ends after the rule's time-out. Each tag in reach
     * is heard on its own, one advertising interval after the one before, and reported as it is heard.
     */
    public void scan(ScanCallback callback) {
        cancelScan();
        scanCallback = callback;
        scanned.clear();
        main.post(() -> callback.onScanStarted(true));
        long heardAt = 0;
        for (StandInTag tag : new ArrayList<>(StandInTag.TAGS.values())) {
            heardAt += ADVERTISING_INTERVAL_MS;
            main.postDelayed(() -> {
                if (scanCallback != callback || !tag.on || !rule.accepts(tag.name, new java.util.UUID[]{StandInTag.SERVICE})) return;
                BleDevice device = device(tag);
                scanned.add(device);
                callback.onScanning(device);
            }, heardAt);
        }
        pendingScanEnd = this::endScan;
        main.postDelayed(pendingScanEnd, rule.getScanTimeOut());
    }

    private void endScan() {
        ScanCallback callback = scanCallback;
        scanCallback = null;
        pendingScanEnd = null;
        if (callback != null) callback.onScanFinished(new ArrayList<>(scanned));
    }

    /** Cancels a running scan; its listener hears the end with what was found so far. */
    public void cancelScan() {
        if (pendingScanEnd != null) {
            main.removeCallbacks(pendingScanEnd);
            endScan();
        }
    }

    /** Connects to the tag of this address (not while the phone's Bluetooth is off). */
    public void connect(String mac, BleGattCallback callback) {
        main.post(() -> {
            callback.onStartConnect();
            StandInTag tag = StandInTag.find(mac);
            BluetoothAdapter radio = BluetoothAdapter.getDefaultAdapter();
            if (tag == null || !tag.on || radio == null || !radio.isEnabled()) {
                callback.onConnectFail(tag == null ? null : device(tag), new BleException(102, "connect failed: no tag in reach"));
                return;
            }
            BleDevice device = device(tag);
            connections.put(mac, new Connection(device, callback));
            callback.onConnectSuccess(device, null, 0);
        });
    }

    public void connect(BleDevice device, BleGattCallback callback) {
        connect(device == null ? null : device.getMac(), callback);
    }

    public boolean isConnected(String mac) {
        return mac != null && connections.containsKey(mac);
    }

    public boolean isConnected(BleDevice device) {
        return device != null && isConnected(device.getMac());
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        for (Connection c : connections.values()) list.add(c.device);
        return list;
    }

    /** Writes a command to the tag; the tag answers on its notify characteristic. */
    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        Connection c = device == null ? null : connections.get(device.getMac());
        StandInTag tag = c == null ? null : StandInTag.find(device.getMac());
        main.post(() -> {
            if (c == null || tag == null) {
                if (callback != null) callback.onWriteFailure(new BleException(103, "write failed: not connected"));
                return;
            }
            tag.receive(data);
            if (callback != null) callback.onWriteSuccess(1, 1, data);
        });
    }

    /** Listens to the tag's notify characteristic. */
    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        Connection c = device == null ? null : connections.get(device.getMac());
        main.post(() -> {
            if (c == null) {
                callback.onNotifyFailure(new BleException(103, "notify failed: not connected"));
                return;
            }
            c.notify = callback;
            callback.onNotifySuccess();
            StandInTag tag = StandInTag.find(device.getMac());
            if (tag != null) tag.notifyEnabled();
        });
    }

    /** Stops listening to the tag's notify characteristic. */
    public boolean stopNotify(BleDevice device, String serviceUuid, String notifyUuid) {
        Connection c = device == null ? null : connections.get(device.getMac());
        if (c == null || c.notify == null) return false;
        c.notify = null;
        return true;
    }

    /** Reads the tag's signal strength. */
    public void readRssi(BleDevice device, BleRssiCallback callback) {
        Connection c = device == null ? null : connections.get(device.getMac());
        StandInTag tag = c == null ? null : StandInTag.find(device.getMac());
        main.post(() -> {
            if (tag == null) callback.onRssiFailure(new BleException(103, "rssi failed: not connected"));
            else callback.onRssiSuccess(tag.getRssi());
        });
    }

    /** Disconnects from the tag (by the app: an active disconnect). */
    public void disconnect(BleDevice device) {
        if (device != null) disconnect(device.getMac(), true);
    }

    /** Disconnects from every tag. */
    public void disconnectAllDevice() {
        for (String mac : new ArrayList<>(connections.keySet())) disconnect(mac, true);
    }

    private void disconnect(String mac, boolean active) {
        Connection c = connections.remove(mac);
        if (c != null) main.post(() -> c.callback.onDisConnected(active, c.device, null, 0));
    }

    /** A tag went out of reach or off: its connection drops, not by the app. */
    void dropped(String mac) {
        disconnect(mac, false);
    }

    void forgetAll() {
        connections.clear();
        scanCallback = null;
        if (pendingScanEnd != null) main.removeCallbacks(pendingScanEnd);
        pendingScanEnd = null;
    }

    void notifyFromTag(String mac, byte[] data) {
        Connection c = connections.get(mac);
        if (c != null && c.notify != null) c.notify.onCharacteristicChanged(data);
    }

    private static BleDevice device(StandInTag tag) {
        BleDevice device = new BleDevice();
        device.setTagName(tag.name);
        device.setTagMac(tag.mac);
        device.setRssi(tag.getRssi());
        return device;
    }

    /** Whether a scan is running. */
    public com.clj.fastble.data.BleScanState getScanSate() {
        return pendingScanEnd != null ? com.clj.fastble.data.BleScanState.STATE_SCANNING : com.clj.fastble.data.BleScanState.STATE_IDLE;
    }
}

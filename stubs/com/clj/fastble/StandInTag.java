// Stand-in for the Bluetooth luggage tag itself (this machine has no radio): a tag the FastBle
// stand-in (BleManager) finds when scanning, connects to and exchanges the tag's commands with.
// A test or a developer places tags with StandInTag.place(..) and sets the signal strength the tag
// reports (setRssi); each change of signal is announced by the tag's "0C" packet, after which the
// app reads the strength. Once the phone listens to it, the tag announces it is ready ("07"); the
// enable command then brings its vendor code, battery and signal. Commands written to the tag are
// kept in order (written).
package com.clj.fastble;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class StandInTag {
    /** The service the app's tags advertise (fff0). */
    public static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");

    static final Map<String, StandInTag> TAGS = Collections.synchronizedMap(new LinkedHashMap<>());

    public final String name;
    public final String mac;
    /** Vendor code the tag reports in its 0B packet ("01" = the 2.0 tag). */
    public String vendor = "01";
    /** Battery level in percent, reported in the 05 packet. */
    public int battery = 100;
    private volatile int rssi;
    /** Whether the tag is switched on and in reach (off: scans miss it, connects fail). */
    public volatile boolean on = true;
    /** Whether the tag is sounding its own buzzer (after the buzz command). */
    public volatile boolean buzzing;
    /** The prompt tone (0..2) and scene mode (0..3) last written to the tag; -1 before any. */
    public volatile int prompt = -1;
    public volatile int sceneMode = -1;
    /** Every command written to the tag, as upper-case hex. */
    public final List<String> written = Collections.synchronizedList(new ArrayList<>());

    private StandInTag(String name, String mac, int rssi) {
        this.name = name;
        this.mac = mac;
        this.rssi = rssi;
    }

    /** Places a tag in reach of the phone (replacing one of the same address). */
    public static StandInTag place(String name, String mac, int rssi) {
        StandInTag tag = new StandInTag(name, mac, rssi);
        TAGS.put(mac, tag);
        return tag;
    }

    public static StandInTag find(String mac) {
        return mac == null ? null : TAGS.get(mac);
    }

    /** Takes every tag away and forgets every connection. */
    public static void clear() {
        BleManager.getInstance().forgetAll();
        TAGS.clear();
    }

    public int getRssi() {
        return rssi;
    }

    /** Sets the signal strength the tag reports; a connected tag announces it with its 0C packet. */
    public void setRssi(int rssi) {
        this.rssi = rssi;
        send("5A6B0C0001" + hex(Math.abs(rssi)));
    }

    /** Sets the battery level; a connected tag reports it with its 05 packet. */
    public void setBattery(int percent) {
        battery = percent;
        sendBattery();
    }

    /** The user presses the tag's button twice: the tag asks the phone to sound or stop its alarm. */
    public void pressButton() {
        send("5A6B020001C7");
    }

    /** The tag is switched off or carried out of reach: a live connection drops (not by the app). */
    public void powerOff() {
        on = false;
        BleManager.getInstance().dropped(mac);
    }

    public void powerOn() {
        on = true;
    }

    /** Once the phone listens to its notify characteristic, the tag announces it is ready (its "07" packet). */
    void notifyEnabled() {
        send("5A6B07000101");
    }

    /** What the tag does with a command written to its fff2 characteristic. */
    void receive(byte[] data) {
        String hex = ConvertUtils.bytes2HexString(data).toUpperCase();
        written.add(hex);
        if (!hex.startsWith("5A6B") || hex.length() < 6) return;
        switch (hex.substring(4, 6)) {
            case "06": // enable: the tag answers with its vendor code, battery and signal
                send("5A6B0B0001" + vendor);
                sendBattery();
                send("5A6B0C0001" + hex(Math.abs(rssi)));
                break;
            case "03": // buzz
                buzzing = true;
                break;
            case "09": // prompt tone
                prompt = Integer.parseInt(hex.substring(10, 12), 16) - 1;
                break;
            case "0A": // scene mode
                sceneMode = Integer.parseInt(hex.substring(10, 12), 16);
                break;
            default:
                break;
        }
    }

    private void sendBattery() {
        send("5A6B050001" + hex(battery));
    }

    /** Sends a packet (with its checksum) on the notify characteristic, on the main thread. */
    private void send(String body) {
        String packet = body + checksum(body);
        byte[] bytes = ConvertUtils.hexString2Bytes(packet);
        new Handler(Looper.getMainLooper()).post(() -> BleManager.getInstance().notifyFromTag(mac, bytes));
    }

    private static String hex(int value) {
        String s = Integer.toHexString(value & 0xFF).toUpperCase();
        return s.length() < 2 ? "0" + s : s;
    }

    private static String checksum(String hex) {
        int sum = 0;
        for (int i = 0; i + 1 < hex.length(); i += 2) sum += Integer.parseInt(hex.substring(i, i + 2), 16);
        return hex(sum % 256);
    }
}

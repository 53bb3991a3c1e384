/*
 * Stand-in backend for the luggage-tag part (card, scan): the member's paired tags (BleRepository
 * connect/record: list, add or update, delete, the switch flag), the alarm-distance table
 * (model/info), the lost locations reported when a tag drops (inc, list), the mall activity switch,
 * and the baggage QR tags: judging a scanned text (qrcode/judge) and a tag's owner information
 * (qrcode/info, read and saved). Records live in the server's tables; seed/cardgood.json gives the
 * distance table, the activity switch and the printed baggage tags.
 */
package standin.modules;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import standin.StandInServer;
import standin.StandInServer.ApiError;

public final class CardModule {
    private static final AtomicLong IDS = new AtomicLong(5000);
    private static final String INFO_PATH = "/chip_baggage/qrcode/info";

    private CardModule() {
    }

    public static void register(StandInServer s) {
        JsonObject seed = seed();
        if (seed.has("baggageTags")) {
            for (JsonElement e : seed.getAsJsonArray("baggageTags")) {
                String no = e.getAsString();
                Map<String, Object> tag = new LinkedHashMap<>();
                tag.put("id", "qr" + IDS.incrementAndGet());
                tag.put("qrCodeNo", no);
                tag.put("status", 2); // printed, nobody's yet
                s.table("baggage_tags").put(no, tag);
            }
        }

        // --- paired tags of the member ---
        s.route("GET", "/v1/lost_found/app/chip_baggage/connect/record", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> d : devices(s, c.member())) {
                Map<String, Object> out = new LinkedHashMap<>(d);
                out.remove("member");
                list.add(out);
            }
            return list;
        });
        s.route("POST", "/v1/lost_found/app/chip_baggage/connect/record", c -> {
            String member = c.member();
            JsonObject body = c.json();
            String mac = str(body, "mac");
            if (mac == null || mac.isEmpty()) throw new ApiError(500, "设备地址不能为空");
            Map<String, Object> record = null;
            for (Map<String, Object> d : devices(s, member)) {
                if (mac.equals(d.get("mac"))) record = d;
            }
            if (record == null) {
                record = new LinkedHashMap<>();
                record.put("id", IDS.incrementAndGet());
                record.put("member", member);
                record.put("mac", mac);
                s.table("ble_devices").put(String.valueOf(record.get("id")), record);
            }
            for (String f : new String[]{"nickName", "deviceName", "vendorNum", "cardPrompt", "sceneModel"}) {
                String v = str(body, f);
                if (v != null) record.put(f, v);
            }
            return "保存成功";
        });
        s.route("DELETE", "/v1/lost_found/app/chip_baggage/connect/record/{id}", c -> {
            String member = c.member();
            Object d = s.table("ble_devices").get(c.var("id"));
            if (!(d instanceof Map) || !member.equals(((Map<?, ?>) d).get("member"))) throw new ApiError(500, "设备不存在");
            s.table("ble_devices").remove(c.var("id"));
            return "删除成功";
        });
        // Turns the member's alarm switch over and answers its new state ("1" on, "0" off).
        s.route("GET", "/v1/lost_found/app/chip_baggage/connect/record/switch_flag", c -> {
            String member = c.member();
            boolean on = !"1".equals(s.table("ble_switch_flags").get(member));
            s.table("ble_switch_flags").put(member, on ? "1" : "0");
            return on ? "1" : "0";
        });
        // The alarm distance table: scene model -> the weakest signal still counted as near.
        s.route("GET", "/v1/lost_found/app/chip_baggage/connect/record/model/info", c -> {
            List<Map<String, Object>> modes = new ArrayList<>();
            if (seed.has("bleModes")) {
                for (JsonElement e : seed.getAsJsonArray("bleModes")) {
                    JsonObject m = e.getAsJsonObject();
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("model", m.get("model").getAsInt());
                    r.put("intensity", m.get("intensity").getAsString());
                    modes.add(r);
                }
            }
            return modes;
        });

        // --- lost locations ---
        s.route("POST", "/v1/lost_found/app/chip_baggage/inc", c -> {
            String member = c.member();
            JsonObject body = c.json();
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("member", member);
            for (String f : new String[]{"deviceName", "latitude", "location", "longitude", "time", "nickName", "mac"}) {
                r.put(f, str(body, f));
            }
            if (r.get("time") == null || String.valueOf(r.get("time")).isEmpty()) {
                r.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            }
            s.table("ble_lost").put(String.valueOf(IDS.incrementAndGet()), r);
            return "上传成功";
        });
        s.route("GET", "/v1/lost_found/app/chip_baggage/list", c -> {
            String member = c.member();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object o : s.table("ble_lost").values()) {
                Map<?, ?> r = (Map<?, ?>) o;
                if (!member.equals(r.get("member"))) continue;
                Map<String, Object> out = new LinkedHashMap<>();
                for (String f : new String[]{"deviceName", "latitude", "location", "longitude", "time", "nickName", "mac"}) out.put(f, r.get(f));
                list.add(0, out); // newest first
            }
            return list;
        });

        // --- the mall activity switch the launcher and home read ---
        s.route("GET", "/v1/mall/app/api/activity/status", c ->
            !seed.has("mallActivity") || seed.get("mallActivity").getAsBoolean());

        // --- baggage QR tags ---
        s.route("POST", "/v1/lost_found/app/api/chip_baggage/qrcode/judge", c -> {
            String url = c.param("url");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("isBaggage", tagOf(s, url) != null);
            return r;
        });
        s.route("GET", "/v1/lost_found/app/chip_baggage/qrcode/info", c -> {
            String member = c.member();
            Map<String, Object> tag = tag(s, c.param("qrCodeNo"));
            return view(s, tag, member, seed);
        });
        s.route("POST", "/v1/lost_found/app/chip_baggage/qrcode/info", c -> {
            String member = c.member();
            JsonObject body = c.json();
            Map<String, Object> tag = tag(s, str(body, "qrCodeNo"));
            Object owner = tag.get("owner");
            if (owner != null && !member.equals(owner)) throw new ApiError(500, "该行李卡已被他人绑定");
            tag.put("owner", member);
            if (body.has("baggageName")) tag.put("baggageName", str(body, "baggageName"));
            if (body.has("userName")) tag.put("userName", str(body, "userName"));
            if (body.has("baggageImg") && body.get("baggageImg").isJsonArray()) {
                List<String> imgs = new ArrayList<>();
                String host = seed.has("imageHost") ? seed.get("imageHost").getAsString() : "";
                for (JsonElement e : body.getAsJsonArray("baggageImg")) {
                    String p = e.getAsString();
                    imgs.add(p.startsWith(host) ? p.substring(host.length()) : p);
                }
                tag.put("baggageImg", imgs);
            }
            String status = str(body, "status");
            if (status != null) tag.put("status", Integer.parseInt(status));
            return view(s, tag, member, seed);
        });
    }

    /** The member's paired tags, as BleDeviceEntity. */
    private static List<Map<String, Object>> devices(StandInServer s, String member) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object o : s.table("ble_devices").values()) {
            @SuppressWarnings("unchecked") Map<String, Object> d = (Map<String, Object>) o;
            if (member.equals(d.get("member"))) list.add(d);
        }
        return list;
    }

    /** The printed tag a scanned text names (a link to qrcode/info with its qrCodeNo); null if none. */
    private static Map<String, Object> tagOf(StandInServer s, String url) {
        if (url == null || !url.contains(INFO_PATH)) return null;
        int q = url.indexOf("qrCodeNo=");
        if (q < 0) return null;
        String no = url.substring(q + "qrCodeNo=".length());
        int amp = no.indexOf('&');
        if (amp >= 0) no = no.substring(0, amp);
        @SuppressWarnings("unchecked") Map<String, Object> tag = (Map<String, Object>) s.table("baggage_tags").get(no);
        return tag;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> tag(StandInServer s, String no) {
        Object tag = no == null ? null : s.table("baggage_tags").get(no);
        if (tag == null) throw new ApiError(500, "行李卡不存在");
        return (Map<String, Object>) tag;
    }

    /**
     * The tag as QrCodeInfoResponse for this member: the owner (or anyone, while the tag is nobody's)
     * sees everything; a finder sees the owner's contact only while the owner shows it (status 0).
     */
    private static Map<String, Object> view(StandInServer s, Map<String, Object> tag, String member, JsonObject seed) {
        Object owner = tag.get("owner");
        boolean belong = owner == null || member.equals(owner);
        int status = tag.get("status") instanceof Number ? ((Number) tag.get("status")).intValue() : 2;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", tag.get("id"));
        r.put("qrCodeNo", tag.get("qrCodeNo"));
        r.put("status", status);
        r.put("isBelong", belong);
        boolean shown = belong || status == 0;
        r.put("baggageName", shown ? tag.get("baggageName") : null);
        r.put("baggageImg", shown ? tag.get("baggageImg") : null);
        r.put("userName", shown ? tag.get("userName") : null);
        String phone = null;
        if (owner != null && shown) {
            Object m = s.table("members").get(owner);
            if (m instanceof Map) phone = (String) ((Map<?, ?>) m).get("telephone");
        }
        r.put("telephone", phone);
        r.put("noticeMsg", belong ? null : status == 0 ? "您扫描的是他人的行李卡，可联系失主" : "失主已隐藏联系方式");
        return r;
    }

    private static JsonObject seed() {
        JsonElement e = StandInServer.seed("cardgood");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String name) {
        if (!o.has(name) || o.get(name).isJsonNull()) return null;
        JsonElement e = o.get(name);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}

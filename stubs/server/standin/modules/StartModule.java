/*
 * Part of the stand-in backend (see StandInServer): the start part's endpoints. Ads are records in
 * the "ads" table (id -> ad: place, regionCode (null = every region), type (3 = the splash screen
 * ad; the home feed's modules name their own places), the ad's own fields (gongGeVo and fixedVo for
 * the feed's grid and recommendations), autoCloseSec and second of its group, clicks); the luggage-tag models'
 * signal strengths are in "tagModels" (model -> intensity). Both are seeded from seed/start.json.
 */
package standin.modules;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.StandInServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StartModule {
    private StartModule() {
    }

    public static void register(StandInServer s) {
        JsonElement seed = StandInServer.seed("start");
        if (seed != null && seed.isJsonObject()) {
            JsonObject root = seed.getAsJsonObject();
            for (JsonElement e : root.getAsJsonArray("ads")) putAd(s, toMap(e.getAsJsonObject()));
            for (JsonElement e : root.getAsJsonArray("tagModels")) {
                JsonObject m = e.getAsJsonObject();
                s.table("tagModels").put(m.get("model").getAsString(), m.get("intensity").getAsString());
            }
        }

        // the ads of a place for a region, one group (AdResponse) a type, in the order first stored
        s.route("POST", "/v1/operation/app/api/ad/get", call -> adGroups(s, call.param("place"), call.param("regionCode")));

        // a tap on an ad: counted on the ad
        s.route("PUT", "/v1/operation/app/api/ad/{id}", call -> {
            @SuppressWarnings("unchecked") Map<String, Object> ad = (Map<String, Object>) s.table("ads").get(call.var("id"));
            if (ad == null) throw new StandInServer.ApiError(400404, "广告不存在");
            synchronized (ad) {
                ad.put("clicks", ((Number) ad.getOrDefault("clicks", 0)).intValue() + 1);
            }
            return null;
        });

        // the signal strength of each luggage-tag model
        s.route("GET", "/v1/lost_found/app/chip_baggage/connect/record/model/info", call -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, Object> e : s.table("tagModels").entrySet()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("model", Integer.parseInt(e.getKey()));
                m.put("intensity", e.getValue());
                out.add(m);
            }
            return out;
        });
    }

    /** The ads of [place] (all places when null) for [region] (ads of every region when null), one group (AdResponse) a type, in the order first stored. */
    static List<Map<String, Object>> adGroups(StandInServer s, String place, String region) {
        Map<Object, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Object o : s.table("ads").values()) {
            @SuppressWarnings("unchecked") Map<String, Object> ad = (Map<String, Object>) o;
            if (place != null && !place.equals(String.valueOf(ad.get("place")))) continue;
            Object adRegion = ad.get("regionCode");
            if (adRegion != null && region != null && !region.equals(String.valueOf(adRegion))) continue;
            Object type = ad.get("type");
            Map<String, Object> group = groups.computeIfAbsent(type, t -> {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("adList", new ArrayList<Map<String, Object>>());
                g.put("second", ad.get("second"));
                g.put("autoCloseSec", ad.get("autoCloseSec"));
                g.put("type", t);
                return g;
            });
            @SuppressWarnings("unchecked") List<Map<String, Object>> list = (List<Map<String, Object>>) group.get("adList");
            list.add(adView(ad));
        }
        return new ArrayList<>(groups.values());
    }

    /**
     * Stores an ad (fields as in the "ads" table; "id" picked when missing) and returns its id.
     * Tests and the start command use it to put a splash ad on the server.
     */
    public static String putAd(StandInServer s, Map<String, Object> ad) {
        Map<String, Object> table = s.table("ads");
        synchronized (table) {
            Object id = ad.get("id");
            if (id == null) {
                long next = 1;
                for (String k : table.keySet()) next = Math.max(next, Long.parseLong(k) + 1);
                id = next;
            }
            if (id instanceof Number) id = ((Number) id).longValue();
            Map<String, Object> copy = new LinkedHashMap<>(ad);
            copy.put("id", id);
            copy.putIfAbsent("clicks", 0);
            table.put(String.valueOf(id), copy);
            return String.valueOf(id);
        }
    }

    /** A splash screen ad (type 3) for place "0", every region. */
    public static String putScreenAd(StandInServer s, String adPic, String jumpUrl, String autoCloseSec) {
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("place", "0");
        ad.put("type", 3);
        ad.put("adPic", adPic);
        ad.put("jumpUrl", jumpUrl);
        ad.put("bizName", "开屏广告");
        ad.put("bizType", "1");
        ad.put("sellName", "开屏广告");
        ad.put("autoCloseSec", autoCloseSec);
        return putAd(s, ad);
    }

    /** The ad as the app reads it (commonres.bean.advert.Ad). */
    private static Map<String, Object> adView(Map<String, Object> ad) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (String k : new String[]{"id", "bizName", "adPic", "bizId", "bizType", "jumpUrl", "jumpType", "flagText", "sellName", "fixedVo", "gongGeVo"}) {
            if (ad.containsKey(k)) v.put(k, ad.get(k));
        }
        return v;
    }

    private static Map<String, Object> toMap(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull()) m.put(e.getKey(), null);
            else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) m.put(e.getKey(), v.getAsLong());
            else if (v.isJsonPrimitive()) m.put(e.getKey(), v.getAsString());
            else m.put(e.getKey(), StandInServer.GSON.fromJson(v, Object.class));
        }
        return m;
    }
}

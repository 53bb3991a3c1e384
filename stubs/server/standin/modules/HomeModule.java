/*
 * Part of the stand-in backend (see StandInServer): the home part's endpoints (home feed, city and
 * station pickers, station letters, the orders tab), answered from the server's state. Tables:
 * "regions" (regionCode -> RealCityEntity fields; "hot" flag for the hot list), "stations"
 * (name -> NewCity fields), "layouts" (regionCode or "default" -> the list of AppLayoutModule; a module's
 * "adPlace" names the place in the start part's "ads" table whose ads fill its adAppListRes),
 * "letters" (memberId -> that member's letters, MessageNoticeResponse fields, copied from the seed
 * on first use), "trips" (tripId -> TripInfoRe fields plus memberId and remind "0" once hidden
 * from the home page), "open_counts" (memberId -> app opens). Seeded from seed/home.json.
 */
package standin.modules;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.StandInServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class HomeModule {
    private HomeModule() {
    }

    private static final List<String> hotRegions = new ArrayList<>();
    private static final List<String> hotStations = new ArrayList<>();
    private static final List<Map<String, Object>> seedLetters = new ArrayList<>();
    private static Object layoutConfig = new ArrayList<>();
    private static String stationsKey = "";
    private static String travelTips = "";

    @SuppressWarnings("unchecked")
    private static Map<String, Object> toMap(JsonElement e) {
        return StandInServer.GSON.fromJson(e, LinkedHashMap.class);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> rec(Object o) {
        return (Map<String, Object>) o;
    }

    public static void register(StandInServer s) {
        hotRegions.clear();
        hotStations.clear();
        seedLetters.clear();
        JsonElement seed = StandInServer.seed("home");
        if (seed != null && seed.isJsonObject()) {
            JsonObject root = seed.getAsJsonObject();
            JsonObject regions = root.getAsJsonObject("regions");
            for (JsonElement e : regions.getAsJsonArray("all")) {
                Map<String, Object> r = toMap(e);
                r.put("isAutoString", "手动选择");
                s.table("regions").put(String.valueOf(r.get("regionCode")), r);
            }
            for (JsonElement e : regions.getAsJsonArray("hot")) hotRegions.add(e.getAsString());
            JsonObject stations = root.getAsJsonObject("stations");
            stationsKey = stations.get("cacheKey").getAsString();
            for (JsonElement e : stations.getAsJsonArray("list")) {
                Map<String, Object> st = toMap(e);
                s.table("stations").put(String.valueOf(st.get("name")), st);
            }
            for (JsonElement e : stations.getAsJsonArray("hot")) hotStations.add(e.getAsString());
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("layouts").entrySet()) {
                s.table("layouts").put(e.getKey(), StandInServer.GSON.fromJson(e.getValue(), List.class));
            }
            layoutConfig = StandInServer.GSON.fromJson(root.get("layoutConfig"), List.class);
            for (JsonElement e : root.getAsJsonArray("letters")) seedLetters.add(toMap(e));
            travelTips = root.get("travelTips").getAsString();
        }

        // the channel the install came from: the one the request names, none when it names none
        s.route("POST", "/v1/market/app/channel/match", call -> {
            JsonObject body = call.json();
            return body != null && body.has("channel") ? body.get("channel").getAsString() : null;
        });

        // the home feed's modules for the city asked for (HomeRequest), else the default layout
        s.route("POST", "/v1/operation/app/api/layout/template", call -> {
            JsonObject body = call.json();
            String code = body != null && body.has("regionCode") && !body.get("regionCode").isJsonNull()
                    ? body.get("regionCode").getAsString() : call.param("regionCode");
            Object modules = code != null && s.table("layouts").containsKey(code)
                    ? s.table("layouts").get(code) : s.table("layouts").get("default");
            // a module that names an ad place (adPlace) draws that place's ads for the city (adAppListRes)
            List<Object> filled = new ArrayList<>();
            for (Object o : modules instanceof List ? (List<?>) modules : new ArrayList<>()) {
                Map<String, Object> m = new LinkedHashMap<>(rec(o));
                Object place = m.remove("adPlace");
                if (place != null) {
                    List<Map<String, Object>> groups = StartModule.adGroups(s, String.valueOf(place), code);
                    m.put("adAppListRes", groups.isEmpty() ? null : groups.get(0));
                }
                filled.add(m);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("appLayoutModuleList", filled);
            out.put("layoutTemplateId", code != null && s.table("layouts").containsKey(code) ? Math.abs(code.hashCode()) : 0);
            return out;
        });

        s.route("GET", "/v1/operation/app/api/layout/config", call -> layoutConfig);

        // one more opening of the app by the logged-in member
        s.route("POST", "/v1/operation/app/ad/open_count", call -> {
            String member = call.member();
            synchronized (s.table("open_counts")) {
                Object n = s.table("open_counts").get(member);
                s.table("open_counts").put(member, (n == null ? 0 : ((Number) n).intValue()) + 1);
            }
            return null;
        });

        // the cities: hot ones and all, sorted by initial
        s.route("GET", "/v1/operation/app/api/region/search_region_all", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            List<Object> hot = new ArrayList<>();
            for (String code : hotRegions) if (s.table("regions").containsKey(code)) hot.add(s.table("regions").get(code));
            List<Map<String, Object>> all = new ArrayList<>();
            for (Object o : s.table("regions").values()) all.add(rec(o));
            all.sort((a, b) -> String.valueOf(a.get("regionPy")).compareTo(String.valueOf(b.get("regionPy"))));
            out.put("hotCities", hot);
            out.put("regionAll", all);
            return out;
        });

        // cities whose name or pinyin holds the keyword
        s.route("GET", "/v1/operation/app/api/region/search_region", call -> {
            String key = call.param("keyWord");
            List<Object> out = new ArrayList<>();
            if (key == null || key.isEmpty()) return out;
            String low = key.toLowerCase(Locale.ROOT);
            for (Object o : s.table("regions").values()) {
                Map<String, Object> r = rec(o);
                if (String.valueOf(r.get("regionName")).contains(key) || String.valueOf(r.get("regionPy")).startsWith(low)) out.add(r);
            }
            return out;
        });

        // stations whose name holds the keyword, grouped under their city (the name without suffix)
        s.route("GET", "/v1/train/app/api/address/selector/search_station", call -> {
            String key = call.param("keyWord");
            Map<String, Map<String, Object>> byCity = new LinkedHashMap<>();
            if (key == null || key.isEmpty()) return new ArrayList<>();
            for (Object o : s.table("stations").values()) {
                Map<String, Object> st = rec(o);
                String name = String.valueOf(st.get("name"));
                if (!name.contains(key)) continue;
                String city = name.replaceAll("[东南西北]$|虹桥$", "");
                Map<String, Object> group = byCity.computeIfAbsent(city, c -> {
                    Map<String, Object> g = new LinkedHashMap<>();
                    Map<String, Object> cityEntry = new LinkedHashMap<>();
                    cityEntry.put("name", c);
                    cityEntry.put("showName", c);
                    g.put("city", cityEntry);
                    g.put("stations", new ArrayList<Object>());
                    return g;
                });
                @SuppressWarnings("unchecked") List<Object> list = (List<Object>) group.get("stations");
                list.add(st);
            }
            return new ArrayList<>(byCity.values());
        });

        // every station by initial, and whether the app's cached copy (cacheKey) is still current
        s.route("GET", "/v1/train/app/api/address/selector/search_station_all", call -> {
            Map<String, List<Object>> byTag = new java.util.TreeMap<>();
            for (Object o : s.table("stations").values()) {
                Map<String, Object> st = rec(o);
                byTag.computeIfAbsent(String.valueOf(st.get("regionPyFirstInitial")), t -> new ArrayList<>()).add(st);
            }
            List<Object> tags = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byTag.entrySet()) {
                Map<String, Object> tag = new LinkedHashMap<>();
                tag.put("tag", e.getKey());
                tag.put("data", e.getValue());
                tags.add(tag);
            }
            List<Object> hot = new ArrayList<>();
            for (String name : hotStations) if (s.table("stations").containsKey(name)) hot.add(s.table("stations").get(name));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("addressTags", tags);
            out.put("cacheKey", stationsKey);
            out.put("cacheKeyEffective", stationsKey.equals(call.param("cacheKey")));
            out.put("hotCities", hot);
            return out;
        });

        // the member's letters, newest first
        s.route("GET", "/v1/message/app/station_letter/list", call -> {
            List<Map<String, Object>> letters = letters(s, call.member());
            List<Map<String, Object>> out = new ArrayList<>(letters);
            out.sort((a, b) -> String.valueOf(b.get("postDate")).compareTo(String.valueOf(a.get("postDate"))));
            return out;
        });

        // every letter of the member marked read
        s.route("PUT", "/v1/message/app/station_letter/batch_read", call -> {
            List<Map<String, Object>> letters = letters(s, call.member());
            synchronized (letters) {
                for (Map<String, Object> l : letters) l.put("readFlag", 1);
            }
            return null;
        });

        // how many of the member's letters are unread
        s.route("GET", "/v1/message/app/station_letter/unread", call -> {
            int n = 0;
            for (Map<String, Object> l : letters(s, call.member())) {
                if (!(l.get("readFlag") instanceof Number) || ((Number) l.get("readFlag")).intValue() != 1) n++;
            }
            return String.valueOf(n);
        });

        // the trips tab's next trip, hidden or not
        s.route("GET", "/v1/user_center/app/trip/nextestTrip", call -> call.memberOrNull() == null ? null : nextTrip(s, call.member()));

        // a trip's home-page reminder switched (remind "0" hides it from the home page)
        s.route("PUT", "/v1/user_center/app/trip/remind_status_del", call -> {
            String member = call.member();
            JsonObject body = call.json();
            String tripId = body != null && body.has("tripId") ? body.get("tripId").getAsString() : null;
            Object o = tripId == null ? null : s.table("trips").get(tripId);
            if (o == null || !member.equals(rec(o).get("memberId"))) throw new StandInServer.ApiError(400404, "行程不存在");
            rec(o).put("remind", body.has("remind") ? body.get("remind").getAsString() : "0");
            return null;
        });

        s.route("GET", "/v1/train/app/api/train_query/travel_tips", call -> travelTips);

        // the member's train-ticket orders waiting for payment, as the orders tab's banner shows them
        s.route("GET", "/v1/order/app/order/trainTicket/carousel", call -> {
            String member = call.memberOrNull();
            List<Object> out = new ArrayList<>();
            if (member == null) return out;
            for (Object o : s.table("ticket_orders").values()) {
                Map<String, Object> r = rec(o);
                if (!member.equals(r.get("memberId")) || !TicketOrders.waitingForPayment(r)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("orderId", r.get("orderId"));
                item.put("orderType", 2);
                item.put("orderStatus", "1");
                item.put("trainNo", r.get("trainNumber"));
                item.put("departureStation", r.get("departureStation"));
                item.put("arrivalStation", r.get("arrivalStation"));
                item.put("departureTime", r.get("departureTime"));
                item.put("arrivalTime", r.get("arrivalTime"));
                item.put("payDeadlineMillis", deadline(r.get("payDeadline")));
                item.put("showInfo", "待支付");
                out.add(item);
            }
            return out;
        });
    }

    private static Long deadline(Object payDeadline) {
        if (payDeadline instanceof Number) return ((Number) payDeadline).longValue();
        if (payDeadline == null) return null;
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(String.valueOf(payDeadline)).getTime();
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> letters(StandInServer s, String member) {
        synchronized (s.table("letters")) {
            Object o = s.table("letters").get(member);
            if (o == null) {
                List<Map<String, Object>> list = new ArrayList<>();
                long id = 1;
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
                for (Map<String, Object> l : seedLetters) {
                    Map<String, Object> copy = new LinkedHashMap<>(l);
                    copy.put("msgId", id++);
                    copy.put("postDate", now);
                    copy.put("readFlag", 0);
                    list.add(copy);
                }
                o = list;
                s.table("letters").put(member, o);
            }
            return (List<Map<String, Object>>) o;
        }
    }

    private static Object nextTrip(StandInServer s, String member) {
        long now = System.currentTimeMillis();
        Map<String, Object> best = null;
        for (Object o : s.table("trips").values()) {
            Map<String, Object> t = rec(o);
            if (!member.equals(t.get("memberId"))) continue;
            Object end = t.get("endTime");
            if (end instanceof Number && ((Number) end).longValue() < now) continue;
            long start = t.get("startTime") instanceof Number ? ((Number) t.get("startTime")).longValue() : Long.MAX_VALUE;
            if (best == null || start < ((Number) best.getOrDefault("startTime", Long.MAX_VALUE)).longValue()) best = t;
        }
        if (best == null) return null;
        // the trip in the shape the trips part answers it (TripInfoRe: tripId, seat, wicket, countdowns, buttons)
        return TripsModule.tripInfo(StandInServer.seed("trips").getAsJsonObject().getAsJsonArray("trains"), best, String.valueOf(best.get("id")));
    }
}

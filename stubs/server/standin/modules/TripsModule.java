/*
 * Part of the stand-in backend (see StandInServer): the trips part's endpoints (my trips, trip
 * detail, the timetable by train / station / station to station, the station board), answered from
 * the server's state. The timetable is seed/trips.json (trains with their stops; every train runs
 * every day within runDays of today). Tables: "trips" (trip id -> trip record: the fields of the
 * app's AddTripRequest plus memberId, id, start/end millis and syncFlag), "trip_remind" (member id ->
 * 1 when trip reminders are on, 0 when off; on by default).
 */
package standin.modules;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

import standin.StandInServer;

public final class TripsModule {
    private static final long MINUTE = 60_000L;
    private static final long DAY = 24 * 60 * MINUTE;
    private static final AtomicLong IDS = new AtomicLong(1000);

    private TripsModule() {
    }

    public static void register(StandInServer s) {
        JsonObject seed = StandInServer.seed("trips").getAsJsonObject();
        JsonArray trains = seed.getAsJsonArray("trains");
        int runDays = seed.get("runDays").getAsInt();

        // ---- timetable ----
        // a train number: true when the train runs on that day (startTrainDate yyyy-MM-dd or yyyyMMdd)
        s.route("POST", "/v1/advisory/app/api/road/train", call -> {
            JsonObject t = train(trains, call.param("trainCode"));
            return t != null && runs(day(call.param("startTrainDate")), runDays);
        });
        // a train's stops with times, the days it runs and its route
        s.route("POST", "/v1/advisory/app/api/road/train/detail", call -> {
            JsonObject t = train(trains, call.param("trainCode"));
            if (t == null) throw new StandInServer.ApiError(500, "未查询到车次" + call.param("trainCode"));
            Date start = day(call.param("trainDate"));
            JsonArray stops = t.getAsJsonArray("stops");
            List<Object> infos = new ArrayList<>();
            List<Object> routes = new ArrayList<>();
            for (int i = 0; i < stops.size(); i++) {
                JsonObject st = stops.get(i).getAsJsonObject();
                Map<String, Object> d = new LinkedHashMap<>();
                String arrive = str(st, "arrive"), depart = str(st, "depart");
                d.put("stationName", str(st, "station"));
                d.put("trainDelay", 0);
                d.put("trainArriveTime", arrive == null ? depart : arrive); // the origin: its departure (the app boards there by this time)
                d.put("trainStartTime", depart == null ? "----" : depart);
                d.put("trainStopTime", arrive != null && depart != null ? String.valueOf(minutes(depart) - minutes(arrive)) : "0");
                d.put("trainCode", str(t, "trainCode"));
                d.put("trainRevival", str(t, "revival"));
                int km = st.get("km").getAsInt();
                d.put("trainMinusDistance", String.valueOf(km));
                d.put("trainMinusSpeed", i == 0 ? "0" : String.valueOf(speed(stops, i - 1, i)));
                d.put("day", String.valueOf(st.get("day").getAsInt() + 1));
                d.put("wicket", str(st, "wicket"));
                String date = fmt("yyyy-MM-dd", new Date(start.getTime() + st.get("day").getAsInt() * DAY));
                d.put("arriveDate", date);
                d.put("startDate", date);
                infos.add(d);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("flag", i == 0 || i == stops.size() - 1);
                r.put("routeDetail", str(st, "station") + " " + (depart != null ? depart : arrive));
                routes.add(r);
            }
            Map<String, Object> route = new LinkedHashMap<>();
            route.put("referInfo", "时刻以车站公告为准");
            route.put("routes", routes);
            route.put("underCompany", str(t, "trainBureau"));
            route.put("vehicleTypeInfo", str(t, "vehicle"));
            List<String> gephi = new ArrayList<>();
            Date today = today();
            for (int i = 0; i <= runDays; i++) gephi.add(fmt("yyyyMMdd", new Date(today.getTime() + i * DAY)));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("accurateDelayInfo", infos);
            info.put("route", route);
            info.put("trainBureau", str(t, "trainBureau"));
            info.put("trainDinner", str(t, "dinner"));
            info.put("limitDayCount", runDays);
            info.put("trainFullName", str(t, "trainCode") + " " + str(first(t), "station") + "-" + str(last(t), "station"));
            info.put("trainClassName", str(t, "trainClassName"));
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("gephi", gephi);
            info.put("trainGephi", g);
            return info;
        });
        // trains from one city's stations to another's on a day
        s.route("POST", "/v1/advisory/app/api/road/sts/list", call -> {
            String from = call.param("fromStationName"), to = call.param("toStationName");
            Date start = day(call.param("trainDate"));
            List<Object> out = new ArrayList<>();
            if (!runs(start, runDays)) return out;
            for (JsonElement e : trains) {
                JsonObject t = e.getAsJsonObject();
                JsonArray stops = t.getAsJsonArray("stops");
                int i = find(stops, from, 0), j = i < 0 ? -1 : find(stops, to, i + 1);
                if (i >= 0 && j > i) out.add(trainRow(t, i, j, start, str(stops.get(i).getAsJsonObject(), "station")));
            }
            return out;
        });
        // every train calling at a city's stations on a day
        s.route("POST", "/v1/advisory/app/api/road/station/listAll", call -> {
            String name = call.param("stationName");
            Date start = day(call.param("trainDate"));
            List<Object> out = new ArrayList<>();
            if (!runs(start, runDays)) return out;
            for (JsonElement e : trains) {
                JsonObject t = e.getAsJsonObject();
                JsonArray stops = t.getAsJsonArray("stops");
                int i = find(stops, name, 0);
                if (i < 0) continue;
                int j = i == stops.size() - 1 ? i : stops.size() - 1;
                out.add(trainRow(t, i, j, start, str(stops.get(i).getAsJsonObject(), "station")));
            }
            return out;
        });
        // the station board: departures (type D) or arrivals (A) at a city's stations on a day,
        // by time, with the boarding state worked out from the clock for today
        s.route("POST", "/v1/advisory/app/api/road/bigscreen/list", call -> {
            String name = call.param("stationName"), type = call.param("type");
            Date date = day(call.param("stationDate"));
            boolean isToday = fmt("yyyyMMdd", date).equals(fmt("yyyyMMdd", today()));
            int now = minutes(fmt("HH:mm", new Date()));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : trains) {
                JsonObject t = e.getAsJsonObject();
                JsonArray stops = t.getAsJsonArray("stops");
                int i = find(stops, name, 0);
                if (i < 0) continue;
                JsonObject st = stops.get(i).getAsJsonObject();
                boolean depart = !"A".equals(type);
                String time = str(st, depart ? "depart" : "arrive");
                if (time == null) continue;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("trainCode", str(t, "trainCode"));
                r.put("type", depart ? "D" : "A");
                r.put("startStationName", str(first(t), "station"));
                r.put("endStationName", str(last(t), "station"));
                r.put(depart ? "departTime" : "arriveTime", time);
                r.put("waitingRoom", str(st, "waitingRoom"));
                r.put("wicket", str(st, "wicket"));
                r.put("exit", str(st, "exit"));
                r.put("minute", "0");
                int left = minutes(time) - now;
                int status = 5;
                if (depart && isToday && left >= 0) status = left > 40 ? 2 : left > 3 ? 0 : 1;
                r.put("status", status);
                out.add(r);
            }
            out.sort(Comparator.comparing(r -> String.valueOf(r.get("D".equals(r.get("type")) ? "departTime" : "arriveTime"))));
            return out;
        });

        // ---- my trips ----
        s.route("POST", "/v1/user_center/app/trip/insert", call -> {
            String member = call.member();
            String trainNo = call.param("trainNo");
            if (trainNo == null || trainNo.isEmpty()) throw new StandInServer.ApiError(500, "请选择车次");
            long start = millis(call.param("startTime")), end = millis(call.param("endTime"));
            if (end < start) throw new StandInServer.ApiError(500, "到达时间不能早于出发时间");
            String id = String.valueOf(IDS.incrementAndGet());
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", id);
            r.put("memberId", member);
            r.put("trainNo", trainNo);
            r.put("origin", call.param("origin"));
            r.put("destination", call.param("destination"));
            r.put("startTime", start);
            r.put("endTime", end);
            String d = call.param("historyDuration");
            r.put("historyDuration", d == null ? (end - start) / MINUTE : Long.parseLong(d));
            r.put("syncFlag", "0");
            s.table("trips").put(id, r);
            return id;
        });
        // the member's trips by year, earliest first; the next trip not ended is the anchor (shown open)
        s.route("GET", "/v1/user_center/app/trip/list_tree", call -> {
            String member = call.member();
            List<Map<String, Object>> mine = trips(s, member);
            String anchor = anchor(mine);
            Object remind = s.table("trip_remind").getOrDefault(member, 1);
            TreeMap<Integer, List<Object>> years = new TreeMap<>();
            for (Map<String, Object> r : mine) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(num(r.get("startTime")));
                years.computeIfAbsent(c.get(Calendar.YEAR), k -> new ArrayList<>()).add(tripInfo(trains, r, anchor));
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, List<Object>> y : years.entrySet()) {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("tripInfoRes", y.getValue());
                g.put("year", y.getKey());
                g.put("remindStatus", remind);
                out.add(g);
            }
            return out;
        });
        // the next trip for the home page (null when there is none)
        s.route("GET", "/v1/user_center/app/trip/home_page", call -> {
            if (call.memberOrNull() == null) return null;
            List<Map<String, Object>> mine = trips(s, call.member());
            String anchor = anchor(mine);
            // a trip closed on the home page (remind "0", see HomeModule) is no longer shown there
            for (Map<String, Object> r : mine) if (String.valueOf(r.get("id")).equals(anchor)) return "0".equals(r.get("remind")) ? null : tripInfo(trains, r, anchor);
            return null;
        });
        s.route("GET", "/v1/user_center/app/trip/get/by/{id}", call -> {
            Map<String, Object> r = own(s, call.member(), call.var("id"));
            Map<String, Object> d = tripInfo(trains, r, null);
            JsonObject t = train(trains, String.valueOf(r.get("trainNo")));
            List<Object> delays = new ArrayList<>();
            if (t != null) {
                for (JsonElement e : t.getAsJsonArray("stops")) {
                    JsonObject st = e.getAsJsonObject();
                    Map<String, Object> x = new LinkedHashMap<>();
                    String a = str(st, "arrive");
                    x.put("arriveTime", a == null ? str(st, "depart") : a);
                    x.put("stationName", str(st, "station"));
                    delays.add(x);
                }
            }
            d.put("delayInfos", delays);
            d.put("internalTripPassengerRes", null);
            d.put("id", Long.parseLong(String.valueOf(r.get("id"))));
            d.put("memberId", null);
            d.put("waitFlags", Long.parseLong(String.valueOf(d.get("waitFlags"))));
            d.put("lateDesc", "正点");
            Map<String, Object> weather = new LinkedHashMap<>();
            weather.put("noWeatherShowInfo", "暂无" + r.get("destination") + "的天气信息");
            weather.put("weatherInfos", null);
            d.put("tripWeather", weather);
            d.put("tripMenuRes", buttons("同步行程", "添加到日历", "删除行程"));
            d.remove("tripButtons");
            return d;
        });
        s.route("DELETE", "/v1/user_center/app/trip/del", call -> {
            Map<String, Object> r = own(s, call.member(), call.param("tripId"));
            s.table("trips").remove(String.valueOf(r.get("id")));
            return "删除成功";
        });
        s.route("PUT", "/v1/user_center/app/trip/sync/{id}", call -> {
            own(s, call.member(), call.var("id")).put("syncFlag", "1");
            return "同步成功";
        });
        s.route("PUT", "/v1/user_center/app/trip/remind_status", call -> {
            String member = call.member();
            String remind = call.param("remind");
            if (!"0".equals(remind) && !"1".equals(remind)) throw new StandInServer.ApiError(500, "提醒状态不正确");
            s.table("trip_remind").put(member, Integer.parseInt(remind));
            return "1".equals(remind) ? "已开启提醒" : "已关闭提醒";
        });
    }

    // ---- trips ----

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> trips(StandInServer s, String member) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Object o : s.table("trips").values()) {
            Map<String, Object> r = (Map<String, Object>) o;
            if (member.equals(r.get("memberId"))) mine.add(r);
        }
        mine.sort(Comparator.comparingLong(r -> num(r.get("startTime"))));
        return mine;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> own(StandInServer s, String member, String id) {
        Object o = s.table("trips").get(String.valueOf(id));
        if (!(o instanceof Map) || !member.equals(((Map<String, Object>) o).get("memberId"))) {
            throw new StandInServer.ApiError(500, "行程不存在");
        }
        return (Map<String, Object>) o;
    }

    /** The first trip (by start) that hasn't ended; else the last one. */
    private static String anchor(List<Map<String, Object>> mine) {
        long now = System.currentTimeMillis();
        for (Map<String, Object> r : mine) if (num(r.get("endTime")) >= now) return String.valueOf(r.get("id"));
        return mine.isEmpty() ? null : String.valueOf(mine.get(mine.size() - 1).get("id"));
    }

    /** A trip record in the app's TripInfoRe shape, its state worked out from the clock. */
    static Map<String, Object> tripInfo(JsonArray trains, Map<String, Object> r, String anchor) {
        long now = System.currentTimeMillis();
        long start = num(r.get("startTime")), end = num(r.get("endTime"));
        String id = String.valueOf(r.get("id"));
        boolean ended = end < now, onBoard = !ended && start <= now;
        JsonObject t = train(trains, String.valueOf(r.get("trainNo")));
        String wicket = "";
        if (t != null) {
            int i = find(t.getAsJsonArray("stops"), String.valueOf(r.get("origin")), 0);
            if (i >= 0) wicket = str(t.getAsJsonArray("stops").get(i).getAsJsonObject(), "wicket");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("travelInfo", r.get("trainNo") + " " + r.get("origin") + "-" + r.get("destination"));
        d.put("anchorId", anchor);
        // the seat, as the app joins carriage and seat number: empty for a trip added without one
        for (String k : new String[]{"carriageNo", "seatNumber", "seat"}) d.put(k, r.getOrDefault(k, ""));
        d.put("destination", r.get("destination"));
        d.put("distanceArrivalTime", Math.max(0, (end - now) / MINUTE));
        d.put("endTime", end);
        d.put("historyDuration", r.get("historyDuration"));
        d.put("id", id);
        d.put("lateDesc", "正点");
        d.put("memberId", r.get("memberId"));
        d.put("minuteDelete", Math.max(0, (start - now) / MINUTE));
        d.put("orderId", r.get("orderId"));
        d.put("origin", r.get("origin"));
        d.put("startTime", start);
        d.put("syncFlag", r.get("syncFlag"));
        d.put("trainNo", r.get("trainNo"));
        d.put("travelDayInfo", (floorDay(end) - floorDay(start)) / DAY);
        d.put("tripDesc", ended ? "行程已结束" : onBoard ? "列车运行中" : "等待出发");
        d.put("tripId", id);
        d.put("waitFlags", ended ? "4" : onBoard ? "2" : "1");
        d.put("weekDay", new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(start)));
        d.put("wicket", wicket);
        List<Object> b = buttons("行程详情", "重新查票", null, "预订酒店", "在线订餐");
        if (r.get("orderId") != null) b.add(button("订单详情", 2));
        d.put("tripButtons", b);
        return d;
    }

    /** ButtonUI list: names by type (index); a null name is left out. */
    private static List<Object> buttons(String... names) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < names.length; i++) if (names[i] != null) out.add(button(names[i], i));
        return out;
    }

    private static Map<String, Object> button(String name, int type) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("name", name);
        b.put("type", type);
        return b;
    }

    // ---- timetable ----

    private static JsonObject train(JsonArray trains, String code) {
        if (code == null) return null;
        for (JsonElement e : trains) {
            JsonObject t = e.getAsJsonObject();
            if (code.trim().equalsIgnoreCase(str(t, "trainCode")) || code.trim().equals(str(t, "trainNo"))) return t;
        }
        return null;
    }

    /** The first stop from index `from` whose station is the name or one of its city's stations. */
    private static int find(JsonArray stops, String name, int from) {
        if (name == null || name.isEmpty()) return -1;
        for (int i = from; i < stops.size(); i++) {
            String st = str(stops.get(i).getAsJsonObject(), "station");
            if (st.startsWith(name)) return i;
        }
        return -1;
    }

    private static JsonObject first(JsonObject t) {
        return t.getAsJsonArray("stops").get(0).getAsJsonObject();
    }

    private static JsonObject last(JsonObject t) {
        JsonArray a = t.getAsJsonArray("stops");
        return a.get(a.size() - 1).getAsJsonObject();
    }

    /** A TrainListRes row for the train from stop i to stop j on a start day. */
    private static Map<String, Object> trainRow(JsonObject t, int i, int j, Date start, String stationName) {
        JsonArray stops = t.getAsJsonArray("stops");
        JsonObject a = stops.get(i).getAsJsonObject(), b = stops.get(j).getAsJsonObject();
        String depart = str(a, "depart") != null ? str(a, "depart") : str(a, "arrive");
        String arrive = str(b, "arrive") != null ? str(b, "arrive") : str(b, "depart");
        long from = start.getTime() + a.get("day").getAsInt() * DAY + minutes(depart) * MINUTE;
        long to = start.getTime() + b.get("day").getAsInt() * DAY + minutes(arrive) * MINUTE;
        int km = b.get("km").getAsInt() - a.get("km").getAsInt();
        long span = (to - from) / MINUTE;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("endStationName", str(last(t), "station"));
        r.put("fromStationDepartDateTime", fmt("yyyy-MM-dd HH:mm", new Date(from)));
        r.put("arriveTime", arrive);
        r.put("fromStationName", str(a, "station"));
        r.put("startStationName", str(first(t), "station"));
        r.put("toStationArriveDateTime", fmt("yyyy-MM-dd HH:mm", new Date(to)));
        r.put("departTime", depart);
        r.put("toStationName", str(b, "station"));
        r.put("trainAverageSpeed", span > 0 ? (int) (km * 60 / span) : 0);
        r.put("trainBureau", str(t, "trainBureau"));
        r.put("trainClassName", str(t, "trainClassName"));
        r.put("trainCode", str(t, "trainCode"));
        r.put("trainNo", str(t, "trainNo"));
        r.put("trainRevival", str(t, "revival"));
        r.put("trainType", str(t, "trainType"));
        r.put("travelDistance", km);
        r.put("travelTimeSpan", String.format(Locale.ROOT, "%02d:%02d", span / 60, span % 60));
        r.put("stationName", stationName);
        r.put("trainStartDistance", String.valueOf(a.get("km").getAsInt()));
        // fares by distance: seats per km, sleepers dearer
        r.put("yzPrice", price(km, 0.16));
        r.put("rzPrice", price(km, 0.46));
        r.put("ywPrice", price(km, 0.28));
        r.put("rwPrice", price(km, 0.44));
        return r;
    }

    private static String price(int km, double perKm) {
        return String.format(Locale.ROOT, "%.1f", Math.max(1, km) * perKm);
    }

    private static int speed(JsonArray stops, int i, int j) {
        JsonObject a = stops.get(i).getAsJsonObject(), b = stops.get(j).getAsJsonObject();
        int min = b.get("day").getAsInt() * 1440 + minutes(str(b, "arrive")) - a.get("day").getAsInt() * 1440 - minutes(str(a, "depart"));
        return min > 0 ? (b.get("km").getAsInt() - a.get("km").getAsInt()) * 60 / min : 0;
    }

    /** Runs on days from today to today + runDays. */
    private static boolean runs(Date day, int runDays) {
        long d = (floorDay(day.getTime()) - today().getTime()) / DAY;
        return d >= 0 && d <= runDays;
    }

    // ---- values ----

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static long num(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(String.valueOf(o));
    }

    private static int minutes(String hhmm) {
        if (hhmm == null || !hhmm.contains(":")) return 0;
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0].trim()) * 60 + Integer.parseInt(p[1].trim());
    }

    private static String fmt(String pattern, Date d) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(d);
    }

    private static Date today() {
        return new Date(floorDay(System.currentTimeMillis()));
    }

    private static long floorDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** A day given as yyyyMMdd or yyyy-MM-dd (today when absent). */
    private static Date day(String text) throws ParseException {
        if (text == null || text.isEmpty()) return today();
        String t = text.trim();
        if (t.length() > 10) t = t.substring(0, 10);
        return new SimpleDateFormat(t.contains("-") ? "yyyy-MM-dd" : "yyyyMMdd", Locale.ROOT).parse(t);
    }

    /** A time given as "yyyy-MM-dd HH:mm" (seconds allowed) or as millis. */
    private static long millis(String text) throws ParseException {
        if (text == null) throw new StandInServer.ApiError(500, "请选择出发和到达时间");
        String t = text.trim();
        if (t.matches("\\d{10,}")) return Long.parseLong(t);
        if (t.length() == 16) return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).parse(t).getTime();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(t).getTime();
    }
}

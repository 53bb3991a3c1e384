/*
 * Part of the stand-in backend (see StandInServer): the hotel part's endpoints — the stay
 * calendar (the days from today on, computed), the city list and a city's code, the invite
 * activity (none running), the home templates, the hotel search (the seed's hotels of a city and its
 * filters, business zones as its areas), the city picker's destination search and the keyword
 * screen's suggestions and hot searches (the seed's cities, zones and hotels), the member's search
 * history, and the hotel orders
 * a member holds (paged lists by state, details, delete, urge, cancel check and cancel). The
 * answers come from the request, the server's tables and seed/hotel.json (cities, templates,
 * festival names).
 *
 * Orders: s.table("hotel_orders"), orderId -> JsonObject. A record has the fields of the app's
 * list/detail bean com.fenvolia.train.commonservice.hotel.Record (both /order/list and
 * /order/details answer it, payDeadline turned into the milliseconds left to pay, as the detail
 * screen counts down from it) plus "memberId" (the owner, c.member()). Whoever creates one
 * (the place-order endpoint) fills at least: memberId, orderId (string), hotelId, hotelName,
 * hotelImg, hotelAddress, hotelPhone, hotelLat/hotelLng (strings), roomName, roomNum, nightNum,
 * arrivalDate/departureDate/orderTime/payDeadline (epoch ms; payDeadline only while unpaid), contactName, contactPhone,
 * orderAmount/realPayAmount/discountAmount (numbers), payType (1 prepaid), orderState (a
 * HotelOrderStateEnum value: 0 unpaid, 1 awaiting confirmation, 3 confirmed awaiting check-in,
 * 5 cancelled, 6 finished, 7 no-show), orderStateExplain (its text; while unpaid, with one %s
 * where the detail screen puts the time left, e.g. "请在%s内完成支付"), cancelFlag (1 cancellable,
 * 2 not), invoiceFlag (1 an invoice may be asked for, 2 one was issued, 0 ask the front desk),
 * and may add costItem, giftPackage, cancellationRule, mealInfo, reserveRule as their beans.
 * Invoices: s.table("hotel_invoices"), orderId -> JsonObject with the fields of the app's
 * commonservice.hotel.response.HotelInvoiceRes (orderId, unitName, titleType "1" person /
 * "2" company, itin, invoiceContent, moblile, email, note, amount, invoiceShowState ...); whoever
 * issues one (the invoice endpoints of place order) puts it there and sets its order's
 * invoiceFlag to 2; /app/invoice/detail/{orderId} answers it to the order's member.
 * The list's query types (HotelOrderQueryTextEnum: 0 all, 1 unpaid,
 * 2 awaiting check-in, 3 cancelled) select states 0 / 1,3 / 5.
 */
package standin.modules;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;
import standin.StandInServer.ApiError;
import standin.StandInServer.Call;

public final class HotelModule {
    /** Days the calendar offers, from today on. */
    static final int CALENDAR_DAYS = 90;
    /** Order states as the app reads them (HotelOrderStateEnum). */
    static final int WAITING_PAY = 0;
    static final int WAITING_CONFIRM = 1;
    static final int WAITING_IN = 3;
    static final int CANCELLED = 5;

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private HotelModule() {
    }

    public static void register(StandInServer s) {
        JsonObject seed = seedObject();

        s.route("GET", "/hotel/v1/base_data/calendar", c -> calendar(seed));

        s.route("GET", "/hotel/v1/base_data/city", c -> {
            Map<String, Object> out = new LinkedHashMap<>();
            List<JsonObject> hot = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : arr(seed, "cities")) {
                JsonObject city = region(e.getAsJsonObject());
                all.add(city);
                if (e.getAsJsonObject().has("hot") && e.getAsJsonObject().get("hot").getAsBoolean()) hot.add(city);
            }
            // A–Z, so the picker's letter groups each stand together.
            all.sort((a, b) -> str(a, "regionPinyin").compareTo(str(b, "regionPinyin")));
            out.put("hotCities", hot);
            out.put("regionAll", all);
            return out;
        });

        s.route("GET", "/hotel/v1/base_data/city/{city}", c -> {
            String name = c.var("city");
            for (JsonElement e : arr(seed, "cities")) {
                JsonObject city = e.getAsJsonObject();
                String cityName = city.get("regionName").getAsString();
                if (name != null && (name.equals(cityName) || name.startsWith(cityName))) return region(city);
            }
            throw new ApiError(500, "暂不支持该城市");
        });

        // No invite activity is running: the app opens no coupon popup without an activity id.
        s.route("GET", "/hotel/v1/coupon/activity/info", c -> new LinkedHashMap<String, Object>());

        s.route("POST", "/hotel/v1/app/api/layout/templates", c -> arr(seed, "templates"));

        // --- hotel search: the seed's hotels of the city, narrowed by the request and paged ---
        s.route("POST", "/hotel/v1/base_data/hotelList/{pageNum}/{pageSize}", c -> hotelList(seed, c));
        s.route("POST", "/hotel/v1/base_data/hotel_filter", c -> arr(seed, "filters"));
        s.route("POST", "/hotel/v1/base_data/area_filter", c -> areaFilters(seed, c.param("regionCode")));

        // --- the city picker's search and the keyword screen: the seed's cities, business zones and hotels ---
        s.route("POST", "/hotel/v1/base_data/destination", c -> destinations(seed, c.param("queryText")));
        s.route("POST", "/hotel/v1/base_data/keyword", c -> keywords(seed, c.param("regionCode"), c.param("keyword")));
        s.route("POST", "/hotel/v1/base_data/hot_filter", c -> hotFilters(seed, c.param("regionCode")));

        // --- search history, kept per member (or per device when logged out) and city ---
        s.route("POST", "/hotel/v1/search_history_info/getSearchHistory", c -> history(s, c));
        s.route("POST", "/hotel/v1/search_history_info/addSearchRecord", c -> {
            String text = c.param("searchRecord");
            if (text == null || text.trim().isEmpty()) throw new ApiError(500, "搜索内容不能为空");
            List<Object> list = history(s, c);
            list.removeIf(o -> text.equals(((Map<?, ?>) o).get("searchRecord")));
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("id", String.valueOf(System.nanoTime()));
            rec.put("searchRecord", text.trim());
            list.add(0, rec);
            while (list.size() > 10) list.remove(list.size() - 1);
            return "";
        });
        s.route("POST", "/hotel/v1/search_history_info/emptySearchRecord", c -> {
            history(s, c).clear();
            return "";
        });

        // --- orders ---
        s.route("GET", "/hotel/v1/order/list/{type}/{pageNum}/{pageSize}", c -> {
            String member = c.member();
            int type = toInt(c.var("type"), 0);
            int pageNum = Math.max(1, toInt(c.var("pageNum"), 1));
            int pageSize = Math.max(1, toInt(c.var("pageSize"), 15));
            List<JsonObject> mine = new ArrayList<>();
            for (Object o : s.table("hotel_orders").values()) {
                JsonObject order = (JsonObject) o;
                if (!member.equals(str(order, "memberId"))) continue;
                int state = order.get("orderState").getAsInt();
                if (type == 1 && state != WAITING_PAY || type == 2 && state != WAITING_CONFIRM && state != WAITING_IN
                        || type == 3 && state != CANCELLED) continue;
                mine.add(answer(order));
            }
            mine.sort((a, b) -> Long.compare(b.get("orderTime").getAsLong(), a.get("orderTime").getAsLong()));
            int from = Math.min(mine.size(), (pageNum - 1) * pageSize);
            int to = Math.min(mine.size(), from + pageSize);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("current", pageNum);
            out.put("size", pageSize);
            out.put("total", mine.size());
            out.put("pages", (mine.size() + pageSize - 1) / pageSize);
            out.put("records", new ArrayList<>(mine.subList(from, to)));
            return out;
        });
        s.route("GET", "/hotel/v1/order/details/{orderId}", c -> answer(order(s, c, c.var("orderId"))));
        s.route("GET", "/hotel/v1/app/invoice/detail/{orderId}", c -> invoice(s, c));
        s.route("DELETE", "/hotel/v1/order/delete/{orderId}", c -> deleteOrder(s, c, c.var("orderId")));
        s.route("POST", "/hotel/v1/order/promote", c -> {
            JsonObject order = order(s, c, c.param("orderId"));
            boolean first = !order.has("promoted");
            order.addProperty("promoted", true);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("orderPromoteState", first ? "1" : "2");
            return out;
        });
        s.route("POST", "/hotel/v1/order/cancel/verify", c -> {
            JsonObject order = order(s, c, c.param("orderId"));
            int state = order.get("orderState").getAsInt();
            Map<String, Object> out = new LinkedHashMap<>();
            // Only unpaid or not yet checked-in orders may be cancelled; a stay that starts today
            // or earlier keeps the first night's price as penalty.
            boolean cancellable = state == WAITING_PAY || state == WAITING_CONFIRM || state == WAITING_IN;
            out.put("validationResults", cancellable ? 1 : 0);
            BigDecimal penalty = BigDecimal.ZERO;
            if (cancellable && state == WAITING_IN && order.has("arrivalDate")
                    && order.get("arrivalDate").getAsLong() <= System.currentTimeMillis()
                    && order.has("orderAmount") && order.has("nightNum")) {
                int nights = Math.max(1, order.get("nightNum").getAsInt());
                penalty = order.get("orderAmount").getAsBigDecimal().divide(BigDecimal.valueOf(nights), 2, java.math.RoundingMode.HALF_UP);
            }
            out.put("penaltyAmount", penalty);
            return out;
        });
        s.route("POST", "/hotel/v1/order/cancel", c -> {
            JsonObject order = order(s, c, c.param("orderId"));
            int state = order.get("orderState").getAsInt();
            if (state != WAITING_PAY && state != WAITING_CONFIRM && state != WAITING_IN) throw new ApiError(500, "此订单不可取消");
            order.addProperty("orderState", CANCELLED);
            order.addProperty("orderStateExplain", "订单已取消");
            order.addProperty("cancelFlag", 2);
            // cancelled at once (2), not left for the hotel to handle (1)
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("cancelState", 2);
            return out;
        });
    }

    /** The invoice of an order of the member. */
    static Object invoice(StandInServer s, Call c) {
        String orderId = c.var("orderId");
        order(s, c, orderId);
        Object invoice = s.table("hotel_invoices").get(orderId);
        if (invoice == null) throw new ApiError(500, "该订单暂无发票");
        return invoice;
    }

    /** Each day from today for CALENDAR_DAYS days, with its weekday and any festival name. */
    static List<Map<String, Object>> calendar(JsonObject seed) {
        JsonObject festivals = seed.has("festivals") ? seed.getAsJsonObject("festivals") : new JsonObject();
        List<Map<String, Object>> days = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        for (int i = 0; i < CALENDAR_DAYS; i++) {
            int y = cal.get(Calendar.YEAR);
            int m = cal.get(Calendar.MONTH) + 1;
            int d = cal.get(Calendar.DAY_OF_MONTH);
            String md = String.format("%02d-%02d", m, d);
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("sYear", String.valueOf(y));
            day.put("sMonth", String.valueOf(m));
            day.put("sDay", String.valueOf(d));
            day.put("sDate", String.format("%d-%02d-%02d", y, m, d));
            day.put("week", "周" + WEEK[cal.get(Calendar.DAY_OF_WEEK) - 1]);
            day.put("festival", festivals.has(md) ? festivals.get(md).getAsString() : null);
            day.put("status", 0);
            days.add(day);
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** Hotels of the request's city whose name, zone, star, price and filters match; sorted and paged. */
    static StandInServer.Page hotelList(JsonObject seed, Call c) {
        JsonObject req = c.json();
        String region = str(req, "regionCode");
        String text = str(req, "queryText");
        List<Integer> stars = new ArrayList<>();
        if (req.has("starRate") && req.get("starRate").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("starRate")) stars.add(e.getAsInt());
        }
        BigDecimal low = req.has("lowRate") && !req.get("lowRate").isJsonNull() ? req.get("lowRate").getAsBigDecimal() : null;
        BigDecimal high = req.has("highRate") && !req.get("highRate").isJsonNull() ? req.get("highRate").getAsBigDecimal() : null;
        List<String> filterIds = new ArrayList<>();
        if (req.has("filterList") && req.get("filterList").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("filterList")) {
                String id = str(e.getAsJsonObject(), "filterId");
                if (id != null) filterIds.add(id);
            }
        }
        // the area picked in the place pop-up: a business zone (see areaFilters)
        String zone = req.has("locationFilter") && req.get("locationFilter").isJsonObject()
                ? str(req.getAsJsonObject("locationFilter"), "filterId") : null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : arr(seed, "hotels")) {
            JsonObject h = e.getAsJsonObject();
            if (region != null && !region.equals(str(h, "regionCode"))) continue;
            if (zone != null && !zone.equals(str(h, "businessZoneName"))) continue;
            if (text != null && !text.isEmpty() && !(str(h, "hotelName") + str(h, "businessZoneName")).contains(text)) continue;
            if (!stars.isEmpty() && !stars.contains(h.get("star").getAsInt())) continue;
            BigDecimal rate = h.get("lowRate").getAsBigDecimal();
            if (low != null && rate.compareTo(low) < 0) continue;
            if (high != null && high.signum() > 0 && rate.compareTo(high) > 0) continue;
            List<String> has = new ArrayList<>();
            for (JsonElement f : arr(h, "filterIds")) has.add(f.getAsString());
            if (!has.containsAll(filterIds)) continue;
            JsonObject out = h.deepCopy();
            out.remove("filterIds");
            out.addProperty("arrivalDate", str(req, "arrivalDate"));
            out.addProperty("departureDate", str(req, "departureDate"));
            out.addProperty("sellFlag", 0);
            found.add(out);
        }
        String sort = str(req, "sort");
        if ("RateAsc".equals(sort)) found.sort((a, b) -> a.get("lowRate").getAsBigDecimal().compareTo(b.get("lowRate").getAsBigDecimal()));
        if ("RateDesc".equals(sort)) found.sort((a, b) -> b.get("lowRate").getAsBigDecimal().compareTo(a.get("lowRate").getAsBigDecimal()));
        return new StandInServer.Page(found, toInt(c.var("pageNum"), 1), toInt(c.var("pageSize"), 15));
    }

    /** Cities whose name or pinyin, and business zones and hotels whose name, hold the typed text (HotelSearchDestinationResponse). */
    static List<Map<String, Object>> destinations(JsonObject seed, String text) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (text == null || text.trim().isEmpty()) return out;
        String q = text.trim().toLowerCase();
        for (JsonElement e : arr(seed, "cities")) {
            JsonObject city = e.getAsJsonObject();
            if (!str(city, "regionName").contains(q) && !str(city, "regionPinyin").startsWith(q)
                    && !str(city, "regionPinyinInitial").startsWith(q)) continue;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("regionId", str(city, "regionCode"));
            d.put("regionNameCn", str(city, "regionName"));
            d.put("regionType", 0);
            out.add(d);
        }
        List<String> zones = new ArrayList<>();
        for (JsonElement e : arr(seed, "hotels")) {
            JsonObject h = e.getAsJsonObject();
            String zone = str(h, "businessZoneName");
            if (zone.contains(q) && !zones.contains(zone)) {
                zones.add(zone);
                out.add(place(seed, h, zone, 3, cityName(seed, str(h, "regionCode"))));
            }
            if (str(h, "hotelName").contains(q)) out.add(place(seed, h, str(h, "hotelName"), 4, zone));
        }
        return out;
    }

    /** A zone (3) or hotel (4) as a destination under its city: picking it searches the city for its name. */
    private static Map<String, Object> place(JsonObject seed, JsonObject hotel, String name, int type, String address) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("regionId", type == 4 ? str(hotel, "hotelId") : name);
        d.put("regionNameCn", name);
        d.put("regionType", type);
        d.put("parentId", str(hotel, "regionCode"));
        d.put("parentNameCn", cityName(seed, str(hotel, "regionCode")));
        d.put("address", address);
        return d;
    }

    /** Business zones and hotels of the city whose name holds the keyword (KeywordRes). */
    static List<Map<String, Object>> keywords(JsonObject seed, String regionCode, String keyword) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) return out;
        List<String> zones = new ArrayList<>();
        for (JsonObject h : hotelsOf(seed, regionCode)) {
            String zone = str(h, "businessZoneName");
            if (zone.contains(keyword.trim()) && !zones.contains(zone)) {
                zones.add(zone);
                Map<String, Object> k = new LinkedHashMap<>();
                k.put("name", zone);
                k.put("type", "3");
                k.put("typeName", "商圈");
                k.put("address", cityName(seed, regionCode));
                out.add(k);
            }
            if (!str(h, "hotelName").contains(keyword.trim())) continue;
            Map<String, Object> k = new LinkedHashMap<>();
            k.put("name", str(h, "hotelName"));
            k.put("type", "4");
            k.put("typeName", "酒店");
            k.put("address", zone);
            k.put("score", str(h, "praiseScore"));
            k.put("starInfo", str(h, "category"));
            out.add(k);
        }
        return out;
    }

    /** The keyword screen's hot searches of a city (HotFilterRes): its business zones and its hotels. */
    static List<Map<String, Object>> hotFilters(JsonObject seed, String regionCode) {
        List<Object> zones = new ArrayList<>();
        List<Object> hotels = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject h : hotelsOf(seed, regionCode)) {
            String zone = str(h, "businessZoneName");
            if (!seen.contains(zone)) {
                seen.add(zone);
                zones.add(filter(zone, zone, "3", "商圈", null));
            }
            hotels.add(filter(str(h, "hotelId"), str(h, "hotelName"), "4", "酒店", null));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        if (!zones.isEmpty()) out.add(filter("hot-zone", "热门商圈", "3", null, zones));
        if (!hotels.isEmpty()) out.add(filter("hot-hotel", "热门酒店", "4", null, hotels));
        return out;
    }

    /** The place pop-up's areas of a city (HotelSearchPlaceResponse): its business zones, each picked by name. */
    static List<Map<String, Object>> areaFilters(JsonObject seed, String regionCode) {
        List<Map<String, Object>> hot = hotFilters(seed, regionCode);
        List<Map<String, Object>> out = new ArrayList<>();
        if (!hot.isEmpty() && "hot-zone".equals(hot.get(0).get("id"))) out.add(filter("area-zone", "商圈", "3", null, hot.get(0).get("subFilterInfos")));
        return out;
    }

    private static Map<String, Object> filter(String id, String name, String type, String parent, Object subs) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", id);
        f.put("filterNameCn", name);
        f.put("filterType", type);
        f.put("parentTypeName", parent);
        f.put("hasSubNode", subs != null);
        f.put("subFilterInfos", subs);
        return f;
    }

    private static List<JsonObject> hotelsOf(JsonObject seed, String regionCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(seed, "hotels")) {
            if (e.getAsJsonObject().get("regionCode").getAsString().equals(regionCode)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static String cityName(JsonObject seed, String regionCode) {
        for (JsonElement e : arr(seed, "cities")) {
            if (str(e.getAsJsonObject(), "regionCode").equals(regionCode)) return str(e.getAsJsonObject(), "regionName");
        }
        return null;
    }

    private static JsonObject region(JsonObject city) {
        JsonObject r = city.deepCopy();
        r.remove("hot");
        return r;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> history(StandInServer s, Call c) {
        String owner = c.memberOrNull();
        if (owner == null) owner = "device:" + c.param("deviceNumber");
        String key = owner + "|" + c.param("regionCode");
        return (List<Object>) s.table("hotel_search_history").computeIfAbsent(key, k -> new ArrayList<>());
    }

    private static JsonObject order(StandInServer s, Call c, String orderId) {
        String member = c.member();
        Object o = orderId == null ? null : s.table("hotel_orders").get(orderId);
        if (!(o instanceof JsonObject) || !member.equals(str((JsonObject) o, "memberId"))) {
            throw new ApiError(500, "订单不存在");
        }
        return (JsonObject) o;
    }

    /** The order as the app reads it: without its owner, payDeadline as the milliseconds left. */
    private static JsonObject answer(JsonObject order) {
        JsonObject out = order.deepCopy();
        out.remove("memberId");
        long left = order.has("payDeadline") && order.get("orderState").getAsInt() == WAITING_PAY
                ? order.get("payDeadline").getAsLong() - System.currentTimeMillis() : 0;
        out.addProperty("payDeadline", Math.max(0, left));
        return out;
    }

    private static String deleteOrder(StandInServer s, Call c, String orderId) {
        JsonObject order = order(s, c, orderId);
        int state = order.get("orderState").getAsInt();
        if (state == WAITING_PAY || state == WAITING_CONFIRM || state == WAITING_IN) throw new ApiError(500, "订单进行中，不能删除");
        s.table("hotel_orders").remove(orderId);
        return "";
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static int toInt(String v, int def) {
        try {
            return Integer.parseInt(v);
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static JsonArray arr(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static JsonObject seedObject() {
        JsonElement e = StandInServer.seed("hotel");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}

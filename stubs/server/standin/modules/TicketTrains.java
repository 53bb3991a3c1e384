/*
 * Part of the stand-in backend (see StandInServer): the train search of the ticket part, answered
 * from the timetable in seed/ticket.json (trains run every day, but those marked "suspended", which
 * the list answers as not running) and the server's state: a seat
 * class's count is its seeded count less the seats of the orders in "ticket_orders" on that train,
 * date and seat class (cancelled orders, status 2, give theirs back). Also the fill-in screen's
 * endpoints: the add-on services of a booking, its price breakdown, and the seat order, which
 * writes the order into "ticket_orders". Registered by TicketModule.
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.StandInServer;

final class TicketTrains {
    private TicketTrains() {
    }

    static void register(StandInServer s) {
        JsonObject seed = StandInServer.seed("ticket").getAsJsonObject();
        // the trains between two cities (or stations) on a day, filtered and sorted as asked
        for (String path : new String[]{"left_ticket", "left_ticket/journey"}) s.route("POST", "/v1/train/app/api/train_query/" + path, call -> {
            JsonObject q = call.json();
            String from = str(q, "fromStation"), to = str(q, "toStation"), date = str(q, "ticketDate");
            if (from == null || to == null || date == null) throw new StandInServer.ApiError(303032, "请选择出发地、目的地和日期");
            int days = daysFromToday(date);
            JsonObject interval = seed.getAsJsonObject("dateInterval");
            if (days < 0 || days >= interval.get("numOfAppointmentDaysSpan").getAsInt() + interval.get("numOfPreSaleDaysSpan").getAsInt())
                throw new StandInServer.ApiError(303032, "所选日期不在预售期内");
            String trainNo = str(q, "trainNo");
            List<Map<String, Object>> all = new ArrayList<>(), off = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("trains")) {
                JsonObject t = e.getAsJsonObject();
                if (!place(t, "from", from) || !place(t, "to", to)) continue;
                if (trainNo != null && !trainNo.isEmpty() && !trainNo.equals(t.get("trainNo").getAsString())) continue;
                (t.has("suspended") && t.get("suspended").getAsBoolean() ? off : all).add(item(s, t, date));
            }
            if (all.isEmpty() && off.isEmpty()) throw new StandInServer.ApiError(303031, "暂无列车信息"); // only trains not running: an empty list beside them
            Set<String> fromStations = new LinkedHashSet<>(), toStations = new LinkedHashSet<>(), seatNames = new LinkedHashSet<>();
            for (Map<String, Object> t : all) {
                fromStations.add((String) t.get("fromStation"));
                toStations.add((String) t.get("toStation"));
                for (Map<String, Object> seat : seats(t)) seatNames.add((String) seat.get("seatName"));
            }
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> t : all) if (passes(q, t)) shown.add(t);
            Comparator<Map<String, Object>> order = null;
            if (q.has("startTimeSortType") && !q.get("startTimeSortType").isJsonNull())
                order = by(Comparator.comparing(t -> (String) t.get("fromTime")), q.get("startTimeSortType").getAsInt());
            else if (q.has("timeSortType") && !q.get("timeSortType").isJsonNull())
                order = by(Comparator.comparing(t -> ((Number) t.get("usedMinutes")).longValue()), q.get("timeSortType").getAsInt());
            else if (q.has("priceSortType") && !q.get("priceSortType").isJsonNull())
                order = by(Comparator.comparing(t -> ((Number) t.get("lowPrice")).doubleValue()), q.get("priceSortType").getAsInt());
            if (order != null) shown.sort(order);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("fromStations", new ArrayList<>(fromStations));
            out.put("seatNames", new ArrayList<>(seatNames));
            out.put("toStations", new ArrayList<>(toStations));
            out.put("trainItemList", shown);
            out.put("offTrainItemList", off);
            return out;
        });
        // how many days ahead tickets can be booked (type 1 buying, 2 changing)
        s.route("GET", "/v1/train/app/api/train_query/dateinterval/{type}", call -> seed.get("dateInterval"));
        // the line above a train's seats: seats left on the train that day
        s.route("POST", "/v1/train/app/api/train_query/seat_show_info", call -> {
            JsonObject q = call.json();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("goPolling", false);
            out.put("showInfo", "余票实时更新，请以下单结果为准（" + str(q, "fromDate") + " " + str(q, "fromTime") + "）");
            return out;
        });
        // the ways to book a seat class: through the app (1) or with a 12306 account (0, login first)
        s.route("POST", "/v1/train/app/api/reserve_channel/channel", call -> {
            JsonObject q = call.json();
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(channel("1", "极速预订", "￥" + str(q, "ticketPrice") + "，由平台代为出票"));
            out.add(channel("0", "12306账号预订", "￥" + str(q, "ticketPrice") + "，登录12306账号后出票"));
            return out;
        });
        registerBooking(s, seed);
        // the coupon line over the train list: none while the member holds no ticket coupon
        s.route("GET", "/v1/market/app/coupon/member/userCouponReminder", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("styleType", 3);
            return out;
        });
    }

    // ---- filling in an order ----

    /** The add-on service on offer with every booking (type 0: shown in the fill-in screen's list). */
    private static final String[][] SERVICES = {
            {"svc_trip_plus", "优享出行保障", "20", "行程延误、意外均可赔付"},
            {"svc_trip_base", "基础出行保障", "10", "意外可赔付"},
    };
    private static final long PAY_WINDOW_MILLIS = 30 * 60 * 1000L;

    private static void registerBooking(StandInServer s, JsonObject seed) {
        // the add-on services (AdditionalResponse each): the same for every train and channel
        s.route("POST", "/v1/train/app/api/additional/query/additional", call -> {
            Map<String, Object> svc = new LinkedHashMap<>();
            List<Map<String, Object>> res = new ArrayList<>();
            for (String[] o : SERVICES) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("serviceId", o[0]);
                r.put("title", o[1]);
                r.put("servicePrice", new java.math.BigDecimal(o[2]));
                r.put("serviceDescribe", o[3]);
                r.put("serviceType", 0);
                r.put("defaultSelect", false);
                r.put("h5_url", "https://ad.example/service");
                r.put("infTitle", o[1]);
                res.add(r);
            }
            svc.put("serviceId", "svc_trip");
            svc.put("serviceName", "出行保障");
            svc.put("serviceType", 0);
            svc.put("title", "不需要出行保障");
            svc.put("resList", res);
            List<Object> out = new ArrayList<>();
            out.add(svc);
            return out;
        });
        // the price breakdown of the chosen passengers (SeatOrderItemResponse): tickets by kind and
        // the chosen services, one each a passenger
        s.route("POST", "/v1/train/app/train_order/seat_order_item", call -> {
            JsonObject q = call.json();
            java.math.BigDecimal price = seatPrice(seed, str(q, "trainNo"), intOf(q, "seatType"));
            int adults = intOf(q, "adultNum"), children = intOf(q, "childNum"), students = intOf(q, "studentNum");
            int people = adults + children + students;
            List<Map<String, Object>> items = new ArrayList<>();
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            java.math.BigDecimal half = price.divide(java.math.BigDecimal.valueOf(2), 0, java.math.RoundingMode.HALF_UP);
            total = total.add(priceItem(items, "成人票", adults, price, 1));
            total = total.add(priceItem(items, "儿童票", children, half, 2));
            total = total.add(priceItem(items, "学生票", students, price, 3));
            for (String id : list(q, "buyValueAddedServices")) {
                String[] o = service(id);
                total = total.add(priceItem(items, o[1], people, new java.math.BigDecimal(o[2]), 4));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("itemResList", items);
            out.put("totalPrice", total);
            out.put("totalPriceShow", total.stripTrailingZeros().toPlainString());
            return out;
        });
        // the seat order (SeatResponse): checked against the timetable and the seats left, then kept
        // in "ticket_orders" as waiting for payment (statusContent W) with the request itself
        s.route("POST", "/v1/train/app/train_order/seat", call -> {
            String member = call.member();
            JsonObject q = call.json();
            JsonArray tickets = q.has("ticketInfos") && q.get("ticketInfos").isJsonArray() ? q.getAsJsonArray("ticketInfos") : new JsonArray();
            JsonArray trains = q.has("trainInfos") && q.get("trainInfos").isJsonArray() ? q.getAsJsonArray("trainInfos") : new JsonArray();
            if (tickets.size() == 0) throw new StandInServer.ApiError(303001, "请选择乘车人");
            String phone = str(q, "phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new StandInServer.ApiError(303002, "请填写正确的手机号码");
            if (trains.size() == 0) throw new StandInServer.ApiError(303031, "暂无列车信息");
            JsonObject train = trains.get(0).getAsJsonObject();
            String trainNo = str(train, "trainNo"), date = str(train, "trainDate");
            int seatType = intOf(train, "seatType");
            JsonObject t = train(seed, trainNo);
            if (t == null || date == null) throw new StandInServer.ApiError(303031, "暂无列车信息");
            Map<String, Object> shown = item(s, t, date);
            int left = 0;
            for (Map<String, Object> seat : seats(shown))
                if (((Number) seat.get("seatType")).intValue() == seatType) left = ((Number) seat.get("seatCnt")).intValue();
            if (left < tickets.size()) throw new StandInServer.ApiError(303010, "余票不足，请选择其他席别");
            java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
            for (JsonElement e : tickets) {
                JsonObject ti = e.getAsJsonObject();
                if (ti.has("ticketPrice") && !ti.get("ticketPrice").isJsonNull()) amount = amount.add(ti.get("ticketPrice").getAsBigDecimal());
            }
            if (q.has("buyValueAddedServicePrices") && q.get("buyValueAddedServicePrices").isJsonArray())
                for (JsonElement e : q.getAsJsonArray("buyValueAddedServicePrices"))
                    amount = amount.add(e.getAsBigDecimal().multiply(java.math.BigDecimal.valueOf(tickets.size())));
            String orderId = "T" + System.currentTimeMillis() + java.util.UUID.randomUUID().toString().substring(0, 6);
            long deadline = System.currentTimeMillis() + PAY_WINDOW_MILLIS;
            java.text.SimpleDateFormat full = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("orderId", orderId);
            r.put("memberId", member);
            r.put("trainNo", trainNo);
            r.put("trainNumber", trainNo);
            r.put("seatType", seatType);
            r.put("departureStation", shown.get("fromStation"));
            r.put("arrivalStation", shown.get("toStation"));
            r.put("departureTime", date + " " + shown.get("fromTime") + ":00");
            r.put("arrivalTime", shown.get("toDate") + " " + shown.get("toTime") + ":00");
            r.put("arriveDay", shown.get("arriveDay"));
            r.put("duration", shown.get("usedMinutesInfo"));
            r.put("step", 1);
            r.put("status", 2);
            r.put("statusContent", "待支付");
            r.put("ticketCount", tickets.size());
            r.put("payAmount", amount);
            r.put("payTotalAmount", amount);
            r.put("payDeadline", full.format(new Date(deadline)));
            r.put("payDeadlineMillis", deadline);
            r.put("createTime", full.format(new Date()));
            r.put("request", StandInServer.GSON.fromJson(q, Map.class));
            s.table("ticket_orders").put(orderId, r);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("orderId", orderId);
            out.put("vendorOrderId", orderId);
            return out;
        });
    }

    private static java.math.BigDecimal priceItem(List<Map<String, Object>> items, String name, int num, java.math.BigDecimal price, int type) {
        if (num <= 0) return java.math.BigDecimal.ZERO;
        java.math.BigDecimal sum = price.multiply(java.math.BigDecimal.valueOf(num));
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("showName", name);
        i.put("num", num);
        i.put("price", price);
        i.put("showPrice", price.stripTrailingZeros().toPlainString());
        i.put("type", type);
        i.put("totalPrice", sum);
        items.add(i);
        return sum;
    }

    private static String[] service(String id) {
        for (String[] o : SERVICES) if (o[0].equals(id)) return o;
        throw new StandInServer.ApiError(303604, "增值服务已变更，请重新选择");
    }

    private static JsonObject train(JsonObject seed, String trainNo) {
        for (JsonElement e : seed.getAsJsonArray("trains"))
            if (e.getAsJsonObject().get("trainNo").getAsString().equals(trainNo)) return e.getAsJsonObject();
        return null;
    }

    private static java.math.BigDecimal seatPrice(JsonObject seed, String trainNo, int seatType) {
        JsonObject t = train(seed, trainNo);
        if (t != null) for (JsonElement e : t.getAsJsonArray("seats"))
            if (e.getAsJsonObject().get("seatType").getAsInt() == seatType) return e.getAsJsonObject().get("price").getAsBigDecimal();
        throw new StandInServer.ApiError(303031, "暂无列车信息");
    }

    private static int intOf(JsonObject q, String name) {
        return q.has(name) && !q.get(name).isJsonNull() ? q.get(name).getAsInt() : 0;
    }

    private static Map<String, Object> channel(String type, String title, String desc) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("type", type);
        c.put("title", title);
        c.put("desc", desc);
        return c;
    }

    private static Comparator<Map<String, Object>> by(Comparator<Map<String, Object>> c, int sortType) {
        // the app sends 0 for ascending, 1 for descending
        return sortType == 1 ? c.reversed() : c;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> seats(Map<String, Object> t) {
        return (List<Map<String, Object>>) t.get("seatDetails");
    }

    private static boolean passes(JsonObject q, Map<String, Object> t) {
        List<String> types = list(q, "trainTypes");
        if (!types.isEmpty() && !types.contains(String.valueOf(t.get("type")))) return false;
        List<String> froms = list(q, "fromStations");
        if (!froms.isEmpty() && !froms.contains((String) t.get("fromStation"))) return false;
        List<String> tos = list(q, "toStations");
        if (!tos.isEmpty() && !tos.contains((String) t.get("toStation"))) return false;
        // fromTimes: 1 00-06, 2 06-12, 3 12-18, 4 18-24
        List<String> times = list(q, "fromTimes");
        if (!times.isEmpty() && !times.contains(String.valueOf(Integer.parseInt(((String) t.get("fromTime")).substring(0, 2)) / 6 + 1))) return false;
        List<String> seatNames = list(q, "haveTicketSeats");
        if (!seatNames.isEmpty()) {
            boolean any = false;
            for (Map<String, Object> seat : seats(t))
                if (seatNames.contains((String) seat.get("seatName")) && ((Number) seat.get("seatCnt")).intValue() > 0) any = true;
            if (!any) return false;
        }
        return true;
    }

    static Map<String, Object> item(StandInServer s, JsonObject t, String date) {
        String trainNo = t.get("trainNo").getAsString();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("trainNo", trainNo);
        r.put("type", t.get("type").getAsInt());
        r.put("typeDesc", t.get("typeDesc").getAsString());
        r.put("fromStation", t.get("fromStation").getAsString());
        r.put("toStation", t.get("toStation").getAsString());
        r.put("fromDate", date);
        r.put("toDate", plusDays(date, t.get("arriveDay").getAsInt()));
        r.put("fromTime", t.get("fromTime").getAsString());
        r.put("toTime", t.get("toTime").getAsString());
        int minutes = t.get("usedMinutes").getAsInt();
        r.put("usedMinutes", minutes);
        r.put("usedMinutesInfo", (minutes / 60) + "时" + (minutes % 60) + "分");
        r.put("arriveDay", t.get("arriveDay").getAsInt());
        List<Map<String, Object>> seats = new ArrayList<>();
        double low = Double.MAX_VALUE, high = 0;
        int left = 0;
        for (JsonElement e : t.getAsJsonArray("seats")) {
            JsonObject seat = e.getAsJsonObject();
            int seatType = seat.get("seatType").getAsInt();
            int count = Math.max(0, seat.get("count").getAsInt() - booked(s, trainNo, date, seatType));
            double price = seat.get("price").getAsDouble();
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("seatType", seatType);
            d.put("seatName", seat.get("seatName").getAsString());
            d.put("price", price);
            d.put("seatCnt", count);
            seats.add(d);
            low = Math.min(low, price);
            high = Math.max(high, price);
            left += count;
        }
        r.put("seatDetails", seats);
        r.put("lowPrice", low);
        r.put("highPrice", String.valueOf(high));
        r.put("canBook", left > 0 ? 1 : 0);
        r.put("openBook", true);
        r.put("ticketState", left > 0 ? 1 : 0);
        return r;
    }

    /** Seats of the orders on this train, day and seat class that are not cancelled. */
    private static int booked(StandInServer s, String trainNo, String date, int seatType) {
        int n = 0;
        for (Object o : s.table("ticket_orders").values()) {
            @SuppressWarnings("unchecked") Map<String, Object> r = (Map<String, Object>) o;
            if (!trainNo.equals(r.get("trainNo")) || String.valueOf(r.get("departureTime")).indexOf(date) != 0) continue;
            if (!String.valueOf(seatType).equals(String.valueOf(r.get("seatType"))) || "7".equals(String.valueOf(r.get("status")))) continue;
            Object count = r.get("ticketCount");
            n += count instanceof Number ? ((Number) count).intValue() : 1;
        }
        return n;
    }

    static boolean place(JsonObject t, String side, String asked) {
        return asked.equals(t.get(side + "City").getAsString()) || t.get(side + "Station").getAsString().contains(asked)
                || asked.contains(t.get(side + "Station").getAsString());
    }

    private static String str(JsonObject q, String name) {
        return q.has(name) && !q.get(name).isJsonNull() ? q.get(name).getAsString() : null;
    }

    private static List<String> list(JsonObject q, String name) {
        List<String> out = new ArrayList<>();
        if (q.has(name) && q.get(name).isJsonArray()) for (JsonElement e : (JsonArray) q.get(name)) out.add(e.getAsString());
        return out;
    }

    private static int daysFromToday(String date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date day = f.parse(date), today = f.parse(f.format(new Date()));
            return (int) Math.round((day.getTime() - today.getTime()) / 86_400_000d);
        } catch (ParseException e) {
            throw new StandInServer.ApiError(303032, "日期格式有误");
        }
    }

    private static String plusDays(String date, int days) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(date));
            c.add(Calendar.DATE, days);
            return f.format(c.getTime());
        } catch (ParseException e) {
            return date;
        }
    }
}

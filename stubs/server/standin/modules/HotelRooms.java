/*
 * Part of the stand-in backend (see StandInServer): a hotel's detail page and its booking — the
 * detail with its rooms and rate plans (a plan's nightly price is the hotel's lowest rate from
 * seed/hotel.json plus the room's and the plan's supplements from seed/hotel_rooms.json), the
 * gallery (the seed's photo groups, as URLs on this server under hotel/img/; no pictures are served), the facilities, the nearby hotels of the same city, the check that a plan still sells for the dates,
 * the price of a booking and the order it creates, and the invoice form: its check (the fields, kept
 * as the member's last invoice in "hotel_invoice_titles" to fill the next form) and the invoice
 * asked for an order. Orders go to the "hotel_orders" table, unpaid, and their invoices to
 * "hotel_invoices", in the shapes HotelModule's header gives; HotelModule lists them and the
 * cashier pays them (order type 4).
 */
package standin.modules;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;
import standin.StandInServer.ApiError;
import standin.StandInServer.Call;

public final class HotelRooms {
    /** Minutes an unpaid order waits for its payment. */
    static final long PAY_MINUTES = 30;
    static final int MAX_ROOMS = 3;

    private HotelRooms() {
    }

    public static void register(StandInServer s) {
        JsonObject hotels = seed("hotel");
        JsonObject rooms = seed("hotel_rooms");

        s.route("POST", "/hotel/v1/hotel_info/hotelDetail", c -> {
            JsonObject req = c.json();
            JsonObject h = hotel(hotels, str(req, "hotelId"));
            boolean breakfastOnly = "1".equals(str(req, "breakFastFlag"));
            JsonObject place = place(rooms, h);
            JsonObject glDetail = new JsonObject();
            glDetail.addProperty("hotelName", str(h, "hotelName"));
            glDetail.addProperty("businessZoneName", str(h, "businessZoneName"));
            glDetail.addProperty("regionCode", str(h, "regionCode"));
            glDetail.addProperty("traffic", str(h, "traffic"));
            glDetail.addProperty("starRate", h.get("star").getAsInt());
            for (String f : new String[]{"address", "latitude", "longitude", "phone"}) glDetail.addProperty(f, str(place, f));
            JsonObject out = new JsonObject();
            out.addProperty("hotelId", str(h, "hotelId"));
            out.addProperty("hotelChannel", str(req, "hotelChannel"));
            out.add("glDetail", glDetail);
            for (String f : new String[]{"praiseScore", "count", "features", "category"}) out.addProperty(f, str(h, f));
            out.addProperty("breakFastFlag", breakfastOnly ? 1 : 0);
            out.addProperty("arrivalTime", "14");
            out.addProperty("roomReservationRule", "房间整晚保留，请按时入住");
            JsonArray urls = new JsonArray();
            for (Map<String, Object> group : gallery(s, rooms, str(h, "hotelId"))) {
                for (Object loc : (List<?>) group.get("locations")) urls.add((String) ((Map<?, ?>) loc).get("url"));
            }
            out.addProperty("imageSize", urls.size());
            out.add("images", urls);
            out.add("hotelPolicyList", rooms.get("policies"));
            JsonArray glRooms = new JsonArray();
            for (JsonElement r : rooms.getAsJsonArray("rooms")) {
                JsonObject room = r.getAsJsonObject().deepCopy();
                JsonArray plans = new JsonArray();
                BigDecimal lowest = null;
                for (int i = 0; i < rooms.getAsJsonArray("plans").size(); i++) {
                    JsonObject plan = plan(h, room, rooms, i);
                    if (breakfastOnly && !rooms.getAsJsonArray("plans").get(i).getAsJsonObject().get("breakfast").getAsBoolean()) continue;
                    plans.add(plan);
                    BigDecimal rate = plan.get("averageRate").getAsBigDecimal();
                    if (lowest == null || rate.compareTo(lowest) < 0) lowest = rate;
                }
                if (plans.size() == 0) continue;
                room.remove("extra");
                room.add("ratePlans", plans);
                room.addProperty("roomPrice", lowest);
                room.addProperty("roomCountDesc", "剩余" + MAX_ROOMS + "间");
                glRooms.add(room);
            }
            out.add("glRooms", glRooms);
            out.addProperty("roomTotalAmount", MAX_ROOMS);
            return out;
        });

        // the hotel's photos by group (HotelImageResponse)
        s.route("POST", "/hotel/v1/hotel_info/hotelImageList", c -> {
            List<Map<String, Object>> groups = gallery(s, rooms, str(hotel(hotels, c.param("hotelId")), "hotelId"));
            int size = 0;
            for (Map<String, Object> g : groups) size += ((List<?>) g.get("locations")).size();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("images", groups);
            out.put("imageSize", size);
            return out;
        });

        s.route("POST", "/hotel/v1/hotel_info/hotelFacility", c -> {
            hotel(hotels, c.param("hotelId"));
            return rooms.get("facilities");
        });

        // other hotels of the same city, the hotel itself left out
        s.route("POST", "/hotel/v1/base_data/hotel/recommended", c -> {
            JsonObject q = c.json().has("hotelListQueryReq") ? c.json().getAsJsonObject("hotelListQueryReq") : new JsonObject();
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement e : hotels.getAsJsonArray("hotels")) {
                JsonObject h = e.getAsJsonObject();
                if (!String.valueOf(str(h, "regionCode")).equals(str(q, "regionCode")) || str(h, "hotelName").equals(str(q, "queryText"))) continue;
                JsonObject rec = h.deepCopy();
                rec.remove("filterIds");
                rec.addProperty("arrivalDate", str(q, "arrivalDate"));
                rec.addProperty("departureDate", str(q, "departureDate"));
                rec.addProperty("sellFlag", 0);
                records.add(rec);
            }
            int pageSize = Math.max(1, toInt(c.param("pageSize"), 11));
            Map<String, Object> pageInfo = new LinkedHashMap<>();
            pageInfo.put("pageNum", 1);
            pageInfo.put("pageSize", pageSize);
            pageInfo.put("pageCount", 1);
            pageInfo.put("total", records.size());
            pageInfo.put("records", records.subList(0, Math.min(records.size(), pageSize)));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("recommendTitle", "附近推荐");
            out.put("pageInfo", pageInfo);
            return out;
        });

        s.route("POST", "/hotel/v1/hotel_info/check_sell", c -> {
            JsonObject req = c.json();
            JsonObject h = hotel(hotels, str(req, "hotelId"));
            plan(h, rooms, str(req, "roomTypeId"), str(req, "ratePlanId"));
            nights(str(req, "arrivalDate"), str(req, "departureDate"));
            return "";
        });

        s.route("POST", "/hotel/v1/order/cost_item", c -> cost(s, c.member(), hotels, rooms, c.json()));

        s.route("GET", "/hotel/v1/app/invoice/info", c -> s.table("hotel_invoice_titles").get(c.member()));
        s.route("POST", "/hotel/v1/app/invoice/checkMsg", c -> {
            String member = c.member();
            s.table("hotel_invoice_titles").put(member, checkInvoice(c.json()));
            return "";
        });
        // an invoice asked for an order already placed (from its detail)
        s.route("POST", "/hotel/v1/app/invoice/create", c -> {
            String member = c.member();
            JsonObject inv = checkInvoice(c.json());
            Object o = s.table("hotel_orders").get(String.valueOf(str(inv, "orderId")));
            if (!(o instanceof JsonObject) || !member.equals(str((JsonObject) o, "memberId"))) throw new ApiError(500, "订单不存在");
            if (s.table("hotel_invoices").containsKey(str(inv, "orderId"))) throw new ApiError(500, "该订单已开具发票");
            issue(s, (JsonObject) o, inv);
            s.table("hotel_invoice_titles").put(member, inv);
            return "";
        });

        s.route("POST", "/hotel/v1/order/create", c -> {
            String member = c.member();
            JsonObject req = c.json();
            JsonObject cost = cost(s, member, hotels, rooms, req);
            int roomNum = cost.getAsJsonObject("roomItem").get("roomNum").getAsInt();
            JsonArray customers = req.has("customers") && req.get("customers").isJsonArray() ? req.getAsJsonArray("customers") : new JsonArray();
            if (customers.size() != roomNum) throw new ApiError(500, "每间房请填写一位入住人");
            for (JsonElement e : customers) {
                String name = str(e.getAsJsonObject(), "name");
                if (name == null || name.trim().isEmpty()) throw new ApiError(500, "请填写入住人姓名");
            }
            String phone = str(req, "contactPhone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(500, "联系手机号格式不正确");
            JsonObject h = hotel(hotels, str(req, "hotelId"));
            JsonObject place = place(rooms, h);
            JsonObject plan = plan(h, rooms, str(req, "roomTypeId"), str(req, "ratePlanId"));
            long now = System.currentTimeMillis();
            long orderId = now * 10 + s.table("hotel_orders").size() % 10;
            BigDecimal amount = cost.get("totalPrice").getAsBigDecimal();
            JsonObject order = new JsonObject();
            order.addProperty("orderId", String.valueOf(orderId));
            order.addProperty("memberId", member);
            order.addProperty("hotelId", str(h, "hotelId"));
            order.addProperty("hotelName", str(h, "hotelName"));
            order.addProperty("hotelAddress", str(place, "address"));
            order.addProperty("hotelLat", str(place, "latitude"));
            order.addProperty("hotelLng", str(place, "longitude"));
            order.addProperty("hotelPhone", str(place, "phone"));
            order.addProperty("channelNo", str(req, "hotelChannel"));
            order.addProperty("roomTypeId", str(req, "roomTypeId"));
            order.addProperty("ratePlanId", str(req, "ratePlanId"));
            order.addProperty("roomName", str(plan, "roomName") + " " + str(plan, "ratePlanName"));
            order.addProperty("roomNum", roomNum);
            order.addProperty("nightNum", cost.getAsJsonObject("roomItem").get("nightNum").getAsInt());
            order.addProperty("arrivalDate", millis(str(req, "arrivalDate")));
            order.addProperty("departureDate", millis(str(req, "departureDate")));
            order.addProperty("contactName", str(req, "contactName"));
            order.addProperty("contactPhone", phone);
            order.add("customers", customers);
            order.addProperty("orderAmount", amount);
            order.addProperty("payAmount", amount);
            order.addProperty("realPayAmount", amount);
            order.addProperty("discountAmount", cost.getAsJsonObject("orderDiscount").get("totalDiscount").getAsBigDecimal());
            order.addProperty("payType", 1);
            order.addProperty("payTypeShow", "在线付");
            order.addProperty("orderState", HotelModule.WAITING_PAY);
            order.addProperty("orderStateExplain", "请在%s内完成支付");
            order.addProperty("orderTime", now);
            order.addProperty("payDeadline", now + PAY_MINUTES * 60_000);
            order.addProperty("payDeadlineMillis", now + PAY_MINUTES * 60_000);
            order.add("costItem", cost);
            order.addProperty("invoiceFlag", 1);
            order.addProperty("cancelFlag", plan.getAsJsonObject("cancelRule").get("cancelType").getAsInt() == 4 ? 2 : 1);
            order.add("cancellationRule", plan.get("cancelRule"));
            s.table("hotel_orders").put(String.valueOf(orderId), order);
            if (Boolean.TRUE.equals(bool(req, "isNeedInvoice")) && req.has("invoice") && req.get("invoice").isJsonObject()) {
                issue(s, order, checkInvoice(req.getAsJsonObject("invoice")));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("orderId", orderId);
            out.put("payAmount", amount);
            out.put("payDeadline", now + PAY_MINUTES * 60_000);
            out.put("serverTime", now);
            out.put("status", HotelModule.WAITING_PAY);
            return out;
        });
    }

    /** The invoice form's fields, checked: the title, a company's tax number, the phone and the email. */
    static JsonObject checkInvoice(JsonObject inv) {
        String type = String.valueOf(str(inv, "titleType"));
        String title = str(inv, "unitName");
        if (!type.matches("[123]")) throw new ApiError(500, "请选择发票抬头类型");
        if (title == null || title.trim().isEmpty()) throw new ApiError(500, "请填写发票抬头");
        String itin = str(inv, "itin");
        if ("2".equals(type) && (itin == null || !itin.matches("[0-9A-Z]{15,20}"))) throw new ApiError(500, "纳税人识别号不符合规范，请准确填写");
        String phone = str(inv, "moblile");
        if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(500, "收票人手机号格式不正确");
        String email = str(inv, "email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(500, "电子邮箱地址格式不正确");
        return inv;
    }

    /** Puts the order's invoice (HotelInvoiceRes: asked for, issued after the stay) and marks the order. */
    private static void issue(StandInServer s, JsonObject order, JsonObject inv) {
        JsonObject res = inv.deepCopy();
        res.addProperty("orderId", order.get("orderId").getAsLong());
        res.addProperty("amount", order.get("orderAmount").getAsBigDecimal());
        res.addProperty("invoiceType", "1");
        res.addProperty("invoiceShowState", 0);
        res.addProperty("status", "待开票");
        res.addProperty("invoiceInstructions", "离店后开具电子普通发票，发送至" + str(inv, "email"));
        s.table("hotel_invoices").put(order.get("orderId").getAsString(), res);
        order.addProperty("invoiceFlag", 2);
    }

    /**
     * The price of rooms of a plan for the request's nights (HotelCoustItemRes); paid online. Its discount is the
     * coupon row (discountType 1, which opens the coupon choice): the member's hotel coupon the request names
     * (useCouponState 0) comes off the payment and the total; else the row says none is taken off.
     */
    static JsonObject cost(StandInServer s, String member, JsonObject hotels, JsonObject rooms, JsonObject req) {
        JsonObject h = hotel(hotels, str(req, "hotelId"));
        JsonObject plan = plan(h, rooms, str(req, "roomTypeId"), str(req, "ratePlanId"));
        long nights = nights(str(req, "arrivalDate"), str(req, "departureDate"));
        int roomNum = Math.max(1, toInt(str(req, "numberOfRooms"), 1));
        if (roomNum > MAX_ROOMS) throw new ApiError(500, "最多预订" + MAX_ROOMS + "间");
        BigDecimal total = plan.get("averageRate").getAsBigDecimal().multiply(BigDecimal.valueOf(nights * roomNum));
        JsonObject roomItem = new JsonObject();
        roomItem.addProperty("amount", total);
        roomItem.addProperty("nightNum", nights);
        roomItem.addProperty("roomNum", roomNum);
        JsonObject paymentItem = new JsonObject();
        String useCoupon = str(req, "useCouponState");
        BigDecimal off = "0".equals(useCoupon) ? AccountModule.couponOff(s, member, str(req, "memberCouponId"), total, AccountModule.SCOPE_HOTEL) : BigDecimal.ZERO;
        JsonObject coupon = new JsonObject();
        coupon.addProperty("discountType", 1);
        coupon.addProperty("discountTitle", "优惠券");
        coupon.addProperty("contentColor", "#FF4444");
        if (off.signum() > 0) coupon.addProperty("discountAmount", off.toPlainString());
        coupon.addProperty("discountContent", off.signum() > 0 ? "-¥" + off.stripTrailingZeros().toPlainString() : "1".equals(useCoupon) ? "不使用优惠券" : "暂无可用");
        JsonArray discounts = new JsonArray();
        discounts.add(coupon);
        BigDecimal pay = total.subtract(off);
        JsonObject discount = new JsonObject();
        discount.addProperty("totalDiscount", off);
        discount.add("orderDiscountList", discounts);
        discount.addProperty("totalPrice", pay);
        paymentItem.addProperty("amount", pay);
        paymentItem.addProperty("showName", "在线付");
        JsonObject out = new JsonObject();
        out.add("roomItem", roomItem);
        out.add("paymentItem", paymentItem);
        out.add("orderDiscount", discount);
        out.addProperty("totalPrice", pay);
        return out;
    }

    /** Rate plan i of a room of hotel h (RatePlan). */
    private static JsonObject plan(JsonObject h, JsonObject room, JsonObject rooms, int i) {
        JsonObject p = rooms.getAsJsonArray("plans").get(i).getAsJsonObject();
        int roomIndex = 0;
        JsonArray all = rooms.getAsJsonArray("rooms");
        for (int r = 0; r < all.size(); r++) if (str(all.get(r).getAsJsonObject(), "roomId").equals(str(room, "roomId"))) roomIndex = r;
        BigDecimal rate = h.get("lowRate").getAsBigDecimal().add(room.get("extra").getAsBigDecimal()).add(p.get("extra").getAsBigDecimal());
        JsonObject plan = new JsonObject();
        plan.addProperty("ratePlanId", (roomIndex + 1) * 10 + i + 1);
        plan.addProperty("ratePlanName", str(p, "ratePlanName"));
        plan.addProperty("roomName", str(room, "name"));
        plan.addProperty("roomTypeId", str(room, "roomId"));
        plan.addProperty("roomBreakFast", str(p, "roomBreakFast"));
        plan.addProperty("averageRate", rate);
        plan.addProperty("paymentType", "Prepay");
        plan.addProperty("paymentDesc", "在线付");
        plan.addProperty("status", true);
        plan.addProperty("minAmount", 1);
        plan.addProperty("maxCheckinRooms", MAX_ROOMS);
        plan.addProperty("xStayPeopleNum", "2");
        plan.addProperty("invoiceMode", "Glv");
        plan.addProperty("cancelTag", str(p, "cancelTag"));
        JsonObject cancel = new JsonObject();
        cancel.addProperty("cancelType", p.get("cancelType").getAsInt());
        cancel.addProperty("cancelRuleDesc", str(p, "cancelRuleDesc"));
        cancel.addProperty("cancelDesc", str(p, "cancelDesc"));
        plan.add("cancelRule", cancel);
        return plan;
    }

    /** The photo groups of a hotel (HotelImage): each of the seed's groups, its photos numbered under the hotel's folder on this server. */
    private static List<Map<String, Object>> gallery(StandInServer s, JsonObject rooms, String hotelId) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (JsonElement e : rooms.getAsJsonArray("gallery")) {
            JsonObject g = e.getAsJsonObject();
            List<Map<String, Object>> locations = new ArrayList<>();
            for (int i = 1; i <= g.get("count").getAsInt(); i++) {
                Map<String, Object> loc = new LinkedHashMap<>();
                loc.put("sizeType", 1);
                loc.put("url", s.baseUrl() + "hotel/img/" + hotelId + "/" + str(g, "type") + "-" + i + ".jpg");
                locations.add(loc);
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("type", str(g, "type"));
            group.put("typeName", str(g, "typeName"));
            group.put("locations", locations);
            groups.add(group);
        }
        return groups;
    }

    /** The plan ratePlanId of room roomTypeId of hotel h; fails when it doesn't sell. */
    private static JsonObject plan(JsonObject h, JsonObject rooms, String roomTypeId, String ratePlanId) {
        for (JsonElement r : rooms.getAsJsonArray("rooms")) {
            if (!str(r.getAsJsonObject(), "roomId").equals(roomTypeId)) continue;
            for (int i = 0; i < rooms.getAsJsonArray("plans").size(); i++) {
                JsonObject plan = plan(h, r.getAsJsonObject(), rooms, i);
                if (str(plan, "ratePlanId").equals(ratePlanId)) return plan;
            }
        }
        throw new ApiError(500, "该房型已售完，请选择其他房型");
    }

    private static JsonObject hotel(JsonObject hotels, String hotelId) {
        for (JsonElement e : hotels.getAsJsonArray("hotels")) {
            if (String.valueOf(hotelId).equals(str(e.getAsJsonObject(), "hotelId"))) return e.getAsJsonObject();
        }
        throw new ApiError(500, "酒店不存在");
    }

    private static JsonObject place(JsonObject rooms, JsonObject h) {
        JsonObject places = rooms.getAsJsonObject("places");
        String id = str(h, "hotelId");
        return places.has(id) ? places.getAsJsonObject(id) : new JsonObject();
    }

    /**
     * Nights between two yyyy-MM-dd dates; the stay lasts a night at least and starts today or later, or
     * yesterday before 06:00, when the app offers a stay begun last night.
     */
    private static long nights(String arrival, String departure) {
        try {
            LocalDate in = LocalDate.parse(arrival.substring(0, 10));
            long n = ChronoUnit.DAYS.between(in, LocalDate.parse(departure.substring(0, 10)));
            if (n >= 1 && !in.isBefore(LocalDateTime.now().minusHours(6).toLocalDate())) return n;
        } catch (RuntimeException ignored) {
            // falls through to the error below
        }
        throw new ApiError(500, "入离日期不正确");
    }

    private static long millis(String date) {
        return LocalDate.parse(date.substring(0, 10)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static Boolean bool(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsBoolean() : null;
    }

    private static int toInt(String v, int def) {
        try {
            return Integer.parseInt(v);
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static JsonObject seed(String name) {
        JsonElement e = StandInServer.seed(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}

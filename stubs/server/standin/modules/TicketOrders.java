/*
 * Part of the stand-in backend (see StandInServer): a train-ticket order's own endpoints (its
 * detail, fees, cancelling and refunding), answered from the "ticket_orders" table TicketModule
 * describes: orderId -> the fields of TicketOrderListResponse plus memberId, and, for orders booked
 * in the app, "request" (the booking body the fill-in page sent), and for a changed order its
 * "changesAfterTrainNumberList" (the changed-ticket rows of its detail). The order's state is its step and
 * status (step 1: 1 seating, 2 waiting for payment, 3 issuing, 5 issued, 7 cancelled; step 3: 3
 * refunding; step 2: 1 changing); "payDeadlineMillis" is the pay deadline as epoch milliseconds.
 */
package standin.modules;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.StandInServer;

public final class TicketOrders {
    private TicketOrders() {
    }

    public static void register(StandInServer s) {
        // the order detail (TicketOrderDetailResponse)
        s.route("GET", "/v1/order/app/order/trainTicket/{orderId}", call -> detail(order(s, call)));
        // the fee rows and the total (TicketOrderFeeResponse)
        s.route("GET", "/v1/order/app/order/trainTicket/fee/{orderId}", call -> {
            Map<String, Object> o = order(s, call);
            List<Map<String, Object>> fees = new ArrayList<>();
            fees.add(fee("车票", amount(o), 1));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("feeList", fees);
            out.put("totalAmount", "¥" + amount(o).toPlainString());
            out.put("totalAmountName", "订单总额");
            return out;
        });
        // what the order waiting for payment is made of (WaitPayResponse rows)
        s.route("GET", "/v1/order/app/order/trainTicket/waitPayFee/{orderId}", call -> {
            Map<String, Object> o = order(s, call);
            List<Map<String, Object>> rows = new ArrayList<>();
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("amount", amount(o));
            r.put("count", passengers(o).size());
            r.put("name", "车票");
            r.put("type", "0");
            rows.add(r);
            return rows;
        });
        // before cancelling an order waiting for payment: always allowed, after a warning
        s.route("GET", "/v1/train/app/train_order/seat_cancel_verify", call -> {
            order(s, call, call.param("orderId"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("alertType", 2);
            out.put("alertTitle", "取消订单");
            out.put("alertInfo", "取消后座位将不再保留，确定取消订单吗？");
            return out;
        });
        // releasing the seat of an order still seating
        s.route("DELETE", "/v1/train/app/train_order/seat", call -> {
            cancel(order(s, call, call.param("orderId")));
            return null;
        });
        // what refunding one ticket returns (RefundTicketListResponse with its rows)
        s.route("POST", "/v1/train/app/train_order/refund_item", call -> {
            Map<String, Object> o = order(s, call, call.param("orderId"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("orderId", o.get("orderId"));
            Map<String, Object> res = refundRes(o);
            out.put("refundAmount", refunded(res));
            out.put("ticketRes", res);
            return out;
        });
        // refunding: the order goes to refunding and a refund record is opened
        s.route("POST", "/v1/train/app/train_order/refund", call -> {
            Map<String, Object> o = order(s, call, call.param("orderId"));
            if (num(o.get("step")) != 1 || num(o.get("status")) != 5)
                throw new StandInServer.ApiError(303098, "该车票当前不能退票");
            o.put("step", 3);
            o.put("status", 3);
            o.put("statusContent", "退票中");
            String id = "R" + UUID.randomUUID().toString().substring(0, 8);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("refundApplyId", id);
            r.put("orderId", o.get("orderId"));
            r.put("memberId", o.get("memberId"));
            Map<String, Object> res = refundRes(o);
            r.put("refundAmount", refunded(res));
            r.put("refundState", 1);
            r.put("refundStateInfo", "退票中");
            r.put("submitTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            r.put("ticketRes", res);
            s.table("ticket_refunds").put(id, r);
            return null;
        });
        // whether a ticket may still be changed: the notice shown before changing
        s.route("GET", "/v1/train/app/train_order/change_check", call -> {
            call.member();
            return "改签后原车票将作废，请确认是否改签";
        });
        // changing the issued tickets of an order to another train (ChangeTicketRequest -> SeatResponse):
        // the order goes to step 2 (status 1, changing) and keeps the request as "change"
        s.route("POST", "/v1/train/app/train_order/change", call -> {
            JsonObject b = call.json();
            Map<String, Object> o = order(s, call, b.get("orderId").getAsString());
            if (num(o.get("step")) != 1 || num(o.get("status")) != 5)
                throw new StandInServer.ApiError(300024, "该订单当前不能改签");
            o.put("step", 2);
            o.put("status", 1);
            o.put("statusContent", "改签中");
            o.put("change", StandInServer.GSON.fromJson(b, Map.class));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("orderId", o.get("orderId"));
            out.put("vendorOrderId", o.get("orderId"));
            return out;
        });
        s.route("GET", "/v1/order/app/order/trainTicket/confirm/share/{orderId}", call ->
                "https://h5.train.example/share?orderId=" + order(s, call).get("orderId"));
    }

    /**
     * Cancelling a ticket order (order type 2 in the path). Registered after the mall's module,
     * whose route takes every order type, so that this one answers for train tickets.
     */
    public static void registerCancel(StandInServer s) {
        s.route("PUT", "/v1/order/app/order/cancel/2/{orderId}", call -> {
            cancel(order(s, call));
            return null;
        });
    }

    private static Map<String, Object> order(StandInServer s, StandInServer.Call call) {
        return order(s, call, call.var("orderId"));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> order(StandInServer s, StandInServer.Call call, String orderId) {
        String member = call.member();
        Object o = s.table("ticket_orders").get(String.valueOf(orderId));
        if (!(o instanceof Map) || !member.equals(String.valueOf(((Map<String, Object>) o).get("memberId"))))
            throw new StandInServer.ApiError(300022, "订单不存在");
        return (Map<String, Object>) o;
    }

    private static void cancel(Map<String, Object> o) {
        int step = num(o.get("step")), status = num(o.get("status"));
        if (step != 1 || (status != 1 && status != 2))
            throw new StandInServer.ApiError(303096, "订单当前不能取消");
        o.put("status", 7);
        o.put("statusContent", "已取消");
    }

    private static Map<String, Object> detail(Map<String, Object> o) {
        // a paid order is issuing when the app first asks for it, and issued the next time
        if (num(o.get("step")) == 1 && num(o.get("status")) == 3 && o.put("issuing", true) != null) {
            o.put("status", 5);
            o.put("statusContent", "出票成功");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        for (String f : new String[]{"orderId", "createTime", "amount", "otherAmount", "payAmount", "preferentialAmount",
                "payDeadline", "statusContent", "changesIncomeAmount", "changesExpenditureAmount"}) {
            d.put(f, o.get(f));
        }
        if (d.get("amount") == null) d.put("amount", amount(o));
        d.put("step", num(o.get("step")));
        d.put("status", num(o.get("status")));
        boolean waiting = waitingForPayment(o);
        Object deadline = o.get("payDeadlineMillis");
        long left = deadline instanceof Number ? Math.max(0L, ((Number) deadline).longValue() - System.currentTimeMillis()) : 0L;
        d.put("payDeadlineMillis", waiting ? left : 0L);
        d.put("stepStatusMessage", waiting ? "请在&内完成支付，逾期将自动取消" : o.get("statusContent"));
        d.put("channelOrderId", "E" + o.get("orderId"));
        d.put("buyTicketChannel", 0);
        Map<String, Object> trip = new LinkedHashMap<>();
        for (String f : new String[]{"departureStation", "arrivalStation", "departureTime", "arrivalTime", "duration",
                "historyDuration", "trainNumber"}) {
            trip.put(f, o.get(f));
        }
        trip.put("orderId", o.get("orderId"));
        trip.put("shortTicketNumber", o.get("trainNumber"));
        trip.put("passengerList", passengers(o));
        d.put("changesBeforeTrainNumber", trip);
        d.put("changesAfterTrainNumberList", o.getOrDefault("changesAfterTrainNumberList", new ArrayList<>()));
        return d;
    }

    /** The order's passengers: its own "passengerList", else those of the booking body. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> passengers(Map<String, Object> o) {
        Object own = o.get("passengerList");
        if (own instanceof List) return (List<Map<String, Object>>) own;
        List<Map<String, Object>> out = new ArrayList<>();
        JsonArray list = booked(o);
        if (list == null) return out;
        int i = 0;
        for (JsonElement e : list) {
            if (!e.isJsonObject()) continue;
            JsonObject p = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", text(p, "passengerName", "name"));
            m.put("documentNumber", text(p, "passengerPassportNum", "documentNumber", "documentNo", "passportNum"));
            m.put("documentType", 1);
            String type = text(p, "passengerType", "ticketType");
            m.put("ticketType", type == null ? 1 : new BigDecimal(type).intValue());
            String seat = text(p, "seatType");
            if (seat == null && o.get("seatType") != null) seat = String.valueOf(o.get("seatType"));
            m.put("seatType", seat == null ? 0 : new BigDecimal(seat).intValue());
            String price = text(p, "ticketPrice");
            m.put("ticketPrice", price == null ? ticketPrice(o) : new BigDecimal(price));
            m.put("orderDetailId", o.get("orderId") + "-" + (++i));
            m.put("status", num(o.get("status")) == 5 ? 4 : 2);
            m.put("statusContent", o.get("statusContent"));
            out.add(m);
        }
        return out;
    }

    /** The passengers of the booking body the fill-in page sent, or null. */
    private static JsonArray booked(Map<String, Object> o) {
        JsonElement req = o.get("request") == null ? null : StandInServer.GSON.toJsonTree(o.get("request"));
        if (req != null && req.isJsonObject()) {
            for (String k : new String[]{"passengers", "passengerList", "passengerInfoList", "ticketInfos"}) {
                if (req.getAsJsonObject().has(k) && req.getAsJsonObject().get(k).isJsonArray()) return req.getAsJsonObject().getAsJsonArray(k);
            }
        }
        return null;
    }

    private static String text(JsonObject p, String... keys) {
        for (String k : keys) {
            if (p.has(k) && p.get(k).isJsonPrimitive()) return p.get(k).getAsString();
        }
        return null;
    }

    private static BigDecimal amount(Map<String, Object> o) {
        for (String f : new String[]{"payAmount", "payTotalAmount", "amount"}) {
            Object v = o.get(f);
            if (v != null) return new BigDecimal(String.valueOf(v));
        }
        return BigDecimal.ZERO;
    }

    /** One ticket's price: the order's amount shared by its passengers. */
    private static BigDecimal ticketPrice(Map<String, Object> o) {
        int n = Math.max(1, passengersCount(o));
        return amount(o).divide(new BigDecimal(n), 2, java.math.RoundingMode.HALF_UP);
    }

    private static int passengersCount(Map<String, Object> o) {
        Object own = o.get("passengerList");
        JsonArray booked = booked(o);
        return own instanceof List ? ((List<?>) own).size() : booked != null ? booked.size() : 1;
    }

    /** What refunding one ticket of the order returns (TicketRes): the trip, the fare, the fee (5%) and the refund. */
    private static Map<String, Object> refundRes(Map<String, Object> o) {
        BigDecimal price = ticketPrice(o);
        BigDecimal fee = price.multiply(new BigDecimal("0.05")).setScale(2, java.math.RoundingMode.HALF_UP);
        List<Map<String, Object>> items = new ArrayList<>();
        items.add(item("车票票价", price, "1"));
        items.add(item("退票手续费", fee.negate(), "2"));
        items.add(item("预计退款", price.subtract(fee), "3"));
        Map<String, Object> res = new LinkedHashMap<>();
        String[][] trip = {{"trainNo", "trainNumber"}, {"fromStation", "departureStation"}, {"toStation", "arrivalStation"},
                {"fromTime", "departureTime"}, {"toTime", "arrivalTime"}};
        for (String[] f : trip) res.put(f[0], o.get(f[1]));
        res.put("itemRes", items);
        return res;
    }

    @SuppressWarnings("unchecked")
    private static BigDecimal refunded(Map<String, Object> res) {
        return (BigDecimal) ((List<Map<String, Object>>) res.get("itemRes")).get(2).get("amount");
    }

    private static Map<String, Object> fee(String name, BigDecimal amount, int type) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("name", name);
        f.put("amount", "¥" + amount.toPlainString());
        f.put("type", type);
        return f;
    }

    private static Map<String, Object> item(String name, BigDecimal amount, String type) {
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("name", name);
        i.put("amount", amount);
        i.put("showAmount", amount.toPlainString());
        i.put("type", type);
        return i;
    }

    /** Whether the order waits for payment (step 1, status 2): the to-pay tab, the home carousel and the detail's countdown. */
    static boolean waitingForPayment(Map<String, Object> o) {
        return num(o.get("step")) == 1 && num(o.get("status")) == 2;
    }

    private static int num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : o == null ? -1 : Integer.parseInt(String.valueOf(o));
    }
}

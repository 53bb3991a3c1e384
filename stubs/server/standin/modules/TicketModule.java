/*
 * Part of the stand-in backend (see StandInServer): the ticket part's endpoints, answered from the
 * server's state. Tables: "ticket_orders" (orderId -> order record, the fields of the app's
 * TicketOrderListResponse plus memberId), "ticket_refunds" (refundApplyId -> refund record, the
 * fields of TicketRefundListResponse plus memberId), "rob_tasks" (scrambleId -> task with memberId
 * and state), "passengers" (passengerId -> the member's own passenger, TrainPassengerResponse
 * fields plus memberId) and "railway_passengers" (memberId|name|card number -> a passenger of the
 * member's 12306 account, with no passengerId). Orders are written there by the order endpoints as
 * the ticket screens join.
 */
package standin.modules;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.StandInServer;

public final class TicketModule {
    private TicketModule() {
    }

    public static void register(StandInServer s) {
        registerPay(s);
        TicketTrains.register(s);
        // my ticket orders: orderType in the path (2 = train tickets), appOrderListType 0 all,
        // 1 to travel (issued, departure not passed), 2 waiting for payment (as the tabs ask)
        s.route("GET", "/v1/order/app/order/list/{orderType}/{pageNum}/{pageSize}", call -> {
            String member = call.member();
            String listType = call.param("appOrderListType");
            String now = nowText();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Object o : s.table("ticket_orders").values()) {
                @SuppressWarnings("unchecked") Map<String, Object> r = (Map<String, Object>) o;
                if (!member.equals(r.get("memberId"))) continue;
                if ("2".equals(listType) && !TicketOrders.waitingForPayment(r)) continue;
                if ("1".equals(listType) && !(num(r.get("status")) == 5
                        && String.valueOf(r.get("departureTime")).compareTo(now) >= 0)) continue;
                all.add(r);
            }
            all.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("createTime"))).reversed());
            return new StandInServer.Page(all, Integer.parseInt(call.var("pageNum")), Integer.parseInt(call.var("pageSize")));
        });
        s.route("GET", "/v1/train/app/train_order/refund/list/{pageNum}/{pageSize}", call -> {
            String member = call.member();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Object o : s.table("ticket_refunds").values()) {
                @SuppressWarnings("unchecked") Map<String, Object> r = (Map<String, Object>) o;
                if (member.equals(r.get("memberId"))) all.add(r);
            }
            all.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("submitTime"))).reversed());
            return new StandInServer.Page(all, Integer.parseInt(call.var("pageNum")), Integer.parseInt(call.var("pageSize")));
        });
        // counts of the member's grab tasks by state (RobStatusResponse)
        s.route("GET", "/v1/train/app/scramble/task/state", call -> {
            String member = call.member();
            int cancel = 0, noPay = 0, scrambling = 0, success = 0;
            for (Object o : s.table("rob_tasks").values()) {
                @SuppressWarnings("unchecked") Map<String, Object> r = (Map<String, Object>) o;
                if (!member.equals(r.get("memberId"))) continue;
                switch (String.valueOf(r.get("state"))) {
                    case "cancel": cancel++; break;
                    case "noPay": noPay++; break;
                    case "scrambling": scrambling++; break;
                    case "success": success++; break;
                    default: break;
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("cancelCount", cancel);
            out.put("noPayCount", noPay);
            out.put("scramblingCount", scrambling);
            out.put("successCount", success);
            return out;
        });

        registerPassengers(s);
        registerRefundDetail(s);
    }

    // ---- a refund of the member's, as its progress page reads it (RefundTicketListResponse) ----

    private static void registerRefundDetail(StandInServer s) {
        s.route("GET", "/v1/train/app/train_order/refund/detail/{refundApplyId}", call -> {
            Object r = s.table("ticket_refunds").get(call.var("refundApplyId"));
            if (!(r instanceof Map) || !call.member().equals(((Map<?, ?>) r).get("memberId")))
                throw new StandInServer.ApiError(300030, "退款单不存在");
            return r;
        });
    }

    // ---- passengers (the app's own list and the 12306 account's list) ----

    private static final String[] PS_FIELDS = {"passengerBirthday", "passengerCountry", "passengerEmail",
            "passengerName", "passengerPassportNum", "passengerPassportType", "passengerPassportValidity",
            "passengerPhone", "passengerSex", "passengerType"};

    private static void registerPassengers(StandInServer s) {
        // the member's own passengers, oldest first
        s.route("GET", "/v1/train/app/passenger/list/{pageNum}/{pageSize}", call -> {
            String member = call.member();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Object o : s.table("passengers").values()) {
                @SuppressWarnings("unchecked") Map<String, Object> r = (Map<String, Object>) o;
                if (member.equals(r.get("memberId"))) all.add(r);
            }
            all.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("createTime"))));
            int pageNum = Integer.parseInt(call.var("pageNum")), pageSize = Integer.parseInt(call.var("pageSize"));
            int from = Math.min(all.size(), Math.max(0, (pageNum - 1) * pageSize));
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
        });
        s.route("POST", "/v1/train/app/passenger", call -> {
            String member = call.member();
            JsonObject b = call.json();
            checkPassenger(b);
            String card = str(b, "passengerPassportNum");
            for (Object o : s.table("passengers").values()) {
                @SuppressWarnings("unchecked") Map<String, Object> r = (Map<String, Object>) o;
                if (member.equals(r.get("memberId")) && card.equals(r.get("passengerPassportNum"))) {
                    throw new StandInServer.ApiError(300001, "该证件号码的乘客已存在");
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            String id = UUID.randomUUID().toString().replace("-", "");
            r.put("passengerId", id);
            r.put("memberId", member);
            copyPassenger(b, r);
            r.put("passengerCheckIdentityState", 1);
            r.put("passengerCheckMobileState", 2);
            r.put("isSelf", 0);
            r.put("createTime", nowText() + "." + System.nanoTime());
            s.table("passengers").put(id, r);
            return "添加成功";
        });
        s.route("PUT", "/v1/train/app/passenger", call -> {
            String member = call.member();
            JsonObject b = call.json();
            @SuppressWarnings("unchecked") Map<String, Object> r =
                    (Map<String, Object>) s.table("passengers").get(str(b, "passengerId"));
            if (r == null || !member.equals(r.get("memberId"))) {
                throw new StandInServer.ApiError(300002, "乘客不存在");
            }
            checkPassenger(b);
            String oldPhone = String.valueOf(r.get("passengerPhone"));
            copyPassenger(b, r);
            if (!oldPhone.equals(String.valueOf(r.get("passengerPhone")))) r.put("passengerCheckMobileState", 2);
            return "修改成功";
        });
        s.route("DELETE", "/v1/train/app/passenger/{id}", call -> {
            String member = call.member();
            @SuppressWarnings("unchecked") Map<String, Object> r =
                    (Map<String, Object>) s.table("passengers").get(call.var("id"));
            if (r == null || !member.equals(r.get("memberId"))) {
                throw new StandInServer.ApiError(300002, "乘客不存在");
            }
            s.table("passengers").remove(call.var("id"));
            return "删除成功";
        });
        // the kinds of identity document (PassengerTypeResponse: code, desc)
        s.route("GET", "/v1/train/app/passenger/passport_type", call -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String[] names = {"身份证", "护照", "台湾居民来往大陆通行证", "港澳居民来往内地通行证", "外国人永久居留身份证", "港澳台居民居住证"};
            for (int i = 0; i < names.length; i++) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("code", i + 1);
                t.put("desc", names[i]);
                out.add(t);
            }
            return out;
        });
        // phone check of the chosen passengers (CheckPhoneResponse each): the stand-in has no
        // railway to ask, so a passenger whose phone is an 11-digit mobile number passes and is
        // marked checked; any other stays unchecked.
        s.route("POST", "/v1/train/app/passenger/check_mobile", call -> {
            String member = call.member();
            JsonObject b = call.json();
            List<Map<String, Object>> out = new ArrayList<>();
            List<JsonObject> asked = new ArrayList<>();
            if (b.has("mobileCheckPassengerReqs") && b.get("mobileCheckPassengerReqs").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("mobileCheckPassengerReqs")) asked.add(e.getAsJsonObject());
            }
            if (asked.isEmpty() && b.has("passengerIds") && b.get("passengerIds").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("passengerIds")) {
                    JsonObject q = new JsonObject();
                    q.addProperty("passengerId", e.getAsString());
                    asked.add(q);
                }
            }
            for (JsonObject q : asked) {
                Map<String, Object> r = findPassenger(s, member, q);
                Map<String, Object> a = new LinkedHashMap<>();
                String phone = r == null ? null : (String) r.get("passengerPhone");
                boolean ok = phone != null && phone.matches("1\\d{10}");
                if (r != null && ok) r.put("passengerCheckMobileState", 1);
                a.put("checkCode", ok ? "0" : "1");
                a.put("checkDes", ok ? "已核验" : "待核验");
                a.put("identityCheckState", r == null ? "3" : String.valueOf(num(r.get("passengerCheckIdentityState"))));
                a.put("mobile", phone);
                a.put("mobileCheckState", ok ? 1 : 2);
                a.put("passengerId", r == null ? str(q, "passengerId") : r.get("passengerId"));
                a.put("passengerName", r == null ? str(q, "passengerName") : r.get("passengerName"));
                a.put("identityInfo", r == null ? null : r.get("identityInfo"));
                a.put("passengerCheckInfo", r == null ? null : r.get("passengerCheckInfo"));
                out.add(a);
            }
            return out;
        });
        // the 12306 account's passengers (no passengerId: is12306() is true for them)
        s.route("GET", "/v1/train/app/railway/find/passenger", call -> {
            String member = call.member();
            List<Object> all = new ArrayList<>();
            for (Map.Entry<String, Object> e : s.table("railway_passengers").entrySet()) {
                if (e.getKey().startsWith(member + "|")) all.add(e.getValue());
            }
            return all;
        });
        s.route("POST", "/v1/train/app/railway/add/passenger", call -> {
            String member = call.member();
            JsonObject b = call.json();
            checkPassenger(b);
            String key = member + "|" + str(b, "passengerName") + "|" + str(b, "passengerPassportNum");
            if (s.table("railway_passengers").containsKey(key)) {
                throw new StandInServer.ApiError(300001, "该乘客已存在");
            }
            Map<String, Object> r = new LinkedHashMap<>();
            copyPassenger(b, r);
            r.put("passengerCheckIdentityState", 1);
            r.put("passengerCheckMobileState", 2);
            r.put("isSelf", 0);
            s.table("railway_passengers").put(key, r);
            return "添加成功";
        });
        s.route("PUT", "/v1/train/app/railway/edit/passenger", call -> {
            String member = call.member();
            JsonObject b = call.json();
            String oldKey = member + "|" + str(b, "oldName") + "|" + str(b, "oldCardNo");
            @SuppressWarnings("unchecked") Map<String, Object> r =
                    (Map<String, Object>) s.table("railway_passengers").remove(oldKey);
            if (r == null) throw new StandInServer.ApiError(300002, "乘客不存在");
            checkPassenger(b);
            copyPassenger(b, r);
            s.table("railway_passengers").put(member + "|" + r.get("passengerName") + "|" + r.get("passengerPassportNum"), r);
            return "修改成功";
        });
        // PsDeleteResponse: code, msg
        s.route("DELETE", "/v1/train/app/railway/delete/passenger", call -> {
            String member = call.member();
            JsonObject b = call.json();
            int removed = 0;
            if (b.has("delPassengerInfoList") && b.get("delPassengerInfoList").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("delPassengerInfoList")) {
                    JsonObject q = e.getAsJsonObject();
                    if (s.table("railway_passengers").remove(member + "|" + str(q, "passengerName") + "|" + str(q, "certificateNo")) != null) removed++;
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("code", removed > 0 ? StandInServer.OK : 300002);
            out.put("msg", removed > 0 ? "删除成功" : "乘客不存在");
            return out;
        });
    }

    private static Map<String, Object> findPassenger(StandInServer s, String member, JsonObject q) {
        String id = str(q, "passengerId");
        if (id != null) {
            @SuppressWarnings("unchecked") Map<String, Object> r = (Map<String, Object>) s.table("passengers").get(id);
            if (r != null && member.equals(r.get("memberId"))) return r;
        }
        @SuppressWarnings("unchecked") Map<String, Object> r = (Map<String, Object>) s.table("railway_passengers")
                .get(member + "|" + str(q, "passengerName") + "|" + str(q, "passengerPassportNum"));
        return r;
    }

    /** A name and a document number are required; an ID card number must have 18 characters. */
    private static void checkPassenger(JsonObject b) {
        String name = str(b, "passengerName"), card = str(b, "passengerPassportNum");
        if (name == null || name.trim().isEmpty()) throw new StandInServer.ApiError(300003, "请输入姓名");
        if (card == null || card.trim().isEmpty()) throw new StandInServer.ApiError(300003, "请输入证件号码");
        String type = str(b, "passengerPassportType");
        if ((type == null || "1".equals(type)) && !card.matches("\\d{17}[0-9Xx]")) {
            throw new StandInServer.ApiError(300003, "请输入正确的证件号码");
        }
    }

    private static void copyPassenger(JsonObject b, Map<String, Object> r) {
        for (String f : PS_FIELDS) {
            if (!b.has(f) || b.get(f).isJsonNull()) continue;
            JsonElement v = b.get(f);
            r.put(f, v.getAsJsonPrimitive().isNumber() ? (Object) v.getAsInt() : v.getAsString());
        }
    }

    private static String str(JsonObject b, String name) {
        return b.has(name) && !b.get(name).isJsonNull() ? b.get(name).getAsString() : null;
    }

    // Paying an order. There is no payment provider behind the stand-in: a pay record is made for an
    // order of the member ("pay_orders": orderNo -> orderType, orderId, memberId, amount, deadline,
    // paymentResult), the cashier offers Alipay and WeChat, confirming hands out the parameters for
    // their SDKs (whose stand-ins pay nothing), and every result query answers 1, not paid. Only a
    // test sets a record's paymentResult to 2 (paid): confirming it then needs no SDK, and a train
    // ticket order waiting for that payment goes on to issuing.
    private static final int PAY_NOT_PAID = 1;
    private static final int PAY_PAID = 2;
    private static final long PAY_WINDOW_MILLIS = 30 * 60 * 1000L;

    private static void registerPay(StandInServer s) {
        // order types in the path: 1 goods, 2 train tickets, 4 hotel, 5 grab tasks
        s.route("POST", "/v1/order/app/order/pay/pre/{orderType}/{orderId}", call -> {
            String member = call.member();
            Map<String, Object> order = payableOrder(s, member, call.var("orderType"), call.var("orderId"));
            String orderNo = "P" + System.currentTimeMillis() + UUID.randomUUID().toString().substring(0, 6);
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("orderNo", orderNo);
            p.put("orderType", call.var("orderType"));
            p.put("orderId", call.var("orderId"));
            p.put("memberId", member);
            // a coupon named here that the order has not taken off yet comes off what is paid
            java.math.BigDecimal amount = orderAmount(order);
            if (!String.valueOf(call.param("memberCouponId")).equals(String.valueOf(order.get("memberCouponId"))))
                amount = amount.subtract(AccountModule.couponOff(s, member, call.param("memberCouponId"), amount, AccountModule.SCOPE_TICKET));
            p.put("amount", amount);
            Object deadline = order.get("payDeadlineMillis");
            p.put("deadlineMillis", deadline instanceof Number ? ((Number) deadline).longValue()
                    : System.currentTimeMillis() + PAY_WINDOW_MILLIS);
            p.put("couponId", call.param("couponId"));
            p.put("memberCouponId", call.param("memberCouponId"));
            p.put("paymentResult", PAY_NOT_PAID);
            s.table("pay_orders").put(orderNo, p);
            return orderNo;
        });
        // the cashier: amount, time left and the channels (PayInfoResponse)
        s.route("POST", "/v1/order/pay/info", call -> {
            Map<String, Object> p = payRecord(s, call.member(), call.param("orderNo"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("payTitle", payTitle(String.valueOf(p.get("orderType"))));
            out.put("payAmount", ((java.math.BigDecimal) p.get("amount")).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            List<Map<String, Object>> channels = new ArrayList<>();
            channels.add(channel(2, "微信支付", true));
            channels.add(channel(1, "支付宝支付", false));
            out.put("paymentChannels", channels);
            out.put("remainingPaymentTime", Math.max(0L, (Long) p.get("deadlineMillis") - System.currentTimeMillis()));
            out.put("timestamp", System.currentTimeMillis());
            Map<String, Object> wallet = new LinkedHashMap<>();
            wallet.put("whetherState", 0);
            wallet.put("selected", false);
            wallet.put("balanceSinglePayment", false);
            wallet.put("canUseAmount", "0");
            wallet.put("walletBalance", "0");
            out.put("walletInfo", wallet);
            return out;
        });
        // confirming: the SDK parameters of the chosen channel (OrderingPayResponse)
        s.route("POST", "/v1/order/pay/confirm", call -> {
            Map<String, Object> p = payRecord(s, call.member(), call.param("orderNo"));
            if ((Long) p.get("deadlineMillis") <= System.currentTimeMillis())
                throw new StandInServer.ApiError(300020, "支付超时，请重新下单");
            String channel = String.valueOf(call.param("payChannel"));
            String serialNo = "S" + p.get("orderNo");
            p.put("serialNo", serialNo);
            p.put("payChannel", channel);
            s.table("pay_serials").put(serialNo, p.get("orderNo"));
            Map<String, Object> params = new LinkedHashMap<>();
            if (paid(s, p)) channel = "paid";
            switch (channel) {
                case "paid":
                    break;
                case "1":
                    // The Alipay app SDK expects a full signed order string (app_id, method,
                    // biz_content, sign and more), but this body carries only the trade number and
                    // the amount, so it cannot start a real Alipay payment.
                    params.put("body", "out_trade_no=" + serialNo + "&total_amount=" + p.get("amount"));
                    break;
                case "2":
                    // WeChat Pay's app payment needs the merchant's own appId and partnerId and a
                    // sign computed over these fields with the merchant key. Here appId, partnerId
                    // and sign are fixed texts, so the real WeChat SDK cannot pay with them.
                    params.put("appId", "wx-stand-in");
                    params.put("partnerId", "stand-in");
                    params.put("prepayId", serialNo);
                    params.put("packageValue", "Sign=WXPay");
                    params.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
                    params.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                    params.put("sign", "stand-in");
                    break;
                default:
                    throw new StandInServer.ApiError(300021, "不支持的支付方式");
            }
            params.put("paymentResult", p.get("paymentResult"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("payParams", params);
            out.put("serialNo", serialNo);
            return out;
        });
        // the result of a confirmed payment (PayResultResponse): never paid here
        s.route("POST", "/v1/order/pay/result", call -> {
            String member = call.member();
            Object orderNo = s.table("pay_serials").get(String.valueOf(call.param("orderNo")));
            Map<String, Object> p = payRecord(s, member, orderNo == null ? call.param("orderNo") : String.valueOf(orderNo));
            paid(s, p);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("paymentResult", p.get("paymentResult"));
            return out;
        });
        // the older pay screens: order payment by channel, its result, and a grab task's payment
        s.route("POST", "/v1/order/app/order/payment/{orderType}/{orderId}", call -> {
            payableOrder(s, call.member(), call.var("orderType"), call.var("orderId"));
            return sdkParams(call.param("payChannel"), call.var("orderId"));
        });
        s.route("GET", "/v1/order/app/order/payment/result/{orderType}/{orderId}", call -> {
            payableOrder(s, call.member(), call.var("orderType"), call.var("orderId"));
            return PAY_NOT_PAID;
        });
        s.route("POST", "/v1/train/app/scramble/task/pay/{scrambleId}", call -> {
            payableOrder(s, call.member(), "5", call.var("scrambleId"));
            return sdkParams(call.param("payType"), call.var("scrambleId"));
        });
        s.route("GET", "/v1/train/app/scramble/task/pay/{scrambleId}", call -> {
            payableOrder(s, call.member(), "5", call.var("scrambleId"));
            return PAY_NOT_PAID;
        });
    }

    /** Whether the pay record is paid; a paid train ticket order waiting for payment goes on to issuing (status 3). */
    @SuppressWarnings("unchecked")
    private static boolean paid(StandInServer s, Map<String, Object> p) {
        if (num(p.get("paymentResult")) != PAY_PAID) return false;
        Object o = "2".equals(String.valueOf(p.get("orderType"))) ? s.table("ticket_orders").get(String.valueOf(p.get("orderId"))) : null;
        if (o instanceof Map && TicketOrders.waitingForPayment((Map<String, Object>) o)) {
            ((Map<String, Object>) o).put("status", 3);
            ((Map<String, Object>) o).put("statusContent", "出票中");
        }
        return true;
    }

    /** TicketPayResponse / RobPayResponse: an Alipay order string for "1", WeChat fields for "2". */
    private static Map<String, Object> sdkParams(String channel, String id) {
        Map<String, Object> out = new LinkedHashMap<>();
        // Unlike real Alipay or WeChat Pay parameters, these are not signed and are not tied to
        // any order opened with the provider. The order or grab task id is used directly as the
        // trade number or prepayId.
        if ("1".equals(channel)) {
            out.put("body", "out_trade_no=" + id);
        } else if ("2".equals(channel)) {
            out.put("appId", "wx-stand-in");
            out.put("partnerId", "stand-in");
            out.put("prepayId", id);
            out.put("packageValue", "Sign=WXPay");
            out.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            out.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            out.put("sign", "stand-in");
        } else {
            throw new StandInServer.ApiError(300021, "不支持的支付方式");
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> payableOrder(StandInServer s, String member, String orderType, String orderId) {
        String table;
        switch (String.valueOf(orderType)) {
            case "1": table = "good_orders"; break;
            case "2": table = "ticket_orders"; break;
            case "4": table = "hotel_orders"; break;
            case "5": table = "rob_tasks"; break;
            default: table = null; break;
        }
        Object o = table == null ? null : s.table(table).get(String.valueOf(orderId));
        // the hotel's orders are kept as JSON objects
        if (o instanceof com.google.gson.JsonObject) o = StandInServer.GSON.fromJson((com.google.gson.JsonObject) o, Map.class);
        Map<String, Object> order = o instanceof Map ? (Map<String, Object>) o : null;
        // the mall's orders name their owner "member", the others "memberId"
        Object owner = order == null ? null : order.containsKey("memberId") ? order.get("memberId") : order.get("member");
        if (!member.equals(String.valueOf(owner)))
            throw new StandInServer.ApiError(300022, "订单不存在");
        return order;
    }

    private static java.math.BigDecimal orderAmount(Map<String, Object> order) {
        for (String f : new String[]{"payAmount", "totalAmount", "amount"}) {
            Object v = order.get(f);
            if (v != null) return new java.math.BigDecimal(String.valueOf(v));
        }
        return java.math.BigDecimal.ZERO;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> payRecord(StandInServer s, String member, String orderNo) {
        Object p = s.table("pay_orders").get(String.valueOf(orderNo));
        if (!(p instanceof Map) || !member.equals(((Map<String, Object>) p).get("memberId")))
            throw new StandInServer.ApiError(300023, "支付单不存在");
        return (Map<String, Object>) p;
    }

    private static String payTitle(String orderType) {
        switch (orderType) {
            case "1": return "商品订单";
            case "2": return "火车票订单";
            case "4": return "酒店订单";
            case "5": return "抢票任务";
            default: return "订单";
        }
    }

    private static Map<String, Object> channel(int payChannel, String name, boolean selected) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("payChannel", payChannel);
        c.put("payChannelName", name);
        c.put("payIcon", "");
        c.put("selected", selected);
        return c;
    }

    private static int num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : o == null ? -1 : Integer.parseInt(String.valueOf(o));
    }

    private static String nowText() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }
}

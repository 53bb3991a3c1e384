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
        // my ticket orders: orderType in the path (2 = train tickets), appOrderListType 0 all,
        // 1 waiting for payment, 2 to travel (issued, departure not passed)
        s.route("GET", "/v1/order/app/order/list/{orderType}/{pageNum}/{pageSize}", call -> {
            String member = call.member();
            String listType = call.param("appOrderListType");
            String now = nowText();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Object o : s.table("ticket_orders").values()) {
                @SuppressWarnings("unchecked") Map<String, Object> r = (Map<String, Object>) o;
                if (!member.equals(r.get("memberId"))) continue;
                if ("1".equals(listType) && !"W".equals(r.get("statusContent"))) continue;
                if ("2".equals(listType) && !(num(r.get("status")) == 1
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
            all.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("createTime"))).reversed());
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
        // the app calls this one without /v1 (PsDeleteResponse: code, msg)
        s.route("DELETE", "/train/app/railway/delete/passenger", call -> {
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

    private static int num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : o == null ? -1 : Integer.parseInt(String.valueOf(o));
    }

    private static String nowText() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }
}

/*
 * Part of the stand-in backend (see StandInServer): the grabbing part's endpoints, answered from the
 * server's state. The railway's own system is played here too.
 * Tables: "railway_accounts" (username -> railway account: username, password, name, idNo,
 * idTypeCode, telephone, railwayId; seeded from seed/rob.json), "railway_members" (memberId -> the
 * member's saved railway usernames and the one logged in now), "railway_sms" (telephone -> the
 * code last sent), "rob_tasks" (scrambleId -> grab task with memberId and state: noPay, scrambling,
 * success, cancel; the ticket module counts them by state), "order_cashback" ("type/location" -> the
 * cashback float of an order page: icon, showInfo, autoCloseSec, second and its ads; seeded from
 * seed/rob.json), "switches" (scrambleEntrance, ownerAccountEntrance -> whether the app opens its grab
 * entrances and its railway-account entrances; seeded on from seed/rob.json, as is the railway
 * account's icon).
 */
package standin.modules;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ThreadLocalRandom;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.StandInServer;

public final class RobModule {
    private RobModule() {
    }

    /** Business codes the login screens react to (wrong password, no such account, verify ...). */
    static final int WRONG_PASSWORD = 303352;
    static final int NO_ACCOUNT = 303353;
    static final int NOT_LOGGED_IN = 303355;
    static final int REGISTER_PHONE_USED = 303358;
    static final int REGISTER_ID_USED = 303389;
    static final int BAD_CODE = 303362;

    /** The number the railway takes its phone checks at. */
    static final String RAILWAY_SMS = "12306";

    /** The railway account's icon (seed/rob.json's image, served by the image route). */
    static final String ACCOUNT_ICON = "https://img.app.example/v1/file/img/railway/railway-icon";

    /** Minutes a new task waits for its payment. */
    static final int PAY_MINUTES = 30;

    public static void register(StandInServer s) {
        seed(s);

        // the entrance switches the app asks for at start-up (SwitchResponse)
        s.route("GET", "/v1/train/app/api/train_query/train_switch", call -> new LinkedHashMap<>(s.table("switches")));

        // the cashback float of an order page (type, location): its ads as one banner group, or none
        s.route("GET", "/v1/operation/app/api/ad/order_cashback/{type}/{pos}", call -> {
            Object c = s.table("order_cashback").get(call.var("type") + "/" + call.var("pos"));
            if (c == null) return null;
            Map<String, Object> out = new LinkedHashMap<>(map(c));
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("adList", out.remove("adList"));
            group.put("second", out.remove("second"));
            group.put("autoCloseSec", out.get("autoCloseSec"));
            out.put("adAppListRes", group);
            return out;
        });

        // ---- the railway account ----
        s.route("POST", "/v1/train/app/railway/login", call -> {
            String member = call.member();
            String username = call.param("username");
            String password = call.param("password");
            Map<String, Object> account = findAccount(s, username);
            if (account == null) {
                throw new StandInServer.ApiError(NO_ACCOUNT, "账号不存在", loginError("该账号不存在，请检查后重试"));
            }
            Map<String, Object> binding = binding(s, member);
            boolean saved = usedList(binding).contains(account.get("username"));
            // a saved account logs in again without its password (the saved-accounts list)
            if (password == null && !saved || password != null && !password.equals(account.get("password"))) {
                throw new StandInServer.ApiError(WRONG_PASSWORD, "密码输入错误", loginError("密码输入错误，请重新输入"));
            }
            List<Object> used = usedList(binding);
            used.remove(account.get("username"));
            used.add(0, account.get("username"));
            binding.put("current", account.get("username"));
            // the railway lists the account's holder among its passengers (table of TicketModule)
            String key = member + "|" + account.get("name") + "|" + account.get("idNo");
            if (!s.table("railway_passengers").containsKey(key)) {
                Map<String, Object> holder = new LinkedHashMap<>();
                holder.put("railwayId", account.get("railwayId"));
                holder.put("passengerName", account.get("name"));
                holder.put("passengerPassportNum", account.get("idNo"));
                holder.put("passengerPassportType", Integer.parseInt(String.valueOf(account.getOrDefault("idTypeCode", "1"))));
                holder.put("passengerPhone", account.get("telephone"));
                holder.put("passengerType", 1);
                holder.put("passengerCheckIdentityState", 1);
                holder.put("passengerCheckMobileState", 1);
                holder.put("isSelf", 1);
                s.table("railway_passengers").put(key, holder);
            }
            return loginResponse(account);
        });
        s.route("POST", "/v1/train/app/railway/message-verify", call -> {
            String member = call.member();
            String code = call.param("checkCode");
            if (code == null || code.isEmpty()) throw new StandInServer.ApiError(BAD_CODE, "请输入验证码");
            Map<String, Object> account = findAccount(s, call.param("username"));
            if (account == null) throw new StandInServer.ApiError(NO_ACCOUNT, "账号不存在");
            if (!code.equals(s.table("railway_sms").get(String.valueOf(account.get("telephone"))))) {
                throw new StandInServer.ApiError(BAD_CODE, "验证码错误");
            }
            binding(s, member);
            return "success";
        });
        s.route("GET", "/v1/train/app/railway/list", call -> {
            Map<String, Object> binding = binding(s, call.member());
            List<Object> out = new ArrayList<>();
            for (Object name : usedList(binding)) {
                Map<String, Object> account = findAccount(s, String.valueOf(name));
                if (account != null) out.add(passenger(account, name.equals(binding.get("current"))));
            }
            return out;
        });
        s.route("GET", "/v1/train/app/railway/account", call -> {
            Map<String, Object> binding = binding(s, call.member());
            Object current = binding.get("current");
            Map<String, Object> out = new LinkedHashMap<>();
            // the account row: the railway's icon before the account, and the words of its link
            out.put("imgPath", ACCOUNT_ICON);
            out.put("info", current != null ? "账号管理" : "去登录");
            out.put("loginType", current != null);
            out.put("username", current);
            return out;
        });
        s.route("POST", "/v1/train/app/railway/logout", call -> {
            Map<String, Object> binding = binding(s, call.member());
            if (binding.get("current") == null) throw new StandInServer.ApiError(NOT_LOGGED_IN, "未登录铁路账号");
            binding.put("current", null);
            return "success";
        });
        // forget a saved account (the current one is logged out with it)
        s.route("DELETE", "/v1/train/app/railway/user", call -> {
            Map<String, Object> binding = binding(s, call.member());
            String name = accountName(s, call);
            if (name == null || !usedList(binding).remove(name)) throw new StandInServer.ApiError(NO_ACCOUNT, "账号不存在");
            if (name.equals(binding.get("current"))) binding.put("current", null);
            return "success";
        });
        // the SMS for a new password: the account found by id number and phone gets a code
        s.route("POST", "/v1/train/app/railway/find/password", call -> {
            call.member();
            Map<String, Object> account = byIdAndPhone(s, call.param("idNo"), call.param("telephone"));
            if (account == null) throw new StandInServer.ApiError(NO_ACCOUNT, "证件号码与手机号不匹配");
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
            s.table("railway_sms").put(String.valueOf(account.get("telephone")), code);
            return "success";
        });
        s.route("POST", "/v1/train/app/railway/reset/password", call -> {
            call.member();
            Map<String, Object> account = byIdAndPhone(s, call.param("idNo"), call.param("telephone"));
            if (account == null) throw new StandInServer.ApiError(NO_ACCOUNT, "证件号码与手机号不匹配");
            String code = call.param("checkCode");
            if (code == null || !code.equals(s.table("railway_sms").get(String.valueOf(account.get("telephone"))))) {
                throw new StandInServer.ApiError(BAD_CODE, "验证码错误");
            }
            String password = call.param("passwordNew");
            if (password == null || password.length() < 6) throw new StandInServer.ApiError(WRONG_PASSWORD, "密码不能少于6位");
            account.put("password", password);
            s.table("railway_sms").remove(String.valueOf(account.get("telephone")));
            return "success";
        });
        // registration, step one: the details are checked against the accounts there are
        s.route("POST", "/v1/train/app/railway/register-verify", call -> {
            call.member();
            String name = call.param("name");
            String idNo = call.param("idNo");
            String phone = call.param("telephone");
            // a refusal carries the details back (Register12306Response), so the screen offers its ways out
            Map<String, Object> asked = new LinkedHashMap<>();
            asked.put("name", name);
            asked.put("idNo", idNo);
            asked.put("telephone", phone);
            for (Object o : s.table("railway_accounts").values()) {
                Map<String, Object> a = map(o);
                if (String.valueOf(a.get("idNo")).equalsIgnoreCase(String.valueOf(idNo))) {
                    throw new StandInServer.ApiError(REGISTER_ID_USED, "该证件号码已注册，可找回密码", asked);
                }
                if (String.valueOf(a.get("telephone")).equals(phone)) {
                    throw new StandInServer.ApiError(REGISTER_PHONE_USED, "该手机号已被其他账号使用", asked);
                }
            }
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
            s.table("railway_sms").put(String.valueOf(phone), code);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("bornDate", bornDate(idNo));
            out.put("countryCode", "CN");
            out.put("idTypeCode", "1");
            out.put("sexCode", sexCode(idNo));
            out.put("userType", "1");
            out.put("reqTime", now("yyyy-MM-dd HH:mm:ss"));
            out.put("name", name);
            out.put("idNo", idNo);
            out.put("telephone", phone);
            out.put("passCode", null);
            // the phone check: the user texts the railway from the phone given, the code comes back by SMS
            out.put("smsTarget", RAILWAY_SMS);
            out.put("smsContent", "999");
            out.put("errorMsg", "请使用手机号" + phone + "发送短信<font color='#F9713A'>999</font>至" + RAILWAY_SMS + "，再填写收到的验证码");
            return out;
        });
        // registration, step two: the SMS code (passCode) makes the account from the details step one answered (the
        // form takes no password: the new account logs in from the saved list, or with one a reset sets); its login is
        // the phone
        s.route("POST", "/v1/train/app/railway/register", call -> {
            String member = call.member();
            String phone = call.param("telephone");
            String code = call.param("passCode");
            if (code == null || !code.equals(s.table("railway_sms").get(String.valueOf(phone)))) {
                throw new StandInServer.ApiError(BAD_CODE, "验证码错误");
            }
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("username", phone);
            for (String field : new String[]{"name", "idNo", "idTypeCode", "sexCode", "bornDate", "countryCode", "userType"}) {
                account.put(field, call.param(field));
            }
            account.put("telephone", phone);
            account.put("railwayId", "R" + (s.table("railway_accounts").size() + 1));
            s.table("railway_accounts").put(phone, account);
            s.table("railway_sms").remove(phone);
            usedList(binding(s, member)).add(phone);
            return "success";
        });

        // ---- grab tasks ----
        s.route("GET", "/v1/train/app/scramble/task/list/{pageNum}/{pageSize}", call -> {
            String member = call.member();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Object o : s.table("rob_tasks").values()) {
                Map<String, Object> t = map(o);
                if (member.equals(t.get("memberId"))) mine.add(t);
            }
            mine.sort(Comparator.comparing((Map<String, Object> t) -> String.valueOf(t.get("createTime"))).reversed());
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : mine) rows.add(listRow(t));
            return new StandInServer.Page(rows, Integer.parseInt(call.var("pageNum")), Integer.parseInt(call.var("pageSize")));
        });
        s.route("GET", "/v1/train/app/scramble/task/detail/{id}", call -> detail(task(s, call.member(), call.var("id"))));
        s.route("POST", "/v1/train/app/scramble/task", call -> {
            String member = call.member();
            JsonObject body = call.json();
            JsonArray passengers = array(body, "passengerList");
            JsonArray dates = array(body, "trainDate");
            JsonArray trains = array(body, "trainNoList");
            if (passengers.size() == 0) throw new StandInServer.ApiError(400, "请选择乘车人");
            if (dates.size() == 0) throw new StandInServer.ApiError(400, "请选择乘车日期");
            if (trains.size() == 0) throw new StandInServer.ApiError(400, "请选择车次");
            if (array(body, "seatTypeList").size() == 0) throw new StandInServer.ApiError(400, "请选择席别");
            BigDecimal price = decimal(call.param("ticketPrice"));
            int count = passengers.size();
            BigDecimal ticketAmount = price.multiply(BigDecimal.valueOf(count));
            BigDecimal accelerateAmount = call.param("acceleratePackageId") == null ? BigDecimal.ZERO
                    : packagePrice(price).multiply(BigDecimal.valueOf(count));
            // the member's coupon the review picked comes off the tickets (the review asked for coupons on them)
            BigDecimal couponAmount = AccountModule.couponOff(s, member, call.param("memberCouponId"), ticketAmount, AccountModule.SCOPE_TICKET);
            BigDecimal totalAmount = ticketAmount.add(accelerateAmount).subtract(couponAmount);
            long id = 1000 + s.table("rob_tasks").size() + 1;
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("scrambleId", String.valueOf(id));
            t.put("memberId", member);
            t.put("state", "noPay");
            t.put("createTime", now("yyyy-MM-dd HH:mm:ss"));
            t.put("createMillis", System.currentTimeMillis());
            t.put("departureStation", call.param("departureStation"));
            t.put("arrivalStation", call.param("arrivalStation"));
            t.put("dates", strings(dates));
            t.put("trains", strings(trains));
            t.put("seatTypes", StandInServer.GSON.fromJson(body.get("seatTypeList"), List.class));
            t.put("passengers", StandInServer.GSON.fromJson(passengers, List.class));
            t.put("contactPhone", call.param("contactPhone"));
            t.put("successRate", call.param("successRate"));
            t.put("scrambleLimitType", call.param("scrambleLimitType"));
            t.put("ticketPrice", price);
            t.put("ticketAmount", ticketAmount);
            t.put("accelerateAmount", accelerateAmount);
            t.put("totalAmount", totalAmount);
            if (couponAmount.signum() > 0) {
                t.put("couponId", call.param("couponId"));
                t.put("memberCouponId", call.param("memberCouponId"));
            }
            t.put("couponAmount", couponAmount);
            s.table("rob_tasks").put(String.valueOf(id), t);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("accelerateAmount", accelerateAmount);
            out.put("scrambleId", String.valueOf(id));
            out.put("ticketAmount", ticketAmount);
            out.put("totalAmount", totalAmount);
            return out;
        });
        s.route("DELETE", "/v1/train/app/scramble/task/{id}", call -> {
            Map<String, Object> t = task(s, call.member(), call.var("id"));
            String state = String.valueOf(t.get("state"));
            if (!"noPay".equals(state) && !"scrambling".equals(state)) {
                throw new StandInServer.ApiError(400, "当前任务无法取消");
            }
            t.put("state", "cancel");
            return "success";
        });
        // the chance of success, in percent: more trains, seats and dates raise it, more passengers
        // lower it
        s.route("POST", "/v1/train/app/scramble/sucrate", call -> {
            call.member();
            JsonObject body = call.json();
            int trains = array(body, "trainInfos").size();
            int seats = array(body, "seats").size();
            int dates = array(body, "dates").size();
            int people = (int) decimal(call.param("numOfPassenger")).doubleValue();
            double rate = 20 + 12 * trains + 8 * seats + 6 * dates - 4 * Math.max(0, people - 1);
            rate = Math.max(5, Math.min(95, rate));
            return BigDecimal.valueOf(rate).setScale(2, RoundingMode.HALF_UP).toPlainString();
        });
        // recommendations: the route's other trains on the day asked (the timetable of the ticket part)
        s.route("POST", "/v1/train/app/scramble/recommended", call -> {
            call.member();
            String from = call.param("fromStation"), to = call.param("toStation"), date = call.param("ticketDate");
            List<String> chosen = new ArrayList<>();
            for (JsonElement e : array(call.json(), "selectedTrains")) {
                JsonElement no = e.getAsJsonObject().get("trainNo");
                if (no != null && !no.isJsonNull()) chosen.add(no.getAsString());
            }
            List<Object> trains = new ArrayList<>();
            if (from != null && to != null && date != null) {
                for (JsonElement e : StandInServer.seed("ticket").getAsJsonObject().getAsJsonArray("trains")) {
                    JsonObject t = e.getAsJsonObject();
                    if (TicketTrains.place(t, "from", from) && TicketTrains.place(t, "to", to) && !chosen.contains(t.get("trainNo").getAsString()))
                        trains.add(TicketTrains.item(s, t, date));
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("trains", trains);
            out.put("empty", trains.isEmpty());
            return out;
        });
        // the speed-up package, priced from the dearest chosen seat
        s.route("GET", "/v1/train/app/accelerate_package/price/{price}", call -> {
            call.member();
            BigDecimal price = decimal(call.var("price"));
            BigDecimal current = packagePrice(price);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("currentAmount", current);
            out.put("description", null);
            out.put("originalAmount", current.multiply(BigDecimal.valueOf(2)));
            out.put("packageId", "speed-" + current.toPlainString());
            out.put("packageName", "加速包");
            out.put("required", "0");
            out.put("title", "加速抢票");
            out.put("unitDesc", "/人");
            // what the package gives, as the review lists it (the screens read these lines as HTML)
            List<String> gives = new ArrayList<>(List.of("多通道同时抢票，出票更快", "抢票未成功，预付款及服务费全额退还"));
            out.put("popUpAdsContentArr", gives);
            out.put("orderPageAdsContentArr", gives);
            out.put("adsTitle", "加速包 " + current.toPlainString() + "元/人");
            return out;
        });
        // grab-ticket vouchers the member holds (table "rob_vouchers": memberId -> count)
        s.route("GET", "/v1/train/app/voucher/member", call -> {
            Object n = s.table("rob_vouchers").get(call.member());
            return n == null ? "0" : String.valueOf(n);
        });
        // the newest rights-activity link (table "marketing": "newest_url"); null when none
        s.route("GET", "/v1/marketing/activity/app/baggage/newest/url", call -> {
            call.member();
            Object url = s.table("marketing").get("newest_url");
            return url == null ? null : String.valueOf(url);
        });
    }

    private static void seed(StandInServer s) {
        Map<String, Object> accounts = s.table("railway_accounts");
        if (!accounts.isEmpty()) return;
        JsonElement seed = StandInServer.seed("rob");
        if (seed == null) return;
        int n = 0;
        for (JsonElement e : seed.getAsJsonObject().getAsJsonArray("railwayAccounts")) {
            @SuppressWarnings("unchecked") Map<String, Object> a = StandInServer.GSON.fromJson(e, LinkedHashMap.class);
            a.put("railwayId", "R" + (++n));
            accounts.put(String.valueOf(a.get("username")), a);
        }
        JsonObject switches = seed.getAsJsonObject().getAsJsonObject("switches");
        if (switches != null) for (String k : switches.keySet()) s.table("switches").put(k, switches.get(k).getAsBoolean());
        AccountModule.seedImages(s, seed.getAsJsonObject());
        JsonArray cashbacks = seed.getAsJsonObject().getAsJsonArray("orderCashback");
        if (cashbacks != null) for (JsonElement e : cashbacks) {
            @SuppressWarnings("unchecked") Map<String, Object> c = StandInServer.GSON.fromJson(e, LinkedHashMap.class);
            s.table("order_cashback").put(c.remove("type") + "/" + c.remove("location"), c);
        }
    }

    /** The account by login name, or by its phone (the railway accepts both). */
    private static Map<String, Object> findAccount(StandInServer s, String name) {
        if (name == null) return null;
        Object direct = s.table("railway_accounts").get(name);
        if (direct != null) return map(direct);
        for (Object o : s.table("railway_accounts").values()) {
            Map<String, Object> a = map(o);
            if (name.equals(a.get("telephone")) || name.equals(a.get("name"))) return a;
        }
        return null;
    }

    private static Map<String, Object> byIdAndPhone(StandInServer s, String idNo, String phone) {
        for (Object o : s.table("railway_accounts").values()) {
            Map<String, Object> a = map(o);
            if (String.valueOf(a.get("idNo")).equalsIgnoreCase(String.valueOf(idNo))
                    && String.valueOf(a.get("telephone")).equals(phone)) return a;
        }
        return null;
    }

    /** The name of the account a request names (username, passengerName or railwayId in the body). */
    private static String accountName(StandInServer s, StandInServer.Call call) {
        for (String key : new String[]{"username", "passengerName"}) {
            Map<String, Object> a = findAccount(s, call.param(key));
            if (a != null) return String.valueOf(a.get("username"));
        }
        String railwayId = call.param("railwayId");
        for (Object o : s.table("railway_accounts").values()) {
            Map<String, Object> a = map(o);
            if (railwayId != null && railwayId.equals(a.get("railwayId"))) return String.valueOf(a.get("username"));
        }
        return null;
    }

    private static Map<String, Object> binding(StandInServer s, String member) {
        Object b = s.table("railway_members").get(member);
        if (b == null) {
            Map<String, Object> fresh = new LinkedHashMap<>();
            fresh.put("current", null);
            fresh.put("used", new ArrayList<>());
            s.table("railway_members").put(member, fresh);
            return fresh;
        }
        return map(b);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> usedList(Map<String, Object> binding) {
        return (List<Object>) binding.get("used");
    }

    private static Map<String, Object> loginError(String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("errorMsg", message);
        return out;
    }

    /** Login12306Response for an account. */
    private static Map<String, Object> loginResponse(Map<String, Object> a) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("railwayId", a.get("railwayId"));
        out.put("cardNo", a.get("idNo"));
        out.put("isAdult", "1");
        out.put("mobileStatus", "1");
        out.put("isSelf", 1);
        out.put("identityStatus", "1");
        out.put("cardType", a.get("idTypeCode"));
        out.put("passengerType", "1");
        out.put("gender", Integer.parseInt(sexCode(String.valueOf(a.get("idNo")))));
        out.put("mobile", a.get("telephone"));
        out.put("identityInfo", null);
        out.put("passengerCheckInfo", null);
        out.put("loginType", "1");
        out.put("errorMsg", null);
        out.put("smsTarget", null);
        out.put("smsContent", null);
        return out;
    }

    /** A saved account as the app's TrainPassengerResponse (its name is the login name). */
    private static Map<String, Object> passenger(Map<String, Object> a, boolean current) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("railwayId", a.get("railwayId"));
        out.put("isSelf", 1);
        out.put("loginType", current);
        out.put("passengerCheckMobileState", 1);
        out.put("passengerId", a.get("railwayId"));
        out.put("passengerName", a.get("username"));
        out.put("passengerPassportNum", a.get("idNo"));
        out.put("passengerPassportType", Integer.parseInt(String.valueOf(a.getOrDefault("idTypeCode", "1"))));
        out.put("passengerPhone", a.get("telephone"));
        out.put("passengerType", 1);
        out.put("passengerCheckIdentityState", 1);
        return out;
    }

    private static Map<String, Object> task(StandInServer s, String member, String id) {
        Object t = s.table("rob_tasks").get(id);
        if (t == null || !member.equals(map(t).get("memberId"))) throw new StandInServer.ApiError(404, "任务不存在");
        Map<String, Object> task = map(t);
        // an unpaid task whose payment window ended is cancelled
        if ("noPay".equals(task.get("state")) && payLeftMillis(task) <= 0) task.put("state", "cancel");
        return task;
    }

    private static long payLeftMillis(Map<String, Object> t) {
        long created = ((Number) t.get("createMillis")).longValue();
        return created + PAY_MINUTES * 60_000L - System.currentTimeMillis();
    }

    private static int stateCode(Object state) {
        switch (String.valueOf(state)) {
            case "noPay": return 1;
            case "scrambling": return 2;
            case "success": return 3;
            default: return 4;
        }
    }

    private static String stateText(Object state) {
        switch (String.valueOf(state)) {
            case "noPay": return "待支付";
            case "scrambling": return "抢票中";
            case "success": return "抢票成功";
            default: return "已取消";
        }
    }

    private static Map<String, Object> listRow(Map<String, Object> t) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("arrivalStation", t.get("arrivalStation"));
        out.put("departureStation", t.get("departureStation"));
        // the day the task was made (the list groups by it); the time goes in scrambleCreateTime
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(((Number) t.get("createMillis")).longValue());
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        day.set(java.util.Calendar.MILLISECOND, 0);
        out.put("scrambleCreateDate", iso(day.getTimeInMillis()));
        out.put("scrambleCreateTime", t.get("createTime"));
        out.put("scrambleDate", String.join(",", strings(t.get("dates"))));
        out.put("scrambleId", t.get("scrambleId"));
        out.put("scrambleState", stateCode(t.get("state")));
        out.put("scrambleStateDesc", stateText(t.get("state")));
        out.put("scrambleStateStr", stateText(t.get("state")));
        out.put("scrambleTrainNo", String.join(",", strings(t.get("trains"))));
        out.put("payState", "noPay".equals(t.get("state")) ? 0 : 1);
        return out;
    }

    private static Map<String, Object> detail(Map<String, Object> t) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("stationDesc", t.get("departureStation") + " - " + t.get("arrivalStation"));
        out.put("arrivalStation", t.get("arrivalStation"));
        out.put("departureStation", t.get("departureStation"));
        List<Object> passengers = new ArrayList<>();
        int adults = 0, children = 0, students = 0;
        for (Object o : strings0(t.get("passengers"))) {
            Map<String, Object> p = map(o);
            int type = (int) decimal(String.valueOf(p.get("passengerType"))).doubleValue();
            if (type == 2) children++; else if (type == 3) students++; else adults++;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("carriageNo", null);
            row.put("name", p.get("passengerName"));
            row.put("passportNum", p.get("passengerPassportNum"));
            row.put("passportType", p.get("passengerPassportType"));
            row.put("seatNumber", null);
            row.put("seatType", null);
            row.put("ticketPrice", t.get("ticketPrice"));
            row.put("ticketType", type);
            passengers.add(row);
        }
        out.put("passengerList", passengers);
        out.put("refundState", null);
        out.put("scrambleDate", String.join(",", strings(t.get("dates"))));
        out.put("scrambleId", Long.parseLong(String.valueOf(t.get("scrambleId"))));
        out.put("scrambleLimitType", t.get("scrambleLimitType"));
        out.put("scrambleState", stateCode(t.get("state")));
        out.put("scrambleStateDesc", stateText(t.get("state")));
        boolean unpaid = "noPay".equals(t.get("state"));
        out.put("noticeInfo", unpaid ? "请在" + PAY_MINUTES + "分钟内完成支付" : stateText(t.get("state")));
        out.put("scrambleTrainNo", String.join(",", strings(t.get("trains"))));
        out.put("successRate", t.get("successRate") == null ? null : decimal(String.valueOf(t.get("successRate"))));
        out.put("ticketInfo", null);
        out.put("trainOrderId", null);
        out.put("refundApplyId", null);
        out.put("payState", unpaid ? 0 : 1);
        out.put("payDeadlineMillis", unpaid ? Math.max(0, payLeftMillis(t)) : 0);
        out.put("payDeadline", unpaid ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(((Number) t.get("createMillis")).longValue() + PAY_MINUTES * 60_000L)) : null);
        BigDecimal price = (BigDecimal) decimalOf(t.get("ticketPrice"));
        Map<String, Object> amounts = new LinkedHashMap<>();
        amounts.put("accelerateAmount", t.get("accelerateAmount"));
        amounts.put("adultAmount", price.multiply(BigDecimal.valueOf(adults)));
        amounts.put("adultCount", adults);
        amounts.put("childAmount", price.multiply(BigDecimal.valueOf(children)));
        amounts.put("childCount", children);
        amounts.put("studentAmount", price.multiply(BigDecimal.valueOf(students)));
        amounts.put("studentCount", students);
        amounts.put("ticketAmount", t.get("ticketAmount"));
        amounts.put("useVoucherNum", 0);
        out.put("amountDetailInfo", amounts);
        out.put("totalAmount", t.get("totalAmount"));
        out.put("couponId", t.get("couponId"));
        out.put("memberCouponId", t.get("memberCouponId"));
        out.put("couponAmount", t.getOrDefault("couponAmount", BigDecimal.ZERO));
        return out;
    }

    /** The speed-up package per person: a tenth of the ticket price, at least 5 yuan. */
    static BigDecimal packagePrice(BigDecimal price) {
        BigDecimal tenth = price.divide(BigDecimal.TEN, 0, RoundingMode.UP);
        return tenth.max(BigDecimal.valueOf(5));
    }

    private static JsonArray array(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<String> strings(Object list) {
        List<String> out = new ArrayList<>();
        if (list instanceof List) for (Object o : (List<Object>) list) out.add(String.valueOf(o));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> strings0(Object list) {
        return list instanceof List ? (List<Object>) list : new ArrayList<>();
    }

    private static BigDecimal decimal(String text) {
        try {
            return text == null || text.isEmpty() || "null".equals(text) ? BigDecimal.ZERO : new BigDecimal(text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static Object decimalOf(Object o) {
        return o instanceof BigDecimal ? o : decimal(String.valueOf(o));
    }

    private static String bornDate(String idNo) {
        if (idNo == null || idNo.length() < 14) return null;
        return idNo.substring(6, 10) + "-" + idNo.substring(10, 12) + "-" + idNo.substring(12, 14);
    }

    /** 1 male, 2 female, from the id number's 17th digit (1 when unknown). */
    private static String sexCode(String idNo) {
        if (idNo == null || idNo.length() < 17 || !Character.isDigit(idNo.charAt(16))) return "1";
        return (idNo.charAt(16) - '0') % 2 == 1 ? "1" : "2";
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }
}

/*
 * Part of the stand-in backend (see StandInServer): the account part's endpoints — SMS codes and
 * login (the SMS gateway is this server: each code is printed to stdout), logout and account
 * cancelling, member info and its updates, phone change, the push switch, feedback, image upload
 * (the stored image is served back as bytes),
 * addresses and the city tree, coupons (counts, lists by state, redeem codes, the coupons an order
 * can use), the member level and the wallet (balance, flows, withdrawal). All answers come from the
 * request and the server's tables; seed/account.json gives the city tree, the coupon templates,
 * the redeem codes, a new member's welcome balance, the member levels and the images they name
 * (base64 PNG by id, served by the image route like uploaded ones).
 */
package standin.modules;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import standin.StandInServer;
import standin.StandInServer.ApiError;
import standin.StandInServer.Call;
import standin.StandInServer.Page;

public final class AccountModule {
    /** The app reads this business code on login as "the account is being cancelled". */
    static final int ACCOUNT_CANCELLING = 301021;
    /** Failed code entries for one phone after which login asks for the slide captcha. */
    static final int CAPTCHA_AFTER = 3;
    /** Failed code entries (or slide failures) after which login is refused for now. */
    static final int LOCK_AFTER = 5;
    /** Withdrawals from this amount on go through the captcha first. */
    static final BigDecimal CAPTCHA_AMOUNT = new BigDecimal("100");

    /** What each coupon scope (the app's ScopeType: 0 mall, 1 train tickets, 2 hotels) covers, by scopeType. */
    static final String[] SCOPES = {"商城", "火车票", "酒店"};
    static final int SCOPE_TICKET = 1;
    static final int SCOPE_HOTEL = 2;

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final AtomicLong IDS = new AtomicLong(1000);

    private AccountModule() {
    }

    public static void register(StandInServer s) {
        JsonObject seed = seedObject();
        seedImages(s, seed);

        // --- SMS code and login ---
        s.route("POST", "/v1/user_center/app/sms/api/code", c -> {
            String phone = phone(c.param("telephone"));
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            s.table("sms_codes").put(phone, code);
            System.out.println("[stand-in SMS] to " + phone + ": 验证码 " + code);
            return phone;
        });
        s.route("POST", "/v1/user_center/login", c -> login(s, seed, c));
        s.route("GET", "/v1/user_center/app/member/slide/{tel}", c -> {
            // A failed slide counts as a failure; false tells the app there were too many.
            String phone = phone(c.var("tel"));
            return failures(s, phone, 1) < LOCK_AFTER;
        });
        s.route("POST", "/v1/user_center/app/member/slidePass/{tel}", c -> {
            String phone = phone(c.var("tel"));
            Object pending = s.table("pending_logins").remove(phone);
            if (pending == null) throw new ApiError(500, "请先获取验证码登录");
            if (isBlank(c.param("rid"))) throw new ApiError(500, "验证失败，请重试");
            s.table("login_failures").remove(phone);
            return session(s, seed, phone);
        });
        s.route("POST", "/v1/user_center/logout", c -> {
            c.member();
            s.sessions.remove(String.valueOf(c.header("token")));
            return "";
        });
        s.route("POST", "/v1/user_center/app/member/status", c -> {
            // Cancelling the account: the member is marked as being cancelled and all its sessions
            // end; logging in again answers ACCOUNT_CANCELLING.
            String member = c.member();
            String asked = c.param("memberId");
            if (asked != null && !asked.equals(member)) throw new ApiError(500, "无权操作该账号");
            member(s, member).put("status", "2");
            s.sessions.values().removeIf(member::equals);
            return "";
        });

        // --- member info ---
        s.route("POST", "/v1/user_center/app/member/info", c -> userInfo(s, c.member()));
        s.route("PUT", "/v1/user_center/app/member", c -> {
            Map<String, Object> m = member(s, c.member());
            for (String f : new String[]{"avatar", "memberName", "realName", "sex"}) {
                String v = c.param(f);
                if (v != null) m.put(f, v);
            }
            return "";
        });
        s.route("PUT", "/v1/user_center/app/member/pushSwitch", c -> {
            String sw = c.param("pushSwitch");
            if (!"0".equals(sw) && !"1".equals(sw)) throw new ApiError(500, "参数错误");
            member(s, c.member()).put("pushSwitch", sw);
            return "";
        });
        s.route("POST", "/v1/user_center/app/member/phone/verify", c -> {
            // Step one of a phone change: the code sent to the current phone.
            Map<String, Object> m = member(s, c.member());
            String phone = phone(c.param("telephone"));
            if (!phone.equals(m.get("telephone"))) throw new ApiError(500, "手机号与当前账号不一致");
            checkCode(s, phone, c.param("smsCode"));
            m.put("phoneVerified", "1");
            return "";
        });
        s.route("POST", "/v1/user_center/app/member/phone/can_update_new_phone", c -> {
            Map<String, Object> m = member(s, c.member());
            return changePhone(s, m, c.param("telephone"), c.param("smsCode"));
        });
        s.route("PUT", "/v1/user_center/app/member/phone", c -> {
            Map<String, Object> m = member(s, c.member());
            return changePhone(s, m, c.param("telephone"), c.param("smsCode"));
        });
        s.route("GET", "/member/v1/app/member/level/info", c -> {
            Map<String, Object> m = member(s, c.member());
            int level = Integer.parseInt(String.valueOf(m.getOrDefault("level", "1")));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("level", level);
            for (JsonElement e : seed.has("levels") ? seed.getAsJsonArray("levels") : new JsonArray()) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("level").getAsInt() == level) {
                    for (String k : l.keySet()) info.put(k, l.get(k).getAsString());
                }
            }
            info.put("level", level);
            return info;
        });

        // --- feedback and upload ---
        s.route("POST", "/v1/operation/app/feedback/proposal", c -> {
            String member = c.member();
            String msg = c.param("msg");
            if (msg == null || msg.trim().length() < 5) throw new ApiError(500, "反馈内容不能少于5个字");
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("memberId", member);
            f.put("msg", msg);
            f.put("appPlatform", c.param("appPlatform"));
            f.put("phoneModel", c.param("phoneModel"));
            f.put("appVersion", c.param("appVersion"));
            f.put("createTime", now());
            s.table("feedback").put(String.valueOf(IDS.incrementAndGet()), f);
            return "";
        });
        s.route("POST", "/v1/file/app/img/{service}/uploads_public", c -> {
            c.member();
            List<byte[]> files = multipartFiles(c);
            if (files.isEmpty()) throw new ApiError(500, "请选择图片");
            List<String> urls = new ArrayList<>();
            for (byte[] bytes : files) {
                String id = UUID.randomUUID().toString().replace("-", "");
                s.table("images").put(id, bytes);
                // the path the app puts its image host in front of
                urls.add("/v1/file/img/" + c.var("service") + "/" + id);
            }
            return urls;
        });
        s.route("GET", "/v1/file/img/{service}/{id}", c -> {
            Object image = s.table("images").get(c.var("id"));
            if (image == null) throw new ApiError(404, "图片不存在");
            return image;
        });

        // --- addresses ---
        s.route("POST", "/v1/user_center/app/address/list", c -> {
            String member = c.member();
            List<Object> list = new ArrayList<>();
            for (Object o : s.table("addresses").values()) {
                Map<?, ?> a = (Map<?, ?>) o;
                if (!member.equals(a.get("memberId"))) continue;
                if (Boolean.TRUE.equals(a.get("defaultFlag"))) list.add(0, a); else list.add(a);
            }
            return list;
        });
        s.route("POST", "/v1/user_center/app/address/inc", c -> {
            String member = c.member();
            Map<String, Object> a = addressFrom(c);
            a.put("id", String.valueOf(IDS.incrementAndGet()));
            a.put("memberId", member);
            if (Boolean.TRUE.equals(a.get("defaultFlag"))) clearDefault(s, member);
            s.table("addresses").put((String) a.get("id"), a);
            return a;
        });
        s.route("PUT", "/v1/user_center/app/address", c -> {
            String member = c.member();
            Map<String, Object> old = ownAddress(s, member, c.param("id"));
            Map<String, Object> a = addressFrom(c);
            if (Boolean.TRUE.equals(a.get("defaultFlag"))) clearDefault(s, member);
            old.putAll(a);
            old.put("memberId", member);
            return "";
        });
        s.route("DELETE", "/v1/user_center/app/address", c -> {
            String member = c.member();
            ownAddress(s, member, c.param("id"));
            s.table("addresses").remove(c.param("id"));
            return "";
        });
        s.route("POST", "/v1/user_center/app/address/city", c -> {
            long parent = Long.parseLong(String.valueOf(c.param("code") == null ? "0" : c.param("code")));
            List<Object> list = new ArrayList<>();
            for (JsonElement e : seed.has("cities") ? seed.getAsJsonArray("cities") : new JsonArray()) {
                if (e.getAsJsonObject().get("parentCode").getAsLong() == parent) list.add(e);
            }
            return list;
        });

        // --- coupons ---
        s.route("GET", "/v1/market/app/coupon/member/list/count", c -> {
            int[] n = couponCounts(s, c.member());
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("INVALID", String.valueOf(n[2]));
            r.put("UNUSED", String.valueOf(n[0]));
            r.put("USED", String.valueOf(n[1]));
            return r;
        });
        s.route("POST", "/v1/market/app/coupon/member/coupon/count", c -> {
            String member = c.member();
            Integer scope = intOrNull(c.param("scopeType"));
            int[] n = new int[3];
            for (Map<String, Object> cp : coupons(s, member)) {
                if (scope != null && !scope.equals(cp.get("scopeType"))) continue;
                n[state(cp)]++;
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("unusedCount", n[0]);
            r.put("usedCount", n[1]);
            r.put("invalidCount", n[2]);
            BigDecimal price = decimal(c.param("originalPrice"));
            if (price != null) {
                int can = 0;
                int cant = 0;
                int kind = scope != null ? scope : orderKind(c);
                for (Map<String, Object> cp : coupons(s, member)) {
                    if (state(cp) != 0) continue;
                    if (usable(cp, price, kind)) can++; else cant++;
                }
                r.put("availableCount", can);
                r.put("notAvailableCount", cant);
            }
            return r;
        });
        s.route("POST", "/v1/market/app/coupon/member/coupon/list", c -> {
            String member = c.member();
            int state = intOr(c.param("queryType"), 0);
            Integer scope = intOrNull(c.param("scopeType"));
            List<Object> list = new ArrayList<>();
            // 10 / 11: those an order at originalPrice can / can't use (the hotel booking's choice; its kind in scopeType or roomsIndex)
            if (state >= 10) {
                int kind = scope != null ? scope : intOr(c.param("roomsIndex"), orderKind(c));
                list.addAll((List<?>) orderCoupons(s, member, decimal(c.param("originalPrice")), kind).get(state == 10 ? "canUse" : "cantUse"));
            }
            for (Map<String, Object> cp : coupons(s, member)) {
                if (state(cp) != state) continue;
                if (scope != null && !scope.equals(cp.get("scopeType"))) continue;
                list.add(couponView(cp));
            }
            return new Page(list, intOr(c.param("pageNum"), 1), intOr(c.param("pageSize"), 15));
        });
        s.route("GET", "/v1/market/app/coupon/member/list/{state}/{pageNum}/{pageSize}", c -> {
            String member = c.member();
            int state = intOr(c.var("state"), 0);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> cp : coupons(s, member)) {
                if (state(cp) == state) list.add(couponView(cp));
            }
            return new Page(list, intOr(c.var("pageNum"), 1), intOr(c.var("pageSize"), 15));
        });
        s.route("POST", "/v1/market/app/redeem/code", c -> {
            String member = c.member();
            String code = String.valueOf(c.param("code")).trim().toUpperCase();
            JsonObject codes = seed.has("redeemCodes") ? seed.getAsJsonObject("redeemCodes") : new JsonObject();
            if (!codes.has(code)) throw new ApiError(500, "兑换码不存在");
            String usedKey = member + "/" + code;
            if (s.table("redeemed").containsKey(usedKey)) throw new ApiError(500, "该兑换码已兑换");
            s.table("redeemed").put(usedKey, now());
            List<Object> got = new ArrayList<>();
            for (JsonElement t : codes.getAsJsonArray(code)) {
                got.add(couponView(giveCoupon(s, seed, member, t.getAsString())));
            }
            return got;
        });
        s.route("POST", "/v1/market/app/coupon/member/order/list", c -> orderCoupons(s, c.member(), decimal(c.param("originalPrice")), orderKind(c)));

        // --- wallet ---
        s.route("POST", "/v1/user_center/app/wallet/detail/{pageNum}/{pageSize}", c -> {
            String member = c.member();
            Map<String, Object> w = wallet(s, seed, member);
            String flowType = c.param("flowType");
            List<Object> flows = new ArrayList<>();
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> all = (List<Map<String, Object>>) w.get("flows");
            for (int i = all.size() - 1; i >= 0; i--) {
                Map<String, Object> f = all.get(i);
                if (flowType == null || flowType.equals(String.valueOf(f.get("flowType")))) flows.add(f);
            }
            int pageNum = intOr(c.var("pageNum"), 1);
            int pageSize = intOr(c.var("pageSize"), 15);
            Page cut = new Page(flows, pageNum, pageSize);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("balance", money((BigDecimal) w.get("balance")));
            r.put("obtainAmount", money((BigDecimal) w.get("obtained")));
            r.put("walletFlow", cut.data);
            return new Page(r, flows.size(), pageNum, pageSize);
        });
        s.route("POST", "/v1/user_center/app/wallet/withdraw", c -> withdraw(s, seed, c, false));
        s.route("POST", "/v1/user_center/app/wallet/withdraw/verify", c -> withdraw(s, seed, c, true));

        // The mine page's stopped-train badge: the member's orders in the stopped-train table.
        s.route("GET", "/v1/train/stop_train/app/user_order/count", c -> {
            String member = c.member();
            int n = 0;
            for (Object o : s.table("stop_train_orders").values()) {
                if (o instanceof Map && member.equals(((Map<?, ?>) o).get("memberId"))) n++;
            }
            return String.valueOf(n);
        });
    }

    // ---------------------------------------------------------------- login

    private static Object login(StandInServer s, JsonObject seed, Call c) {
        String type = c.header("auth-type");
        if (!"APP_SMS_CODE".equals(type)) {
            // The one-tap login SDK is a stand-in that hands out no token.
            throw new ApiError(500, "不支持的登录方式");
        }
        String phone = phone(c.param("telephone"));
        if (failures(s, phone, 0) >= LOCK_AFTER) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("token", null);
            r.put("userInfo", null);
            r.put("slide", false);
            return r;
        }
        String id = (String) s.table("members_by_phone").get(phone);
        if (id != null && "2".equals(member(s, id).get("status"))) {
            throw new ApiError(ACCOUNT_CANCELLING, "该账号正在注销中");
        }
        String expected = (String) s.table("sms_codes").get(phone);
        if (expected == null || !expected.equals(c.param("smsCode"))) {
            int n = failures(s, phone, 1);
            if (n >= LOCK_AFTER) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("slide", false);
                return r;
            }
            throw new ApiError(500, "验证码错误");
        }
        s.table("sms_codes").remove(phone);
        if (failures(s, phone, 0) >= CAPTCHA_AFTER) {
            // Too many wrong codes before this one: the login waits for the slide captcha.
            s.table("pending_logins").put(phone, now());
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("telephone", phone);
            info.put("riskResult", 1);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("token", null);
            r.put("userInfo", info);
            r.put("slide", true);
            return r;
        }
        s.table("login_failures").remove(phone);
        return session(s, seed, phone);
    }

    /** Logs the phone in: creates the member on first login, and a session token. */
    private static Map<String, Object> session(StandInServer s, JsonObject seed, String phone) {
        String id = (String) s.table("members_by_phone").get(phone);
        if (id == null) {
            id = String.valueOf(IDS.incrementAndGet());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("memberId", id);
            m.put("telephone", phone);
            m.put("memberName", "用户" + phone.substring(phone.length() - 4));
            m.put("realName", null);
            m.put("sex", "3");
            m.put("avatar", null);
            m.put("status", "1");
            m.put("activeFlag", "1");
            m.put("pushSwitch", "1");
            m.put("createTime", now());
            m.put("level", "1");
            s.table("members").put(id, m);
            s.table("members_by_phone").put(phone, id);
            if (seed.has("welcomeCoupons")) {
                for (JsonElement t : seed.getAsJsonArray("welcomeCoupons")) giveCoupon(s, seed, id, t.getAsString());
            }
        }
        Map<String, Object> m = member(s, id);
        m.put("lastLogin", now());
        m.put("loginType", "APP_SMS_CODE");
        String token = UUID.randomUUID().toString().replace("-", "");
        s.sessions.put(token, id);
        Map<String, Object> info = userInfo(s, id);
        info.put("token", token);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("token", token);
        r.put("userInfo", info);
        r.put("slide", true);
        return r;
    }

    private static int failures(StandInServer s, String phone, int add) {
        Map<String, Object> t = s.table("login_failures");
        int n = (Integer) t.getOrDefault(phone, 0) + add;
        if (add != 0) t.put(phone, n);
        return n;
    }

    private static void checkCode(StandInServer s, String phone, String code) {
        Object expected = s.table("sms_codes").get(phone);
        if (expected == null || !expected.equals(code)) throw new ApiError(500, "验证码错误");
        s.table("sms_codes").remove(phone);
    }

    private static Object changePhone(StandInServer s, Map<String, Object> m, String telephone, String code) {
        if (!"1".equals(m.get("phoneVerified"))) throw new ApiError(500, "请先验证原手机号");
        String phone = phone(telephone);
        if (phone.equals(m.get("telephone"))) throw new ApiError(500, "新手机号不能与原手机号相同");
        if (s.table("members_by_phone").containsKey(phone)) throw new ApiError(500, "该手机号已注册");
        checkCode(s, phone, code);
        s.table("members_by_phone").remove(m.get("telephone"));
        s.table("members_by_phone").put(phone, m.get("memberId"));
        m.put("telephone", phone);
        m.remove("phoneVerified");
        // The app logs out after a phone change: the member's sessions end.
        String id = (String) m.get("memberId");
        s.sessions.values().removeIf(id::equals);
        return "";
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> member(StandInServer s, String id) {
        Object m = s.table("members").get(id);
        if (m == null) throw new ApiError(StandInServer.TOKEN_EXPIRED, "登录已过期，请重新登录");
        return (Map<String, Object>) m;
    }

    /** The UserInfo the app keeps (Gson names of commonservice.login.bean.UserInfo). */
    private static Map<String, Object> userInfo(StandInServer s, String id) {
        Map<String, Object> m = member(s, id);
        Map<String, Object> info = new LinkedHashMap<>();
        for (String k : new String[]{"activeFlag", "avatar", "createTime", "lastLogin", "memberId", "memberName",
                "realName", "sex", "status", "telephone", "loginType", "pushSwitch"}) {
            info.put(k, m.get(k));
        }
        info.put("updateTime", now());
        info.put("riskResult", 0);
        info.put("vipLevel", m.get("level"));
        return info;
    }

    // ---------------------------------------------------------------- addresses

    private static Map<String, Object> addressFrom(Call c) {
        Map<String, Object> a = new LinkedHashMap<>();
        String contact = c.param("contact");
        String telephone = c.param("telephone");
        String area = c.param("area");
        String address = c.param("address");
        if (isBlank(contact)) throw new ApiError(500, "请输入收货人姓名");
        if (telephone == null || !telephone.replace("-", "").replace(" ", "").matches("1\\d{10}")) {
            throw new ApiError(500, "请输入有效的手机号");
        }
        if (isBlank(area)) throw new ApiError(500, "请选择所在地区");
        if (isBlank(address)) throw new ApiError(500, "请输入详细地址");
        a.put("contact", contact);
        a.put("telephone", telephone);
        a.put("area", area);
        a.put("address", address);
        a.put("remark", c.param("remark") == null ? "" : c.param("remark"));
        a.put("defaultFlag", "true".equals(c.param("defaultFlag")));
        return a;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> ownAddress(StandInServer s, String member, String id) {
        Object a = id == null ? null : s.table("addresses").get(id);
        if (!(a instanceof Map) || !member.equals(((Map<?, ?>) a).get("memberId"))) {
            throw new ApiError(500, "地址不存在");
        }
        return (Map<String, Object>) a;
    }

    @SuppressWarnings("unchecked")
    private static void clearDefault(StandInServer s, String member) {
        for (Object o : s.table("addresses").values()) {
            Map<String, Object> a = (Map<String, Object>) o;
            if (member.equals(a.get("memberId"))) a.put("defaultFlag", false);
        }
    }

    // ---------------------------------------------------------------- coupons

    private static Map<String, Object> giveCoupon(StandInServer s, JsonObject seed, String member, String template) {
        JsonObject t = seed.getAsJsonObject("couponTemplates").getAsJsonObject(template);
        Map<String, Object> cp = new LinkedHashMap<>();
        String id = String.valueOf(IDS.incrementAndGet());
        cp.put("id", id);
        cp.put("couponId", template.hashCode() & 0x7fffffffL);
        cp.put("memberId", member);
        for (String k : t.keySet()) {
            JsonElement v = t.get(k);
            cp.put(k, v.getAsJsonPrimitive().isNumber() ? (Object) v.getAsNumber().intValue() : v.getAsString());
        }
        long start = System.currentTimeMillis();
        int days = t.has("validDays") ? t.get("validDays").getAsInt() : 30;
        cp.put("startMillis", start);
        cp.put("endMillis", start + days * 86_400_000L);
        cp.put("used", false);
        s.table("coupons").put(id, cp);
        return cp;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> coupons(StandInServer s, String member) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object o : s.table("coupons").values()) {
            Map<String, Object> cp = (Map<String, Object>) o;
            if (member.equals(cp.get("memberId"))) list.add(cp);
        }
        return list;
    }

    /** 0 unused, 1 used, 2 expired (the app's queryType). */
    static int state(Map<String, Object> cp) {
        if (Boolean.TRUE.equals(cp.get("used"))) return 1;
        return System.currentTimeMillis() > (Long) cp.get("endMillis") ? 2 : 0;
    }

    private static int[] couponCounts(StandInServer s, String member) {
        int[] n = new int[3];
        for (Map<String, Object> cp : coupons(s, member)) n[state(cp)]++;
        return n;
    }

    static boolean usable(Map<String, Object> cp, BigDecimal price, int kind) {
        return cantUse(cp, price, kind) == null;
    }

    /** Why the coupon can't go on an order of kind (a ScopeType) at price: its scope differs or the price is under its threshold; null when it can. */
    static String cantUse(Map<String, Object> cp, BigDecimal price, int kind) {
        Object scope = cp.get("scopeType");
        if (scope instanceof Number && ((Number) scope).intValue() != kind) return "仅限" + SCOPES[((Number) scope).intValue()] + "使用";
        Object th = cp.get("useThreshold");
        return price.compareTo(new BigDecimal(String.valueOf(th == null ? 0 : th))) >= 0 ? null : "未满" + th + "元";
    }

    /**
     * The kind of order a coupon query is for (a ScopeType): the request's type where it sends one;
     * else a mall order where it names a product, brand or category (as the mall's page does), else a
     * train ticket (the ticket screens send the price alone).
     */
    static int orderKind(Call c) {
        Integer type = intOrNull(c.param("type"));
        if (type != null && type >= 0) return type;
        return c.param("spuId") != null || c.param("brandId") != null || c.param("categoryId") != null ? 0 : SCOPE_TICKET;
    }

    /** What the coupon takes off price: pattern 3 a discount (amount in percent, 90 = 9折, as the app shows it), else a fixed amount. */
    static BigDecimal discount(Map<String, Object> cp, BigDecimal price) {
        BigDecimal amount = new BigDecimal(String.valueOf(cp.get("amount")));
        BigDecimal off;
        if (Integer.valueOf(3).equals(cp.get("pattern"))) {
            off = price.subtract(price.multiply(amount).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
            Object max = cp.get("maxDeduction");
            if (max != null) off = off.min(new BigDecimal(String.valueOf(max)));
        } else {
            off = amount;
        }
        return off.min(price).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * What the member's coupon [memberCouponId] takes off an order of [kind] (a ScopeType) at [price]: nothing when it is not the
     * member's, is used, has expired, is for another kind of order or does not reach its threshold.
     */
    @SuppressWarnings("unchecked")
    static BigDecimal couponOff(StandInServer s, String member, String memberCouponId, BigDecimal price, int kind) {
        Map<String, Object> c = memberCouponId == null ? null : (Map<String, Object>) s.table("coupons").get(memberCouponId);
        if (c == null || !member.equals(c.get("memberId")) || state(c) != 0 || !usable(c, price, kind)) return BigDecimal.ZERO;
        return discount(c, price);
    }

    /** The member's unused coupons for an order of kind (a ScopeType) at price: canUse (what each takes off, the best flagged) and cantUse (why). */
    private static Map<String, Object> orderCoupons(StandInServer s, String member, BigDecimal price, int kind) {
        if (price == null) price = BigDecimal.ZERO;
        List<Map<String, Object>> can = new ArrayList<>();
        List<Map<String, Object>> cant = new ArrayList<>();
        Map<String, Object> best = null;
        BigDecimal bestOff = BigDecimal.ZERO;
        for (Map<String, Object> cp : coupons(s, member)) {
            if (state(cp) != 0) continue;
            Map<String, Object> v = couponView(cp);
            String reason = cantUse(cp, price, kind);
            if (reason == null) {
                BigDecimal off = discount(cp, price);
                v.put("actualDiscountAmount", off);
                if (best == null || off.compareTo(bestOff) > 0) {
                    best = v;
                    bestOff = off;
                }
                can.add(v);
            } else {
                // why, where the unusable rows show it (the choice's rows read additionalExplanation)
                v.put("cantUseReason", reason);
                v.put("additionalExplanation", reason);
                cant.add(v);
            }
        }
        if (best != null) best.put("maxDiscountFlag", true);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("canUse", can);
        r.put("cantUse", cant);
        return r;
    }

    /** The CouponDetailsResponse / CanUse shape. */
    private static Map<String, Object> couponView(Map<String, Object> cp) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", cp.get("id"));
        v.put("couponId", cp.get("couponId"));
        v.put("amount", cp.get("amount"));
        v.put("marketingTitle", cp.get("marketingTitle"));
        v.put("instruction", cp.get("instruction"));
        v.put("patternExplanation", cp.get("patternExplanation"));
        v.put("additionalExplanation", "");
        v.put("pattern", cp.get("pattern"));
        v.put("useThreshold", cp.get("useThreshold"));
        v.put("scopeType", cp.get("scopeType"));
        v.put("maxDeduction", cp.get("maxDeduction") == null ? 0 : cp.get("maxDeduction"));
        v.put("startTime", f.format(new Date((Long) cp.get("startMillis"))));
        v.put("endTime", f.format(new Date((Long) cp.get("endMillis"))));
        v.put("expiryTime", v.get("endTime"));
        v.put("state", state(cp));
        v.put("maxDiscountFlag", false);
        return v;
    }

    // ---------------------------------------------------------------- wallet

    @SuppressWarnings("unchecked")
    private static Map<String, Object> wallet(StandInServer s, JsonObject seed, String member) {
        Map<String, Object> w = (Map<String, Object>) s.table("wallets").get(member);
        if (w == null) {
            w = new LinkedHashMap<>();
            BigDecimal welcome = seed.has("welcomeBalance") ? new BigDecimal(seed.get("welcomeBalance").getAsString()) : BigDecimal.ZERO;
            w.put("balance", welcome);
            w.put("obtained", welcome);
            List<Map<String, Object>> flows = new ArrayList<>();
            if (welcome.signum() > 0) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("source", "新人奖励");
                f.put("createTime", now());
                f.put("amount", welcome);
                f.put("status", "2");
                f.put("flowType", 1);
                f.put("currentMemberBalance", welcome);
                f.put("type", 2);
                flows.add(f);
            }
            w.put("flows", flows);
            s.table("wallets").put(member, w);
        }
        return w;
    }

    @SuppressWarnings("unchecked")
    private static Object withdraw(StandInServer s, JsonObject seed, Call c, boolean verified) {
        String member = c.member();
        Map<String, Object> w = wallet(s, seed, member);
        BigDecimal balance = (BigDecimal) w.get("balance");
        BigDecimal amount = decimal(c.param("withdrawAmount"));
        if (isBlank(c.param("account"))) throw new ApiError(500, "请输入支付宝账号");
        if (isBlank(c.param("realName"))) throw new ApiError(500, "请输入真实姓名");
        if (amount == null || amount.signum() <= 0) throw new ApiError(500, "请输入提现金额");
        if (amount.compareTo(balance) > 0) throw new ApiError(500, "余额不足");
        Map<String, Object> r = new LinkedHashMap<>();
        if (!verified && amount.compareTo(CAPTCHA_AMOUNT) >= 0) {
            r.put("balance", money(balance));
            r.put("riskType", "1");
            r.put("countDown", 0);
            return r;
        }
        if (verified && isBlank(c.param("rid"))) throw new ApiError(500, "验证失败，请重试");
        balance = balance.subtract(amount);
        w.put("balance", balance);
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("source", "提现到支付宝");
        f.put("account", c.param("account"));
        f.put("createTime", now());
        f.put("amount", amount);
        f.put("status", "1");
        f.put("flowType", 2);
        f.put("currentMemberBalance", balance);
        f.put("type", 2);
        ((List<Map<String, Object>>) w.get("flows")).add(f);
        r.put("balance", money(balance));
        r.put("riskType", "0");
        r.put("countDown", 0);
        return r;
    }

    // ---------------------------------------------------------------- helpers

    /** Puts a seed's images (id -> base64 PNG) into the "images" table that the image route serves. */
    static void seedImages(StandInServer s, JsonObject seed) {
        JsonObject images = seed.has("images") ? seed.getAsJsonObject("images") : new JsonObject();
        for (String id : images.keySet()) s.table("images").put(id, java.util.Base64.getDecoder().decode(images.get(id).getAsString()));
    }

    private static JsonObject seedObject() {
        JsonElement e = StandInServer.seed("account");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String phone(String p) {
        String v = p == null ? "" : p.replace(" ", "").replace("-", "");
        if (!v.matches("1\\d{10}")) throw new ApiError(500, "请输入正确的手机号");
        return v;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int intOr(String s, int or) {
        try {
            return s == null ? or : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return or;
        }
    }

    private static Integer intOrNull(String s) {
        try {
            return s == null ? null : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static BigDecimal decimal(String s) {
        try {
            return s == null || s.isEmpty() ? null : new BigDecimal(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The file parts of a multipart/form-data body, as bytes. */
    private static List<byte[]> multipartFiles(Call c) {
        List<byte[]> out = new ArrayList<>();
        String type = String.valueOf(c.header("content-type"));
        int b = type.indexOf("boundary=");
        if (b < 0) return out;
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] body = c.raw;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> marks = new ArrayList<>();
        for (int i = 0; i + delim.length <= body.length; i++) {
            boolean hit = true;
            for (int j = 0; j < delim.length && hit; j++) hit = body[i + j] == delim[j];
            if (hit) {
                marks.add(i);
                i += delim.length - 1;
            }
        }
        for (int k = 0; k + 1 < marks.size(); k++) {
            int start = marks.get(k) + delim.length + 2; // past the boundary's CRLF
            int end = marks.get(k + 1) - 2;              // before the CRLF ahead of the next boundary
            if (start >= end) continue;
            String head = null;
            for (int i = start; i + 3 < end; i++) {
                if (body[i] == '\r' && body[i + 1] == '\n' && body[i + 2] == '\r' && body[i + 3] == '\n') {
                    head = new String(body, start, i - start, StandardCharsets.UTF_8);
                    start = i + 4;
                    break;
                }
            }
            if (head == null || !head.contains("filename=")) continue;
            byte[] part = new byte[end - start];
            System.arraycopy(body, start, part, 0, part.length);
            out.add(part);
        }
        return out;
    }
}

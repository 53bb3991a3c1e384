/*
 * Stand-in backend for the mall orders (good) part: orders placed from the mall (spu/orders), the
 * member's order list and details, cancel, confirm receipt and delete, the goods' evaluations,
 * after-sale returns (check, apply, list, detail, return logistics, revoke, delete), the carriers
 * and an order's shipment. Orders, evaluations and returns live in the server's tables; the goods
 * and the carriers come from seed/cardgood.json. Order statuses as the app reads them: 0 awaiting
 * payment, 11 awaiting shipment, 12 shipped, 13 completed, 18 cancelled. Return approval statuses:
 * 0 under review, 1 approved (send the goods back), 2 goods sent back, 3 refunded, 4 revoked,
 * 5 rejected (approveReturn stands for the merchant's review). Paying is the cashier's (it answers unpaid), so a new order stays at 0 until a test
 * or a developer moves it on through the "good_orders" table.
 */
package standin.modules;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import standin.StandInServer;
import standin.StandInServer.ApiError;

public final class GoodModule {
    private static final AtomicLong IDS = new AtomicLong(880000);
    private static final long PAY_WINDOW_MILLIS = 30 * 60 * 1000L;
    private static final long SEND_BACK_MILLIS = 7 * 24 * 60 * 60 * 1000L;

    private GoodModule() {
    }

    public static void register(StandInServer s) {
        JsonObject seed = seed();

        // --- placing an order from the mall ---
        s.route("POST", "/v1/mall/app/spu/orders", c -> {
            String member = c.member();
            JsonObject body = c.json();
            JsonObject consignee = body.has("consigneeReq") && body.get("consigneeReq").isJsonObject() ? body.getAsJsonObject("consigneeReq") : new JsonObject();
            if (!body.has("merchantReqs") || !body.get("merchantReqs").isJsonArray() || body.getAsJsonArray("merchantReqs").size() == 0)
                throw new ApiError(500, "请选择商品");
            List<String> ids = new ArrayList<>();
            for (JsonElement me : body.getAsJsonArray("merchantReqs")) {
                JsonObject merchant = me.getAsJsonObject();
                List<Map<String, Object>> goods = new ArrayList<>();
                BigDecimal amount = BigDecimal.ZERO;
                if (merchant.has("skus") && merchant.get("skus").isJsonArray()) {
                    for (JsonElement ke : merchant.getAsJsonArray("skus")) {
                        JsonObject sku = ke.getAsJsonObject();
                        long skuId = sku.get("skuId").getAsLong();
                        int number = sku.has("number") && !sku.get("number").isJsonNull() ? sku.get("number").getAsInt() : 1;
                        JsonObject item = catalog(seed, skuId);
                        if (item == null) throw new ApiError(500, "商品已下架");
                        Map<String, Object> g = new LinkedHashMap<>();
                        g.put("id", IDS.incrementAndGet());
                        g.put("spuId", item.get("spuId").getAsString());
                        g.put("spuName", item.get("spuName").getAsString());
                        g.put("skuId", skuId);
                        g.put("skuName", item.get("skuName").getAsString());
                        g.put("skuAttr", item.get("skuAttr").getAsString());
                        g.put("skuImageUrl", item.get("skuImageUrl").getAsString());
                        g.put("skuNumber", number);
                        BigDecimal price = new BigDecimal(item.get("price").getAsString());
                        g.put("skuPresentPrice", price);
                        g.put("afterSaleStatus", 0);
                        g.put("evaluationStatus", 0);
                        goods.add(g);
                        amount = amount.add(price.multiply(BigDecimal.valueOf(number)));
                    }
                }
                if (goods.isEmpty()) throw new ApiError(500, "请选择商品");
                Map<String, Object> o = new LinkedHashMap<>();
                long id = IDS.incrementAndGet();
                o.put("orderId", id);
                o.put("member", member);
                o.put("orderType", 1);
                o.put("merchantId", merchant.has("merchantId") && !merchant.get("merchantId").isJsonNull() ? merchant.get("merchantId").getAsLong() : 1L);
                o.put("merchantName", str(merchant, "merchantName"));
                o.put("goodsList", goods);
                o.put("amount", amount);
                o.put("payAmount", amount);
                o.put("preferentialAmount", BigDecimal.ZERO);
                o.put("otherAmount", BigDecimal.ZERO);
                o.put("status", 0);
                long deadline = System.currentTimeMillis() + PAY_WINDOW_MILLIS;
                o.put("payDeadlineMillis", deadline);
                o.put("payDeadline", time(deadline));
                o.put("createTime", time(System.currentTimeMillis()));
                o.put("deliverMode", consignee.has("deliverMode") && !consignee.get("deliverMode").isJsonNull() ? consignee.get("deliverMode").getAsInt() : 0);
                o.put("consigneeName", str(consignee, "consigneeName"));
                o.put("consigneePhone", str(consignee, "consigneePhone"));
                o.put("consigneeArea", str(consignee, "consigneeArea"));
                o.put("consigneeDetailedAddress", str(consignee, "consigneeAddress"));
                s.table("good_orders").put(String.valueOf(id), o);
                ids.add(String.valueOf(id));
            }
            return String.join(",", ids);
        });

        // --- the member's orders ---
        s.route("GET", "/v1/order/app/order/list/{type}/{page}/{size}/", c -> {
            String member = c.member();
            int type = Integer.parseInt(c.var("type"));
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Object v : s.table("good_orders").values()) {
                Map<String, Object> o = map(v);
                if (member.equals(o.get("member")) && type == ((Number) o.get("orderType")).intValue()) mine.add(0, o);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : page(mine, c.var("page"), c.var("size"))) {
                Map<String, Object> r = new LinkedHashMap<>();
                for (String f : new String[]{"amount", "goodsList", "merchantId", "merchantName", "orderId", "otherAmount", "payAmount", "payDeadline", "payDeadlineMillis", "preferentialAmount", "status", "deliverMode"})
                    r.put(f, o.get(f));
                r.put("label", label(o));
                r.put("deliverModeDescribe", ((Number) o.get("deliverMode")).intValue() == 1 ? "自提" : null);
                out.add(r);
            }
            return new StandInServer.Page(out, mine.size(), Integer.parseInt(c.var("page")), Integer.parseInt(c.var("size")));
        });
        s.route("GET", "/v1/order/app/order/detail/{type}/{id}", c -> detail(order(s, c.member(), c.var("id"))));
        s.route("PUT", "/v1/order/app/order/cancel/{type}/{id}", c -> {
            Map<String, Object> o = order(s, c.member(), c.var("id"));
            int status = status(o);
            if (status != 0 && status != 10) throw new ApiError(500, "订单当前状态不可取消");
            o.put("status", 18);
            o.put("cancelReason", c.param("cancelReason"));
            o.put("cancelTime", time(System.currentTimeMillis()));
            return "取消成功";
        });
        s.route("POST", "/v1/order/app/order/receipt/{id}", c -> {
            Map<String, Object> o = order(s, c.member(), c.var("id"));
            int status = status(o);
            if (status != 12 && !(status == 11 && ((Number) o.get("deliverMode")).intValue() == 1))
                throw new ApiError(500, "订单当前状态不可确认收货");
            o.put("status", 13);
            o.put("completionTime", time(System.currentTimeMillis()));
            for (Map<String, Object> g : goods(o)) g.put("completionTime", o.get("completionTime"));
            return "确认收货成功";
        });
        s.route("DELETE", "/v1/order/app/order/{type}/{id}", c -> {
            Map<String, Object> o = order(s, c.member(), c.var("id"));
            int status = status(o);
            if (status != 13 && status != 18 && status != 19 && status != 29 && status != 39)
                throw new ApiError(500, "订单当前状态不可删除");
            s.table("good_orders").remove(c.var("id"));
            return "删除成功";
        });

        // --- evaluations ---
        s.route("POST", "/v1/mall/app/evaluation", c -> {
            String member = c.member();
            JsonObject body = c.json();
            Map<String, Object> o = order(s, member, str(body, "orderId"));
            if (status(o) != 13) throw new ApiError(500, "订单完成后才可评价");
            Map<String, Object> g = goodsOf(o, str(body, "skuId"));
            int star = body.has("star") ? body.get("star").getAsInt() : 0;
            if (star < 1 || star > 5) throw new ApiError(500, "请选择评分");
            g.put("star", star);
            g.put("evaluationContent", str(body, "evaluationContent"));
            g.put("evaluationTime", time(System.currentTimeMillis()));
            List<String> res = new ArrayList<>();
            if (body.has("resources") && body.get("resources").isJsonArray())
                for (JsonElement e : body.getAsJsonArray("resources")) res.add(e.getAsString());
            g.put("resources", res);
            g.put("evaluationStatus", 1);
            s.table("good_evaluations").put(String.valueOf(g.get("id")), o.get("orderId") + "/" + g.get("skuId"));
            return "评价成功";
        });
        s.route("GET", "/v1/mall/app/evaluation/{orderId}/{skuId}", c ->
            goodsOf(order(s, c.member(), c.var("orderId")), c.var("skuId")));
        s.route("DELETE", "/v1/mall/app/evaluation/{id}", c -> {
            String member = c.member();
            Object key = s.table("good_evaluations").get(c.var("id"));
            if (key == null) throw new ApiError(500, "评价不存在");
            String[] parts = String.valueOf(key).split("/");
            Map<String, Object> g = goodsOf(order(s, member, parts[0]), parts[1]);
            for (String f : new String[]{"star", "evaluationContent", "evaluationTime", "resources", "replyContent"}) g.remove(f);
            g.put("evaluationStatus", 0);
            s.table("good_evaluations").remove(c.var("id"));
            return "删除成功";
        });
        s.route("GET", "/v1/order/app/order/mall/order/evaluation/{orderId}", c -> goods(order(s, c.member(), c.var("orderId"))));

        // --- carriers and shipments ---
        s.route("GET", "/v1/fedex/app/dict/all", c -> seed.has("carriers") ? seed.getAsJsonArray("carriers") : new JsonArray());
        s.route("GET", "/v1/fedex/app/detail/{orderId}", c -> {
            Map<String, Object> o = order(s, c.member(), c.var("orderId"));
            Map<String, Object> r = new LinkedHashMap<>();
            Object fedex = o.get("fedex");
            if (fedex instanceof Map) {
                Map<String, Object> f = map(fedex);
                r.put("fedexName", f.get("fedexName"));
                r.put("fedexNum", f.get("fedexNum"));
                r.put("status", status(o) == 13 ? 3 : 1);
                r.put("detail", f.get("detail") == null ? new ArrayList<>() : f.get("detail"));
            } else {
                r.put("fedexName", null);
                r.put("fedexNum", null);
                r.put("status", 0);
                r.put("detail", new ArrayList<>());
            }
            return r;
        });

        // --- after-sale returns ---
        s.route("POST", "v1/aftersale/app/mall/return/check", c -> {
            String member = c.member();
            Map<String, Object> o = order(s, member, c.param("orderId"));
            checkReturnable(o, goodsOf(o, c.param("skuId")));
            return "可以申请";
        });
        s.route("POST", "/v1/aftersale/app/mall/return", c -> {
            String member = c.member();
            JsonObject body = c.json();
            JsonObject gi = body.has("goodsInfo") ? body.getAsJsonObject("goodsInfo") : new JsonObject();
            JsonObject ri = body.has("refundInfo") ? body.getAsJsonObject("refundInfo") : new JsonObject();
            Map<String, Object> o = order(s, member, str(gi, "orderId"));
            Map<String, Object> g = goodsOf(o, str(gi, "skuId"));
            checkReturnable(o, g);
            String reason = str(ri, "reason");
            if (reason == null || reason.isEmpty()) throw new ApiError(500, "请选择退款原因");
            int count = gi.has("count") && !gi.get("count").isJsonNull() ? gi.get("count").getAsInt() : ((Number) g.get("skuNumber")).intValue();
            Map<String, Object> r = new LinkedHashMap<>();
            long code = IDS.incrementAndGet();
            r.put("id", String.valueOf(code));
            r.put("returnCode", code);
            r.put("member", member);
            r.put("orderId", o.get("orderId"));
            r.put("amount", ((BigDecimal) g.get("skuPresentPrice")).multiply(BigDecimal.valueOf(count)));
            r.put("type", ri.has("type") ? ri.get("type").getAsInt() : 1);
            r.put("reason", reason);
            r.put("returnDesc", str(ri, "illustrate"));
            List<String> imgs = new ArrayList<>();
            if (ri.has("returnImages") && ri.get("returnImages").isJsonArray())
                for (JsonElement e : ri.getAsJsonArray("returnImages")) imgs.add(e.getAsString());
            r.put("approvalImages", imgs);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("count", count);
            for (String f : new String[]{"skuAttr", "skuImageUrl", "skuName", "spuName", "spuId"}) info.put(f.equals("skuAttr") ? "skuAttribute" : f, g.get(f));
            info.put("skuId", String.valueOf(g.get("skuId")));
            info.put("orderId", o.get("orderId"));
            r.put("goodsInfo", info);
            r.put("applyTime", time(System.currentTimeMillis()));
            r.put("updateTime", r.get("applyTime"));
            setApproval(r, 0);
            g.put("afterSaleStatus", 1);
            s.table("good_returns").put(String.valueOf(code), r);
            return String.valueOf(code);
        });
        s.route("GET", "/v1/aftersale/app/mall/return/{page}/{size}", c -> {
            String member = c.member();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Object v : s.table("good_returns").values()) {
                Map<String, Object> r = map(v);
                if (member.equals(r.get("member"))) mine.add(0, remain(r));
            }
            return new StandInServer.Page(mine, Integer.parseInt(c.var("page")), Integer.parseInt(c.var("size")));
        });
        s.route("GET", "/v1/aftersale/app/mall/return/{returnCode}", c -> ret(s, c.member(), c.var("returnCode")));
        s.route("PUT", "/v1/aftersale/app/mall/return/saveLogistics", c -> {
            String member = c.member();
            Map<String, Object> r = ret(s, member, c.param("returnCode"));
            if (((Number) r.get("approvalStatus")).intValue() != 1) throw new ApiError(500, "当前状态不可填写物流");
            String name = c.param("logisticsName"), no = c.param("logisticsNo");
            if (name == null || name.isEmpty() || no == null || no.isEmpty()) throw new ApiError(500, "请填写物流公司和单号");
            Map<String, Object> express = new LinkedHashMap<>();
            express.put("logisticsName", name);
            express.put("logisticsNo", no);
            r.put("returnExpress", express);
            setApproval(r, 2);
            return "提交成功";
        });
        s.route("PUT", "/v1/aftersale/app/mall/return/revoke/{id}", c -> {
            Map<String, Object> r = ret(s, c.member(), c.var("id"));
            int st = ((Number) r.get("approvalStatus")).intValue();
            if (st != 0 && st != 1) return false;
            setApproval(r, 4);
            Map<String, Object> o = map(s.table("good_orders").get(String.valueOf(r.get("orderId"))));
            if (o != null) {
                Map<?, ?> info = map(r.get("goodsInfo"));
                goodsOf(o, String.valueOf(info.get("skuId"))).put("afterSaleStatus", 0);
            }
            return true;
        });
        s.route("DELETE", "/v1/aftersale/app/mall/return/{id}", c -> {
            Map<String, Object> r = ret(s, c.member(), c.var("id"));
            int st = ((Number) r.get("approvalStatus")).intValue();
            if (st != 3 && st != 4 && st != 5) throw new ApiError(500, "售后处理中，不可删除");
            s.table("good_returns").remove(c.var("id"));
            return "删除成功";
        });
    }

    private static final String[] APPROVAL_NAMES = {"审核中", "审核通过", "商品寄回中", "退款成功", "已撤销", "审核未通过"};

    /** The merchant's review approving return [code] (for tests and developers; there is no merchant side). */
    public static void approveReturn(StandInServer s, String code) {
        setApproval(map(s.table("good_returns").get(code)), 1);
    }

    private static void setApproval(Map<String, Object> r, int status) {
        boolean sendBack = status == 1 && ((Number) r.get("type")).intValue() != 0;
        r.put("approvalStatus", status);
        r.put("approvalStatusName", APPROVAL_NAMES[status]);
        // an approved return goes back to the shop's address within the send-back window; the app
        // puts the time left where the description holds %s
        r.put("approvalStatusDesc", sendBack ? "请在%s内寄回商品并填写物流单号" : APPROVAL_NAMES[status]);
        if (sendBack) {
            r.put("sendBackBy", System.currentTimeMillis() + SEND_BACK_MILLIS);
            Map<String, Object> address = new LinkedHashMap<>();
            address.put("consigneeName", "旅行小铺售后");
            address.put("consigneePhone", "010-12345678");
            address.put("consigneeCity", "北京市-朝阳区");
            address.put("consigneeAddress", "建国路1号");
            r.put("expressInfoRes", address);
            r.put("supplementDesc", "请按以上地址寄回商品，寄出后填写物流单号");
        }
        r.put("operateTime", time(System.currentTimeMillis()));
        r.put("updateTime", r.get("operateTime"));
        List<Integer> buttons = new ArrayList<>();
        if (status == 0 || status == 1) buttons.add(0); // revoke
        if (status == 1) buttons.add(3); // fill in return logistics
        if (status == 4 || status == 5) buttons.add(1); // submit again
        if (status >= 3) buttons.add(2); // delete
        r.put("buttons", buttons);
    }

    private static void checkReturnable(Map<String, Object> o, Map<String, Object> g) {
        int status = status(o);
        if (status != 11 && status != 12 && status != 13) throw new ApiError(500, "订单当前状态不可申请售后");
        Object as = g.get("afterSaleStatus");
        if (as instanceof Number && ((Number) as).intValue() == 1) throw new ApiError(500, "该商品已在售后中");
    }

    private static Map<String, Object> detail(Map<String, Object> o) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String f : new String[]{"amount", "cancelReason", "cancelTime", "completionTime", "consigneeArea", "consigneeDetailedAddress", "consigneeName", "consigneePhone", "createTime", "deliveryTime", "goodsList", "payAmount", "payChannel", "payDeadline", "payDeadlineMillis", "preferentialAmount", "payTime", "status"})
            r.put(f, o.get(f));
        r.put("orderId", String.valueOf(o.get("orderId")));
        int count = 0;
        int step = status(o) == 11 ? 1 : status(o) == 12 || status(o) == 13 ? 2 : 0; // refund before shipping, after-sale later
        for (Map<String, Object> g : goods(o)) {
            count += ((Number) g.get("skuNumber")).intValue();
            g.put("afterSaleStep", step);
        }
        r.put("count", count);
        List<Map<String, Object>> fees = new ArrayList<>();
        Map<String, Object> fee = new LinkedHashMap<>();
        fee.put("amount", o.get("amount"));
        fee.put("direction", "商品金额");
        fees.add(fee);
        r.put("orderFeeList", fees);
        r.put("whetherCanRequestInvoice", status(o) == 13);
        r.put("label", label(o));
        return r;
    }

    private static int label(Map<String, Object> o) {
        return 1; // mall order
    }

    private static int status(Map<String, Object> o) {
        return ((Number) o.get("status")).intValue();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> goods(Map<String, Object> o) {
        return (List<Map<String, Object>>) o.get("goodsList");
    }

    private static Map<String, Object> goodsOf(Map<String, Object> o, String skuId) {
        for (Map<String, Object> g : goods(o)) if (String.valueOf(g.get("skuId")).equals(skuId)) return g;
        throw new ApiError(500, "订单中没有该商品");
    }

    private static Map<String, Object> order(StandInServer s, String member, String id) {
        Map<String, Object> o = id == null ? null : map(s.table("good_orders").get(id));
        if (o == null || !member.equals(o.get("member"))) throw new ApiError(500, "订单不存在");
        return o;
    }

    private static Map<String, Object> ret(StandInServer s, String member, String code) {
        Map<String, Object> r = code == null ? null : map(s.table("good_returns").get(code));
        if (r == null || !member.equals(r.get("member"))) throw new ApiError(500, "售后单不存在");
        return remain(r);
    }

    /** An approved return's time left to send the goods back (ms, as a string), as of now. */
    private static Map<String, Object> remain(Map<String, Object> r) {
        if (((Number) r.get("approvalStatus")).intValue() == 1 && r.get("sendBackBy") != null)
            r.put("remainTime", String.valueOf(Math.max(0L, ((Number) r.get("sendBackBy")).longValue() - System.currentTimeMillis())));
        return r;
    }

    private static <T> List<T> page(List<T> all, String page, String size) {
        int p = Math.max(1, Integer.parseInt(page)), n = Math.max(1, Integer.parseInt(size));
        int from = Math.min(all.size(), (p - 1) * n), to = Math.min(all.size(), from + n);
        return new ArrayList<>(all.subList(from, to));
    }

    private static JsonObject catalog(JsonObject seed, long skuId) {
        if (!seed.has("mallGoods")) return null;
        for (JsonElement e : seed.getAsJsonArray("mallGoods")) {
            if (e.getAsJsonObject().get("skuId").getAsLong() == skuId) return e.getAsJsonObject();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    private static JsonObject seed() {
        JsonElement e = StandInServer.seed("cardgood");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String name) {
        if (!o.has(name) || o.get(name).isJsonNull()) return null;
        JsonElement e = o.get(name);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}

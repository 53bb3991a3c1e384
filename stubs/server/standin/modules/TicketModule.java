/*
 * Part of the stand-in backend (see StandInServer): the ticket part's endpoints, answered from the
 * server's state. Tables: "ticket_orders" (orderId -> order record, the fields of the app's
 * TicketOrderListResponse plus memberId), "ticket_refunds" (refundApplyId -> refund record, the
 * fields of TicketRefundListResponse plus memberId), "rob_tasks" (scrambleId -> task with memberId
 * and state). Orders are written there by the order endpoints as the ticket screens join.
 */
package standin.modules;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
    }

    private static int num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : o == null ? -1 : Integer.parseInt(String.valueOf(o));
    }

    private static String nowText() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }
}

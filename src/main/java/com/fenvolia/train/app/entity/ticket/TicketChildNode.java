/*
 * Childless row node that wraps one TicketOrderListResponse and is marked expanded as soon as it
 * is constructed.
 */
package com.fenvolia.train.app.entity.ticket;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.fenvolia.train.app.entity.response.TicketOrderListResponse;

import java.util.List;

public class TicketChildNode extends BaseExpandNode {

    private TicketOrderListResponse ticketOrderListResponse;

    public TicketChildNode(TicketOrderListResponse ticketOrderListResponse) {
        this.ticketOrderListResponse = ticketOrderListResponse;
        setExpanded(true);
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Null tells the node-tree adapter that this row has no children beneath it.
        return null;
    }

    public TicketOrderListResponse getTicketOrderListResponse() {
        return ticketOrderListResponse;
    }
}

/*
 * Leaf row node carrying one TicketRefundListResponse, marked expanded from the start and
 * reporting no children of its own.
 */
package com.fenvolia.train.app.entity.ticket;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.fenvolia.train.app.entity.response.TicketRefundListResponse;

import java.util.List;

public class TicketRefundChildNode extends BaseExpandNode {

    private TicketRefundListResponse ticketRefundListResponse;

    public TicketRefundChildNode(TicketRefundListResponse ticketRefundListResponse) {
        this.ticketRefundListResponse = ticketRefundListResponse;
        setExpanded(true);
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Null rather than an empty list: the node has no sub-rows for the adapter to flatten.
        return null;
    }

    public TicketRefundListResponse getTicketRefundListResponse() {
        return ticketRefundListResponse;
    }
}

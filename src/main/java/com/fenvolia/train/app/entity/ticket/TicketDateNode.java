/*
 * Date-keyed header node whose children are TicketChildNode rows, expanded from construction.
 */
package com.fenvolia.train.app.entity.ticket;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class TicketDateNode extends BaseExpandNode {
    private List<TicketChildNode> childNode;
    private String date;

    public TicketDateNode(String date, List<TicketChildNode> childNode) {
        this.childNode = childNode;
        this.date = date;
        setExpanded(true);
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Builds a new BaseNode list on each call, so edits to the result leave the stored list
        // alone; a null child list throws here.
        return new ArrayList<>(childNode);
    }

    public String getDate() {
        return date;
    }
}

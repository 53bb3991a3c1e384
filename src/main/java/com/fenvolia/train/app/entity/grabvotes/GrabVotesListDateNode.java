/*
 * Group header keyed by a date string, holding the GrabVotesListChildNode rows listed under it; it
 * starts expanded.
 */
package com.fenvolia.train.app.entity.grabvotes;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class GrabVotesListDateNode extends BaseExpandNode {
    private List<GrabVotesListChildNode> childNode;
    private String date;

    public GrabVotesListDateNode(String date, List<GrabVotesListChildNode> childNode) {
        this.childNode = childNode;
        this.date = date;
        setExpanded(true);
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Copies into a fresh List<BaseNode> because a List<GrabVotesListChildNode> is not
        // assignable to it; a null child list throws NullPointerException here.
        return new ArrayList<>(childNode);
    }

    public String getDate() {
        return date;
    }
}

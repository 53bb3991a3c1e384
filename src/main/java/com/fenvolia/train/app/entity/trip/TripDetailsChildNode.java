/*
 * Leaf row of an expandable node list that carries one stop's DelayInfo for the adapter to bind.
 */
package com.fenvolia.train.app.entity.trip;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.fenvolia.train.app.entity.response.DelayInfo;

import java.util.List;

/**
 * A stop inside a folded stretch of a trip's timetable.
 */
public class TripDetailsChildNode extends BaseNode {
    private final DelayInfo delayInfo;

    public TripDetailsChildNode(DelayInfo delayInfo) {
        this.delayInfo = delayInfo;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Null tells the node adapter this row has no children, so it never expands.
        return null;
    }

    public DelayInfo getDelayInfo() {
        return delayInfo;
    }
}

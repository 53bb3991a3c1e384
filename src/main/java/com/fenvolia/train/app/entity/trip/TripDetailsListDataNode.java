/*
 * Parent row of an expandable node list: as a BaseExpandNode, it lets the adapter fold or unfold
 * the given child nodes beneath this stop, whose DelayInfo it carries.
 */
package com.fenvolia.train.app.entity.trip;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.fenvolia.train.app.entity.response.DelayInfo;

import java.util.List;

/**
 * A stop of a trip's timetable with the stops that fold under it.
 */
public class TripDetailsListDataNode extends BaseExpandNode {
    private final List<BaseNode> childNode;
    private final DelayInfo delayInfo;

    public TripDetailsListDataNode(List<BaseNode> childNode, DelayInfo delayInfo) {
        this.childNode = childNode;
        this.delayInfo = delayInfo;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Hands back the constructor's own list rather than a copy, so edits to that list change
        // which rows unfold here.
        return childNode;
    }

    public DelayInfo getDelayInfo() {
        return delayInfo;
    }
}

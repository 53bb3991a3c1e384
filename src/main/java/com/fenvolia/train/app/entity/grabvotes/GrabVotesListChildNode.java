/*
 * Leaf entry of an expandable grouped list that wraps one GrabVotesListResponse for the row that
 * displays it, and is marked expanded when built.
 */
package com.fenvolia.train.app.entity.grabvotes;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.fenvolia.train.app.entity.response.GrabVotesListResponse;

import java.util.List;

public class GrabVotesListChildNode extends BaseExpandNode {

    private GrabVotesListResponse grabVotesListResponse;

    public GrabVotesListChildNode(GrabVotesListResponse grabVotesListResponse) {
        this.grabVotesListResponse = grabVotesListResponse;
        setExpanded(true);
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returning null marks this node as having no children, so the adapter stops descending
        // here.
        return null;
    }

    public GrabVotesListResponse getGrabVotesListResponse() {
        return grabVotesListResponse;
    }
}

/*
 * Leaf row of the delay tree, wrapping one DelayInfo and reporting no children, so it has nothing
 * to expand.
 */
package com.fenvolia.train.travel.adapter;

import com.fenvolia.train.commonservice.travel.bean.response.DelayInfo;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class DelayLeafNode extends BaseExpandNode {

  private DelayInfo delayInfo;

  public DelayLeafNode(DelayInfo delayInfo) {
    this.delayInfo = delayInfo;
  }

  @Override
  public @Nullable List<BaseNode> getChildNode() {
    // Null here means there are no child rows to flatten beneath this one.
    return null;
  }

  public DelayInfo getDelayInfo() {
    return delayInfo;
  }
}

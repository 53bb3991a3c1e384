/*
 * Groups DelayLeafNode rows under one DelayInfo as a collapsible tree node that starts closed and
 * returns its children as a fresh list.
 */
package com.fenvolia.train.travel.adapter;

import com.fenvolia.train.commonservice.travel.bean.response.DelayInfo;

import java.util.ArrayList;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class DelayGroupNode extends BaseExpandNode {
  private List<DelayLeafNode> childNodes;

  private DelayInfo delayInfo;

  /**
   * @param childNode 下面的叶子节点
   */
  public DelayGroupNode(List<DelayLeafNode> childNode, DelayInfo date) {
    this.childNodes = childNode;
    this.delayInfo = date;
    setExpanded(false);
  }

  @Override
  public @Nullable List<BaseNode> getChildNode() {
    // Builds a new list on each call, so edits to the result leave childNodes untouched; if
    // childNodes is null, this constructor call throws.
    return new ArrayList<>(childNodes);
  }

  public DelayInfo getDelayInfo() {
    return delayInfo;
  }
}

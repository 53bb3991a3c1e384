package app.tree

abstract class ExpandableNode : TreeNode() {
  /**
   * Defaults to true, so nodes show expanded until changed.
   */
  var isExpanded = true
}

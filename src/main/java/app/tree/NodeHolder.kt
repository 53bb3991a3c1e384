/*
 * Single-method interface giving a TreeNode, or null.
 */
package app.tree

fun interface NodeHolder {
  fun getNode(): TreeNode?
}

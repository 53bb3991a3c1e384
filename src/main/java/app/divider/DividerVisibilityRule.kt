/*
 * Decides, for each divider in a Grid, whether it is drawn.
 */
package app.divider

import com.fondesa.recyclerviewdivider.Divider
import com.fondesa.recyclerviewdivider.Grid

fun interface DividerVisibilityRule {
  fun isDividerVisible(grid: Grid, divider: Divider): Boolean
}

package app.divider

import androidx.annotation.VisibleForTesting
import com.fondesa.recyclerviewdivider.Divider
import com.fondesa.recyclerviewdivider.Grid

/**
 * 根据分隔符的位置启用或禁用分隔符。
 *
 * @param isFirstDividerVisible 是否显示第一个分隔符
 * @param isLastDividerVisible 是否显示最后一个分隔符
 * @param areSideDividersVisible 是否显示侧边分隔符
 */
class EdgeDividerVisibility(
        @VisibleForTesting val isFirstDividerVisible: Boolean,
        @VisibleForTesting val isLastDividerVisible: Boolean,
        @VisibleForTesting val areSideDividersVisible: Boolean) : DividerVisibilityRule {

  override fun isDividerVisible(grid: Grid, divider: Divider): Boolean {
    // Branches run in order, so a divider matching both isFirstDivider and isLastDivider follows isFirstDividerVisible.
    // Dividers matching none of them are always visible.
    return when {
      divider.isFirstDivider -> isFirstDividerVisible
      divider.isLastDivider -> isLastDividerVisible
      divider.isSideDivider -> areSideDividersVisible
      else -> true
    }
  }

}

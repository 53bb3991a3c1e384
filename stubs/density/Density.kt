// Stand-in for the small density helper package the setting screens import (density.dp2px):
// converts dp to pixels with the system display metrics.
package density

import com.blankj.utilcode.util.SizeUtils

fun dp2px(dp: Int): Int = SizeUtils.dp2px(dp.toFloat())

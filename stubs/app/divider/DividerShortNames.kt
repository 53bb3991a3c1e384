// Stands in for the shortened member names of com.fondesa.recyclerviewdivider.Divider that
// app/divider calls (n, q, r); each hands on to the served library's Divider.
package app.divider

import com.fondesa.recyclerviewdivider.Divider

/** The first divider of its line. */
internal fun Divider.n(): Boolean = isFirstDivider

/** The last divider of its line. */
internal fun Divider.q(): Boolean = isLastDivider

/** A divider on a side of the grid. */
internal fun Divider.r(): Boolean = isSideDivider

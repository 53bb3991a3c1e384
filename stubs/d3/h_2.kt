// Obfuscated name of SmartRefreshLayout's OnRefreshLoadMoreListener as the app implements it
// (g = onRefresh, b = onLoadMore): it is that listener, so it can be given to the layout.
package d3

import c3.f_2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

interface h_2 : OnRefreshLoadMoreListener {
    /** onRefresh */
    fun g(refreshLayout: f_2)

    /** onLoadMore */
    fun b(refreshLayout: f_2)

    override fun onRefresh(refreshLayout: RefreshLayout) = g(refreshLayout)

    override fun onLoadMore(refreshLayout: RefreshLayout) = b(refreshLayout)
}

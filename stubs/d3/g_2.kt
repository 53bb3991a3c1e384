// Obfuscated name of SmartRefreshLayout's OnRefreshListener as the app implements it
// (g = onRefresh): it is that listener, so it can be given to the layout.
package d3

import c3.f_2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

interface g_2 : OnRefreshListener {
    /** onRefresh */
    fun g(refreshLayout: f_2)

    override fun onRefresh(refreshLayout: RefreshLayout) = g(refreshLayout)
}

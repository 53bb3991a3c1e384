// Obfuscated name of SmartRefreshLayout's RefreshLayout (the layout handed to refresh and
// load-more listeners) as the app names it.
package c3

typealias f_2 = com.scwang.smart.refresh.layout.api.RefreshLayout

// Stand-in for the Bugly upgrade SDK's DownloadListener (com.tencent.bugly.beta.download): told as
// the upgrade download moves on.
package com.tencent.bugly.beta.download

interface DownloadListener {
    fun onReceive(task: DownloadTask)
    fun onCompleted(task: DownloadTask)
    fun onFailed(task: DownloadTask, code: Int, msg: String?)
}

// Stand-in for the Bugly upgrade SDK's DownloadTask (com.tencent.bugly.beta.download): one download
// of the new package and its status (0 new, 1 done, 2 downloading, 3 paused, 4 failed, 5 deleted).
package com.tencent.bugly.beta.download

class DownloadTask(val downloadUrl: String?) {
    var status: Int = 0
    var savedLength: Long = 0
    var totalLength: Long = 0
}

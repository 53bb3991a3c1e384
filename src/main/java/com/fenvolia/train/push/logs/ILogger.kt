/*
 * Contract for receiving a log entry with priority, tag, message and throwable.
 */
package com.fenvolia.train.push.logs

interface ILogger {
    fun log(priority: Int, tag: String?, message: String?, throwable: Throwable?)
}

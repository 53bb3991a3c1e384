// Stands in for FastBle's write callback under its short name (z0.k_2, the app overrides f and e):
// f = the write went through, e = it failed.
package z0

import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException

abstract class k_2 : BleWriteCallback() {
    abstract fun f(current: Int, total: Int, justWrite: ByteArray?)

    abstract fun e(exception: BleException?)

    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) = f(current, total, justWrite)

    override fun onWriteFailure(exception: BleException?) = e(exception)
}

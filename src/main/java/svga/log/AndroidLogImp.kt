/*
 * Implements LogImp by passing each level straight to android.util.Log; error also passes a
 * throwable that may be null.
 */
package svga.log

import android.util.Log

class AndroidLogImp : LogImp {

	override fun verbose(tag: String, msg: String) {
		Log.v(tag, msg)
	}

	override fun debug(tag: String, msg: String) {
		Log.d(tag, msg)
	}

	override fun info(tag: String, msg: String) {
		Log.i(tag, msg)
	}

	override fun warn(tag: String, msg: String) {
		Log.w(tag, msg)
	}

	override fun error(tag: String, msg: String?, throwable: Throwable?) {
		Log.e(tag, msg, throwable)
	}
}

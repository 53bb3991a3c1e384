/*
 * Forwards each call to LogConfig.logImp only while LogConfig is enabled, so nothing is logged
 * until setEnabled(true) is called. Every method except errorThrowable defaults the tag to
 * SVGALog.
 */
package svga.log

object SvgaLog {

	private const val TAG = "SVGALog"

	fun verbose(tag: String = TAG, msg: String) {
		if (!LogConfig.isEnabled()) {
			return
		}

		LogConfig.logImp?.verbose(tag, msg)
	}

	fun debug(tag: String = TAG, msg: String) {
		if (!LogConfig.isEnabled()) {
			return
		}

		LogConfig.logImp?.debug(tag, msg)
	}

	fun info(tag: String = TAG, msg: String) {
		if (!LogConfig.isEnabled()) {
			return
		}

		LogConfig.logImp?.info(tag, msg)
	}

	fun warn(tag: String = TAG, msg: String) {
		if (!LogConfig.isEnabled()) {
			return
		}

		LogConfig.logImp?.warn(tag, msg)
	}

	fun error(tag: String = TAG, msg: String) {
		if (!LogConfig.isEnabled()) {
			return
		}

		// Passes null as the throwable, since LogImp.error accepts one.
		LogConfig.logImp?.error(tag, msg, null)
	}

	fun errorWithThrowable(tag: String = TAG, msg: String, error: Throwable) {
		if (!LogConfig.isEnabled()) {
			return
		}

		LogConfig.logImp?.error(tag, msg, error)
	}

	fun errorThrowable(tag: String, error: Throwable) {
		if (!LogConfig.isEnabled()) {
			return
		}

		// The throwable's message can be null, which the nullable msg parameter of LogImp.error
		// allows.
		LogConfig.logImp?.error(tag, error.message, error)
	}
}

/*
 * Holds the shared LogImp and an enabled flag that starts off; both setters return this so calls
 * can chain.
 */
package svga.log

object LogConfig {

	var logImp: LogImp? = AndroidLogImp()
		private set

	private var enabled = false

	fun withLogImp(logImp: LogImp): LogConfig {
		this.logImp = logImp

		return this
	}

	fun isEnabled() = enabled

	fun setEnabled(isEnabled: Boolean): LogConfig {
		this.enabled = isEnabled

		return this
	}
}

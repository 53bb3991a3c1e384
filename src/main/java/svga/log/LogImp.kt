package svga.log

/**
 * Where SvgaLog sends each level; LogConfig holds the one in use.
 */
interface LogImp {

	fun verbose(tag: String, msg: String)

	fun debug(tag: String, msg: String)

	fun info(tag: String, msg: String)

	fun warn(tag: String, msg: String)

	fun error(tag: String, msg: String?, throwable: Throwable?)
}

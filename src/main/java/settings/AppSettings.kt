package settings

/**
 * Process-wide app settings. The login captcha flow clears flag once its dialog is shown.
 */
class AppSettings private constructor() {

    private var flag = true

    fun getFlag(): Boolean = flag

    fun setFlag(flag: Boolean) {
        this.flag = flag
    }

    companion object {
        private val INSTANCE = AppSettings()

        @JvmStatic
        fun getInstance(): AppSettings = INSTANCE
    }
}

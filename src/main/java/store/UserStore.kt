package store

/**
 * The signed-in user's session as the process holds it. saveUserInfo clears and resets it before a
 * new login is written.
 */
class UserStore private constructor() {

    /** whether a user session is open in this process */
    var isLogin = false

    /** Ends the held session. */
    fun clear() {
        isLogin = false
    }

    /** Back to the state of a fresh start. */
    fun reset() {
        clear()
    }

    companion object {
        private val INSTANCE = UserStore()

        @JvmStatic
        fun instance(): UserStore = INSTANCE
    }
}

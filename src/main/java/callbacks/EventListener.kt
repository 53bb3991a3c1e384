package callbacks

/**
 * The answer a ticket error popup gives its caller (showTicketErrorPopView): each error code with
 * a choice reports it through its own method, and code 303604 hands on its message through onError.
 */
interface EventListener {
    fun onPause()
    fun onResume()
    fun onStop()
    fun onStart()
    fun onError(message: String)
}

package callbacks

/**
 * The choices a change's error popup (showTicketErrorPopView, option 2) hands back: the railway
 * account asks for a login (303368), the change goes on inside the railway's maintenance time
 * (303015), or it goes on although the tickets then can't be refunded (303016).
 */
interface ErrorCallback : EventListener {
    fun onLogin12306()
    fun onRetryChange()
    fun onRetryWithoutSeat()

    override fun onStart() = onLogin12306()
    override fun onPause() = onRetryChange()
    override fun onResume() = onRetryWithoutSeat()
    override fun onStop() {}
    override fun onError(message: String) {}
}

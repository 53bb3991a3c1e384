package callback

import callbacks.EventListener

/**
 * The recovery paths a booking screen offers when a seat order fails (showTicketErrorPopView): each
 * error popup's button reports through one EventListener method, which this class names after what
 * the screen does for it.
 */
abstract class TicketErrorCallback : EventListener {
    /** 12306 asks for a new login (code 303368, "go log in"). */
    abstract fun login()

    /** Seat again from the seat data in the error body (code 303016). */
    abstract fun reSeat()

    /** Buy again, ignoring the maintenance window (code 303015). */
    abstract fun ticketQuery()

    /** An order already holds the seats: open it (code 303098, "view order"). */
    abstract fun toSeat()

    /** The add-on services changed (code 303604); msg is the server's message. */
    abstract fun additionalChange(msg: String)

    override fun onPause() = ticketQuery()
    override fun onResume() = reSeat()
    override fun onStop() = toSeat()
    override fun onStart() = login()
    override fun onError(message: String) = additionalChange(message)
}

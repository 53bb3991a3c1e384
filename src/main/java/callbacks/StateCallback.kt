package callbacks

/**
 * How the order detail's view model (updateStatusUi) tells its screen which status group the order
 * is in: one method per group, with what that group shows.
 */
interface StateCallback {
    /** Seating or changing a seat: the cancel text (null until a minute has passed) and whether it shows. */
    fun onResult(cancelText: String?, showCancel: Boolean)
    /** Waiting for payment: whether coupons apply, the cancel text and whether refund is offered. */
    fun onEvent(useCoupon: Boolean, cancelText: String, canRefund: Boolean)
    /** Paid, the ticket (or the change) being issued. */
    fun onRetry()
    /** Issued in part or in full (true). */
    fun onToggle(isFive: Boolean)
    /** Being cancelled. */
    fun onReady()
    /** Cancelled. */
    fun onCancel()
    /** Changed, refunded or partly changed and refunded: the button (changed, partly) and the tips (all but refunded). */
    fun onUpdate(showButton: Boolean, showTips: Boolean)
    /** A refund under way. */
    fun onFinish()
    /** Completed. */
    fun completed()
}

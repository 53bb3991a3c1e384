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
    fun onRetry()
    fun onToggle(isFive: Boolean)
    fun onReady()
    fun onCancel()
    fun onUpdate(showHotel: Boolean, canRebuy: Boolean)
    fun onFinish()
    fun completed()
}

// Stand-in for the view properties the kotlin-android-extensions plugin made from layout coupon_activity_manager:
// each finds its view by id in the receiving activity.
package kotlinx.android.synthetic.main.coupon_activity_manager

import android.app.Activity

val Activity.coupon_pager: androidx.viewpager.widget.ViewPager
    get() = findViewById(com.fenvolia.train.coupon.R.id.coupon_pager)

val Activity.magic_indicator: net.lucode.hackware.magicindicator.MagicIndicator
    get() = findViewById(com.fenvolia.train.coupon.R.id.magic_indicator)

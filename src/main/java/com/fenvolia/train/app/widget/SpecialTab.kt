package com.fenvolia.train.app.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenvolia.traintravel.R
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem

/**
 * A tab of the home screen's bottom bar: an icon over its title; the checked tab shows its selected icon
 * and its checked colour; a badge at its top end shows the unread count (or a dot for hasMessage). The
 * icon's size (dp) is the only difference of the raised middle tab.
 */
open class SpecialTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    iconDp: Int = 24
) : BaseTabItem(context, attrs) {
    private val icon = ImageView(context)
    private val titleView = TextView(context)
    private val badge = LayoutInflater.from(context).inflate(R.layout.special_tab_badge, this, false) as TextView
    private var defaultDrawable: Drawable? = null
    private var checkedDrawable: Drawable? = null
    private var defaultColor = 0xFF999999.toInt()
    private var checkedColor = 0xFF007AFF.toInt()
    private var checked = false

    init {
        val size = (iconDp * resources.displayMetrics.density).toInt()
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(icon, LinearLayout.LayoutParams(size, size))
            addView(titleView.apply { textSize = 11f; gravity = Gravity.CENTER })
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(badge)
    }

    fun initialize(defaultIconRes: Int, selectedIconRes: Int, title: String) {
        defaultDrawable = ContextCompat.getDrawable(context, defaultIconRes)
        checkedDrawable = ContextCompat.getDrawable(context, selectedIconRes)
        titleView.text = title
        setChecked(checked)
    }

    fun setTextDefaultColor(color: Int) {
        defaultColor = color
        setChecked(checked)
    }

    fun setTextCheckedColor(color: Int) {
        checkedColor = color
        setChecked(checked)
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        icon.setImageDrawable(if (checked) checkedDrawable else defaultDrawable)
        titleView.setTextColor(if (checked) checkedColor else defaultColor)
    }

    override fun setMessageNumber(number: Int) {
        badge.text = number.toString()
        badge.visibility = if (number > 0) VISIBLE else GONE
    }

    override fun setHasMessage(hasMessage: Boolean) {
        badge.text = ""
        badge.visibility = if (hasMessage) VISIBLE else GONE
    }

    override fun setTitle(title: String) {
        titleView.text = title
    }

    override fun setDefaultDrawable(drawable: Drawable) {
        defaultDrawable = drawable
        setChecked(checked)
    }

    override fun setSelectedDrawable(drawable: Drawable) {
        checkedDrawable = drawable
        setChecked(checked)
    }

    override fun getTitle(): String = titleView.text.toString()
}

/** The raised middle tab of the home screen's bottom bar: a larger icon. */
class SpecialTabRound @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SpecialTab(context, attrs, 40)

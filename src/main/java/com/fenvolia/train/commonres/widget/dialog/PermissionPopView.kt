/*
 * Popup built directly on XPopup's BasePopupView that shows a permission title and its
 * explanation. It fills both text views from name and content when it is created.
 */
package com.fenvolia.train.commonres.widget.dialog

import android.content.Context
import android.widget.TextView
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.ext.text
import com.lxj.xpopup.core.BasePopupView

class PermissionPopView(
    context: Context,
    var name: String? = null,
    var content: String? = null
) : BasePopupView(context) {

    /**
     * It uses getInnerLayoutId because it extends the base popup directly, not the centered
     * subclass.
     */
    override fun getInnerLayoutId(): Int = R.layout.permission_pop_view

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.permissionTitle).text(name)
        findViewById<TextView>(R.id.permissionContent).text(content)
    }
}

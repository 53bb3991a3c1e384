package com.fenvolia.train.mvp.ui.adapter.luggage

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.PropListResponse
import com.fenvolia.traintravel.R

/**
 * The properties of a lost item's category: each row shows the property's name and takes its
 * value, which is kept in selectValue (a saved value fills it at first).
 */
class PropListAdapter(list: ArrayList<PropListResponse>) :
    BaseQuickAdapter<PropListResponse, BaseViewHolder>(R.layout.item_prop_list, list) {

    override fun convert(holder: BaseViewHolder, item: PropListResponse) {
        holder.setText(R.id.tv_item_prop_name, item.propName)
        val input = holder.getView<EditText>(R.id.et_item_prop_value)
        // a recycled row keeps the watcher of the item it showed before
        (input.tag as? TextWatcher)?.let { input.removeTextChangedListener(it) }
        if (item.selectValue.isEmpty()) item.selectValue = item.defaultValue
        input.setText(item.selectValue)
        input.hint = if (item.propValue.isEmpty()) {
            context.getString(R.string.found_input_prop_value)
        } else {
            item.propValue.joinToString("/")
        }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                item.selectValue = s?.toString()?.trim() ?: ""
            }
        }
        input.addTextChangedListener(watcher)
        input.tag = watcher
    }
}

/*
 * Renders a passenger-entry form as a multi-type list. Type 0 is a labelled text input, type 1 is
 * a labelled tappable text view and type 2 is a labelled radio group. Every label gets a red
 * asterisk after its text. Taps on type 1 and checked changes on type 2 go to the shared tracking
 * listeners, which only report to analytics.
 */
package com.fenvolia.train.mvp.ui.adapter.about12306

import android.graphics.Color
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.about12306.PsAddNewItem
import com.fenvolia.train.app.utils.setLengthSpaceFilter
import com.fenvolia.traintravel.R

class PassengerAddNewItemAdapter :
	BaseMultiItemQuickAdapter<PsAddNewItem, BaseViewHolder>() {

	override fun convert(holder: BaseViewHolder, item: PsAddNewItem) {
		when (holder.itemViewType) {
			0 -> {
				val tvItemAddNewLabel = holder.getView<TextView>(R.id.tv_item_add_new_label)
				val etItemAddNewInput = holder.getView<EditText>(R.id.et_item_add_new_input)
				// Label text followed by a red asterisk
				val labelSpan = SpanUtils.with(tvItemAddNewLabel)
				labelSpan.append(item.mItemLabel.orEmpty())
				labelSpan.append("*")
				// SpanUtils applies this color to the piece appended last, so only the asterisk
				// turns red and the label text keeps its default color.
				labelSpan.setForegroundColor(Color.parseColor("#F9533A"))
				labelSpan.create()
				// The question-mark icon is shown only for the "姓名" label. Every other label hides
				// it explicitly, which also resets recycled rows.
				when (item.mItemLabel) {
					"姓名" -> {
						holder.setGone(R.id.iv_item_add_new_question_mark, false)
					}
					else -> {
						holder.setGone(R.id.iv_item_add_new_question_mark, true)
					}
				}
				if (item.mItemIsChild) {
					holder.setGone(R.id.tv_item_add_new_no_child_id, false)
				} else {
					holder.setGone(R.id.tv_item_add_new_no_child_id, true)
				}
				// Each label sets an input limit: 15 for "姓名", 11 for "手机号码" and 18 for "证件号码".
				// Other labels get no setLengthSpaceFilter call here.
				when (item.mItemLabel) {
					"姓名" -> {
						etItemAddNewInput.setLengthSpaceFilter(15)
					}
					"手机号码" -> {
						etItemAddNewInput.setLengthSpaceFilter(11)
					}
					"证件号码" -> {
						etItemAddNewInput.setLengthSpaceFilter(18)
					}
				}
			}
			1 -> {
				val labelSpan = SpanUtils.with(holder.getView<TextView>(R.id.tv_item_add_new_cLabel))
				labelSpan.append(item.mItemLabel.orEmpty())
				labelSpan.append("*")
				labelSpan.setForegroundColor(Color.parseColor("#F9533A"))
				labelSpan.create()
				holder.getView<TextView>(R.id.tv_selected_card).run {
					// This listener only sends the click to analytics, and nothing else handles
					// the tap in this adapter.
					setOnClickListener(TrackingClickListener)
				}
			}
			2 -> {
				val labelSpan = SpanUtils.with(holder.getView<TextView>(R.id.tv_item_add_new_rLabel))
				labelSpan.append(item.mItemLabel.orEmpty())
				labelSpan.append("*")
				labelSpan.setForegroundColor(Color.parseColor("#F9533A"))
				labelSpan.create()
				holder.getView<RadioGroup>(R.id.rg_item_add_new_sex).run {
					// Checked changes are only reported to analytics here, and this adapter does
					// not store the chosen option.
					setOnCheckedChangeListener(TrackingCheckedListener)
				}

			}
		}
	}

}

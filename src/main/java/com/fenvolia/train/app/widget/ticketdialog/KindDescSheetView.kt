/*
 * Bottom sheet listing policy records passed in as it. initPopupContent sets up kind_recycleView
 * with a vertical LinearLayoutManager, adds a divider and attaches a KindListAdapter. Each row
 * shows the insured name, a bracketed label when the record is in the REFUND_KING state, and the
 * external policy id. Height is capped at half the screen.
 */
package com.fenvolia.train.app.widget.ticketdialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.fenvolia.train.app.entity.KingStatsEnum
import com.fenvolia.train.app.entity.response.KindPolicyResponse
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class KindDescSheetView(context: Context, private val it: List<KindPolicyResponse>): BottomPopupView(context) {
  /**
   * Height is capped at half of XPopupUtils.getScreenHeight(context), with the fraction dropped by toInt().
   */
  override fun getMaxHeight(): Int {
    return (XPopupUtils.getScreenHeight(context)*.5f).toInt()
  }

  override fun initPopupContent() {
    super.initPopupContent()
    val recyclerView = findViewById<RecyclerView>(R.id.kind_recycleView)
    ArmsUtils.configRecyclerView(recyclerView, LinearLayoutManager(context))
    // toMutableList makes a new list, so the adapter never changes the caller's list.
    val adapter = KindListAdapter(it.toMutableList())
    context.dividerBuilder().apply {
      color(ColorUtils.getColor(R.color.device_line))
      // size(1, 0) asks for a 1 px divider, because unit 0 is TypedValue.COMPLEX_UNIT_PX. The
      // insets leave 16 dp clear at the start and end of each line.
      size(1, 0)
      insets(SizeUtils.dp2px(16f), SizeUtils.dp2px(16f))
    }.build().addTo(findViewById<RecyclerView>(R.id.kind_recycleView))
    findViewById<RecyclerView>(R.id.kind_recycleView)?.adapter = adapter
    findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
      dismiss()
    }
  }

  override fun getImplLayoutId(): Int {
    return R.layout.bottom_kind_desc
  }

  override fun onDismiss() {
  }

  class KindListAdapter(it: MutableList<KindPolicyResponse>): BaseQuickAdapter<KindPolicyResponse, BaseViewHolder>(R.layout.item_kind_layout, it) {
    /**
     * Binds one row: the name and optional state go into tv_name as spans, and the policy id goes
     * into tv_king_code.
     */
    override fun convert(holder: BaseViewHolder, item: KindPolicyResponse) {
      val view = holder.getView<TextView>(R.id.tv_name)
      // The label is shown only for an exact match with REFUND_KING.value. Any other state leaves
      // it empty, so the row shows just the name.
      val state = if(item.policyState == KingStatsEnum.REFUND_KING.value) {
        "(${KingStatsEnum.REFUND_KING.key})"
      } else {
        ""
      }
      SpanUtils.with(view).apply {
        // A null name becomes "", so a refund row then shows only the bracketed label.
        append(item.insuredName ?: "")
        append(state)
        // Only the state segment gets kind_color because it was appended last. When state is
        // empty, nothing visible is colored.
        setForegroundColor(ColorUtils.getColor(R.color.kind_color))
        create()
      }
      // A null id still prints the prefix, followed by nothing.
      holder.setText(R.id.tv_king_code, "保单号: ${item.externalPolicyId ?: ""}")
    }
  }
}

/*
 * Binds passenger form rows of four layouts: choice rows that open a card-type picker, a country
 * popup or a date picker; free-text input rows; read-only label rows; and single-choice radio
 * rows. Each control writes the user's result into the bound PassengerCellBean's finallyValue,
 * while defaultValue and the other bean fields only drive what is shown. Card-type options are
 * loaded from TicketRepository through the view model on each tap. Radio and card-type choices are
 * also reported through the constructor callbacks. A payload bind refreshes only the visibility of
 * the child-ticket hint.
 */
package com.fenvolia.train.passenger.adapter

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.hideSoftKeyboard
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.setLengthSpaceFilter
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.textWithAsterisk
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.fenvolia.train.commonres.widget.track.BaseTrackKeyProvider
import com.fenvolia.train.commonres.widget.track.BaseTrackLookUp
import com.fenvolia.train.commonservice.login12306.bean.PassengerTypeResponse
import com.fenvolia.train.commonservice.passenger.bean.PassengerCellBean
import com.fenvolia.train.commonservice.passenger.bean.PsChooseTypeEnum
import com.fenvolia.train.commonservice.passenger.bean.PsRadioBean
import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.passenger.R
import com.fenvolia.train.passenger.app.dialog.CountryBottomPopView
import com.fenvolia.train.passenger.app.dialog.NameDescBottomPopup
import passenger.validation.PassengerValidator
import java.util.Calendar
import java.util.Date
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.textStringTrim

/**
 * Both callbacks are optional: psTypeClick receives the newly selected radio entry and
 * psCardTypeClick the picked card-type entry. Without baseViewModel, tapping a card-type row sends
 * no request and opens no picker.
 */
class PassengerCellAdapter(
	private val baseViewModel: BaseViewModel? = null,
	private val psTypeClick: ((PsRadioBean?) -> Unit)? = null,
	private val psCardTypeClick: ((PassengerTypeResponse?)-> Unit)? = null,
)
	: BaseMultiItemQuickAdapter<PassengerCellBean, BaseViewHolder>(){

	/**
	 * Card-type picker from the most recent bind of a card-type row; its finish button and the
	 * row's tap handler read this field when they run.
	 */
	private var pickerView: OptionsPickerView<PassengerTypeResponse>? = null
	/**
	 * Card-type options from the last completed request; the picker callback indexes into this
	 * list with the chosen position.
	 */
	private var passengerTypes: List<PassengerTypeResponse>?= null

	init {
		// item types: 0 choose, 1 input, 2 label, 3 radio
		addItemType(0,R.layout.passenger_item_ps_edit_cell_choose)
		addItemType(1,R.layout.passenger_item_ps_edit_cell_input)
		addItemType(2,R.layout.passenger_item_ps_edit_cell_label)
		addItemType(3,R.layout.passenger_item_ps_edit_cell_radio)
	}

	/**
	 * Every full bind rebuilds the pickers and listeners, and for radio rows the adapter and
	 * tracker as well, so nothing set by an earlier bind of this holder is reused.
	 */
	override fun convert(holder: BaseViewHolder, item: PassengerCellBean) {
		when(item.itemType){
			0 -> {
				// A required field shows the asterisk form of its label, and a null label shows as
				// empty; the other three layouts repeat this step.
				if(item.isNeedStar){
					holder.getView<TextView>(R.id.tv_ps_eci_str).textWithAsterisk(item.labelStr?:"")
				}else{
					holder.setText(R.id.tv_ps_eci_str,item.labelStr?:"")
				}

				// Dark text marks a present value and the lighter color marks an unset prompt;
				// picking a country or a date later switches the text to dark.
				if(item.defaultValue != null){
					holder.setTextColor(R.id.tv_ps_eci_choose,Color.parseColor("#171717"))
				}else{
					holder.setTextColor(R.id.tv_ps_eci_choose,Color.parseColor("#C5C5C5"))
				}

				when(item.chooseType){
					PsChooseTypeEnum.CARD_TYPE.key -> {
						// Shows the name for the stored card value, falling back to value 1 when
						// finallyValue is null.
						holder.setText(R.id.tv_ps_eci_choose, PassengerValidator.cardValueToKey(item.finallyValue?.toInt()?:1))

						// The callback runs when returnData is called from the finish button: it
						// maps the chosen entry's desc back to a card value, stores it, shows the
						// desc and reports the entry.
						pickerView = com.bigkoo.pickerview.builder.OptionsPickerBuilder(context)
						{ options1: Int, _: Int, _: Int, _: View? ->
							item.finallyValue=PassengerValidator.cardTypeKeyToValue(passengerTypes?.get(options1)?.desc ?: "")
							holder.setText(R.id.tv_ps_eci_choose,passengerTypes?.get(options1)?.desc)

							psCardTypeClick?.invoke(passengerTypes?.get(options1))
						}.setLayoutRes(R.layout.passenger_pickerview_ps_card) {
							// The custom layout supplies the buttons and outside taps are
							// disabled, so these two buttons are the only way to close the picker;
							// only finish commits the choice.
							it.findViewById<TextView>(R.id.tv_ps_pick_finish)
								.onClick {
									pickerView?.returnData()
									pickerView?.dismiss()
								}
							it.findViewById<TextView>(R.id.tv_ps_pick_cancel)
								.onClick {
									pickerView?.dismiss()
								}
						}.setOutSideCancelable(false)
							.setLineSpacingMultiplier(2F)
							.setContentTextSize(20)
							.setItemVisibleCount(5)
							.build()

						holder.getView<TextView>(R.id.tv_ps_eci_choose).onClick {
							(context as Activity).hideSoftKeyboard()

							// Options are fetched again on every tap, and the picker is filled,
							// preselected and shown only after the request returns.
							baseViewModel?.rxHttpRequestNew {
								// Preselection treats card values as 1-based list positions: a
								// stored "3" selects index 2, and a null value selects index 0.
								onRequest = {
									val passengerType = TicketRepository.onPassengerType().await()
									passengerTypes = passengerType.data

									pickerView?.setPicker(passengerTypes)
									pickerView?.setSelectOptions(
											(item.finallyValue?.toInt()
												?: 1) - 1)

									pickerView?.show()
								}

								requestCode = "/v1/train/app/passenger/passport_type"
							}

						}

					}

					PsChooseTypeEnum.NATIONALITY.key -> {

						// Shows the stored country or the fixed prompt; finallyValue is written
						// only once a country is picked in the popup.
						if(item.defaultValue!=null){
							holder.setText(R.id.tv_ps_eci_choose,item.defaultValue?:"")
						}else {
							holder.setText(R.id.tv_ps_eci_choose, "请选择国籍")
						}

						holder.getView<TextView>(R.id.tv_ps_eci_choose).onClick {
                            (context as Activity).hideSoftKeyboard()

							// The popup callback stores the region name as the row's value and
							// shows it in dark text.
							CountryBottomPopView(context){
								item.finallyValue=it.regionName
								holder.setTextColor(R.id.tv_ps_eci_choose,Color.parseColor("#171717"))
								holder.setText(R.id.tv_ps_eci_choose, it.regionName)
							}.showPopupView(context, false, false, false, false, false, false, false, false).toggle()
						}
					}

					PsChooseTypeEnum.TIME.key -> {
						if(item.defaultValue!=null ){
							holder.setText(R.id.tv_ps_eci_choose,item.defaultValue?:"")
						}else {
							holder.setText(R.id.tv_ps_eci_choose,item.hintStr ?: "")
						}

						val calendar = Calendar.getInstance()

						// The picker opens on the stored date when it parses with YYYY_MM_DD; an
						// empty value, or a parse that throws, falls back to today.
						if(TextUtils.isEmpty(item.defaultValue)){
							calendar.time=Date()
						}else {
							try {
								calendar.time = TimeUtils.string2Date(item.defaultValue, YYYY_MM_DD)
							}catch (e:Exception){
								calendar.time=Date()
							}
						}

						// assigned after build; the layout callbacks read it lazily
						var psTimePick: TimePickerView? = null
						// Confirming writes the date back as a YYYY_MM_DD string, so on the next
						// bind the stored value goes through the same parse above.
						psTimePick = com.bigkoo.pickerview.builder.TimePickerBuilder(context)
						{ date: Date?, _: View? ->
							val simple = TimeUtils.date2String(date, YYYY_MM_DD)

							item.finallyValue=simple
							holder.setTextColor(R.id.tv_ps_eci_choose,Color.parseColor("#171717"))
							holder.setText(R.id.tv_ps_eci_choose, simple)
						}.setLayoutRes(R.layout.passenger_pickerview_ps_time
						) { it ->
							it.findViewById<TextView>(R.id.tv_finish).onClick {
								// Finish commits through returnData before closing; cancel closes
								// without touching the item.
								psTimePick?.returnData()
								psTimePick?.dismiss()
							}

							it.findViewById<TextView>(R.id.iv_cancel).onClick {
								psTimePick?.dismiss()
							}
						}.setLineSpacingMultiplier(2F)
							.setDate(calendar)
							.setContentTextSize(20)
							.setItemVisibleCount(5)
							.setLabel("", "", "", "", "", "")
							.build()

						// The picker is built on each bind but shown only on tap, after the soft
						// keyboard is hidden.
						holder.getView<TextView>(R.id.tv_ps_eci_choose).onClick {
							(context as Activity).hideSoftKeyboard()

							psTimePick?.show()
						}

					}
				}

			}

			1 -> {
				if(item.isNeedStar){
					holder.getView<TextView>(R.id.tv_ps_eci_str).textWithAsterisk(item.labelStr?:"")
				}else{
					holder.setText(R.id.tv_ps_eci_str,item.labelStr?:"")
				}

				// A null flag counts as shown; only an explicit false hides the info icon or the
				// child-ticket hint.
				holder.setGone(R.id.iv_ps_eci_info,if(item.isShowDescription==false)true else false)
				holder.setGone(R.id.tv_ps_eci_no_child_id,if(item.isShowChildDescription==false)true else false)

				val editText = holder.getView<EditText>(R.id.et_ps_eci_input)

				(editText.getTag(R.id.et_ps_eci_input) as? TextWatcher)?.let {
					// A recycled EditText still carries the watcher of the row it showed before.
					// Removing that watcher first keeps the new text from being written into the
					// earlier item.
					editText.removeTextChangedListener(it)
				}
				// The text is set before the new watcher is attached, so binding alone leaves
				// finallyValue untouched; the value changes only on later edits.
				editText.text(item.defaultValue)
				editText.hint = item.hintStr
				editText.setOnKeyListener(object : View.OnKeyListener {
					override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
						// Any text containing "*" is cleared in full on the first delete key.
						// Returning false lets the key still reach the field's normal handling.
						if (keyCode == KeyEvent.KEYCODE_DEL) {
							if (editText.textStringTrim().contains("*"))
								editText.text("")
						}
						return false
					}
				})

				// A row without maxLength passes 0 to the filter.
				editText.setLengthSpaceFilter(item.maxLength ?: 0)
				val watcher = editText.doAfterTextChanged {
					item.finallyValue=it.toString()
				}
				// The watcher is stored under the view's own id so the next bind can find and
				// remove it.
				editText.setTag(R.id.et_ps_eci_input, watcher)

				// The info icon opens the description popup, and the child-ticket hint below opens
				// a single-button dialog with a fixed message.
				holder.getView<ImageView>(R.id.iv_ps_eci_info).onClick {
					NameDescBottomPopup(context).showPopupView(context, true).toggle()
				}

				holder.getView<TextView>(R.id.tv_ps_eci_no_child_id).onClick {
					CustomerPopView(context, BasePopViewEntry(0, StringUtils.getString(R.string.passenger_myetzj), null,
						"\u513f\u7ae5\u7968\u53ef\u7528\u6210\u4eba\u8bc1\u4ef6\u8d2d\u7968,\u8bf7\u5728\u8ba2\u5355\u586b\u5199\u9875\u201c\u6dfb\u52a0\u513f\u7ae5(\u4f7f\u7528\u6210\u4eba\u8bc1\u4ef6)\u201d\u6dfb\u52a0\u513f\u7ae5\u7968,\u514d\u586b\u513f\u7ae5\u8bc1\u4ef6",
						singleText = StringUtils.getString(R.string.passenger_wzdl))).showPopupView(context).toggle()
				}
			}

			2 -> {

				if(item.isNeedStar){
					holder.getView<TextView>(R.id.tv_ps_ecl_str).textWithAsterisk(item.labelStr?:"")
				}else{
					holder.setText(R.id.tv_ps_ecl_str,item.labelStr?:"")
				}

				// The info icon is visible only on the row whose label equals this literal.
				holder.setGone(R.id.iv_ps_ecl_info,if("姓名"==item.labelStr) false else true)

				holder.setGone(R.id.tv_ps_ecl_no_child_id,if(item.isShowChildDescription==false)true else false)

				// The row with this label shows the name for its stored card value, defaulting to
				// value 1; every other label row shows defaultValue.
				if("证件类型"==item.labelStr){
					holder.setText(R.id.tv_ps_ecl_un_focus,PassengerValidator.cardValueToKey(item.finallyValue?.toInt()?:1))
				}else{
					holder.setText(R.id.tv_ps_ecl_un_focus,item.defaultValue)
				}

				holder.getView<ImageView>(R.id.iv_ps_ecl_info).onClick {
					NameDescBottomPopup(context).showPopupView(context, true).toggle()
				}

				holder.getView<TextView>(R.id.tv_ps_ecl_no_child_id).onClick {
					CustomerPopView(context, BasePopViewEntry(0, StringUtils.getString(R.string.passenger_myetzj), null,
						"\u513f\u7ae5\u7968\u53ef\u7528\u6210\u4eba\u8bc1\u4ef6\u8d2d\u7968,\u8bf7\u5728\u8ba2\u5355\u586b\u5199\u9875\u201c\u6dfb\u52a0\u513f\u7ae5(\u4f7f\u7528\u6210\u4eba\u8bc1\u4ef6)\u201d\u6dfb\u52a0\u513f\u7ae5\u7968,\u514d\u586b\u513f\u7ae5\u8bc1\u4ef6",
						singleText = StringUtils.getString(R.string.passenger_wzdl))).showPopupView(context).toggle()
				}
			}

			3 -> {

				if(item.isNeedStar){
					holder.getView<TextView>(R.id.tv_ps_ec_str).textWithAsterisk(item.labelStr?:"")
				}else{
					holder.setText(R.id.tv_ps_ec_str,item.labelStr?:"")
				}

				val psRadioRV = holder.getView<RecyclerView>(R.id.rv_ps_ec_single)
				// A new adapter is made on every bind, with an empty list when showRadioList is
				// null.
				val psRadioAdapter = PassengerCellRadioAdapter(item.showRadioList ?:
				arrayListOf())

				psRadioRV.setHasFixedSize(true)
				psRadioRV.adapter = psRadioAdapter

				// the predicate needs the tracker, which only exists after build()
				var selectionTracker: SelectionTracker<PsRadioBean>? = null

				// Appending the current time in milliseconds gives each bind a selection id
				// distinct from those of earlier binds.
				val tracker = SelectionTracker.Builder(
					"items-selection"+ Calendar.getInstance().timeInMillis,
					psRadioRV,
					BaseTrackKeyProvider(psRadioAdapter),
					BaseTrackLookUp(psRadioRV),
					StorageStrategy.createParcelableStorage(PsRadioBean::class.java)

				).withSelectionPredicate(
					object : SelectionTracker.SelectionPredicate<PsRadioBean>() {
						// Selecting is allowed only for a key other than the current first
						// selection, so tapping the chosen radio again fires no change.
						// Deselecting is always refused, so the user can replace the choice but
						// never clear it. A tracker of an earlier bind of this row, whose adapter
						// the list no longer shows, refuses every change and so writes to no item.
						override fun canSetStateForKey(key: PsRadioBean, nextState: Boolean): Boolean {
							return if (nextState && psRadioRV.adapter === psRadioAdapter) {
								val first = selectionTracker?.selection?.firstOrNull()
								first!=key
							} else false
						}

						// Restricts the tracker to single selection.
						override fun canSelectMultiple(): Boolean {
							return false
						}

						// Position checks always pass, so all filtering happens per key above.
						override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
							return true
						}

					}
				).build()

				// The tracker is assigned only now, so until build returns the key predicate sees
				// null and allows any selection.
				selectionTracker = tracker
				psRadioAdapter.setMSelectionTracker(tracker)

				// A null defaultValue becomes "-1", which selects the first radio. Otherwise the
				// radio whose value equals that number is selected, and nothing is selected when
				// none match or several do, since singleOrNull then gives null.
				if(item.isNeedTrackDefault==true) {
					val defaultValue = item.defaultValue ?: "-1"
					// The radio list is read from the adapter data at the holder's position rather
					// than from item.
					val data = data.get(holder.adapterPosition)
					if (defaultValue!="-1")
						data.showRadioList?.singleOrNull {
							defaultValue.toInt() == it.value
						}?.let {
							tracker.select(it)
						}
					else
						data.showRadioList?.firstOrNull()?.let {
							tracker.select(it)
						}
				}

				// The observer is added after the default selection, so preselecting neither
				// writes finallyValue nor calls psTypeClick; only later user changes do.
				tracker.addObserver(object : SelectionTracker.SelectionObserver<PsRadioBean>(){
					override fun onSelectionChanged() {
						super.onSelectionChanged()
						(context as Activity).hideSoftKeyboard()

						// Stores the selected radio's value as text; for example, value 2 becomes
						// "2".
						item.finallyValue=tracker.selection.firstOrNull()?.value.toString()
						psTypeClick?.invoke(tracker.selection.firstOrNull())
					}
				})

			}
		}

	}

	/**
	 * Handles payload binds: each Int payload names the hint view to refresh, and every other
	 * payload is ignored.
	 */
	override fun convert(holder: BaseViewHolder, item: PassengerCellBean, payloads: List<Any>) {
		payloads.forEach {
			if (it is Int){
				if(it == R.id.tv_ps_eci_no_child_id){
					holder.setGone(R.id.tv_ps_eci_no_child_id,if(item.isShowChildDescription==false)true else false)
				}else if(it == R.id.tv_ps_ecl_no_child_id){
					// When the holder lacks the label-row hint, the input-row hint id is updated
					// instead and the loop moves on to the next payload.
					holder.getViewOrNull<TextView>(R.id.tv_ps_ecl_no_child_id) ?: run {
						holder.setGone(R.id.tv_ps_eci_no_child_id,if(item.isShowChildDescription==false)true else false)
						return@forEach
					}
					holder.setGone(R.id.tv_ps_ecl_no_child_id,if(item.isShowChildDescription==false)true else false)
				}
			}
		}
	}
}

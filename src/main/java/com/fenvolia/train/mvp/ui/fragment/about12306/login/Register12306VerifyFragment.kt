/*
 * Collects a name, ID number and phone number for a 12306 registration check, and lets the user
 * prefill them from a passenger list the presenter loads. initData wires the inputs and builds a
 * single-choice selection tracker over the passenger RecyclerView, then asks the presenter for
 * passengers. showUserList feeds them to the adapter, and the selection observer copies the chosen
 * passenger into the form. The register button checks that every field is non-empty before sending
 * them to the presenter; results come back through goToRegister or registerVerifyFail.
 */
package com.fenvolia.train.mvp.ui.fragment.about12306.login

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy

import com.afollestad.materialdialogs.utils.MDUtil.textChanged
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Priority
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.about12306.Register12306Bean
import com.fenvolia.train.app.entity.about12306.Register12306Response
import com.fenvolia.train.app.entity.ticket.ToTicketInfoData
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.utils.setTrainNumberLengthSpaceFilter
import com.fenvolia.train.app.utils.setViewVisibleIfNotEmpty
import com.fenvolia.train.app.widget.dialog.About12306UserDialog
import com.fenvolia.train.app.widget.dialog.AddUser12306Dialog
import com.fenvolia.train.app.widget.ext.checkUrl
import com.fenvolia.train.app.widget.ext.gone
import com.fenvolia.train.app.widget.ext.visible
import com.fenvolia.train.di.component.DaggerRegister12306Component
import com.fenvolia.train.di.module.Register12306Module
import com.fenvolia.train.core.contract.Register12306View
import com.fenvolia.train.config.imageloader.ImageLoadConfig
import com.fenvolia.train.mvp.presenter.Register12306VirifyPresenter
import com.fenvolia.train.mvp.ui.adapter.about12306.UserAdapter
import com.fenvolia.train.mvp.ui.adapter.selection.UserInfoKeyProvider
import com.fenvolia.train.mvp.ui.adapter.selection.UserInfoLookup
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketInformationFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.fragment_register12306_verify.*

class Register12306VerifyFragment : BaseFragment<Register12306VirifyPresenter>(), Register12306View {
  // Read from the arguments in initData and only there. A null value hides the free-ticket banner
  // but is still passed on to the next fragments.
  private var ticketInfo:ToTicketInfoData?=null

  var userList: ArrayList<TrainPassengerResponse> = arrayListOf()
    private set
  // Built over the initial empty list. showUserList later assigns both userList and
  // userAdapter.list, so both must be updated together.
  private val userAdapter = UserAdapter(userList)

  var selectionTracker: SelectionTracker<TrainPassengerResponse>? = null
    private set

  private fun initSelection() {
    rvUserInfoList.adapter = userAdapter
    // The single-anything predicate allows at most one passenger selected at a time. Keys are the
    // passenger objects themselves, stored as Parcelables.
    val selectionTracker = SelectionTracker.Builder<TrainPassengerResponse>(
        "userInfoKey",
        rvUserInfoList,
        UserInfoKeyProvider(userAdapter),
        UserInfoLookup(rvUserInfoList),
        StorageStrategy.createParcelableStorage(TrainPassengerResponse::class.java)
    )
        .withSelectionPredicate(SelectionPredicates.createSelectSingleAnything())
        .build()
    this.selectionTracker = selectionTracker
    userAdapter.selectionTracker = selectionTracker
    this.selectionTracker?.addObserver(object : SelectionTracker.SelectionObserver<TrainPassengerResponse>() {
      override fun onSelectionChanged() {
        super.onSelectionChanged()
        // If the selection is cleared, firstOrNull yields null, so all three fields are set to
        // null text, which empties them.
        fillUserForm(this@Register12306VerifyFragment.selectionTracker?.selection?.firstOrNull())
      }
    })
  }

  private fun fillUserForm(userInfo: TrainPassengerResponse?) {
    etUserName12306?.setText(userInfo?.passengerName)
    etUserIDCard?.setText(userInfo?.passengerPassportNum)
    etUserPhone?.setText(userInfo?.passengerPhone)
  }

  override fun showUserList(list: ArrayList<TrainPassengerResponse>) {
    // An empty result only hides the list section. The previous userList and adapter data stay as
    // they were.
    if (list.size > 0) {
      userList = list
      layoutUserList?.visibility=View.VISIBLE
      userAdapter.list = list
      userAdapter.notifyDataSetChanged()
    }else{
      layoutUserList?.visibility=View.GONE
    }
  }

  override fun goToRegister(data: Register12306Response) {
    start(Register12306Fragment.newInstance(data, ticketInfo))
  }

  override fun initData(savedInstanceState: Bundle?) {
    ticketInfo=arguments?.getParcelable<ToTicketInfoData>("toTicketInfoData")
    btn_back?.setSafeOnClick {
      killMyself()
    }
    etUserIDCard?.setTrainNumberLengthSpaceFilter(18)
    etUserPhone?.setTrainNumberLengthSpaceFilter(11)
    // Must run before the choose-user dialog can be opened, because its callback selects through
    // selectionTracker.
    initSelection()
    etUserName12306?.textChanged { setViewVisibleIfNotEmpty(it, ivCleanInputName) }
    etUserIDCard?.textChanged { setViewVisibleIfNotEmpty(it, ivCleanInputIDCard) }
    etUserPhone?.textChanged { setViewVisibleIfNotEmpty(it, ivCleanInputPhone) }
    tvChooseUser?.setSafeOnClick {
      // The dialog gets userList as it is at click time. Its callback also fills the form
      // directly, so the form is filled even when select reports no change and the observer does
      // not fire.
      popupView = XPopup.Builder(mContext).asCustom(AddUser12306Dialog(mContext, userList) {
        selectionTracker?.select(it)
        fillUserForm(it)
      }).show()
    }
    // 注册12306
    btRegister12306?.setSafeOnClick{
      // Checks run in order name, ID and phone. The first empty one shows its prompt and stops; no
      // format check is done here.
      if (TextUtils.isEmpty(etUserName12306?.text)) {
        ToastUtils.showShort("请输入姓名")
        return@setSafeOnClick
      }
      if (TextUtils.isEmpty(etUserIDCard?.text)) {
        ToastUtils.showShort("请输入证件号")
        return@setSafeOnClick
      }
      if (TextUtils.isEmpty(etUserPhone?.text)) {
        ToastUtils.showShort("请输入手机号")
        return@setSafeOnClick
      }

      mPresenter?.verifyRegister12306(Register12306Bean(
          etUserName12306?.text.toString(),
          etUserIDCard?.text.toString(),
          etUserPhone?.text.toString()
      ))
    }
    ivCleanInputName?.setSafeOnClick { etUserName12306?.setText("") }
    ivCleanInputIDCard?.setSafeOnClick { etUserIDCard?.setText("") }
    ivCleanInputPhone?.setSafeOnClick { etUserPhone?.setText("") }
    val toTicketInfoData=ticketInfo
    if (toTicketInfoData == null) {
      layoutFreeBuyTicket?.gone()
    } else {
      // Takes the child node of type "0" only if there is exactly one. Types ["0","1"] give that
      // node, while ["0","0"] or none give null, and the banner is left as the layout sets it.
      val childNode=toTicketInfoData.seatDetail?.mChildNode?.filter { it.type=="0" }?.singleOrNull()
      if (childNode != null) {
        layoutFreeBuyTicket?.visible()
        tvTickerOrderTips?.text=childNode.title
        val imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
        imageLoader.loadImage(mContext,
            ImageLoadConfig.builder().apply {
              url(checkUrl(childNode.icon))
              placeholder(R.drawable.icon_mine_default_head)
              priority(Priority.HIGH)
              isCircle(true)
              into(ivTicketTips)
            }.build())
        tvTicketInfo?.text=childNode.desc
        tvGoBuyTicket?.setSafeOnClick {
          // ticketInfo is non-null here, because this listener is only set in the non-null branch
          // and the field is not reassigned. The copy replaces the last field with childNode, and
          // startWithPop removes this fragment.
          with(ticketInfo!!){
            startWithPop(TicketInformationFragment.newInstance(ToTicketInfoData(seatDetail, trainItem,isStudentTicket,hardSeat,childNode)))
          }
        }
      }
    }
    mPresenter?.loadPassengers()
  }

  override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_register12306_verify, container, false)
  }

  companion object {
    /**
     * The key must match the one initData reads; a null data value is stored and read back as
     * null.
     */
    fun newInstance(data: ToTicketInfoData?) = Register12306VerifyFragment().apply {
      arguments = Bundle().apply {
        putParcelable("toTicketInfoData", data)
      }
    }
  }

  override fun killMyself() {
      pop()
  }

  // Only these two codes produce a dialog; any other code gets no feedback from this method.
  override fun registerVerifyFail(code: String, msg: String) {
    when (code) {
      // 提示修改密码
      "303389" -> {
        // The first lambda pops this fragment. The second replaces it with the password-update
        // verify fragment, carrying ticketInfo along.
        XPopup.Builder(mContext).asCustom(About12306UserDialog(mContext, msg, "忘记密码？", "修改密码", {
          killMyself()
        }, {
          startWithPop(UpdatePassword12306VerifyFragment.newInstance(ticketInfo))
        })).show()
      }
      // 提示修改手机号
      "303358" -> {
        // Only one action is supplied, and it pops this fragment.
        XPopup.Builder(mContext).asCustom(About12306UserDialog(mContext, msg, "修改手机号", "重新输入", {
          killMyself()
        })).show()
      }
    }
  }

  override fun setupFragmentComponent(appComponent: AppComponent) {
    // Builds the generated component with this fragment as the module's view and injects this
    // fragment.
    DaggerRegister12306Component //如找不到该类,请编译一下项目
        .builder()
        .appComponent(appComponent)
        .register12306Module(Register12306Module(this))
        .build()
        .inject(this)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}

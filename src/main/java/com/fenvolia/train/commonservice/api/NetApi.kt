/*
 * Collects the server request paths used across the app as string constants, grouped by feature
 * into nested objects under NetApi, so callers write names such as
 * NetApi.Home.HOME_SEARCH_STATION_GET. Nothing here sends requests or holds state. Each value is a
 * const val, so the compiler copies the literal into every call site, and a changed path only
 * reaches code compiled against the new value. Paths containing %s are templates whose slots must
 * be filled in order before use. The trailing _GET, _POST, _PUT or _DEL in a name is the only hint
 * of the HTTP verb, since the strings carry none.
 */
package com.fenvolia.train.commonservice.api

/**
 * The nested objects act only as namespaces and hold no mutable state. Reading a const val from
 * them is inlined, so it does not trigger initialization of the enclosing object.
 */
object NetApi {
    //首页
    object Home {
        // 获取需要轮询的消息数量
        const val HOME_MESSAGE_COUNT_GET = "/v1/message/app/station_letter/unread" //messagePollConfig
        /**
         * Station search lives under the train service, while the region pair below lives under
         * the operation service. In each pair, the two paths differ only by the _all suffix on the
         * last segment.
         */
        const val HOME_SEARCH_STATION_GET = "/v1/train/app/api/address/selector/search_station"
        const val HOME_SEARCH_STATION_ALL_GET = "/v1/train/app/api/address/selector/search_station_all"
        const val HOME_SEARCH_REGION_GET = "/v1/operation/app/api/region/search_region"
        const val HOME_SEARCH_REGION_ALL_GET = "/v1/operation/app/api/region/search_region_all"
        // 首页行程轮询
        const val HOME_PAGE_LAYOUT_GET = "/v1/user_center/app/trip/home_page" //tripHomePageRoutineInfo
        const val HOME_LAYOUT_TEMPLATE_POST = "/v1/operation/app/api/layout/template"
        /**
         * Channel matching goes to the /v1/market prefix that the Coupon group also uses.
         */
        const val HOME_CHANNEL_MATCH_POST = "/v1/market/app/channel/match"
        const val HOME_LAYOUT_CONFIG_GET = "/v1/operation/app/api/layout/config"
        // 站内信
        const val HOME_STATION_LETTER_GET = "/v1/message/app/station_letter/list"
        /**
         * Shares the /v1/message/app/station_letter prefix with HOME_MESSAGE_COUNT_GET and
         * HOME_STATION_LETTER_GET and differs from them only in its last segment, batch_read.
         */
        const val HOME_STATION_LETTER_READ_PUT = "/v1/message/app/station_letter/batch_read"
        // 开屏广告曝光
        const val HOME_OPEN_COUNT_POST = "/v1/operation/app/ad/open_count"
        /**
         * Has two %s slots filled in order. For example, arguments a and b give
         * /v1/operation/app/api/ad/order_cashback/a/b.
         */
        const val HOME_ORDER_CASHBACK_GET = "/v1/operation/app/api/ad/order_cashback/%s/%s" //orderCashback
        // 获取二维码解析类型
        const val HOME_QRCODE_POST = "/v1/lost_found/app/api/chip_baggage/qrcode/judge"
        // 火车票手动取消点击“以后不再提醒” 调用该接口可以再轮询接口中以及提醒过的拦截掉
        const val HOME_REMIND_STATUS_PUT = "/v1/user_center/app/trip/remind_status_del"
        // 首页3.0搜索票价日历数据
        const val HOME_LEFT_TICKET_POST = "/v1/train/app/api/train_query/left_ticket/journey"
    }

    //代金券
    object Coupon {
        /**
         * Has three %s slots after the list segment. Formatting with 1, 2 and 3 yields
         * /v1/market/app/coupon/member/list/1/2/3.
         */
        const val COUPON_LIST_GET = "/v1/market/app/coupon/member/list/%s/%s/%s"
        /**
         * Holds the same path as Ticket.TICKET_QUERY_COUPONS_POST. The two constants are
         * independent, so changing one leaves the other as it was.
         */
        const val COUPON_LIST_QUERY_POST = "/v1/market/app/coupon/member/order/list" //postQueryMultiplyCoupon
        /**
         * Identical to COUPON_COUPON_COUNT_POST two lines down, so either name reaches the same
         * path.
         */
        const val COUPON_LIST_COUNT_POST = "/v1/market/app/coupon/member/coupon/count"
        const val COUPON_LIST_NEW_POST = "/v1/market/app/coupon/member/coupon/list" //postListNewCoupon
        const val COUPON_COUPON_COUNT_POST = "/v1/market/app/coupon/member/coupon/count" //postCouponNumber
        /**
         * Differs from COUPON_LIST_GET by the fixed count segment. It has no %s slot, so it needs
         * no formatting.
         */
        const val COUPON_LIST_COUNT_GET = "/v1/market/app/coupon/member/list/count" //getMyCoupon
        /**
         * Sits under /v1/market/app/redeem rather than the coupon/member prefix that every other
         * path in this group shares.
         */
        const val COUPON_REDEEM_CODE_POST = "/v1/market/app/redeem/code"

    }

    //用户相关
    object User {
        // 检查该手机号用户是否已经注册过
        const val USER_PHONE_VERIFY_POST = "/v1/user_center/app/member/phone/verify"
        // 获取手机号验证码
        const val USER_SMS_CODE_POST = "/v1/user_center/app/sms/api/code"
        //修改用户手机号
        const val USER_MEMBER_PHONE_PUT = "/v1/user_center/app/member/phone"
        //获取用户信息
        const val USER_MEMBER_INFO_POST = "/v1/user_center/app/member/info"
        //退出登录
        const val USER_LOGOUT_POST = "/v1/user_center/logout"
        //登录
        const val USER_LOGIN_POST = "/v1/user_center/login"
        //查询轮询滑块式开关
        const val USER_MEMBER_SLIDE_GET = "/v1/user_center/app/member/slide/%s"
        //改变轮询滑块栏开关状态
        const val USER_MEMBER_SLIDE_PASS_POST = "/v1/user_center/app/member/slidePass/%s"
        //上传公共图片
        const val USER_UPLOADS_PUBLIC_POST = "/v1/file/app/img/%s/uploads_public"
        //提交用户反馈问题
        const val USER_FEED_BACK_POST = "/v1/operation/app/feedback/proposal"
        //修改用户信息
        const val USER_MEMBER_PUT = "/v1/user_center/app/member"
        //查询用户是否可以修改新的手机号
        const val USER_UPDATE_NEW_PHONE_POST = "/v1/user_center/app/member/phone/can_update_new_phone"
        // 提交反馈建议列表
        const val USER_FEEDBACK_MSG_POST = "/v1/operation/app/feedback/msg"
        /**
         * Takes one %s slot, while the PUT variant below takes two. If String.format fills it with
         * two arguments, java.util.Formatter ignores the surplus one without error.
         */
        const val USER_QUESTION_TEMPLATE_GET = "/v1/operation/app/api/question/template/%s"
        // 问题类型，订单号
        const val USER_QUESTION_TEMPLATE_PUT = "/v1/operation/app/api/question/template/%s/%s"
        // 问题类型，订单号
        const val USER_QUESTION_TEMPLATE_HISTORY_GET = "/v1/operation/app/feedback/msg/%s/%s"
        // 查询用户是否开启消息推送
        const val USER_PUSH_SWITCH_PUT = "/v1/user_center/app/member/pushSwitch"
        // 获取会员等级信息
        const val USER_LEVEL_INFO_GET = "/member/v1/app/member/level/info"
        // 查询用户的会员状态是否有效
        const val USER_MEMBER_STATUS_POST = "/v1/user_center/app/member/status"
    }

    //行程相关
    object Travel {
        //行程:所有行程
        const val TRAVEL_ALL_TRIP_GET = "/v1/user_center/app/trip/list_tree"
        //行程:新增行程
        const val TRAVEL_ADD_TRIP_POST = "/v1/user_center/app/trip/insert"
        // 删除行程
        const val TRAVEL_TRIP_DEL = "/v1/user_center/app/trip/del"
        // 根据行程id获取行程详情
        const val TRAVEL_TRIP_DETAILS_GET = "/v1/user_center/app/trip/get/by/%s"
        //行程:行程提醒状态修改
        const val TRAVEL_REMIND_TRIP_PUT = "/v1/user_center/app/trip/remind_status"
        // 手动同步行程
        const val TRAVEL_TRIP_SYNC_PUT = "/v1/user_center/app/trip/sync/%s"
        // 道路大屏行程列表
        const val TRAVEL_BIG_SCREEN_LIST_POST = "/v1/advisory/app/api/road/bigscreen/list"
        // 首页行程轮询
        const val TRAVEL_HOME_PAGE_GET = "/v1/user_center/app/trip/home_page"
        // 首页行程轮询拦截掉以前不再提醒
        const val TRAVEL_HOME_TRIP_REMIND_PUT = "/v1/user_center/app/trip/remind_status_del"
    }

    //钱包相关
    object Wallet {
        /**
         * Has two %s slots after wallet/detail. For example, x and y give
         * /v1/user_center/app/wallet/detail/x/y.
         */
        const val WALLET_DETAIL_POST = "/v1/user_center/app/wallet/detail/%s/%s"
        /**
         * Points into the train service's stop_train area even though it is grouped under Wallet.
         */
        const val WALLET_STOP_TRIP_GET = "v1/train/stop_train/app/user_order/count" //tripsStopedNumGet
    }

    /**
     * Groups road and timetable lookups. Four paths sit under /v1/advisory/app/api/road, and the
     * timetable path sits under train_query/left_ticket, next to TICKET_QUERY_TRAIN_POST.
     */
    object Part {
        // 终点站列表
        const val PART_STATION_LIST_POST = "/v1/advisory/app/api/road/station/listAll"
        // 道路联查车次
        const val PART_TRAIN_ROAD_POST = "/v1/advisory/app/api/road/train"
        // 车次详情头部
        const val PART_TRAIN_DETAIL_POST = "/v1/advisory/app/api/road/train/detail"
        // 时刻表
        const val PART_TIME_TABLE_POST = "/v1/train/app/api/train_query/left_ticket/time_table"
        // 获取途径车次
        const val PART_TRAIN_STS_LIST_POST = "/v1/advisory/app/api/road/sts/list"
    }

    //地址相关
    object Address {
        // 用户地址列表
        const val ADDRESS_LIST_POST = "/v1/user_center/app/address/list"
        // 删除用户地址
        const val ADDRESS_DEL = "/v1/user_center/app/address"
        // 用户地址增加
        const val ADDRESS_INC_POST = "/v1/user_center/app/address/inc"
        // 用户地址修改
        const val ADDRESS_PUT = "/v1/user_center/app/address"
        // 地址城市
        const val ADDRESS_CITY_POST = "/v1/user_center/app/address/city"
    }

    //火车票相关的请求
    object Ticket {
        // 获取重新预订请求地址
        const val TICKET_RESERVE_CHANNEL_NEW_POST = "/v1/train/app/api/reserve_channel/channel"
        /**
         * Equals TICKET_RESERVE_CHANNEL_NEW_POST plus one trailing %s segment. A change to their
         * shared prefix therefore has to be made in both constants.
         */
        const val TICKET_RESERVE_CHANNEL_NEW_GET = "/v1/train/app/api/reserve_channel/channel/%s"
        /**
         * Shares the /v1/train/app/scramble prefix with the scramble task constants further down
         * this group.
         */
        const val TICKET_SCRAMBLE_SUCRATE_POST = "/v1/train/app/scramble/sucrate"
        // 查询火车票
        const val TICKET_QUERY_TRAIN_POST = "/v1/train/app/api/train_query/left_ticket"
        /**
         * Takes one %s after dateinterval. Formatting with 7 yields
         * /v1/train/app/api/train_query/dateinterval/7.
         */
        const val TICKET_DATE_INTERVAL_GET = "/v1/train/app/api/train_query/dateinterval/%s"
        /**
         * A fixed path with no slots, under the same train_query prefix as the ticket query above.
         */
        const val TICKET_SWITCH_GET = "/v1/train/app/api/train_query/train_switch"
        // 查询车次票价
        const val TICKET_SEAT_SHOW_INFO_POST = "/v1/train/app/api/train_query/seat_show_info"
        // seatThirdPaymentCallBack 三方支付回打改签订单
        const val TICKET_TRAIN_ORDER_CHANGE_POST = "/v1/train/app/train_order/change"
        // 下单前校验退改签变化信息
        const val TICKET_CHANGE_CHECK_POST = "/v1/train/app/train_order/change_check"
        // seatSubmitSeatOrder预填订单
        const val TICKET_CREATE_SEAT_POST = "/v1/train/app/train_order/seat"
        // seatTicketParamsGet 根据订单ID查询车票详细信息
        const val TICKET_ORDER_REFUND_DETAIL_GET = "/v1/train/app/train_order/refund/detail/%s"
        // seatScrambleTaskRefundOrder 退票/改签详情
        const val TICKET_ORDER_REFUND_DETAIL_POST = "/v1/train/app/train_order/change_item"
        // postQueryMultiplyCoupon 查询可用代金券列表
        const val TICKET_QUERY_COUPONS_POST = "/v1/market/app/coupon/member/order/list"
        // 用户代金券提醒
        const val TICKET_USER_COUPON_REMINDER_GET = "/v1/market/app/coupon/member/userCouponReminder"
        // seatQueryAdditional
        const val TICKET_ADDITIONAL_POST = "/v1/train/app/api/additional/query/additional"
        // cancelQueryAdditional 查看订单保价记录
        const val TICKET_CANCEL_ADDITIONAL_DETAIL_POST = "/v1/train/app/api/additional/query/additional/detail"
        // getInsuranceOrderPolicy 获取保险详情
        const val TICKET_ORDER_POLICY_GET = "/v1/insurance/app/order_policy/%s"
        // 解绑证件号
        const val TICKET_RAILWAY_PASSENGER_DEL = "/train/app/railway/delete/passenger"
        // 编辑12306联系人
        const val TICKET_RAILWAY_PASSENGER_PUT = "/v1/train/app/railway/edit/passenger"
        // 获取12306乘车人
        const val TICKET_PASSENGER_GET = "/v1/train/app/railway/find/passenger"
        // 添加12306乘车人
        const val TICKET_ADD_PASSENGER_POST = "/v1/train/app/railway/add/passenger"
        // 检测手机号是否有废弃乘车人可归还，如有，则显示在内容的车主已归还
        const val TICKET_CHECK_MOBILE_POST = "/v1/train/app/passenger/check_mobile"
        // 获取已购抢票任务列表
        const val TICKET_TASK_LIST_GET = "/v1/train/app/scramble/task/list/%s/%s"
        // 终止抢票任务
        const val TICKET_TASK_SCRAMBLE_DEL = "/v1/train/app/scramble/task/%s"
        // 查看当前未完成的抢票任务详情
        const val TICKET_TASK_DETAIL_GET = "/v1/train/app/scramble/task/detail/%s"
        // 抢票广告随机推荐 type:1=抢票成功推荐 2=抢票取消推荐
        const val TICKET_SCRAMBLE_RECOMMENDED_POST = "/v1/train/app/scramble/recommended"
        // 获取抢票成功更新弹窗信息
        const val TICKET_ROB_TASK_STATE_GET = "/v1/train/app/scramble/task/state"
        // 开始抢票任务
        const val TICKET_TASK_SCRAMBLE_POST = "/v1/train/app/scramble/task"
        // 加速抢票金额
        const val TICKET_TASK_FAST_PRICE_GET = "/v1/train/app/accelerate_package/price/%s"
        /**
         * The string equals TICKET_CREATE_SEAT_POST, so nothing in the value itself tells the two
         * apart. Only the verb suffix in the names differs.
         */
        const val TICKET_ORDER_POLICY_DEL = "/v1/train/app/train_order/seat"
        // 获取订单详情
        const val TICKET_ORDERS_DETAIL_GET = "/v1/order/app/order/detail/%s/%s"
        // 取消订单
        const val TICKET_ORDERS_CANCEL_PUT = "/v1/order/app/order/cancel/%s/%s"
        // 自动取消订单消息展示
        const val TICKET_AUTO_NO_SEAT_PUT = "/v1/confirm/auto-buy-no-seat-msg/%s"
        /**
         * Takes one %s slot under the order/trainTicket prefix, which it shares with
         * TICKET_PAY_FEE_GET and TICKET_ORDER_FEE_GET.
         */
        const val TICKET_CONFIRM_SHARE_PUT = "/v1/order/app/order/trainTicket/confirm/share/%s"
        // 待支付金额
        const val TICKET_PAY_FEE_GET = "/v1/order/app/order/trainTicket/waitPayFee/%s"
        /**
         * Has no slots and sits in the train service, not under the /v1/market prefix used by the
         * coupon paths.
         */
        const val TICKET_VOUCHER_MEMBER_GET = "/v1/train/app/voucher/member"
        //实际支付金额
        const val TICKET_ORDER_FEE_GET = "/v1/order/app/order/trainTicket/fee/%s"
        /**
         * Identical to Login12306.LOGIN_12306_RESERVE_CHANNEL_GET. It has two %s slots, so a and b
         * give /v1/train/app/api/reserve_channel/a/b.
         */
        const val TICKET_RESERVE_CHANNEL_GET = "/v1/train/app/api/reserve_channel/%s/%s"
        // 根据12306用户名和密码找到唯一的乘车人列表
        const val TICKET_PASSENGER_LIST_GET = "/v1/train/app/passenger/list/%s/%s"
        // 获取旅客证件列表
        const val TICKET_PASSPORT_TYPE_GET = "/v1/train/app/passenger/passport_type"
        const val TICKET_PASSENGER_PUT = "/v1/train/app/passenger"
        // 乘车人添加
        const val TICKET_PASSENGER_POST = "/v1/train/app/passenger"
        // 查询退票记录
        const val TICKET_REFUND_ORDER_LIST_GET = "/v1/train/app/train_order/refund/list/%s/%s"
        // 12306乘车人删除
        const val TICKET_PASSENGER_DEL = "/v1/train/app/passenger/%s"
        // 取消改签
        const val TICKET_CANCEL_CHANGE_DEL = "/v1/train/app/train_order/change"
        // 确认改签
        const val TICKET_CONFIRM_CHANGE_PUT = "/v1/train/app/train_order/change"
        /**
         * Sits beside train_order/change. That change path is held verbatim by three constants in
         * this group: TICKET_TRAIN_ORDER_CHANGE_POST, TICKET_CANCEL_CHANGE_DEL and
         * TICKET_CONFIRM_CHANGE_PUT.
         */
        const val TICKET_SEAT_ORDER_ITEM_POST = "/v1/train/app/train_order/seat_order_item"
        /**
         * A fixed path with no slots.
         */
        const val TICKET_SEAT_CANCEL_VERIFY_GET = "/v1/train/app/train_order/seat_cancel_verify"
        /**
         * Uses the /v1/marketing prefix, which is a different string from the /v1/market prefix of
         * the coupon paths.
         */
        const val TICKET_NEWEST_URL_GET = "/v1/marketing/activity/app/baggage/newest/url"
        //退票
        const val TICKET_REFUND_ORDER_POST = "/v1/train/app/train_order/refund"
        //退票费用计算
        const val TICKET_REFUND_DETAIL_POST = "/v1/train/app/train_order/refund_item"
        //订单列表
        const val TICKET_ORDER_LIST_GET = "/v1/order/app/order/list/%s/%s/%s"
    }

    //12306登录相关请求
    object Login12306 {
        /**
         * This path and the two registration paths below use hyphenated last segments, while most
         * of this group uses single words or slashes.
         */
        const val LOGIN_12306_VERIFY_POST = "/v1/train/app/railway/message-verify"
        const val LOGIN_12306_REGISTER_POST = "/v1/train/app/railway/register"
        const val LOGIN_12306_REGISTER_VERIFY_POST = "/v1/train/app/railway/register-verify"
        /**
         * The account list and account paths take no slots, unlike the reserve_channel and
         * passenger list templates below them.
         */
        const val LOGIN_12306_LOGIN_LIST_GET = "/v1/train/app/railway/list"
        const val LOGIN_12306_ACCOUNT_GET = "/v1/train/app/railway/account"
        /**
         * Duplicates Ticket.TICKET_RESERVE_CHANNEL_GET character for character. Editing one leaves
         * the other unchanged.
         */
        const val LOGIN_12306_RESERVE_CHANNEL_GET = "/v1/train/app/api/reserve_channel/%s/%s"
        /**
         * Duplicates Ticket.TICKET_PASSENGER_LIST_GET, and both take two %s slots.
         */
        const val LOGIN_12306_PASSENGER_LIST_GET = "/v1/train/app/passenger/list/%s/%s"
        /**
         * Duplicates Ticket.TICKET_PASSPORT_TYPE_GET.
         */
        const val LOGIN_12306_PASSPORT_TYPE_GET = "/v1/train/app/passenger/passport_type"
        const val LOGIN_12306_USER_DEL = "/v1/train/app/railway/user"
        const val LOGIN_12306_LOGOUT_POST = "/v1/train/app/railway/logout"
        /**
         * Login and logout differ only in their last segment under /v1/train/app/railway.
         */
        const val LOGIN_12306_LOGIN_POST = "/v1/train/app/railway/login"
        /**
         * The reset and find paths both end in /password and differ only in the segment before it.
         */
        const val LOGIN_12306_RESET_PASSWORD_POST = "/v1/train/app/railway/reset/password"
        const val LOGIN_12306_FIND_PASSWORD_POST = "/v1/train/app/railway/find/password"
    }

    //支付相关请求
    object Pay {
        //支付信息
        const val PAY_INFO_POST = "/v1/order/pay/info"
        //支付结果
        const val PAY_RESULT_POST = "/v1/order/pay/result"
        // 订单预支付
        const val PAY_ORDER_PAY_PRE_POST = "/v1/order/app/order/pay/pre/%s/%s"
        // 查询当前用户是否已设置钱包密码
        const val PAY_PASSWORD_EXIST_GET = "/v1/user_center/app/wallet/password/exist"
        // 校验钱包密码
        const val PAY_PASSWORD_VERIFY_POST = "/v1/user_center/app/wallet/password/verify"
        // 获取验证码接口
        const val PAY_CODE_OPTIONAL_POST = "/v1/user_center/app/sms/api/code/optional"
        // 校验验证码
        const val PAY_CODE_VERIFY_POST = "/v1/user_center/app/sms/api/code/verify"
        // 设置钱包密码
        const val PAY_SET_PASSWORD_POST = "/v1/user_center/app/wallet/password/set"
        // 忘记并注销密码
        const val PAY_PASSWORD_ANNUL_GET = "/v1/user_center/app/wallet/password/annul"
        // 确认支付
        const val PAY_CONFIRM_POST = "/v1/order/pay/confirm"
    }

    //广告
    object Advert {
        //获取广告列表
        const val ADVERT_AD_POST = "/v1/operation/app/api/ad/get"
        //广告点击量
        const val ADVERT_AD_CLICK_PUT = "/v1/operation/app/api/ad/%s"
    }

    /**
     * Every path in this group begins with /hotel/v1, whereas most other groups start with /v1.
     */
    object Hotel {
        // 入住日历
        const val HOTEL_ON_CALENDAR_GET = "/hotel/v1/base_data/calendar"
        // 城市
        const val HOTEL_BASE_DATA_CITY_GET = "/hotel/v1/base_data/city"
        /**
         * Equals HOTEL_BASE_DATA_CITY_GET plus one %s segment. Formatting with 10 gives
         * /hotel/v1/base_data/city/10.
         */
        const val HOTEL_CITY_GET = "/hotel/v1/base_data/city/%s"
        // 校验是否可售
        const val HOTEL_CHECK_SELL_POST = "/hotel/v1/hotel_info/check_sell"
        // 轮播图
        const val HOTEL_BANNER_LIST_GET = "/hotel/v1/app/banner/list"
        // 附近酒店
        const val HOTEL_NEARBY_HOTEL_POST = "/hotel/v1/base_data/hotel/recommended"
        // 搜索栏目关键字
        const val HOTEL_SEARCH_KEYWORD_POST = "/hotel/v1/base_data/keyword"
        // 搜索栏目热门城市，行政区域
        const val HOTEL_HOT_FILTER_POST = "/hotel/v1/base_data/hot_filter"
        // 搜索栏目热门目的地
        const val HOTEL_DESTINATION_POST = "/hotel/v1/base_data/destination"
        // 酒店列表分页获取
        const val HOTEL_HOTEL_LIST_POST = "/hotel/v1/base_data/hotelList/%s/%s"
        // hotelFilterData 酒店数据分页获取
        const val HOTEL_LIST_POST = "/hotel/v1/base_data/hotelList/%s/%s"
        // hotelAreaFilterSubmit 获取区域过滤级联数据
        const val HOTEL_AREA_FILTER_POST = "/hotel/v1/base_data/area_filter"
        // hotelFilterClick 获取筛选条件
        const val HOTEL_HOTEL_FILTER_POST = "/hotel/v1/base_data/hotel_filter"
        // getLayoutTemplates
        const val HOTEL_LAYOUT_TEMPLATES_POST = "/hotel/v1/app/api/layout/templates"
        // 获取酒店信息 hotelDetailsGet 酒店详情获取
        const val HOTEL_HOTEL_ACTIVITY_INFO_POST = "/hotel/v1/coupon/activity/get"
        // 获取酒店活动信息 hotelDetailsGet 酒店详情获取
        const val HOTEL_HOTEL_ACTIVITY_INFO_GET = "/hotel/v1/coupon/activity/info"
        // 前台下单 submitHotelReservation
        const val HOTEL_ORDER_CREATE_POST = "/hotel/v1/order/create"
        // getOrderInfoList 酒店订单列表获取
        const val HOTEL_ORDER_LIST_GET = "/hotel/v1/order/list/%s/%s/%s"
        // 查看订单详情
        const val HOTEL_ORDER_DETAIL_GET = "/hotel/v1/order/details/%s"
        // 取消订单
        const val HOTEL_ORDER_CANCEL_POST = "/hotel/v1/order/cancel"
        // 删除订单
        const val HOTEL_ORDER_DEL = "/hotel/v1/order/delete/%s"
        // 酒店推广_订单回调
        const val HOTEL_ORDER_PROMOTE_POST = "/hotel/v1/order/promote"
        // 前台订单成本项列表获取
        const val HOTEL_COST_ITEM_POST = "/hotel/v1/order/cost_item"
        // 获取历史记录
        const val HOTEL_SEARCH_HISTORY_POST = "/hotel/v1/search_history_info/getSearchHistory"
        // 清空记录
        const val HOTEL_EMPTY_SEARCH_HISTORY_INFO_POST = "/hotel/v1/search_history_info/emptySearchRecord"
        // 添加记录
        const val HOTEL_SEARCH_HISTORY_INFO_POST = "/hotel/v1/search_history_info/addSearchRecord"
        // 酒店详情获取
        const val HOTEL_DETAIL_POST = "/hotel/v1/hotel_info/hotelDetail"
        // 酒店设施及优惠活动标签
        const val HOTEL_FACILITY_POST = "/hotel/v1/hotel_info/hotelFacility"
        // 发票信息获取
        const val HOTEL_INVOICE_INFO_GET = "/hotel/v1/app/invoice/info"
        // 发票详情获取
        const val HOTEL_INVOICE_DETAIL_GET = "/hotel/v1/app/invoice/detail/%s"
        // 获取酒店所有图片
        const val HOTEL_IMAGE_LIST_POST = "/hotel/v1/hotel_info/hotelImageList"
        // 前台个人中心未开发票申请获取
        const val HOTEL_CHECK_MSG_POST = "/hotel/v1/app/invoice/checkMsg"
        // 开发票
        const val HOTEL_INVOICE_CREATE_POST = "/hotel/v1/app/invoice/create"
        // 酒店 预检接口
        const val HOTEL_CANCEL_VERIFY_POST = "/hotel/v1/order/cancel/verify"
    }

    /**
     * Mixes paths from the order, fedex, aftersale and mall services. Several of its order paths
     * equal ones in Ticket.
     */
    object Good {
        const val GOOD_FEDEX_DICT_GET = "/v1/fedex/app/dict/all" // logisticsSelectList
        /**
         * The same template as Ticket.TICKET_ORDERS_CANCEL_PUT, with two slots.
         */
        const val GOOD_ORDERS_CANCEL_PUT = "/v1/order/app/order/cancel/%s/%s"
        /**
         * Adds a revoke segment before its single slot, while GOOD_REVOKE_RETURN_DEL two lines
         * down puts the slot straight after return.
         */
        const val GOOD_REVOKE_RETURN_PUT = "/v1/aftersale/app/mall/return/revoke/%s" // leaveOrderCancel
        /**
         * Matches Ticket.TICKET_ORDER_LIST_GET except for the trailing slash, so the formatted
         * strings differ. For example, 1, 2 and 3 give /v1/order/app/order/list/1/2/3/ here.
         */
        const val GOOD_LIST_ORDERS_GET = "/v1/order/app/order/list/%s/%s/%s/"
        /**
         * Equals GOOD_AFTER_SALE_RETURN_GET further down.
         */
        const val GOOD_REVOKE_RETURN_DEL = "/v1/aftersale/app/mall/return/%s"
        /**
         * Places two slots directly after /order, with no action segment between them.
         */
        const val GOOD_ORDERS_DEL = "/v1/order/app/order/%s/%s"
        /**
         * The same template as Ticket.TICKET_ORDERS_DETAIL_GET.
         */
        const val GOOD_ORDERS_DETAIL_GET = "/v1/order/app/order/detail/%s/%s"

        /**
         * Takes one slot under /v1/fedex/app/detail.
         */
        const val GOOD_EMS_DETAIL_GET = "/v1/fedex/app/detail/%s"
        /**
         * Carries its single slot in the path after receipt.
         */
        const val GOOD_ORDER_RECEIPT_POST = "/v1/order/app/order/receipt/%s"
        /**
         * The evaluation path takes no slots. The detail GET two lines down takes two, and the
         * detail DEL takes one, all under /v1/mall/app/evaluation.
         */
        const val GOOD_EVALUATION_POST = "/v1/mall/app/evaluation"
        /**
         * Lives under the order service, unlike the other evaluation paths, which are in the mall
         * service.
         */
        const val GOOD_ORDERS_EVALUATION_GET = "/v1/order/app/order/mall/order/evaluation/%s"
        const val GOOD_EVALUATION_DETAIL_GET = "/v1/mall/app/evaluation/%s/%s"
        const val GOOD_EVALUATION_DETAIL_DEL = "/v1/mall/app/evaluation/%s"
        const val GOOD_SPU_ORDERS_POST = "/v1/mall/app/spu/orders"
        /**
         * The name carries no verb suffix.
         */
        const val GOOD_ORDER_CHECK = "v1/aftersale/app/mall/return/check"
        /**
         * This return path takes no slots. The GET below appends one %s, and the list GET appends
         * two.
         */
        const val GOOD_AFTER_SALE_RETURN_POST = "/v1/aftersale/app/mall/return"
        const val GOOD_AFTER_SALE_RETURN_GET = "/v1/aftersale/app/mall/return/%s"
        /**
         * Takes two slots after return. For example, 1 and 10 give
         * /v1/aftersale/app/mall/return/1/10.
         */
        const val GOOD_RETURN_LIST_GET = "/v1/aftersale/app/mall/return/%s/%s"
        /**
         * saveLogistics is a fixed segment under the same return prefix.
         */
        const val GOOD_SAVE_LOGISTICS_PUT = "/v1/aftersale/app/mall/return/saveLogistics"
    }

    /**
     * Every path here except BLE_STATUS_GET sits under /v1/lost_found/app/chip_baggage.
     * BLE_STATUS_GET sits under the mall service.
     */
    object BleCard {
        const val BLE_SWITCH_FLAG_GET = "/v1/lost_found/app/chip_baggage/connect/record/switch_flag"
        const val BLE_INC_LOCATION_POST = "/v1/lost_found/app/chip_baggage/inc"
        const val BLE_LIST_LOCATION_GET = "/v1/lost_found/app/chip_baggage/list"
        /**
         * The same string as BLE_CONNECT_RECORD_GET. BLE_CONNECT_RECORD_DEL appends one %s to it.
         */
        const val BLE_CONNECT_RECORD_POST = "/v1/lost_found/app/chip_baggage/connect/record"
        const val BLE_CONNECT_RECORD_GET = "/v1/lost_found/app/chip_baggage/connect/record"
        const val BLE_CONNECT_RECORD_DEL = "/v1/lost_found/app/chip_baggage/connect/record/%s"
        /**
         * Home.HOME_QRCODE_POST reaches a similar path, but it has an extra api segment and ends
         * in judge instead of info.
         */
        const val BLE_QRCODE_INFO_POST = "/v1/lost_found/app/chip_baggage/qrcode/info" // 根据二维码获取MAC地址
        const val BLE_STATUS_GET = "/v1/mall/app/api/activity/status" // 拦行李入口与蓝牙绑定信息
        /**
         * Nested under connect/record like BLE_SWITCH_FLAG_GET, and neither takes slots.
         */
        const val BLE_MODEL_INFO_GET = "/v1/lost_found/app/chip_baggage/connect/record/model/info" // 根据当前的型号获取+M的型号信息
    }

}

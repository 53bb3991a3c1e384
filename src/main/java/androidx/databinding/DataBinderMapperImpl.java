package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil loads by this name: the merge of every module
 * mapper. commonres is always built; the other modules' mappers are named, and MergedDataBinderMapper
 * loads each that is present in the build the first time a layout is not found.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenvolia.train.commonres.DataBinderMapperImpl());
    addMapper("com.fenvolia.train.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.address.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.advert.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.card.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.coupon.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.good.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.home.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.hotel.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.login.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.login12306.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.message.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.mine.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.order.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.passenger.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.pay.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.rob.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.scan.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.screen.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.setting.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.ticket.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.ticket_order.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.time.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.travel.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.wallet.DataBinderMapperImpl");
    addMapper("com.fenvolia.train.web.DataBinderMapperImpl");
  }
}

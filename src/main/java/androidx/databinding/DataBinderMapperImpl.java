package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil loads by this name: the merge of every module
 * mapper. commonres is always built; the other modules are named by package (the runtime adds
 * ".DataBinderMapperImpl"), and MergedDataBinderMapper
 * loads each that is present in the build the first time a layout is not found.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenvolia.train.commonres.DataBinderMapperImpl());
    addMapper("com.fenvolia.train");
    addMapper("com.fenvolia.train.address");
    addMapper("com.fenvolia.train.advert");
    addMapper("com.fenvolia.train.card");
    addMapper("com.fenvolia.train.coupon");
    addMapper("com.fenvolia.train.good");
    addMapper("com.fenvolia.train.home");
    addMapper("com.fenvolia.train.hotel");
    addMapper("com.fenvolia.train.login");
    addMapper("com.fenvolia.train.login12306");
    addMapper("com.fenvolia.train.message");
    addMapper("com.fenvolia.train.mine");
    addMapper("com.fenvolia.train.order");
    addMapper("com.fenvolia.train.passenger");
    addMapper("com.fenvolia.train.pay");
    addMapper("com.fenvolia.train.rob");
    addMapper("com.fenvolia.train.scan");
    addMapper("com.fenvolia.train.screen");
    addMapper("com.fenvolia.train.setting");
    addMapper("com.fenvolia.train.ticket");
    addMapper("com.fenvolia.train.ticket_order");
    addMapper("com.fenvolia.train.time");
    addMapper("com.fenvolia.train.travel");
    addMapper("com.fenvolia.train.wallet");
    addMapper("com.fenvolia.train.web");
  }
}

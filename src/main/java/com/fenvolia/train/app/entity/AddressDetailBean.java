/*
 * Mutable holder for one saved delivery address: recipient name, phone, text address, province,
 * city and county ids, tags, a default marker, a deleted marker and the owning member id. Every
 * field has a plain getter and setter, and nothing is checked or derived, so an instance carries
 * exactly what its setters or a deserializer put into it.
 */
package com.fenvolia.train.app.entity;

public class AddressDetailBean {

    private String id;
    private String addressee;
    private String mobile;
    private String address;
    /**
     * The three area ids are primitive ints, so an address built without them reports 0 for each
     * rather than null, and a reader cannot tell an unset id from an id of 0.
     */
    private int provinceId;
    private int cityId;
    private int countyId;
    /**
     * Kept apart from address; the class never joins or compares the two strings.
     */
    private String addressDetail;
    private String addressTag;
    private String customTag;
    /**
     * Both markers are ints rather than booleans and default to 0; the class gives no meaning to
     * any value, so callers decide which numbers count.
     */
    private int defaultAddress;
    private int deleted;
    private String memberId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddressee() {
        return addressee;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCountyId() {
        return countyId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAddressTag() {
        return addressTag;
    }

    public void setAddressTag(String addressTag) {
        this.addressTag = addressTag;
    }

    public String getCustomTag() {
        return customTag;
    }

    public void setCustomTag(String customTag) {
        this.customTag = customTag;
    }

    public int getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(int defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}

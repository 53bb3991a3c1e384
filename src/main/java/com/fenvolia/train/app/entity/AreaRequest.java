/*
 * Carries the city, county and province ids of an area as plain ints with no validation; any id
 * not set reads as 0, which a receiver cannot tell apart from a real 0.
 */
package com.fenvolia.train.app.entity;

public class AreaRequest {

    private int cityId;
    private int countyId;
    private int provinceId;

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

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }
}

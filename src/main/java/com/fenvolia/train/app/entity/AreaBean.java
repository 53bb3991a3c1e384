/*
 * Response-shaped wrapper that pairs an int code and a message with a DataBean carrying area data
 * at three levels, all through plain accessors with no checks.
 */
package com.fenvolia.train.app.entity;

import java.util.List;

public class AreaBean {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Holds one single entry and one list for each of province, city and county, side by side; any
     * of the six may be null when the source leaves it out.
     */
    public static class DataBean {

        private CityBean city;
        /**
         * The field is named county but its accessors say Country, so a mapper that reads fields
         * binds the key county while one that goes through getters and setters sees the property
         * country; renaming either side changes which key binds.
         */
        private CountryBean county;
        private List<CountryBean> countyList;
        private ProvinceBean province;
        private List<CityBean> cityList;
        private List<ProvinceBean> provinceList;

        public CityBean getCity() {
            return city;
        }

        public void setCity(CityBean city) {
            this.city = city;
        }

        public CountryBean getCountry() {
            return county;
        }

        public void setCountry(CountryBean county) {
            this.county = county;
        }

        public List<CountryBean> getCountryList() {
            return countyList;
        }

        public void setCountryList(List<CountryBean> countyList) {
            this.countyList = countyList;
        }

        public ProvinceBean getProvince() {
            return province;
        }

        public void setProvince(ProvinceBean province) {
            this.province = province;
        }

        public List<CityBean> getCityList() {
            return cityList;
        }

        public void setCityList(List<CityBean> cityList) {
            this.cityList = cityList;
        }

        public List<ProvinceBean> getProvinceList() {
            return provinceList;
        }

        public void setProvinceList(List<ProvinceBean> provinceList) {
            this.provinceList = provinceList;
        }


    }
}

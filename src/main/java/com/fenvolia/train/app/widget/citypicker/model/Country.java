package com.fenvolia.train.app.widget.citypicker.model;

/**
 * A country or region of the country picker: a place with a name, a display name, a pinyin that gives
 * its index section (as NewCity's) and a code. Stored by CountryDao.
 */
public class Country extends NewCity {

    public Country(Long id, String name, String showName, String pinyin, String stationTelecode) {
        super(id, name, showName, pinyin, null, stationTelecode);
    }

    public Country(String name, String showName, String pinyin, String stationTelecode) {
        super(name, showName, pinyin, stationTelecode);
    }

    public String getPinyin() {
        return getStation_pinyin();
    }
}

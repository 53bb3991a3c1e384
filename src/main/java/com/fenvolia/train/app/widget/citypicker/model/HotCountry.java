/*
 * A Country preset whose third constructor argument is a fixed hot-region label.
 */
package com.fenvolia.train.app.widget.citypicker.model;

public class HotCountry extends Country {

    public HotCountry(String name, String showName, String stationTelecode) {
        super(name,showName,"热门国家/地区", stationTelecode);
    }
}

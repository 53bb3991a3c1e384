/*
 * A NewCity whose pinyin is a fixed label, so getSection returns that label.
 */
package com.fenvolia.train.app.widget.citypicker.model;

public class LocatedCity extends NewCity {
    public LocatedCity(String name, String showName, String stationTelecode) {
        super(name, showName, "定位城市", stationTelecode);
    }
}

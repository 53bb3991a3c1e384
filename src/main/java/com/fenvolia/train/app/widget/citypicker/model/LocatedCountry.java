/*
 * A Country preset that passes a fixed label as its third constructor argument.
 */
package com.fenvolia.train.app.widget.citypicker.model;

public class LocatedCountry extends Country {

    public LocatedCountry(String name, String showName, String stationTelecode) {
        super(name,showName,"定位国家", stationTelecode);
    }
}

/*
 * Pairs each search category with a display label and a distinct integer code from 0 to 3.
 */
package com.fenvolia.train.app.widget.citypicker.model

enum class SearchType(var key:String,val value:Int) {
    DEFAULT("默认",0),
    TRAIN("车票",1),
    HOTEL("酒店",2),
    SCENERY("景区",3);
}

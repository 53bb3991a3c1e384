/*
 * Plain public-field holder for a street's code, name and numeric id.
 */
package com.fenvolia.train.app.entity;

public class Street {

    public String code;
    public String name;
    public int id;

}

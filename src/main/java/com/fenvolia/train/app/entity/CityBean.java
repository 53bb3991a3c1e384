package com.fenvolia.train.app.entity;

/**
 * A city of the area picker (AreaBean): its id, as AreaRequest sends it, and its name.
 */
public class CityBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

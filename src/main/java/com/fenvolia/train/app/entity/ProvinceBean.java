package com.fenvolia.train.app.entity;

/**
 * A province of the area picker (AreaBean): its id, as AreaRequest sends it, and its name.
 */
public class ProvinceBean {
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

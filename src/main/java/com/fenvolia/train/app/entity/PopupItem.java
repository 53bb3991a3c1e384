/*
 * Node of a selectable menu tree: each item has a display name, an optional list of child items of
 * the same type, a type string, a classification number and a selected flag that is toggled in
 * place.
 */
package com.fenvolia.train.app.entity;

import java.util.List;

public class PopupItem {
    private String name;
    /**
     * Stays null until setSubItemList is called; neither constructor creates it, so leaf items and
     * unfilled items look the same.
     */
    private List<PopupItem> subItemList;
    private String type;
    private boolean selected;
    private String classifyNo;

    public String getClassifyNo() {
        return classifyNo;
    }

    public void setClassifyNo(String classifyNo) {
        this.classifyNo = classifyNo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public PopupItem(String name) {
        this.name = name;
    }

    public PopupItem(String name,String classifyNo) {
        this.name = name;
        this.classifyNo = classifyNo;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<PopupItem> getSubItemList() {
        return subItemList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubItemList(List<PopupItem> subItemList) {
        this.subItemList = subItemList;
    }
}

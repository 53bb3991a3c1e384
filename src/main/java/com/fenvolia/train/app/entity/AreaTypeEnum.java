/*
 * Names the four area levels, from province down to street.
 */
package com.fenvolia.train.app.entity;

public enum AreaTypeEnum {
    /**
     * 省
     */
    Province,
    /**
     * 市
     */
    City,
    /**
     * 县
     */
    Country,
    /**
     * 街道
     */
    Street;

    /**
     * Constants are singletons, so a request set here is shared by every user of that constant.
     */
    private AreaRequest request;

    public AreaRequest getAreaId() {
        return request;
    }

    public void setAreaId(AreaRequest areaId) {
        this.request = areaId;
    }
}

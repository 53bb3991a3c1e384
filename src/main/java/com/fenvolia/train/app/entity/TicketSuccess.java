/*
 * Pairs an order id with a show flag; the no-argument constructor leaves the id null and the flag
 * false until the setters fill them.
 */
package com.fenvolia.train.app.entity;

public class TicketSuccess {

    private String orderId;
    private boolean show;


    public TicketSuccess(String orderId, boolean show) {
        this.orderId = orderId;
        this.show = show;
    }

    public TicketSuccess() {
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean getShow() {
        return show;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}

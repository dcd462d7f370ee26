/*
 * Holds an order number with an int order status, which stay null and 0 until their setters run.
 */
package cn.talvilio.sleep.entity;

public class PayResultEntity {

    private String orderNo;
    private int orderStatus;

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}

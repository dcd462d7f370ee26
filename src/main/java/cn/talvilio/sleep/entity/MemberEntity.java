/*
 * Pairs the priced products, as ProductEntity items, with the payment ways, as PayWayEntity items.
 * Each list is null until its setter runs.
 */
package cn.talvilio.sleep.entity;

import java.util.List;

public class MemberEntity {

    private List<ProductEntity> payPrices;
    private List<PayWayEntity> payWays;

    public List<ProductEntity> getPayPrices() {
        return payPrices;
    }

    public List<PayWayEntity> getPayWays() {
        return payWays;
    }

    public void setPayPrices(List<ProductEntity> payPrices) {
        this.payPrices = payPrices;
    }

    public void setPayWays(List<PayWayEntity> payWays) {
        this.payWays = payWays;
    }
}

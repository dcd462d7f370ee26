package cn.talvilio.sleep.entity;

/**
 * Payment way of the VIP page (api/order/getPrice, payWays). select marks the chosen one.
 */
public class PayWayEntity {

    private String id;
    private String name;
    private String icon;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

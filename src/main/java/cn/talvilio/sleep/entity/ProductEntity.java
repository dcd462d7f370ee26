/*
 * Describes one purchasable item: name, id, intro, remark, channel, an int priceType, and price
 * and quantity values kept as Strings. Nothing here converts or validates them. Any arithmetic on
 * initialPrice, discountPrice or quantity must parse them first, and a null or non-numeric value
 * fails at that step.
 */
package cn.talvilio.sleep.entity;

public class ProductEntity {

    private String name;

    private String id;

    /**
     * initialPrice and discountPrice are independent. Nothing here ensures the discount is lower,
     * or even present.
     */
    private String initialPrice;

    private String discountPrice;

    private String quantity;

    private String intro;

    private String remark;

    private String channel;

    /**
     * The only int field, which stays 0 until setPriceType is called.
     */
    private int priceType;

    public String getChannel() {
        return this.channel;
    }

    public String getDiscountPrice() {
        return this.discountPrice;
    }

    public String getId() {
        return this.id;
    }

    public String getInitialPrice() {
        return this.initialPrice;
    }

    public String getIntro() {
        return this.intro;
    }

    public String getName() {
        return this.name;
    }

    public int getPriceType() {
        return this.priceType;
    }

    public String getQuantity() {
        return this.quantity;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitialPrice(String initialPrice) {
        this.initialPrice = initialPrice;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

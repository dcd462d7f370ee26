/*
 * Wraps a list of coupons. Each coupon has an id, name, remark, money amount and a nested
 * ConfigJson with a validity time, a minimum price and a second remark. Every value is a String,
 * so amounts must be parsed before any comparison. The list stays null until setPayCoupons runs.
 */
package cn.talvilio.sleep.entity;

import java.util.List;

public class CouponEntity {

    private List<PayCoupons> payCoupons;

    public List<PayCoupons> getPayCoupons() {
        return payCoupons;
    }

    public void setPayCoupons(List<PayCoupons> payCoupons) {
        this.payCoupons = payCoupons;
    }

    /**
     * This is an inner class, not a static one. Creating one directly needs an enclosing
     * CouponEntity instance, as in outer.new PayCoupons(), and ConfigJson in turn needs a
     * PayCoupons.
     */
    public class PayCoupons {

        private String id;
        private String name;
        private String remark;
        private String money;
        private ConfigJson configJson;

        public ConfigJson getConfigJson() {
            return configJson;
        }

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public void setConfigJson(ConfigJson configJson) {
            this.configJson = configJson;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public class ConfigJson {

            /**
             * validTime and minPrice are kept as text in whatever form they were given, and
             * nothing here checks or converts them.
             */
            private String validTime;
            private String minPrice;
            private String remark;

            public String getMinPrice() {
                return minPrice;
            }

            public String getRemark() {
                return remark;
            }

            public String getValidTime() {
                return validTime;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setValidTime(String validTime) {
                this.validTime = validTime;
            }
        }
    }
}

/*
 * Holds the answer to order creation: the order number, an H5 payment page URL, and a PayParam
 * block whose getters give the WeChat pay request fields, all as strings.
 */
package cn.talvilio.sleep.entity;

/**
 * Order created by api/pay/createOrder. A payParam means WeChat Pay through the OpenSDK; otherwise
 * payUrl is the H5 payment page.
 */
public class OrderEntity {

    private String orderNo;
    private String payUrl;
    /**
     * Null when the answer carries no payParam. The caller then has to go to payUrl instead.
     */
    private PayParam payParam;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public PayParam getPayParam() {
        return payParam;
    }

    /**
     * The fields of WeChat's PayReq.
     */
    public static class PayParam {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * Called paypackage because package is a Java keyword and can't be a field name. It
         * carries the value for the request's package field.
         */
        private String paypackage;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        /**
         * Kept as a string, the same as the request's timeStamp field, so it passes on without
         * conversion.
         */
        public String getTimestamp() {
            return timestamp;
        }

        public String getPaypackage() {
            return paypackage;
        }

        public String getSign() {
            return sign;
        }
    }
}

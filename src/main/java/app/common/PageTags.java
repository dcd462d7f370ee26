package app.common;

/**
 * 页面名称定义。
 */
public interface PageTags {
    // 首页
    String home = "Home";
    // 我的
    String mine = "Mine";
    // 我的->登录
    String mineLogin = "Mine_login";
    // 我的->会员
    String mineVip = "Mine_vip";
    // 会员支付页
    String mineVipPayment = "Mine_vip_payment";
    // 支付
    String mineVipPaymentPay = "Mine_vip_payment_pay";
    // 从支付页面返回
    String mineVipPaymentReturn = "Mine_vip_payment_return";
    // 隐私同意
    String privacyAgree = "Privacy_agree";
    // 定位权限同意
    String positionAgree = "Position_agree";
    // 定位权限拒绝
    String positionRefuse = "Position_refuse";


}

/*
 * Keeps one process-wide object holding settings for the app mode: service contacts, feature
 * switches, ad platform ids, payment lists and login state. Values are set one by one through
 * setters and read back raw or through boolean helpers. Most switches are strings where only
 * exactly "1" means on, so null, empty or any other value reads as off. Several helpers read
 * through getInstance() rather than this object, so after setUserModeConfig swaps the shared
 * object, they report the new object's values. isGotConfig tells whether the six contact and
 * display fields it checks have been filled.
 */
package cn.talvilio.sleep.common;

import android.text.TextUtils;

import cn.talvilio.sleep.entity.BarrageEntity;

public class UserModeConfig {

    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed object.
     */
    private static volatile UserModeConfig userModeConfig;
    //通话咨询
    private String serviceMobile;
    //通话咨询故乡
    private String serviceMobileHometown;
    //通话咨询缴费
    private String serviceMobilePay;
    //通话咨询美景
    private String serviceMobileScenic;
    //微信咨询
    private String serviceWechat;
    //是否显示VIP
    private String isShowVip;
    //是否显示广告
    private String isShowAd;
    //是否显示广告提示页面
    private String isAdConfirm = "1";
    //是否显示意见反馈
    private String isShowFeedback = "0";
    /**
     * Starts at "0", so isShowLimitedViewCheck is false until a setter stores "1".
     */
    private String LimitedViewCheck = "0";
    //是否显示专属服务
    private String isShowService = "0";
    /**
     * Starts at "0", so isShowScaleIsVip is false until set.
     */
    private String ScaleIsVip = "0";
    //是否显示上午
    private String isShowMorning;
    //是否显示下午
    private String isShowAfternoon;
    //是否显示晚上
    private String isShowEvening;
    /**
     * Defaults to 30 and stays 30 until setFreetime overrides it; it is an int, unlike most
     * switches here.
     */
    private int freetime = 30;
    //首页关键词广告是否显示 1是 0否
    private String coupon1 = "0";
    //首页吸底广告是否显示 1是 0否
    private String coupon2 = "0";
    //首页弹窗
    private String homepopup = "1";

    /**
     * Both start as empty strings, so their getters return non-null values unless a setter stores
     * null.
     */
    private String filingName = "";
    private String filingNumber = "";

    //倒计时弹窗提前免费时间
    private String theFreeTime;
    //非倒计时弹窗提前免费时间
    private String theFreeTimeOther;
    //是否显示vip时长
    private String vipTime;
    //vip超级礼包
    private String vipspree;
    //是否显示音乐
    private String isShowMusic;
    //vip是否有效
    private String vipIsValid;
    //是否是游客
    private String isGuest;
    //是否显示支付方式
    private String isShowPayType;
    //是否绑定微信
    private String isBindWx;
    //微信服务器
    private String wechatServer = "";
    //是否为登录支付
    private int isLoginPayment = 0;
    //是否展示登录用户
    private int isShowUserLogin = 0;
    //是否登录
    private int isLogin;
    //是否启用手机号登录
    private int isEnableLoginMobile = 0;
    //穿山甲id
    private String CSJAppleId;
    //快手id
    private String ksAppleId;
    //广点通id
    private String gdtAppId;
    //支付方式id集合
    private String homepaywayid;
    //支付方式价格集合
    private String homeipamoney;
    //支付方式苹果id集合
    private String homeiappriceid;
    //oaid
    private String oaid;

    //弹幕
    private BarrageEntity barrageEntity;

    public String getTheFreeTime() {
        return theFreeTime;
    }

    public void setTheFreeTime(String theFreeTime) {
        this.theFreeTime = theFreeTime;
    }

    public String getTheFreeTimeOther() {
        return theFreeTimeOther;
    }

    public void setTheFreeTimeOther(String theFreeTimeOther) {
        this.theFreeTimeOther = theFreeTimeOther;
    }

    /**
     * Only exactly 1 gives true; 0, 2 or a negative value all give false.
     */
    public boolean getIsEnableLoginMobile() {
        return isEnableLoginMobile == 1;
    }

    public void setIsEnableLoginMobile(int isEnableLoginMobile) {
        this.isEnableLoginMobile = isEnableLoginMobile;
    }

    /**
     * Same rule as the other int flags: isLogin must be exactly 1, and the field starts at 0.
     */
    public boolean isLogin() {
        return isLogin == 1;
    }

    public String getIsGuest() {
        return isGuest;
    }

    public void setIsGuest(String isGuest) {
        this.isGuest = isGuest;
    }

    /**
     * True when either flag is 1; for example, isShowUserLogin=0 and isLoginPayment=1 still gives
     * true, so turning on login payment also shows the user login.
     */
    public boolean isShowUserLogin() {
        return isShowUserLogin == 1 || isLoginPayment == 1;
    }

    /**
     * Needs both isLoginPayment==1 and isGuest "1"; with isLoginPayment=1 and isGuest "0" this
     * returns false, while getIsLoginPayment still returns the raw 1.
     */
    public boolean isLoginPayment() {
        return isLoginPayment == 1 && "1".equals(isGuest);
    }

    public int getIsLoginPayment() {
        return isLoginPayment;
    }

    public void setIsLoginPayment(int isLoginPayment) {
        this.isLoginPayment = isLoginPayment;
    }

    public int getIsShowUserLogin() {
        return isShowUserLogin;
    }

    public void setIsShowUserLogin(int isShowUserLogin) {
        this.isShowUserLogin = isShowUserLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public int getIsLogin() {
        return isLogin;
    }

    /**
     * True only for isBindWx "1"; null or any other value gives false.
     */
    public boolean isBindWxUnLogin() {
        return "1".equals(isBindWx);
    }

    public String getIsBindWx() {
        return isBindWx;
    }

    public void setIsBindWx(String isBindWx) {
        this.isBindWx = isBindWx;
    }

    public String getIsShowPayType() {
        return isShowPayType;
    }

    public void setIsShowPayType(String isShowPayType) {
        this.isShowPayType = isShowPayType;
    }

    public String getVipIsValid() {
        return vipIsValid;
    }

    public void setVipIsValid(String vipIsValid) {
        this.vipIsValid = vipIsValid;
    }

    /**
     * Null or empty gives a fixed fallback string; a stored id is returned without trimming,
     * unlike the other two id getters.
     */
    public String getKsAppid() {
        return TextUtils.isEmpty(ksAppleId) ? "YOUR_KS_APP_ID" : ksAppleId;
    }

    public void setKsAppid(String ksAppleId) {
        this.ksAppleId = ksAppleId;
    }

    /**
     * Null or empty gives a fixed fallback string; otherwise the id is trimmed, so " 123 " becomes
     * "123".
     */
    public String getGdtAppid() {
        return TextUtils.isEmpty(gdtAppId) ? "YOUR_GDT_APP_ID" : gdtAppId.trim();
    }

    public void setGdtAppid(String gdtAppId) {
        this.gdtAppId = gdtAppId;
    }


    /**
     * Only null triggers the fallback; an empty or blank value is trimmed to "" and returned as
     * is. The setter stores into CSJAppleId.
     */
    public String getToutiaoAppid() {
        return CSJAppleId == null ? "YOUR_TOUTIAO_APP_ID" : CSJAppleId.trim();
    }

    public void setToutiaoAppid(String toutiaoAppid) {
        this.CSJAppleId = toutiaoAppid;
    }


    public String getIsShowMusic() {
        return isShowMusic;
    }

    public void setIsShowMusic(String isShowMusic) {
        this.isShowMusic = isShowMusic;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    public String getVipspree() {
        return vipspree;
    }

    public void setVipspree(String vipspree) {
        this.vipspree = vipspree;
    }

    public String getIsShowFeedback() {
        return isShowFeedback;
    }

    /**
     * Reads the shared object from getInstance(), not this one's field; the two match only while
     * this object is the stored instance.
     */
    public boolean isShowFeedback() {
        return "1".equals(getInstance().getIsShowFeedback());
    }

    public void setIsShowFeedback(String isShowFeedback) {
        this.isShowFeedback = isShowFeedback;
    }

    public String getFilingNumber() {
        return filingNumber;
    }

    public void setFilingNumber(String filingNumber) {
        this.filingNumber = filingNumber;
    }

    public String getLimitedViewCheck() {
        return LimitedViewCheck;
    }

    public void setLimitedViewCheck(String limitedViewCheck) {
        LimitedViewCheck = limitedViewCheck;
    }

    public String getFilingName() {
        return filingName;
    }

    public void setFilingName(String filingName) {
        this.filingName = filingName;
    }
    //是否显示专属服务

    public String getIsShowService() {
        return isShowService;
    }

    /**
     * Only "1" counts; the default "0" keeps it off.
     */
    public boolean isShowService() {
        return "1".equals(getInstance().getIsShowService());
    }

    public void setIsShowService(String isShowService) {
        this.isShowService = isShowService;
    }

    public String getScaleIsVip() {
        return ScaleIsVip;
    }

    /**
     * Reads the shared object's ScaleIsVip; true only for "1".
     */
    public boolean isShowScaleIsVip() {
        return "1".equals(getInstance().getScaleIsVip());
    }

    public void setScaleIsVip(String scaleIsVip) {
        ScaleIsVip = scaleIsVip;
    }


    public String getHomepopup() {
        return homepopup;
    }

    /**
     * homepopup starts at "1", so the popup is on before any config arrives.
     */
    public boolean isShowHomepopup() {
        return "1".equals(getInstance().getHomepopup());
    }

    public void setHomepopup(String homepopup) {
        this.homepopup = homepopup;
    }

    public String getCoupon1() {
        return coupon1;
    }

    /**
     * Trims first, so " 1 " counts as on; if coupon1 was set to null, the trim call throws
     * NullPointerException.
     */
    public boolean isShowCoupon1() {
        return "1".equals(getInstance().getCoupon1().trim());
    }

    public void setCoupon1(String coupon1) {
        this.coupon1 = coupon1;
    }

    public String getCoupon2() {
        return coupon2;
    }

    /**
     * Same trimming and null behaviour as isShowCoupon1, applied to coupon2.
     */
    public boolean isShowCoupon2() {
        return "1".equals(getInstance().getCoupon2().trim());
    }

    public void setCoupon2(String coupon2) {
        this.coupon2 = coupon2;
    }

    public int getFreetime() {
        return freetime;
    }

    public void setFreetime(int freetime) {
        this.freetime = freetime;
    }


    public String getIsShowAd() {
        return isShowAd;
    }

    /**
     * isShowAd has no default, so this is false until a setter stores "1".
     */
    public boolean isShowAd() {
        return "1".equals(getInstance().getIsShowAd());
    }

    public void setIsShowAd(String isShowAd) {
        this.isShowAd = isShowAd;
    }

    public String getIsAdConfirm() {
        return isAdConfirm;
    }

    public void setIsAdConfirm(String isAdConfirm) {
        this.isAdConfirm = isAdConfirm;
    }

    /**
     * isAdConfirm starts at "1", so this is true until config turns it off.
     */
    public boolean isShowAdConfirm() {
        return "1".equals(getInstance().getIsAdConfirm());
    }

    public String getIsShowMorning() {
        return isShowMorning;
    }

    public void setIsShowMorning(String isShowMorning) {
        this.isShowMorning = isShowMorning;
    }

    public String getIsShowAfternoon() {
        return isShowAfternoon;
    }

    public void setIsShowAfternoon(String isShowAfternoon) {
        this.isShowAfternoon = isShowAfternoon;
    }

    public String getIsShowEvening() {
        return isShowEvening;
    }

    public void setIsShowEvening(String isShowEvening) {
        this.isShowEvening = isShowEvening;
    }

    /**
     * isShowVip has no default, so VIP display is off until set.
     */
    public boolean isShowVIP() {
        return "1".equals(getInstance().getIsShowVip());
    }

    public String getIsShowVip() {
        return isShowVip;
    }

    public void setIsShowVip(String isShowVip) {
        this.isShowVip = isShowVip;
    }

    /**
     * vipIsValid starts null, so this reads false before config arrives.
     */
    public boolean isVipIsValid() {
        return "1".equals(getInstance().getVipIsValid());
    }


    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating an object.
     */
    public static UserModeConfig getInstance() {
        if (userModeConfig == null) {
            synchronized (UserModeConfig.class) {
                if (userModeConfig == null) {
                    userModeConfig = new UserModeConfig();
                }
            }
        }
        return userModeConfig;
    }

    /**
     * True only when all six fields are non-null and non-empty; for example, every field filled
     * except serviceMobilePay being "" gives false. No other field affects the result.
     */
    public boolean isGotConfig() {
        return !(TextUtils.isEmpty(serviceMobile) || TextUtils.isEmpty(isShowVip) ||
                TextUtils.isEmpty(isShowMusic) ||
                TextUtils.isEmpty(serviceMobileHometown) ||
                TextUtils.isEmpty(serviceMobilePay) ||
                TextUtils.isEmpty(serviceMobileScenic));
    }

    /**
     * Private, so instances come only from getInstance, which means other code can obtain objects
     * for setUserModeConfig only that way.
     */
    private UserModeConfig() {
    }

    /**
     * Reads this object's field directly, unlike the helpers that go through getInstance().
     */
    public boolean isGuest() {
        return "1".equals(isGuest);
    }

    public boolean isShowMusic() {
        return "1".equals(isShowMusic);
    }

    public String getServiceMobile() {
        return serviceMobile;
    }

    public void setServiceMobile(String serviceMobile) {
        this.serviceMobile = serviceMobile;
    }

    public String getServiceWechat() {
        return serviceWechat;
    }

    public void setServiceWechat(String serviceWechat) {
        this.serviceWechat = serviceWechat;
    }

    /**
     * Replaces the static shared instance for every later getInstance caller; getters on the
     * replaced object keep returning that object's own old values.
     */
    public void setUserModeConfig(UserModeConfig userModeConfig) {
        UserModeConfig.userModeConfig = userModeConfig;
    }

    public String getServiceMobileHometown() {
        return serviceMobileHometown;
    }

    public void setServiceMobileHometown(String serviceMobileHometown) {
        this.serviceMobileHometown = serviceMobileHometown;
    }

    public String getServiceMobilePay() {
        return serviceMobilePay;
    }

    public void setServiceMobilePay(String serviceMobilePay) {
        this.serviceMobilePay = serviceMobilePay;
    }

    public String getServiceMobileScenic() {
        return serviceMobileScenic;
    }

    public void setServiceMobileScenic(String serviceMobileScenic) {
        this.serviceMobileScenic = serviceMobileScenic;
    }

    public String getHomepaywayid() {
        return homepaywayid;
    }

    public void setHomepaywayid(String homepaywayid) {
        this.homepaywayid = homepaywayid;
    }

    public String getHomeipamoney() {
        return homeipamoney;
    }

    public void setHomeipamoney(String homeipamoney) {
        this.homeipamoney = homeipamoney;
    }

    public String getHomeiappriceid() {
        return homeiappriceid;
    }

    public void setHomeiappriceid(String homeiappriceid) {
        this.homeiappriceid = homeiappriceid;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    /**
     * The default is "0", so this is false until the shared object's value is set to "1".
     */
    public boolean isShowLimitedViewCheck() {
        return "1".equals(getInstance().getLimitedViewCheck());
    }


    public BarrageEntity getBarrageEntity() {
        return barrageEntity;
    }

    public void setBarrageEntity(BarrageEntity barrageEntity) {
        this.barrageEntity = barrageEntity;
    }

    public String getWechatServer() {
        return wechatServer;
    }

    public void setWechatServer(String wechatServer) {
        this.wechatServer = wechatServer;
    }
}

/*
 * Holds the remote addresses the app calls: two base addresses, relative endpoint paths grouped by
 * area (app config, user account, pay and order, ads, sleep content, map reporting), and absolute
 * addresses of web pages. The path constants carry no host and are meant to be joined with a base
 * address by the HTTP layer. The page constants are already complete and need no base. Every
 * member is a static compile-time constant, so the class holds no instance state.
 */
package app.api;

// 应用程序中所有远程API接口基础地址
public final class ApiEndpoints {
    /**
     * Ends with a slash, which is why none of the paths below starts with one; joining gives
     * exactly one separator, for example this base followed by api/app/getConfig.
     */
    public static final String baseUrl = "https://api.service-one.example/";
    /**
     * A second, separate base address; nothing in this class ties a path to it, so the caller
     * picks the base for each request.
     */
    public static final String mapBaseUrl = "https://api.map.baidu.com/";

    // app获取配置数据接口
    public static final String configPath = "api/app/getConfig";
    // 微信授权登录接口
    public static final String loginByWxPath = "api/user/loginByWx";
    // 登录接口
    public static final String loginByUserTokenPath = "api/user/loginByUserToken";
    // 登出接口
    public static final String logoutPath = "api/user/logout";
    /**
     * Relative path under api/user, joined to a base like the commented paths around it.
     */
    public static final String updateInfoPath = "api/user/updateInfo";
    // 创建下单接口
    public static final String createOrderPath = "api/pay/createOrder";
    // 查询下单接口
    public static final String queryOrderPath = "api/pay/queryOrder";
    // 获取广告接口路径
    public static final String adViewPath = "api/ad/view/";
    // 广告上报
    public static final String adReportsPath = "api/ad/reports";
    // 添加用户睡眠记录
    public static final String addUserSleepRecordPath = "api/sleep/addUserSleepRecord";
    // 获取用户最后一条睡眠记录
    public static final String lastUserRecordPath = "api/sleep/getLastUserRecord";
    public static final String upTheOrderPath = "api/sleep/upTheOrder";
    // 反馈接口
    public static final String feedbackPath = "api/user/feedback";
    // 绑定微信接口
    public static final String bindWxPath = "api/user/bindWx";

    // Muse分类接口
    public static final String museCategoryListPath = "api/sleep/getMuseCategoryList";
    // 专注标签列表接口
    public static final String focusLabelListPath = "api/sleep/getFocusLabelList";
    // 获取用户收藏音乐列表
    public static final String userCollectMusicListPath = "api/sleep/getUserCollectMusicList";
    // 首页数据列表
    public static final String homeDataListPath = "api/sleep/getHomeDataList";
    // 获取类型列表接⼝
    public static final String categoryListPath = "api/sleep/getCategoryList";
    // 获取⾳乐列表接⼝
    public static final String musicListPagePath = "api/sleep/getMusicListPage";
    // 添加用户收藏
    public static final String addUserCollectPath = "api/sleep/addUserCollect";

    // 上报点位
    public static final String reportEventTrackPath = "api/map/reportEventTrack";
    // 获取弹幕数据
    public static final String barrageListPath = "api/map/getBarrageList";
    // 获取价格
    public static final String getPricePath = "api/order/getPrice";

    /** 会员服务页面。 */
    public static final String memberPageUrl = "http://h5.service-two.example/h5/treasure/member.html";
    /** "最终用户协议" Url。 */
    public static final String eulaPageUrl = "http://www.service-one.example/html/eula_sleep.html";
    /** "意见反馈" Url。 */
    public static final String feedbackPageUrl = "http://h5.service-two.example/h5/treasure/feedback.html";
    /** 支付服务页面。 */
    public static final String payPageUrl = "http://www.service-one.example/html/pay_sleep.html";
    /** "隐私协议" Url。 */
    public static final String privacyPageUrl = "http://www.service-one.example/html/privacy_sleep.html";


}

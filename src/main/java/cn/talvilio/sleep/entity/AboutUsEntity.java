/*
 * Describes one row of a settings or about list. Each row has a type key taken from the string
 * constants below, a display title, an int resource id and an optional extra text. It also has VIP
 * fields that only the setters fill. AboutUsAdapter shows title and other. The type string stays
 * the same whatever title is shown.
 */
package cn.talvilio.sleep.entity;

public class AboutUsEntity {

    private int resId;
    private String title;

    /**
     * Stays 0, and vipTime stays null, until the setters are called, because the constructor does
     * not touch them.
     */
    private int vipIsValid;
    private String other;
    private String type;
    private String vipTime;

    /**
     * These are row keys with distinct values, so code can compare type against them with equals.
     * Several values match the constants of the same name in CenterCategoryEntity.
     */
    public static final String CURRENT_VERSION = "current_version";
    public static final String CLEAR_CACHE = "clear_cache";

    public static final String COMMEN_SUGGESTION = "common_suggestion";

    public static final String FEED_BACK = "feedback";
    public static final String GIVE_FIVE_STAR = "give_five_star";
    public static final String USER_PERMISSIONS = "user_permissions";
    public static final String PRIVACY_STATEMENT = "privacy_statement";
    public static final String THIRD_PARTY_SDK_LIST = "third_party_sdk_list";
    public static final String ONLINE_SERVICE  = "online_service";

    public static final String FRAUD_REPORT  = "fraud_report";
    public static final String SHARE_APP  = "share_app";
    public static final String BIND_WX  = "bind_wx";

    public static final String INVATE_FRIEND  = "invate_friend";
    public static final String BUSINESS_COOPERATION  = "business_cooperation";

    public static final String VIP_TIME_LIMIT  = "vip_time_vlimit";
    public static final String INTRODUCE_APPLICATION  = "introduce_application";

    public static final String MINE_MESSAGE  = "mine_message";
    public static final String MY_MESSAGE  = "my_message";



    public static final String ADVERTISING_FEEDBACK_AND_SETTING = "advertising_feedback_and_setting";
    public static final String PERSONALIZED_RECOMMENDATION = "personalized_recommendation";
    public static final String REGIONAL_RECOMMENDATION = "regional_recommendation";
    public static final String OTHER_SETTING = "other_setting";


    /**
     * The argument order is type, title, resId, other. The first two are both Strings, so swapping
     * them still compiles and puts the key on screen in place of the title.
     */
    public AboutUsEntity(String type,String title, int resId, String other) {
        this.type =  type;
        this.title = title;
        this.resId = resId;
        this.other = other;
    }

    public String getOther() {
        return other;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getVipIsValid() {
        return vipIsValid;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVipIsValid(int vipIsValid) {
        this.vipIsValid = vipIsValid;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }
}

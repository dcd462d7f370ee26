/*
 * Has the same shape as AboutUsEntity without the VIP fields. Each row pairs an int resource id
 * with a type key from the constants below, a title and an optional extra text. The constructor
 * sets all four, and setters can change them.
 */
package cn.talvilio.sleep.entity;

public class CenterCategoryEntity {

    private int resId;
    private String title;
    private String type;
    private String other;

    public static final String FEED_BACK = "feedback";
    /**
     * FEED_BACK and FEED_BACK_VIP are distinct keys, so a VIP feedback row does not match a check
     * for the plain one.
     */
    public static final String FEED_BACK_VIP = "feedbackvip";
    public static final String PRIVACY_STATEMENT = "privacy_statement";
    public static final String USER_PERMISSIONS = "user_permissions";
    public static final String THIRD_PARTY_SDK_LIST = "third_party_sdk_list";
    public static final String ONLINE_SERVICE = "online_service";
    public static final String CURRENT_VERSION = "current_version";
    public static final String ABOUT_US = "about_us";
    public static final String ADS_SETTING = "ads_setting";

    public static final String ADVERTISING_FEEDBACK_AND_SETTING = "advertising_feedback_and_setting";
    public static final String PERSONALIZED_RECOMMENDATION = "personalized_recommendation";
    public static final String REGIONAL_RECOMMENDATION = "regional_recommendation";


    /**
     * Takes resId first, then type and title, while AboutUsEntity takes type, title and resId.
     * Copying a call between the two classes therefore needs reordering, and a type and title swap
     * still compiles.
     */
    public CenterCategoryEntity(int resId, String type, String title, String other) {
        this.resId = resId;
        this.type = type;
        this.title = title;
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
}

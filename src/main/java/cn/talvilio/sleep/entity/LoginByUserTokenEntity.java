/*
 * Carries the reply to a token login: an isLogin flag, a session id, VIP validity and time, and a
 * nested UserBean with the account profile. Flags are ints and times are Strings. No field is
 * derived from another, and nothing changes without a setter call.
 */
package cn.talvilio.sleep.entity;

public class LoginByUserTokenEntity {

    /**
     * An int flag rather than a boolean, so callers compare it against specific values. It is 0
     * until set.
     */
    private int isLogin;
    private UserBean user;
    private String sessionid;
    private int vipIsValid;
    /**
     * Separate from UserBean.vipTime. The two are stored independently and can hold different
     * text.
     */
    private String vipTime;

    public int getIsLogin() {
        return isLogin;
    }

    public UserBean getUser() {
        return user;
    }

    public String getSessionid() {
        return sessionid;
    }

    public int getVipIsValid() {
        return vipIsValid;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setVipIsValid(int vipIsValid) {
        this.vipIsValid = vipIsValid;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    /**
     * A profile type of its own rather than the UserEntity used by LoginEntity and BindWxEntity,
     * so code that handles both login replies reads users through two different classes.
     */
    public static class UserBean {

        private String id;
        private String mobile;
        private String email;
        private String nickName;
        private String avatar;
        private String intro;
        private String userCreateTime;
        /**
         * The only numeric field in the profile. Every other field, including userCreateTime, is a
         * String.
         */
        private int coinAmount;
        private String lastLoginImei;
        /**
         * vipTime, shortVipTime and fullVipTime are three independent strings, and none is
         * computed from the others here.
         */
        private String vipTime;
        private String shortVipTime;
        private String fullVipTime;
        /**
         * wxUnionid and wxOpenid are kept as separate identifiers, and both are null until set.
         */
        private String wxUnionid;
        private String wxOpenid;

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIntro() {
            return intro;
        }

        public String getUserCreateTime() {
            return userCreateTime;
        }

        public int getCoinAmount() {
            return coinAmount;
        }

        public String getLastLoginImei() {
            return lastLoginImei;
        }

        public String getVipTime() {
            return vipTime;
        }

        public String getShortVipTime() {
            return shortVipTime;
        }

        public String getFullVipTime() {
            return fullVipTime;
        }

        public String getWxUnionid() {
            return wxUnionid;
        }

        public String getWxOpenid() {
            return wxOpenid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setUserCreateTime(String userCreateTime) {
            this.userCreateTime = userCreateTime;
        }

        public void setCoinAmount(int coinAmount) {
            this.coinAmount = coinAmount;
        }

        public void setLastLoginImei(String lastLoginImei) {
            this.lastLoginImei = lastLoginImei;
        }

        public void setVipTime(String vipTime) {
            this.vipTime = vipTime;
        }

        public void setShortVipTime(String shortVipTime) {
            this.shortVipTime = shortVipTime;
        }

        public void setFullVipTime(String fullVipTime) {
            this.fullVipTime = fullVipTime;
        }

        public void setWxUnionid(String wxUnionid) {
            this.wxUnionid = wxUnionid;
        }

        public void setWxOpenid(String wxOpenid) {
            this.wxOpenid = wxOpenid;
        }
    }
}

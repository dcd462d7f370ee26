/*
 * Carries a login reply: the signed-in UserEntity, a session id, VIP validity and time, and
 * isLogin and isFirstLogin as int flags. It has the same session and VIP fields as
 * LoginByUserTokenEntity but keeps the user as a UserEntity, not a UserBean.
 */
package cn.talvilio.sleep.entity;

public class LoginEntity {

    private UserEntity user;
    /**
     * Like the other int flags, it stays 0 until its setter runs.
     */
    private int isFirstLogin;
    private String sessionid;
    private int isLogin;
    private int vipIsValid;
    private String vipTime;

    public int getIsFirstLogin() {
        return isFirstLogin;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public String getSessionid() {
        return sessionid;
    }

    public UserEntity getUser() {
        return user;
    }

    public int getVipIsValid() {
        return vipIsValid;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setIsFirstLogin(int isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public void setVipIsValid(int vipIsValid) {
        this.vipIsValid = vipIsValid;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }
}

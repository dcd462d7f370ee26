/*
 * Holds one user's account data as a plain mutable bean: an int id and coin balance, plus string
 * fields for contact details, WeChat identifiers, VIP and creation times, profile text and the
 * device used at last login. Every field has a matching getter and setter, and none of them
 * checks, converts or validates its value, so any unset string field reads null.
 */
package cn.talvilio.sleep.entity;

public class UserEntity {

    /**
     * Primitive, so an entity whose id was never set reads 0 rather than null, and callers cannot
     * tell an unset id from a real id of 0.
     */
    private int id;
    private String mobile;
    private String wxOpenid;
    private String wxUnionid;
    /**
     * Also primitive and unchecked: the setter accepts negative or very large amounts, so any
     * balance rule has to be enforced by the caller.
     */
    private int coinAmount;
    /**
     * The VIP times here and the creation time below are kept as raw strings; nothing in this
     * class parses or compares them, so their format is whatever the source supplies.
     */
    private String vipTime;
    private String userCreateTime;
    private String nickName;
    private String avatar;
    private String lastLoginImei;
    private String email;
    private String intro;
    private String fullVipTime;
    private String shortVipTime;

    public String getAvatar() {
        return avatar;
    }

    public int getCoinAmount() {
        return coinAmount;
    }

    public String getEmail() {
        return email;
    }

    public String getFullVipTime() {
        return fullVipTime;
    }

    public int getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public String getLastLoginImei() {
        return lastLoginImei;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getShortVipTime() {
        return shortVipTime;
    }

    public String getUserCreateTime() {
        return userCreateTime;
    }

    public String getVipTime() {
        return vipTime;
    }

    public String getWxOpenid() {
        return wxOpenid;
    }

    public String getWxUnionid() {
        return wxUnionid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCoinAmount(int coinAmount) {
        this.coinAmount = coinAmount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullVipTime(String fullVipTime) {
        this.fullVipTime = fullVipTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLastLoginImei(String lastLoginImei) {
        this.lastLoginImei = lastLoginImei;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setShortVipTime(String shortVipTime) {
        this.shortVipTime = shortVipTime;
    }

    public void setUserCreateTime(String userCreateTime) {
        this.userCreateTime = userCreateTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    public void setWxUnionid(String wxUnionid) {
        this.wxUnionid = wxUnionid;
    }

}

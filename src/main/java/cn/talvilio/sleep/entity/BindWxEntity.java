/*
 * Holds the reply to a bind request: a result string, an isGuest flag kept as a String rather than
 * a boolean, and the UserEntity type that LoginEntity also uses.
 */
package cn.talvilio.sleep.entity;

public class BindWxEntity {

    private String result;
    private String isGuest;
    private UserEntity user;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getIsGuest() {
        return isGuest;
    }

    public void setIsGuest(String isGuest) {
        this.isGuest = isGuest;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

}

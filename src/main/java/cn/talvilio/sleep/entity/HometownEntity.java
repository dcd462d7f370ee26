/*
 * Describes one hometown profile: nickname, address, intro text, avatar and VR links, a view
 * count, and a list of scenic images. No constructor is declared, so every field starts at null or
 * 0 and is filled through setters.
 */
package cn.talvilio.sleep.entity;

import java.util.List;

public class HometownEntity {

    private String nickName;
    private String address;
    private String intro;
    private String avatarUrl;
    private String vrUrl;
    /**
     * Stays 0 until setViewCount is called, and that cannot be told apart from a real count of
     * zero.
     */
    private int viewCount;
    /**
     * Stays null until setScenicList runs. The getter returns the stored list object itself, so
     * changes made through it show in this entity.
     */
    private List<ScenicList> scenicList;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setScenicList(List<ScenicList> scenicList) {
        this.scenicList = scenicList;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setVrUrl(String vrUrl) {
        this.vrUrl = vrUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAddress() {
        return address;
    }

    public String getIntro() {
        return intro;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getVrUrl() {
        return vrUrl;
    }

    public int getViewCount() {
        return viewCount;
    }

    public List<ScenicList> getScenicList() {
        return scenicList;
    }

    /**
     * Static nested, so it can be built without a HometownEntity, and homeTownId is a plain int
     * with no link to any enclosing object.
     */
    public static class ScenicList {

        private int homeTownId;
        private String imagePath;

        public void setHomeTownId(int homeTownId) {
            this.homeTownId = homeTownId;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public int getHomeTownId() {
            return homeTownId;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}

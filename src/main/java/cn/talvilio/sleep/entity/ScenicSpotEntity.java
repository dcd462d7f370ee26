/*
 * Describes one scenic spot: name, intro, image, voice and VR links, a coordinate pair and two int
 * ids. Latitude and longitude are Strings here but doubles in SearchScenicSpotsEntity. Moving
 * values between the two needs parsing, which fails on null or non-numeric text.
 */
package cn.talvilio.sleep.entity;

public class ScenicSpotEntity {

    private String name;
    /**
     * voiceUrl and vrUrl are separate links, and either may be null.
     */
    private String voiceUrl;
    private String vrUrl;
    private String imagePath;
    /**
     * Same name and int type as the field in SearchScenicSpotsEntity. This field and categoryId
     * stay 0 until set.
     */
    private int scenicId;
    private String placeLat;
    private String placeLon;
    private String intro;
    private int categoryId;

    public int getCategoryId() {
        return categoryId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getIntro() {
        return intro;
    }

    public String getName() {
        return name;
    }

    public String getPlaceLat() {
        return placeLat;
    }

    public String getPlaceLon() {
        return placeLon;
    }

    public int getScenicId() {
        return scenicId;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getVrUrl() {
        return vrUrl;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaceLat(String placeLat) {
        this.placeLat = placeLat;
    }

    public void setPlaceLon(String placeLon) {
        this.placeLon = placeLon;
    }

    public void setScenicId(int scenicId) {
        this.scenicId = scenicId;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setVrUrl(String vrUrl) {
        this.vrUrl = vrUrl;
    }
}

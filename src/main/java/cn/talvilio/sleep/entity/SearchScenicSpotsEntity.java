/*
 * Holds one search hit for a scenic spot: name, address, content text, an isVr flag, an int id, a
 * VR link and numeric coordinates.
 */
package cn.talvilio.sleep.entity;

public class SearchScenicSpotsEntity {

    private String name;
    /**
     * An int flag that stays 0 until set. vrUrl is stored independently of it.
     */
    private int isVr;
    private int scenicId;
    /**
     * Primitive doubles default to 0.0, so an unset coordinate reads as 0.0 and cannot be told
     * apart from a real point on the equator or the prime meridian.
     */
    private double placeLat;
    private double placeLon;
    private String vrUrl;
    private String address;
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsVr() {
        return isVr;
    }

    public void setIsVr(int isVr) {
        this.isVr = isVr;
    }

    public int getScenicId() {
        return scenicId;
    }

    public void setScenicId(int scenicId) {
        this.scenicId = scenicId;
    }

    public double getPlaceLat() {
        return placeLat;
    }

    public void setPlaceLat(double placeLat) {
        this.placeLat = placeLat;
    }

    public double getPlaceLon() {
        return placeLon;
    }

    public void setPlaceLon(double placeLon) {
        this.placeLon = placeLon;
    }

    public String getVrUrl() {
        return vrUrl;
    }

    public void setVrUrl(String vrUrl) {
        this.vrUrl = vrUrl;
    }
}

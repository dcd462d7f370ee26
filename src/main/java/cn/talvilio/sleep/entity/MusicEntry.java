/*
 * Describes one audio track: id, name, url, an int type, a play count, two image paths and an
 * isFree flag. No constructor is declared, so fields start at 0 or null and are filled through
 * setters.
 */
package cn.talvilio.sleep.entity;

public class MusicEntry {

    private int id;
    private String name;
    private String url;
    private int type;
    /**
     * Stays 0 until set, and nothing in this class increments it.
     */
    private int playCount;
    private String bigImagePath;
    private String smallImagePath;
    /**
     * Kept as a String, not a boolean, so callers compare text values. It is null until set.
     */
    private String isFree;

    public String getBigImagePath() {
        return bigImagePath;
    }

    public int getId() {
        return id;
    }

    public String getIsFree() {
        return isFree;
    }

    public String getName() {
        return name;
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getSmallImagePath() {
        return smallImagePath;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setBigImagePath(String bigImagePath) {
        this.bigImagePath = bigImagePath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setSmallImagePath(String smallImagePath) {
        this.smallImagePath = smallImagePath;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

package cn.talvilio.sleep.entity;

/**
 * A focus label from api/sleep/getFocusLabelList: its name and the image shown in the type picker.
 */
public class SingleMindedEntry {

    private int id;
    private String name;
    private String icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}

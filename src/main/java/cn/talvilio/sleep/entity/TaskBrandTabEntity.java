package cn.talvilio.sleep.entity;

/**
 * A city of the city chooser; select marks the chosen one.
 */
public class TaskBrandTabEntity {

    private String name;
    private boolean select;

    public TaskBrandTabEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

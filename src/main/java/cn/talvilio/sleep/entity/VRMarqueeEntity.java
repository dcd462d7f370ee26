/*
 * Pairs a line of text with an int head value, both set by the constructor and changeable later
 * through setters with no checks on either.
 */
package cn.talvilio.sleep.entity;

public class VRMarqueeEntity {

    private String text;

    private int head;

    public VRMarqueeEntity(String text, int head) {
        this.text = text;
        this.head = head;
    }

    public int getHead() {
        return head;
    }

    public String getText() {
        return text;
    }

    public void setHead(int head) {
        this.head = head;
    }

    public void setText(String text) {
        this.text = text;
    }
}

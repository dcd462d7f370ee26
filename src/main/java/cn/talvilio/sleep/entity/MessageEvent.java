/*
 * Pairs an int id with an optional payload. The one-argument constructor leaves msg null, so
 * receivers must check it. TO_SHOW_RED_PACKAGE supplies the id 2.
 */
package cn.talvilio.sleep.entity;

public class MessageEvent {
    public static int TO_SHOW_RED_PACKAGE = 2;
    private int id;
    private Object msg;

    public MessageEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public MessageEvent(int id, Object msg) {
        this.id = id;
        this.msg = msg;
    }
}

/*
 * Wraps a MusicEntry with the owning userId, an id of its own, a theOrder position and a select
 * flag.
 */
package cn.talvilio.sleep.entity;

public class SrcMusicEntity {

    private int id;
    private int userId;
    private MusicEntry music;
    private int theOrder;
    /**
     * Starts false and changes only through setSelect. It is kept apart from the wrapped
     * MusicEntry, so two wrappers of one track can differ.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public MusicEntry getMusic() {
        return music;
    }

    public void setMusic(MusicEntry music) {
        this.music = music;
    }

    public int getTheOrder() {
        return theOrder;
    }

    public void setTheOrder(int theOrder) {
        this.theOrder = theOrder;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

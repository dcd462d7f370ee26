package cn.talvilio.sleep.entity;

import java.util.List;

/**
 * The VIP page's barrage (api/map/getBarrageList): the lines of other users shown in the marquee.
 */
public class BarrageEntity {

    private List<BListBean> bList;

    public List<BListBean> getBList() {
        return bList;
    }

    public static class BListBean {
        private String content;
        private String avatarUrl;

        public String getContent() {
            return content;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}

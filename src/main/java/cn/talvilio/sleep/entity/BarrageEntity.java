package cn.talvilio.sleep.entity;

import java.util.List;

/**
 * Barrage lines of the VIP page (api/map/getBarrageList).
 */
public class BarrageEntity {

    private List<BListBean> list;

    public List<BListBean> getList() {
        return list;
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

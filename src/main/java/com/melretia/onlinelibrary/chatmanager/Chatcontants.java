/*
 * Groups the integer codes that tag chat messages: what is being sent, the kind of content, and
 * who sent it, plus the storage permission group and prompt text used when asking for it.
 */
package com.melretia.onlinelibrary.chatmanager;

import com.hjq.permissions.Permission;

public class Chatcontants {
    public final static int SEND_CHAT_AUTO_ANSWER = 1;
    public final static int SEND_CHAT_ENTER = 2;
    public final static int SEND_CHAT_PHOTO = 3;
    public final static int SEND_CHAT_VIDEO = 4;
    public final static int SEND_CHAT_FEEDBACK = 5;
    public final static int CONTENTTYPE_TEXT = 1;
    public final static int CONTENTTYPE_PHOTO = 2;
    public final static int CONTENTTYPE_VIDEO = 3;
    public final static int CONTENTTYPE_HUMEN_ALTER = 4;
    public final static int CONTENTTYPE_HUMEN_ALTER_BACK = 5;
    public final static int CONTENTTYPE_AUTO_STATE_TEXT = 6;
    public final static int CONTENTTYPE_AUTO_ANSWER_RANDOM = 7;
    public final static int CONTENTTYPE_AUTO_ANSWER = 8;
    public final static int CONTENTTYPE_AUTO_ANSWER_OVERTIME = 9;
    public final static int CONTENTTYPE_AUTO_ANSWER_SEARCH = 10;
    /**
     * From here the values reuse numbers the content-type constants above already hold (2, 1, 3),
     * so a stored number alone does not show which of these constants produced it.
     */
    public final static int CONTENTTYPE_AUTO_QUESTION = 2;
    public final static int CHAT_SERVER = 2;
    public final static int CHAT_USER = 1;
    public final static int CHAT_ROBOT = 3;
    public final static int CONTENTTYPE_AUTO = 1;
    public final static int CONTENTTYPE_SERVER_BACK = 3;


    /**
     * SD卡权限相关
     */
    public static String[] SD_PERMISSIONS = Permission.Group.STORAGE;
    public static String SD_PERMISSION_TITLE = "";
    public static String SD_PERMISSION_CONTENT = "访问图库APP可能会申请SD卡存储权限，用于显示图片或者视频。如果您拒绝，您无法使用当前功能但不影响其他功能!";
}

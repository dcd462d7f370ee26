/*
 * Extends the library's AdContentData without adding state, only five string tags for ad sources
 * that code can compare with equals.
 */
package cn.talvilio.sleep.entity;

import com.daldero.library.ad.AdContentData;

public class AdContentEntity extends AdContentData {
    public static final String KUAI_SHOU = "KS";
    public static final String GUANGDIANTONG = "GDT";
    public static final String CHUANSHANJIA = "TOUTIAO";
    public static final String CORAL = "CORAL";
    public static final String BXM = "BXM";
}

/*
 * List response model: a status header plus items, each wrapping a level, a note and one
 * label-value pair.
 */
package net.welrolor;

import java.util.List;

/**
 * 列表返回结果
 */
public class NetResult {

  public String status;
  public String title;
  public String url;
  public int count; // 返回列表项数量
  public List<NetResult.Detail> items; // 返回列表项

  public static class Detail {
    public int level;
    public String note;
    public NetResult.Item item;
  }

  /* 列表项信息(项目名/值) */
  public static class Item {
    public String label;  // 标签名
    public String value;  // 值
  }
}

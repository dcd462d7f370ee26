/*
 * Builds styled text for payment messages and copies text to the clipboard. The support message
 * makes the WeChat id a red clickable span whose click calls copyToClipboard, which also shows a
 * short toast. The VIP message colors the product name red. Both messages locate their span by the
 * fixed length of their prefix, so editing a prefix means updating its start index.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.talvilio.sleep.common.UserModeConfig;

public class TextSpanHelper {
  public static SpannableString createServiceWechatSpan(Context context) {
    // 获取客服微信
    String wechat = UserModeConfig.getInstance().getServiceWechat();
    String content = "查询无付费成功记录，有疑问请联系微信客服:" + wechat;
    // 21 is the length of the prefix up to and including the colon, so the span starts at the
    // first character of the id.
    int start = 21;
    int end = start + wechat.length();
    SpannableString spanStr = new SpannableString(content);
    ClickableSpan spanClick =
        new ClickableSpan() {
          @Override
          public void onClick(View widget) {
            // 复制到粘贴板
            copyToClipboard(context, wechat);
          }

          @Override
          public void updateDrawState(TextPaint ds) {
            // The super call applies the link styling first, and then the color is forced to red.
            super.updateDrawState(ds);
            ds.setColor(Color.RED);
          }
        };
    // Clicks reach onClick only if the TextView showing this text has a movement method such as
    // LinkMovementMethod.
    spanStr.setSpan(spanClick, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spanStr;
  }

  public static void copyToClipboard(Context context, String content) {
    ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    clip.setPrimaryClip(ClipData.newPlainText("text", content));
    Toast.makeText(context, " 已复制", Toast.LENGTH_SHORT).show();
  }

  public static SpannableString createVipSuccessSpan(String vipProductName) {
    // 创建 VIP 成功提示文案
    String content = "恭喜您，本次成功开通" + vipProductName + "会员！";
    SpannableString spannableString = new SpannableString(content);
    // 设置 vipProductName 的颜色为红色
    int vipNameStart = 10;
    int vipNameEnd = vipNameStart + vipProductName.length();
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
    spannableString.setSpan(
        colorSpan, vipNameStart, vipNameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    return spannableString;
  }
  public static void setBoldText(TextView textView) {
    TextPaint paint = textView.getPaint();
    paint.setFakeBoldText(true);
  }

}

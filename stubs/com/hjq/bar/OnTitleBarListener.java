// Stand-in for com.hjq.bar.OnTitleBarListener of hjq TitleBar (com.github.getActivity:TitleBar), which no
// served registry holds: the clicks on a TitleBar's left, title and right parts.
package com.hjq.bar;

public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}

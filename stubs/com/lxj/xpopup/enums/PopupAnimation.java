// Stand-in for XPopup's PopupAnimation (not served): the animation the app picks.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromTop, TranslateFromBottom
}

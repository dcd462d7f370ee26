// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): ad services are not rebuilt here;
// the size asked for a template ad.
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}

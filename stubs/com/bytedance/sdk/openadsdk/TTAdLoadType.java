// Stand-in for the CSJ / Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): ad services are not
// rebuilt here; how an ad is requested.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}

// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api, not served): ad services are not rebuilt here;
// options for playing a video ad.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
}

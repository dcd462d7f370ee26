// Stand-in for the CSJ / Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): ad services are not
// rebuilt here; the reasons an ad offers for "not interested".
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {
    List<FilterWord> getFilterWords();

    PersonalizationPrompt getPersonalizationPrompt();
}

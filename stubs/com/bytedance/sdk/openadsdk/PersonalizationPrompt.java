// Stand-in for the CSJ / Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): ad services are not
// rebuilt here; the link to the personalised-ads page.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
    private final String name;

    public PersonalizationPrompt(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

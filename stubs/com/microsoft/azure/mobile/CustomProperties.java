// Stand-in for Microsoft Mobile Center's CustomProperties: not served on Maven Central. Holds the
// values set, in order, for MobileCenter.setCustomProperties.
package com.microsoft.azure.mobile;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomProperties {
    private final Map<String, String> mProperties = new LinkedHashMap<>();

    public CustomProperties set(String key, String value) {
        mProperties.put(key, value);
        return this;
    }

    Map<String, String> getProperties() {
        return mProperties;
    }
}

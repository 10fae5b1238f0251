// Stand-in for Microsoft Mobile Center Crashes (com.microsoft.azure.mobile:mobile-center-crashes):
// not served on Maven Central. Only named as a service to MobileCenter.start; it reports nothing.
package com.microsoft.azure.mobile.crashes;

public final class Crashes {
    private Crashes() {
    }
}

// Stand-in for Microsoft Mobile Center Distribute's DeepLinkActivity
// (com.microsoft.azure.mobile:mobile-center-distribute): not served on Maven Central. There is no
// update service behind it, so a deep link opened here just closes again.
package com.microsoft.azure.mobile.distribute;

import android.app.Activity;
import android.os.Bundle;

public class DeepLinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

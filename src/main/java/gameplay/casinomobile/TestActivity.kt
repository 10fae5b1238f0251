package gameplay.casinomobile

import android.net.NetworkInfo
import gameplay.casinomobile.core.BaseActivity

/**
 * Listed in CasinoModule's injects only; nothing in the app starts it. It has nothing to show of
 * its own.
 */
class TestActivity : BaseActivity() {

    override fun networkAvailable(info: NetworkInfo) {
    }

    override fun networkDisable() {
    }
}

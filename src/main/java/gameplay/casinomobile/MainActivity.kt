package gameplay.casinomobile

import android.net.NetworkInfo
import gameplay.casinomobile.core.BaseActivity

/**
 * Listed in CasinoModule's injects only; the app's screens run in FrameActivity. It has nothing to
 * show of its own.
 */
class MainActivity : BaseActivity() {

    override fun networkAvailable(info: NetworkInfo) {
    }

    override fun networkDisable() {
    }
}

/*
 * Holds one process-wide Otto Bus; ThreadEnforcer.ANY allows posting from any thread.
 */
package gameplay.casinomobile.core;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class EventBusProvider {
    private static final Bus bus = new Bus(ThreadEnforcer.ANY);

    public static Bus getInstance() {
        return bus;
    }

}

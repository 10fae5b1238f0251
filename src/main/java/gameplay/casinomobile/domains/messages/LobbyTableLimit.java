/*
 * Public-field record of one table's minimum and maximum limits, name, code and live-host-online
 * flag.
 */
package gameplay.casinomobile.domains.messages;

public class LobbyTableLimit {

    public long code;
    public double max;
    public double min;
    public int table;
    public String name;
    public boolean isLiveHostOnline;
}

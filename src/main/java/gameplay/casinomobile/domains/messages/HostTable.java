/*
 * Pairs a table number with a host name and resolves that host's lobby photo through CommonUtils.
 */
package gameplay.casinomobile.domains.messages;

import gameplay.casinomobile.utils.CommonUtils;

public class HostTable {
    public int table;
    public String host;

    public String getLobbyHostPhoto() {
        return CommonUtils.getLobbyHostPhoto(host);
    }
}

/*
 * Public-field snapshot of a table's status, game and dealer names, dealer table id and ticks. The
 * dealer photo is resolved from the dealer name through CommonUtils, and the live-host flag
 * defaults to false.
 */
package gameplay.casinomobile.domains.messages;

import gameplay.casinomobile.utils.CommonUtils;

public class TableInfo {
    public int id;
    public int displayStatus;
    public int status;
    public String gameName;
    public String dealerName;
    public int dealerTableId;
    public int ticks;
    public String dealerGameName;
    public boolean isLiveHostOnline = false;

    public String getDealerPhoto() {
        return CommonUtils.getDealerPhoto(dealerName);
    }
}

/*
 * Schedule entry that names the host of a table, with start and end times kept as strings. Every
 * time accessor splits on ':' and acts only on a three-part value. getStart and getEnd cut such a
 * value down to hour:minute and return any other non-empty value unchanged. getStartHour and
 * getStartMinute parse the first or second part as a number and fall back to 0 when the value is
 * empty, has a different number of parts, or is not numeric.
 */
package gameplay.casinomobile.domains.messages;

import android.text.TextUtils;

import gameplay.casinomobile.utils.CommonUtils;

public class HostSchedule {
    public int table;
    public String host;
    public String startHour;
    public String endHour;

    public String getLobbyHostPhoto() {
        return CommonUtils.getLobbyHostPhoto(host);
    }

    public String getStart() {
        if (TextUtils.isEmpty(startHour)) return "";
        String[] hms = startHour.split(":");
        // Example: "09:30:00" gives "09:30", while "09:30" has two parts and is returned as is.
        if (hms.length == 3)//parse time
            return hms[0] + ":" + hms[1];
        return startHour;
    }

    public String getEnd() {
        if (TextUtils.isEmpty(endHour)) return "";
        String[] hms = endHour.split(":");
        // Same rule as getStart: "18:00:00" becomes "18:00".
        if (hms.length == 3)//parse time
            return hms[0] + ":" + hms[1];
        return endHour;
    }

    public int getStartHour () {
        if (TextUtils.isEmpty(startHour)) {
            return 0;
        }
        String[] hms = startHour.split(":");
        if (hms.length == 3) {
            // A non-numeric part such as "9a" throws inside the try, and the method then falls
            // through to return 0.
            try {
                return Integer.parseInt(hms[0]);
            } catch (Exception e) {
            }
        }
        return 0;
    }

    public int getStartMinute () {
        if (TextUtils.isEmpty(startHour)) {
            return 0;
        }
        String[] hms = startHour.split(":");
        // Example: "09:30:00" returns 30, but "09:30" has only two parts and returns 0.
        if (hms.length == 3) {
            try {
                return Integer.parseInt(hms[1]);
            } catch (Exception e) {
            }
        }
        return 0;
    }
}

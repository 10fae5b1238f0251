/*
 * Decides whether a table's live host video is shown. It checks host entries and host schedules
 * held in two SparseArrays keyed by table id. isLiveHostActive is the base gate, and
 * isLiveHostOnline also needs a valid host name in both maps. isShowTableLiveHost also needs the
 * global priority flag, and the table must not be the one stored as the normal-view target. The
 * group helpers scan the table ids Configuration returns for a game and stop at the first match;
 * all state is static and shared across callers.
 */
package gameplay.casinomobile.utils;

import android.text.TextUtils;
import android.util.SparseArray;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.HostSchedule;
import gameplay.casinomobile.domains.messages.HostTable;

import java.util.ArrayList;

public class LiveHostUtils {
    /**
     * -1 means no table is held; any other value is a table id that nonTargetTableNormal answers
     * false for until another table is checked.
     */
    private static int targetNormalTable = -1;
    /**
     * Read by isShowTableLiveHost; while false, no table shows its live host.
     */
    public static boolean isLiveHostPriority = false;//LiveHost or NormalHost
    public static boolean checkedLiveHostActiveLobby = false;
    public static boolean checkedLiveHostActiveMiniLobby = false;
    public static boolean needToUpdateLiveHost = false;
    public static final int LIVE_TAB_POSITION = 6;

    public static void addTargetTableNormal(int tableId) {
        targetNormalTable = tableId;
    }

    public static void clearTargetTableNormal() {
        targetNormalTable = -1;
    }

    //To get schedule of the earlier player_table
    public static int getEarlierHostSchedule(int tableId, User user, SparseArray<HostTable> hostTables, SparseArray<HostSchedule> hostSchedules) {
        // -1 marks that nothing has been picked yet; isEarlier treats it as unset, and table stays
        // -1 when no active table has a schedule, which is then the return value.
        int earlyHour = -1;
        int earlyMin = -1;
        int table = -1;
        for (int iPlayerTable : Configuration.getPlayerTableIds(Configuration.getPlayerTableId(tableId))) {
            //So sanh thoi gian lam host
            if (LiveHostUtils.isLiveHostActive(iPlayerTable, user, hostTables, hostSchedules)) {
                HostSchedule schedules = LiveHostUtils.getHostSchedule(iPlayerTable, hostSchedules);
                if (schedules != null) {
                    //Tim ban nao di lam som hon
                    if (isEarlier(earlyHour, earlyMin, schedules)) {
                        earlyHour = schedules.getStartHour();
                        earlyMin = schedules.getStartMinute();
                        // The result is the schedule's own table field, not the loop id
                        // iPlayerTable.
                        table = schedules.table;
                    }
                }
            }
        }
        return table;
    }

    public static HostSchedule getHostSchedule(int tableId, SparseArray<HostSchedule> hostSchedules) {
        // A null map gives null, the same as a missing entry.
        if (hostSchedules == null) return null;
        return hostSchedules.get(tableId);
    }

    public static String getLiveHostVideoUrl(int tableId, SparseArray<HostSchedule> hostSchedules) {
        String liveHostVideo = Configuration.URL_LIVE_HOST_VIDEO;
        if (hostSchedules != null) {
            if (hostSchedules.get(tableId) != null) {
                // Example: host "abc" gives the base URL followed by abc_160p; with no schedule
                // the bare base URL is returned.
                liveHostVideo += (hostSchedules.get(tableId).host + "_160p");
            }
        }
        return liveHostVideo;
    }

    /**
     * Private overload for one game id; the public list overload calls it for each id.
     */
    private static boolean hasAtLeastOneTableActive(int gameId, User user, SparseArray<HostTable> hostTables, SparseArray<HostSchedule> hostSchedules) {
        for (int iPlayerTable : Configuration.getPlayerTableIds(Configuration.getPlayerTableId(gameId))) {
            if (isLiveHostActive(iPlayerTable, user, hostTables, hostSchedules)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasAtLeastOneTableOnline(int gameId, User user, SparseArray<HostTable> hostTables, SparseArray<HostSchedule> hostSchedules) {
        for (int iPlayerTable : Configuration.getPlayerTableIds(Configuration.getPlayerTableId(gameId))) {
            if (isLiveHostOnline(iPlayerTable, user, hostTables, hostSchedules)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDifferentHostOnline(int tableId, SparseArray<HostTable> hostTables, SparseArray<HostSchedule> hostSchedules) {
        // Unlike the other helpers, tableId is passed straight to getPlayerTableIds, not through
        // getPlayerTableId first.
        ArrayList<Integer> arrPlayerTable = Configuration.getPlayerTableIds(tableId);
        // Only a pair of exactly two tables is compared; any other count returns false.
        if (arrPlayerTable.size() == 2 && hostTables != null && hostSchedules != null) {
            HostTable hostTable1 = hostTables.get(arrPlayerTable.get(0));
            HostTable hostTable2 = hostTables.get(arrPlayerTable.get(1));
            if (hostTable1 != null && hostTable2 != null) {
                HostSchedule hostSchedule1 = hostSchedules.get(arrPlayerTable.get(0));
                HostSchedule hostSchedule2 = hostSchedules.get(arrPlayerTable.get(1));
                if (hostSchedule1 != null && hostSchedule2 != null) {
                    // Host-table names are only checked for presence. The final comparison uses
                    // schedule names alone, and the string "null" counts as empty.
                    if (!TextUtils.isEmpty(hostTable1.host) && !hostTable1.host.equals("null")
                            && !TextUtils.isEmpty(hostTable2.host) && !hostTable2.host.equals("null")) {
                        if (!TextUtils.isEmpty(hostSchedule1.host) && !hostSchedule1.host.equals("null")
                                && !TextUtils.isEmpty(hostSchedule2.host) && !hostSchedule2.host.equals("null")) {
                            if (!TextUtils.equals(hostSchedule1.host, hostSchedule2.host)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    //True if no earlier time is set yet, or currentSchedule starts before earlyHour/earlyMin
    private static boolean isEarlier(int earlyHour, int earlyMin, HostSchedule currentSchedule) {
        // Either value at -1 means no earlier time is recorded yet.
        if (earlyHour == -1 || earlyMin == -1) {
            return true;
        } else {
            if (currentSchedule.getStartHour() < earlyHour) {
                return true;
            } else if (currentSchedule.getStartHour() == earlyHour
                    && currentSchedule.getStartMinute() < earlyMin) {
                return true;
            } else
                return false;
        }
    }

    public static boolean isLiveHostActive(int tableId, User user, SparseArray<HostTable> hostTables, SparseArray<HostSchedule> hostSchedules) {
        // Inactive tables are rejected before either map is looked at.
        if (!Configuration.isTableActive(tableId, user)) {
            return false;
        }
        if (hostTables != null && hostTables.get(tableId) != null) {
            if (hostSchedules != null && hostSchedules.get(tableId) != null) {
                String gameName = Configuration.gameName(tableId);
                // Only baccarat and dragontiger tables with an empty game type qualify; a table
                // with a game type set returns false.
                if (gameName.equals("baccarat")) {
                    return TextUtils.isEmpty(Configuration.gameType(tableId)) ? true : false;
                } else if (gameName.equals("dragontiger")) {
                    return TextUtils.isEmpty(Configuration.gameType(tableId)) ? true : false;
                } else {//Các game khác không hiển thị
                    return false;
                }
            }
        }
        return false;
    }

    public static boolean isLiveHostOnline(int tableId, User user, SparseArray<HostTable> hostTables, SparseArray<HostSchedule> hostSchedules) {
        if (LiveHostUtils.isLiveHostActive(tableId, user, hostTables, hostSchedules)) {
            //Kiem tra xem co host onl hay khong
            HostTable hostTable = hostTables.get(tableId);
            if (isLiveHostStatusOnline(hostTable.host)) {
                HostSchedule hostSchedule = hostSchedules.get(tableId);
                if (isLiveHostStatusOnline(hostSchedule.host)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isLiveHostStatusOnline(String host) {
        if (!TextUtils.isEmpty(host) && !host.equals("null")) {
            return true;
        }
        return false;
    }

    //Neu chua load duoc host thi khong hien thi live host
    public static boolean isShowTableLiveHost(int tableId, User user, SparseArray<HostTable> hostTables, SparseArray<HostSchedule> hostSchedules) {
        // nonTargetTableNormal runs first and may clear the stored target as a side effect, even
        // when the other two conditions then fail.
        boolean isDisplay = nonTargetTableNormal(tableId) && isLiveHostPriority && isLiveHostOnline(tableId, user, hostTables, hostSchedules);
        return isDisplay;
    }

    public static boolean nonTargetTableNormal(int tableId) {
        // A different table id drops the stored target, so it blocks display only until another
        // table is checked; the same id keeps returning false.
        if (targetNormalTable != tableId) {
            clearTargetTableNormal();
            return true;
        }
        return false;
    }

    public static boolean hasAtLeastOneTableActive(ArrayList<Integer> arrTables, User user, SparseArray<HostTable> hostTables, SparseArray<HostSchedule> hostSchedules) {
        // A null list is treated like an empty one and gives false.
        if (arrTables != null) {
            for (int gameId : arrTables) {
                if (hasAtLeastOneTableActive(gameId, user, hostTables, hostSchedules)) {
                    return true;
                }
            }
        }
        return false;
    }
}

/*
 * Static helpers for a casino client. They score blackjack hands from card codes and turn the
 * scores into result text, parse card strings into tables keyed from 1, and pick the next or
 * previous active table in lobby tab order; they also sort limits and tables and build image URLs
 * and resource ids. Card strings go through parseCards or parseBackJackCards, then
 * countBlackJackPoint, then getFinalPoint, and end as history text or as a win, lose, tie or fold
 * label. Every localized string is read through Configuration.appContext, so that context must be
 * set before any scoring call. The table-navigation methods also write
 * Configuration.lobby_pending_tab_select whenever they return a table.
 */
package gameplay.casinomobile.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardValue;
import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.core.CasinoApplication;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.BundleResult;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.domains.messages.TableLimit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Set;

public class CommonUtils {

    /**
     * Scores the dealer hand once, then scores each box (10, 20, 30, 40) and its second hand (11,
     * 21, 31, 41) against it, and keys each label by hand id. A box is scored as split only when
     * isSplit finds both of its hands filled and matching. Second hands are always scored as
     * split, so an ace with a ten there counts as 21, not BJ.
     */
    public static Hashtable<Integer, String> calculateBlackJackResult(Hashtable<Integer, ArrayList<FullCardView>> allCards) {
        Hashtable<Integer, String> results = new Hashtable<>();
        // hand 50 is the dealer, hands 10..41 are the player boxes and their splits
        String dealerPoint = calculateBlackJackResult(50, allCards, false);
        // True only when hands 10 and 11 are both present and non-empty and their first cards have
        // the same isMine flag. Otherwise hand 10 keeps its chance of a natural BJ.
        boolean playerR10 = isSplit(10, 11, allCards);
        String playerPointR10 = calculateBlackJackResult(10, allCards, playerR10);
        results.put(10, textResultBlackJack(dealerPoint, playerPointR10, playerR10));

        // If hand 11 is absent, calculateBlackJackResult returns "0", and textResultBlackJack then
        // compares 0 with the dealer's number.
        String playerPointR11 = calculateBlackJackResult(11, allCards, true);
        results.put(11, textResultBlackJack(dealerPoint, playerPointR11, true));

        boolean playerR20 = isSplit(20, 21, allCards);
        String playerPointR20 = calculateBlackJackResult(20, allCards, playerR20);
        results.put(20, textResultBlackJack(dealerPoint, playerPointR20, playerR20));

        String playerPointR21 = calculateBlackJackResult(21, allCards, true);
        results.put(21, textResultBlackJack(dealerPoint, playerPointR21, true));

        boolean playerR30 = isSplit(30, 31, allCards);
        String playerPointR30 = calculateBlackJackResult(30, allCards, playerR30);
        results.put(30, textResultBlackJack(dealerPoint, playerPointR30, playerR30));

        String playerPointR31 = calculateBlackJackResult(31, allCards, true);
        results.put(31, textResultBlackJack(dealerPoint, playerPointR31, true));

        boolean playerR40 = isSplit(40, 41, allCards);
        String playerPointR40 = calculateBlackJackResult(40, allCards, playerR40);
        results.put(40, textResultBlackJack(dealerPoint, playerPointR40, playerR40));

        String playerPointR41 = calculateBlackJackResult(41, allCards, true);
        results.put(41, textResultBlackJack(dealerPoint, playerPointR41, true));
        return results;
    }

    /**
     * Upper-cases the first character and lower-cases the rest, so "hELLO" becomes "Hello". On
     * null or empty input, substring throws, the exception is swallowed and the input is returned
     * unchanged.
     */
    public static String capitalizeString(String s) {
        try {
            s = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
        } catch (Exception e) {
        }
        return s;
    }

    /**
     * Cards must be keyed 1..n with no gaps. Null or empty gives "0" and one ace gives "1/11". An
     * unsplit ace plus a ten-value card gives "BJ". Otherwise aces count 1 and a soft total is
     * shown as "low/high", so an ace and a 6 give "7/17". A player hand of eight cards at 21 or
     * less gives the eights label. A total over 21 gives the bust text, a dash and the total, so
     * 10, 9 and 5 give the bust text with "-24".
     */
    public static String countBlackJackPoint(Hashtable<Integer, FullCardView> cards, boolean isSplit, boolean isDealer) {
        String result = "0";
        if (cards != null && cards.size() != 0) {
            Set<Integer> key = cards.keySet();
            if (key.size() == 1) {
                // The single-card branch reads key 1 directly, so a one-entry table keyed
                // otherwise yields null here and throws.
                String rank = cards.get(1).getRank();
                if (TextUtils.equals(rank, "a")) {
                    return result = "1/11";
                } else {
                    return result = String.valueOf(getBlackJackValue(rank));
                }
            } else if (key.size() == 2 && !isSplit) {
                String rank1 = cards.get(1).getRank();
                String rank2 = cards.get(2).getRank();
                // A ten-value card is any rank that getBlackJackValue maps to 10 (j, q, k or a
                // numeric 10). Split hands skip this check and fall through to the plain sum.
                if ((getBlackJackValue(rank1) == 1 && getBlackJackValue(rank2)
                        == 10) || (getBlackJackValue(rank1) == 10
                        && getBlackJackValue(rank2) == 1)) {
                    return result = "BJ";
                }
            }
            int size = key.size();
            boolean hasAAce = false;
            int resultValue = 0;
            // Indexes 1..size rather than iterating the key set, which is why keys must be
            // contiguous from 1, as parseCards and calculateBlackJackResult produce them.
            for (int i = 1; i <= size; i++) {
                String rank = cards.get(i).getRank();
                resultValue = resultValue + getBlackJackValue(rank);
                if (TextUtils.equals(rank, "a")) {
                    hasAAce = true;
                }
            }
            result = String.valueOf(resultValue);
            // Only one ace can count as 11 without passing 21, so at most one alternative is
            // added: a, a gives 2, shown as "2/12". A total of 12 or more with an ace stays a
            // single number.
            if (resultValue <= 11 && hasAAce) {
                result = result + "/" + String.valueOf(resultValue + 10);
            }
            // The eights check runs before the bust check, so it applies only to totals of 21 or
            // less, and never to the dealer.
            if (!isDealer) {
                if (resultValue <= 21 && cards.size() == 8) {
                    return Configuration.appContext.getResources().getString(R.string.bj_eights);
                }
            }
            // The dash separator lets getResultHistoryBlackJack strip the bust text and leave just
            // the number.
            if (resultValue > 21) {
                return Configuration.appContext.getResources().getString(R.string.bust) + "-" + resultValue;
            }
        }
        return result;
    }

    /**
     * Same scoring rules as countBlackJackPoint, applied to CardValue tables such as those from
     * parseArrayCards. Both methods must change together to keep the scores consistent.
     */
    public static String countBlackJackPointWithoutCards(Hashtable<Integer, CardValue> cards, boolean isSplit, boolean isDealer) {
        String result = "0";
        if (cards != null && cards.size() != 0) {
            Set<Integer> key = cards.keySet();
            if (key.size() == 1) {
                String rank = cards.get(1).getRank();
                if (TextUtils.equals(rank, "a")) {
                    return result = "1/11";
                } else {
                    return result = String.valueOf(getBlackJackValue(rank));
                }
            } else if (key.size() == 2 && !isSplit) {
                String rank1 = cards.get(1).getRank();
                String rank2 = cards.get(2).getRank();
                if ((getBlackJackValue(rank1) == 1 && getBlackJackValue(rank2)
                        == 10) || (getBlackJackValue(rank1) == 10
                        && getBlackJackValue(rank2) == 1)) {
                    return result = "BJ";
                }
            }
            int size = key.size();
            boolean hasAAce = false;
            int resultValue = 0;
            for (int i = 1; i <= size; i++) {
                String rank = cards.get(i).getRank();
                resultValue = resultValue + getBlackJackValue(rank);
                if (TextUtils.equals(rank, "a")) {
                    hasAAce = true;
                }
            }
            result = String.valueOf(resultValue);
            if (resultValue <= 11 && hasAAce) {
                result = result + "/" + (resultValue + 10);
            }
            if (!isDealer) {
                if (resultValue <= 21 && cards.size() == 8) {
                    return Configuration.appContext.getResources().getString(R.string.bj_eights);
                }
            }
            if (resultValue > 21) {
                return Configuration.appContext.getResources().getString(R.string.bust) + "-" + resultValue;
            }

        }
        return result;
    }

    /**
     * For the listed game names, the label is resolved from limit.code through codeToName; any
     * other game resolves it from the type string through typeToName. Any exception inside the
     * try, such as a null resource id being unboxed, leaves the empty title. The gameName lookup
     * sits outside the try, so a failure there propagates.
     */
    public static String getBetName(Context context, GameInfo gameInfo, BetTypeLimit limit, String type) {
        String tableGame = Configuration.gameName(gameInfo.tableId);
        String title = "";
        try {
            if (tableGame.equals("baccarat") || tableGame.equals("sevenup") ||
                    tableGame.equals("dragontiger") || tableGame.equals("fabulous4") || tableGame.equals("lucky_baccarat")) {
                Integer id = gameInfo.codeToName(limit.code);
                title = context.getString(id);
            } else {
                Integer id = gameInfo.typeToName(type);
                title = context.getString(id);
            }
        } catch (Exception ex) {

        }
        return title;
    }

    /**
     * "a" maps to 1 and j, q and k map to 10. Any other rank must be a numeric string, or
     * Integer.valueOf throws NumberFormatException; a null rank throws on the first equals.
     */
    public static int getBlackJackValue(String rank) {
        if (rank.equals("a"))
            return 1;
        else {
            if (rank.equals("j") || rank.equals("q")
                    || rank.equals("k")) {
                return 10;
            } else {
                return Integer.valueOf(rank);
            }
        }
    }

    /**
     * The requested hand must be present in the table, since a missing one makes temp null. Card
     * 2's code comes before card 1's in the text, and the whole string is upper-cased, prefix
     * included. Hands with fewer than two cards give null.
     */
    private static String getCardsDouble(Hashtable<Integer, Hashtable<Integer, FullCardView>> cards, int index) {
        Hashtable<Integer, FullCardView> temp = cards.get(index);
        if (temp.size() < 2) {
            return null;
        }
        String ret = temp.get(2).getCode() + " " + temp.get(1).getCode();
        return ("P: " + ret).toUpperCase();
    }

    /**
     * Null or empty names give null. Otherwise the name is capitalized and appended to the base
     * URL, so "host" gives the base followed by "Host.png".
     */
    public static String getDealerPhoto(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return Configuration.URL_DEALER_IMAGE + capitalizeString(name) + ".png";
    }

    /**
     * Keeps the text after the last slash, so "7/17" becomes "17". Values without a slash, such as
     * "BJ" or a bust string, pass through unchanged, and null or empty input is returned as is.
     */
    public static String getFinalPoint(String point) {
        if (TextUtils.isEmpty(point)) {
            return point;
        }
        if (point.contains("/")) {
            String[] temp = point.split("/");
            point = temp[temp.length - 1];
        }
        return point;
    }

    /**
     * Wrap-around target for getNextTable. It walks tabs 1 to size-2 of TABLE_ICON_LIST in order,
     * and each tab's entries front to back. It returns the first active player-table id whose
     * entry is not the current table and whose game type is not virtual or virtual_squeeze, and
     * records that tab for the lobby. It gives -1 when nothing qualifies or any lookup throws.
     */
    private static int getFirstTable(int currentTable, User user) {
        try {
            String type = "";
            for (int i = 1; i < Configuration.TABLE_ICON_LIST.size() - 1; i++) {
                ArrayList<Integer> tables = Configuration.TABLE_TAB_LIST.get(Configuration.TABLE_ICON_LIST.get(i));
                for (int j = 0; j < tables.size(); j++) {
                    int id = tables.get(j);
                    if (!Configuration.isSameTable(currentTable, id)) {
                        for (int tId : Configuration.getPlayerTableIds(id)) {
                            if (Configuration.isTableActive(tId, user)) {
                                type = Configuration.gameType(tId);
                                // The continue moves on to the next player-table id of the same
                                // entry, so one virtual id does not rule out the whole entry.
                                if (type.equals("virtual") || type.equals("virtual_squeeze")) {
                                    continue;
                                }
                                Configuration.lobby_pending_tab_select = Configuration.TABLE_ICON_LIST.get(i);
                                return tId;
                            }
                        }
                    }
                }
            }

        } catch (Exception ex) {

        }
        return -1;
    }

    /**
     * Applies only when the current table is virtual or virtual_squeeze; every other type returns
     * -1 at once. It finds the tab that holds the current table and searches only that tab, from
     * its start, for an active non-virtual table other than the current one. If that tab has none,
     * it returns -1 without looking at other tabs.
     */
    private static int getFirstTableOfSameCategory(int currentTable, User user) {
        try {
            String type = Configuration.gameType(currentTable);
            if (!(type.equals("virtual") || type.equals("virtual_squeeze"))) {
                return -1;
            }
            for (int i = 1; i < Configuration.TABLE_ICON_LIST.size() - 1; i++) {
                ArrayList<Integer> tables = Configuration.TABLE_TAB_LIST.get(Configuration.TABLE_ICON_LIST.get(i));
                for (int j = 0; j < tables.size(); j++) {
                    int id = tables.get(j);
                    if (Configuration.isSameTable(currentTable, id)) {
                        for (int k = 0; k < tables.size(); k++) {
                            id = tables.get(k);
                            for (int tId : Configuration.getPlayerTableIds(id)) {
                                // The same-table test uses the tab entry id, not tId, so every
                                // player-table id under the current entry is excluded.
                                if (Configuration.isTableActive(tId, user) && !Configuration.isSameTable(currentTable, id)) {
                                    type = Configuration.gameType(tId);
                                    if (type.equals("virtual") || type.equals("virtual_squeeze")) {
                                        continue;
                                    }
                                    Configuration.lobby_pending_tab_select = Configuration.TABLE_ICON_LIST.get(i);
                                    return tId;
                                }
                            }
                        }
                        //break if not found first one
                        return -1;
                    }
                }
            }
        } catch (Exception ex) {

        }
        return -1;
    }


    /**
     * Maps the game name to a drawable id, looked up by name at runtime; getIdentifier returns 0
     * when no such drawable exists. Unlisted games get the baccarat theme3 background. gameName
     * must not return null, since a switch on a null String throws.
     */
    public static int getGoodRoadListBackground(int mTableId) {
        String gameNameInt = Configuration.gameName(mTableId);
        switch (gameNameInt) {
            case "blackjack":
                return CasinoApplication.getInstance().getResources().getIdentifier("table_background_blackjack_color", "drawable", CasinoApplication.getInstance().getApplicationContext().getPackageName());
            case "fabulous4":
                return CasinoApplication.getInstance().getResources().getIdentifier("table_background_fabulous4_color", "drawable", CasinoApplication.getInstance().getApplicationContext().getPackageName());
            case "lucky_baccarat":
                return CasinoApplication.getInstance().getResources().getIdentifier("table_background_luckybaccarat_color", "drawable", CasinoApplication.getInstance().getApplicationContext().getPackageName());
            case "dragontiger":
            case "fantan":
            case "threepicture":
            case "super_fantan":
            case "super_threepicture":
                return CasinoApplication.getInstance().getResources().getIdentifier("table_background_dragontiger_color", "drawable", CasinoApplication.getInstance().getApplicationContext().getPackageName());
            default:
                return CasinoApplication.getInstance().getResources().getIdentifier("table_background_baccarat_color_theme3", "drawable", CasinoApplication.getInstance().getApplicationContext().getPackageName());
        }
    }

    /**
     * Mirror of getFirstTable, used as the wrap-around for getPreviousTable. It walks tabs from
     * size-2 down to 1 and each tab's entries back to front, so it returns the last qualifying
     * table in lobby order, or -1.
     */
    private static int getLastTable(int currentTable, User user) {
        try {
            String type = "";
            for (int i = Configuration.TABLE_ICON_LIST.size() - 2; i > 0; i--) {
                ArrayList<Integer> tables = Configuration.TABLE_TAB_LIST.get(Configuration.TABLE_ICON_LIST.get(i));
                for (int j = tables.size() - 1; j >= 0; j--) {
                    int id = tables.get(j);
                    if (!Configuration.isSameTable(currentTable, id)) {
                        for (int tId : Configuration.getPlayerTableIds(id)) {
                            if (Configuration.isTableActive(tId, user)) {
                                type = Configuration.gameType(tId);
                                if (type.equals("virtual") || type.equals("virtual_squeeze")) {
                                    continue;
                                }
                                Configuration.lobby_pending_tab_select = Configuration.TABLE_ICON_LIST.get(i);
                                return tId;
                            }
                        }
                    }
                }
            }

        } catch (Exception ex) {

        }
        return -1;
    }

    /**
     * Same URL rule as getDealerPhoto, but with the "_Lobby.png" suffix.
     */
    public static String getLobbyHostPhoto(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return Configuration.URL_DEALER_IMAGE + capitalizeString(name) + "_Lobby.png";
    }


    /**
     * Virtual tables first try getFirstTableOfSameCategory; a result of 0 or below counts as not
     * found. The forward scan then returns the first active non-virtual table after the current
     * entry, even if it sits in a later tab. If none follows, or the scan throws, getFirstTable
     * wraps around to the start.
     */
    public static int getNextTable(int currentTable, User user) {
        int sameTable = getFirstTableOfSameCategory(currentTable, user);
        if (sameTable > 0) {
            return sameTable;
        }
        try {
            boolean isNext = false;
            String type = "";
            for (int i = 1; i < Configuration.TABLE_ICON_LIST.size() - 1; i++) {
                ArrayList<Integer> tables = Configuration.TABLE_TAB_LIST.get(Configuration.TABLE_ICON_LIST.get(i));
                for (int j = 0; j < tables.size(); j++) {
                    int id = tables.get(j);
                    // The flag is tested before the match, so the current entry itself is never
                    // chosen and entries before it are passed over.
                    if (isNext) {
                        for (int tId : Configuration.getPlayerTableIds(id)) {
                            if (Configuration.isTableActive(tId, user)) {
                                type = Configuration.gameType(tId);
                                if (type.equals("virtual") || type.equals("virtual_squeeze")) {
                                    continue;
                                }
                                Configuration.lobby_pending_tab_select = Configuration.TABLE_ICON_LIST.get(i);
                                return tId;
                            }
                        }
                    } else if (Configuration.isSameTable(currentTable, id)) {
                        isNext = true;
                    }
                }
            }

        } catch (Exception ex) {

        }
        // Reached both after an exhausted scan and after an exception. It still returns -1 if no
        // other table is active.
        return getFirstTable(currentTable, user);
    }

    /**
     * Mirror of getNextTable that scans backwards and wraps around through getLastTable. Virtual
     * tables first try the same-category search, which returns the same candidate in both
     * directions.
     */
    public static int getPreviousTable(int currentTable, User user) {
        int sameTable = getFirstTableOfSameCategory(currentTable, user);
        if (sameTable > 0) {
            return sameTable;
        }
        try {
            boolean isPrevious = false;
            String type = "";
            for (int i = Configuration.TABLE_ICON_LIST.size() - 2; i > 0; i--) {
                ArrayList<Integer> tables = Configuration.TABLE_TAB_LIST.get(Configuration.TABLE_ICON_LIST.get(i));
                for (int j = tables.size() - 1; j >= 0; j--) {
                    int id = tables.get(j);
                    if (isPrevious) {
                        for (int tId : Configuration.getPlayerTableIds(id)) {
                            if (Configuration.isTableActive(tId, user)) {
                                type = Configuration.gameType(tId);
                                if (type.equals("virtual") || type.equals("virtual_squeeze")) {
                                    continue;
                                }
                                Configuration.lobby_pending_tab_select = Configuration.TABLE_ICON_LIST.get(i);
                                return tId;
                            }
                        }
                    } else if (Configuration.isSameTable(currentTable, id)) {
                        isPrevious = true;
                    }
                }
            }

        } catch (Exception ex) {

        }
        return getLastTable(currentTable, user);
    }

    /**
     * History text for one bet record. Types R10 to R40 show the first two cards of that box,
     * taken from firstTwoCards. A and D types show the dealer's final point and the player's final
     * point, for example "D: 17, P: 20". Unknown types show only the dealer part. The type must be
     * non-null, because the else branch switches on it.
     */
    public static String getResultHistoryBlackJack(BundleResult bundle) {
        String s = null;
        String type = bundle.type;
        if (TextUtils.equals(type, "R10") || TextUtils.equals(type, "R20") ||
                TextUtils.equals(type, "R30") || TextUtils.equals(type, "R40")) {
            Hashtable<Integer, Hashtable<Integer, FullCardView>> cards = parseBackJackCards(bundle.firstTwoCards);
            switch (type) {
                case "R10":
                    s = getCardsDouble(cards, 10);
                    break;
                case "R20":
                    s = getCardsDouble(cards, 20);
                    break;
                case "R30":
                    s = getCardsDouble(cards, 30);
                    break;
                case "R40":
                    s = getCardsDouble(cards, 40);
                    break;
            }
        } else {
            Hashtable<Integer, Hashtable<Integer, FullCardView>> cards = parseBackJackCards(bundle.allCards);
            // The player score comes from the record's own cards string. allCards supplies only
            // the dealer hand (50) and whether the matching second hand exists.
            Hashtable<Integer, FullCardView> cards2 = parseCards(bundle.cards);
            // With no hand 50, countBlackJackPoint receives null and the dealer part reads "D: 0".
            String dealerResult = "D: " + getFinalPoint(countBlackJackPoint(cards.get(50), false, true));
            switch (type) {
                case "A10":
                case "D10":
                    // A first hand whose result equals "fold", ignoring case, shows the fold label
                    // instead of a score. bundle.result must be non-null for these four cases.
                    if (bundle.result.equalsIgnoreCase("fold")) {
                        s = dealerResult + ", P: " + Configuration.appContext.getResources().getString(R.string.fold);
                    } else {
                        // The box is scored as split when allCards holds its second hand (11
                        // here), which stops an ace-ten from showing as BJ.
                        s = dealerResult + ", P: " + getFinalPoint(countBlackJackPoint(cards2, cards.containsKey(11), false));
                    }
                    break;
                case "A11":
                case "D11":
                    s = dealerResult + ", P: " + getFinalPoint(countBlackJackPoint(cards2, true, false));
                    break;
                case "A20":
                case "D20":
                    if (bundle.result.equalsIgnoreCase("fold")) {
                        s = dealerResult + ", P: " + Configuration.appContext.getResources().getString(R.string.fold);
                    } else {
                        s = dealerResult + ", P: " + getFinalPoint(countBlackJackPoint(cards2, cards.containsKey(21), false));
                    }
                    break;
                case "A21":
                case "D21":
                    s = dealerResult + ", P: " + getFinalPoint(countBlackJackPoint(cards2, true, false));
                    break;
                case "A30":
                case "D30":
                    if (bundle.result.equalsIgnoreCase("fold")) {
                        s = dealerResult + ", P: " + Configuration.appContext.getResources().getString(R.string.fold);
                    } else {
                        s = dealerResult + ", P: " + getFinalPoint(countBlackJackPoint(cards2, cards.containsKey(31), false));
                    }
                    break;
                case "A31":
                case "D31":
                    s = dealerResult + ", P: " + getFinalPoint(countBlackJackPoint(cards2, true, false));
                    break;
                case "A40":
                case "D40":
                    if (bundle.result.equalsIgnoreCase("fold")) {
                        s = dealerResult + ", P: " + Configuration.appContext.getResources().getString(R.string.fold);
                    } else {
                        s = dealerResult + ", P: " + getFinalPoint(countBlackJackPoint(cards2, cards.containsKey(41), false));
                    }
                    break;
                case "A41":
                case "D41":
                    s = dealerResult + ", P: " + getFinalPoint(countBlackJackPoint(cards2, true, false));
                    break;
                default:
                    s = dealerResult;
                    break;
            }
        }
        if (s != null) {
            // Removes every bust prefix, so a dealer at 18 and a player showing the bust text with
            // "-24" read "D: 18, P: 24".
            s = s.replace((Configuration.appContext.getResources().getString(R.string.bust) + "-"), "");
        }
        return s;
    }

    /**
     * Diagonal size in inches from pixel counts and physical dpi. A 1080 by 1920 screen at 400 dpi
     * each way gives widths of 2.7 and 4.8 inches, hence sqrt(7.29 + 23.04), about 5.51. A null
     * context returns 0.
     */
    public static double getScreenInches(Context c) {
        if (c == null) {
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);

        // widthPixels is divided by the float xdpi, so the division is not truncated to whole
        // inches.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);
        return screenInches;
    }

    /**
     * The final clause is true exactly when both first cards have equal isMine flags, whether true
     * or false. The size checks come first so that get(0) never runs on an empty list.
     */
    private static boolean isSplit(int key1, int key2, Hashtable<Integer, ArrayList<FullCardView>> allCards) {
        return allCards.containsKey(key1) && allCards.get(key1).size() != 0 && allCards.containsKey(key2)
                && allCards.get(key2).size() != 0
                && ((allCards.get(key1).get(0).isMine && allCards.get(key2).get(0).isMine)
                || (!allCards.get(key1).get(0).isMine && !allCards.get(key2).get(0).isMine));
    }


    /**
     * Cuts the string into two-character codes keyed 1, 2, 3 and so on; a six-character string
     * gives three entries. Null, empty or odd-length input returns null rather than an empty
     * table.
     */
    public static Hashtable<Integer, CardValue> parseArrayCards(String cardsOrig) {
        if (!TextUtils.isEmpty(cardsOrig) && cardsOrig.length() % 2 == 0) {
            Hashtable<Integer, CardValue> mapCards = new Hashtable<>();
            int size = cardsOrig.length();
            int index = 1;
            for (int i = 0; i < size; i = i + 2) {
                String code = cardsOrig.substring(i, i + 2);
                CardValue value = new CardValue(code);
                mapCards.put(index, value);
                index++;
            }
            return mapCards;
        }
        return null;
    }

    /**
     * Hands are separated by "$", escaped because split takes a regex in which $ is an anchor.
     * Each hand is written "id#cards". Segments without exactly one "#" are skipped, a repeated id
     * overwrites the earlier hand, and a non-numeric id stops parsing and returns the hands read
     * so far. Null input throws.
     */
    public static Hashtable<Integer, Hashtable<Integer, FullCardView>> parseBackJackCards(String cardsOrig) {
        Hashtable<Integer, Hashtable<Integer, FullCardView>> mapCards = new Hashtable<>();
        String[] hands = cardsOrig.split("\\$");
        for (String item : hands) {
            String[] hand = item.split("#");
            if (hand.length == 2) {
                String cards = hand[1];
                int handId;
                try {
                    handId = Integer.parseInt(hand[0]);
                } catch (Exception e) {
                    return mapCards;
                }
                Hashtable<Integer, FullCardView> list = parseCards(cards);
                mapCards.put(handId, list);
            }
        }
        return mapCards;
    }

    /**
     * Creates one FullCardView per two-character code, keyed from 1. Empty input gives an empty
     * table. The length must be even, or the last substring throws
     * StringIndexOutOfBoundsException.
     */
    public static Hashtable<Integer, FullCardView> parseCards(String cardsOrig) {
        Hashtable<Integer, FullCardView> mapCards = new Hashtable<>();
        int size = cardsOrig.length();
        int index = 1;
        for (int i = 0; i < size; i = i + 2) {
            String code = cardsOrig.substring(i, i + 2);
            FullCardView card = new FullCardView(Configuration.appContext, code);
            mapCards.put(index, card);
            index++;
        }
        return mapCards;
    }

    /**
     * Sorts the limits in place by ascending min. A null element compares as equal to anything.
     */
    public static void sortLimit(TableLimit tableLimit) {
        if (tableLimit != null && tableLimit.limits != null) {
            Collections.sort(tableLimit.limits, new Comparator<Limit>() {
                @Override
                public int compare(Limit o1, Limit o2) {
                    if (o1 == null || o2 == null)
                        return 0;
                    return Double.compare(o1.min, o2.min);
                }
            });
        }
    }

    /**
     * Sorts in place. Tables with an online live host come first; ties go to the higher
     * tableStudio value first, then to the lower id. Two offline tables in the same studio with
     * ids 5 and 3 end up as 3, 5. The studio values are compared with equals, so they are objects,
     * not primitives.
     */
    public static void sortTablesLiveHost(TableInfo[] tableList) {
        if (tableList != null) {
            Arrays.sort(tableList, new Comparator<TableInfo>() {
                @Override
                public int compare(TableInfo o1, TableInfo o2) {
                    if (o1 == null || o2 == null)
                        return 0;
                    if (o1.isLiveHostOnline && !o2.isLiveHostOnline) {
                        return -1;
                    } else if (!o1.isLiveHostOnline && o2.isLiveHostOnline) {
                        return 1;
                    } else {
                        if (!Configuration.tableStudio(o1.id).equals(Configuration.tableStudio(o2.id))) {
                            return Configuration.tableStudio(o2.id) - Configuration.tableStudio(o1.id);
                        }
                        return o1.id - o2.id;
                    }
                }
            });
        }
    }




    /**
     * The order of checks sets the outcome. Fold is checked first. A dealer BJ beats everything
     * except an unsplit player BJ, which ties. An unsplit player BJ then wins, and the eights
     * label wins. A player bust loses before dealer bust is checked, so when both bust the player
     * loses. Finally the numbers are compared: a dealer bust at 23 against a player 18 is a win,
     * and 20 against 19 is a win.
     */
    private static String textResultBlackJack(String dealerPoint, String playerPoint, boolean isSplit) {
        if (playerPoint.contains(Configuration.appContext.getResources().getString(R.string.fold))) {
            return Configuration.appContext.getResources().getString(R.string.fold);
        }
        if (TextUtils.equals(dealerPoint, "BJ")) {
            if (isSplit || !TextUtils.equals(playerPoint, "BJ")) {
                return Configuration.appContext.getResources().getString(R.string.lose);
            }
            return Configuration.appContext.getResources().getString(R.string.tie);
        } else {
            if (!isSplit && TextUtils.equals(playerPoint, "BJ")) {
                return Configuration.appContext.getResources().getString(R.string.win);
            }
        }
        if (playerPoint.contains(Configuration.appContext.getResources().getString(R.string.bj_eights))) {
            return Configuration.appContext.getResources().getString(R.string.win);
        }
        if (playerPoint.contains(Configuration.appContext.getResources().getString(R.string.bust))) {
            return Configuration.appContext.getResources().getString(R.string.lose);
        }
        if (dealerPoint.contains(Configuration.appContext.getResources().getString(R.string.bust))) {
            return Configuration.appContext.getResources().getString(R.string.win);
        }
        // Both points arrive already reduced by getFinalPoint, so soft totals are single numbers
        // here. Text that still fails to parse falls through to tie.
        try {
            int iDealer = Integer.parseInt(dealerPoint);
            int iPlayer = Integer.parseInt(playerPoint);
            if (iPlayer > iDealer) {
                return Configuration.appContext.getResources().getString(R.string.win);
            } else if (iPlayer < iDealer) {
                return Configuration.appContext.getResources().getString(R.string.lose);
            }
            return Configuration.appContext.getResources().getString(R.string.tie);
        } catch (Exception e) {
        }
        return Configuration.appContext.getResources().getString(R.string.tie);
    }

    /**
     * Copies the hand's list into a table keyed from 1 and scores it, treating hand 50 as the
     * dealer. For player hands, eight cards without bust give the eights label. An unsplit
     * two-card hand whose cards both have value 8, or both value 1, gives the fold label.
     * Otherwise the result is reduced to its final point, and a missing hand gives "0".
     */
    public static String calculateBlackJackResult(int index, Hashtable<Integer, ArrayList<FullCardView>> allCards, boolean isSplit) {
        String point = "0";
        if (allCards.containsKey(index)) {
            Hashtable<Integer, FullCardView> list = new Hashtable<>();
            int i = 1;
            for (FullCardView card : allCards.get(index)) {
                list.put(i, card);
                i++;
            }
            boolean isDealer = index == 50;
            point = CommonUtils.countBlackJackPoint(list, isSplit, isDealer);
        }
        if (index != 50 && allCards.containsKey(index)) {
            // Checked against the bust text, since countBlackJackPoint returns the bust string,
            // not the eights label, when eight cards pass 21.
            if (allCards.get(index).size() == 8 && !point.contains(Configuration.appContext.getResources().getString(R.string.bust))) {
                return Configuration.appContext.getResources().getString(R.string.bj_eights);
            }
        }
        if (index != 50) {
            if (!isSplit && allCards.containsKey(index) && allCards.get(index).size() == 2) {
                // Only the first two card values are read, and only when the hand is unsplit, so a
                // split pair of 8s is scored normally.
                if ((allCards.get(index).get(0).getValue() == 8 &&
                        allCards.get(index).get(1).getValue() == 8) ||
                        (allCards.get(index).get(0).getValue() == 1 &&
                                allCards.get(index).get(1).getValue() == 1)) {
                    return Configuration.appContext.getResources().getString(R.string.fold);
                }
            }
        }
        point = CommonUtils.getFinalPoint(point);
        return point;
    }

    /**
     * Returns 1500, 2000, 2500, 3000 or 3500 only for exactly 99, 199, 299, 399 or 499. Every
     * other value, such as 150, gets 1000.
     */
    public static long getDurationSuperRoulette(int time) {
        switch (time){
            case 99:
                return 1500;
            case 199:
                return 2000;
            case 299:
                return 2500;
            case 399:
                return 3000;
            case 499:
                return 3500;
            default:
                return 1000;
        }
    }

    /**
     * Months 1 to 11 map to their short names. Every other value, including 12 but also 0, 13 and
     * negatives, returns "Dec".
     */
    public static String getMonthShort(int month){
        switch (month){
            case 1:
                return "Jan";
            case 2:
                return "Feb";
            case 3:
                return "Mar";
            case 4:
                return "Apr";
            case 5:
                return "May";
            case 6:
                return "Jun";
            case 7:
                return "Jul";
            case 8:
                return "Aug";
            case 9:
                return "Sep";
            case 10:
                return "Oct";
            case 11:
                return "Nov";
            default:
                return "Dec";
        }
    }
}

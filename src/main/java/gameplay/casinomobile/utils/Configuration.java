/*
 * Holds app-wide settings and a registry of live and virtual tables, all in static state. The
 * static initializer creates a TableConfig for each table, groups tables that share a camera under
 * a player-table id, and lists each lobby tab's player tables. Lookups by table id then return a
 * default such as "", -1, 0 or false for unknown ids. Table status is the one mutable registry
 * value, changed through updateTableStatus and updateStatusOther. The resource, trend and screen
 * helpers read appContext, so it must be assigned before they are called.
 */
package gameplay.casinomobile.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.SubTrend;
import gameplay.casinomobile.controls.trends.algorithm.TrendsCalculator;
import gameplay.casinomobile.domains.TableConfig;
import gameplay.casinomobile.domains.User;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Timer;

/**
 * App-wide settings and the table registry. Every setting is a public static, non-final field:
 * configure fills them from the config.properties asset (keys are the field names), and the
 * splash hot-fix sets them by name through reflection. Host settings stay empty until then.
 */
public class Configuration {

    // Operator and app
    public static String OPERATOR = "W88";
    public static String SYSTEM = "";
    /**
     * When this is null, w88RequestTokenData leaves AffiliateId out of the login body.
     */
    public static String AFFILIATE_ID = null;
    public static String ANALYTICS_UNIQUE_KEY = "";
    public static String ENCRYPTION_KEY = "";
    public static String APK_NAME = "casino.apk";
    public static String DOWNLOAD_URL = "";
    public static String TIME_ZONE = "GMT+08:00";
    public static String PREF_LONG_DEVICE = "PREF_LONG_DEVICE";
    public static String PREF_SWIPE_TUTORIAL = "PREF_SWIPE_TUTORIAL";

    // Hosts
    public static String SERVER = "";
    /**
     * Null until setServerURL copies SERVER into it; onLogin resets it to null.
     */
    public static String SELECTED_SERVER = null;
    public static String TOKEN_SERVICE = "";
    /**
     * The list settings start as empty arrays rather than null, and configure also writes an empty
     * array for an empty value, so they can be iterated at any time.
     */
    public static String[] TOKEN_SERVICE_LIST = new String[0];
    public static String MEMBERSITE_DOMAIN = "";
    public static String[] RESOURCES_ROOT_LIST = new String[0];
    public static String[] DOWNLOAD_ROOT_LIST = new String[0];
    public static String[] HOTFIX_LIST = new String[0];
    public static String STATIC_RESOURCES_ROOT = "";
    public static String STATIC_DOWNLOAD_ROOT = "";
    public static String IP_LOOKUP_URL = "http://whatismyip.akamai.com/";
    public static String ERROR_LOG_URL = "http://errorlog.example/logerr";
    /**
     * Empty means no custom splash: getLocalizedSplashImageUrls then returns nothing and
     * getSplashMinDelay returns 0.
     */
    public static String SPLASH_IMAGE_URLS = "";
    public static String LIVE_CHAT_URL = null;
    public static String RULES_URL = "";
    public static String LEICESTER_URL = "";
    public static String ASTON_VILLA_URL = "";
    public static String DEPOSIT_CHECK_URL = "";
    public static String DEPOSIT_PARAM_URL = "";
    public static String NATIVE_LOTTERY_URL = null;
    public static String WEBVIEW_LOTTERY_URL = "";
    public static String SLOT_BRAVADO_URL = null;
    public static String SLOT_BRAVADO_KOISK_URL = null;
    public static String URL_DEALER_IMAGE = "";
    public static String URL_LIVE_HOST_VIDEO = "";

    // Live video per table group (domains/GameInfo.videoUri)
    public static String TABLE_1_VIDEO = null;
    public static String TABLE_2_VIDEO = null;
    public static String TABLE_3_VIDEO = null;
    public static String TABLE_4_VIDEO = null;
    public static String TABLE_5_VIDEO = null;
    public static String TABLE_6_VIDEO = null;
    public static String TABLE_7_VIDEO = null;
    public static String TABLE_10_VIDEO = null;
    public static String TABLE_13_VIDEO = null;
    public static String TABLE_14_VIDEO = null;
    public static String TABLE_15_VIDEO = null;
    public static String TABLE_25_VIDEO = null;
    public static String TABLE_32_VIDEO = null;
    public static String TABLE_51_VIDEO = null;
    public static String TABLE_52_VIDEO = null;
    public static String TABLE_53_VIDEO = null;
    public static String TABLE_54_VIDEO = null;
    public static String TABLE_59_VIDEO = null;
    public static String TABLE_61_VIDEO = null;
    public static String TABLE_63_VIDEO = null;
    public static String TABLE_68_VIDEO = null;
    public static String TABLE_301_VIDEO = null;
    public static String TABLE_302_VIDEO = null;
    public static String TABLE_304_VIDEO = null;
    public static String TABLE_305_VIDEO = null;
    public static String TABLE_306_VIDEO = null;
    public static String TABLE_308_VIDEO = null;
    public static String TABLE_310_VIDEO = null;
    public static String TABLE_311_VIDEO = null;
    public static String TABLE_313_VIDEO = null;
    public static String TABLE_316_VIDEO = null;
    public static String TABLE_317_VIDEO = null;
    public static String TABLE_318_VIDEO = null;
    public static String TABLE_323_VIDEO = null;

    // Virtual table asset packs: STATIC_DOWNLOAD_ROOT + ZIP + EXTENSION, unpacked into
    // assetFolder + FOLDER + ZIP
    public static String VIRTUAL_ZIP_EXTENSION = ".zip";
    public static String VIRTUAL_FOLDER = "/virtual/";
    /**
     * These defaults apply to every virtual game other than lucky baccarat, dragon tiger and
     * sicbo, for example tables 1001, 1002, 1061 and 1091.
     */
    public static String VIRTUAL_ZIP = "virtual_baccarat";
    public static String VIRTUAL_LUCKY_BACCARAT_FOLDER = "/virtual_lucky_baccarat/";
    public static String VIRTUAL_LUCKY_BACCARAT_ZIP = "virtual_lucky_baccarat";
    public static String VIRTUAL_DRAGON_TIGER_FOLDER = "/virtual_dragon_tiger/";
    public static String VIRTUAL_DRAGON_TIGER_ZIP = "virtual_dragon_tiger";
    public static String VIRTUAL_SICBO_FOLDER = "/virtual_sicbo/";
    public static String VIRTUAL_SICBO_ZIP = "virtual_sicbo";

    // Run-time state
    public static Context appContext;
    public static DisplayMetrics displayMetrics;
    public static boolean isAppInBackground = false;
    public static boolean isAppUpdating = false;
    public static String errorMessage = null;
    public static ProgressDialog progressDialog = null;
    public static Timer onLongTimeNoBetTimer = null;
    public static boolean bj_dealing_old_cards = false;
    /**
     * -1 means no good-road table is showing; isGoodRoadShowing tests for that value and onLogin
     * restores it.
     */
    public static int id_good_road_game_showing = -1;
    public static int lobby_pending_tab_select = 0;
    /**
     * An Integer so it can be null. studioSuffix and newTheme both handle null, and configure
     * skips this field because it only sets String, String[], boolean and int fields.
     */
    public static Integer selectStudio = 1;
    /**
     * Both formatters start without a symbol; with this pattern 1234.5 formats as "1,234.5" and
     * 1234.567 as "1,234.57". initCurrency replaces both.
     */
    public static NumberFormat currencyFormatter = new DecimalFormat("#,##0.##");
    public static NumberFormat currencyFormatterNonSymbol = new DecimalFormat("#,##0.##");

    // Lobby tabs: R.id of each tab button in order (the last is live host), and each tab's
    // player-table ids
    public static ArrayList<Integer> TABLE_ICON_LIST = new ArrayList<>(Arrays.asList(
            R.id.btn_popular, R.id.btn_baccarat, R.id.btn_hybridbaccarat, R.id.btn_dice,
            R.id.btn_roulette, R.id.btn_other, R.id.btn_livehost));
    /**
     * Maps a tab button id to that tab's player-table ids, filled by tab() in the static
     * initializer.
     */
    public static Hashtable<Integer, ArrayList<Integer>> TABLE_TAB_LIST = new Hashtable<>();

    /**
     * Keyed by table id. Each table() call adds one entry, and the status updates below change
     * entries in place.
     */
    private static final HashMap<Integer, TableConfig> tables = new HashMap<>();
    // player-table id -> its tables; each table -> its player-table id
    private static final HashMap<Integer, ArrayList<Integer>> playerTables = new HashMap<>();
    /**
     * The inverse of playerTables. A table id placed in a second group would take on that later
     * group's id.
     */
    private static final HashMap<Integer, Integer> playerTableOf = new HashMap<>();

    static {
        // Studio 1: baccarat n with its squeeze table n + 30 on the same camera
        group(1, table(1, "B1", "baccarat", "", 1), table(31, "B1S", "baccarat", "squeeze_baccarat", 1));
        group(2, table(2, "B2", "baccarat", "", 1), table(32, "B2S", "baccarat", "squeeze_baccarat", 1));
        group(3, table(3, "B3", "baccarat", "", 1), table(33, "B3S", "baccarat", "squeeze_baccarat", 1));
        group(6, table(6, "B6", "baccarat", "", 1), table(36, "B6S", "baccarat", "squeeze_baccarat", 1));
        // Table 113 shares table 13's camera. Its id lies between 100 and 200, so title() gives it
        // the Super 98 title instead of the baccarat title.
        group(13, table(13, "B13", "baccarat", "", 1), table(113, "S98", "baccarat", "", 1));
        group(16, table(16, "B16", "baccarat", "", 1), table(46, "B16S", "baccarat", "squeeze_baccarat", 1));
        group(4, table(4, "R4", "roulette", "", 1));
        group(5, table(5, "SU5", "sevenup", "", 1));
        group(10, table(10, "FT10", "fantan", "", 1));
        group(14, table(14, "HL14", "super_hilo", "", 1));
        group(17, table(17, "XD17", "xoc_dia", "", 1));
        group(18, table(18, "DT18", "dragontiger", "", 1));
        group(25, table(25, "F25", "fabulous4", "", 1));
        // Studio 2
        group(51, table(51, "B51", "baccarat", "", 2), table(81, "B51S", "baccarat", "squeeze_baccarat", 2));
        group(52, table(52, "B52", "baccarat", "", 2), table(82, "B52S", "baccarat", "squeeze_baccarat", 2));
        group(61, table(61, "B61", "baccarat", "", 2), table(91, "B61S", "baccarat", "squeeze_baccarat", 2));
        group(53, table(53, "B53", "baccarat", "", 2), table(503, "LB53", "lucky_baccarat", "", 2));
        group(59, table(59, "B59", "baccarat", "", 2), table(65, "B59T", "baccarat", "", 2));
        // Must follow the group line for table 59, because table 65 exists only after its table()
        // call. turbo is not a table() parameter, so it is set here directly.
        tables.get(65).turbo = true;
        group(54, table(54, "SB54", "sicbo", "", 2));
        group(223, table(223, "CD7", "colordice", "", 2));
        group(613, table(613, "SR63", "super_roulette", "", 2));
        group(68, table(68, "TP68", "threepicture", "", 2));
        group(72, table(72, "STP72", "super_threepicture", "", 2));
        // Studio 3: no-commission baccarat n with its squeeze table n + 30
        group(301, table(301, "N1", "baccarat", "", 3), table(331, "N1S", "baccarat", "squeeze_baccarat", 3));
        group(302, table(302, "N2", "baccarat", "", 3), table(332, "N2S", "baccarat", "squeeze_baccarat", 3));
        group(306, table(306, "N6", "baccarat", "", 3), table(336, "N6S", "baccarat", "squeeze_baccarat", 3));
        group(311, table(311, "N11", "baccarat", "", 3), table(341, "N11S", "baccarat", "squeeze_baccarat", 3));
        group(313, table(313, "N13", "baccarat", "", 3), table(343, "N13S", "baccarat", "squeeze_baccarat", 3));
        group(316, table(316, "N16", "baccarat", "", 3), table(346, "N16S", "baccarat", "squeeze_baccarat", 3));
        group(317, table(317, "CB17", "baccarat", "cinematic", 3));
        group(304, table(304, "DT4", "dragontiger", "", 3));
        group(305, table(305, "SF5", "super_fantan", "", 3));
        group(308, table(308, "BF8", "bull_fight", "", 3));
        group(312, table(312, "BJ12", "blackjack", "", 3));
        group(310, table(310, "FPC10", "fish_prawn_crab", "", 3));
        group(318, table(318, "LB18", "lucky_baccarat", "", 3));
        group(323, table(323, "SR23", "super_roulette", "cinematic", 3));
        // Virtual tables play downloaded video
        group(1001, table(1001, "V1", "baccarat", "virtual", 1));
        group(1002, table(1002, "V2", "baccarat", "virtual", 1));
        group(1061, table(1061, "V61", "baccarat", "virtual", 1), table(1091, "V91", "baccarat", "virtual_squeeze", 1));
        group(1062, table(1062, "VL62", "lucky_baccarat", "virtual", 1));
        group(1014, table(1014, "VL14", "lucky_baccarat", "virtual", 1));
        group(1018, table(1018, "VDT18", "dragontiger", "virtual", 1));
        group(1028, table(1028, "VDT28", "dragontiger", "virtual", 1));
        group(1004, table(1004, "VSB4", "sicbo", "virtual", 1));
        group(1005, table(1005, "VSB5", "sicbo", "virtual", 1));

        // Tabs list player-table ids, so squeeze tables such as 31 reach the lobby only through
        // their group. An id may appear in several tabs; for example, 61 is in popular, baccarat
        // and live host.
        tab(R.id.btn_popular, 61, 1, 4, 18, 53, 1001);
        tab(R.id.btn_baccarat, 61, 51, 52, 53, 59, 1, 2, 3, 6, 13, 16, 301, 302, 306, 311, 313, 316, 317, 1001, 1061, 1002);
        tab(R.id.btn_hybridbaccarat, 25, 318, 1062, 1014);
        tab(R.id.btn_dice, 54, 223, 310, 17, 14, 1004, 1005);
        tab(R.id.btn_roulette, 4, 613, 323);
        tab(R.id.btn_other, 18, 304, 5, 10, 305, 68, 72, 308, 312, 1018, 1028);
        tab(R.id.btn_livehost, 61, 51, 52, 53, 59, 1, 2, 3, 6, 13, 16, 301, 302, 306, 311, 313, 316, 18, 304);
    }

    /**
     * The squeeze flag is true whenever gameType contains "squeeze", which covers both
     * "squeeze_baccarat" and "virtual_squeeze". The lucky flag depends on gameName only.
     */
    private static TableConfig table(int id, String displayId, String gameName, String gameType, int studio) {
        TableConfig config = new TableConfig(id, displayId, title(id, gameName, gameType), icon(gameName), 1, studio,
                gameName, false, gameType, gameType.contains("squeeze"), gameName.equals("lucky_baccarat"));
        tables.put(id, config);
        return config;
    }

    /**
     * gameType is checked first and gameName only when the type matches no case. For example,
     * table 1091 ("baccarat", "virtual_squeeze") gets the virtual squeeze title, and table 323
     * ("super_roulette", "cinematic") gets the cinematic super roulette title. Unknown names
     * return -1.
     */
    private static int title(int id, String gameName, String gameType) {
        switch (gameType) {
            case "squeeze_baccarat":
                return R.string.game_title_squeeze_baccarat;
            case "virtual_squeeze":
                return R.string.game_title_virtual_squeeze_baccarat;
            case "cinematic":
                return gameName.equals("baccarat") ? R.string.game_title_cinematic_baccarat : R.string.game_title_cinematic_super_roulette;
            case "virtual":
                switch (gameName) {
                    case "lucky_baccarat":
                        return R.string.game_title_virtual_lucky_baccarat;
                    case "dragontiger":
                        return R.string.game_title_virtual_dragontiger;
                    case "sicbo":
                        return R.string.game_title_virtual_sicbo;
                    default:
                        return R.string.game_title_virtual_baccarat;
                }
        }
        switch (gameName) {
            case "baccarat":
                // The only baccarat table registered with an id from 101 to 199 is 113.
                return id > 100 && id < 200 ? R.string.game_title_super98 : R.string.game_title_baccarat;
            case "lucky_baccarat":
                return R.string.game_title_lucky_baccarat;
            case "dragontiger":
                return R.string.game_title_dragontiger;
            case "sicbo":
                return R.string.game_title_sicbo;
            case "roulette":
                return R.string.game_title_roulette;
            case "super_roulette":
                return R.string.game_title_super_roulette;
            case "sevenup":
                return R.string.game_title_sevenup;
            case "threepicture":
                return R.string.game_title_threepicture;
            case "super_threepicture":
                return R.string.game_title_super_threepicture;
            case "colordice":
                return R.string.game_title_colordice;
            case "fantan":
                return R.string.game_title_fantan;
            case "super_fantan":
                return R.string.game_title_super_fantan;
            case "fabulous4":
                return R.string.game_title_fabulous4;
            case "super_hilo":
                return R.string.game_title_super_hilo;
            case "bull_fight":
                return R.string.game_title_bull_fight;
            case "blackjack":
                return R.string.game_title_blackjack;
            case "fish_prawn_crab":
                return R.string.game_title_fish_prawn_crab;
            case "xoc_dia":
                return R.string.game_title_xoc_dia;
            default:
                return -1;
        }
    }

    /**
     * Several games share an icon; for example, colordice, xoc_dia and super_hilo all use the dice
     * icon. An unknown name returns -1, and gameIconLobby replaces that with a generic icon.
     */
    private static int icon(String gameName) {
        switch (gameName) {
            case "baccarat":
                return R.drawable.game_icon_baccarat;
            case "lucky_baccarat":
                return R.drawable.game_icon_lucky_baccarat;
            case "fabulous4":
                return R.drawable.game_icon_fabulous4;
            case "dragontiger":
                return R.drawable.game_icon_dragontiger;
            case "sevenup":
                return R.drawable.game_icon_sevenup;
            case "sicbo":
            case "fish_prawn_crab":
                return R.drawable.game_icon_sicbo;
            case "colordice":
            case "xoc_dia":
            case "super_hilo":
                return R.drawable.game_icon_dice;
            case "roulette":
            case "super_roulette":
                return R.drawable.game_icon_roulette;
            case "threepicture":
            case "super_threepicture":
            case "bull_fight":
            case "blackjack":
                return R.drawable.game_icon_cards;
            case "fantan":
            case "super_fantan":
                return R.drawable.game_icon_fantan;
            default:
                return -1;
        }
    }

    /**
     * Every table id in the group points back to playerTableId. In each call above, the first
     * table's id equals the player-table id, so a player table is a member of its own group.
     */
    private static void group(int playerTableId, TableConfig... configs) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (TableConfig config : configs) {
            ids.add(config.id);
            playerTableOf.put(config.id, playerTableId);
        }
        playerTables.put(playerTableId, ids);
    }

    private static void tab(int tabId, Integer... playerTableIds) {
        // The ids are copied into a new ArrayList so the tab's list is independent of the varargs
        // array. A second call for the same tab would replace its list.
        TABLE_TAB_LIST.put(tabId, new ArrayList<>(Arrays.asList(playerTableIds)));
    }

    /**
     * Sets each setting named by a key. Lists are comma-separated; unknown keys are skipped.
     */
    public static void configure(Properties properties) {
        // getField finds public fields only, so an unknown or non-public key throws
        // NoSuchFieldException, which is printed and skipped. Keys for fields of other types, such
        // as ArrayList or Integer, match no branch and are ignored.
        for (String key : properties.stringPropertyNames()) {
            try {
                Field field = Configuration.class.getField(key);
                if (!Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers()))
                    continue;
                // The value is trimmed, so " true " parses as true. A bad number throws
                // NumberFormatException, which is caught, and the field keeps its old value.
                String value = properties.getProperty(key).trim();
                Class<?> type = field.getType();
                if (type == String[].class)
                    field.set(null, value.isEmpty() ? new String[0] : value.split("\\s*,\\s*"));
                else if (type == boolean.class)
                    field.setBoolean(null, Boolean.parseBoolean(value));
                else if (type == int.class)
                    field.setInt(null, Integer.parseInt(value));
                else if (type == String.class)
                    field.set(null, value);
            } catch (NoSuchFieldException | IllegalAccessException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A new login starts on the configured server with no good-road table open.
     */
    public static void onLogin() {
        // Clearing SELECTED_SERVER means that, after a new login, nothing uses a server chosen
        // during an earlier session until setServerURL runs again.
        SELECTED_SERVER = null;
        id_good_road_game_showing = -1;
    }

    /**
     * Used when the connection drops: the next connect goes to the configured server, which a
     * hot-fix may have changed.
     */
    public static void setServerURL() {
        SELECTED_SERVER = SERVER;
    }

    public static boolean isCasinoSocketRequiredOnLogin() {
        // The casino socket is needed only once configure has given SERVER a non-empty value.
        return !TextUtils.isEmpty(SERVER);
    }

    /**
     * Custom splash images, when set, stay on screen at least three seconds.
     */
    public static long getSplashMinDelay() {
        return TextUtils.isEmpty(SPLASH_IMAGE_URLS) ? 0 : 3000;
    }

    /**
     * SPLASH_IMAGE_URLS is a comma-separated list of URLs with {SIZE}, {LANG} and {ORIENTATION}
     * placeholders.
     */
    public static String[] getLocalizedSplashImageUrls(String size, String lang, String orientation) {
        if (TextUtils.isEmpty(SPLASH_IMAGE_URLS))
            return new String[0];
        // Example: the template "s_{SIZE}_{LANG}_{ORIENTATION}" with "M", "en" and "PORT" becomes
        // "s_M_en_PORT". Each template in the list is filled the same way.
        String[] urls = SPLASH_IMAGE_URLS.split("\\s*,\\s*");
        for (int i = 0; i < urls.length; i++)
            urls[i] = urls[i].replace("{SIZE}", size).replace("{LANG}", lang).replace("{ORIENTATION}", orientation);
        return urls;
    }

    public static String[] getLocalizedSplashImageUrlsAllOrientation(String size, String lang) {
        // Portrait URLs come first, then landscape, so two templates give four entries in that
        // order.
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(getLocalizedSplashImageUrls(size, lang, "PORT")));
        urls.addAll(Arrays.asList(getLocalizedSplashImageUrls(size, lang, "LAND")));
        return urls.toArray(new String[0]);
    }

    /**
     * Fills {OPERATOR} and {LANG}. A null url gives null.
     */
    public static String replaceURLParameter(String url) {
        if (url == null)
            return null;
        // Without appContext, {LANG} is replaced by the empty string.
        String lang = appContext != null ? appContext.getString(R.string.language) : "";
        return url.replace("{OPERATOR}", OPERATOR).replace("{LANG}", lang);
    }

    /**
     * Also fills the player's {TOKEN}, {USERNAME}, {CURRENCY} and {CF2} (the username).
     */
    public static String replaceURLParameter(String url, User user) {
        url = replaceURLParameter(url);
        if (url == null || user == null)
            return url;
        // String.valueOf writes a null user field as the text "null" in the URL instead of
        // failing.
        return url.replace("{TOKEN}", String.valueOf(user.token)).replace("{USERNAME}", String.valueOf(user.username))
                .replace("{CURRENCY}", String.valueOf(user.currency)).replace("{CF2}", String.valueOf(user.username));
    }

    private static String memberSiteUrl(String path, User user) {
        // Returns null when MEMBERSITE_DOMAIN is empty. The path is appended directly after the
        // domain, and the two methods below pass a null user, so their {TOKEN}-free paths only get
        // {OPERATOR} and {LANG} filled.
        return TextUtils.isEmpty(MEMBERSITE_DOMAIN) ? null : replaceURLParameter(MEMBERSITE_DOMAIN + path, user);
    }

    public static String getSignupUrl() {
        return memberSiteUrl("/{LANG}/register", null);
    }

    public static String getForgotPasswordUrl() {
        return memberSiteUrl("/{LANG}/forgot-password", null);
    }

    public static String getSlotsUrl(User user) {
        return memberSiteUrl("/{LANG}/slots?token={TOKEN}", user);
    }

    public static String getThaiLotteryUrl(User user) {
        return memberSiteUrl("/{LANG}/thai-lottery?token={TOKEN}", user);
    }

    public static String getPokerUrl(User user) {
        return memberSiteUrl("/{LANG}/poker?token={TOKEN}", user);
    }

    public static String getDownloadsUrl(User user) {
        return memberSiteUrl("/{LANG}/downloads?token={TOKEN}", user);
    }

    /**
     * Token-service body for operators other than W88.
     */
    public static String requestTokenData(User user) {
        // The Jackson ObjectNode's toString gives the JSON text, with lowercase keys for this
        // body.
        ObjectNode body = new ObjectMapper().createObjectNode();
        body.put("username", user.username);
        body.put("password", user.password);
        body.put("operator", OPERATOR);
        body.put("system", SYSTEM);
        return body.toString();
    }

    /**
     * W88 login body (LoginV2).
     */
    public static String w88RequestTokenData(User user, String tokenServiceUrl, Context context) {
        // This body uses capitalised keys and takes its language code from the context's resources
        // rather than from appContext.
        ObjectNode body = new ObjectMapper().createObjectNode();
        body.put("Username", user.username);
        body.put("Password", user.password);
        body.put("LanguageCode", context.getString(R.string.language));
        if (AFFILIATE_ID != null)
            body.put("AffiliateId", AFFILIATE_ID);
        return body.toString();
    }

    /**
     * Updates both formatters; a currency code shows its symbol, any other label is shown as is.
     */
    public static void initCurrency(String currency) {
        String symbol = currency == null ? "" : currency;
        try {
            // A known ISO code such as "USD" becomes its symbol for the default locale. An unknown
            // label makes getInstance throw, and the label is kept. null becomes "" and stays "",
            // so no prefix is added.
            symbol = Currency.getInstance(symbol).getSymbol();
        } catch (Exception e) {
            // not an ISO code: keep the label
        }
        DecimalFormat format = new DecimalFormat("#,##0.##");
        if (!symbol.isEmpty()) {
            // With the symbol "$", 1234.5 formats as "$ 1,234.5" and -1234.5 as "-$ 1,234.5".
            format.setPositivePrefix(symbol + " ");
            format.setNegativePrefix("-" + symbol + " ");
        }
        currencyFormatter = format;
        currencyFormatterNonSymbol = new DecimalFormat("#,##0.##");
    }

    public static void initCurrency(User user) {
        initCurrency(user.currency);
    }

    public static String formatDecimal(double value, boolean useSymbol) {
        return (useSymbol ? currencyFormatter : currencyFormatterNonSymbol).format(value);
    }

    /**
     * String resource for a server error or bet status code; -1 when the code has none.
     */
    public static int error(int code) {
        // Codes without a mapping return -1, which is not a valid resource id, so callers have to
        // check for it before looking up the string.
        switch (code) {
            case -10001:
                return R.string.error_table_closed;
            case -10002:
                return R.string.error_betting_closed;
            case -10003:
                return R.string.insufficient_balance;
            case -10004:
                return R.string.error_bet_below_minimum;
            case -10005:
                return R.string.error_bet_over_maximum;
            case -10006:
                return R.string.error_bet_invalid;
            case -10007:
                return R.string.error_bet_voided;
            default:
                return -1;
        }
    }

    // Table registry

    public static boolean isTableActive(int tableId, User user) {
        TableConfig config = tables.get(tableId);
        // Unknown ids are never active; a known table is active only while its status is above
        // zero.
        return config != null && config.status > 0;
    }

    public static void updateTableStatus(int tableId, int displayStatus) {
        TableConfig config = tables.get(tableId);
        if (config != null)
            config.status = displayStatus;
    }

    /**
     * Tables missing from the lobby list are inactive.
     */
    public static void updateStatusOther(ArrayList<Integer> activeTableIds) {
        // This only lowers statuses. Tables in the list keep the status they already have, and
        // updateTableStatus is what raises them. For example, the list [1, 4] sets every other
        // registered table to 0.
        for (TableConfig config : tables.values()) {
            if (!activeTableIds.contains(config.id))
                config.status = 0;
        }
    }

    public static String gameName(int tableId) {
        TableConfig config = tables.get(tableId);
        return config != null ? config.gameName : "";
    }

    public static String gameType(int tableId) {
        TableConfig config = tables.get(tableId);
        return config != null ? config.gameType : "";
    }

    public static String gameDisplayID(int tableId) {
        TableConfig config = tables.get(tableId);
        // An unknown id falls back to its number as text, so 999 becomes "999".
        return config != null ? config.gameDisplayID : String.valueOf(tableId);
    }

    public static int gameTitle(int tableId) {
        TableConfig config = tables.get(tableId);
        return config != null ? config.gameTitle : -1;
    }

    public static int gameIcon(int tableId) {
        TableConfig config = tables.get(tableId);
        return config != null ? config.gameIcon : -1;
    }

    public static int gameIconLobby(int tableId, User user) {
        int icon = gameIcon(tableId);
        return icon != -1 ? icon : R.drawable.game_icon_table;
    }

    public static Integer tableStudio(int tableId) {
        TableConfig config = tables.get(tableId);
        return config != null ? config.studio : 0;
    }

    public static boolean turboTable(int tableId) {
        TableConfig config = tables.get(tableId);
        return config != null && config.turbo;
    }

    public static boolean squeezeTable(int tableId) {
        TableConfig config = tables.get(tableId);
        return config != null && config.isqueeze;
    }

    public static boolean luckybaccaratTable(int tableId) {
        TableConfig config = tables.get(tableId);
        return config != null && config.isLuckyBaccarat;
    }

    public static boolean super98Table(int tableId) {
        // The same id range as title()'s Super 98 case, limited to baccarat.
        return tableId > 100 && tableId < 200 && gameName(tableId).equals("baccarat");
    }

    /**
     * The 3xx studio deals no-commission baccarat.
     */
    public static boolean isCommissionBaccarat(int tableId) {
        // (tableId % 1000) / 100 picks the hundreds digit. Table 331 gives 3, so it is
        // no-commission. Tables 1061 and 113 give 0 and 1, so they count as commission baccarat.
        return gameName(tableId).equals("baccarat") && (tableId % 1000) / 100 != 3;
    }

    public static boolean isNewGameTable(int tableId) {
        String name = gameName(tableId);
        return name.equals("xoc_dia") || name.equals("fish_prawn_crab");
    }

    /**
     * A table's player table is the group it shares a camera with; a table in no group is its own.
     */
    public static int getPlayerTableId(int tableId) {
        // For example, 31 maps to 1, and an unregistered 999 maps to itself.
        Integer playerTableId = playerTableOf.get(tableId);
        return playerTableId != null ? playerTableId : tableId;
    }

    /**
     * Empty for an id that is not a player table.
     */
    public static ArrayList<Integer> getPlayerTableIds(int playerTableId) {
        ArrayList<Integer> ids = playerTables.get(playerTableId);
        // A copy is returned, so callers can change the list without touching the registry.
        return ids != null ? new ArrayList<>(ids) : new ArrayList<Integer>();
    }

    public static boolean isSameTable(int tableId, int otherTableId) {
        // For example, tables 1 and 31 count as the same table, and so do 13 and 113.
        return getPlayerTableId(tableId) == getPlayerTableId(otherTableId);
    }

    public static int getTableOrientation(int tableId, boolean isLiveHost) {
        // The live host check comes before the game check, so any table shown with a live host is
        // portrait.
        if (isLiveHost)
            return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        switch (gameName(tableId)) {
            case "threepicture":
            case "fantan":
                return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            case "super_threepicture":
            case "super_fantan":
                return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            default:
                return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
    }

    public static File assetFolder(Context context) {
        File folder = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, in which case
        // internal storage is used.
        return folder != null ? folder : context.getFilesDir();
    }

    /**
     * Non-virtual tables need nothing. A virtual table needs its pack unpacked, which removes the
     * downloaded zip.
     */
    public static boolean isVirtualAssetsAvailable(Context context, int tableId) {
        String type = gameType(tableId);
        if (!type.equals("virtual") && !type.equals("virtual_squeeze"))
            return true;
        // Virtual baccarat and virtual squeeze tables keep these baccarat defaults because no
        // switch case matches "baccarat".
        String folder = VIRTUAL_FOLDER, zip = VIRTUAL_ZIP;
        switch (gameName(tableId)) {
            case "lucky_baccarat":
                folder = VIRTUAL_LUCKY_BACCARAT_FOLDER;
                zip = VIRTUAL_LUCKY_BACCARAT_ZIP;
                break;
            case "dragontiger":
                folder = VIRTUAL_DRAGON_TIGER_FOLDER;
                zip = VIRTUAL_DRAGON_TIGER_ZIP;
                break;
            case "sicbo":
                folder = VIRTUAL_SICBO_FOLDER;
                zip = VIRTUAL_SICBO_ZIP;
                break;
        }
        // The path for table 1001 is the asset folder followed by "/virtual/virtual_baccarat".
        // list() returns null when that path is not a directory. The pack counts as ready only
        // when the directory is non-empty and "virtual_baccarat.zip" is no longer inside it.
        File pack = new File(assetFolder(context).getPath() + folder + zip);
        String[] files = pack.list();
        return files != null && files.length > 0 && !new File(pack, zip + VIRTUAL_ZIP_EXTENSION).exists();
    }

    public static File temporaryFile(Context context) {
        File folder = context.getExternalCacheDir();
        try {
            // createTempFile makes a uniquely named "update…apk" file, in the external cache when
            // there is one and the internal cache otherwise. It returns null if the file cannot be
            // created.
            return File.createTempFile("update", ".apk", folder != null ? folder : context.getCacheDir());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Studio assets: studio 2 is the green theme ("_theme2"), studio 3 "_theme3"

    private static String studioSuffix(Integer studio) {
        // 2 gives "_theme2", 3 gives "_theme3", and 1, null or any other value gives "".
        return studio == null ? "" : studio == 2 ? "_theme2" : studio == 3 ? "_theme3" : "";
    }

    public static boolean newTheme() {
        // The null check must come first because comparing with 2 unboxes selectStudio.
        return selectStudio != null && selectStudio == 2;
    }

    /**
     * Suffix of the selected table's studio, or "" when the build has no assets for it.
     */
    public static String getStudioAssetPrefix() {
        String suffix = studioSuffix(selectStudio);
        Resources res = appContext.getResources();
        // Only the one drawable betarea_btn_bg plus the suffix is probed. If the build lacks it,
        // every caller gets "" for this studio.
        return res.getIdentifier("betarea_btn_bg" + suffix, "drawable", appContext.getPackageName()) != 0 ? suffix : "";
    }

    public static int getStudioAsset(String resType, String name) {
        return getStudioAsset(resType, name, selectStudio);
    }

    /**
     * The studio's variant of the resource when there is one, else the plain one.
     */
    public static int getStudioAsset(String resType, String name, Integer studio) {
        Resources res = appContext.getResources();
        String suffix = studioSuffix(studio);
        // Example: name "chip" with studio 3 looks for "chip_theme3" first, then "chip". The
        // result is 0 when neither exists, because getIdentifier returns 0 for a missing resource.
        int id = suffix.isEmpty() ? 0 : res.getIdentifier(name + suffix, resType, appContext.getPackageName());
        return id != 0 ? id : res.getIdentifier(name, resType, appContext.getPackageName());
    }

    // Trends, by game id

    public static SubTrend[] getSubTrend(int gameId) {
        String big = appContext.getString(R.string.big), small = appContext.getString(R.string.small);
        String odd = appContext.getString(R.string.odd), even = appContext.getString(R.string.even);
        // These are game ids, not table ids. Each listed game gets two sub-trends, and any other
        // id gets an empty array.
        switch (gameId) {
            case 3:
            case 16:
                return new SubTrend[]{new SubTrend(TrendsCalculator.TREND_SUB_BIG_SMALL, big, small, false, true),
                        new SubTrend(TrendsCalculator.TREND_SUB_ODD_EVEN, even, odd, false, false)};
            case 4:
            case 24:
                return new SubTrend[]{new SubTrend(TrendsCalculator.TREND_SUB_RED_BLACK, appContext.getString(R.string.red),
                        appContext.getString(R.string.black), false, true),
                        new SubTrend(TrendsCalculator.TREND_SUB_ODD_EVEN, even, odd, false, false)};
            case 14:
                return new SubTrend[]{new SubTrend(TrendsCalculator.TREND_SUB_HI_LO, appContext.getString(R.string.super_hilo_lo),
                        appContext.getString(R.string.super_hilo_hi), false, true),
                        new SubTrend(TrendsCalculator.TREND_SUB_ODD_EVEN, even, odd, false, false)};
            case 17:
                return new SubTrend[]{new SubTrend(TrendsCalculator.TREND_SUB_ODD_EVEN, even, odd, false, true),
                        new SubTrend(TrendsCalculator.TREND_SUB_BIG_SMALL, big, small, false, false)};
            default:
                return new SubTrend[0];
        }
    }

    /**
     * Result flags counted under the trend (game 5 counts pairs of flags).
     */
    public static int[] getTrendIndeces(int gameId) {
        switch (gameId) {
            case 1:
            case 12:
            case 21:
            case 101:
            case 201:
            case 301:
            case 401:
                return new int[]{0, 1, 2, 3, 4};
            case 501:
                return new int[]{0, 1, 2, 7};
            case 2:
            case 15:
                return new int[]{0, 1, 2};
            case 5:
                return new int[]{0, 3, 1, 4, 2, 5};
            case 11:
                return new int[]{7, 0, 14};
            case 14:
                return new int[]{1, 0, 3, 2, 4};
            case 17:
                return new int[]{3, 2, 0, 1};
            default:
                return new int[0];
        }
    }

    /**
     * Pair bets close after round 70, so their counts stop there.
     */
    public static int[] getTrendRoundRestriction(int gameId) {
        switch (gameId) {
            case 1:
            case 12:
            case 21:
            case 101:
            case 201:
            case 301:
            case 401:
                // Read index by index against getTrendIndeces' {0, 1, 2, 3, 4} for the same games,
                // so flags 3 and 4 get the 70-round limit and the first three get 0.
                return new int[]{0, 0, 0, 70, 70};
            default:
                return new int[0];
        }
    }

    /**
     * One pearl per entry of getTrendIndeces (per pair for game 5).
     */
    public static int[] getPearlResources(int gameId) {
        int red = R.drawable.pearl_red, blue = R.drawable.pearl_blue, green = R.drawable.pearl_green;
        switch (gameId) {
            case 1:
            case 12:
            case 21:
            case 101:
            case 201:
            case 301:
            case 401:
                // The lengths line up with getTrendIndeces: five for these games, four for 501 and
                // 17, and five for 14. The default three covers games 2 and 15, game 11's three
                // flags and game 5's three pairs.
                return new int[]{red, blue, green, R.drawable.pearl_red_pair, R.drawable.pearl_blue_pair};
            case 501:
                return new int[]{red, blue, green, R.drawable.pearl_lucky6};
            case 14:
                return new int[]{red, blue, R.drawable.pearl_red_pair, R.drawable.pearl_blue_pair, green};
            case 17:
                return new int[]{red, blue, R.drawable.pearl_red_pair, R.drawable.pearl_blue_pair};
            default:
                return new int[]{red, blue, green};
        }
    }

    // Screen

    public static int toPixels(int dp) {
        return UIUtils.dpToPx(appContext, dp);
    }

    public static int toDensity(int px) {
        // Converts pixels back to dp with rounding, so 30 px at a density of 2.0 gives 15.
        return Math.round(px / appContext.getResources().getDisplayMetrics().density);
    }

    public static boolean landscapeOrientation() {
        return landscapeOrientation(appContext);
    }

    public static boolean landscapeOrientation(Context context) {
        return context.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 18:9 and taller screens.
     */
    public static boolean isLongHeightScreen(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        // 2160×1080 gives 2.0, which is long, while 1920×1080 gives about 1.78, which is not. The
        // shortSide check makes zero-size metrics return false instead of dividing by zero.
        return shortSide > 0 && (float) longSide / shortSide > 1.8f;
    }

    public static boolean isGoodRoadShowing() {
        return id_good_road_game_showing != -1;
    }
}

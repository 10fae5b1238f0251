/*
 * Keeps four on/off recommendation flags (player streak, banker streak, ping pong, double ping
 * pong) in an app-private file as one line of "1"/"0" tokens separated by single spaces.
 * saveRecommendation overwrites that line. loadSaveRecommendation parses it into a four-element
 * boolean array indexed by the POS_ constants. When there is no context, no file, a bad token
 * count or any read error, loading returns the defaults {true, false, false, false}, and on bad
 * data or errors it truncates the file with clearData first.
 */
package gameplay.casinomobile.controls.goodRoadReminder.common;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class GoodRoadRecommendationSaveUtils {

    /**
     * The file lives in the app's private files directory, reached through getFileStreamPath,
     * openFileInput and openFileOutput.
     */
    private static final String FILE_NAME = "goodroadrecommendation.dat";

    /**
     * Index of each flag in the array loadSaveRecommendation returns, matching the order in which
     * saveRecommendation writes the tokens.
     */
    public static final int POS_PLAYER_STREAK = 0;

    public static final int POS_BANKER_STREAK = 1;

    public static final int POS_PING_PONG = 2;

    public static final int POS_DOUBLE_PING_PONG = 3;

    /**
     * Truncates the file to zero bytes rather than deleting it, so the file still exists
     * afterwards. The next load reads a null line, takes the exception path and returns the
     * defaults. Failures are only printed.
     */
    private static void clearData(Context context) {
        try {
            FileOutputStream outputStream;
            outputStream = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
            outputStream.write("".getBytes());
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call returns a new array. Player streak on and the other three off is the default for
     * every fallback path.
     */
    public static boolean[] loadSaveRecommendation(Context context) {
        if (context == null) {
            return new boolean[] {true, false, false, false};
        }
        File file = context.getFileStreamPath(FILE_NAME);
        if (file == null || !file.exists()) {
            return new boolean[] {true, false, false, false};
        }
        FileInputStream fis = null;
        try {
            fis = context.openFileInput(FILE_NAME);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            String line;
            // Only the first line is parsed. For an empty file readLine returns null, so split
            // throws and control goes to the catch block below.
            line = bufferedReader.readLine();
            String[] lines = line.split(" ");
            // "1 0 1 1" gives four tokens and is accepted. "1 0 1" gives three, so the file is
            // truncated and the defaults are returned.
            if (lines.length != 4) {
                clearData(context);
                return new boolean[] {true, false, false, false};
            }
            // Only the exact token "1" reads as true, so "0", "yes" or an empty token all read as
            // false.
            return new boolean[] {TextUtils.equals(lines[0], "1"), TextUtils.equals(lines[1], "1"), TextUtils.equals(lines[2], "1"),
                    TextUtils.equals(lines[3], "1")};
        } catch (Exception e) {
            e.printStackTrace();
            clearData(context);
            return new boolean[] {true, false, false, false};
        } finally {
            // Closing the underlying stream in finally covers both the return paths and the
            // exception path.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Flags true, false, true, false are written as "1 0 1 0\n". MODE_PRIVATE replaces any
     * previous contents. A null context fails inside the try and is only printed.
     */
    public static void saveRecommendation(boolean isPlayerStreakRecommendationOn, boolean isBankerStreakRecommendationOn,
                                          boolean isPingPongRecommendationOn, boolean isDoublePingPongRecommendationOn, Context context) {
        FileOutputStream outputStream = null;
        try {
            String saveInformation = "";
            outputStream = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
            if (isPlayerStreakRecommendationOn) {
                // The first token has no leading space and each later one has exactly one, which
                // matches the split on a single space in loadSaveRecommendation.
                saveInformation = saveInformation + "1";
            } else {
                saveInformation = saveInformation + "0";
            }
            if (isBankerStreakRecommendationOn) {
                saveInformation = saveInformation + " 1";
            } else {
                saveInformation = saveInformation + " 0";
            }
            if (isPingPongRecommendationOn) {
                saveInformation = saveInformation + " 1";
            } else {
                saveInformation = saveInformation + " 0";
            }
            if (isDoublePingPongRecommendationOn) {
                saveInformation = saveInformation + " 1";
            } else {
                saveInformation = saveInformation + " 0";
            }
            // The trailing newline ends the line that readLine returns.
            saveInformation += "\n";
            outputStream.write(saveInformation.getBytes());
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // If write throws before the close above, this close in finally still releases the
            // stream.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

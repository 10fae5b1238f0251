/*
 * Stores save slots in a private text file and reads them back. The first line holds the number of
 * keys. Each key then takes four lines: its name, followed by one line per slot. A slot line holds
 * space-separated name-and-amount pairs. loadSavedBet returns null when there is no file, when the
 * first line is empty, or on any exception, in which case it empties the file first.
 * saveCurrentBet rewrites the whole file from the given table.
 */
package gameplay.casinomobile.controls.rouletteSaveBet;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.Hashtable;

public class RouletteSaveBetUtils {
    /**
     * The file lives in the app's private file storage.
     */
    static private final String SAVE_FILE_NAME = "roulettesavebet.dat";

    //region PRIVATE FUNCTIONS
    private static void clearData(Context context) {
        try {
            FileOutputStream fous = context.openFileOutput(SAVE_FILE_NAME, Context.MODE_PRIVATE);
            fous.write("".getBytes());
            fous.close();
        }

        catch(IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs alternate tokens: "a 5 b 2.5" gives {a=5, b=2.5}. An odd token count gives an empty
     * map; an empty line splits to one empty token, so it counts as odd. A null line or a
     * non-numeric amount throws, and loadSavedBet catches that.
     */
    private static Hashtable<String, BigDecimal> getItemsBet(String strSave){
        String[] arrSaveBet = strSave.split(" ");

        // A line made only of spaces splits to a zero-length array and also gives an empty map.
        if (arrSaveBet.length % 2 != 0 || arrSaveBet.length <= 0) {
            return new Hashtable<>();
        }

        Hashtable<String, BigDecimal> saveHastable = new Hashtable<>();

        //PUT SAVE BET INTO TABLE
        for (int i = 0; i < (arrSaveBet.length / 2); i++) {
            int index = (2 * i);
            saveHastable.put(arrSaveBet[index], new BigDecimal(arrSaveBet[index + 1]));
        }

        return saveHastable;
    }

    /**
     * Pairs come out in the Hashtable's iteration order, with one space between tokens and no
     * leading space: {a=5} gives "a 5". Names and amounts must contain no spaces or newlines,
     * because the reader splits on them.
     */
    private static String parseItemsBetToString(Hashtable<String, BigDecimal> table) {
        String str = "";

        for (String key: table.keySet()) {
            str += str == "" ? key + " " + table.get(key).toString() : " " + key + " " + table.get(key).toString();
        }

        return str;
    }
    //endregion

    //region PUBLIC FUNCTIONS
    public static Hashtable<String, Hashtable<String, Hashtable<String, BigDecimal>>> loadSavedBet(Context context) {
        Hashtable<String, Hashtable<String, Hashtable<String, BigDecimal>>> tableSaveBets = new Hashtable<>();

        if (!context.getFileStreamPath(SAVE_FILE_NAME).exists()) {
            return null;
        }

        // try-with-resources closes the stream on every path, including the early null return.
        try (FileInputStream fin = context.openFileInput(SAVE_FILE_NAME)) {

            InputStreamReader streamReader =  new InputStreamReader(fin);
            BufferedReader buffer = new BufferedReader(streamReader);

            //GET TOTAL KEY
            String keyCount = buffer.readLine();

            // An empty first line, such as after clearData, means there is nothing saved.
            if (TextUtils.isEmpty(keyCount)) {
                return null;
            }

            // A non-numeric count throws NumberFormatException here. The file is then cleared by
            // the catch below.
            for (int i = 0; i < Integer.valueOf(keyCount); i++) {
                String key = buffer.readLine();

                //GET SAVE BET FROM FILE
                Hashtable<String, Hashtable<String, BigDecimal>> tempTable = new Hashtable<>();

                // The three slot lines are read in order, so every key must be followed by exactly
                // three lines.
                tempTable.put("save_1", getItemsBet(buffer.readLine()));
                tempTable.put("save_2", getItemsBet(buffer.readLine()));
                tempTable.put("save_3", getItemsBet(buffer.readLine()));

                tableSaveBets.put(key, tempTable);
            }

        } catch (Exception e) {
            e.printStackTrace();

            clearData(context);

            return null;
        }

        return tableSaveBets;
    }

    /**
     * Truncates and rewrites the whole file. A key without a given slot still gets an empty line,
     * which reads back as an empty map, so the four-lines-per-key layout holds. An IOException is
     * only printed.
     */
    public static void saveCurrentBet(Hashtable<String, Hashtable<String, Hashtable<String, BigDecimal>>> saveBets, Context context) {
        try {
            FileOutputStream fous = context.openFileOutput(SAVE_FILE_NAME, Context.MODE_PRIVATE);

            //TOTAL KEY
            fous.write((saveBets.size() + "\n").getBytes());

            for (String key : saveBets.keySet()) {
                //SAVE THIS KEY
                fous.write((key + "\n").getBytes());

                Hashtable<String, Hashtable<String, BigDecimal>> eachKey = saveBets.get(key);

                if (eachKey.containsKey("save_1")) {
                    fous.write((parseItemsBetToString(eachKey.get("save_1")) + "\n").getBytes());
                } else {
                    fous.write("\n".getBytes());
                }

                if (eachKey.containsKey("save_2")) {
                    fous.write((parseItemsBetToString(eachKey.get("save_2")) + "\n").getBytes());
                } else {
                    fous.write("\n".getBytes());
                }

                if (eachKey.containsKey("save_3")) {
                    fous.write((parseItemsBetToString(eachKey.get("save_3")) + "\n").getBytes());
                } else {
                    fous.write("\n".getBytes());
                }
            }

            fous.close();
        }

        catch(IOException e) {
            e.printStackTrace();
        }
    }
    //endregion
}

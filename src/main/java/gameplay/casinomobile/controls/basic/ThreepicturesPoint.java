/*
 * Stores twelve card codes in slots 1 to 12 and turns them into strings per column. addCards
 * spreads '#'-separated groups over the slots. stringify joins one column and formats it through
 * ThreepicturesResult, and getColorType compares column 1, 2 or 3 against column 4.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;

import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.domains.messages.History;

import java.util.Hashtable;

public class ThreepicturesPoint {

    protected Context context;
    /**
     * Slot index 1 to 12 mapped to a card code; the constructor calls clear, so every slot starts
     * as an empty string.
     */
    protected Hashtable<Integer, String> result;

    public ThreepicturesPoint(Context context) {
        this.context = context;
        this.result = new Hashtable<>();

        clear();
    }

    public void add(int index, String card) {
        result.put(index, card);
    }

    /**
     * Group i (from 0) goes into column i+1, with its parsed parts in reverse order, 4 slots
     * apart. For example, group 0 parsed as [a, b, c] sets slot 1 = c, 5 = b, 9 = a.
     */
    public void addCards(String p) {
        String[] cards = p.split("#");

        for (int i = 0; i < cards.length; i++) {
            String[] part = History.parseCards(cards[i]);

            int counter = i + 1;
            for (int j = part.length - 1; j >= 0; j--) {
                add(counter, part[j]);
                counter += 4;
            }
        }
    }

    public void clear() {
        for (int i = 1; i <= 12; i++) {
            result.put(i, "");
        }
    }

    // returns 0 = none, 1 = player, 2 = banker, 3 = tie
    public int getColorType(int point) {
        if (point <= 0 || point > 3) return 0;

        String p1 = stringify(point, true);
        String p2 = stringify(4, true);

        if (p1.equals("") || p2.equals("")) return 0;

        if (p1.length() == 1) {
            if (p1.equals("3P")) {
                p1 = p1 + "0";
            } else {
                p1 = "0P" + p1;
            }
        }

        if (p2.length() == 1) {
            if (p2.equals("3P")) {
                p2 = p2 + "0";
            } else {
                p2 = "0P" + p2;
            }
        }

        String[] pp1 = p1.split("P");
        String[] pp2 = p2.split("P");

        // --------- compare pair and singular point ----
        if (pp1[0].equals("3") || pp2[0].equals("3")) {
            if (pp1[0].compareTo(pp2[0]) <= 0) {

                if (pp1[0].compareTo(pp2[0]) < 0) {
                    return 2;
                } else {
                    return 3;
                }

            } else {
                return 1;
            }
        }

        // ----------- compare pairs - -------------------
        if (pp1[1].equals(pp2[1])) {
            // if point same check then check for first pair value

            if (pp1[0].compareTo(pp2[0]) <= 0) {

                if (pp1[0].compareTo(pp2[0]) < 0) {
                    return 2;
                } else {
                    return 3;
                }
            } else {
                return 1;
            }

        } else {

            // Suffixes differ here, so the higher suffix decides.
            if (pp1[1].compareTo(pp2[1]) <= 0) {
                if (pp1[1].compareTo(pp2[1]) < 0) {
                    return 2;
                } else {
                    return 0;
                }
            } else {
                return 1;
            }
        }
    }

    /**
     * Column 4 collects slots where i % 4 is 0 (4, 8, 12); columns 1 to 3 collect 1, 5, 9, then 2,
     * 6, 10, and so on. An empty concatenation, or a point outside 1 to 4, returns "" without
     * calling ThreepicturesResult.
     */
    public String stringify(int point, boolean short_) {
        if (point <= 0 || point > 4) return "";

        String p = "";

        for (int i = 1; i <= 12; i++) {
            if (point == 4 && (i % 4) == 0) {
                p += result.get(i);
            } else if ((i % 4) == point) {
                p += result.get(i);
            }
        }

        String pp = "";
        if (!p.equals("")) {
            pp = ThreepicturesResult.stringify(context, p, short_);
        }

        return pp;
    }

}

/*
 * Represents a Three Pictures round, three players against a dealer, as a '1'/'0' flag string.
 * Each player owns a block of nine flags starting at index 9 × (n − 1), and the dealer's hand-rank
 * flags sit at 27 to 31. Per-player queries take n from 1 to 3, map it to that player's index
 * constant and read the character through is; they drive the sound announcement and the text
 * colour. The trend-board hooks return fixed false, zero or null, so these results carry no
 * colour, count or pearl label.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.domains.messages.History;

import org.codehaus.jackson.annotate.JsonProperty;

public class ThreepicturesResult extends GameResult {
    public static int PLAYER1LOSE = 1;
    public static int PLAYER1TIE = 2;
    public static int PLAYER1P3 = 3;
    public static int PLAYER1PAIR = 4;
    public static int PLAYER1FLUSH = 5;
    public static int PLAYER1STRAIGHT = 6;
    public static int PLAYER1THREEOFKIND = 7;
    public static int PLAYER1STRAIGHTFLUSH = 8;
    public static int PLAYER1WIN = 0;
    public static int PLAYER2WIN = 9;
    public static int PLAYER2LOSE = 10;
    public static int PLAYER2TIE = 11;
    public static int PLAYER2P3 = 12;
    public static int PLAYER2PAIR = 13;
    public static int PLAYER2FLUSH = 14;
    public static int PLAYER2STRAIGHT = 15;
    public static int PLAYER2THREEOFKIND = 16;
    public static int PLAYER2STRAIGHTFLUSH = 17;
    public static int PLAYER3WIN = 18;
    public static int PLAYER3LOSE = 19;
    public static int PLAYER3TIE = 20;
    public static int PLAYER3P3 = 21;
    public static int PLAYER3PAIR = 22;
    public static int PLAYER3FLUSH = 23;
    public static int PLAYER3STRAIGHT = 24;
    public static int PLAYER3THREEOFKIND = 25;
    public static int PLAYER3STRAIGHTFLUSH = 26;
    public static int DEALERPAIR = 27;
    public static int DEALERFLUSH = 28;
    public static int DEALERSTRAIGHT = 29;
    public static int DEALERTHREEOFKIND = 30;
    public static int DEALERSTRAIGHTFLUSH = 31;

    public void annouceResult() {
        // For each player in turn, plays at most one of the win, lose or tie sounds, checked in
        // that order and named by player number, e.g. "sfx_player2_lose". It then adds the
        // three-pictures sound when that player's P3 flag is set, so up to six sounds play, in
        // player order.
        for(int n = 1; n < 4; n++) {
            if(win(n)) {
                SoundManager.appendWithStringID("sfx_player" + n + "_wins");
            } else if(lose(n)) {
                SoundManager.appendWithStringID("sfx_player" + n + "_lose");
            } else if(tie(n)) {
                SoundManager.appendWithStringID("sfx_player" + n + "_tie");
            }

            if(threePicture(n)) {
                SoundManager.append(R.raw.sfx_3_pictures);
            }
        }
    }

    public String result;
    @JsonProperty("roundid")
    public long roundId;
    public String cards;
    public int round;
    public int shoe;
    public int table;

    public ThreepicturesResult() {
    }

    public ThreepicturesResult(String result) {
        this.result = result;
    }

    /**
     * Scores a hand the same way as the Super variant: values below 10 are summed modulo 10,
     * values of 11 or more count as pictures, and value 10 is ignored. For example, values 12, 13
     * and 4 give "2P4" in simplified form.
     */
    public static String stringify(Context context, String cards, boolean simplified) {
        int n3Picture = 0;
        int total = 0;
        for(String code : History.parseCards(cards)) {
            Card card = new Card(code);
            if (card.getValue() < 10) {
                total += card.getValue();
                if (total >= 10) {
                    total -= 10;
                }
            } else if(card.getValue() >= 11) {
                n3Picture++;
            }
        }
        String threePic = "";
        if(n3Picture > 0) {
            if(simplified) {
                threePic = n3Picture + "P";
            } else {
                // Resolves the string resource named "threepictures_<n>p" for the picture count,
                // e.g. "threepictures_1p".
                int index = context.getResources().getIdentifier("threepictures_" + n3Picture + "p", "string", context.getPackageName());
                threePic = context.getString(index);
            }
        }

        // Three pictures drop the numeric point from the text.
        if(n3Picture < 3) {
            return threePic + total;
        } else {
            return threePic;
        }
    }

    public int getTextColor(Context context, int n) {
        // A win uses the player colour and a loss the banker colour; 0 is returned when this
        // player has no win, loss or tie flag.
        if(win(n)) {
            return context.getResources().getColor(R.color.player);
        } else if(lose(n)) {
            return context.getResources().getColor(R.color.banker);
        } else if(tie(n)) {
            return context.getResources().getColor(R.color.tie);
        } else {
            return 0;
        }
    }

    public boolean win(int n) {
        // An n outside 1 to 3 returns false without reading result; the same rule holds for lose,
        // tie, threePicture and pairPlus.
        switch(n) {
            case 1:
                return is(PLAYER1WIN);
            case 2:
                return is(PLAYER2WIN);
            case 3:
                return is(PLAYER3WIN);
            default:
                return false;
        }
    }

    public boolean lose(int n) {
        switch(n) {
            case 1:
                return is(PLAYER1LOSE);
            case 2:
                return is(PLAYER2LOSE);
            case 3:
                return is(PLAYER3LOSE);
            default:
                return false;
        }
    }

    public boolean tie(int n) {
        switch(n) {
            case 1:
                return is(PLAYER1TIE);
            case 2:
                return is(PLAYER2TIE);
            case 3:
                return is(PLAYER3TIE);
            default:
                return false;
        }
    }

    public boolean threePicture(int n) {
        switch(n) {
            case 1:
                return is(PLAYER1P3);
            case 2:
                return is(PLAYER2P3);
            case 3:
                return is(PLAYER3P3);
            default:
                return false;
        }
    }

    public boolean pairPlus(int n) {
        // True when any hand-rank flag in the player's block, offsets 4 to 8 from its win flag, is
        // set.
        switch(n) {
            case 1:
                return is(PLAYER1PAIR) || is(PLAYER1FLUSH) || is(PLAYER1STRAIGHT) || is(PLAYER1THREEOFKIND) || is(PLAYER1STRAIGHTFLUSH);
            case 2:
                return is(PLAYER2PAIR) || is(PLAYER2FLUSH) || is(PLAYER2STRAIGHT) || is(PLAYER2THREEOFKIND) || is(PLAYER2STRAIGHTFLUSH);
            case 3:
                return is(PLAYER3PAIR) || is(PLAYER3FLUSH) || is(PLAYER3STRAIGHT) || is(PLAYER3THREEOFKIND) || is(PLAYER3STRAIGHTFLUSH);
            default:
                return false;
        }
    }

    public boolean dealerPairPlus() {
        // Reads the five dealer flags at indices 27 to 31.
        return is(DEALERFLUSH) || is(DEALERPAIR) || is(DEALERSTRAIGHT) || is(DEALERSTRAIGHTFLUSH) || is(DEALERTHREEOFKIND);
    }

    public boolean is(int index) {
        // There is no length check here, so result must reach the queried index, which means at
        // least 32 characters for the dealer flags, or charAt throws.
        return result.charAt(index) == '1';
    }

    @Override
    public long roundId() {
        return roundId;
    }

    @Override
    public boolean red() {
        // Constant false for all three colours, so these results never mark a trend-board colour.
        return false;
    }

    @Override
    public boolean blue() {
        return false;
    }

    @Override
    public boolean green() {
        return false;
    }

    public boolean equals(Trendable result) {
        // Always false, even when compared with itself through this overload.
        return false;
    }

    @Override
    public boolean hasLower() {
        return false;
    }

    @Override
    public boolean hasUpper() {
        return false;
    }

    @Override
    public void init() {

    }

    @Override
    public int greenCount() {
        return 0;
    }

    @Override
    public void increaseGreenCount() {

    }

    @Override
    public String pearlText(Context context) {
        // Returns null, so callers get no pearl label from this type.
        return null;
    }
}

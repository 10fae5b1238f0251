package stubs.gameserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import gameplay.casinomobile.utils.Configuration;

/**
 * Part of the stand-in live-casino game server: the card games (baccarat and its variants, dragon
 * tiger, seven up, three pictures, super three pictures, bull fight). Cards are drawn at random,
 * "suit + rank" ("H4", "ST"); the result flags follow the client's *Result classes.
 */
class CardGames {
    static final String SUITS = "SHDC", RANKS = "A23456789TJQK";

    /** Bet type -> BetTypeLimit code the client maps it to, per game; null when not a card game. */
    static Map<String, Integer> types(String game) {
        Map<String, Integer> t = new LinkedHashMap<>();
        switch (game) {
            case "baccarat":
                for (int i = 1; i <= 12; i++) t.put("" + i, 10000 + i);
                return t;
            case "fabulous4":
                int[] f4 = {10001, 10002, 10003, 10015, 10016, 10013, 10014};
                for (int i = 0; i < f4.length; i++) t.put("" + (i + 1), f4[i]);
                return t;
            case "lucky_baccarat":
                String[] l = {"A", "B", "C", "E", "F", "G", "H", "R", "T", "S", "O", "P", "Q", "L", "M", "N", "X", "Y", "Z"};
                int[] lc = {10001, 10002, 10003, 10017, 10018, 10019, 10020, 10021, 10023, 10022, 10027, 10028, 10029,
                        10024, 10025, 10026, 10030, 10031, 10032};
                for (int i = 0; i < l.length; i++) t.put(l[i], lc[i]);
                return t;
            case "dragontiger":
                for (int i = 1; i <= 7; i++) t.put("" + i, 10100 + i);
                return t;
            case "sevenup":
                for (int i = 1; i <= 4; i++) t.put("" + i, 10400 + i);
                return t;
            case "threepicture":
                t.put("A5", 10505);
                for (String p : new String[]{"B", "C", "D"})
                    for (int i = 1; i <= 5; i++) t.put(p + i, 10500 + i);
                return t;
            case "super_threepicture":
                t.put("P1", 11001); t.put("B1", 11002); t.put("BP", 11003);
                t.put("P3", 11004); t.put("B3", 11004); t.put("P2", 11005); t.put("B2", 11005);
                return t;
            case "bull_fight":
                String b = "ABCDEFGHJKMNOPX";
                for (int i = 0; i < b.length(); i++) t.put("" + b.charAt(i), 11301 + i);
                return t;
        }
        return null;
    }

    static Round deal(String game, int table, Random rnd) {
        switch (game) {
            case "dragontiger":
                return dragonTiger(rnd);
            case "threepicture":
                return threePictures(rnd);
            case "super_threepicture":
                return superThreePictures(rnd);
            case "bull_fight":
                return bullFight(rnd);
            default:
                return baccarat(game, table, rnd);
        }
    }

    /**
     * Each card is drawn on its own from all 52 with equal odds, so no shoe runs down and the same
     * card can turn up twice in one round, which real cards never allow.
     */
    static String card(Random rnd) {
        return "" + SUITS.charAt(rnd.nextInt(4)) + RANKS.charAt(rnd.nextInt(13));
    }

    /** A=1 .. K=13. */
    static int rank(String card) {
        return RANKS.indexOf(card.charAt(1)) + 1;
    }

    private static int point(List<String> hand) {
        int sum = 0;
        for (String c : hand) sum += Math.min(rank(c), 10) % 10;
        return sum % 10;
    }

    private static boolean red(String card) {
        return card.charAt(0) == 'H' || card.charAt(0) == 'D';
    }

    /** The client's card strings list a hand's cards last first. */
    static String reversed(List<String> hand) {
        StringBuilder sb = new StringBuilder();
        for (int i = hand.size() - 1; i >= 0; i--) sb.append(hand.get(i));
        return sb.toString();
    }

    private static Round baccarat(String game, int table, Random rnd) {
        Round r = new Round();
        List<String> p = new ArrayList<>(), b = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            p.add(card(rnd)); r.deal(1 + 2 * i, p.get(i));
            b.add(card(rnd)); r.deal(2 + 2 * i, b.get(i));
        }
        boolean natural = point(p) >= 8 || point(b) >= 8;
        int third = -1;
        if (!natural) {
            if (point(p) <= 5) {
                p.add(card(rnd)); r.deal(5, p.get(2));
                third = Math.min(rank(p.get(2)), 10) % 10;
            }
            int bp = point(b);
            boolean draw = third < 0 ? bp <= 5 : bp <= 2 || bp == 3 && third != 8 || bp == 4 && third >= 2 && third <= 7
                    || bp == 5 && third >= 4 && third <= 7 || bp == 6 && (third == 6 || third == 7);
            if (draw) {
                b.add(card(rnd)); r.deal(6, b.get(b.size() - 1));
            }
        }
        int pp = point(p), bp = point(b);
        boolean bw = bp > pp, pw = pp > bp, tie = pp == bp;
        boolean bPair = rank(b.get(0)) == rank(b.get(1)), pPair = rank(p.get(0)) == rank(p.get(1));
        int count = p.size() + b.size();
        r.cards = reversed(p) + "#" + reversed(b);
        double push = tie ? 1 : 0;
        switch (game) {
            case "lucky_baccarat": {
                boolean bRed = red(b.get(0)), pRed = red(p.get(0));
                int bRange = (bp - 1) / 3, pRange = (pp - 1) / 3;
                boolean[] f = new boolean[19];
                f[0] = bw; f[1] = pw; f[2] = tie; f[3] = !bRed; f[4] = bRed; f[5] = !pRed; f[6] = pRed;
                f[7] = bw && bp == 6; f[8] = bPair; f[9] = pPair;
                if (bw && bp > 0) f[10 + bRange] = true;
                if (pw && pp > 0) f[13 + pRange] = true;
                if (tie && pp > 0) f[16 + pRange] = true;
                r.result = Round.flags(19, f);
                r.pays("A", bw ? 1.95 : push); r.pays("B", pw ? 2 : push); r.pays("C", tie ? 9 : 0);
                String[] cats = {"E", "F", "G", "H", "R", "T", "S", "O", "P", "Q", "L", "M", "N", "X", "Y", "Z"};
                int[] flag = {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};
                double[] odds = {2, 2, 2, 2, 13, 12, 12, 5, 5, 5, 5, 5, 5, 25, 25, 25};
                for (int i = 0; i < cats.length; i++) if (f[flag[i]]) r.pays(cats[i], odds[i]);
                return r;
            }
            case "fabulous4": {
                boolean[] f = {bw, pw, tie, bPair, pPair, bw && bp == 4, pw && pp == 4};
                r.result = Round.flags(7, f);
                double[] odds = {2, 2, 9, 12, 12, 51, 51};
                for (int i = 0; i < f.length; i++) if (f[i]) r.pays("" + (i + 1), odds[i]);
                if (tie) { r.pays("1", 1); r.pays("2", 1); }
                return r;
            }
            case "sevenup": {
                int sevens = 0;
                for (String c : p) if (rank(c) == 7) sevens++;
                for (String c : b) if (rank(c) == 7) sevens++;
                boolean[] f = new boolean[11];
                f[0] = bw && bp == 7; f[1] = pw && pp == 7; f[2] = tie && pp == 7;
                f[3] = bw && bp != 7; f[4] = pw && pp != 7; f[5] = tie && pp != 7;
                if (sevens >= 2) f[4 + sevens] = true;
                r.result = Round.flags(11, f);
                r.pays("1", bw ? 2 : push); r.pays("2", pw ? 2 : push); r.pays("3", tie ? 9 : 0);
                if (sevens >= 2) r.pays("4", 9);
                return r;
            }
            default: {
                boolean noCommission = !Configuration.isCommissionBaccarat(table);
                boolean[] f = {bw, pw, tie, bPair, pPair, count > 4, count == 4,
                        bp == 8 && b.size() == 2, pp == 8 && p.size() == 2, bp == 9 && b.size() == 2,
                        pp == 9 && p.size() == 2, bw && bp == 6};
                r.result = Round.flags(12, f);
                double[] odds = {noCommission && bp == 6 ? 1.5 : noCommission ? 2 : 1.95, 2, 9, 12, 12, 1.54, 2.5, 9, 9, 9, 9, 13};
                for (int i = 0; i < f.length; i++) if (f[i]) r.pays("" + (i + 1), odds[i]);
                if (tie) { r.pays("1", 1); r.pays("2", 1); }
                return r;
            }
        }
    }

    private static Round dragonTiger(Random rnd) {
        Round r = new Round();
        String d = card(rnd), t = card(rnd);
        r.deal(1, d);
        r.deal(2, t);
        int dv = rank(d), tv = rank(t);
        boolean[] f = {dv > tv, tv > dv, dv == tv, dv % 2 == 1, tv % 2 == 1, dv % 2 == 0, tv % 2 == 0};
        r.result = Round.flags(7, f);
        r.cards = d + "#" + t;
        double[] odds = {2, 2, 9, 2, 2, 2, 2};
        for (int i = 0; i < f.length; i++) if (f[i]) r.pays("" + (i + 1), odds[i]);
        if (dv == tv) { r.pays("1", 0.5); r.pays("2", 0.5); }
        return r;
    }

    /** Three cards; pictures (J, Q, K) count 0 and three pictures beat any point. */
    private static int threeCardScore(List<String> hand) {
        boolean allPictures = true;
        for (String c : hand) allPictures &= rank(c) > 10;
        return allPictures ? 10 : point(hand);
    }

    /** Pair, flush, straight, three of a kind, straight flush of a three-card hand. */
    private static boolean[] pattern(List<String> hand) {
        int[] v = {rank(hand.get(0)), rank(hand.get(1)), rank(hand.get(2))};
        java.util.Arrays.sort(v);
        boolean flush = hand.get(0).charAt(0) == hand.get(1).charAt(0) && hand.get(1).charAt(0) == hand.get(2).charAt(0);
        boolean straight = v[1] == v[0] + 1 && v[2] == v[1] + 1;
        boolean trips = v[0] == v[2];
        boolean pair = !trips && (v[0] == v[1] || v[1] == v[2]);
        return new boolean[]{pair, flush && !straight, straight && !flush, trips, straight && flush};
    }

    private static List<String> hand(Round r, Random rnd, int firstPos, int step) {
        List<String> h = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            h.add(card(rnd));
            r.deal(firstPos + i * step, h.get(i));
        }
        return h;
    }

    private static Round threePictures(Random rnd) {
        Round r = new Round();
        List<List<String>> players = new ArrayList<>();
        // the client reads hand n at places n, n + 4 and n + 8, the dealer's at 4, 8 and 12
        for (int n = 0; n < 3; n++) players.add(hand(r, rnd, 1 + n, 4));
        List<String> dealer = hand(r, rnd, 4, 4);
        int ds = threeCardScore(dealer);
        boolean[] f = new boolean[32];
        StringBuilder cards = new StringBuilder();
        String[] seat = {"B", "C", "D"};
        for (int n = 0; n < 3; n++) {
            List<String> h = players.get(n);
            int s = threeCardScore(h), base = n * 9;
            f[base] = s > ds; f[base + 1] = s < ds; f[base + 2] = s == ds; f[base + 3] = s == 10;
            boolean[] pt = pattern(h);
            System.arraycopy(pt, 0, f, base + 4, 5);
            r.pays(seat[n] + "1", s > ds ? 1.95 : s == ds ? 1 : 0);
            r.pays(seat[n] + "2", s < ds ? 1.95 : s == ds ? 1 : 0);
            if (s == ds) r.pays(seat[n] + "3", 9);
            if (s == 10) r.pays(seat[n] + "4", 17);
            if (pt[0] || pt[1] || pt[2] || pt[3] || pt[4]) r.pays(seat[n] + "5", 4);
            cards.append(reversed(h)).append('#');
        }
        boolean[] dp = pattern(dealer);
        System.arraycopy(dp, 0, f, 27, 5);
        if (dp[0] || dp[1] || dp[2] || dp[3] || dp[4]) r.pays("A5", 4);
        r.result = Round.flags(32, f);
        r.cards = cards.append(reversed(dealer)).toString();
        return r;
    }

    private static Round superThreePictures(Random rnd) {
        Round r = new Round();
        List<String> p = new ArrayList<>(), b = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            p.add(card(rnd)); r.deal(1 + 2 * i, p.get(i));
            b.add(card(rnd)); r.deal(2 + 2 * i, b.get(i));
        }
        int ps = threeCardScore(p), bs = threeCardScore(b);
        boolean[] f = new boolean[15], pp = pattern(p), bpt = pattern(b);
        f[0] = ps > bs; f[1] = ps == 10; System.arraycopy(pp, 0, f, 2, 5);
        f[7] = bs > ps; f[8] = bs == 10; System.arraycopy(bpt, 0, f, 9, 5);
        f[14] = ps == bs;
        r.result = Round.flags(15, f);
        r.cards = reversed(p) + "#" + reversed(b);
        r.pays("P1", f[0] ? 2 : f[14] ? 1 : 0);
        r.pays("B1", f[7] ? 1.95 : f[14] ? 1 : 0);
        if (f[14]) r.pays("BP", 9);
        if (f[1]) r.pays("P3", 17);
        if (f[8]) r.pays("B3", 17);
        if (pp[0] || pp[1] || pp[2] || pp[3] || pp[4]) r.pays("P2", 4);
        if (bpt[0] || bpt[1] || bpt[2] || bpt[3] || bpt[4]) r.pays("B2", 4);
        return r;
    }

    /**
     * Bull of a five-card hand: 1..10 (10 = bull-bull) when three cards make a ten, else 0. With a
     * bull the hand is reordered to the two other cards first, then the three that make the ten.
     */
    static int bull(List<String> hand) {
        int[] v = new int[5];
        int sum = 0;
        for (int i = 0; i < 5; i++) sum += v[i] = Math.min(rank(hand.get(i)), 10);
        for (int i = 0; i < 5; i++)
            for (int j = i + 1; j < 5; j++)
                for (int k = j + 1; k < 5; k++)
                    if ((v[i] + v[j] + v[k]) % 10 == 0) {
                        int rest = (sum - v[i] - v[j] - v[k]) % 10;
                        List<String> order = new ArrayList<>();
                        for (int n = 0; n < 5; n++) if (n != i && n != j && n != k) order.add(hand.get(n));
                        order.addAll(java.util.Arrays.asList(hand.get(i), hand.get(j), hand.get(k)));
                        hand.clear();
                        hand.addAll(order);
                        return rest == 0 ? 10 : rest;
                    }
        return 0;
    }

    /**
     * The client's rank of a hand, best first: 1 five calves (five cards under 5 that add up to 10 at
     * most), 2 bomb (four of a rank), 3 gold bull (five pictures), 4 silver bull (four pictures and a
     * ten), 5..14 bull-bull down to bull 1, 15 no bull.
     */
    static int bullRank(List<String> hand, int bull) {
        int sum = 0, pictures = 0, tens = 0, most = 0;
        boolean small = true;
        for (String c : hand) {
            sum += rank(c);
            small &= rank(c) < 5;
            pictures += rank(c) > 10 ? 1 : 0;
            tens += rank(c) == 10 ? 1 : 0;
            int same = 0;
            for (String d : hand) same += rank(d) == rank(c) ? 1 : 0;
            most = Math.max(most, same);
        }
        if (small && sum <= 10) return 1;
        if (most == 4) return 2;
        if (pictures == 5) return 3;
        if (pictures == 4 && tens == 1) return 4;
        return bull > 0 ? 15 - bull : 15;
    }

    private static Round bullFight(Random rnd) {
        Round r = new Round();
        List<String> red = new ArrayList<>(), blue = new ArrayList<>();
        // the table shows blue's cards at 1..5 and red's at 6..10
        for (int i = 0; i < 5; i++) { blue.add(card(rnd)); r.deal(1 + i, blue.get(i)); }
        for (int i = 0; i < 5; i++) { red.add(card(rnd)); r.deal(6 + i, red.get(i)); }
        int rb = bull(red), bb = bull(blue), redRank = bullRank(red, rb), blueRank = bullRank(blue, bb);
        boolean redWins = redRank < blueRank, blueWins = blueRank < redRank;
        r.notes.put("redRank", redRank);
        r.notes.put("blueRank", blueRank);
        r.notes.put("redCards", reversed(red));
        r.notes.put("blueCards", reversed(blue));
        List<String> winner = redWins ? red : blue;
        int wb = redWins ? rb : blueWins ? bb : Math.max(rb, bb);
        boolean allPictures = true;
        for (String c : winner) allPictures &= rank(c) > 10;
        boolean[] f = new boolean[15];
        f[0] = redWins; f[1] = blueWins; f[2] = redRank == blueRank;
        if (wb > 0) f[2 + wb] = true;
        f[13] = rb > 0 && bb > 0;
        f[14] = (redWins || blueWins) && allPictures;
        r.result = Round.flags(15, f);
        r.cards = reversed(red) + "#" + reversed(blue);
        r.pays("A", redWins ? 1.95 : f[2] ? 1 : 0);
        r.pays("B", blueWins ? 1.95 : f[2] ? 1 : 0);
        if (f[2]) r.pays("C", 9);
        String bulls = "DEFGHJKMNO";
        if (wb > 0) r.pays("" + bulls.charAt(wb - 1), 9);
        if (f[13]) r.pays("P", 3);
        if (f[14]) r.pays("X", 30);
        return r;
    }
}

package stubs.gameserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Part of the stand-in live-casino game server: the dice, wheel and bead games (sic bo,
 * fish-prawn-crab, color dice, xoc dia, roulette, super roulette, fantan, super fantan) and super
 * hi-lo. Results are random; the bets listed in types() (every spot of each game's bet area) are taken.
 */
class DiceGames {
    private static final int[] RED = {1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36};
    /** Fish-prawn-crab's two-dice combinations D1..D9, DA..DF: 1-2, 1-3 .. 5-6. */
    private static final String PAIRS = "123456789ABCDEF";
    /** super hi-lo compares each card with the table's previous one. */
    private static final Map<Integer, String> lastCard = new HashMap<>();
    /**
     * Super hi-lo deals a shoe (one deck) into the panel's 15 places: the first row of five in the
     * shoe's first round, then one a round; the cards each table's shoe has left and has dealt.
     */
    static final int HILO_ROUNDS = 11;
    private static final Map<Integer, List<String>> shoes = new HashMap<>();
    static final Map<Integer, List<String>> dealt = new HashMap<>();

    static Map<String, Integer> types(String game) {
        Map<String, Integer> t = new LinkedHashMap<>();
        switch (game) {
            case "sicbo":
                t.put("A1", 10201); t.put("A2", 10202); t.put("A3", 10214); t.put("A4", 10215);
                int[] total = {10206, 10207, 10208, 10209, 10210, 10211, 10211};
                for (int s = 4; s <= 17; s++) t.put("B" + s, total[Math.min(s, 21 - s) - 4]);
                for (int i = 1; i <= 6; i++) {
                    t.put("C" + i, 10213); t.put("D" + i, 10204); t.put("F" + i, 10203);
                }
                for (int i = 1; i <= 15; i++) t.put("G" + i, 10212); // two-dice combinations 1-2, 1-3 .. 5-6
                t.put("E", 10205); t.put("E1", 10205);
                return t;
            case "fish_prawn_crab":
                t.put("S", 11401); t.put("B", 11402); t.put("C7", 11405);
                for (int i = 1; i <= 6; i++) {
                    t.put("A" + i, 11406); t.put("B" + i, 11403); t.put("C" + i, 11404);
                }
                for (int i = 0; i < PAIRS.length(); i++) t.put("D" + PAIRS.charAt(i), 11407);
                return t;
            case "colordice":
                t.put("A1", 10601); t.put("A2", 10602); t.put("B1", 10603); t.put("B2", 10604);
                int[] zodiac = {10614, 10616, 10618, 10620, 10622, 10624, 10625, 10623, 10621, 10619, 10617, 10615};
                for (int i = 1; i <= 12; i++) {
                    if (i <= 11) t.put("C" + i, i <= 9 ? 10605 + (i - 1) / 3 : 10598 + i);
                    t.put("D" + i, 10613);
                    t.put("F" + i, zodiac[i - 1]);
                }
                return t;
            case "xoc_dia":
                t.put("B", 11501); t.put("S", 11502); t.put("O", 11503); t.put("E", 11504);
                t.put("R0", 11505); t.put("R4", 11506); t.put("R3", 11507); t.put("R1", 11508);
                return t;
            case "roulette":
            case "super_roulette":
                t.put("A1", 10312); t.put("A2", 10311); t.put("B1", 10308); t.put("B2", 10307);
                t.put("C1", 10310); t.put("C2", 10309);
                for (int i = 1; i <= 3; i++) { t.put("D" + i, 10306); t.put("E" + i, 10306); }
                for (int n = 0; n <= 36; n++) t.put("F" + n, 10301);
                // inside bets (split, street, corner, line), as the racetrack sectors place them
                for (int i = 1; i <= 60; i++) t.put("G" + i, 10302);
                for (int i = 1; i <= 14; i++) t.put("H" + i, 10303);
                for (int i = 1; i <= 23; i++) t.put("J" + i, 10304);
                for (int i = 1; i <= 11; i++) t.put("K" + i, 10305);
                return t;
            case "fantan":
                t.put("A1", 10901); t.put("A2", 10902); t.put("G1", 10907); t.put("G2", 10907); t.put("H1", 10908);
                for (int a = 1; a <= 4; a++) {
                    t.put("F" + a, 10903);
                    for (int b = 1; b <= 4; b++) if (a != b) t.put("N" + a + b, 10904);
                }
                for (String k : new String[]{"K12", "K14", "K23", "K34"}) t.put(k, 10905);
                return t;
            case "super_fantan":
                t.put("A1", 11101); t.put("A2", 11102); t.put("G1", 11104); t.put("G2", 11103);
                for (int a = 1; a <= 4; a++) t.put("F" + a, 11106);
                t.put("TP", 11105);
                return t;
            case "super_hilo":
                String hl = "ABCDXEFGH";
                for (int i = 0; i < hl.length(); i++) t.put("" + hl.charAt(i), 11201 + i);
                return t;
        }
        return null;
    }

    static Round deal(String game, int table, int round, Random rnd) {
        Round r = new Round();
        switch (game) {
            case "roulette":
            case "super_roulette": {
                int n = rnd.nextInt(37);
                r.result = "" + n;
                r.cards = "";
                r.pays("F" + n, 36);
                for (String k : types(game).keySet())
                    if ("GHJK".indexOf(k.charAt(0)) >= 0 && gameplay.casinomobile.games.RouletteTypes.typeToList(k).contains(n))
                        r.pays(k, 36 / gameplay.casinomobile.games.RouletteTypes.typeToList(k).size());
                if (n > 0) {
                    boolean red = java.util.Arrays.binarySearch(RED, n) >= 0;
                    r.pays(red ? "A1" : "A2", 2);
                    r.pays(n % 2 == 1 ? "B1" : "B2", 2);
                    r.pays(n > 18 ? "C1" : "C2", 2);
                    r.pays("D" + ((n - 1) / 12 + 1), 3);
                    r.pays("E" + ((n - 1) % 3 + 1), 3);
                }
                return r;
            }
            case "xoc_dia": {
                int reds = 0;
                for (int i = 0; i < 4; i++) reds += rnd.nextInt(2);
                r.result = "" + reds;
                r.cards = "";
                if (reds >= 3) r.pays("B", 1.95);
                if (reds <= 1) r.pays("S", 1.95);
                r.pays(reds % 2 == 1 ? "O" : "E", 1.95);
                if (reds == 0 || reds == 4) r.pays("R" + reds, 15);
                if (reds == 1 || reds == 3) r.pays("R" + reds, 4);
                return r;
            }
            case "fantan":
            case "super_fantan": {
                // super fan-tan deals six cards (the last two face down) and counts their values A=1..K=13
                List<String> six = new ArrayList<>();
                for (int i = 1; game.equals("super_fantan") && i <= 6; i++) {
                    six.add(CardGames.card(rnd));
                    r.deal(i, six.get(i - 1));
                }
                int beads = 20 + rnd.nextInt(80);
                if (!six.isEmpty()) {
                    beads = 0;
                    for (String c : six) beads += CardGames.rank(c);
                }
                int fan = (beads - 1) % 4 + 1;
                boolean[] f = new boolean[25];
                f[0] = fan % 2 == 1; f[1] = !f[0]; f[1 + fan] = true;
                int nim = 6;
                for (int a = 1; a <= 4; a++)
                    for (int b = 1; b <= 4; b++)
                        if (a != b) {
                            f[nim++] = fan == a;
                            r.pays("N" + a + b, fan == a ? 3 : fan == b ? 1 : 0);
                        }
                String[] kwok = {"K12", "K14", "K23", "K34"};
                for (int i = 0; i < 4; i++) {
                    f[18 + i] = kwok[i].indexOf('0' + fan) > 0;
                    if (f[18 + i]) r.pays(kwok[i], 1.95);
                }
                f[22] = fan <= 2; f[23] = fan >= 3;
                if (!six.isEmpty()) { // small and big by the total against 42, which is a tie (the TP bet)
                    f[22] = beads < 42; f[23] = beads > 42; f[24] = beads == 42;
                }
                r.result = Round.flags(25, f);
                if (six.isEmpty()) { // the beads as a few cards whose values (A=1..K=13) add up to the count
                    int n = (beads + 12) / 13;
                    StringBuilder cards = new StringBuilder();
                    for (int i = 1; i <= n; i++) {
                        String card = "" + "SHDC".charAt(rnd.nextInt(4)) + "A23456789TJQK".charAt(beads / n + (i <= beads % n ? 1 : 0) - 1);
                        r.deal(i, card);
                        cards.insert(0, card);
                    }
                    r.cards = cards.toString();
                } else {
                    StringBuilder cards = new StringBuilder();
                    for (int i = 5; i >= 0; i--) cards.append(six.get(i));
                    r.cards = cards.toString();
                }
                r.pays(f[0] ? "A1" : "A2", 1.95);
                r.pays("F" + fan, game.equals("fantan") ? 3.85 : 3.9);
                if (f[22] || f[23]) r.pays(f[22] ? "G1" : "G2", 1.95);
                if (f[24]) r.pays("TP", 30);
                return r;
            }
            case "super_hilo": {
                Map<String, Double> payouts = hiloPayouts(table, round);
                if (round == 1) {
                    List<String> deck = new ArrayList<>();
                    for (char suit : CardGames.SUITS.toCharArray())
                        for (char rank : CardGames.RANKS.toCharArray()) deck.add("" + suit + rank);
                    Collections.shuffle(deck, rnd);
                    shoes.put(table, deck);
                    dealt.put(table, new ArrayList<>());
                }
                List<String> shoe = dealt.get(table);
                String previous = round == 1 ? null : lastCard.get(table), card = null;
                for (int n = round == 1 ? 5 : 1; n > 0; n--) {
                    card = shoes.get(table).remove(0);
                    shoe.add(card);
                    r.deal(shoe.size(), card);
                }
                int before = previous == null ? 7 : CardGames.rank(previous), now = CardGames.rank(card);
                lastCard.put(table, card);
                boolean big = now > before, small = now < before, odd = now % 2 == 1;
                boolean[] f = {big, small, odd, !odd, now == before, big && odd, big && !odd, small && odd, small && !odd};
                r.result = Round.flags(9, f);
                // the shoe's earlier cards, then this one (the client counts its place from them)
                r.cards = CardGames.reversed(shoe.subList(0, shoe.size() - 1)) + "#" + card;
                String cats = "BACDXGHEF";
                double[] odds = {1.95, 1.95, 1.95, 1.95, 12, 3.8, 3.8, 3.8, 3.8};
                for (int i = 0; i < f.length; i++)
                    if (f[i]) r.pays("" + cats.charAt(i), payouts.containsKey("" + cats.charAt(i)) ? payouts.get("" + cats.charAt(i)) : odds[i]);
                return r;
            }
            default:
                return dice(game, rnd, r);
        }
    }

    /**
     * Super hi-lo: what hi (B), lo (A), odd (C), even (D) and tie (X) return per unit on the next
     * card, from the chance that card has against the one shown (a shoe's first round against 7),
     * less a 3% edge; 0 when it cannot win.
     */
    static Map<String, Double> hiloPayouts(int table, int round) {
        String shown = round == 1 ? null : lastCard.get(table);
        int r = shown == null ? 7 : CardGames.rank(shown);
        int[] ways = {13 - r, r - 1, 7, 6, 1}; // of the 13 ranks
        String cats = "BACDX";
        Map<String, Double> payouts = new LinkedHashMap<>();
        for (int i = 0; i < ways.length; i++)
            payouts.put("" + cats.charAt(i), ways[i] == 0 ? 0 : Math.floor(0.97 * 13 / ways[i] * 100) / 100);
        return payouts;
    }

    /** Three dice: sic bo, fish-prawn-crab, color dice. */
    private static Round dice(String game, Random rnd, Round r) {
        int faces = game.equals("colordice") ? 12 : 6;
        int[] d = {1 + rnd.nextInt(faces), 1 + rnd.nextInt(faces), 1 + rnd.nextInt(faces)};
        int sum = d[0] + d[1] + d[2];
        boolean triple = d[0] == d[1] && d[1] == d[2];
        int[] count = new int[13];
        for (int i = 0; i < 3; i++) {
            count[d[i]]++;
            r.deal(i + 1, "" + d[i]);
        }
        if (game.equals("colordice")) return colorDice(d, count, r);
        r.result = "" + d[0] + d[1] + d[2];
        r.cards = r.result;
        if (game.equals("fish_prawn_crab")) {
            if (!triple) r.pays(sum >= 11 ? "B" : "S", 2);
            for (int i = 1; i <= 6; i++) {
                if (count[i] > 0) r.pays("A" + i, 1 + count[i]);
                if (count[i] >= 2) r.pays("B" + i, 9);
                if (count[i] == 3) r.pays("C" + i, 151);
            }
            if (triple) r.pays("C7", 25);
            for (int i = 0, n = 0; i < 6; i++)
                for (int j = i + 1; j < 6; j++, n++)
                    if (count[i + 1] > 0 && count[j + 1] > 0) r.pays("D" + PAIRS.charAt(n), 6);
            return r;
        }
        if (!triple) {
            r.pays(sum >= 11 ? "A1" : "A2", 2);
            r.pays(sum % 2 == 1 ? "A3" : "A4", 2);
        }
        int[] totalOdds = {51, 19, 15, 13, 9, 7, 7};
        if (sum >= 4 && sum <= 17) r.pays("B" + sum, totalOdds[Math.min(sum, 21 - sum) - 4]);
        for (int i = 1; i <= 6; i++) {
            if (count[i] > 0) r.pays("C" + i, 1 + count[i]);
            if (count[i] >= 2) r.pays("F" + i, 9);
            if (count[i] == 3) r.pays("D" + i, 151);
        }
        if (triple) { r.pays("E", 25); r.pays("E1", 25); }
        for (int i = 1, n = 1; i <= 5; i++)
            for (int j = i + 1; j <= 6; j++, n++)
                if (count[i] > 0 && count[j] > 0) r.pays("G" + n, 6);
        return r;
    }

    /**
     * Color dice: three twelve-sided dice, faces 1..4 red, 5..8 blue, 9..12 green. Totals 13 and 26
     * are ties (small, big, odd and even lose); the result lists the winning bet spots, '#'-separated.
     */
    private static Round colorDice(int[] d, int[] count, Round r) {
        int sum = d[0] + d[1] + d[2];
        r.cards = d[0] + "#" + d[1] + "#" + d[2];
        if (sum != 13 && sum != 26) {
            r.pays(sum <= 19 ? "A1" : "A2", 2);
            r.pays(sum % 2 == 1 ? "B1" : "B2", 2);
        }
        int[] colours = new int[3];
        for (int die : d) colours[(die - 1) / 4]++;
        for (int c = 0; c < 3; c++) {
            if (colours[c] > 0) r.pays("C" + (c + 1), 1 + colours[c]);
            if (colours[c] >= 2) r.pays("C" + (c + 4), 3.7);
            if (colours[c] == 3) {
                r.pays("C" + (c + 7), 26);
                r.pays("C10", 8.7);
            }
        }
        for (int n = 1; n <= 12; n++) {
            if (count[n] > 0) r.pays("F" + n, 1 + 3 * count[n]);
            if (count[n] >= 2) r.pays("D" + n, 49);
        }
        StringBuilder won = new StringBuilder();
        for (String cat : types("colordice").keySet())
            if (r.payout(cat) > 1) won.append(won.length() > 0 ? "#" : "").append(cat);
        r.result = won.toString();
        return r;
    }
}

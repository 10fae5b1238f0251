/*
 * Shows one table's recent results in the lobby as a row of tallies, one per outcome. show clears
 * the row, and countTrend builds labelled counters for the table's game through initTrends, then
 * feeds the results to addGameResult one at a time. Each counter becomes an inflated
 * LobbyTrendCountItem. currentShoe and currentRound carry state between those calls: initTrends
 * resets them, and addGameResult uses them to stop the count at the first result from another shoe
 * or with a higher round than the last accepted one.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.stats.CircularTextView;
import gameplay.casinomobile.controls.stats.StatCounter;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.BlackJackResult;
import gameplay.casinomobile.domains.BullFightResult;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.DragonTigerResult;
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.FishPrawnCrabResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.LuckyBaccaratResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SevenUpResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.SuperHiloResult;
import gameplay.casinomobile.domains.SuperThreepicturesResult;
import gameplay.casinomobile.domains.XocDiaResult;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Iterator;

public class LobbyTrendCount extends LinearLayout {
    /**
     * ButterKnife binds this in init; show returns early while it is still null.
     */
    @BindView(R.id.counterList) public LinearLayout counterList;

    /**
     * Shoe and round of the last accepted result. They stay null until a count accepts its first
     * result, and initTrends clears them again.
     */
    Integer currentShoe = null;
    Integer currentRound = null;

    public LobbyTrendCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Returns false to end the count when a result's shoe and round cannot be read or the result
     * leaves the run being counted. Otherwise it records the shoe and round and bumps the matching
     * counters. Each branch checks for the counter count initTrends gives that game, so a list of
     * another size is left untouched even though the result is still accepted. A game name with no
     * case returns true and changes nothing.
     */
    private boolean addGameResult(GameResult gResult, ArrayList<StatCounter> counters, int table)  {
        switch(Configuration.gameName(table)) {
            case "baccarat":
            case "sevenup":
            case "fabulous4":
            case "lucky_baccarat":
            case "dragontiger":
            case "fish_prawn_crab":
            case "bull_fight":
            case "super_threepicture": {
                ShoeRound shoeRound = getShoe(gResult, table);
                if (shoeRound == null) return false;
                // A different shoe, or a round above the last accepted one, ends the run. After
                // shoe 4 round 30, shoe 4 round 29 or round 30 is accepted, while round 31 or any
                // round of shoe 3 is not. The Integer fields unbox here, so the comparison is by
                // value.
                if (currentShoe != null && currentShoe != shoeRound.shoe) return false;
                if (currentRound != null && currentRound < shoeRound.round) return false;

                currentShoe = shoeRound.shoe;
                currentRound = shoeRound.round;

                // The three colour flags fill the three slots initTrends creates, in order. For
                // fish_prawn_crab those slots are labelled big, small and triple. Only the first
                // true flag counts, so one result adds to at most one counter.
                if (counters != null && counters.size() == 3) {
                    if (gResult.red()) counters.get(0).count++;
                    else if (gResult.blue()) counters.get(1).count++;
                    else if (gResult.green()) counters.get(2).count++;
                }
            } break;

            case "sicbo": {
                ShoeRound shoeRound = getShoe(gResult, table);
                if (shoeRound == null) return false;
                if (currentShoe != null && currentShoe != shoeRound.shoe) return false;
                if (currentRound != null && currentRound < shoeRound.round) return false;

                currentShoe = shoeRound.shoe;
                currentRound = shoeRound.round;

                // Big/small and even/odd are tallied independently. One result can therefore add
                // to two counters, or add nothing to a pair when neither of its flags is set.
                SicboResult sResult = (SicboResult)gResult;

                if (counters != null && counters.size() == 4) {
                    if (sResult.big()) counters.get(0).count++;
                    else if (sResult.small()) counters.get(1).count++;

                    if (sResult.even()) counters.get(2).count++;
                    else if (sResult.odd()) counters.get(3).count++;
                }
            } break;

            case "colordice": {
                ShoeRound shoeRound = getShoe(gResult, table);
                if (shoeRound == null) return false;
                if (currentShoe != null && currentShoe != shoeRound.shoe) return false;
                if (currentRound != null && currentRound < shoeRound.round) return false;

                currentShoe = shoeRound.shoe;
                currentRound = shoeRound.round;

                ColordiceResult cResult = (ColordiceResult)gResult;

                // Colordice uses the same slot layout as sicbo: big, small, even, odd.
                if (counters != null && counters.size() == 4) {
                    if (cResult.big()) counters.get(0).count++;
                    else if (cResult.small()) counters.get(1).count++;

                    if (cResult.even()) counters.get(2).count++;
                    else if (cResult.odd()) counters.get(3).count++;
                }
            } break;

            case "roulette":
            case "super_roulette": {
                ShoeRound shoeRound = getShoe(gResult, table);
                if (shoeRound == null) return false;
                if (currentShoe != null && currentShoe != shoeRound.shoe) return false;
                if (currentRound != null && currentRound < shoeRound.round) return false;

                currentShoe = shoeRound.shoe;
                currentRound = shoeRound.round;

                RouletteResult rResult = (RouletteResult)gResult;

                if (counters != null && counters.size() == 4) {
                    // Slot 0, labelled big, counts balls 19 to 36, and slot 1, labelled small,
                    // counts balls 1 to 18. A ball in neither range leaves both slots unchanged,
                    // and even/odd are checked separately.
                    if (rResult.ball19_36()) counters.get(0).count++;
                    else if (rResult.ball1_18()) counters.get(1).count++;

                    if (rResult.even()) counters.get(2).count++;
                    else if (rResult.odd()) counters.get(3).count++;
                }
            } break;

            case "super_fantan": {
                ShoeRound shoeRound = getShoe(gResult, table);
                if (shoeRound == null) return false;
                if (currentShoe != null && currentShoe != shoeRound.shoe) return false;
                if (currentRound != null && currentRound < shoeRound.round) return false;

                currentShoe = shoeRound.shoe;
                currentRound = shoeRound.round;

                FantanResult fResult = (FantanResult)gResult;

                // Fantan uses the same four-slot layout as sicbo and colordice.
                if (counters != null && counters.size() == 4) {
                    if (fResult.big()) counters.get(0).count++;
                    else if (fResult.small()) counters.get(1).count++;

                    if (fResult.even()) counters.get(2).count++;
                    else if (fResult.odd()) counters.get(3).count++;
                }
            } break;

            case "blackjack": {
                ShoeRound shoeRound = getShoe(gResult, table);
                if (shoeRound == null) return false;
                if (currentShoe != null && currentShoe != shoeRound.shoe) return false;
                if (currentRound != null && currentRound < shoeRound.round) return false;

                currentShoe = shoeRound.shoe;
                currentRound = shoeRound.round;

                BlackJackResult bResult = (BlackJackResult) gResult;
                // The banker's final point text picks one of the four slots. Exact "BJ", "21" or
                // "20" match first, compared case-sensitively.
                String point = bResult.getFinalBankerPoint();

                if (counters != null && counters.size() == 4) {
                    if (TextUtils.equals("BJ", point)) {
                        counters.get(0).count++;
                    } else if (TextUtils.equals("21", point)) {
                        counters.get(1).count++;
                    } else if (TextUtils.equals("20", point)) {
                        counters.get(2).count++;
                    } else if (point.contains(getContext().getResources().getString(R.string.bust))) {
                        counters.get(3).count++;
                    }
                }
            } break;
            case "super_hilo": {
                ShoeRound shoeRound = getShoe(gResult, table);
                if (shoeRound == null) return false;
                if (currentShoe != null && currentShoe != shoeRound.shoe) return false;
                if (currentRound != null && currentRound < shoeRound.round) return false;

                currentShoe = shoeRound.shoe;
                currentRound = shoeRound.round;

                SuperHiloResult fResult = (SuperHiloResult)gResult;

                if (counters != null && counters.size() == 4) {
                    // red and blue fill the slots labelled lo and hi, in that order, and even/odd
                    // are counted on their own.
                    if (fResult.red()) counters.get(0).count++;
                    else if (fResult.blue()) counters.get(1).count++;

                    if (fResult.isEven()) counters.get(2).count++;
                    else if (fResult.isOdd()) counters.get(3).count++;
                }
            } break;
            case "xoc_dia": {
                ShoeRound shoeRound = getShoe(gResult, table);
                if (shoeRound == null) return false;
                if (currentShoe != null && currentShoe != shoeRound.shoe) return false;
                if (currentRound != null && currentRound < shoeRound.round) return false;

                currentShoe = shoeRound.shoe;
                currentRound = shoeRound.round;

                XocDiaResult fResult = (XocDiaResult)gResult;

                // Xoc dia has five slots: even/odd come first, then big/small. Any result that is
                // neither big nor small goes to the fifth slot, labelled "2". So every accepted
                // result adds to exactly one of slots 2 to 4.
                if (counters != null && counters.size() == 5) {
                    if (fResult.isEven()) counters.get(0).count++;
                    else if (fResult.isOdd()) counters.get(1).count++;

                    if (fResult.isBig()) counters.get(2).count++;
                    else if (fResult.isSmall()) counters.get(3).count++;
                    else {
                        counters.get(4).count++;
                    }
                }
            } break;
        }

        return true;
    }

    /**
     * Builds fresh counters for gameResults.table and walks gameResults.value in iteration order.
     * Only the leading run of results that addGameResult accepts is tallied.
     */
    private ArrayList<StatCounter> countTrend(RoundResults<GameResult> gameResults) {
        ArrayList<StatCounter> counters = new ArrayList<>();
        int table = gameResults.table;
        initTrends(counters, table);


        Iterator<GameResult> iterator = gameResults.value.iterator();

        // stop counting at the first result outside the current shoe
        while (iterator.hasNext()) {
            GameResult gResult = iterator.next();
            boolean ret = addGameResult(gResult, counters, table);
            // Returning here drops the rejected result and every result after it.
            if (!ret) return counters;
        }

        return counters;
    }

    /**
     * Shoe and round of one result, so addGameResult can compare results of every game type the
     * same way.
     */
    static class ShoeRound {
        public ShoeRound(int shoe, int round) {
            this.shoe = shoe;
            this.round = round;
        }

        public int shoe;
        public int round;
    }

    /**
     * Casts the result to the result class of the table's game and wraps its shoe and round. A
     * name with no case gives null, which addGameResult treats as a rejection. Its game names
     * match those in addGameResult and initTrends.
     */
    private ShoeRound getShoe(GameResult gResult, int table) {
        switch (Configuration.gameName(table)) {
            case "baccarat": {
                BaccaratResult bResult = (BaccaratResult) gResult;
                return new ShoeRound(bResult.shoe, bResult.round);
            }

            case "sevenup": {
                SevenUpResult bResult = (SevenUpResult) gResult;
                return new ShoeRound(bResult.shoe, bResult.round);
            }

            case "fabulous4": {
                Fabulous4Result bResult = (Fabulous4Result) gResult;
                return new ShoeRound(bResult.shoe, bResult.round);
            }

            case "lucky_baccarat": {
                LuckyBaccaratResult bResult = (LuckyBaccaratResult) gResult;
                return new ShoeRound(bResult.shoe, bResult.round);
            }

            case "dragontiger": {
                DragonTigerResult bResult = (DragonTigerResult) gResult;
                return new ShoeRound(bResult.shoe, bResult.round);
            }

            case "sicbo": {
                SicboResult bResult = (SicboResult) gResult;
                return new ShoeRound(bResult.shoe, bResult.round);
            }

            case "colordice": {
                ColordiceResult bResult = (ColordiceResult) gResult;
                return new ShoeRound(bResult.shoe, bResult.round);
            }

            case "fish_prawn_crab": {
                FishPrawnCrabResult bResult = (FishPrawnCrabResult) gResult;
                return new ShoeRound(bResult.shoe, bResult.round);
            }

            case "roulette":
            case "super_roulette": {
                RouletteResult bResult = (RouletteResult) gResult;
                return new ShoeRound(bResult.shoe, bResult.round);
            }

            case "bull_fight": {
                BullFightResult bResult = (BullFightResult) gResult;
                return new ShoeRound(bResult.shoe, bResult.round);
            }

            case "super_hilo": {
                SuperHiloResult bResult = (SuperHiloResult) gResult;
                return new ShoeRound(bResult.shoe, bResult.round);
            }

            case "super_threepicture": {
                SuperThreepicturesResult bResult = (SuperThreepicturesResult) gResult;
                return new ShoeRound(bResult.shoe, bResult.round);
            }

            case "super_fantan": {
                FantanResult bResult = (FantanResult) gResult;
                return new ShoeRound(bResult.shoe, bResult.round);
            }

            case "blackjack": {
                BlackJackResult bResult = (BlackJackResult) gResult;
                return new ShoeRound(bResult.shoe, bResult.round);
            }

            case "xoc_dia": {
                XocDiaResult bResult = (XocDiaResult) gResult;
                return new ShoeRound(bResult.shoe, bResult.round);
            }
        }

        return null;
    }


    private void init(Context context) {
        // Inflates the layout into this view before binding, so counterList is set once the
        // constructor returns.
        inflate(context, R.layout.view_lobby_trend_count, this);
        ButterKnife.bind(this);
    }

    /**
     * Resets the shoe and round state, then adds the table's counters in the slot order that
     * addGameResult indexes. An unknown game name leaves the list empty.
     */
    private void initTrends(ArrayList<StatCounter> trends, int table) {
        currentShoe = null;
        currentRound = null;

        String tableType = Configuration.gameName(table);
        // Uses Configuration.appContext when the view has no context.
        Context context = getContext() != null ? getContext() : Configuration.appContext;
        switch (tableType) {
            case "baccarat":
            case "sevenup":
            case "fabulous4":
            case "lucky_baccarat":
            case "super_threepicture":
                // These are opaque ARGB colours, and the same three are reused as slot colours
                // across the games.
                trends.add(new StatCounter(context.getResources().getString(R.string.banker_short), 0xffd60300));
                trends.add(new StatCounter(context.getResources().getString(R.string.player_short), 0xff0071b9));
                trends.add(new StatCounter(context.getResources().getString(R.string.tie_short), 0xff007236));
                break;

            case "bull_fight":
                trends.add(new StatCounter(context.getResources().getString(R.string.red_short), 0xffd60300));
                trends.add(new StatCounter(context.getResources().getString(R.string.black_short), 0xff0071b9));
                trends.add(new StatCounter(context.getResources().getString(R.string.tie_short), 0xff007236));
                break;

            case "dragontiger":
                trends.add(new StatCounter(context.getResources().getString(R.string.dragon_short), 0xffd60300));
                trends.add(new StatCounter(context.getResources().getString(R.string.tiger_short), 0xff0071b9));
                trends.add(new StatCounter(context.getResources().getString(R.string.tie_short), 0xff007236));
                break;

            case "sicbo":
            case "colordice":
            case "roulette":
            case "super_roulette":
            case "super_fantan":
            {
                trends.add(new StatCounter(context.getResources().getString(R.string.big_short), 0xffd60300));
                trends.add(new StatCounter(context.getResources().getString(R.string.small_short), 0xff0071b9));

                // Even and odd are drawn as pearls with a white fill, coloured text and a border
                // of Configuration.toPixels(2), instead of a coloured fill.
                StatCounter soloEven = new StatCounter(context.getResources().getString(R.string.even_short), 0xffFFFFFF);
                soloEven.colorText = 0xffd60300;
                soloEven.borderWidth = Configuration.toPixels(2);
                soloEven.colorBorder = 0xffd60300;

                StatCounter soloOdd = new StatCounter(context.getResources().getString(R.string.odd_short), 0xffFFFFFF);
                soloOdd.colorText = 0xff0071b9;
                soloOdd.borderWidth = Configuration.toPixels(2);
                soloOdd.colorBorder = 0xff0071b9;

                trends.add(soloEven);
                trends.add(soloOdd);
            } break;

            case "fish_prawn_crab": {
                trends.add(new StatCounter(context.getResources().getString(R.string.big_short), 0xffd60300));
                trends.add(new StatCounter(context.getResources().getString(R.string.small_short), 0xff0071b9));
                trends.add(new StatCounter(context.getResources().getString(R.string.triple_short), 0xff007236));
            } break;

            case "blackjack": {
                // Blackjack labels are fixed strings rather than resources, and only the first
                // colour is read from resources.
                trends.add(new StatCounter ("bj", context.getResources().getColor(R.color.colorGold)));
                trends.add(new StatCounter ("21", 0xff007236));
                trends.add(new StatCounter ("20", 0xff0071b9));
                trends.add(new StatCounter ("b", 0xffd60300));
            } break;

            case "super_hilo": {

                // Hi/lo lists the lo label first, so addGameResult's red flag lands on lo.
                trends.add(new StatCounter(context.getResources().getString(R.string.super_hilo_lo_short), 0xffd60300));
                trends.add(new StatCounter(context.getResources().getString(R.string.super_hilo_hi_short), 0xff0071b9));

                StatCounter soloEven = new StatCounter(context.getResources().getString(R.string.even_short), 0xffFFFFFF);
                soloEven.colorText = 0xffd60300;
                soloEven.borderWidth = Configuration.toPixels(2);
                soloEven.colorBorder = 0xffd60300;

                StatCounter soloOdd = new StatCounter(context.getResources().getString(R.string.odd_short), 0xffFFFFFF);
                soloOdd.colorText = 0xff0071b9;
                soloOdd.borderWidth = Configuration.toPixels(2);
                soloOdd.colorBorder = 0xff0071b9;

                trends.add(soloEven);
                trends.add(soloOdd);

            } break;

            // Xoc dia puts even/odd before big/small, the reverse of the other games, to match
            // addGameResult's indexes for it.
            case "xoc_dia": {

                StatCounter soloEven = new StatCounter(context.getResources().getString(R.string.even_short), 0xffFFFFFF);
                soloEven.colorText = 0xffd60300;
                soloEven.borderWidth = Configuration.toPixels(2);
                soloEven.colorBorder = 0xffd60300;

                StatCounter soloOdd = new StatCounter(context.getResources().getString(R.string.odd_short), 0xffFFFFFF);
                soloOdd.colorText = 0xff0071b9;
                soloOdd.borderWidth = Configuration.toPixels(2);
                soloOdd.colorBorder = 0xff0071b9;

                trends.add(soloEven);
                trends.add(soloOdd);

                trends.add(new StatCounter(context.getResources().getString(R.string.big_short), 0xffd60300));
                trends.add(new StatCounter(context.getResources().getString(R.string.small_short), 0xff0071b9));
                // Fifth slot, counted for results that are neither big nor small.
                trends.add(new StatCounter("2", 0xff007236));

            } break;
        }
    }

    /**
     * Rebuilds the row on every call. Old items are removed first, so repeated calls replace the
     * row instead of appending to it.
     */
    public void show(RoundResults<GameResult> gameResults) {
        if (counterList == null) return;
        counterList.removeAllViews();

        ArrayList<StatCounter> counters = countTrend(gameResults);
        for (StatCounter counter: counters) {
            LobbyTrendCountItem item = new LobbyTrendCountItem(getContext());
            item.update(counter);
            counterList.addView(item);
        }
    }

    /**
     * Inner view for one counter: a pearl showing the label and a text showing the tally. The
     * generated binding assigns both fields.
     */
    class LobbyTrendCountItem extends LinearLayout {
        @BindView(R.id.pearl) CircularTextView pearl;
        @BindView(R.id.count) TextView count;

        public LobbyTrendCountItem(Context context) {
            super(context);
            init(context);
        }

        public LobbyTrendCountItem(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        private void init(Context context) {
            inflate(context, R.layout.view_lobby_trend_item_counter, this);
            ButterKnife.bind(this);
        }

        /**
         * -1 marks an unset colour or width in StatCounter. An unset border leaves the pearl's own
         * stroke, and unset text falls back to white. Opaque white 0xffFFFFFF is also -1 as an
         * int, so a white border colour is skipped the same way.
         */
        public void update(StatCounter statCounter) {
            pearl.setText(statCounter.name);
            pearl.setSolidColor(statCounter.colorBackground);

            if (statCounter.colorBorder != -1) {
                pearl.setStrokeColor(statCounter.colorBorder);
            }

            if (statCounter.borderWidth != -1) {
                pearl.setStrokeWidth(statCounter.borderWidth);
            }

            if (statCounter.colorText != -1) {
                pearl.setTextColor(statCounter.colorText);
            } else {
                pearl.setTextColor(0xFFFFFFFF);
            }

            // String.format without a locale uses the default locale's digits.
            count.setText(String.format("%d", statCounter.count));
        }
    }
}

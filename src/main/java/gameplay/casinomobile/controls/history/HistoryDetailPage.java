/*
 * Shows the detail of one history round in a fragment. showHistory fills the title bar, picks a
 * game-specific header by gameId and empties the bet list; listDetial later adds one row per bet
 * and the totals footer. The History given to showHistory is kept in a field, and listDetial does
 * nothing until it is set, so showHistory must run first, and both need onCreateView to have bound
 * the views. Each header is a nested LinearLayout that inflates its own layout, binds its views
 * and draws the round result in its constructor.
 */
package gameplay.casinomobile.controls.history;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.controls.textfields.DecimalField;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.DragonTigerResult;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.FishPrawnCrabResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.SuperThreepicturesResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.domains.XocDiaResult;
import gameplay.casinomobile.domains.messages.BundleResult;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.games.BetTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.codehaus.jackson.node.ObjectNode;

public class HistoryDetailPage extends Fragment {

    /**
     * Bet rows live here; showHistory empties it and fillDataBets appends to it.
     */
    @BindView(R.id.layout_list_bet)
    LinearLayout layoutListBet;
    @BindView(R.id.bet_total_amount)
    DecimalField totalBet;
    @BindView(R.id.total_win_lose)
    DecimalField totalPayout;
    @BindView(R.id.bet_no)
    TextView betNo;
    @BindView(R.id.layout_detail)
    FrameLayout layoutDetail;
    @BindView(R.id.game_code)
    TextView gameCode;
    @BindView(R.id.txt_header_game_title)
    TextView tvHeaderGameTitle;
    @BindView(R.id.txt_header_game_title_short)
    TextView tvHeaderGameTitleShort;
    @BindView(R.id.header_time)
    TextView tvHeaderTime;
    @BindView(R.id.header_game_icon)
    ImageView headerGameIcon;
    @BindView(R.id.txt_header_win_lose)
    DecimalField headerWinLose;
    /**
     * This column and the one below are visible only for game 8, the same game whose rows show a
     * result.
     */
    @BindView(R.id.field_result)
    View fieldResult;
    @BindView(R.id.total_field_result)
    View totalFieldResult;

    /**
     * Set only by newInstance; onBack reads it to move the pager.
     */
    ViewPager mPager;
    /**
     * The round on screen, stored by showHistory and read by listDetial.
     */
    private History history;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; that
     * path leaves mPager unset.
     */
    public HistoryDetailPage() {
    }

    /**
     * Removing first keeps a single header in layoutDetail when showHistory runs again for another
     * round.
     */
    private void addHeader(View view) {
        layoutDetail.removeAllViews();
        layoutDetail.addView(view);
    }


    /**
     * Builds one BundleResultItem per bet: a name looked up through BetTypes, an optional payout
     * suffix, the bet and return amounts, and for game 8 a result text. An empty array adds no
     * rows; a null array is kept out by listDetial.
     */
    private void fillDataBets(int gameId, BundleResult[] result, ArrayList<ObjectNode> payouts) {
        BundleResultItem item;
        String betTypeName;
        String payoutString;
        // Each pass resets name and suffix so nothing carries over from the previous bet.
        for (int i = 0; i < result.length; i++) {
            item = new BundleResultItem(getActivity());
            BundleResult bundleResult = result[i];

            betTypeName = "";
            payoutString = "";
            // these games name their bets by type, all others by code
            if (gameId == 4 ||
                    gameId == 24 ||
                    gameId == 3 ||
                    gameId == 6 ||
                    gameId == 7 ||
                    gameId == 10 ||
                    gameId == 11 ||
                    gameId == 13 ||
                    gameId == 15 ||
                    gameId == 14 ||
                    gameId == 8 ||
                    gameId == 16 ||
                    gameId == 17) {

                // Any exception from the lookup or from getString leaves the name blank instead of
                // stopping the list.
                try {
                    betTypeName = getString(BetTypes.findTypes(gameId).typeToName(bundleResult.type));
                } catch (Exception ex) {
                    betTypeName = "";
                }
            } else {
                try {
                    betTypeName = getString(BetTypes.findTypes(gameId).codeToName(bundleResult.code));
                } catch (Exception e) {
                    betTypeName = "";
                }
            }

            // The first payout whose "cat" equals the bet's type adds its payout in brackets; a
            // payout of "11" makes "name [11]". No match, or null payouts, leaves the bare name.
            if (payouts != null) {
                for (int j = 0; j < payouts.size(); j++) {
                    ObjectNode jsonNodes = payouts.get(j);
                    if (jsonNodes.get("cat").asText().equals(bundleResult.type)) {
                        payoutString = " [" + jsonNodes.get("payout").asText() + "]";
                        break;
                    }
                }
            }
            item.betTypeName.setText(betTypeName + payoutString);
            item.betAmount.setDecimal(bundleResult.betAmount);
            item.winLose.setDecimal(bundleResult.returnAmount);

            // Rows hide the result column for every other game, matching the column headers
            // showHistory toggles.
            if (gameId == 8) {
                item.result.setVisibility(View.VISIBLE);
                item.result.setText(CommonUtils.getResultHistoryBlackJack(bundleResult));
            } else {
                item.result.setVisibility(View.GONE);
            }
            // Rows are appended, so calling listDetial twice without showHistory between lists the
            // bets twice.
            layoutListBet.addView(item);
        }
    }

    /**
     * Fills the title bar: bet number and status, shoe and round code, time of day, game icon and
     * title, table label and net win or loss. A null history leaves the bar as it was.
     */
    private void fillTitleData(History history) {
        if (history != null) {
            String betCode = getContext().getResources().getString(R.string.history_code, history.shoeIndex, history.roundIndex);
            long betID = history.id;

            setupBetID(betNo, betID, history.status);
            gameCode.setText(betCode);

            // The time is shown in Configuration.TIME_ZONE as a 24-hour clock with seconds.
            Time timeOfDay = new Time(Configuration.TIME_ZONE);
            timeOfDay.set(history.createTime);
            tvHeaderTime.setText(timeOfDay.format("%H:%M:%S"));

            // Configuration returns -1 when it has no icon for the table; the current image is
            // then kept, and the title below follows the same rule.
            Integer gameIcon = Configuration.gameIcon(history.tableId);
            if (gameIcon != -1) {
                headerGameIcon.setImageDrawable(getResources().getDrawable(gameIcon));
            }

            Integer gameTitle = Configuration.gameTitle(history.tableId);
            if (gameTitle != -1) {
                tvHeaderGameTitle.setText(getResources().getString(gameTitle));
            }

            // A display ID of "AB" with tableId 5 gives "(AB-5)".
            tvHeaderGameTitleShort.setText(String.format("(%s-%d)", Configuration.gameDisplayID(history.tableId), history.tableId));

            // Net is return minus bet: bet 100 and return 150 shows 50 in the player colour,
            // return 80 shows -20 in the banker colour; exactly zero takes the player colour.
            BigDecimal headerWinLoseAmount = history.returnAmount.subtract(history.betAmount);
            headerWinLose.setDecimal(headerWinLoseAmount);
            if (headerWinLoseAmount.compareTo(BigDecimal.ZERO) >= 0) {
                headerWinLose.setTextColor(getResources().getColor(R.color.player));
            } else {
                headerWinLose.setTextColor(getResources().getColor(R.color.banker));
            }
        }
    }

    /**
     * The pager is stored so the back button can return it to page 0.
     */
    public static HistoryDetailPage newInstance(ViewPager mPager) {
        HistoryDetailPage fragment = new HistoryDetailPage();
        fragment.mPager = mPager;
        return fragment;
    }


    /**
     * Sums all bet and return amounts for the footer; bets of 10 and 20 returning 0 and 40 show 30
     * and 40, and an empty array shows zero for both.
     */
    private void setDataFooter(BundleResult[] result) {
        BigDecimal _betAmount = BigDecimal.ZERO;
        BigDecimal _payoutAmount = BigDecimal.ZERO;

        for (int i = 0; i < result.length; i++) {
            _betAmount = _betAmount.add(result[i].betAmount);
            _payoutAmount = _payoutAmount.add(result[i].returnAmount);
        }
        totalBet.setDecimal(_betAmount);
        totalPayout.setDecimal(_payoutAmount);
    }

    /**
     * Configuration.error maps the status to a string resource or -1; a match appends its text in
     * brackets and turns the bet number banker-coloured, otherwise it uses the normal description
     * colour.
     */
    private void setupBetID(TextView betNo, long betID, int status) {
        String betNoText = getContext().getResources().getString(R.string.history_betno, betID);

        int error = Configuration.error(status);
        if (error != -1) {
            int errorText = error;
            betNoText += " (" + getResources().getString(errorText) + ")";
            betNo.setTextColor(getResources().getColor(R.color.banker));
        } else {
            betNo.setTextColor(getResources().getColor(R.color.desc_text));
        }
        betNo.setText(betNoText);
    }

    /**
     * Returns quietly when there is no result, no round from showHistory yet, or the fragment is
     * detached from its activity.
     */
    public void listDetial(BundleResult[] result) {
        if (result == null || history == null || getActivity() == null) {
            return;
        }
        fillDataBets(history.gameId, result, history.payouts);
        setDataFooter(result);
    }

    /**
     * Goes back to the list on page 0 of the pager given to newInstance.
     */
    @OnClick(R.id.btn_back)
    public void onBack() {
        mPager.setCurrentItem(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_history_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Stores the round, fills the title, swaps in the header for its gameId and empties the bet
     * list for the next listDetial call. The history must not be null, since gameId is read right
     * after the title step.
     */
    public void showHistory(History history) {
        this.history = history;

        fillTitleData(history);

        // game ids that share the baccarat header
        if (history.gameId == 1
                || history.gameId == 101
                || history.gameId == 12
                || history.gameId == 21
                || history.gameId == 201
                || history.gameId == 501
                || history.gameId == 301
                || history.gameId == 401) {
            // A gameId matching none of the branches adds no header, so the previous header stays
            // in layoutDetail.
            addHeader(new BaccaratHeader(getActivity(), history));
        } else if (history.gameId == 2) {
            addHeader(new DragonTigerHeader(getActivity(), history));
        } else if (history.gameId == 4) {
            addHeader(new RouletteHeader(getActivity(), history));
        } else if (history.gameId == 24) {
            addHeader(new SuperRouletteHeader(getActivity(), history));
        } else if (history.gameId == 3) {
            addHeader(new SicboHeader(getActivity(), history));
        } else if (history.gameId == 6) {
            addHeader(new ThreepicturesHeader(getActivity(), history));
        } else if (history.gameId == 7) {
            addHeader(new ColordiceHeader(getActivity(), history));
        } else if (history.gameId == 10 || history.gameId == 13) {
            // Games 10 and 13 share the fan-tan header.
            addHeader(new FantanHeader(getActivity(), history));
        } else if (history.gameId == 11) {
            addHeader(new SuperThreepicturesHeader(getActivity(), history));
        } else if (history.gameId == 14) {
            addHeader(new SuperHiloHeader(getActivity(), history));
        } else if (history.gameId == 15) {
            addHeader(new BullFightHeader(getActivity(), history));
        } else if (history.gameId == 8) {
            addHeader(new BlackJackHeader(getActivity(), history));
        } else if (history.gameId == 16) {
            addHeader(new FishPrawnCrabHeader(getActivity(), history));
        } else if (history.gameId == 17) {
            addHeader(new XocDiaHeader(getActivity(), history));
        }

        if (history.gameId == 8) {
            fieldResult.setVisibility(View.VISIBLE);
            totalFieldResult.setVisibility(View.VISIBLE);
        } else {
            fieldResult.setVisibility(View.GONE);
            totalFieldResult.setVisibility(View.GONE);
        }

        // Only listDetial adds rows, so after this the list stays empty until it is called.
        layoutListBet.removeAllViews();

    }

    /**
     * Draws a four-dice result where numberRed of them are red. Red dice fill from dice1 onward;
     * numberRed 2 gives a white label "2", dice1 and dice2 red, dice3 and dice4 white.
     */
    class XocDiaHeader extends LinearLayout {

        @BindView(R.id.total_label)
        TextView totalLabel;
        @BindView(R.id.dice1)
        ImageView dice1;
        @BindView(R.id.dice2)
        ImageView dice2;
        @BindView(R.id.dice3)
        ImageView dice3;
        @BindView(R.id.dice4)
        ImageView dice4;

        public XocDiaHeader(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_histories_detail_xocdia, this);
            ButterKnife.bind(this);

            XocDiaResult result = new XocDiaResult(history.result);

            totalLabel.setText("" + result.numberRed);

            // With no red dice the label turns black; any count above zero makes it white.
            if (result.numberRed > 0) {
                totalLabel.setTextColor(getResources().getColor(R.color.white));
                dice1.setImageResource(getResources().getIdentifier("xocdia_dice_red", "drawable", getContext().getPackageName()));
            } else {
                totalLabel.setTextColor(getResources().getColor(R.color.black));
                dice1.setImageResource(getResources().getIdentifier("xocdia_dice_white", "drawable", getContext().getPackageName()));
            }
            if (result.numberRed > 1) {
                dice2.setImageResource(getResources().getIdentifier("xocdia_dice_red", "drawable", getContext().getPackageName()));
            } else {
                dice2.setImageResource(getResources().getIdentifier("xocdia_dice_white", "drawable", getContext().getPackageName()));
            }
            if (result.numberRed > 2) {
                dice3.setImageResource(getResources().getIdentifier("xocdia_dice_red", "drawable", getContext().getPackageName()));
            } else {
                dice3.setImageResource(getResources().getIdentifier("xocdia_dice_white", "drawable", getContext().getPackageName()));
            }
            // A count of 4 or more makes all four red.
            if (result.numberRed > 3) {
                dice4.setImageResource(getResources().getIdentifier("xocdia_dice_red", "drawable", getContext().getPackageName()));
            } else {
                dice4.setImageResource(getResources().getIdentifier("xocdia_dice_white", "drawable", getContext().getPackageName()));
            }
        }
    }

    /**
     * Shows a three-dice result and its total using the sicbo layout, with images found by name
     * from each die, so a die of 3 loads "fpc_result_dice3_large".
     */
    class FishPrawnCrabHeader extends LinearLayout {

        @BindView(R.id.total_label)
        TextView totalLabel;
        @BindView(R.id.dice1)
        ImageView dice1;
        @BindView(R.id.dice2)
        ImageView dice2;
        @BindView(R.id.dice3)
        ImageView dice3;

        public FishPrawnCrabHeader(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_history_detail_sicbo, this);
            ButterKnife.bind(this);

            // Parsed from history.result, as SicboHeader does, while ColordiceHeader parses
            // history.cards.
            FishPrawnCrabResult result = new FishPrawnCrabResult(history.result);

            totalLabel.setText("" + result.total);
            dice1.setImageResource(getResources().getIdentifier("fpc_result_dice" + result.getDice(0) + "_large",
                    "drawable", getContext().getPackageName()));
            dice2.setImageResource(getResources().getIdentifier("fpc_result_dice" + result.getDice(1) + "_large",
                    "drawable", getContext().getPackageName()));
            dice3.setImageResource(getResources().getIdentifier("fpc_result_dice" + result.getDice(2) + "_large",
                    "drawable", getContext().getPackageName()));
        }
    }

    /**
     * Shows the hand read from the round's card string together with its point text.
     */
    class BlackJackHeader extends LinearLayout {

        @BindView(R.id.result_icon)
        TextView resultIcon;
        @BindView(R.id.left_cards)
        CardsHolder playerCards;

        public BlackJackHeader(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_histories_detail_black_jack, this);
            ButterKnife.bind(this);

            setBankerCards(history);
        }

        /**
         * Splits history.cards on '$' into segments shaped "code#cards" and uses only those with
         * exactly two parts and code 50. Cards are read two characters each: "50#aabb" shows
         * ["bb", "aa"] in the holder, while cardViews holds "aa" at key 1 and "bb" at key 2.
         */
        private void setBankerCards(History history) {
            // Created once for all segments; cardIndex restarts at 1 in each, so a later segment
            // overwrites keys from an earlier one but keeps any higher keys.
            Hashtable<Integer, FullCardView> cardViews = new Hashtable<>();

            String cards = history.cards;

            String[] playerCard = cards.split("\\$");
            for (String s : playerCard) {
                String[] playerCards = s.split("#");
                int cardIndex = 1, posIndex = 0;
                if (playerCards.length != 2) {
                    continue;
                }

                // segment 50 holds the player's cards
                if (TextUtils.equals(playerCards[0], String.valueOf(50))) {
                    String rawPlayerCards = playerCards[1];
                    // Sized at half the text length, one slot per two-character card.
                    String[] realPlayerCards = new String[rawPlayerCards.length() / 2];
                    for (int j = 0; j < rawPlayerCards.length(); j += 2) {
                        String card = rawPlayerCards.substring(j, j + 2);
                        FullCardView cardView = new FullCardView(Configuration.appContext, card);
                        cardViews.put(cardIndex++, cardView);
                        // Fills from the end, so the holder receives the cards in reverse order of
                        // the text.
                        realPlayerCards[realPlayerCards.length - 1 - posIndex] = card;
                        posIndex++;
                    }
                    this.playerCards.show(realPlayerCards);

                    // The point is counted from cardViews in key order and turned into the text
                    // shown in resultIcon.
                    String finalPoint = CommonUtils.getFinalPoint(CommonUtils.countBlackJackPoint(cardViews,
                            false, true));

                    // If the text contains the bust string, every occurrence of that string
                    // followed by a dash is removed and the rest is shown in the banker colour;
                    // otherwise the text is shown in white.
                    if (!TextUtils.isEmpty(finalPoint) && finalPoint.contains(Configuration.appContext.getResources()
                            .getString(R.string.bust))) {

                        finalPoint = finalPoint.replace(Configuration.appContext.getResources()
                                .getString(R.string.bust) + "-", "");
                        resultIcon.setText(finalPoint);
                        resultIcon.setTextColor(getResources().getColor(R.color.banker));
                    } else {
                        resultIcon.setText(finalPoint);
                        resultIcon.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            }
        }
    }

    /**
     * Shows two card hands with no point labels; the holder under right_cards gets
     * history.playerCards() and the one under left_cards gets history.bankerCards().
     */
    class BullFightHeader extends LinearLayout {

        @BindView(R.id.right_cards)
        CardsHolder bankerCards;
        @BindView(R.id.left_cards)
        CardsHolder playerCards;

        public BullFightHeader(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_history_detail_bull_fight, this);
            ButterKnife.bind(this);

            bankerCards.show(history.playerCards());
            playerCards.show(history.bankerCards());
        }
    }

    /**
     * Shows one card: the second '#'-separated part of history.cards. "x#y" shows "y"; text
     * without a '#' throws an ArrayIndexOutOfBoundsException.
     */
    class SuperHiloHeader extends LinearLayout {

        @BindView(R.id.cards)
        CardsHolder cards;

        public SuperHiloHeader(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_history_detail_superhilo, this);
            ButterKnife.bind(this);

            String[] cardsAndPoints = history.cards.split("#");
            cards.show(new String[]{cardsAndPoints[1]});
        }
    }

    /**
     * Reuses the baccarat layout for a two-hand result with points from SuperThreepicturesResult;
     * its dice image is not bound or set here.
     */
    class SuperThreepicturesHeader extends LinearLayout {


        @BindView(R.id.left_cards)
        CardsHolder playerCards;
        @BindView(R.id.right_cards)
        CardsHolder bankerCards;
        @BindView(R.id.player_point)
        TextView playerPoint;
        @BindView(R.id.banker_point)
        TextView bankerPoint;

        public SuperThreepicturesHeader(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_history_detail_baccarat, this);
            ButterKnife.bind(this);

            bankerCards.show(history.bankerCards());
            playerCards.show(history.playerCards());

            playerPoint.setText(SuperThreepicturesResult.getPoint(history.playerCards()));
            bankerPoint.setText(SuperThreepicturesResult.getPoint(history.bankerCards()));
        }
    }

    /**
     * Shows the total, a fan image found by name from result.fan(), and the lucky-number dice when
     * there is one.
     */
    class FantanHeader extends LinearLayout {

        @BindView(R.id.total_label)
        TextView totalLabel;
        @BindView(R.id.fan)
        ImageView fan;
        @BindView(R.id.dice)
        ImageView dice;

        public FantanHeader(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_history_detail_fantan, this);
            ButterKnife.bind(this);

            FantanResult result = new FantanResult(history.result);
            // The round's cards are given to the result before any of its values are read.
            result.cards = history.cards;

            totalLabel.setText("" + result.getTotalValue());
            fan.setImageResource(getResources().getIdentifier("fantan_num" + result.fan() + "_large",
                    "drawable", getContext().getPackageName()));

            // Only lucky numbers 1 to 12 load an image, so 7 loads "colordice_num7"; any other
            // value leaves the layout's default.
            if (history.luckyNumber >= 1 && history.luckyNumber <= 12) {
                int imageId = getResources().getIdentifier("colordice_num" + history.luckyNumber,
                        "drawable", getContext().getPackageName());
                dice.setImageResource(imageId);
            }
        }
    }

    /**
     * Shows four hands from history.cards split on '#', which needs at least four parts; P1 to P3
     * take a colour from the parsed result.
     */
    class ThreepicturesHeader extends LinearLayout {

        @BindView(R.id.p1_cards_label)
        TextView p1_cards_label;
        @BindView(R.id.p2_cards_label)
        TextView p2_cards_label;
        @BindView(R.id.p3_cards_label)
        TextView p3_cards_label;
        @BindView(R.id.p4_cards_label)
        TextView p4_cards_label;

        @BindView(R.id.p1_cards)
        CardsHolder p1_cards;
        @BindView(R.id.p2_cards)
        CardsHolder p2_cards;
        @BindView(R.id.p3_cards)
        CardsHolder p3_cards;
        @BindView(R.id.p4_cards)
        CardsHolder p4_cards;

        public ThreepicturesHeader(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_history_detail_threepictures, this);
            ButterKnife.bind(this);

            ThreepicturesResult result = new ThreepicturesResult(history.result);

            // The same split parts feed both the holders and the label texts, so part 0 is P1 and
            // part 3 is D.
            String[] cards = history.cards.split("#");
            p1_cards.show(History.parseCards(cards[0]));
            p2_cards.show(History.parseCards(cards[1]));
            p3_cards.show(History.parseCards(cards[2]));
            p4_cards.show(History.parseCards(cards[3]));

            p1_cards_label.setText("P1: " + ThreepicturesResult.stringify(context, cards[0], true));
            p1_cards_label.setTextColor(result.getTextColor(context, 1));
            p2_cards_label.setText("P2: " + ThreepicturesResult.stringify(context, cards[1], true));
            p2_cards_label.setTextColor(result.getTextColor(context, 2));
            p3_cards_label.setText("P3: " + ThreepicturesResult.stringify(context, cards[2], true));
            p3_cards_label.setTextColor(result.getTextColor(context, 3));
            // The D label gets text but no colour, so it keeps the layout's colour.
            p4_cards_label.setText("D: " + ThreepicturesResult.stringify(context, cards[3], true));

        }
    }

    /**
     * Shows three dice and a total using the sicbo layout, with images named "colordice_num" plus
     * each die.
     */
    class ColordiceHeader extends LinearLayout {

        @BindView(R.id.total_label)
        TextView totalLabel;
        @BindView(R.id.dice1)
        ImageView dice1;
        @BindView(R.id.dice2)
        ImageView dice2;
        @BindView(R.id.dice3)
        ImageView dice3;

        public ColordiceHeader(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_history_detail_sicbo, this);
            ButterKnife.bind(this);

            // Parsed from history.cards, not history.result as in SicboHeader.
            ColordiceResult result = new ColordiceResult(history.cards);

            totalLabel.setText("" + result.total);
            dice1.setImageResource(getResources().getIdentifier("colordice_num" + result.getDice(0),
                    "drawable", getContext().getPackageName()));
            dice2.setImageResource(getResources().getIdentifier("colordice_num" + result.getDice(1),
                    "drawable", getContext().getPackageName()));
            dice3.setImageResource(getResources().getIdentifier("colordice_num" + result.getDice(2),
                    "drawable", getContext().getPackageName()));
        }
    }

    /**
     * Shows three dice and their total, loading "sicbo_dice" plus the die plus "_large", so a die
     * of 5 loads "sicbo_dice5_large".
     */
    class SicboHeader extends LinearLayout {

        @BindView(R.id.total_label)
        TextView totalLabel;
        @BindView(R.id.dice1)
        ImageView dice1;
        @BindView(R.id.dice2)
        ImageView dice2;
        @BindView(R.id.dice3)
        ImageView dice3;

        public SicboHeader(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_history_detail_sicbo, this);
            ButterKnife.bind(this);

            SicboResult result = new SicboResult(history.result);

            totalLabel.setText("" + result.total);
            dice1.setImageResource(getResources().getIdentifier("sicbo_dice" + result.getDice(0) + "_large",
                    "drawable", getContext().getPackageName()));
            dice2.setImageResource(getResources().getIdentifier("sicbo_dice" + result.getDice(1) + "_large",
                    "drawable", getContext().getPackageName()));
            dice3.setImageResource(getResources().getIdentifier("sicbo_dice" + result.getDice(2) + "_large",
                    "drawable", getContext().getPackageName()));
        }
    }

    /**
     * One payout row: key "F17" with payout "35" shows "17" and "35:1", since every F is removed
     * from the number.
     */
    class SuperRoulettePayout extends LinearLayout {

        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_payout)
        TextView tvPayout;

        public SuperRoulettePayout(Context context, String number, String payout) {
            super(context);
            inflate(context, R.layout.view_histories_item_super_roulette_payout, this);
            ButterKnife.bind(this);

            tvNumber.setText(number.replace("F", ""));
            tvPayout.setText(payout + ":1");
        }
    }

    /**
     * Shows the winning number with the same colour rules as RouletteHeader, then a row for each
     * field in history.superapay.
     */
    class SuperRouletteHeader extends LinearLayout {

        @BindView(R.id.result_icon)
        TextView resultIcon;
        @BindView(R.id.ll_payout)
        LinearLayout llPayout;

        public SuperRouletteHeader(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_histories_detail_super_roulette, this);
            ButterKnife.bind(this);

            RouletteResult result = new RouletteResult(history.result);

            resultIcon.setText(history.result);
            if (result.green()) {
                resultIcon.setBackground(getResources().getDrawable(R.drawable.betarea_btn_bg_roulette_green));
            } else if (result.redBall()) {
                resultIcon.setBackground(getResources().getDrawable(R.drawable.betarea_btn_bg_roulette_red));
            } else if (result.blackBall()) {
                resultIcon.setBackground(getResources().getDrawable(R.drawable.betarea_btn_bg_roulette_black));
            }

            // Cleared before adding rows so each header starts with no payout rows.
            llPayout.removeAllViews();

            // A null superapay leaves the container empty; otherwise rows follow the object's
            // field order.
            if (history.superapay != null) {
                for (Iterator<String> it = history.superapay.getFieldNames(); it.hasNext(); ) {
                    String key = it.next();
                    String value = history.superapay.get(key).asText();

                    SuperRoulettePayout payout = new SuperRoulettePayout(getContext(), key, value);
                    llPayout.addView(payout);
                }
            }
        }
    }

    /**
     * Shows the winning number on a green, red or black background taken from the parsed result.
     */
    class RouletteHeader extends LinearLayout {

        @BindView(R.id.result_icon)
        TextView resultIcon;

        public RouletteHeader(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_history_detail_roulette, this);
            ButterKnife.bind(this);

            RouletteResult result = new RouletteResult(history.result);

            resultIcon.setText(history.result);
            // Green is checked first; a result that matches none of the three keeps the layout's
            // background.
            if (result.green()) {
                resultIcon.setBackground(getResources().getDrawable(R.drawable.betarea_btn_bg_roulette_green));
            } else if (result.redBall()) {
                resultIcon.setBackground(getResources().getDrawable(R.drawable.betarea_btn_bg_roulette_red));
            } else if (result.blackBall()) {
                resultIcon.setBackground(getResources().getDrawable(R.drawable.betarea_btn_bg_roulette_black));
            }
        }
    }

    /**
     * Reuses the baccarat layout for dragon and tiger, replacing its side icons and showing each
     * hand with a point from DragonTigerResult.
     */
    class DragonTigerHeader extends LinearLayout {

        @BindView(R.id.player_point)
        TextView dragonPoint;
        @BindView(R.id.banker_point)
        TextView tigerPoint;
        @BindView(R.id.left_cards)
        CardsHolder dragonCards;
        @BindView(R.id.right_cards)
        CardsHolder tigerCards;
        @BindView(R.id.img_player_icon)
        ImageView imgDragonIcon;
        @BindView(R.id.img_banker_icon)
        ImageView imgTigerIcon;

        public DragonTigerHeader(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_history_detail_baccarat, this);
            ButterKnife.bind(this);

            imgDragonIcon.setImageResource(R.drawable.history_dragon_icon);
            imgTigerIcon.setImageResource(R.drawable.history_tiger_icon);

            tigerCards.show(history.bankerCards());
            dragonCards.show(history.playerCards());

            dragonPoint.setText(String.valueOf(DragonTigerResult.getCardPoint(history.playerCards())));
            tigerPoint.setText(String.valueOf(DragonTigerResult.getCardPoint(history.bankerCards())));
        }
    }


    /**
     * Shows player and banker hands with points from BaccaratResult, and a dice image for lucky
     * numbers 1 to 12.
     */
    class BaccaratHeader extends LinearLayout {

        @BindView(R.id.left_cards)
        CardsHolder playerCards;
        @BindView(R.id.right_cards)
        CardsHolder bankerCards;
        @BindView(R.id.player_point)
        TextView playerPoint;
        @BindView(R.id.banker_point)
        TextView bankerPoint;
        @BindView(R.id.dice)
        ImageView dice;

        public BaccaratHeader(Context context, History history) {
            super(context);

            inflate(context, R.layout.view_history_detail_baccarat, this);
            ButterKnife.bind(this);

            bankerCards.show(history.bankerCards());
            playerCards.show(history.playerCards());

            playerPoint.setText(String.valueOf(BaccaratResult.getCardPoint(history.playerCards())));
            bankerPoint.setText(String.valueOf(BaccaratResult.getCardPoint(history.bankerCards())));

            // Any other lucky number leaves the dice image as the layout has it.
            if (history.luckyNumber >= 1 && history.luckyNumber <= 12) {
                int imageId = getResources().getIdentifier("colordice_num" + history.luckyNumber, "drawable", getContext().getPackageName());
                dice.setImageResource(imageId);
            }
        }
    }

}

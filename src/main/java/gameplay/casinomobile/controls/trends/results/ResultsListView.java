/*
 * Shows a list of past game results for one table. show() wraps the result array and the table
 * number in a new HistoryAdapter. For each position, the adapter looks up the game name for that
 * table and builds a row of the matching inner class. Each row inflates its layout into itself,
 * binds its child views with ButterKnife, casts the GameResult to the game's own result type, and
 * fills labels, colours and images from it. The table must name a supported game and every array
 * element must be of that game's result class, or row creation throws.
 */
package gameplay.casinomobile.controls.trends.results;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.FishPrawnCrabResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.SuperHiloResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.utils.Configuration;

public class ResultsListView extends ListView {

    /**
     * Two-argument constructor used when the view is inflated from XML; no adapter is set until
     * show() is called.
     */
    public ResultsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any previous adapter. The array is stored as given, not copied, and every row uses
     * the same table number.
     */
    public void show(GameResult[] histories, int table) {
        setAdapter(new HistoryAdapter(histories, table));
    }

    private class HistoryAdapter extends BaseAdapter {

        private final GameResult[] mHistories;
        /**
         * Table number whose game name selects the row class for every position.
         */
        private final int mTable;

        public HistoryAdapter(GameResult[] data, int table) {
            mHistories = data;
            mTable = table;
        }

        /**
         * Resolves the game name on every call and tests the names in order; both roulette
         * variants share RouletteRow. An unknown name reaches the throw below, which happens when
         * the list first asks for a row, not inside show().
         */
        private View createHistoryRow(GameResult history) {
            String game = Configuration.gameName(mTable);
            if (game.equals("sicbo"))
                return new SicboRow(getContext(), history);

            if (game.equals("roulette") ||
                    game.equals("super_roulette"))
                return new RouletteRow(getContext(), history);

            if (game.equals("threepicture"))
                return new ThreepicturesRow(getContext(), history);

            if (game.equals("colordice"))
                return new ColordiceRow(getContext(), history);


            if (game.equals("fantan"))
                return new FantanRow(getContext(), history);

            if (game.equals("super_hilo"))
                return new SuperHiloRow(getContext(), history);

            if (game.equals("fish_prawn_crab"))
                return new FishPrawnCrabRow(getContext(), history);

            throw new IllegalArgumentException("No support this game.");
        }

        @Override
        public int getCount() {
            // A null array passed to show() fails here with NullPointerException once the list
            // queries its size.
            return mHistories.length;
        }

        @Override
        public Object getItem(int position) {
            return mHistories[position];
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they do not identify a result across different arrays.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so every call inflates and binds a new row, and scrolling
            // never reuses views.
            return createHistoryRow(mHistories[position]);
        }
    }

    class FishPrawnCrabRow extends LinearLayout {

        @BindView(R.id.total_label)
        TextView totalLabel;

        @BindView(R.id.dice1)
        ImageView dice1;

        @BindView(R.id.dice2)
        ImageView dice2;

        @BindView(R.id.dice3)
        ImageView dice3;

        public FishPrawnCrabRow(Context context, GameResult history) {
            super(context);
            // Shares the sicbo item layout, which supplies the total label and dice ids bound
            // below.
            inflate(context, R.layout.view_trends_result_sicbo_item, this);
            ButterKnife.bind(this);

            FishPrawnCrabResult result = (FishPrawnCrabResult) history;

            // Triple is tested before small, so a triple gets the tie colour even when it is also
            // small; any other total keeps the layout's own colour.
            totalLabel.setText("" + result.total);
            if(result.triple())
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            else if(result.small())
                totalLabel.setTextColor(getResources().getColor(R.color.player));

            // Indices 0 to 2 map to the three dice image views in order.
            setDiceLayout(dice1, result.getDice(0));
            setDiceLayout(dice2, result.getDice(1));
            setDiceLayout(dice3, result.getDice(2));
        }

        private ImageView setDiceLayout(ImageView imageView, int value) {
            // Builds a drawable name from the value; for example, 5 gives fpc_result_dice5.
            // getIdentifier returns 0 when no drawable has that name. The constructor does not use
            // the returned view.
            String resName = "fpc_result_dice" + value;
            imageView.setImageResource(getResources().getIdentifier(resName, "drawable", getContext().getPackageName()));
            return imageView;
        }
    }

    class SuperHiloRow extends LinearLayout {
        @BindView(R.id.count_label)
        TextView countLabel;
        @BindView(R.id.hi_lo_label)
        TextView hiloLabel;
        @BindView(R.id.odd_even_label)
        TextView oddevenLabel;
        @BindView(R.id.card_holder)
        CardsHolder cardHolder;

        public SuperHiloRow(Context context, GameResult history) {
            super(context);
            inflate(context, R.layout.view_trends_result_super_hilo_item, this);
            ButterKnife.bind(this);

            SuperHiloResult result = (SuperHiloResult) history;
            // The cards text needs two '#'-separated parts. Without a second part, or with an
            // empty one (split drops trailing empty strings), cards[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] cards = result.cards.split("#");
            cardHolder.show(new String[] {cards[1]});
            // The count is half the first part's length plus one: a 6-character first part gives
            // 6/2 + 1 = 4, and an empty one gives 1.
            countLabel.setText("" + (cards[0].length()/2 + 1));
            oddevenLabel.setText(result.isOdd() ? R.string.odd : R.string.even);

            // Tie is checked before big, and a tie blanks the odd/even text set just above. Hi
            // uses the player colour and lo uses the banker colour.
            if(result.isTie()) {
                hiloLabel.setText(R.string.super_hilo_tie);
                hiloLabel.setTextColor(getResources().getColor(R.color.tie));
                oddevenLabel.setText("");
            }
            else if(result.isBig()) {
                hiloLabel.setText(R.string.super_hilo_hi);
                hiloLabel.setTextColor(getResources().getColor(R.color.player));
            }
            else {
                hiloLabel.setText(R.string.super_hilo_lo);
                hiloLabel.setTextColor(getResources().getColor(R.color.banker));
            }
        }
    }

    class FantanRow extends LinearLayout {
        @BindView(R.id.round_label)
        TextView roundLabel;
        @BindView(R.id.dice)
        ImageView dice;
        @BindView(R.id.element_label)
        TextView elementLabel;

        public FantanRow(Context context, GameResult history) {
            super(context);
            // The theme picks the layout, and either layout must contain the round, dice and
            // element ids or binding fails.
            int resId = Configuration.newTheme() ?
                    R.layout.view_trends_result_tambola_item_grey :
                    R.layout.view_trends_result_tambola_item;
            inflate(context, resId, this);
            ButterKnife.bind(this);

            FantanResult result = (FantanResult) history;
            // Joins shoe and round with a hyphen; for example, shoe 3 and round 17 give 3-17.
            roundLabel.setText(String.format("%s-%s", result.shoe, result.round));
            // The fan value picks the drawable; for example, 2 gives fantan_num2. A name with no
            // drawable makes getIdentifier return 0.
            String resName = "fantan_num" + result.fan();
            int resId2 = getResources().getIdentifier(resName, "drawable", getContext().getPackageName());
            dice.setImageResource(resId2);
            elementLabel.setText("" + result.getTotalValue());
        }
    }

    class ThreepicturesRow extends LinearLayout {
        @BindView(R.id.player1)
        TextView player1;
        @BindView(R.id.player2)
        TextView player2;
        @BindView(R.id.player3)
        TextView player3;
        @BindView(R.id.dealer)
        TextView dealer;

        public ThreepicturesRow(Context context, GameResult history) {
            super(context);
            int resId = Configuration.newTheme() ?
                    R.layout.view_trends_result_threepictures_item_grey :
                    R.layout.view_trends_result_threepictures_item;
            inflate(context, resId, this);
            ButterKnife.bind(this);

            ThreepicturesResult result = (ThreepicturesResult) history;
            // Expects at least four '#'-separated hands, three players followed by the dealer;
            // fewer makes the indexing below throw.
            String[] cards = result.cards.split("#");

            player1.setText(ThreepicturesResult.stringify(context, cards[0], true));
            // Player colours come from the result by player number, 1 to 3, while the dealer label
            // keeps the layout's colour.
            player1.setTextColor(result.getTextColor(context, 1));

            player2.setText(ThreepicturesResult.stringify(context, cards[1], true));
            player2.setTextColor(result.getTextColor(context, 2));

            player3.setText(ThreepicturesResult.stringify(context, cards[2], true));
            player3.setTextColor(result.getTextColor(context, 3));

            dealer.setText(ThreepicturesResult.stringify(context, cards[3], true));
        }
    }

    class ColordiceRow extends LinearLayout {

        @BindView(R.id.total_label)
        TextView totalLabel;

        @BindView(R.id.dice1)
        ImageView dice1;

        @BindView(R.id.dice2)
        ImageView dice2;

        @BindView(R.id.dice3)
        ImageView dice3;

        public ColordiceRow(Context context, GameResult history) {
            super(context);
            // Uses the same layout as SicboRow; only the colour test and the dice drawables
            // differ.
            inflate(context, R.layout.view_trends_result_sicbo_item, this);
            ButterKnife.bind(this);

            ColordiceResult result = (ColordiceResult) history;

            totalLabel.setText("" + result.total);
            // A tie gets the tie colour first; otherwise a small total gets the player colour, and
            // anything else keeps the default.
            if(result.tie())
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            else if(result.small())
                totalLabel.setTextColor(getResources().getColor(R.color.player));

            setDiceLayout(dice1, result.getDice(0));
            setDiceLayout(dice2, result.getDice(1));
            setDiceLayout(dice3, result.getDice(2));
        }

        private ImageView setDiceLayout(ImageView imageView, int value) {
            // For example, value 6 looks up colordice_num6 among the app's drawables.
            String resName = "colordice_num" + value;
            imageView.setImageResource(getResources().getIdentifier(resName, "drawable", getContext().getPackageName()));
            return imageView;
        }
    }

    class SicboRow extends LinearLayout {

        @BindView(R.id.total_label)
        TextView totalLabel;

        @BindView(R.id.dice1)
        ImageView dice1;

        @BindView(R.id.dice2)
        ImageView dice2;

        @BindView(R.id.dice3)
        ImageView dice3;

        public SicboRow(Context context, GameResult history) {
            super(context);
            inflate(context, R.layout.view_trends_result_sicbo_item, this);
            ButterKnife.bind(this);

            SicboResult result = (SicboResult) history;

            totalLabel.setText("" + result.total);
            // Checks triple before small, the same precedence FishPrawnCrabRow uses.
            if(result.triple())
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            else if(result.small())
                totalLabel.setTextColor(getResources().getColor(R.color.player));

            setDiceLayout(dice1, result.getDice(0));
            setDiceLayout(dice2, result.getDice(1));
            setDiceLayout(dice3, result.getDice(2));
        }

        private ImageView setDiceLayout(ImageView imageView, int value) {
            // For example, value 1 looks up sicbo_dice1; getIdentifier returns 0 if no such
            // drawable exists.
            String resName = "sicbo_dice" + value;
            imageView.setImageResource(getResources().getIdentifier(resName, "drawable", getContext().getPackageName()));
            return imageView;
        }
    }

    class RouletteRow extends LinearLayout {
        @BindView(R.id.round_label)
        TextView roundLabel;
        @BindView(R.id.red_label)
        TextView redLabel;
        @BindView(R.id.black_label)
        TextView blackLabel;
        @BindView(R.id.green_label)
        TextView greenLabel;

        public RouletteRow(Context context, GameResult history) {
            super(context);

            inflate(context, R.layout.view_trends_result_item, this);

            ButterKnife.bind(this);

            RouletteResult result = (RouletteResult) history;

            roundLabel.setText(String.format("%s-%s", result.shoe, result.round));

            // All three labels are hidden first so that exactly one ends up visible, whatever the
            // layout's defaults.
            greenLabel.setVisibility(View.INVISIBLE);
            redLabel.setVisibility(View.INVISIBLE);
            blackLabel.setVisibility(View.INVISIBLE);

            // Zero is tested before red, and a result that is neither is shown as black. The
            // chosen label shows the result's cards text.
            if(result.zero()) {
                greenLabel.setText(result.cards);
                greenLabel.setVisibility(View.VISIBLE);
            }
            else if(result.redBall()) {
                redLabel.setText(result.cards);
                redLabel.setVisibility(View.VISIBLE);
            }
            else {
                blackLabel.setText(result.cards);
                blackLabel.setVisibility(View.VISIBLE);
            }
        }
    }
}

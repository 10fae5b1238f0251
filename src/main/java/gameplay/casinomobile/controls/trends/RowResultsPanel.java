/*
 * Shows up to fifteen round results of one table as a list of rows, each drawn for the table's
 * game. show empties the histories container and resolves the game name from the table through
 * Configuration. For each entry it builds the matching inner row view, which inflates its own item
 * layout, binds its views and fills them from the result cast to the game's type. Labels are
 * coloured by outcome, and dice or fan images are picked by building a drawable name from a prefix
 * and a number.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.BlackJackResult;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.FishPrawnCrabResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.utils.Configuration;

public class RowResultsPanel extends Panel {

    /**
     * Container that show empties and refills. ButterKnife.bind sets it in the constructor, so it
     * is null before then.
     */
    @BindView(R.id.histories)
    public LinearLayout historiesList;

    public RowResultsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this panel before bind, or the histories lookup fails.
        inflate(context, R.layout.view_trends_row_result, this);
        ButterKnife.bind(this);
    }

    @Override
    public void show(RoundResults data) {
        // Clearing first makes each call replace the previous list instead of appending to it.
        historiesList.removeAllViews();
        String gameName = Configuration.gameName(data.table);
        // Caps the list at 15 rows: with 40 results only indices 0 to 14 are drawn, with 3 results
        // all three are drawn, and an empty list draws nothing.
        for (int i = 0; i < Math.min(data.value.size(), 15); i++) {
            // Each entry is cast to GameResult here and to the game's own result type inside the
            // row constructor, so every entry must match the game or a ClassCastException is
            // thrown.
            if (gameName.equals("sicbo")) {
                SicboRow item = new SicboRow(getContext(), (GameResult) data.value.get(i));
                historiesList.addView(item);
            } else if (gameName.equals("colordice")) {
                ColordiceRow item = new ColordiceRow(getContext(), (GameResult) data.value.get(i));
                historiesList.addView(item);
            } else if (gameName.equals("super_fantan")) {
                FantanRow item = new FantanRow(getContext(), (GameResult) data.value.get(i));
                historiesList.addView(item);
            } else if (gameName.equals("roulette") || gameName.equals("super_roulette")) {
                RouletteRow item = new RouletteRow(getContext(), (GameResult) data.value.get(i));
                historiesList.addView(item);
            } else if (gameName.equals("blackjack")) {
                BlackJackRow item = new BlackJackRow(getContext(), (GameResult) data.value.get(i));
                historiesList.addView(item);
            } else if (gameName.equals("fish_prawn_crab")) {
                FishPrawnCrabRow item = new FishPrawnCrabRow(getContext(), (GameResult) data.value.get(i));
                historiesList.addView(item);
            }
        }
    }

    /**
     * Row for a three-dice result: the total as text plus one image per die. Its fields are
     * package-private so the binding class can assign them.
     */
    class SicboRow extends LinearLayout {

        @BindView(R.id.total_label)
        TextView totalLabel;

        @BindView(R.id.dice1)
        ImageView dice1;

        @BindView(R.id.dice2)
        ImageView dice2;

        @BindView(R.id.dice3)
        ImageView dice3;

        /**
         * Inflates the sicbo item layout, binds its four views, then writes the total and the
         * dice. Triple is tested before small, so a small triple gets the tie colour; a result
         * that is neither keeps the layout's text colour.
         */
        public SicboRow(Context context, GameResult results) {
            super(context);
            inflate(context, R.layout.view_trends_row_result_sicbo_item, this);
            ButterKnife.bind(this);
            SicboResult value = (SicboResult) results;
            totalLabel.setText(value.total + "");
            if (value.triple()) {
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            } else if (value.small()) {
                totalLabel.setTextColor(getResources().getColor(R.color.player));
            }
            setDiceLayout(dice1, value.getDice(0));
            setDiceLayout(dice2, value.getDice(1));
            setDiceLayout(dice3, value.getDice(2));

        }

        /**
         * Builds a drawable name from the prefix and the die value (value 4 gives sicbo_dice4) and
         * looks it up at runtime. getIdentifier returns 0 when no drawable has that name.
         */
        private ImageView setDiceLayout(ImageView item, int value) {
            String type = "sicbo_dice";
            String number = type + value;
            int id = getResources().getIdentifier(number, "drawable", getContext().getPackageName());
            item.setImageResource(id);
            return item;
        }
    }

    /**
     * Three-dice row for colordice. It reuses the sicbo item layout, so it has the same four
     * views.
     */
    class ColordiceRow extends LinearLayout {

        @BindView(R.id.total_label)
        TextView totalLabel;

        @BindView(R.id.dice1)
        ImageView dice1;

        @BindView(R.id.dice2)
        ImageView dice2;

        @BindView(R.id.dice3)
        ImageView dice3;

        public ColordiceRow(Context context, GameResult results) {
            super(context);
            inflate(context, R.layout.view_trends_row_result_sicbo_item, this);
            ButterKnife.bind(this);
            ColordiceResult value = (ColordiceResult) results;
            totalLabel.setText(value.total + "");
            if (value.tie()) {
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            } else if (value.small()) {
                totalLabel.setTextColor(getResources().getColor(R.color.player));
            }
            setDiceLayout(dice1, value.getDice(0));
            setDiceLayout(dice2, value.getDice(1));
            setDiceLayout(dice3, value.getDice(2));
        }

        /**
         * Same lookup as the sicbo row with the colordice_num prefix, so value 2 resolves to
         * colordice_num2.
         */
        private ImageView setDiceLayout(ImageView item, int value) {
            String type = "colordice_num";
            String number = type + value;
            int id = getResources().getIdentifier(number, "drawable", getContext().getPackageName());
            item.setImageResource(id);
            return item;
        }
    }

    /**
     * Row with a total and a single fan image instead of dice.
     */
    class FantanRow extends LinearLayout {

        @BindView(R.id.total_label)
        TextView totalLabel;

        @BindView(R.id.fan)
        ImageView fan;

        public FantanRow(Context context, GameResult results) {
            super(context);
            inflate(context, R.layout.view_trends_row_result_fantan_item, this);
            ButterKnife.bind(this);
            FantanResult value = (FantanResult) results;
            // The number comes from getTotalValue, not from a total field as in the dice rows.
            totalLabel.setText(value.getTotalValue() + "");
            if (value.tie()) {
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            } else if (value.small()) {
                totalLabel.setTextColor(getResources().getColor(R.color.player));
            }

            String type = "fantan_num";
            // The fan value appended to fantan_num picks the drawable; for example, fan 3 gives
            // fantan_num3.
            String number = type + (value.fan());
            int id = getResources().getIdentifier(number, "drawable", getContext().getPackageName());
            fan.setImageResource(id);
        }
    }

    /**
     * Row with only a text label holding the roulette result string.
     */
    class RouletteRow extends LinearLayout {
        @BindView(R.id.total_label)
        TextView totalLabel;

        public RouletteRow(Context context, GameResult results) {
            super(context);
            inflate(context, R.layout.view_trends_row_result_roulette_item, this);
            ButterKnife.bind(this);
            RouletteResult value = (RouletteResult) results;
            totalLabel.setText(value.result);
            // Zero takes priority over black; a result that is neither keeps the layout's text
            // colour.
            if (value.zero()) {
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            } else if (value.blackBall()) {
                totalLabel.setTextColor(getResources().getColor(R.color.roulette_result_black));
            }
        }
    }

    /**
     * Banker-point row that reuses the roulette item layout for its single label.
     */
    class BlackJackRow extends LinearLayout {

        @BindView(R.id.total_label)
        TextView totalLabel;

        public BlackJackRow(Context context, GameResult results) {
            super(context);
            inflate(context, R.layout.view_trends_row_result_roulette_item, this);
            ButterKnife.bind(this);
            BlackJackResult value = (BlackJackResult) results;
            String point = value.getBankerPoint();
            // TextUtils.isEmpty sends a null or empty point to the plain branch. The test looks
            // for the localized bust word anywhere, but replace removes only the word followed by
            // a dash. If the word were X, X-24 shows as 24; a point containing X with no dash
            // keeps its full text, yet still gets the banker colour.
            if (!TextUtils.isEmpty(point) && point.contains(context.getResources().getString(R.string.bust))) {
                totalLabel.setText(point.replace(context.getResources().getString(R.string.bust) + "-", ""));
                totalLabel.setTextColor(getResources().getColor(R.color.banker));
            } else {
                // Non-bust points are shown as given, in white, which overrides the layout colour.
                totalLabel.setText(point);
                totalLabel.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Three-dice row for fish prawn crab, again built on the sicbo item layout.
     */
    class FishPrawnCrabRow extends LinearLayout {
        @BindView(R.id.total_label)
        TextView totalLabel;

        @BindView(R.id.dice1)
        ImageView dice1;

        @BindView(R.id.dice2)
        ImageView dice2;

        @BindView(R.id.dice3)
        ImageView dice3;

        public FishPrawnCrabRow(Context context, GameResult results) {
            super(context);
            inflate(context, R.layout.view_trends_row_result_sicbo_item, this);
            ButterKnife.bind(this);
            FishPrawnCrabResult value = (FishPrawnCrabResult) results;
            totalLabel.setText(value.total + "");
            // Same colour rule as the sicbo row: triple is tested before small.
            if (value.triple()) {
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            } else if (value.small()) {
                totalLabel.setTextColor(getResources().getColor(R.color.player));
            }
            setDiceLayout(dice1, value.getDice(0));
            setDiceLayout(dice2, value.getDice(1));
            setDiceLayout(dice3, value.getDice(2));

        }

        /**
         * Uses the fpc_result_dice prefix, so die value 5 resolves to fpc_result_dice5.
         */
        private ImageView setDiceLayout(ImageView item, int value) {
            String type = "fpc_result_dice";
            String number = type + value;
            int id = getResources().getIdentifier(number, "drawable", getContext().getPackageName());
            item.setImageResource(id);
            return item;
        }
    }
}

/*
 * Shows one lobby table's round history as a horizontal strip of small result tiles. show stores a
 * RoundResults and refreshes the adapter. The adapter picks a single row type for every item from
 * the table's game name, creates that row, and passes each GameResult to the row's setData. Most
 * rows extend ResultRow and paint dice, card or number images and text in onDraw on a grid sized
 * from dimension resources; the blackjack row inflates a layout and loads card images with Glide.
 * Tapping a row posts EventTableSelected on the bus passed to the three-argument show.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardValue;
import gameplay.casinomobile.domains.BlackJackResult;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.FishPrawnCrabResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.SuperHiloResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.domains.XocDiaResult;
import gameplay.casinomobile.events.EventTableSelected;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;
import gameplay.casinomobile.utils.Painter;

import java.util.Hashtable;

public class LobbyRowResultsPanel extends Panel {

    /**
     * View type ids only need to be distinct; getItemViewType returns -1 for an unknown game,
     * which gets a blank placeholder view.
     */
    private static final int VIEW_ROULETTE = 2;
    private static final int VIEW_COLORDICE = 1;
    private static final int VIEW_SICBO = 0;
    private static final int VIEW_FANTAN = 3;
    private static final int VIEW_THREEPICTURES = 4;
    private static final int VIEW_SUPER_HILO = 5;
    private static final int VIEW_BLACKJACK = 6;
    private static final int VIEW_FISH_PRAWN_CRAB = 7;
    private static final int VIEW_XOCDIA = 8;

    /**
     * Shared with the adapter: a null value, or a null value list, means zero items.
     */
    private RoundResults results;

    /**
     * Set only by the three-argument show; while null, taps on rows do nothing.
     */
    private Bus mBus;
    private int mSelectedTab;

    private RowResultAdapter adapter;

    @BindView(R.id.historiesList)
    public RecyclerView historiesList;

    public LobbyRowResultsPanel(Context context, AttributeSet attrs){
        super(context, attrs);

        // The layout must be inflated before ButterKnife.bind, because bind looks up historiesList
        // among the inflated children, and setupList then uses that field.
        inflate(context, R.layout.view_lobby_results, this);
        ButterKnife.bind(this);

        setupList();
    }

    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        historiesList.setLayoutManager(layoutManager);

        adapter = new RowResultAdapter();
        historiesList.setAdapter(adapter);
        // With no item animator, the full refresh from show redraws the tiles without running
        // change animations.
        historiesList.setItemAnimator(null);
    }

    /**
     * Replaces the whole result set and rebinds every visible tile; nothing is diffed.
     */
    @Override
    public void show(RoundResults results) {
        this.results = results;
        adapter.notifyDataSetChanged();
    }

    /**
     * The bus and tab index are read inside the click listener at tap time, so new values also
     * apply to rows created earlier.
     */
    public void show(RoundResults results, Bus bus, int selectedTab) {
        this.mBus = bus;
        this.mSelectedTab = selectedTab;
        show(results);
    }

    interface ItemResultRow {
        void setData(GameResult data);
    }

    public class RowResultAdapter extends RecyclerView.Adapter<RowResultAdapter.ViewHolder> {

        @Override
        public int getItemCount() {
            return (results != null && results.value != null) ? results.value.size() : 0;
        }


        @Override
        public int getItemViewType(int position) {
            // Only results.table is consulted and position is ignored, so every item in one panel
            // shares a type. For example, "super_roulette" and "roulette" both map to
            // VIEW_ROULETTE (2). This is reached only when getItemCount is above zero, so results
            // is non-null here.
            switch (Configuration.gameName(results.table)) {
                case "sicbo":
                    return VIEW_SICBO;
                case "colordice":
                    return VIEW_COLORDICE;
                case "super_roulette":
                case "roulette":
                    return VIEW_ROULETTE;
                case "fantan":
                case "super_fantan":
                    return VIEW_FANTAN;
                case "threepicture":
                    return VIEW_THREEPICTURES;
                case "super_hilo":
                    return VIEW_SUPER_HILO;
                case "blackjack":
                    return VIEW_BLACKJACK;
                case "fish_prawn_crab":
                    return VIEW_FISH_PRAWN_CRAB;
                case "xoc_dia":
                    return VIEW_XOCDIA;
                default:
                    return -1;
            }
        }


        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // A placeholder holder has no custom view, and the size check keeps the get call
            // inside the current list.
            if (holder.getCustomView() != null && position < results.value.size()) {
                holder.getCustomView().setData((GameResult) results.value.get(position));
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A viewType with no matching case, such as -1, leaves layout null.
            View layout = null;
            switch (viewType) {
                case VIEW_SICBO:
                    layout = new SicboRow(getContext());
                    break;
                case VIEW_COLORDICE:
                    layout = new ColordiceRow(getContext());
                    break;
                case VIEW_ROULETTE:
                    layout = new RouletteRow(getContext());
                    break;
                case VIEW_FANTAN:
                    layout = new FantanRow(getContext());
                    break;
                case VIEW_THREEPICTURES:
                    layout = new ThreepicturesRow(getContext());
                    break;
                case VIEW_SUPER_HILO:
                    layout = new SuperhiloRow(getContext());
                    break;
                case VIEW_BLACKJACK:
                    layout = new BlackJackRow(getContext());
                    break;
                case VIEW_FISH_PRAWN_CRAB:
                    layout = new FishPrawnCrabRow(getContext());
                    break;
                case VIEW_XOCDIA:
                    layout = new XocDiaRow(getContext());
                    break;
            }
            if (layout != null) {
                // Only real result rows get a click listener; the placeholder view stays inert.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBus != null && results != null) {
                            // Records the icon entry for the current tab index before posting the
                            // selection event, so the lobby knows which tab to restore.
                            Configuration.lobby_pending_tab_select = Configuration.TABLE_ICON_LIST.get(mSelectedTab);

                            LiveHostUtils.isLiveHostPriority = false;
                            mBus.post(new EventTableSelected(results.table));
                        }
                    }
                });
            }
            if (layout == null) {
                // RecyclerView needs a non-null item view, so unknown games get an empty View that
                // shows nothing.
                layout = new View(getContext());
            }
            return new ViewHolder(layout);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private ItemResultRow customView;

            public ViewHolder(View itemView) {
                super(itemView);
                // customView stays null for the placeholder View, which is how onBindViewHolder
                // knows to skip it.
                if (itemView instanceof ItemResultRow) {
                    customView = (ItemResultRow) itemView;
                }
            }

            public ItemResultRow getCustomView() {
                return customView;
            }
        }
    }

    /**
     * Base for custom-drawn tiles. Field initializers run after the View constructor but before a
     * subclass constructor body, so a subclass can overwrite bitmapWidth, bitmapHeight or height
     * in its constructor. bitmapWidth serves as the grid cell size for both the x and y offsets.
     */
    abstract class ResultRow extends View implements ItemResultRow {
        int width = getResources().getDimensionPixelSize(R.dimen.result_row_width);
        int height = getResources().getDimensionPixelSize(R.dimen.result_row_height);

        int bitmapWidth = getResources().getDimensionPixelSize(R.dimen.result_row_bitmap_width);
        int bitmapHeight = getResources().getDimensionPixelSize(R.dimen.result_row_bitmap_height);

        int fontsize = getResources().getDimensionPixelSize(R.dimen.result_row_font_size);

        public ResultRow(Context paramContext) {
            super(paramContext);
        }

        /**
         * Looks up the drawable by name at draw time. If no drawable has that name, getIdentifier
         * returns 0 and getDrawable throws Resources.NotFoundException.
         */
        protected void drawBitmap(Canvas canvas, String name, int x, int y) {
            int id = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
            Drawable drawable = getResources().getDrawable(id);
            // Every image is stretched to one cell of bitmapWidth by bitmapHeight, with its
            // top-left corner at (x, y).
            drawable.setBounds(x, y, x + bitmapWidth, y + bitmapHeight);
            drawable.draw(canvas);
        }

        /**
         * Creates a new Paint on each call and leaves the positioning within width w at (x, y) to
         * Painter.drawTextInCenter.
         */
        protected void drawText(Canvas canvas, String text, int color, int w, int x, int y) {

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(fontsize);

            paint.setColor(color);

            Painter.drawTextInCenter(text, canvas, paint, w, x, y);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            startDraw(canvas);
        }

        /**
         * Hook for subclasses; the default draws nothing.
         */
        protected void startDraw(Canvas canvas) {
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Ignores the parent's measure specs, so every tile has the fixed size width by
            // height.
            setMeasuredDimension(width, height);
        }
    }

    class RouletteRow extends ResultRow {

        RouletteResult data;

        public RouletteRow(Context paramContext) {
            super(paramContext);
            // Roulette tiles use the larger r_ image dimensions instead of the base ones.
            bitmapWidth = getResources().getDimensionPixelSize(R.dimen.r_result_row_bitmap_width);
            bitmapHeight = getResources().getDimensionPixelSize(R.dimen.r_result_row_bitmap_height);
        }

        @Override
        public void setData(GameResult data) {
            this.data = (RouletteResult) data;
            invalidate();
        }

        @Override
        protected void startDraw(Canvas canvas) {
            if (data == null) {
                return;
            }

            // The background defaults to black; green takes priority over red.
            int bgColor = getResources().getColor(R.color.roulette_betarea_black);
            int textColor = getResources().getColor(R.color.roulette_result_black);

            if (data.green()) {
                bgColor = getResources().getColor(R.color.roulette_betarea_green);
            } else if (data.redBall()) {
                bgColor = getResources().getColor(R.color.roulette_betarea_red);
            }
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bgColor);

            // A 3 dp corner radius, converted to pixels.
            int roundCorner = Configuration.toPixels(3);

            // The square uses bitmapWidth for both sides, so bitmapHeight plays no part in it.
            RectF rectf = new RectF(0, 0, bitmapWidth, bitmapWidth);
            canvas.drawRoundRect(rectf, roundCorner, roundCorner, paint);

            drawText(canvas, data.result, textColor, bitmapWidth, 0, 0);

            // If the result is neither even nor odd, the label stays empty and the second draw
            // writes nothing.
            String oddEven = "";
            if (data.even()) {
                oddEven = getResources().getString(R.string.even);
            } else if (data.odd()) {
                oddEven = getResources().getString(R.string.odd);
            }
            // The odd or even label goes in the cell below the number, at y = bitmapWidth.
            drawText(canvas, oddEven, textColor, bitmapWidth, 0, bitmapWidth);
        }
    }

    class SicboRow extends ResultRow {
        SicboResult data;

        public SicboRow(Context paramContext) {
            super(paramContext);
        }

        @Override
        public void setData(GameResult data) {
            this.data = (SicboResult) data;
            invalidate();
        }

        @Override
        protected void startDraw(Canvas canvas) {
            if (data == null) {
                return;
            }
            // Three dice form a triangle: one centred on top, two side by side below. With
            // bitmapWidth 20, they land at (10,0), (0,20) and (20,20).
            drawBitmap(canvas, "sicbo_dice" + data.getDice(0), bitmapWidth / 2, 0);
            drawBitmap(canvas, "sicbo_dice" + data.getDice(1), 0, bitmapWidth);
            drawBitmap(canvas, "sicbo_dice" + data.getDice(2), bitmapWidth, bitmapWidth);

            int fontColor = getResources().getColor(R.color.banker);

            // A triple takes the tie colour first; otherwise small gives the player colour, and
            // anything else keeps the banker colour.
            if (data.triple()) {
                fontColor = getResources().getColor(R.color.tie);
            } else if (data.small()) {
                fontColor = getResources().getColor(R.color.player);
            }

            // The total is drawn across two cells in the band below the dice, at y = 2 ×
            // bitmapWidth.
            drawText(canvas, "" + data.total, fontColor, bitmapWidth * 2, 0, bitmapWidth * 2);
        }
    }


    class ColordiceRow extends ResultRow {
        ColordiceResult data;

        public ColordiceRow(Context paramContext) {
            super(paramContext);
        }

        @Override
        public void setData(GameResult data) {
            this.data = (ColordiceResult) data;
            invalidate();
        }

        @Override
        protected void startDraw(Canvas canvas) {
            if (data == null) {
                return;
            }
            // Same triangle layout as the sicbo tile, using colordice images.
            drawBitmap(canvas, "colordice_num" + data.getDice(0), bitmapWidth / 2, 0);
            drawBitmap(canvas, "colordice_num" + data.getDice(1), 0, bitmapWidth);
            drawBitmap(canvas, "colordice_num" + data.getDice(2), bitmapWidth, bitmapWidth);

            int fontColor = getResources().getColor(R.color.banker);

            // A tie takes the tie colour before the small check, and the banker colour is the
            // fallback.
            if (data.tie()) {
                fontColor = getResources().getColor(R.color.tie);
            } else if (data.small()) {
                fontColor = getResources().getColor(R.color.player);
            }

            drawText(canvas, "" + data.total, fontColor, bitmapWidth * 2, 0, bitmapWidth * 2);
        }
    }

    class FantanRow extends ResultRow {
        FantanResult data;

        public FantanRow(Context paramContext) {
            super(paramContext);
            bitmapWidth = getResources().getDimensionPixelSize(R.dimen.r_result_row_bitmap_width);
            bitmapHeight = getResources().getDimensionPixelSize(R.dimen.r_result_row_bitmap_height);
        }

        @Override
        public void setData(GameResult data) {
            this.data = (FantanResult) data;
            invalidate();
        }

        @Override
        protected void startDraw(Canvas canvas) {
            if (data == null) {
                return;
            }
            // A single large image named from fan(), with the total value drawn in the cell below
            // it.
            drawBitmap(canvas, "fantan_num" + data.fan() + "_large", 0, 0);

            int fontColor = getResources().getColor(R.color.banker);

            if (data.tie()) {
                fontColor = getResources().getColor(R.color.tie);
            } else if (data.small()) {
                fontColor = getResources().getColor(R.color.player);
            }

            drawText(canvas, "" + data.getTotalValue(), fontColor, bitmapWidth, 0, bitmapWidth);
        }
    }


    class ThreepicturesRow extends ResultRow {
        ThreepicturesResult data;

        public ThreepicturesRow(Context paramContext) {
            super(paramContext);
            // A taller tile to fit four stacked text lines.
            height = getResources().getDimensionPixelSize(R.dimen.s3p_result_row_height);
        }

        @Override
        public void setData(GameResult data) {
            this.data = (ThreepicturesResult) data;
            invalidate();
        }

        @Override
        protected void startDraw(Canvas canvas) {
            if (data == null) {
                return;
            }
            // cards must split on '#' into at least four parts, or the splits[3] access throws.
            String[] splits = data.cards.split("#");

            int top = 0;
            int left = bitmapWidth * 2;

            // Segment 3 goes on the first line in black, and segments 0 to 2 follow one cell
            // apart, each coloured by its position 1 to 3. Here left is passed as the width and
            // top as x, so the text is centred across two cells starting at x = 0.
            drawText(canvas, ThreepicturesResult.stringify(getContext(), splits[3], true), getResources().getColor(R.color.roulette_result_black), left, top, 0);
            drawText(canvas, ThreepicturesResult.stringify(getContext(), splits[0], true), data.getTextColor(getContext(), 1), left, top, bitmapWidth);
            drawText(canvas, ThreepicturesResult.stringify(getContext(), splits[1], true), data.getTextColor(getContext(), 2), left, top, bitmapWidth * 2);
            drawText(canvas, ThreepicturesResult.stringify(getContext(), splits[2], true), data.getTextColor(getContext(), 3), left, top, bitmapWidth * 3);
        }
    }

    class SuperhiloRow extends ResultRow {
        SuperHiloResult data;

        public SuperhiloRow(Context paramContext) {
            super(paramContext);
            bitmapWidth = getResources().getDimensionPixelSize(R.dimen.shl_result_row_bitmap_width);
            bitmapHeight = getResources().getDimensionPixelSize(R.dimen.shl_result_row_bitmap_height);
        }

        @Override
        public void setData(GameResult data) {
            this.data = (SuperHiloResult) data;
            invalidate();
        }

        @Override
        protected void startDraw(Canvas canvas) {
            if (data == null) {
                return;
            }
            // Takes the second '#' segment in lower case: its first character is the suit and its
            // second the rank. For example, "ST" becomes "st", so suit is "s" and rank is "t".
            String card = data.cards.split("#")[1].toLowerCase();
            String suit = String.valueOf(card.charAt(0));
            String num = String.valueOf(card.charAt(1));

            // The rank "t" becomes "10", so the example above resolves to profile_card_10s.
            if (num.equals("t")) num = "10";
            String cardIndex = String.format("profile_card_%s%s", num, suit);

            drawBitmap(canvas, cardIndex, 0, 0);

            int fontColor = getResources().getColor(R.color.banker);
            // The label defaults to lo in the banker colour. A tie overrides it first; otherwise a
            // big result shows hi in the player colour.
            String fontString = getResources().getString(R.string.super_hilo_lo);

            if (data.isTie()) {
                fontColor = getResources().getColor(R.color.tie);
                fontString = getResources().getString(R.string.super_hilo_tie);
            } else if (data.isBig()) {
                fontColor = getResources().getColor(R.color.player);
                fontString = getResources().getString(R.string.super_hilo_hi);
            }

            drawText(canvas, fontString, fontColor, bitmapWidth, 0, bitmapWidth);
        }
    }

    /**
     * Unlike the other tiles, this one is a layout of real views rather than a custom-drawn View,
     * so the adapter binds data through setData only.
     */
    class BlackJackRow extends RelativeLayout implements ItemResultRow {

        @BindView(R.id.cards)
        LinearLayout viewCards;

        @BindView(R.id.tv_point)
        TextView tvPoint;

        BlackJackResult data;

        int bitmapWidth;
        int bitmapHeight;


        public BlackJackRow(Context context) {
            super(context);

            inflate(context, R.layout.view_lobby_blackjack_results, this);
            ButterKnife.bind(this);


            bitmapWidth = getResources().getDimensionPixelSize(R.dimen.r_result_row_bitmap_width);
            bitmapHeight = getResources().getDimensionPixelSize(R.dimen.r_result_row_bitmap_height);

            // Cards are two thirds of the r_ image width, using integer division; a width of 31
            // gives 20.
            bitmapWidth = bitmapWidth * 2 / 3;
        }

        @Override
        public void setData(GameResult data) {
            this.data = (BlackJackResult) data;

            // A null result returns here, leaving the row's current card views and text untouched.
            if (this.data == null) return;

            // Holders are recycled, so the previous result's card images are removed before new
            // ones are added.
            viewCards.removeAllViews();

            Hashtable hashtable = this.data.getArrayBankerCards();
            if (hashtable != null) {
                // Keys are expected to be Integer values 1 to size. The loop walks from the
                // highest key down, so with three cards the views are added for keys 3, 2 and 1 in
                // that order.
                for (int i = hashtable.size() - 1; i >= 0; i--) {
                    ImageView mView = new ImageView(getContext());
                    mView.setLayoutParams(new LinearLayout.LayoutParams(bitmapWidth, bitmapHeight));

                    viewCards.addView(mView);

                    CardValue value = (CardValue) hashtable.get(i + 1);

                    // Resolves the card drawable by name and lets Glide load it, scaled to the
                    // card size.
                    int cardIndex = getResources().getIdentifier(value.getCardDrawable(), "drawable", getContext().getPackageName());
                    RequestBuilder<Drawable> builder = Glide.with(getContext()).load(Integer.valueOf(cardIndex));
                    builder.apply(new RequestOptions().override(bitmapWidth, bitmapHeight));
                    builder.into(mView);
                }
            }

            String pointBanker = this.data.getFinalBankerPoint();

            int textColor = getResources().getColor(R.color.white);
            // A busted point has the bust text and a hyphen stripped, so "<bust>-24" shows as 24
            // in the banker colour; any other point is shown unchanged in white.
            if (pointBanker.contains(getContext().getString(R.string.bust))) {

                pointBanker = pointBanker.replace(getContext().getString(R.string.bust) + "-","");
                textColor = getResources().getColor(R.color.banker);
            }

            tvPoint.setText(pointBanker);
            tvPoint.setTextColor(textColor);
        }
    }


    class FishPrawnCrabRow extends ResultRow {
        FishPrawnCrabResult data;

        public FishPrawnCrabRow(Context paramContext) {
            super(paramContext);
        }

        @Override
        public void setData(GameResult data) {
            this.data = (FishPrawnCrabResult) data;
            invalidate();
        }

        @Override
        protected void startDraw(Canvas canvas) {
            if (data == null) {
                return;
            }
            // Same triangle layout as the sicbo tile, using the fish-prawn-crab dice images.
            drawBitmap(canvas, "fpc_result_dice" + data.getDice(0), bitmapWidth / 2, 0);
            drawBitmap(canvas, "fpc_result_dice" + data.getDice(1), 0, bitmapWidth);
            drawBitmap(canvas, "fpc_result_dice" + data.getDice(2), bitmapWidth, bitmapWidth);

            int fontColor = getResources().getColor(R.color.banker);

            if (data.triple()) {
                fontColor = getResources().getColor(R.color.tie);
            } else if (data.small()) {
                fontColor = getResources().getColor(R.color.player);
            }

            drawText(canvas, "" + data.total, fontColor, bitmapWidth * 2, 0, bitmapWidth * 2);
        }
    }

    class XocDiaRow extends ResultRow {
        XocDiaResult data;

        public XocDiaRow(Context paramContext) {
            super(paramContext);
        }

        @Override
        public void setData(GameResult data) {
            this.data = (XocDiaResult) data;
            invalidate();
        }

        @Override
        protected void startDraw(Canvas canvas) {
            if (data == null) {
                return;
            }

            // Four discs sit in a 2×2 grid and turn red in the order bottom-right, bottom-left,
            // top-right, top-left. With numberRed 2, the bottom pair is red and the top pair is
            // white.
            if (data.numberRed > 0) {
                drawBitmap(canvas, "xocdia_dice_red", bitmapWidth, bitmapWidth);
            } else {
                drawBitmap(canvas, "xocdia_dice_white", bitmapWidth, bitmapWidth);
            }

            if (data.numberRed > 1) {
                drawBitmap(canvas, "xocdia_dice_red", 0, bitmapWidth);
            } else {
                drawBitmap(canvas, "xocdia_dice_white", 0, bitmapWidth);
            }

            if (data.numberRed > 2) {
                drawBitmap(canvas, "xocdia_dice_red", bitmapWidth, 0);
            } else {
                drawBitmap(canvas, "xocdia_dice_white", bitmapWidth, 0);
            }

            if (data.numberRed > 3) {
                drawBitmap(canvas, "xocdia_dice_red", 0, 0);
            } else {
                drawBitmap(canvas, "xocdia_dice_white", 0, 0);
            }

            // The tie colour is the fallback; even takes the banker colour and odd the player
            // colour.
            int fontColor = getResources().getColor(R.color.tie);

            if (data.isEven()) {
                fontColor = getResources().getColor(R.color.banker);
            } else if (data.isOdd()) {
                fontColor = getResources().getColor(R.color.player);
            }

            // The label shows the count of red discs, not a total.
            drawText(canvas, "" + data.numberRed, fontColor, bitmapWidth * 2, 0, bitmapWidth * 2);
        }
    }
}

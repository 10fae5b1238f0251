/*
 * Shared base for baccarat-style good-road tables. It routes dealt and cleared cards to a card
 * holder view and to one of two point counters chosen by whether the position is even or odd, and
 * it empties them on init. It also loads a background chosen by the table's studio. Subclasses
 * supply the layout, game info and bet rules. The three view fields are set by
 * GoodRoadBaccaratBaseGame_ViewBinding and cleared again in exit.
 */
package gameplay.casinomobile.controls.goodRoadReminder.games;

import android.content.Context;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.PointCounter;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadCardHolder;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.utils.Configuration;

public abstract class GoodRoadBaccaratBaseGame extends GoodRoadGame {

    @BindView(R.id.cards_holder)
    public GoodRoadCardHolder cardsHolder;

    @BindView(R.id.banker_counter)
    public PointCounter bankerCounter;

    @BindView(R.id.player_counter)
    public PointCounter playerCounter;

    /**
     * Even positions go to the banker counter and odd ones to the player counter: position 0 or 2
     * gives banker, position 3 gives player.
     */
    protected PointCounter getPointCounter(int pos) {
        return (pos % 2 == 0) ? bankerCounter : playerCounter;
    }

    public GoodRoadBaccaratBaseGame(Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    public void clearCard(ClearCardMessage clearCardMessage) {
        // The message's value serves as the card position both for choosing the counter and for
        // removal from the holder.
        getPointCounter(clearCardMessage.value).remove(clearCardMessage.value);
        cardsHolder.remove(clearCardMessage.value);
    }

    protected int getCardValue(Card card) {
        int value = card.getValue();
        // Values above 10 are capped at 10: 12 counts as 10, while 7 stays 7.
        return value > 10 ? 10 : value;
    }

    @Override
    public void deal(DealMessage dealMessage) {
        // The counter gets the capped point value of the card, while the holder gets the raw card
        // data to display.
        getPointCounter(dealMessage.pos).place(dealMessage.pos, getCardValue(new Card(dealMessage.card)), false);
        cardsHolder.place(dealMessage.pos, dealMessage.card, false);
    }

    @Override
    public void exit() {
        // The parent's exit runs first, then the view references are dropped.
        super.exit();
        bankerCounter = null;
        playerCounter = null;
        cardsHolder = null;
    }

    @Override
    public void init() {
        super.init();
        // After the parent's init, both counters and the card holder start empty. This needs the
        // bound fields to still be set.
        resetCounter();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Every layout pass re-runs the inherited bet area's initLayout after the parent has laid
        // out its children.
        ba.initLayout(0, 0, false);
    }

    @Override
    public void resetCounter() {
        bankerCounter.reset();
        playerCounter.reset();
        cardsHolder.reset();
    }

    @Override
    protected void setBackgroundParent(int tableId) {
        // Studio 1 gives blue, 2 gives green and 3 gives navy. Any other studio leaves the
        // background as it is. The image is resized to the view's measured size, so that size only
        // means something once the view has been measured.
        if (Configuration.tableStudio(tableId) == 1) {
            Picasso.with(getContext()).load(R.drawable.bg_baccarat_good_road_blue_port)
                    .resize(imgBackground.getMeasuredWidth(),
                            imgBackground.getMeasuredHeight()).into(imgBackground);
        } else if (Configuration.tableStudio(tableId) == 2) {
            Picasso.with(getContext()).load(R.drawable.bg_baccarat_good_road_green_port)
                    .resize(imgBackground.getMeasuredWidth(),
                            imgBackground.getMeasuredHeight()).into(imgBackground);
        } else if (Configuration.tableStudio(tableId) == 3) {
            Picasso.with(getContext()).load(R.drawable.bg_baccarat_good_road_navy_port)
                    .resize(imgBackground.getMeasuredWidth(),
                            imgBackground.getMeasuredHeight()).into(imgBackground);
        }
    }
}

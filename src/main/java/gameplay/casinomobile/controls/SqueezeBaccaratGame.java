/*
 * Runs a live baccarat table on which the cards of one side can be squeezed, building on the plain
 * baccarat game. Deal messages place cards face down, and the card holders are shared with the
 * squeeze steps. A countdown from showActiondown turns squeezing on and asks nextSqueezeCard for
 * the next position, which is shown in the curl view after a delay. Each EventOpenCard from the
 * bus reveals that card, hides the curl view and moves on to the next card. The round ends when
 * the countdown reaches zero or a result is committed; either way all six positions are opened.
 */
package gameplay.casinomobile.controls;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.BindView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardCurlView;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventOpenCard;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

/**
 * Squeezes the side with the larger bet, using the odd positions for player and the even ones for
 * banker. Positions 5 and 6 are the third cards.
 */
public class SqueezeBaccaratGame extends BaccaratGame {

    @BindView(R.id.squeeze_card)
    public CardCurlView squeezeCard;

    @BindView(R.id.btn_manual_squeeze)
    public ImageButton btnSqueeze;

    @Inject
    Bus mBus;

    /**
     * Highest tick seen in the current countdown; it is 0 between countdowns, so the first tick of
     * each new countdown counts as larger.
     */
    protected int actionTimerMax = 0;

    /**
     * Squeeze progress: 0 means none yet, 1 and 2 mean the first and second card of the chosen
     * side are done, and 3 means the third card was used, so nothing is left.
     */
    protected int squeezeCardPos = 0;

    protected boolean enableSqueeze = false;

    protected boolean enableAutoSqueeze = false;

    protected boolean newEnterTable = true;

    /**
     * Set to "b" or "p" by isEnableSqueeze and cleared to "" by startBet.
     */
    protected String squeezeCardType;

    protected AlertDialog tableJumpPrompt;

    /**
     * Injection has to run before the register call, because mBus stays null until
     * BaseActivity.inject fills it.
     */
    public SqueezeBaccaratGame(Context context, int tableId) {
        super(context, tableId);

        ((BaseActivity) context).inject(this);

        mBus.register(this);

        videoScale = 1.3f;

        btnSqueeze.setOnTouchListener(clickToggleSqueezeListener);

        updateSqueezeIcon(mPlayer.manualSqueeze);
    }

    /**
     * A live deal waits 1800 ms for positions 1 to 3 and 0 ms for later ones. Once the game is
     * FINISH, the card is placed face up at once and its point is counted. Otherwise it is placed
     * covered, ready to be squeezed.
     */
    private void dealCard(DealMessage message, boolean withDelay) {
        long delay = 1800L;

        if (!withDelay || message.pos > 3) {
            delay = 0L;
        }

        if (gameInfo.status == GameInfo.FINISH) {
            cardsHolder.placeWithDelay(message.pos, message.card, 0L);
            updateCardPoint(message.pos);

            if (cardsHolderSmall != null) {
                cardsHolderSmall.placeWithDelay(message.pos, message.card, 0L);
            }
        } else {
            cardsHolder.placeWithDelay(message.pos, message.card, delay);
            cardsHolder.coverup(message.pos);

            if (cardsHolderSmall != null) {
                cardsHolderSmall.placeWithDelay(message.pos, message.card, delay);
                cardsHolderSmall.coverup(message.pos);
            }
        }

        // When a third card appears, the first four are no longer squeezed and are all turned
        // over.
        if (cardsHolder.exist(5) || cardsHolder.exist(6)) {
            for (int i = 1; i <= 4; i++) {
                revealCard(i);
            }
        }
    }

    protected void afterInitialize() {
        super.afterInitialize();

        cardsHolder.setupPositionList(new ArrayList<>(Arrays.asList(
                3, 2, 1, 4, 5, 6
        )));

        if (cardsHolderSmall != null) {
            cardsHolderSmall.setupPositionList(new ArrayList<>(Arrays.asList(
                    3, 2, 1, 4, 5, 6
            )));
        }
    }

    /**
     * Opens all six positions, with the side being squeezed first, and hides the curl view at once
     * with no flip animation.
     */
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);

        for (int i = 1; i <= 6; i++) {
            openCard(i);
        }

        hideSqueezeCard(0L, false);
    }

    /**
     * The third argument depends on whether the table is configured as a commission table.
     */
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new BaccaratTypes(), tableId, Configuration.isCommissionBaccarat(tableId) ? 21 : 401);
    }

    public void deal(DealMessage message) {
        dealCard(message, true);
    }

    public void dealFromCards(DealMessage message) {
        dealCard(message, false);
    }

    public void enter() {
        super.enter();

        blinkView(btnSqueeze);
    }

    public void exit() {
        super.exit();

        if (squeezeCard != null) {
            squeezeCard.exit();
        }

        squeezeCard = null;

        mBus.unregister(this);

        if (tableJumpPrompt != null) {
            tableJumpPrompt.dismiss();
        }
    }

    /**
     * With autoFlip the curl is sped up and the card flips right away. The view is only hidden
     * after the delay, and only if the game has not exited by then.
     */
    protected void hideSqueezeCard(long delay, boolean autoFlip) {
        if (autoFlip) {
            squeezeCard.SetCurlSpeed(20);
            squeezeCard.autoFlip();
        }

        postDelayed(new Runnable() {
            public void run() {
                if (!isGameExit) {
                    squeezeCard.setVisibility(View.GONE);
                }
            }
        }, delay);
    }

    /**
     * Squeezes banker ("b") only when the bank bet is strictly larger than the punter bet, so a
     * tie or no bet at all gives "p". In every case shown, the result is true.
     */
    protected boolean isEnableSqueeze() {
        BigDecimal bankBet = mActionsManager.placedAmount("1");
        BigDecimal punterBet = mActionsManager.placedAmount("2");

        squeezeCardType = (bankBet.compareTo(punterBet) > 0) ? "b" : "p";

        return true;
    }

    protected boolean isHaveBet() {
        BigDecimal bankBet = mActionsManager.placedAmount("1");
        BigDecimal punterBet = mActionsManager.placedAmount("2");

        return bankBet.compareTo(BigDecimal.ZERO) > 0 || punterBet.compareTo(BigDecimal.ZERO) > 0;
    }

    public void newShoe() {
        super.newShoe();

        showTableJumpPrompt();
    }

    /**
     * Example for side "p" with no third card: the first call shows position 1 at 0 ms and starts
     * the animation; the second shows position 3 after 1200 ms without the animation. A banker
     * third card (position 6) ends the sequence at once by setting progress to 3.
     */
    protected void nextSqueezeCard() {
        if (squeezeCardPos >= 3) {
            return;
        }

        int pos = 0;

        if (squeezeCardType == "b" && cardsHolder.exist(6))  // banker's third card
        {
            pos = 6;
            squeezeCardPos = 3; // nothing left to squeeze after this card
        } else if (squeezeCardType == "p" && cardsHolder.exist(5))  // player's third card
        {
            pos = 5;
            squeezeCardPos = 3; // nothing left to squeeze after this card
        } else if (squeezeCardPos == 0) {
            pos = (squeezeCardType == "b") ? 2 : 1;
            squeezeCardPos = 1;
        } else if (squeezeCardPos == 1) {
            pos = (squeezeCardType == "b") ? 4 : 3;
            squeezeCardPos = 2;
        }

        int delay = (squeezeCardPos == 2) ? 1200 : 0;

        // The first squeeze after entering the table, before any startBet, waits 1000 ms, and this
        // overrides the 1200 ms.
        if (newEnterTable) {
            delay = 1000;
            newEnterTable = false;
        }

        final int index = pos;
        postDelayed(new Runnable() {
            public void run() {
                showSqueezeCard(index);
            }
        }, delay);

        if (squeezeCardPos != 2) {
            startSqueezeAnimation();
        }
    }

    /**
     * Cards of the side not being squeezed open 1500 ms later. For example, with type "b",
     * position 3 waits 1500 ms and position 2 opens at once.
     */
    protected void openCard(final int pos) {
        if (cardsHolder.exist(pos)) {
            // cards of the side that is not being squeezed are opened later
            long delay = ((pos == 2 || pos == 4 || pos == 6) ? squeezeCardType != "b" : squeezeCardType == "b") ? 1500L : 0L;

            postDelayed(new Runnable() {
                @Override
                public void run() {
                    revealCard(pos);
                }
            }, delay);
        }
    }

    /**
     * Otto calls this when an EventOpenCard is posted on the bus. It reveals that card, lets the
     * curl view flip and hide after 1000 ms, and then advances the squeeze if it is still on.
     */
    @Subscribe
    public void openCardEvent(EventOpenCard event) {
        revealCard(event.getPos());

        hideSqueezeCard(1000L, true);

        if (enableSqueeze) {
            nextSqueezeCard();
        }
    }

    /**
     * Does nothing after exit or for an empty position. The small holder opens only if it holds
     * that card too.
     */
    protected void revealCard(int pos) {
        if (isGameExit) {
            return;
        }

        if (cardsHolder.exist(pos)) {
            cardsHolder.open(pos);
            updateCardPoint(pos);

            if (cardsHolderSmall != null && cardsHolderSmall.exist(pos)) {
                cardsHolderSmall.open(pos);
            }
        }
    }

    /**
     * A tick larger than the stored maximum marks a new countdown: the bar is rescaled, the
     * squeeze side is chosen, and squeezing starts only if at least 2 ticks remain.
     */
    public void showActiondown(Message message) {
        int tick = message.content.get("tick").getIntValue();

        if (tick > actionTimerMax) {
            actionTimerMax = tick;
            countdown.setmMaximum(actionTimerMax);
            countdown.reset();
            enableSqueeze = isEnableSqueeze();

            if (enableSqueeze && tick >= 2) {
                nextSqueezeCard();
            }
        }

        countdown.tick(tick);

        countdown.setVisibility(View.VISIBLE);

        // At zero, the maximum goes back to 0 so the next countdown is seen as new, squeezing
        // stops, and every card opens.
        if (tick <= 0) {
            actionTimerMax = 0;

            enableSqueeze = false;

            // time is up: open all cards
            for (int i = 1; i <= 6; i++) {
                openCard(i);
            }

            hideSqueezeCard(1000L, true);
            countdown.setVisibility(View.GONE);
        }
    }

    /**
     * The drawable name takes the lowercased code with its two characters swapped, and a second
     * character "t" becomes "10". For example, the code "xt" becomes full_card_large_10x.
     * getIdentifier returns 0 if no such drawable exists.
     */
    protected void showSqueezeCard(final int pos) {
        if (isGameExit) {
            return;
        }

        if (cardsHolder.exist(pos) && enableSqueeze) {
            String str = cardsHolder.getCardCode(pos).toLowerCase();

            String suffix1 = String.valueOf(str.charAt(0));

            String suffix2 = String.valueOf(str.charAt(1));
            suffix2 = suffix2.equals("t") ? "10" : suffix2;

            String cardId = String.format("full_card_large_%s%s", suffix2, suffix1);

            int icon = getResources().getIdentifier(cardId, "drawable", getContext().getPackageName());

            // Squeezing is automatic, with a slow curl speed of 2, when there is no bank or punter
            // bet or when manual squeeze is off. Otherwise the player curls the card, with speed
            // 20.
            enableAutoSqueeze = !isHaveBet() || !mPlayer.manualSqueeze;

            squeezeCard.setCoverView(enableAutoSqueeze);

            squeezeCard.setCurlView(icon, pos);

            squeezeCard.SetCurlSpeed(!enableAutoSqueeze ? 20 : 2);

            squeezeCard.SetInitialEdgeOffset(0);

            squeezeCard.reset();

            squeezeCard.setVisibility(View.VISIBLE);

            if (enableAutoSqueeze) {
                squeezeCard.autoSqueeze();
            }
        }
    }

    /**
     * Offers a move to table 1091 only when that table is active for this player. The dialog is
     * kept in a field so that exit can dismiss it.
     */
    protected void showTableJumpPrompt() {
        final int newTableId = 1091;
        if (!Configuration.isTableActive(newTableId, mPlayer)) {
            return;
        }

        String message = getContext().getString(R.string.jump_table_prompt);

        message = message.replace("{0}", getContext().getString(R.string.virtual_squeeze_baccarat));

        tableJumpPrompt = new AlertDialog.Builder(getContext()).
                setMessage(message).
                setPositiveButton(getContext().getString(R.string.jump_table_try_now), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LiveHostUtils.isLiveHostPriority = false;

                        changeTable(newTableId);
                    }
                }).
                setNegativeButton(getContext().getString(R.string.jump_table_no_thanks), null).show();
    }

    /**
     * Removes every card after the reported position. For example, pos 3 clears positions 4 to 6,
     * while pos 0 or less clears all six. It then restarts the squeeze from its first card.
     */
    public void squeezeRollbackSucceed(Message message) {
        showToast("Error in card dealing, resetting now...");

        int startPos = message.content.get("pos").getIntValue();
        startPos = startPos <= 0 ? 1 : startPos + 1;
        for (int i = startPos; i <= 6; i++) {
            this.getPointCounter(i).remove(i);
            cardsHolder.remove(i);

            if (cardsHolderSmall != null) {
                cardsHolderSmall.remove(i);
            }
        }

        squeezeCardPos = 0;
        hideSqueezeCard(0L, false);
    }

    /**
     * Resets all squeeze state for a new round. Clearing newEnterTable means the extra entry delay
     * applies only to a round joined before its betting started.
     */
    public void startBet() {
        super.startBet();

        countdown.setmMaximum(mPlayer.currentGame.tick);

        countdown.reset();

        squeezeCardPos = 0;

        squeezeCardType = "";

        hideSqueezeCard(0L, false);

        enableSqueeze = false;

        enableAutoSqueeze = false;

        newEnterTable = false;
    }

    public void tick(int tick) {
        super.tick(tick);
    }

    /**
     * An empty card code is skipped, so no point is placed for a missing card.
     */
    protected void updateCardPoint(int pos) {
        String code = cardsHolder.getCardCode(pos);

        if (!code.equals("")) {
            Card card = new Card(code);

            int point = this.getCardValue(card);

            this.getPointCounter(pos).place(pos, point, false);
        }
    }

    protected void updateSqueezeIcon(boolean manualSqueeze) {
        btnSqueeze.setImageResource(manualSqueeze ? R.drawable.btn_manual_squeeze_off : R.drawable.btn_manual_squeeze_on);
    }

    /**
     * Scales the video to 1.35 times the placeholder and centres the overflow upward, plus 20 dp.
     * For example, a 200 px placeholder gives 270 px and a top margin of -35 px minus 20 dp.
     */
    protected void zoomVideo() {
        LinearLayout container = (LinearLayout) findViewById(R.id.container);
        Space placeholder = (Space) findViewById(R.id.video_placeholder);

        if (container != null && placeholder != null) {
            int width = (int) (placeholder.getWidth() * 1.35f);
            int height = (int) (placeholder.getHeight() * 1.35f);

            int margin_top = Configuration.toPixels(20);

            margin_top = 0 - (height - placeholder.getHeight()) / 2 - margin_top;

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);

            params.topMargin = margin_top;

            params.leftMargin = 0;

            videoPlayer.setLayoutParams(params);
        }
    }

    protected int getLayout() {
        return R.layout.fragment_squeeze_baccarat;
    }

    /**
     * Toggles the player's manual squeeze setting, which showSqueezeCard reads, on finger up only.
     * Returning true consumes every touch event on the button.
     */
    private View.OnTouchListener clickToggleSqueezeListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mPlayer.manualSqueeze = !mPlayer.manualSqueeze;

                updateSqueezeIcon(mPlayer.manualSqueeze);
            }

            return true;
        }
    };

    protected void startSqueezeAnimation() {}
}

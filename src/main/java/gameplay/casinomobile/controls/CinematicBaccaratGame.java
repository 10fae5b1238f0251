/*
 * Adds card-squeeze behaviour to baccarat: cards dealt during a live round are placed face down
 * after a delay and opened in stages. Cards open on the squeeze-timer notices, when a third card
 * appears, at the end of the countdown, and at commit. The squeezeCardType and actionTimerMax
 * fields carry the squeeze state between these calls, and startBet resets the side. When a round
 * has already finished, cards are placed face up right away.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;

import java.util.ArrayList;
import java.util.Arrays;

public class CinematicBaccaratGame extends BaccaratGame {

    /**
     * Holds the highest countdown value seen in the current squeeze, so only the first timer
     * notice of a squeeze reveals cards. It goes back to 0 when the timer reaches 0.
     */
    protected int actionTimerMax = 0;
    /**
     * Holds "p", "b" or null, and decides which card positions open automatically; startBet sets
     * it back to null.
     */
    protected String squeezeCardType;

    public CinematicBaccaratGame(Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected void afterInitialize() {
        super.afterInitialize();
        cardsHolder.setupPositionList(new ArrayList<>(Arrays.asList(3, 2, 1, 4, 5, 6)));
        if (cardsHolderSmall != null) {
            cardsHolderSmall.setupPositionList(new ArrayList<>(Arrays.asList(3, 2, 1, 4, 5, 6)));
        }
        View cinematicIcon = findViewById(R.id.icon_cinematic);
        if (cinematicIcon != null) {
            cinematicIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deal(DealMessage message) {
        dealCard(message, true);
    }

    @Override
    public void dealFromCards(DealMessage message) {
        dealCard(message, false);
    }

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);
        // After a commit, all six positions are opened; revealCard skips any position that holds
        // no card.
        for (int i = 1; i <= 6; i++) {
            revealCard(i);
        }
    }

    private void dealCard(DealMessage message, boolean forward) {
        long delay = 0L;
        if (forward) {
            // Live deals wait 4000 ms before the card is placed and possibly revealed, while
            // dealFromCards uses no delay.
            delay = 3000L + 1000L;
        }
        // Once the round is finished, the card is placed at once and its point is counted, with no
        // cover.
        if (gameInfo.status == GameInfo.FINISH) {
            cardsHolder.placeWithDelay(message.pos, message.card, 0L);
            updateCardPoint(message.pos);
            if (cardsHolderSmall != null) {
                cardsHolderSmall.placeWithDelay(message.pos, message.card, 0L);
            }
        } else { // Cards dealt before the round finished are covered and revealed later
            // The first live card of a round, dealt while the holder is still empty, picks the
            // squeeze side by parity: an even position gives "p" and an odd one gives "b", so
            // position 1 gives "b".
            if (forward && !isCardDeal()) {
                squeezeCardType = (message.pos % 2 == 0) ? "p" : "b";
            }
            cardsHolder.placeWithDelay(message.pos, message.card, delay);
            cardsHolder.coverup(message.pos);
            if (cardsHolderSmall != null) {
                cardsHolderSmall.placeWithDelay(message.pos, message.card, delay);
                cardsHolderSmall.coverup(message.pos);
            }
            // Positions 1 and 2 always open after the delay, while later positions open only if
            // their parity matches the squeeze side. For example, with "b", position 3 opens after
            // 4 s and position 4 stays covered.
            if (message.pos <= 2 || (squeezeCardType == "b" && message.pos % 2 == 1) || (squeezeCardType == "p" && message.pos % 2 == 0)) {
                final int pos = message.pos;
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        revealCard(pos);
                    }
                }, delay);
            }
        }
        // As soon as position 5 or 6 holds a card, positions 1 to 4 are opened.
        if (cardsHolder.exist(5) || cardsHolder.exist(6)) { // With baccarat rules if 3-rd card exist 1st and 2-nd cards already revealed
            for (int i = 1; i <= 4; i++) {
                revealCard(i);
            }
        }
    }

    /**
     * Returns true if any of positions 1 to 6 holds a card, and false for an empty table.
     */
    private boolean isCardDeal() {
        for (int i = 1; i <= 6; i++) {
            if (cardsHolder.exist(i)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showNotice(Message message) {
        String subject = message.content.get("value").asText();
        // The notice value is first treated as a string resource name; a positive id means the
        // name was found, so its text is shown as a toast.
        int i = getResources().getIdentifier(subject, "string", getContext().getPackageName());

        if (i > 0) {
            showToast(getResources().getString(i));
        } else {
            // Extract notice code and reveal cards on card squeeze time
            String[] details = subject.split(",");
            if (details.length > 0) {
                // The value then has the form squeezetimer, position, seconds. For example,
                // "squeezetimer,3,10" gives odd position 3, so the side is "p", and a countdown of
                // 10. Both fields must be present and numeric, or the parse throws.
                if (details[0].equals("squeezetimer")) {
                    int position = Integer.parseInt(details[1]);
                    squeezeCardType = (position % 2 == 0) ? "b" : "p";
                    updateCountDown(Integer.parseInt(details[2]), position);
                }
            }
        }
    }

    @Override
    public void startBet() {
        super.startBet();
        squeezeCardType = null;
    }

    /**
     * A timer above the stored maximum marks a new squeeze: "b" opens positions 1, 3 and 5, and
     * any other side opens 2, 4 and 6. For example, the notices 10, 9, 8 reveal cards only at 10.
     */
    private void updateCountDown(final int timer, final int position) {
        if (timer > actionTimerMax) {
            actionTimerMax = timer;
            if (squeezeCardType == "b") {
                revealCard(1);
                revealCard(3);
                revealCard(5);
            } else {
                revealCard(2);
                revealCard(4);
                revealCard(6);
            }
        }
        // At zero the maximum is reset, and 6000 ms later positions 1 to 4 are opened. Positions 5
        // and 6 are also opened when the squeezed position was 5 or higher.
        if (timer <= 0) {
            actionTimerMax = 0;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (int i = 1; i <= 4; i++) {
                        revealCard(i);
                    }
                    if (position >= 5) {
                        revealCard(5);
                        revealCard(6);
                    }
                }
            }, 1000L * 6);
        }
    }

    protected void revealCard(int position) {
        // After the game has exited, delayed reveals return early instead of touching the card
        // holders.
        if (isGameExit) {
            return;
        }
        // The small holder is checked on its own, since it may be absent or lack the card.
        if (cardsHolder.exist(position)) {
            cardsHolder.open(position);
            updateCardPoint(position);
            if (cardsHolderSmall != null) {
                if (cardsHolderSmall.exist(position)) {
                    cardsHolderSmall.open(position);
                }
            }
        }
    }

    protected void updateCardPoint(int position) {
        String code = cardsHolder.getCardCode(position);
        // An empty code means there is no card at that position, so no point is placed.
        if (!code.equals("")) {
            getPointCounter(position).place(position, getCardValue(new Card(code)), false);
        }
    }
}

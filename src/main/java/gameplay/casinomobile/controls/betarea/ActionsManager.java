/*
 * Tracks chip bets on a table through three stages and keeps per-bet-type chip piles in step with
 * them. Bets wait in a pending deque and are drawn on the piles as unconfirmed chips.
 * committing(id) moves the whole queue under an id; confirm(id) then turns those amounts into
 * confirmed chips, or commitFailed(id) puts them back in the queue. The mSimple flag, fixed at
 * construction, picks which of the two pile maps each method reads and writes, and the inner
 * action classes share that flag and those maps.
 */
package gameplay.casinomobile.controls.betarea;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

public class ActionsManager {
    /**
     * True selects the ChipsPileSimple map and false the ChipsPile map for every operation; the
     * other map is then ignored.
     */
    private Boolean mSimple = false;

    /**
     * mSimple is unboxed wherever it is tested, so passing null makes the first such test throw
     * NullPointerException.
     */
    public ActionsManager(Boolean isSimple) {


        mSimple = isSimple;
    }

    /**
     * Action type to be recorded
     */
    public interface BetAction {
        /**
         * Accumulates into the caller's map rather than replacing entries, so getDecimalsFrom can
         * sum many actions into one table.
         */
        void addTo(Hashtable<String, BigDecimal> to);

        BetAction copy();

        BigDecimal total();

        void bet();

        /**
         * undo returns the amount it took off the piles; cancel returns whatever the piles report
         * cancelling.
         */
        BigDecimal undo();

        BigDecimal cancel();
    }

    /**
     * Contains a single bet type,
     */
    public class SingleAction implements BetAction {
        /**
         * A non-static inner class: bet, undo and cancel read the enclosing manager's mSimple and
         * pile maps, so each instance is tied to one manager.
         */
        public String type;
        public BigDecimal amount;

        public SingleAction(String type, BigDecimal amount) {
            this.type = type;
            this.amount = amount;
        }

        /**
         * With to = {"1": 10} and this action ("1", 5), the entry becomes 15; a missing type
         * starts from zero, so ("2", 5) adds "2": 5.
         */
        public void addTo(Hashtable<String, BigDecimal> to) {
            BigDecimal exist = BigDecimal.ZERO;
            if (to.containsKey(type))
                exist = to.get(type);
            exist = exist.add(amount);
            to.put(type, exist);
        }

        /**
         * Types with no registered pile are skipped silently, so the action can still be queued
         * with no chips shown.
         */
        public void bet() {
            if (mSimple) {
                if (mPilesSimple.containsKey(type)) {

                    mPilesSimple.get(type).addUnconfirm(amount);
                }
            } else {
                if (mPiles.containsKey(type)) {
                    mPiles.get(type).addUnconfirm(amount);
                }
            }
        }

        public BetAction copy() {

            return new SingleAction(type, amount);
        }

        public BigDecimal total() {
            return amount;
        }

        /**
         * Unlike bet, there is no registration check here: the pile for type must exist, otherwise
         * get returns null and the call throws NullPointerException.
         */
        @Override
        public BigDecimal undo() {
            if (mSimple) {
                mPilesSimple.get(type).undo(amount);
            } else {
                mPiles.get(type).undo(amount);
            }
            return amount;
        }

        /**
         * Returns the pile's own cancel result, not this action's amount, and needs a registered
         * pile just as undo does.
         */
        @Override
        public BigDecimal cancel() {
            if (mSimple) {
                return mPilesSimple.get(type).cancel();
            } else
                return mPiles.get(type).cancel();
        }
    }

    /**
     * Container maintains a list of single bets
     */
    public class MultiAction implements BetAction {
        /**
         * Public and mutable; betOn and createMultiAction fill it directly.
         */
        public List<SingleAction> actions;

        public MultiAction() {
            actions = new ArrayList<SingleAction>();
        }

        @Override
        public void addTo(Hashtable<String, BigDecimal> to) {
            for (SingleAction action : actions) {
                action.addTo(to);
            }
        }

        @Override
        public BetAction copy() {
            // Each child is copied, so the new list can change without affecting this one; the
            // amounts are immutable BigDecimals and can be shared.
            MultiAction copy = new MultiAction();
            for (SingleAction action : actions)
                copy.actions.add((SingleAction)action.copy());
            return copy;
        }

        @Override
        public BigDecimal total() {
            // An empty list gives ZERO; the same holds for undo and cancel below.
            BigDecimal amount = BigDecimal.ZERO;
            for (SingleAction action : actions) {
                amount = amount.add(action.total());
            }
            return amount;
        }

        @Override
        public void bet() {
            for (SingleAction action : actions) {
                action.bet();
            }
        }

        @Override
        public BigDecimal undo() {
            BigDecimal amount = BigDecimal.ZERO;
            for (SingleAction action : actions) {
                amount = amount.add(action.undo());
            }
            return amount;
        }

        @Override
        public BigDecimal cancel() {
            BigDecimal amount = BigDecimal.ZERO;
            for (SingleAction action : actions) {
                amount = amount.add(action.cancel());
            }
            return amount;
        }
    }


    /**
     * Bets not yet sent, oldest first; undo takes from the end.
     */
    private LinkedBlockingDeque<BetAction> mPendingActions = new LinkedBlockingDeque<BetAction>();
    /**
     * Batches sent for commit, keyed by the id given to committing; an entry stays until clear()
     * runs or the same id is used again.
     */
    private Hashtable<String, LinkedBlockingDeque<BetAction>> mCommittingActions = new Hashtable<>();

    /**
     * Bet type to pile, filled by register and registerSimple.
     */
    private Hashtable<String, ChipsPile> mPiles = new Hashtable<>();
    private Hashtable<String, ChipsPileSimple> mPilesSimple = new Hashtable<>();

    /**
     * Get all bet amounts listed in the bet list.
     *
     * @return amount per bet type
     */
    private Hashtable<String, BigDecimal> getDecimalsFrom(LinkedBlockingDeque<BetAction> list) {
        // An empty list yields an empty table; several actions on one type are summed, e.g. ("1",
        // 5) and ("1", 10) give {"1": 15}.
        Hashtable<String, BigDecimal> total = new Hashtable<>();
        for (BetAction action : list) {
            action.addTo(total);
        }
        return total;
    }

    /**
     * Place a bet with single or multiple tokens.
     *
     * @param action
     */
    public void betOn(BetAction action) {
        // action must be a MultiAction: copy() of a SingleAction returns a SingleAction, and this
        // cast would throw ClassCastException.
        MultiAction multiaction = (MultiAction)action.copy();
        // Each child is rebuilt as a fresh SingleAction holding its total, so the queued record
        // shares no objects with the caller's action.
        MultiAction historyAction = new MultiAction();
        for (SingleAction a : multiaction.actions) {
            historyAction.actions.add(new SingleAction(a.type, a.total()));
        }
        // Shows the chips as unconfirmed before queuing; unlike betOn(type, total), no sound plays
        // and types without a pile are still queued.
        historyAction.bet();
        // A further copy is queued, so a later undo reverses exactly these type and amount pairs.
        mPendingActions.add(historyAction.copy());
    }

    /**
     * Cancels each pending action on its piles, sums what they report, then empties the queue;
     * committing batches are left as they are.
     */
    public BigDecimal cancel() {
        BigDecimal total = BigDecimal.ZERO;
        for (BetAction action : mPendingActions) {
            total = total.add(action.cancel());
        }
        mPendingActions.clear();
        return total;
    }

    /**
     * Clean the chips placement, pending and committing bets.
     *
     */
    public void clear() {


        // Only the piles of the active mode are cleared below.
        mPendingActions.clear();
        mCommittingActions.clear();
        if (mSimple) {
            for (Map.Entry<String, ChipsPileSimple> entry : mPilesSimple.entrySet()) {


                ChipsPileSimple pile = entry.getValue();
                pile.clear();
            }
        } else {
            for (Map.Entry<String, ChipsPile> entry : mPiles.entrySet()) {


                ChipsPile pile = entry.getValue();
                pile.clear();
            }
        }

    }

    /**
     * @return confirmed amount of every pile combined into one action
     */
    public MultiAction combineConfirmedActions() {
        // Produces one SingleAction per registered pile, including piles whose confirmed value is
        // zero.
        MultiAction multiAction = new MultiAction();
        if (mSimple) {
            for (Map.Entry<String, ChipsPileSimple> entry : mPilesSimple.entrySet()) {


                ChipsPileSimple simplePile = entry.getValue();
                SingleAction singleAction = new SingleAction(entry.getKey(), simplePile.confirmedValue());
                multiAction.actions.add(singleAction);
            }


        } else {
            for (Map.Entry<String, ChipsPile> entry : mPiles.entrySet()) {


                ChipsPile pile = entry.getValue();

                SingleAction singleAction = new SingleAction(entry.getKey(), pile.confirmedValue());
                multiAction.actions.add(singleAction);
            }

        }
        return multiAction;
    }


    /**
     * Looking for failed bet token.
     *
     * @return reload failed bet list
     */
    public Hashtable<String, BigDecimal> commitFailed(String actionId) {
        // An unknown id falls back to an empty deque, which gives an empty table and re-queues
        // nothing.
        LinkedBlockingDeque<BetAction> actions = new LinkedBlockingDeque<>();
        if (mCommittingActions.containsKey(actionId)) {
            actions = mCommittingActions.get(actionId);
        }
        Hashtable<String, BigDecimal> failedAction = getDecimalsFrom(actions);
        // Failed bets rejoin the end of the pending queue, after any bets placed since committing;
        // no pile is touched here.
        mPendingActions.addAll(actions);
        return failedAction;
    }


    /**
     * Move the pending bets to the committing list under the given id.
     *
     * @return amounts of the bets being committed
     */
    public Hashtable<String, BigDecimal> committing(String actionId) {
        // Returns null, not an empty table, when nothing is pending.
        if (mPendingActions.size() == 0) {
            return null;
        }
        Hashtable<String, BigDecimal> actions = getDecimalsFrom(mPendingActions);
        // The batch goes into a new deque because the pending deque is cleared next and reused;
        // storing that deque itself would leave an empty batch under actionId.
        LinkedBlockingDeque<BetAction> copy = new LinkedBlockingDeque<>();
        copy.addAll(mPendingActions);
        mCommittingActions.put(actionId, copy);
        mPendingActions.clear();
        return actions;
    }

    /**
     * Render the chips on bet area
     */
    public Hashtable<String, BigDecimal> confirm(String actionId) {
        // An unknown id gives an empty deque, so no pile changes and an empty table is returned.
        LinkedBlockingDeque<BetAction> actions = new LinkedBlockingDeque<>();
        if (mCommittingActions.containsKey(actionId)) {
            actions = mCommittingActions.get(actionId);
        }
        Hashtable<String, BigDecimal> confirmedAction = getDecimalsFrom(actions);
        if (mSimple) {
            // Each type's summed amount is confirmed once, e.g. pending bets of 5 and 10 on "1"
            // lead to confirm(15); types without a pile stay in the returned table but change no
            // pile.
            for (Map.Entry entry : confirmedAction.entrySet()) {
                if (mPilesSimple.containsKey(entry.getKey().toString())) {
                    ChipsPileSimple pile = mPilesSimple.get(entry.getKey().toString());
                    pile.confirm((BigDecimal) entry.getValue());
                }
            }

        } else {
            for (Map.Entry entry : confirmedAction.entrySet()) {
                if (mPiles.containsKey(entry.getKey().toString())) {
                    ChipsPile pile = mPiles.get(entry.getKey().toString());
                    pile.confirm((BigDecimal) entry.getValue());


                }
            }
        }
        return confirmedAction;
    }


    /**
     * Construct a multi action from provided dictionary
     *
     * @param amounts
     * @return multi action array
     */
    public MultiAction createMultiAction(Hashtable<String, BigDecimal> amounts) {
        // Returns null as soon as any key lacks a registered pile, dropping the part already
        // built; an empty map gives an empty MultiAction.
        MultiAction ma = new MultiAction();
        for (String key : amounts.keySet()) {
            if (mSimple ? mPilesSimple.containsKey(key) : mPiles.containsKey(key))
                ma.actions.add(new SingleAction(key, amounts.get(key)));
            else
                return null;
        }
        return ma;
    }

    /**
     * @return Combined bet amount available in chips pile
     */
    public Hashtable<String, BigDecimal> getAllCurrentBets() {
        Hashtable<String, BigDecimal> currentBets = new Hashtable<>();

        // compareTo ignores scale, so a total of 0.00 also counts as zero; only piles above zero
        // are reported.
        BigDecimal minNum = new BigDecimal(0);
        if (mSimple) {
            for (Map.Entry<String, ChipsPileSimple> entry : mPilesSimple.entrySet()) {


                ChipsPileSimple pile = entry.getValue();
                if (pile.getTotal().compareTo(minNum) > 0)
                    currentBets.put(entry.getKey(), pile.getTotal());
            }
        } else {
            for (Map.Entry<String, ChipsPile> entry : mPiles.entrySet()) {


                ChipsPile pile = entry.getValue();
                if (pile.getTotal().compareTo(minNum) > 0)
                    currentBets.put(entry.getKey(), pile.getTotal());
            }
        }
        return currentBets;
    }

    /**
     * @return Combined bet amount of the chips piles that hold unconfirmed chips
     */
    public Hashtable<String, BigDecimal> getAllCurrentHasPendingBets() {
        Hashtable<String, BigDecimal> currentBets = new Hashtable<>();

        // Piles are selected by their unconfirmed value, but each one reported carries its
        // getTotal rather than its unconfirmValue.
        BigDecimal minNum = new BigDecimal(0);
        if (mSimple) {
            for (Map.Entry<String, ChipsPileSimple> entry : mPilesSimple.entrySet()) {


                ChipsPileSimple pile = entry.getValue();
                if (pile.unconfirmValue().compareTo(minNum) > 0)
                    currentBets.put(entry.getKey(), pile.getTotal());
            }
        } else {
            for (Map.Entry<String, ChipsPile> entry : mPiles.entrySet()) {


                ChipsPile pile = entry.getValue();
                if (pile.unconfirmValue().compareTo(minNum) > 0)
                    currentBets.put(entry.getKey(), pile.getTotal());
            }
        }
        return currentBets;
    }


    /**
     * @return Combined bet amount available in pending bet list
     */
    public Hashtable<String, BigDecimal> getUncomfirmedActions() {
        // Returns null rather than an empty table when the queue is empty.
        if (mPendingActions.size() == 0) {
            return null;
        }
        Hashtable<String, BigDecimal> total = getDecimalsFrom(mPendingActions);
        return total;
    }

    /**
     * @return does the waiting actions have content inlist?
     */
    public boolean hasPendingChips() {
        return mPendingActions.size() > 0;
    }

    /**
     * Place bet on the table uniquely identified with type, confirmed, render on table.
     * @param type
     * @param total
     */
    public void placeOn(String type, BigDecimal total) {
        // Adds chips straight to the confirmed amount with no pending record, so undo and cancel
        // cannot remove them; unknown types are ignored.
        if (mSimple) {
            if (mPilesSimple.containsKey(type)) {
                mPilesSimple.get(type).addConfirmed(total);
            }
        } else {
            if (mPiles.containsKey(type)) {
                mPiles.get(type).addConfirmed(total);
            }
        }

    }

    /**
     * An unregistered type gives ZERO instead of failing; otherwise the result is the pile's
     * getTotal.
     */
    public BigDecimal placedAmount(String type) {
        if (mSimple) {
            if (!mPilesSimple.containsKey(type))
                return BigDecimal.ZERO;
        } else {
            if (!mPiles.containsKey(type))
                return BigDecimal.ZERO;
        }
        BigDecimal currentBet;
        if (mSimple) {
            currentBet = mPilesSimple.get(type).getTotal();
        } else {
            currentBet = mPiles.get(type).getTotal();
        }
        return currentBet;
    }

    /**
     * Register the chips pile for a bet type
     * @param type
     * @param pile
     */
    public void register(String type, ChipsPile pile) {
        // Registering the same type again replaces the earlier pile.
        mPiles.put(type, pile);
    }

    public void registerSimple(String type, ChipsPileSimple pile) {
        mPilesSimple.put(type, pile);
    }

    /**
     * Undo the last pending action.
     * @return bet amount that is undone.
     */
    public BigDecimal undo() {
        if (!mPendingActions.isEmpty()) {
            // Last in, first out: the newest pending action is reversed; an empty queue returns
            // ZERO.
            BetAction betAction = mPendingActions.removeLast();
            return betAction.undo();
        }
        return BigDecimal.ZERO;
    }

    /**
     * Single bet
     * @param type
     * @param total
     */
    public void betOn(String type, BigDecimal total) {
        // Unregistered types are ignored entirely: nothing is queued, drawn or played.
        if (mSimple) {
            if (mPilesSimple.containsKey(type)) {
                mPendingActions.addLast(new SingleAction(type, total));
                ChipsPileSimple pile = mPilesSimple.get(type);
                pile.addUnconfirm(total);
                SoundManager.play(R.raw.sfx_chip_placed);
            }
        } else {
            if (mPiles.containsKey(type)) {
                mPendingActions.addLast(new SingleAction(type, total));
                ChipsPile pile = mPiles.get(type);
                pile.addUnconfirm(total);
                SoundManager.play(R.raw.sfx_chip_placed);
            }

        }
    }
}

/*
 * Shows three save slots for one key and lets the user reuse, fill or clear them. loadSavedBet
 * reads every stored key from file through RouletteSaveBetUtils, makes sure the current key has
 * three slot maps, and paints each slot as empty or filled. Tapping a filled slot's icon hands its
 * map to the listener to place those bets. Tapping an empty one asks the listener to save the
 * current bet. saveCurrentBets and the delete handler change a slot, rewrite the whole file and
 * repaint. Slots are zero-based in the click handlers and in saveCurrentBets, but one-based in
 * setDataOption and in the keys "save_1" to "save_3".
 */
package gameplay.casinomobile.controls.rouletteSaveBet;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.Hashtable;

public class RouletteSaveBet extends LinearLayout {

    @BindView(R.id.ic_save_1)
    ImageView icSave1;
    @BindView(R.id.ic_save_2)
    ImageView icSave2;
    @BindView(R.id.ic_save_3)
    ImageView icSave3;
    @BindView(R.id.tv_save_title_1)
    TextView tvSaveTitle1;
    @BindView(R.id.tv_save_title_2)
    TextView tvSaveTitle2;
    @BindView(R.id.tv_save_title_3)
    TextView tvSaveTitle3;
    @BindView(R.id.iv_save_delete_1)
    ImageView ivSaveDelete1;
    @BindView(R.id.iv_save_delete_2)
    ImageView ivSaveDelete2;
    @BindView(R.id.iv_save_delete_3)
    ImageView ivSaveDelete3;
    @BindView(R.id.layout_arrow)
    LinearLayout layoutArrow;

    /**
     * May be null; in that case the save and place requests are skipped.
     */
    private RouletteSaveBetListener listener;
    /**
     * Selects which entry of savedBets this view shows and edits; it is set by loadSavedBet.
     */
    private String key;

    /**
     * Maps each key to the slots "save_1", "save_2" and "save_3", and each slot maps strings to
     * amounts. Entries for every key are held, so a file write keeps the other keys' slots.
     */
    Hashtable<String, Hashtable<String, Hashtable<String, BigDecimal>>> savedBets;

    /**
     * The arrow row is aligned left in landscape and right otherwise.
     */
    public RouletteSaveBet(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_roulette_save_bet, this);
        ButterKnife.bind(this);

        if (Configuration.landscapeOrientation()) {
            layoutArrow.setGravity(Gravity.LEFT);
        } else {
            layoutArrow.setGravity(Gravity.RIGHT);
        }
    }

    //region PRIVATE FUNCTIONS
    private void betFollowSaved(int pos) {
        // pos is zero-based, so 0 reads "save_1". The caller must have checked that savedBets
        // holds this key. The listener receives the stored map itself.
        String positionKey = "save_" + (pos + 1);

        if (savedBets.get(key).containsKey(positionKey) &&
                savedBets.get(key).get(positionKey) != null &&
                savedBets.get(key).get(positionKey).size() != 0) {

            if (listener != null) {
                listener.onRequestBetFollowSaved(savedBets.get(key).get(positionKey));
            }
        }
    }

    /**
     * pos is one-based here. A missing, null or empty slot is painted as empty.
     */
    private void checkDataPosition(int pos) {
        if (savedBets.get(key).containsKey("save_" + pos)) {
            Hashtable<String, BigDecimal> item = savedBets.get(key).get("save_" + pos);

            if (item != null && item.size() > 0) {
                setDataOption(pos, false);
            } else {
                setDataOption(pos, true);
            }
        } else {
            setDataOption(pos, true);
        }
    }

    /**
     * loadSavedBet may return null when there is no file or the file is unreadable, so an empty
     * table is created. A key seen for the first time gets three empty slots, which the size() ==
     * 3 checks elsewhere rely on.
     */
    private void checkDataSavedBets() {
        if (savedBets == null) {
            savedBets = new Hashtable<>();
        }

        if (!savedBets.containsKey(key) || savedBets.get(key) == null) {
            Hashtable<String, Hashtable<String, BigDecimal>> saveInput = new Hashtable<>();

            Hashtable<String, BigDecimal> slot1 = new Hashtable<>();
            Hashtable<String, BigDecimal> slot2 = new Hashtable<>();
            Hashtable<String, BigDecimal> slot3 = new Hashtable<>();

            saveInput.put("save_1", slot1);
            saveInput.put("save_2", slot2);
            saveInput.put("save_3", slot3);

            savedBets.put(key, saveInput);
        }
    }

    /**
     * If the key has no slots at all, all three rows show as empty; otherwise each row follows its
     * own slot.
     */
    private void fillSavedBetData() {
        if (!savedBets.containsKey(key) || savedBets.get(key) == null || savedBets.get(key).size() == 0) {
            setDataOption(1, true);
            setDataOption(2, true);
            setDataOption(3, true);
        } else {
            checkDataPosition(1);
            checkDataPosition(2);
            checkDataPosition(3);
        }
    }

    /**
     * Asks for a save only when the key has exactly three slots and pos is 0, 1 or 2.
     */
    private void onIconSaveClickPosition(int pos) {
        if (pos < 0) {
            return;
        }

        if (savedBets.get(key).size() == 3 && pos < savedBets.get(key).size()) {
            if (listener != null) {
                listener.onRequestSaveCurrentBet(pos);
            }
        }
    }

    /**
     * An empty slot shows the off icon, the empty title in normal weight and a hidden delete icon.
     * A filled slot shows the on icon, its own numbered title in bold and a visible delete icon. A
     * pos outside 1 to 3 changes nothing.
     */
    private void setDataOption(int pos, boolean isEmpty) {
        if (isEmpty) {
            switch (pos) {
                case 1:
                    icSave1.setImageResource(R.drawable.icon_save_bet_off);
                    tvSaveTitle1.setText(getContext().getString(R.string.title_roulette_save_bet_empty));
                    tvSaveTitle1.setTypeface(null, Typeface.NORMAL);
                    ivSaveDelete1.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    icSave2.setImageResource(R.drawable.icon_save_bet_off);
                    tvSaveTitle2.setText(getContext().getString(R.string.title_roulette_save_bet_empty));
                    tvSaveTitle2.setTypeface(null, Typeface.NORMAL);
                    ivSaveDelete2.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    icSave3.setImageResource(R.drawable.icon_save_bet_off);
                    tvSaveTitle3.setText(getContext().getString(R.string.title_roulette_save_bet_empty));
                    tvSaveTitle3.setTypeface(null, Typeface.NORMAL);
                    ivSaveDelete3.setVisibility(View.INVISIBLE);
                    break;
            }

        } else {
            switch (pos) {
                case 1:
                    icSave1.setImageResource(R.drawable.icon_save_bet_on);
                    tvSaveTitle1.setText(getContext().getString(R.string.title_roulette_save_bet_one));
                    tvSaveTitle1.setTypeface(null, Typeface.BOLD);
                    ivSaveDelete1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    icSave2.setImageResource(R.drawable.icon_save_bet_on);
                    tvSaveTitle2.setText(getContext().getString(R.string.title_roulette_save_bet_two));
                    tvSaveTitle2.setTypeface(null, Typeface.BOLD);
                    ivSaveDelete2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    icSave3.setImageResource(R.drawable.icon_save_bet_on);
                    tvSaveTitle3.setText(getContext().getString(R.string.title_roulette_save_bet_three));
                    tvSaveTitle3.setTypeface(null, Typeface.BOLD);
                    ivSaveDelete3.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
    //endregion

    //region PUBLIC FUNCTIONS
    public void loadSavedBet(String moveName, RouletteSaveBetListener listener) {
        // Each call reads the file again and replaces all in-memory slots. Until this has run,
        // savedBets is null and every click handler returns early.
        this.key = moveName;
        this.listener = listener;

        savedBets = RouletteSaveBetUtils.loadSavedBet(getContext());

        checkDataSavedBets();

        fillSavedBetData();
    }

    /**
     * position is zero-based: 2 stores into "save_3". Nothing happens before loadSavedBet has
     * prepared the key. The file is rewritten with all keys.
     */
    public void saveCurrentBets(int position, Hashtable<String, BigDecimal> bets) {
        if (position < 0) {
            return;
        }

        if (savedBets == null || savedBets.get(key) == null) {
            return;
        }

        if (savedBets.get(key).size() == 3 && position < savedBets.get(key).size()) {
            savedBets.get(key).put("save_" + (position + 1), bets);

            RouletteSaveBetUtils.saveCurrentBet(savedBets, getContext());

            fillSavedBetData();
        }
    }
    //endregion

    //region EVENTS SECTION
    @OnClick({R.id.ic_save_1, R.id.ic_save_2, R.id.ic_save_3})
    public void onIconSaveClick(View view) {
        // An unmatched id leaves pos at -1, which gives the key "save_0". No slot has that key, so
        // the check below returns.
        int pos = -1;

        pos = view.getId() == R.id.ic_save_1 ? 0 : pos;
        pos = view.getId() == R.id.ic_save_2 ? 1 : pos;
        pos = view.getId() == R.id.ic_save_3 ? 2 : pos;


        String positionKey = "save_" + (pos + 1);

        if (savedBets == null || !savedBets.containsKey(key) || savedBets.get(key) == null ||
                !savedBets.get(key).containsKey(positionKey) || savedBets.get(key).get(positionKey) == null) {
            return;
        }

        // A filled slot is replayed; an empty slot is offered for saving.
        if (savedBets.get(key).get(positionKey).size() > 0) {
            betFollowSaved(pos);

        } else {
            onIconSaveClickPosition(pos);
        }
    }

    /**
     * Only a non-empty slot is cleared. It is emptied in place, so the same map object stays under
     * its slot key.
     */
    @OnClick({R.id.iv_save_delete_1, R.id.iv_save_delete_2, R.id.iv_save_delete_3})
    public void onIconDeleteClick(View view) {
        int pos = -1;

        pos = view.getId() == R.id.iv_save_delete_1 ? 0 : pos;
        pos = view.getId() == R.id.iv_save_delete_2 ? 1 : pos;
        pos = view.getId() == R.id.iv_save_delete_3 ? 2 : pos;

        String positionKey = "save_" + (pos + 1);

        if (savedBets != null && savedBets.containsKey(key) && savedBets.get(key) != null &&
                savedBets.get(key).containsKey(positionKey) && savedBets.get(key).get(positionKey) != null &&
                savedBets.get(key).get(positionKey).size() != 0) {
            savedBets.get(key).get(positionKey).clear();

            RouletteSaveBetUtils.saveCurrentBet(savedBets, getContext());

            fillSavedBetData();
        }
    }

    /**
     * Binding a click handler makes this layout clickable, so taps on its background end here and
     * do nothing.
     */
    @OnClick(R.id.layout_save_bet)
    public void onLayoutSaveBetClick() {

    }
    //endregion
}

/*
 * Runs an overlay for a quick bet on one prediction, with a step amount and plus/minus buttons
 * that change the bet total. The caller must call setup with the table's GameInfo and the User
 * before show, because show reads both to find the bet limits, the balance and the user id. Each
 * show clears the ChipsPile and fills it with one step, taken from SharedPreferences and clamped
 * to the table limits. The plus and minus buttons change the pile's unconfirmed total inside the
 * minimum, the maximum and the balance. Confirm and cancel both hide the overlay and report to the
 * listener.
 */
package gameplay.casinomobile.controls.quickbet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ChipsPile;
import gameplay.casinomobile.controls.textfields.DecimalField;
import gameplay.casinomobile.core.CasinoApplication;
import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.games.DragonTigerTypes;
import gameplay.casinomobile.games.Fabulous4Types;
import gameplay.casinomobile.games.LuckyBaccaratTypes;
import gameplay.casinomobile.games.SevenUpTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class QuickbetOverlay extends RelativeLayout implements View.OnClickListener {

    /**
     * Receives the pile's unconfirmed total from onQuickBetChangeAmount after show, after each
     * minus and after an add that changes the pile. onQuickBetConfirm receives the current bet
     * type and the final total, after the overlay has been hidden.
     */
    public interface QuickBetListener{
        void onQuickBetChangeAmount(BigDecimal newAmount);

        void onQuickBetCancel();

        void onQuickBetConfirm(String type, BigDecimal newAmount);
    }

    private User mUser;
    private GameInfo gameInfo;
    /**
     * The table minimum for the current bet type, reloaded by setChipAmount on each show; the
     * minus button never takes the total below it.
     */
    private BigDecimal minimumBet;
    /**
     * The step size that each plus or minus press moves by, and the amount the pile starts at. It
     * is not the running total, which lives in chipsPile.
     */
    private BigDecimal betAmount;
    /**
     * The prediction passed to show; it picks the limits, the label and the preference key.
     */
    private String mBet;
    private ChipsPile chipsPile;
    private QuickBetListener mQuickbetListener;
    /**
     * Prefix of the preference key that stores the step amount for each table, user and bet side.
     */
    public static String PREF_BET_AMOUNT = "PREF_BET_AMOUNT_OF_";

    @BindView(R.id.chipsPileContainer) RelativeLayout chipsPileContainer;
    @BindView(R.id.bet_layout) FrameLayout betLayout;
    @BindView(R.id.txt_bet_name) TextView txtBetName;
    @BindView(R.id.text_bet) TextView textBet;
    @BindView(R.id.amount_box) ImageView amountBox;
    @BindView(R.id.quickbet_container) RelativeLayout container;
    @BindView(R.id.quickbet) RelativeLayout quickbet;
    @BindView(R.id.uncofirmed_bet) DecimalField unconfirmedBet;
    @BindView(R.id.minus_amount) ImageView minusImage;
    @BindView(R.id.add_amount) ImageView addImage;

    /**
     * Routes clicks by view id to the same handlers that the ButterKnife binding calls directly.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quickbet_confirm:
                confirmQuickBet(v);
                break;
            case R.id.quickbet_cancel:
                cancelQuickBet(v);
                break;

            case R.id.add_amount:
                addAmount(v);
                break;

            case R.id.minus_amount:
                minusAmount(v);
                break;

        }
    }

    @OnClick(R.id.add_amount)
    public void addAmount(View v) {

        // The add button's activated state, set by checkAdd, acts as the gate; a press on a
        // deactivated button does nothing.
        if (!v.isActivated()) return;
        BetTypeLimit limit = gameInfo.getLimits(mBet);
        if (limit == null) return;

        BigDecimal maximumBet = new BigDecimal(limit.max);
        BigDecimal unconfirmed = chipsPile.unconfirmValue();
        // The pile grows by one step only if the new total stays within both the balance and the
        // table maximum. For example, with a total of 100, a step of 50 and a balance of 120, the
        // new total would be 150, so nothing is added and checkAdd then deactivates the button.
        if (unconfirmed.add(betAmount).compareTo(mUser.balance) <= 0 && unconfirmed.add(betAmount).compareTo(maximumBet) <= 0) {
            chipsPile.addUnconfirm(betAmount);
            if (mQuickbetListener != null) mQuickbetListener.onQuickBetChangeAmount(chipsPile.unconfirmValue());
        }
        // The display and both buttons are refreshed even when nothing was added.
        setUnconfirmedBet();
        checkAdd();
        checkMinus();
    }

    @OnClick(R.id.minus_amount)
    public void minusAmount(View v) {

        if (!v.isActivated()) return;
        BigDecimal unConfirmValue = chipsPile.unconfirmValue();
        // A total above one step drops by the step. Otherwise the total is halved, rounded up to
        // one decimal place. For example, with a step of 50, a total of 30 becomes 15.0.
        BigDecimal newValue = unConfirmValue.compareTo(betAmount) > 0
                ? chipsPile.unconfirmValue().subtract(betAmount)
                : chipsPile.unconfirmValue().divide(BigDecimal.valueOf(2), 1, RoundingMode.CEILING);
        // The result is raised to the minimum. For example, a total of 15 with a minimum of 10
        // halves to 7.5 and becomes 10, after which checkMinus deactivates the button, because 10
        // is not greater than 10.
        if (minimumBet.compareTo(newValue) > 0) {
            newValue = minimumBet;
        }
        chipsPile.setUnconfirmValue(newValue);
        // Unlike add, minus always notifies the listener, even when the total is already at the
        // minimum and does not change.
        if (mQuickbetListener != null) mQuickbetListener.onQuickBetChangeAmount(chipsPile.unconfirmValue());
        setUnconfirmedBet();
        checkAdd();
        checkMinus();
    }

    @OnClick(R.id.quickbet_confirm)
    public void confirmQuickBet(View v) {
        // The overlay is hidden before the listener runs, so isShowing is already false inside the
        // callback.
        hide();
        if (mQuickbetListener != null) mQuickbetListener.onQuickBetConfirm(mBet, chipsPile.unconfirmValue());

    }

    @OnClick(R.id.quickbet_cancel)
    public void cancelQuickBet(View v) {
        hide();
        if (mQuickbetListener != null) mQuickbetListener.onQuickBetCancel();
    }

    private void checkAdd(){
        BetTypeLimit limit = gameInfo.getLimits(String.valueOf(mBet));
        if (limit == null) return;

        BigDecimal maximumBet = new BigDecimal(limit.max);
        BigDecimal unconfirm = chipsPile.unconfirmValue();
        // Uses the same balance and maximum test as addAmount, so the button is lit only when one
        // more step would be accepted. If no limit exists for the bet, the state is left
        // unchanged.
        addImage.setActivated(unconfirm.add(betAmount).compareTo(mUser.balance) <= 0 && unconfirm.add(betAmount).compareTo(maximumBet) <= 0);
    }
    private void checkMinus(){
        // Minus is active only while the total is strictly above the minimum.
        minusImage.setActivated(chipsPile.unconfirmValue().compareTo(minimumBet) > 0 );
    }

    @SuppressLint("ClickableViewAccessibility")
    public void show(String prediction){
        setVisibility(VISIBLE);
        // mBet must be set first, because setBetName and setChipAmount both read it.
        this.mBet = prediction;
        setBetName();
        // Clearing first makes the pile start at exactly one step, which setChipAmount then adds.
        // The button checks must run after that call, because they use the new minimumBet and
        // betAmount.
        chipsPile.clear();
        setChipAmount();
        checkAdd();
        checkMinus();
        if (mQuickbetListener != null) mQuickbetListener.onQuickBetChangeAmount(chipsPile.unconfirmValue());
    }

    public void hide(){
       setVisibility(GONE);
    }

    public boolean isShowing(){
        return getVisibility() == VISIBLE;
    }

    public void setup(GameInfo gameInfo, User user){
        mUser = user;
        this.gameInfo = gameInfo;
        // Selects the amount-box artwork for the game. Baccarat and sevenup depend on the theme,
        // and an unmatched game name leaves the current image.
        switch (Configuration.gameName(gameInfo.tableId)) {
            case "baccarat":
                if (Configuration.newTheme()) amountBox.setImageResource(R.drawable.quickbet_amount_box_green);
                else amountBox.setImageResource(R.drawable.quickbet_amount_box_blue);
                break;

            case "sevenup":
                if (Configuration.newTheme()) amountBox.setImageResource(R.drawable.quickbet_amount_box_green);
                else amountBox.setImageResource(R.drawable.quickbet_amount_box_blue);
                break;

            case "fabulous4":
                amountBox.setImageResource(R.drawable.quickbet_amount_box_purple);
                break;

            case "lucky_baccarat":
                amountBox.setImageResource(R.drawable.quickbet_amount_box_gold);
                break;

            case "dragontiger":
                amountBox.setImageResource(R.drawable.quickbet_amount_box_red);
                break;
            default:
        }
    }

    public void setQuickbetListener(QuickBetListener quickbetListener) {
        mQuickbetListener = quickbetListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void init(Context context) {
        inflate(context, R.layout.quickbet_layout, this);
        ButterKnife.bind(this);
        // Returning true makes the container consume every touch, so taps on it do not fall
        // through to views behind the overlay.
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                return true; // Consume the event
            }
        });
        // The pile is created only after binding, because it is added to the bound
        // chipsPileContainer.
        initChipsPile();
    }

    public void initChipsPile() {
        chipsPile = new ChipsPile(getContext());
        chipsPile.setAlpha(1);
        LayoutParams params = new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // Removing the old children means that calling this again replaces the pile instead of
        // stacking a second one.
        chipsPileContainer.removeAllViews();
        chipsPileContainer.addView(chipsPile, params);
    }

    private void setBetName(){
        if (gameInfo == null)return;
        String stringBet = null;
        // These defaults stay if the game name matches no case: the text becomes null, the colour
        // 0 (transparent), the background 0 (none) and the gravity 0.
        int gravity = 0;
        int background = 0;
        int bet_color = 0;
        switch (Configuration.gameName(gameInfo.tableId)) {
            case "dragontiger":{
                if (mBet.equals(DragonTigerTypes.DRAGON)) {  //Rong
                    stringBet = getContext().getResources().getString(R.string.dragon);
                    bet_color = getContext().getResources().getColor(R.color.white);
                    background = CasinoApplication.getInstance().getResources().getIdentifier("dragontiger_ba_bg_dragon", "drawable", CasinoApplication.getInstance().getApplicationContext().getPackageName());
                    // Gravity values are android.view.Gravity bit sums: 83 is BOTTOM|LEFT, 85 is
                    // BOTTOM|RIGHT and 81 is BOTTOM|CENTER_HORIZONTAL, so the panel sits over the
                    // matching side of the table.
                    gravity = 83;
                } else if (mBet.equals(DragonTigerTypes.TIGER)) {  //Ho
                    stringBet = getContext().getResources().getString(R.string.tiger);
                    bet_color = getContext().getResources().getColor(R.color.white);
                    background = CasinoApplication.getInstance().getResources().getIdentifier("dragontiger_ba_bg_tiger", "drawable", CasinoApplication.getInstance().getApplicationContext().getPackageName());
                    gravity = 85;
                } else {  //Hoa
                    stringBet = getContext().getResources().getString(R.string.tie);
                    bet_color = getContext().getResources().getColor(R.color.white);
                    background = CasinoApplication.getInstance().getResources().getIdentifier("dragontiger_ba_bg_tie", "drawable", CasinoApplication.getInstance().getApplicationContext().getPackageName());
                    gravity = 81;
                }
                break;
            }
            case "lucky_baccarat":{
                if (mBet.equals(LuckyBaccaratTypes.PLAYER)) {  //Player
                    stringBet = getContext().getResources().getString(R.string.player);
                    bet_color = getContext().getResources().getColor(R.color.player);
                    // getIdentifier looks the drawable up by name at runtime and returns 0 if the
                    // name is not found.
                    background = CasinoApplication.getInstance().getResources().getIdentifier("lucky_ba_bg_player", "drawable", CasinoApplication.getInstance().getApplicationContext().getPackageName());
                    gravity = 83;
                } else if (mBet.equals(LuckyBaccaratTypes.BANKER)) {  //Banker
                    stringBet = getContext().getResources().getString(R.string.banker);
                    bet_color = getContext().getResources().getColor(R.color.banker);
                    background = CasinoApplication.getInstance().getResources().getIdentifier("lucky_ba_bg_banker", "drawable", CasinoApplication.getInstance().getApplicationContext().getPackageName());
                    gravity = 85;
                } else {
                    stringBet = getContext().getResources().getString(R.string.tie);
                    bet_color = getContext().getResources().getColor(R.color.white);
                    background = CasinoApplication.getInstance().getResources().getIdentifier("lucky_ba_bg_tie", "drawable", CasinoApplication.getInstance().getApplicationContext().getPackageName());
                    gravity = 81;
                }
                break;
            }
            case "fabulous4":{
                if (mBet.equals(Fabulous4Types.PLAYER)) {
                    stringBet = getContext().getResources().getString(R.string.player);
                    bet_color = getContext().getResources().getColor(R.color.player_fabulous4);
                    background = CasinoApplication.getInstance().getResources().getIdentifier("fabulous4_ba_bg_player", "drawable", CasinoApplication.getInstance().getApplicationContext().getPackageName());
                    gravity = 83;
                } else if (mBet.equals(Fabulous4Types.BANKER)) {
                    stringBet = getContext().getResources().getString(R.string.banker);
                    bet_color = getContext().getResources().getColor(R.color.banker);
                    background = CasinoApplication.getInstance().getResources().getIdentifier("fabulous4_ba_bg_banker", "drawable", CasinoApplication.getInstance().getApplicationContext().getPackageName());
                    gravity = 85;
                } else {
                    stringBet = getContext().getResources().getString(R.string.tie);
                    bet_color = getContext().getResources().getColor(R.color.white);
                    background = CasinoApplication.getInstance().getResources().getIdentifier("fabulous4_ba_bg_tie", "drawable", CasinoApplication.getInstance().getApplicationContext().getPackageName());
                    gravity = 81;
                }
                break;
            }
            case "baccarat":{
                if (mBet.equals(BaccaratTypes.PLAYER)) {  //Player
                    stringBet = getContext().getResources().getString(R.string.player);
                    bet_color = getContext().getResources().getColor(R.color.player);
                    background = Configuration.getStudioAsset("drawable", "betarea_btn_bg_baccarat_player");
                    gravity = 83;
                } else if (mBet.equals(BaccaratTypes.BANKER)) {  //Banker
                    stringBet = getContext().getResources().getString(R.string.banker);
                    bet_color = getContext().getResources().getColor(R.color.banker);
                    background = Configuration.getStudioAsset("drawable", "betarea_btn_bg_baccarat_banker");
                    gravity = 85;
                } else {
                    stringBet = getContext().getResources().getString(R.string.tie);
                    bet_color = getContext().getResources().getColor(R.color.white);
                    background = Configuration.getStudioAsset("drawable", "betarea_btn_bg_baccarat_tie");
                    gravity = 81;
                }
                break;
            }
            case "sevenup":{
                if (mBet.equals(SevenUpTypes.PLAYER)) {  //Player
                    stringBet = getContext().getResources().getString(R.string.player);
                    bet_color = getContext().getResources().getColor(R.color.player);
                    // Sevenup reuses the baccarat artwork names for its three sides.
                    background = Configuration.getStudioAsset("drawable", "betarea_btn_bg_baccarat_player");
                    gravity = 83;
                } else if (mBet.equals(SevenUpTypes.BANKER)) {  //Banker
                    stringBet = getContext().getResources().getString(R.string.banker);
                    bet_color = getContext().getResources().getColor(R.color.banker);
                    background = Configuration.getStudioAsset("drawable", "betarea_btn_bg_baccarat_banker");
                    gravity = 85;
                } else {
                    stringBet = getContext().getResources().getString(R.string.tie);
                    bet_color = getContext().getResources().getColor(R.color.white);
                    background = Configuration.getStudioAsset("drawable", "betarea_btn_bg_baccarat_tie");
                    gravity = 81;
                }
                break;
            }
        }
        txtBetName.setText(stringBet);
        txtBetName.setTextColor(bet_color);
        betLayout.setBackgroundResource(background);
        container.setGravity(gravity);
    }

    /**
     * Every constructor calls init, so the overlay is usable whether it is created in code or
     * inflated from XML.
     */
    @SuppressLint("ClickableViewAccessibility")
    public QuickbetOverlay(Context context) {
        super(context);
        init(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    public QuickbetOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    public QuickbetOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    public QuickbetOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void setChipAmount(){
        String sharedPrefKey = null;

        // A limit must exist for mBet, because limit.min and limit.max are read without a null
        // check.
        BetTypeLimit limit = gameInfo.getLimits(mBet);

        minimumBet = new BigDecimal(limit.min);

        switch (Configuration.gameName(gameInfo.tableId)) {
            case "baccarat":{
                if (mBet.equals(BaccaratTypes.TIE)) {
                    sharedPrefKey = PREF_BET_AMOUNT + Configuration.getPlayerTableId(gameInfo.tableId) + "_" + mUser.id + "_" + BaccaratTypes.TIE;
                } else {
                    // The two main sides share one key per table and user, so a stored step
                    // applies to both sides. The tie has its own key.
                    sharedPrefKey = PREF_BET_AMOUNT + Configuration.getPlayerTableId(gameInfo.tableId) + "_" + mUser.id + "_" + BaccaratTypes.BANKER + "_OR_"+BaccaratTypes.PLAYER;
                }
                break;
            }
            case "sevenup":{
                if (mBet.equals(SevenUpTypes.TIE)) {
                    sharedPrefKey = PREF_BET_AMOUNT + Configuration.getPlayerTableId(gameInfo.tableId) + "_" + mUser.id + "_" + SevenUpTypes.TIE;
                } else {
                    sharedPrefKey = PREF_BET_AMOUNT + Configuration.getPlayerTableId(gameInfo.tableId) + "_" + mUser.id + "_" + SevenUpTypes.BANKER + "_OR_"+SevenUpTypes.PLAYER;
                }
                break;
            }
            case "fabulous4":{
                if (mBet.equals(Fabulous4Types.TIE)) {
                    sharedPrefKey = PREF_BET_AMOUNT + Configuration.getPlayerTableId(gameInfo.tableId) + "_" + mUser.id + "_" + Fabulous4Types.TIE;
                } else {
                    sharedPrefKey = PREF_BET_AMOUNT + Configuration.getPlayerTableId(gameInfo.tableId) + "_" + mUser.id + "_" + Fabulous4Types.BANKER +"_OR_" + Fabulous4Types.PLAYER;
                }
                break;
            }
            case "lucky_baccarat":{
                if (mBet.equals(LuckyBaccaratTypes.TIE)) {
                    sharedPrefKey = PREF_BET_AMOUNT + Configuration.getPlayerTableId(gameInfo.tableId) + "_" + mUser.id + "_" + LuckyBaccaratTypes.TIE;
                } else {
                    sharedPrefKey = PREF_BET_AMOUNT + Configuration.getPlayerTableId(gameInfo.tableId) + "_" + mUser.id + "_" + LuckyBaccaratTypes.BANKER + "_OR_"+LuckyBaccaratTypes.PLAYER;
                }
                break;
            }
            case "dragontiger":{
                if (mBet.equals(DragonTigerTypes.TIE)) { //Hoa
                    sharedPrefKey = PREF_BET_AMOUNT + Configuration.getPlayerTableId(gameInfo.tableId) + "_" + mUser.id + "_" + DragonTigerTypes.TIE;
                } else { //Rong Ho
                    sharedPrefKey = PREF_BET_AMOUNT + Configuration.getPlayerTableId(gameInfo.tableId) + "_" + mUser.id + "_" + DragonTigerTypes.DRAGON +"_OR_" + DragonTigerTypes.TIGER ;
                }
                break;
            }
        }

        // A stored step below the minimum is raised to it, and one above the maximum falls back to
        // the minimum, not to the maximum. For example, with limits of 10 to 500, a stored 5
        // becomes 10, 200 stays 200 and 800 becomes 10. With no stored key, the step is the
        // minimum.
        if (SharedPrefs.getPrefs(getContext()).contains(sharedPrefKey)) {
            betAmount = SharedPrefs.getBigDecimal(getContext(), sharedPrefKey);
            betAmount = minimumBet.max(betAmount);
            if (betAmount.compareTo(new BigDecimal(limit.max)) > 0) {
                betAmount = minimumBet;
            }
        } else {
            betAmount = minimumBet;
        }
        // The step is shown in textBet, and the pile starts with one step, which is also the first
        // unconfirmed total.
        setBet(betAmount);
        chipsPile.addUnconfirm(betAmount);
        // Raising the pile container keeps the chips drawn above its sibling views.
        chipsPileContainer.bringToFront();
        setUnconfirmedBet();
    }

    private void setBet(BigDecimal bet) {
        // stripTrailingZeros plus toPlainString shows 50.00 as "50" and 1E+2 as "100", without
        // exponent notation.
        BigDecimal removerZeros = bet.stripTrailingZeros();
        this.textBet.setText(removerZeros.toPlainString());
    }

    private void setUnconfirmedBet() {
        // Mirrors the pile's running total into the decimal field; add, minus and setChipAmount
        // call this after each change.
        unconfirmedBet.setDecimal(chipsPile.unconfirmValue());
    }
}

/*
 * Bet area for the Super Hilo table. It registers five bet views, lights them from a
 * SuperHiloResult, and fills five payout labels from JSON. The payout labels are indexed by their
 * view tags in mPayout when the area is constructed, and showPayouts and clearPayouts work only
 * through that table. initLayout must run once with isFirstTime true to create chipsHolder. Only
 * after that can onLayoutHandler's relayout calls run; they pass false and just move the existing
 * holder.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SuperHiloPanel;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SuperHiloResult;
import gameplay.casinomobile.utils.Configuration;

import java.util.Hashtable;
import java.util.Map;

import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class SuperHiloBetArea extends BetAreaOptimize {
    @BindView(R.id.bet_hi)
    public ImageView betHi;
    @BindView(R.id.bet_lo)
    public ImageView betLo;
    @BindView(R.id.bet_odd)
    public ImageView betOdd;
    @BindView(R.id.bet_even)
    public ImageView betEven;
    @BindView(R.id.bet_tie)
    public ImageView betTie;

    @BindView(R.id.payout_hi)
    public TextView payoutHi;
    @BindView(R.id.payout_lo)
    public TextView payoutLo;
    @BindView(R.id.payout_odd)
    public TextView payoutOdd;
    @BindView(R.id.payout_even)
    public TextView payoutEven;
    @BindView(R.id.payout_tie)
    public TextView payoutTie;

    @BindView(R.id.card_panel)
    public SuperHiloPanel card_panel;

    /**
     * Maps each payout label's tag string to the label. A second label with the same tag would
     * replace the first.
     */
    protected Hashtable<String, TextView> mPayout = new Hashtable<>();

    public SuperHiloBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        chipSize = 45;
        // Every payout view must be non-null and carry a tag here, because addPayout calls
        // getTag().toString() on it.
        addPayout(payoutHi);
        addPayout(payoutLo);
        addPayout(payoutOdd);
        addPayout(payoutEven);
        addPayout(payoutTie);
    }

    private void addPayout(TextView payout){
        String hashtableKey=payout.getTag().toString();
        mPayout.put(hashtableKey,payout);
    }

    public void clearPayouts(){
        for(Map.Entry<String, TextView> payout:mPayout.entrySet()){
            payout.getValue().setText("");
        }
    }

    /**
     * Acts only when the bounds changed. It stores the new size in width and height, then re-lays
     * out the existing chips holder.
     */
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            width = right - left;
            height = bottom - top;
            initLayout(width, height, false);
        }
    }

    protected int getLayout() {
        return Configuration.getStudioAsset("layout", "view_super_hilo_betarea");
    }

    @Override
    public void highlight(GameResult result) {
        // Any other GameResult type throws ClassCastException. Each result flag sets the state of
        // one bet key.
        SuperHiloResult hiloResult = (SuperHiloResult) result;
        setButtonState("A", hiloResult.isSmall());
        setButtonState("B", hiloResult.isBig());
        setButtonState("C", hiloResult.isOdd());
        setButtonState("D", hiloResult.isEven());
        setButtonState("X", hiloResult.isTie());
    }

    @Override
    public void initLayout(int width, int height, Boolean isFirstTime) {
        if (isFirstTime) {
            addBetType(betHi);
            addBetType(betLo);
            addBetType(betOdd);
            addBetType(betEven);
            addBetType(betTie);

            // The chips holder takes mainLayout's current size and is added after the bet views
            // are registered.
            RelativeLayout.LayoutParams lytPramsChipsHolder = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, lytPramsChipsHolder);
        }
        else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    public void showPayouts(ArrayNode payouts){
        // Each array element must be an object node with cat and payout fields; the cast is
        // unchecked, so another node type fails during iteration. Categories that match no label
        // tag are ignored. For example, a node whose cat equals payoutHi's tag and whose payout is
        // 1.95 writes the super_hilo_payout string, with {PAYOUT} replaced by 1.95, into payoutHi.
        for (ObjectNode node:(Iterable<ObjectNode>) (Iterable) payouts){
            if (mPayout.containsKey(node.get("cat").asText())) {
                String payoutText = getContext().getString(R.string.super_hilo_payout).replace("{PAYOUT}", node.get("payout").asText());
                mPayout.get(node.get("cat").asText()).setText(payoutText);
            }
        }
    }
}

/*
 * A base view for bet areas that inflates a subclass layout, binds its views, and enables or
 * disables every registered bet type together.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import gameplay.casinomobile.domains.GameResult;

import java.util.ArrayList;

public abstract class BetArea<T extends GameResult> extends RelativeLayout {
    ArrayList<BetType> mBetTypes;

    protected abstract int getLayout();

    public BetArea(Context context, AttributeSet attrs) {
        super(context, attrs);

        // This runs before subclass field initializers, so getLayout must not rely on them.
        // Binding is skipped in the editor preview, and the list is created before initialize so
        // that initialize may use it.
        inflate(context, getLayout(), this);
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
        mBetTypes = new ArrayList<>();
        initialize();
    }

    public abstract void highlight(T result);

    protected abstract void initialize();

    public void build(ChipsPileSimple betPile) {
    }

    /**
     * Pressed state is also cleared so that no bet stays shown as held.
     */
    public void disable() {
        for (BetType betType : mBetTypes) {
            betType.setEnabled(false);
            betType.setPressed(false);
        }
    }

    public void enable() {
        for (BetType betType : mBetTypes) {
            betType.setEnabled(true);
            betType.setPressed(false);
        }
    }

    public void exit() {
        for (BetType betType : mBetTypes) {
        }
    }
}

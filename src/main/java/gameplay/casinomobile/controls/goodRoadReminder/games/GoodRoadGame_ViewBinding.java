/*
 * Butter Knife binding for the views and clicks shared by every GoodRoadGame: background, bet
 * area, countdown, title, limit text and list, and close button. Clicks on the limit text, the
 * close icon and the go-full view each call a GoodRoadGame handler through a debouncing listener.
 * unbind nulls the fields and detaches the three listeners, and a null target marks the binding as
 * already cleared.
 */
package gameplay.casinomobile.controls.goodRoadReminder.games;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.Countdown;
import gameplay.casinomobile.controls.betarea.BetArea;

public class GoodRoadGame_ViewBinding implements Unbinder {
    private GoodRoadGame target;

    /**
     * Click views are kept so unbind can remove their listeners.
     */
    private View txtLimitClickView;

    private View iconCloseClickView;

    private View tvGoFullClickView;

    public GoodRoadGame_ViewBinding(GoodRoadGame target) {
        this(target, target);
    }

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public GoodRoadGame_ViewBinding(final GoodRoadGame target, View source) {
        this.target = target;

        target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
        target.betArea = Utils.findRequiredViewAsType(source, R.id.betArea, "field 'betArea'", BetArea.class);
        target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", Countdown.class);
        target.txtGameTitle = Utils.findRequiredViewAsType(source, R.id.txt_game_title, "field 'txtGameTitle'", TextView.class);
        View view;
        // A single lookup serves both the txtLimit field and the click listener.
        view = Utils.findRequiredView(source, R.id.txt_limit, "field 'txtLimit' and method 'onTxtLimitClick'");
        target.txtLimit = Utils.castView(view, R.id.txt_limit, "field 'txtLimit'", TextView.class);
        txtLimitClickView = view;
        // DebouncingOnClickListener ignores further clicks that arrive while an earlier one is
        // still being dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTxtLimitClick();
            }
        });
        target.rvLimit = Utils.findRequiredViewAsType(source, R.id.rv_limit, "field 'rvLimit'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.icon_delete, "field 'iconClose' and method 'onButtonCloseClick'");
        target.iconClose = Utils.castView(view, R.id.icon_delete, "field 'iconClose'", ImageButton.class);
        iconCloseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonCloseClick();
            }
        });
        // tv_go_full is bound only for its click and has no field on the game.
        view = Utils.findRequiredView(source, R.id.tv_go_full, "method 'onTvGoFullClick'");
        tvGoFullClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvGoFullClick();
            }
        });
    }

    @Override
    public void unbind() {
        GoodRoadGame target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBackground = null;
        target.betArea = null;
        target.countdown = null;
        target.txtGameTitle = null;
        target.txtLimit = null;
        target.rvLimit = null;
        target.iconClose = null;

        // Removing the listeners stops these views from calling into the game after unbind.
        txtLimitClickView.setOnClickListener(null);
        txtLimitClickView = null;
        iconCloseClickView.setOnClickListener(null);
        iconCloseClickView = null;
        tvGoFullClickView.setOnClickListener(null);
        tvGoFullClickView = null;
    }
}

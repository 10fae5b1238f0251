/*
 * A top bar view that inflates its own layout, binds six child views and, outside the layout
 * editor, gets an event bus from the hosting activity. Taps on the menu, close and refresh buttons
 * then become EventOpenMenu, EventCloseFragment and EventRefreshFragment posts on that bus. Other
 * code subscribes to those events, and the bar keeps no state of its own beyond its view
 * references.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.events.EventCloseFragment;
import gameplay.casinomobile.events.EventOpenMenu;
import gameplay.casinomobile.events.EventRefreshFragment;

import javax.inject.Inject;

public class ActionBar extends RelativeLayout {

    @Inject
    Bus bus;

    @BindView(R.id.btn_menu)
    public ImageButton menuButton;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.btn_close)
    public ImageButton closeButton;

    @BindView(R.id.btn_refresh)
    public ImageButton refreshButton;

    @BindView(R.id.btn_hide)
    public ImageButton hideButton;

    @BindView(R.id.btn_home)
    public ImageButton homeButton;

    public ActionBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Inflation must come first because binding looks up child views by id inside this view;
        // binding before inflating would not find the required children.
        inflate(context, R.layout.view_actionbar, this);
        ButterKnife.bind(this);

        // The cast assumes the view is created by a BaseActivity, which does not hold in the
        // layout editor preview, so injection and listener setup are skipped there.
        if (!isInEditMode()) {
            ((BaseActivity) context).inject(this);
            // Injection has already filled bus at this point, so each click handler can post
            // without checking for null.
            menuButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    bus.post(new EventOpenMenu());
                }
            });

            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    bus.post(new EventCloseFragment());
                }
            });

            refreshButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    bus.post(new EventRefreshFragment());
                }
            });
        }
    }
}

/*
 * Fills the five view fields of a HistoriesListView row by id lookup and nulls them on unbind; the
 * row's own constructor triggers it through ButterKnife.bind.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoriesListView$HistoryRow_ViewBinding implements Unbinder {
    private HistoriesListView.HistoryRow target;

    public HistoriesListView$HistoryRow_ViewBinding(HistoriesListView.HistoryRow target) {
        // With one argument the row is its own source, so ids are searched among its inflated
        // children; the layout must therefore be inflated before binding.
        this(target, target);
    }

    public HistoriesListView$HistoryRow_ViewBinding(HistoriesListView.HistoryRow target,
            View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and the
        // message names the field.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
        target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
        target.tvGameTitle = Utils.findRequiredViewAsType(source, R.id.txt_game_title, "field 'tvGameTitle'", TextView.class);
        target.tvGameCode = Utils.findRequiredViewAsType(source, R.id.txt_game_code, "field 'tvGameCode'", TextView.class);
        target.winLose = Utils.findRequiredViewAsType(source, R.id.win_lose, "field 'winLose'", DecimalField.class);
    }

    @Override
    public void unbind() {
        HistoriesListView.HistoryRow target = this.target;
        // Clearing target before the fields makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.gameIcon = null;
        target.tvGameTitle = null;
        target.tvGameCode = null;
        target.winLose = null;
    }
}

/*
 * A LinearLayout row that inflates the bundle-result layout into itself and binds its bet-type
 * label and three decimal fields, which callers then fill in directly.
 */
package gameplay.casinomobile.controls.history;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class BundleResultItem extends LinearLayout {
    @BindView(R.id.bet_type_name)
    public TextView betTypeName;
    @BindView(R.id.bet_amount)
    public DecimalField betAmount;
    @BindView(R.id.win_lose)
    public DecimalField winLose;
    @BindView(R.id.field_result)
    public DecimalField result;

    public BundleResultItem(Context context) {
        super(context);
        // Inflation must come first, because binding looks up the four views by id among the
        // inflated children.
        inflate(context, R.layout.view_bundle_result, this);
        ButterKnife.bind(this);
    }
}

/*
 * Shows one dice total as a label, a hit count and a vertical bar. Each instance inflates its
 * layout into itself and binds those views, and setPercentElement fills them from a
 * PercentElement.
 */
package gameplay.casinomobile.controls.stats.sicbo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.stats.PercentElement;
import gameplay.casinomobile.controls.stats.PercentVerticalView;

public class SicboStatsPercentVertical extends RelativeLayout {
//region Declare variable
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.percent_vertical)
    PercentVerticalView percentVertical;
//endregion

//region Constructors, Init
public SicboStatsPercentVertical(Context context) {
    super(context);
    init(context);
}

public SicboStatsPercentVertical(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
}

/**
 * Shared by both constructors. Binding must follow inflate because the bound views are children of
 * the inflated layout.
 */
private void init(Context context) {
    inflate(context, R.layout.sicbo_stats_percent_vertical_view, this);
    ButterKnife.bind(this);
}
//endregion

    //region DataSet Methods
public void setPercentElement(PercentElement percentElement) {
    tvLabel.setText(percentElement.title);
    // The hit count is shown in the element's colour, and the bar itself is drawn by
    // PercentVerticalView from the same element.
    tvValue.setText(String.valueOf(percentElement.times));
    tvValue.setTextColor(percentElement.color);
    percentVertical.show(percentElement);
}
    //endregion
}

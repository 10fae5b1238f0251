/*
 * Compound view that inflates a fixed layout holding three title labels and a
 * PercentHorizontalView. show hands the list straight to that inner view, together with this
 * layout, and updateTitle writes text into one of the three labels chosen by its index.
 */
package gameplay.casinomobile.controls.stats.roulette;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.stats.PercentElement;
import gameplay.casinomobile.controls.stats.PercentHorizontalView;

import java.util.ArrayList;

public class RouletteStatsPercentHorizontal extends RelativeLayout {

    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.tv_title_three)
    TextView tvTitleThree;
    @BindView(R.id.percent_horizontal)
    PercentHorizontalView percentHorizontal;

    public RouletteStatsPercentHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflates into this layout, so bind must run after it; before that the bound views do not
        // exist and binding would fail.
        RelativeLayout.inflate(context, R.layout.roulette_stats_percent_horizontal_view, this);
        ButterKnife.bind(this);
    }

    public void show(ArrayList<PercentElement> list) {
        percentHorizontal.show(this, list);
    }

    public void updateTitle(int position, String title) {
        // Only 0, 1 and 2 select a label; any other position is ignored without error.
        switch (position) {
            case 0:
                tvTitleOne.setText(title);
                break;
            case 1:
                tvTitleTwo.setText(title);
                break;
            case 2:
                tvTitleThree.setText(title);
                break;
        }
    }

}

/*
 * Dice trends panel that inflates the dice layout, makes its title unclickable and ignores server
 * time.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;

import gameplay.casinomobile.R;

public class DiceTrendsPanel extends TrendsPanel {
  public DiceTrendsPanel(Context context, AttributeSet attrs) {
    super(context, attrs);

    panelTitle.setOnClickListener(null);
  }

  /**
   * Left empty, so server time never reaches this panel's views.
   */
  @Override
  public void setServerTime(long timestamp) {
  }

  @Override
  protected int getLayout() {
    return R.layout.view_trends_dice;
  }
}

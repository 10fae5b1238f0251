/*
 * Base LinearLayout for trend panels whose methods all do nothing; subclasses override only what
 * they use, so a caller can invoke any method on any panel without effect where it is not
 * overridden.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.RoundResults;

public class Panel extends LinearLayout {

  public Panel(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void show(RoundResults results) {}

  public void clear() {}

  public void setGameInfo(GameInfo gameInfo) {}

  public void setServerTime(long serverTime) {}

  public void clearTitle() {}

  public void setTitle(String title) {}

  public void refreshTitle() {}
}

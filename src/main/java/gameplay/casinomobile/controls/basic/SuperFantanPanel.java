/*
 * Configures the inherited fantan panel for a 76-bead board with red beads, its own bead drawable
 * names, offsets and spacing, a one-second delay and its own layout, and turns the powerup display
 * into a no-op.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;

import gameplay.casinomobile.R;

public class SuperFantanPanel extends FantanPanel {
  public SuperFantanPanel(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected Integer getLayout() {
    totalBeads = 76;
    beadSlots = 76;
    groupSlots = (int) Math.ceil(beadSlots/groupSize);
    totalGroups = (int) Math.ceil(totalBeads/groupSize);
    beadColor = R.color.bead_red;
    beadOn = "super_fantan_bead_on";
    beadOFF = "super_fantan_bead_off";
    offsetX = 4;
    offsetY = 7;
    space = 10;
    delay_mills = 1000L;

    return R.layout.view_super_fantan_panel;
  }

  /**
   * Empty override: a powerup result changes nothing on this panel.
   */
  @Override
  public void showPowerup(int result) {

  }
}

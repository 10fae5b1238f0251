/*
 * Shows a Super HiLo result as one card image with a Hi, Lo or Tie label, reusing the views bound
 * for RouletteNumber. show parses the card code from the result and builds a drawable name from
 * it. It adds the image, scaled to 0.7 in portrait, and hands its fade to the inherited
 * animateNumber after 500 ms, while the label fades in at the same time. setup is overridden with
 * an empty body.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SuperHiloResult;
import gameplay.casinomobile.utils.Configuration;

public class SuperhiloCard extends RouletteNumber {
  public SuperhiloCard(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void setup() {
  }

  @Override
  public void clear() {
    // number is null before the first show and after reset.
    if (number != null)
      number.setAlpha(0.3f);
    totalPoint.setAlpha(0.3f);
    progressBar.setVisibility(GONE);
    progressBarText.setText("");
  }

  @Override
  public void reset() {
    container.removeAllViews();
    number = null;
    totalPoint.setText("");
    progressBar.setVisibility(GONE);
    progressBarText.setText("");
  }

  @Override
  public void show(GameResult data) {
    SuperHiloResult result = (SuperHiloResult) data;

    reset();
    progressBar.setVisibility(GONE);

    number = new ImageView(getContext());
    // Takes the text after the first '#', lowercased; its first character is the suit and its
    // second the rank, with 't' mapped to "10". For example, "#ht" gives suit "h" and card "10",
    // so the name is full_card_10h. The call throws when there is no '#' or fewer than two
    // characters follow it.
    String name = result.cards.split("#")[1].toLowerCase();
    String suit = String.valueOf(name.charAt(0));
    String card = String.valueOf(name.charAt(1));
    card = card.equals("t") ? "10" : card;
    String fileName = String.format("full_card_%s%s", card, suit);
    int id = getResources().getIdentifier(fileName, "drawable", getContext().getPackageName());

    number.setImageResource(id);
    float scale = Configuration.landscapeOrientation() ? 1f : 0.7f;
    number.setScaleX(scale);
    number.setScaleY(scale);
    number.setAlpha(0f);
    container.addView(number);
    postDelayed(new Runnable() { @Override public void run() { animateNumber(); } }, 500);

    // Lo is the default, a tie overrides it first, and otherwise a big result switches the label
    // to Hi.
    int textColor = getResources().getColor(R.color.banker);
    String textHiLo = getResources().getString(R.string.super_hilo_lo);
    if (result.isTie()) {
      textColor = getResources().getColor(R.color.tie);
      textHiLo = getResources().getString(R.string.super_hilo_tie);
    }
    else if (result.isBig()) {
      textColor = getResources().getColor(R.color.player);
      textHiLo = getResources().getString(R.string.super_hilo_hi);
    }

    if (!Configuration.landscapeOrientation())
      totalPoint.setTextSize(20f);

    totalPoint.setText(textHiLo);
    totalPoint.setTextColor(textColor);
    totalPoint.setAlpha(0);

    postDelayed(new Runnable() {
      @Override
      public void run() {
        totalPoint.animate().alpha(1f).setDuration(300).start();
      }
    }, 500);
  }
}

/*
 * Shows up to fifteen Super HiLo card slots, with bars and counts of visible cards that are low (6
 * or under), tie (7) or high (above 7). place makes a FullCardView for a slot, first undoing the
 * counts of any card it replaces, then animates the card at once or, for the initial deal, after 4
 * s. animateCard moves the card over its slot, makes it visible and only then adds it to the bars,
 * so cards still waiting are not counted. number7 counts every seven placed, hidden or not, and
 * is7available reads it.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.utils.Configuration;

import java.util.Hashtable;

public class SuperHiloPanel extends RelativeLayout {
  private Hashtable<Integer, ImageView> holder = new Hashtable();
  private Hashtable<Integer, FullCardView> cards = new Hashtable();
  /**
   * totalHi, totalLo and totalTie count visible cards by group; number7 also counts sevens whose
   * card is not yet visible.
   */
  private int totalHi = 0;
  private int totalLo = 0;
  private int totalTie = 0;
  private int number7 = 0;

  /**
   * These three views are found by id in setup and may be null when the layout lacks them;
   * animateCard checks each one before using it.
   */
  private LinearLayout card_holder1;
  private LinearLayout card_holder2;
  private RelativeLayout container_init_card;
  @BindView(R.id.container_card) public RelativeLayout container_card;

  @BindView(R.id.bar_blue) public ImageView barHi;
  @BindView(R.id.bar_red) public ImageView barLo;
  @BindView(R.id.bar_green) public ImageView barTie;
  @BindView(R.id.bar_blue_off) public ImageView barHiBg;
  @BindView(R.id.bar_red_off) public ImageView barLoBg;
  @BindView(R.id.bar_green_off) public ImageView barTieBg;
  @BindView(R.id.total_hi) public TextView textTotalHi;
  @BindView(R.id.total_hi_remain) public TextView textTotalHiRemain;
  @BindView(R.id.total_lo) public TextView textTotalLo;
  @BindView(R.id.total_lo_remain) public TextView textTotalLoRemain;
  @BindView(R.id.total_tie) public TextView textTotalTie;
  @BindView(R.id.total_tie_remain) public TextView textTotalTieRemain;

  public SuperHiloPanel(Context context, AttributeSet attrs) {
    super(context, attrs);

    // getLayout picks the layout through Configuration.getStudioAsset, so setup's lookups depend
    // on which layout that returns.
    inflate(context, getLayout(), this);
    ButterKnife.bind(this);
    setup();
  }

  private void animateCard(int pos) {
    if (!cards.containsKey(pos))
      return;

    FullCardView card = cards.get(pos);
    // Only keys 1 to 15 are registered in holder, each from a card_place_<n> id.
    ImageView view = holder.get(pos);
    int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
    int height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
    LayoutParams params = new RelativeLayout.LayoutParams(width, height);

    // By default the card takes the slot's x and the slot's y offset by container_card. Slots 1 to
    // 5 are then placed relative to card_holder1 inside container_init_card. Slots above 5 add
    // card_holder2's y but keep the default x.
    int x = (int)view.getX();
    int y = (int)(container_card.getY() + view.getY());
    if (container_init_card != null && card_holder1 != null && pos <= 5) {
      x = (int) (card_holder1.getX() + view.getX());
      y = (int) (container_init_card.getY() + card_holder1.getY() + view.getY());
    }
    else if (card_holder2 != null && pos > 5) {
      y = (int) (container_card.getY() + card_holder2.getY() + view.getY());
    }
    card.setLayoutParams(params);
    card.setTranslationX(x);
    card.setTranslationY(y);

    card.setVisibility(VISIBLE);
    card.animate().alpha(1).setDuration(300).start();

    // Counts are added only here, when the card becomes visible, matching the visibility check in
    // show.
    updateStatsValue(card, 1);
    updateStats();
  }


  private int getLayout() {
    return Configuration.getStudioAsset("layout", "view_super_hilo_panel");
  }


  private void setup() {
    for (int i = 1; i <= 15; i++) {
      ImageView view = (ImageView) findViewById(getResources().getIdentifier("card_place_" + i, "id", getContext().getPackageName()));
      holder.put(i, view);
    }
    container_init_card = (RelativeLayout) findViewById(R.id.container_init_card);
    card_holder1 = (LinearLayout) findViewById(R.id.card_holder1);
    card_holder2 = (LinearLayout) findViewById(R.id.card_holder2);
  }

  private void show(final int pos, String cardName, boolean fromInitDeal) {
    // A replaced card's group count is undone only if it was already visible, but its seven count
    // is always undone, because update7count ran when it was created.
    if (cards.containsKey(pos)) {
      removeView(cards.get(pos));
      if (cards.get(pos).getVisibility() == VISIBLE)
        updateStatsValue(cards.get(pos), -1);
      update7count(cards.get(pos), -1);
    }

    final FullCardView card = new FullCardView(getContext(), cardName);
    card.setAlpha(0f);
    card.setVisibility(GONE);
    this.addView(card);
    this.cards.put(pos, card);
    update7count(card, 1);

    if (fromInitDeal) {
      // After the 4000 ms delay the slot must still hold this card; if it was replaced in the
      // meantime, the stale card is not animated.
      postDelayed(new Runnable() {
        @Override
        public void run() {
          if (cards.get(pos) == card)
            animateCard(pos);
        }
      }, 4000l);
    }
    else {
      animateCard(pos);
    }
  }

  private void update7count(FullCardView card, int value) {
    if (card.getValue() == 7)
      number7 += value;
  }

  private void updateStats() {
    LayoutParams paramsHi = (LayoutParams) barHi.getLayoutParams();
    // Per-card width is the background width divided by 24, using integer division first. For
    // example, a 480 px background gives 20 px per card, so 5 high cards make a 100 px bar. The
    // tie bar divides by 4.
    paramsHi.width = barHiBg.getWidth()/24 * totalHi;
    paramsHi.height = barHiBg.getHeight();

    LayoutParams paramsLo = (LayoutParams) barLo.getLayoutParams();
    paramsLo.width = barLoBg.getWidth()/24 * totalLo;
    paramsLo.height = barLoBg.getHeight();

    LayoutParams paramsTie = (LayoutParams) barTie.getLayoutParams();
    paramsTie.width = barTieBg.getWidth()/4 * totalTie;
    paramsTie.height = barTieBg.getHeight();

    textTotalHi.setText(totalHi + "");
    textTotalLo.setText(totalLo + "");
    textTotalTie.setText(totalTie + "");
    // Remaining counts are taken from 24 high, 24 low and 4 tie cards.
    textTotalHiRemain.setText("(" + (24-totalHi) + ")");
    textTotalLoRemain.setText("(" + (24-totalLo) + ")");
    textTotalTieRemain.setText("(" + (4-totalTie) + ")");
  }

  private void updateStatsValue(FullCardView card, int value) {
    int cardValue = card.getValue();
    // A value of 7 is a tie, 6 or below is low, and anything else is high; for example, 9 counts
    // as high.
    if (cardValue == 7)
      totalTie += value;
    else if (cardValue <= 6)
      totalLo += value;
    else
      totalHi += value;
  }

  public boolean is7available() {
    // True while fewer than four sevens have been placed.
    return number7 < 4;
  }

  public void place(int pos, String name, boolean fromInitDeal) {
    show(pos, name, fromInitDeal);
  }

  public void remove(int pos) {
    if (cards.containsKey(pos)) {
      removeView(cards.get(pos));
      cards.remove((Object)pos);
    }
  }

  public void reset() {
    for (int i = 1; i <= 15; i++) {
      remove(i);
    }
    // After removing slots 1 to 15, the map is replaced and all counters are zeroed, and then the
    // bars and labels are redrawn at zero.
    cards = new Hashtable();

    totalHi = 0;
    totalLo = 0;
    totalTie = 0;
    number7 = 0;
    updateStats();
  }
}

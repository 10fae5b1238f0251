/*
 * Shows three Sic Bo dice and their total, or a waiting indicator while no result is present. In
 * landscape, setup records three placeholder slots; show then builds one image per die, queues
 * animateDice for each at staggered delays, and fades in the total, coloured for triple, small or
 * otherwise. In portrait, setup hides the total and the dice container and enters the waiting
 * state, and show returns at once. reset and waiting empty the container and replace the dice map,
 * while clear only dims the dice already shown.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.utils.Configuration;

import java.util.Hashtable;
import java.util.Random;

public class SicboDices extends RelativeLayout {
  /**
   * holder maps slot keys 1 to 3 to placeholder images and is filled only in landscape; dices maps
   * the same keys to die images and is replaced by each reset.
   */
  protected Hashtable<Integer, ImageView> holder = new Hashtable();
  protected Hashtable<Integer, ImageView> dices = new Hashtable();

  @BindView(R.id.total_point) public TextView totalPoint;
  @BindView(R.id.container) public RelativeLayout container;
  @BindView(R.id.progress_bar) public ImageView progressBar;
  @BindView(R.id.progress_bar_text) public TextView progressBarText;

  public SicboDices(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Inflate, bind and setup must run in this order: binding needs the inflated children, and
    // setup reads the bound fields.
    inflate(context, getLayout(), this);
    ButterKnife.bind(this);
    setup();

    Animation anim = AnimationUtils.loadAnimation(context, R.anim.fade_in_fade_out);
    progressBarText.startAnimation(anim);
  }

  protected void animateDice(int pos) {
    // Returns silently when the die or its slot is missing, as in portrait where holder stays
    // empty.
    if (!dices.containsKey(pos) || !holder.containsKey(pos))
      return;

    ImageView dice = dices.get(pos);
    ImageView view = holder.get(pos);
    // The die is sized to the slot's content area, which is the slot's size minus its padding on
    // each side.
    int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
    int height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
    dice.setLayoutParams(new RelativeLayout.LayoutParams(width, height));

    Random rand = new Random();
    int y = (int) view.getY() + view.getPaddingTop();
    int x = (int) view.getX() + view.getPaddingLeft();
    // The start point is random within about 100 px of the slot's padded origin. For example,
    // nextInt returns 150 and x is 40, so the die starts at 90. The start rotation lies between
    // -360 and 359 degrees.
    dice.setTranslationX(rand.nextInt(200) + x - 100);
    dice.setTranslationY(rand.nextInt(200) + y - 100);
    dice.setRotation(rand.nextInt(720) - 360);
    dice.animate().alpha(1).setDuration(300).start();
    // Each property runs for 300 ms. The die ends up at the slot's x, and between 0 and 49 px
    // below the slot's padded top.
    dice.animate().translationY(y + rand.nextInt(50)).setDuration(300).start();
    dice.animate().translationX(x).setDuration(300).start();
    dice.animate().rotation(0).setDuration(300).start();
  }

  public void clear() {
    // Keys 1 to 3 are the same keys that show puts into dices.
    for (int i = 1; i <= 3; i++)
      if (dices.containsKey(i))
        dices.get(i).setAlpha(0.5f);
    totalPoint.setText("");

    // Only in landscape does clearing also hide the progress bar and its text.
    if (Configuration.landscapeOrientation()) {
      progressBar.setVisibility(GONE);
      progressBarText.setText("");
    }
  }

  protected Integer getLayout() {
    return R.layout.view_sicbo_virtual_desk;
  }

  public void reset() {
    container.removeAllViews();
    dices = new Hashtable();
    totalPoint.setText("");
    progressBar.setVisibility(GONE);
    progressBarText.setText("");
  }

  protected void setup() {
    if (Configuration.landscapeOrientation()) {
      for (int i = 1; i <= 3; i++) {
        ImageView view = (ImageView) findViewById(getResources().getIdentifier("dice_place_" + i, "id", getContext().getPackageName()));
        holder.put(i, view);
        view.setAlpha(0f);
      }
    } else {
      totalPoint.setVisibility(GONE);
      container.setVisibility(GONE);
      waiting();
    }
  }

  public void show(GameResult data) {
    if (!Configuration.landscapeOrientation())
      return;

    SicboResult result = (SicboResult) data;
    reset();
    // Each die adds 200 ms, so the dice start at 700, 900 and 1100 ms, and the total fades in at
    // 1100 ms, when the last die starts.
    int delay = 500;

    for (int i = 0; i < 3; i++) {
      // The die value picks a drawable named sicbo_dice<value>_large; getIdentifier returns 0 when
      // no such drawable exists.
      int diceID = getResources().getIdentifier("sicbo_dice" + result.getDice(i) + "_large", "drawable", getContext().getPackageName());
      ImageView dice = new ImageView(getContext());
      dice.setImageResource(diceID);
      dice.setAlpha(0f);
      container.addView(dice);
      dices.put(i + 1, dice);

      delay += 200;
      final int pos = i + 1;
      postDelayed(new Runnable() {
        @Override
        public void run() {
          animateDice(pos);
        }
      }, delay);
    }

    // A triple takes the tie colour even when small would also hold, because triple is tested
    // first.
    if (result.triple())
      totalPoint.setTextColor(getResources().getColor(R.color.tie));
    else if (result.small())
      totalPoint.setTextColor(getResources().getColor(R.color.player));
    else
      totalPoint.setTextColor(getResources().getColor(R.color.banker));
    // The total is made transparent before its text is set, so it appears only through the delayed
    // fade.
    totalPoint.setAlpha(0);

    totalPoint.setText(result.total + "");
    postDelayed(new Runnable() {
      @Override
      public void run() {
        totalPoint.animate().alpha(1).setDuration(300).start();
      }
    }, delay);
  }

  public void waiting() {
    reset();
    progressBarText.setText(R.string.waiting_dices);
    progressBar.setVisibility(VISIBLE);
  }
}

/*
 * Draws a French roulette betting panel from image views and turns touches on them into bet
 * selections. A subclass sizes the images in setLayoutSize and setLayoutNormal, then calls
 * setOnNumberClickListener. That attaches one shared touch handler to all 37 number images and the
 * three group images. On a press the handler clears every highlight, then marks either the touched
 * number with two wheel neighbours on each side or every number of a group. It passes either the
 * views' tag codes or a fixed code list to the RouletteFrenchListener. A Handler clears the
 * highlight 300 ms after release.
 */
package gameplay.casinomobile.controls.rouletteFrenchSector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class RouletteFrenchSector extends RelativeLayout {

    @BindView(R.id.image_bg)
    ImageView imageBg;
    /**
     * Only number views that get special sizes are bound as fields; all other number views are
     * found by the resource name fr_<number>.
     */
    @BindView(R.id.fr_23)
    ImageView fr23;
    @BindView(R.id.fr_10)
    ImageView fr10;
    @BindView(R.id.fr_tiger)
    ImageView frTiger;
    @BindView(R.id.fr_orphelins)
    ImageView frOrphelins;
    @BindView(R.id.fr_voisins_du_zero)
    ImageView frVoisinsDuZero;
    @BindView(R.id.fr_5)
    ImageView fr5;
    @BindView(R.id.fr_8)
    ImageView fr8;
    @BindView(R.id.fr_0)
    ImageView fr0;
    @BindView(R.id.fr_3)
    ImageView fr3;
    @BindView(R.id.fr_26)
    ImageView fr26;

    /**
     * May stay null, in which case touches only change the highlight.
     */
    private RouletteFrenchListener listener;
    private Handler handler = new Handler();

    /**
     * Set by the subclass in onMeasure; every child size and margin is computed from these values.
     */
    protected float viewWidth;
    protected float viewHeight;


    /**
     * The 37 numbers in European wheel order, starting at 10, with 0 at index 19; neighbour and
     * group selection walk this list and wrap past index 36 back to 0.
     */
    protected static List<Integer> betNumber = Arrays.asList( 10, 5, 24, 16, 33, 1, 20, 14, 31, 9, 22, 18, 29, 7, 28, 12, 35, 3, 26, 0, 32, 15, 19, 4, 21, 2, 25, 17, 34, 6, 27, 13, 36, 11, 30, 8, 23);

    public RouletteFrenchSector(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.roulette_frech_betting_view, this, true);
        // Binding has to follow the inflate, because it fills the @BindView fields from the views
        // just added to this layout.
        ButterKnife.bind(this);
    }

    /**
     * One shared instance, so the delayed clear posted on release can later be cancelled with
     * removeCallbacks.
     */
    private Runnable runnable = () -> removeAddSelected();

    protected abstract void setLayoutSize();

    protected abstract void setLayoutNormal();

    /**
     * Highlights rangeSize consecutive wheel positions from startFrom. The index wraps only once,
     * so startFrom + rangeSize must stay within 74. Example: startFrom 30, rangeSize 12 covers
     * indices 30–36, then 0–4.
     */
    private void onMultiNumberChoose(int startFrom, int rangeSize) {

        for (int counter = 0; counter < rangeSize; counter++) {
            int nextIndex = startFrom + counter;
            if (nextIndex >= betNumber.size()) {
                // wrap around the wheel
                nextIndex = nextIndex - betNumber.size();
            }
            Integer betName = betNumber.get(nextIndex);
            int viewId = getResources().getIdentifier("fr_" + String.valueOf(betName), "id", getContext().getPackageName());
            ImageView imageView = findViewById(viewId);
            imageView.setSelected(true);
        }

    }

    // Selects the clicked number and its two neighbours on each side of the wheel
    private void onNumberClick(String nameView, List<String> listName) {
        removeAddSelected();
        // The number is parsed from the view name; for example "fr_0" gives 0, which is found at
        // index 19.
        int betName = Integer.parseInt(nameView.replace("fr_", ""));
        int indexOfNumber = betNumber.indexOf(betName);
        int viewId = getResources().getIdentifier(nameView, "id", getContext().getPackageName());
        findViewById(viewId).setSelected(true);
        // The view's tag holds the code sent to the listener. listName ends up ordered as: clicked
        // number, left 1, right 1, left 2, right 2.
        String code_stake = findViewById(viewId).getTag().toString();
        listName.add(code_stake);

        // Example: for fr_10 at index 0, the left neighbours wrap to indices 36 and 35 (23 and 8)
        // and the right neighbours are indices 1 and 2 (5 and 24).
        for (int counter = 0; counter < 2; counter++) {
            int previousIndex = indexOfNumber - 1 - counter;
            if (previousIndex < 0) {
                // wrap around the wheel
                previousIndex = previousIndex + betNumber.size();
            }

            int idPrevious = getResources().getIdentifier("fr_" + String.valueOf(betNumber.get(previousIndex)), "id", getContext().getPackageName());
            findViewById(idPrevious).setSelected(true);
            listName.add(findViewById(idPrevious).getTag().toString());

            int nextIndex = indexOfNumber + 1 + counter;
            if (nextIndex >= betNumber.size()) {
                // wrap around the wheel
                nextIndex = nextIndex - betNumber.size();
            }
            int idNext = getResources().getIdentifier("fr_" + String.valueOf(betNumber.get(nextIndex)), "id", getContext().getPackageName());
            findViewById(idNext).setSelected(true);
            listName.add(findViewById(idNext).getTag().toString());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a pending delayed clear so it does not run after the view leaves the window.
        handler.removeCallbacks(runnable);
    }

    /**
     * Clears the three group images and all 37 number images, so a new selection always starts
     * from a blank panel.
     */
    public void removeAddSelected() {
        frTiger.setSelected(false);
        frOrphelins.setSelected(false);
        frVoisinsDuZero.setSelected(false);
        for (int i = 0; i < betNumber.size(); i++) {
            int viewId = getResources().getIdentifier("fr_" + String.valueOf(betNumber.get(i)), "id", getContext().getPackageName());
            findViewById(viewId).setSelected(false);
        }
    }

    /**
     * A zero margin leaves the existing margin untouched. Sizes are truncated to whole pixels.
     */
    protected void setItemSize(float itemWidth, float itemHeight, float recyclerViewTopMargin, float recyclerViewLeftMargin, ImageView imageView) {
        if (recyclerViewTopMargin != 0) {
            ((MarginLayoutParams) imageView.getLayoutParams()).topMargin = (int) recyclerViewTopMargin;
        }
        if (recyclerViewLeftMargin != 0) {
            ((MarginLayoutParams) imageView.getLayoutParams()).leftMargin = (int) recyclerViewLeftMargin;
        }
        imageView.getLayoutParams().width = (int) itemWidth;
        imageView.getLayoutParams().height = (int) itemHeight;
        // The drawing cache is what the touch handler copies to test which pixel was hit.
        imageView.setDrawingCacheEnabled(true);
    }

    public void setListener(RouletteFrenchListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    protected void setOnNumberClickListener() {
        View.OnTouchListener preventTouchTransparent = (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // The selection stays visible for 300 ms after release, wherever the finger lifts.
                handler.postDelayed(runnable, 300);
                return true;
            }
            // The drawing cache is copied so the pixel under the finger can be read.
            Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
            // Touches outside the bitmap, or on its left or top edge, are not consumed.
            if (event.getX() >= bitmap.getWidth() || event.getY() >= bitmap.getHeight()) {
                return false;
            }
            if (event.getX() <= 0 || event.getY() <= 0) {
                return false;
            }

            int pixel = bitmap.getPixel((int) event.getX(), (int) event.getY());
            // A transparent pixel returns false, so the touch is not taken by this image and can
            // reach another view beneath it.
            if (pixel == Color.TRANSPARENT) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Cancels the clear still pending from the previous release, so it cannot wipe
                    // this new selection.
                    handler.removeCallbacks(runnable);
                    removeAddSelected();
                    List<String> listName;
                    boolean isNeighbours = false;

                    switch (v.getId()) {
                        case R.id.fr_tiger:
                            frTiger.setSelected(true);
                            // Tiger covers 12 wheel positions: indices 30–36 plus 0–4, which are
                            // 27, 13, 36, 11, 30, 8, 23, 10, 5, 24, 16 and 33.
                            final int tigerIndex = 30;
                            final int rangeSize = 12;
                            onMultiNumberChoose(tigerIndex, rangeSize);
                            listName = Arrays.asList("G8", "G43", "G16", "G52", "G30", "G36");
                            break;
                        case R.id.fr_orphelins:
                            frOrphelins.setSelected(true);
                            // Orphelins uses two separate runs: indices 27–29 (17, 34, 6) and
                            // indices 5–9 (1, 20, 14, 31, 9).
                            final int startIndex = 27;
                            final int rangeOrphelins = 3;
                            onMultiNumberChoose(startIndex, rangeOrphelins);
                            onMultiNumberChoose(5, 5);
                            listName = Arrays.asList("F1", "G9", "G17", "G20", "G34");
                            break;
                        case R.id.fr_voisins_du_zero:
                            frVoisinsDuZero.setSelected(true);
                            // Voisins du zero covers indices 10–26, that is 22 through 25 with 0
                            // in the middle. It is the only choice reported with isNeighbours
                            // true.
                            final int frVoisinsDuZero = 10;
                            final int sizeOfVoisinsDuZero = 17;
                            isNeighbours = true;
                            onMultiNumberChoose(frVoisinsDuZero, sizeOfVoisinsDuZero);
                            listName = Arrays.asList("H2", "G7", "G15", "G21", "G22", "J17", "G35");
                            break;
                        default:
                            // For a single number, onNumberClick fills this list with five tag
                            // codes.
                            listName = new ArrayList<>();
                            String viewName = v.getResources().getResourceEntryName(v.getId());
                            onNumberClick(viewName, listName);
                            break;
                    }


                    if (listener != null) {
                        listener.onRouletteFrenchChose(listName, isNeighbours);
                    }
                    break;

                // Move and other events are consumed but change nothing.
                default:
                    break;
            }
            return true;
        };

        for (int i = 0; i < betNumber.size(); i++) {
            int viewId = getResources().getIdentifier("fr_" + String.valueOf(betNumber.get(i)), "id", getContext().getPackageName());
            findViewById(viewId).setOnTouchListener(preventTouchTransparent);
        }

        frTiger.setOnTouchListener(preventTouchTransparent);
        frOrphelins.setOnTouchListener(preventTouchTransparent);
        frVoisinsDuZero.setOnTouchListener(preventTouchTransparent);
    }
}

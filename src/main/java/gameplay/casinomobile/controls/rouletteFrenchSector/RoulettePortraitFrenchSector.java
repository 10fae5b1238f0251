/*
 * Sizes and places the pieces of a portrait French-sector roulette view, where the height comes
 * from the parent's height spec and the width is a fixed fifth of it. onMeasure sets the inherited
 * viewHeight and viewWidth fields and then calls setLayoutSize. setLayoutSize sizes the background
 * and the fixed items, and calls setLayoutNormal for the run of numbered items. Every size and
 * offset passed to setItemSize is a fraction of viewHeight, so both layout methods depend on
 * onMeasure having set it first.
 */
package gameplay.casinomobile.controls.rouletteFrenchSector;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoulettePortraitFrenchSector extends RouletteFrenchSector {

    public RoulettePortraitFrenchSector(Context context, AttributeSet set) {
        super(context, set);
    }

    /**
     * The width spec never affects the final size. For example, a height spec of 1000 px gives a
     * 200 x 1000 view whatever width the parent offers. The click listener is attached again on
     * every measure pass, after the items have been sized.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The portrait width is 20% of the height: 1000 becomes 200.0.
        viewWidth = viewHeight * 0.20F;
        setMeasuredDimension((int) (viewWidth), (int) viewHeight);
        setLayoutSize();
        setOnNumberClickListener();
        // Measure the children again with the sizes just applied.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The last setMeasuredDimension call decides the reported size, so the portrait size is
        // applied again after the second parent pass.
        setMeasuredDimension((int) (viewWidth), (int) viewHeight);
    }

    /**
     * Walks bet-number positions 2 to 34 and skips 17 to 19. Mirrored positions share the same
     * values, so 2 pairs with 34, 3 with 33 and so on up to 16 with 20. The third value grows
     * toward the middle of the run. With viewHeight 1000, position 2 gets 1000 / 8.7 ≈ 114.9 and
     * position 16 gets 1000 / 1.21 ≈ 826.4.
     */
    protected void setLayoutNormal() {

        for (int position = 2; position < 35; position++) {

            // Together with the jump below, this keeps positions 17, 18 and 19 from ever being
            // sized here.
            if (position <= 16 || position >= 20) {

                // Each item's view id is looked up by the resource name "fr_" plus the bet number
                // stored at that position. getIdentifier resolves the name at run time and gives 0
                // when it is not found.
                String buttonID = "fr_" + RouletteFrenchSector.betNumber.get(position);
                final ImageView object = ((ImageView) findViewById(getResources().getIdentifier(buttonID, "id", getContext().getPackageName())));

                switch (position) {
                    case 2:
                    case 34:
                        setItemSize(viewHeight / 14, viewHeight / 18.5F, viewHeight / 8.7F, 0, object);
                        break;
                    case 3:
                    case 33:
                        setItemSize(viewHeight / 14, viewHeight / 18.5F, viewHeight / 6, 0, object);
                        break;
                    case 4:
                    case 32:
                        setItemSize(viewHeight / 14, viewHeight / 18.5F, viewHeight / 4.6F, 0, object);
                        break;
                    case 5:
                    case 31:
                        setItemSize(viewHeight / 14, viewHeight / 18.5F, viewHeight / 3.7F, 0, object);
                        break;
                    case 6:
                    case 30:
                        setItemSize(viewHeight / 14, viewHeight / 18.5F, viewHeight / 3.1F, 0, object);
                        break;
                    case 7:
                    case 29:
                        setItemSize(viewHeight / 14, viewHeight / 18.5F, viewHeight / 2.7F, 0, object);
                        break;
                    case 8:
                    case 28:
                        setItemSize(viewHeight / 14, viewHeight / 18.5F, viewHeight / 2.37F, 0, object);
                        break;
                    case 9:
                    case 27:
                        setItemSize(viewHeight / 14, viewHeight / 18.5F, viewHeight / 2.12F, 0, object);
                        break;
                    case 10:
                    case 26:
                        setItemSize(viewHeight / 14, viewHeight / 18.5F, viewHeight / 1.92F, 0, object);
                        break;
                    case 11:
                    case 25:
                        setItemSize(viewHeight / 14, viewHeight / 18.5F, viewHeight / 1.75F, 0, object);
                        break;
                    case 12:
                    case 24:
                        setItemSize(viewHeight / 14, viewHeight / 18.5F, viewHeight / 1.6F, 0, object);
                        break;
                    case 13:
                    case 23:
                        setItemSize(viewHeight / 14, viewHeight / 18.3F, viewHeight / 1.48F, 0, object);
                        break;
                    case 14:
                    case 22:
                        setItemSize(viewHeight / 14, viewHeight / 18.5F, viewHeight / 1.37F, 0, object);
                        break;
                    case 15:
                    case 21:
                        setItemSize(viewHeight / 14, viewHeight / 18.1F, viewHeight / 1.29F, 0, object);
                        break;
                    case 16:
                    case 20:
                        setItemSize(viewHeight / 14, viewHeight / 18.3F, viewHeight / 1.21F, 0, object);
                        break;
                }
            }

            // Setting the position to 19 makes the loop's increment continue at 20.
            if (position == 16) {
                position = 19;
            }
        }
    }

    /**
     * Order matters here: the background takes the full measured size first, then the fixed items,
     * then the numbered run, and fr0, fr3 and fr26 last. Items that share values get identical
     * sizes: fr23 and fr10, fr5 and fr8, fr0 and fr3. For example, with viewHeight 1000, fr23
     * receives 1000 / 12.3 ≈ 81.3 and 1000 / 11.5 ≈ 87.0.
     */
    protected void setLayoutSize() {
        imageBg.getLayoutParams().width = (int) (viewWidth);
        imageBg.getLayoutParams().height = (int) (viewHeight);


        setItemSize(viewHeight / 12.3F, viewHeight / 11.5F, 0, 0, fr23);
        setItemSize(viewHeight / 12.3F, viewHeight / 11.5F, 0, 0, fr10);

        //TIGER
        setItemSize(viewHeight / 15.0F, viewHeight / 3.1F, viewHeight / 19F, 0, frTiger);

        //ORPHANS
        setItemSize(viewHeight / 15.0F, viewHeight / 3.9F, viewHeight / 3.75f, 0, frOrphelins);

        //VOISINS
        setItemSize(viewHeight / 15.0F, viewHeight / 2.37F, viewHeight / 1.91F, 0, frVoisinsDuZero);

        setItemSize(viewHeight / 14.5F, viewHeight / 13.5F, viewHeight / 22.7F, 0, fr5);
        setItemSize(viewHeight / 14.5F, viewHeight / 13.5F, viewHeight / 22.7F, 0, fr8);

        setLayoutNormal();

        setItemSize(viewHeight / 15.0F, viewHeight / 12.0F, viewHeight / 1.14f, 0, fr0);
        setItemSize(viewHeight / 15.0F, viewHeight / 12.0F, viewHeight / 1.14f, 0, fr3);
        setItemSize(viewHeight / 6.1F, viewHeight / 11.0F, 0, 0, fr26);
    }
}

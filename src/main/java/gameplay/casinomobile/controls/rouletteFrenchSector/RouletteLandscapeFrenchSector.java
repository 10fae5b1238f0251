/*
 * Landscape French bet panel whose height is always one fifth of the width it is given. onMeasure
 * fixes both sizes, sets every child image's width, height and left margin as fractions of the
 * width, and attaches the touch handler. It then measures again so the children use the new sizes.
 * setLayoutSize sizes the views that are placed individually and calls setLayoutNormal for the
 * remaining numbers.
 */
package gameplay.casinomobile.controls.rouletteFrenchSector;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RouletteLandscapeFrenchSector extends RouletteFrenchSector {

    public RouletteLandscapeFrenchSector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 1000 px gives a height of 200 px.
        viewHeight = viewWidth * 0.2f;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
        setLayoutSize();
        setOnNumberClickListener();
        // Measure the children again with the sizes just applied.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The superclass measure overwrites the measured size, so the one-fifth height is applied
        // again afterwards.
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    @Override
    protected void setLayoutSize() {
        // The background image covers the whole panel.
        imageBg.getLayoutParams().width = (int) viewWidth;
        imageBg.getLayoutParams().height = (int) viewHeight;

        // Example at 1000 px width: fr23 and fr10 are 86 px wide and 81 px tall. Tiger is 322 px
        // wide, 66 px tall, with a 52 px left margin.
        setItemSize(viewWidth / 11.5f, viewWidth / 12.3f, 0, 0, fr23);
        setItemSize(viewWidth / 11.5f, viewWidth / 12.3f, 0, 0, fr10);
        setItemSize(viewWidth / 3.1f, viewWidth / 15.0f, 0, viewWidth / 19.0f, frTiger);
        setItemSize(viewWidth / 3.9f, viewWidth / 15.0f, 0, viewWidth / 3.75f, frOrphelins);
        setItemSize(viewWidth / 2.37f, viewWidth / 15.0f, 0, viewWidth / 1.91f, frVoisinsDuZero);
        setItemSize(viewWidth / 13.5f, viewWidth / 15.0f, 0, viewWidth / 24.0f, fr5);
        setItemSize(viewWidth / 13.5f, viewWidth / 15.0f, 0, viewWidth / 24.0f, fr8);
        setLayoutNormal();

        // The images for 0 and 3 share a left margin of 884 px at 1000 px width; 26 is taller and
        // sits at 917 px.
        setItemSize(viewWidth / 12.5f, viewWidth / 15.0f, 0, viewWidth / 1.13f, fr0);
        setItemSize(viewWidth / 12.5f, viewWidth / 15.0f, 0, viewWidth / 1.13f, fr3);
        setItemSize(viewWidth / 12.5f, viewWidth / 5.9f, 0, viewWidth / 1.09f, fr26);

    }

    @Override
    protected void setLayoutNormal() {
        // Indices 0, 1, 35 and 36 (10, 5, 8, 23) fall outside this range and are sized in
        // setLayoutSize.
        for (int index = 2; index < 35; index++) {
            // indices 17 to 19 (numbers 3, 26 and 0) are sized in setLayoutSize
            if (index >= 17 && index <= 19) {
                continue;
            }
            int idView = getResources().getIdentifier("fr_" + String.valueOf(betNumber.get(index)), "id", getContext().getPackageName());
            ImageView imageView = findViewById(idView);

            // Index i and index 36 − i share the same size and left margin. Example at 1000 px:
            // indices 2 and 34 (24 and 30) get 52 px width and a 114 px left margin.
            switch (index) {
                case 2:
                case 34:
                    setItemSize(viewWidth / 19.0f, viewWidth / 15.0f, 0, viewWidth / 8.7f, imageView);
                    break;
                case 3:
                case 33:
                    setItemSize(viewWidth / 19.0f, viewWidth / 15.0f, 0, viewWidth / 6.0f, imageView);
                    break;
                case 4:
                case 32:
                    setItemSize(viewWidth / 19.0f, viewWidth / 15.0f, 0, viewWidth / 4.6f, imageView);
                    break;
                case 5:
                case 31:
                    setItemSize(viewWidth / 19.0f, viewWidth / 15.0f, 0, viewWidth / 3.7f, imageView);
                    break;
                case 6:
                case 30:
                    setItemSize(viewWidth / 19.0f, viewWidth / 15.0f, 0, viewWidth / 3.1f, imageView);
                    break;
                case 7:
                case 29:
                    setItemSize(viewWidth / 19.0f, viewWidth / 15.0f, 0, viewWidth / 2.67f, imageView);
                    break;
                case 8:
                case 28:
                    setItemSize(viewWidth / 19.0f, viewWidth / 15.0f, 0, viewWidth / 2.36f, imageView);
                    break;
                case 9:
                case 27:
                    setItemSize(viewWidth / 19.0f, viewWidth / 15.0f, 0, viewWidth / 2.12f, imageView);
                    break;
                case 10:
                case 26:
                    setItemSize(viewWidth / 19.0f, viewWidth / 15.0f, 0, viewWidth / 1.92f, imageView);
                    break;
                case 11:
                case 25:
                    setItemSize(viewWidth / 18.5f, viewWidth / 15.0f, 0, viewWidth / 1.75f, imageView);
                    break;
                case 12:
                case 24:
                    setItemSize(viewWidth / 19.0f, viewWidth / 15.0f, 0, viewWidth / 1.6f, imageView);
                    break;
                case 13:
                case 23:
                    setItemSize(viewWidth / 18.3f, viewWidth / 15.0f, 0, viewWidth / 1.48f, imageView);
                    break;
                case 14:
                case 22:
                    setItemSize(viewWidth / 18.5f, viewWidth / 15.0f, 0, viewWidth / 1.37f, imageView);
                    break;
                case 15:
                case 21:
                    setItemSize(viewWidth / 18.1f, viewWidth / 15.0f, 0, viewWidth / 1.28f, imageView);
                    break;
                case 16:
                case 20:
                    setItemSize(viewWidth / 18.3f, viewWidth / 15.0f, 0, viewWidth / 1.2f, imageView);
                    break;
                default:
                    break;
            }
        }
    }
}

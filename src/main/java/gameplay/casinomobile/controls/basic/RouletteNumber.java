/*
 * Shows a roulette result as a coloured number tile that drops into a placeholder, with even or
 * odd text under it, plus a waiting bar between rounds. In portrait setup hides the result views
 * and show returns at once, leaving only the waiting state. show draws the tile into a bitmap and,
 * 500 ms later, animateNumber sizes and slides it to the placeholder's place; reset removes the
 * tile and clear only dims it.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.utils.Configuration;

public class RouletteNumber extends RelativeLayout
{
    @BindView(R.id.container) public RelativeLayout container;
    @BindView(R.id.progress_bar) public ImageView progressBar;
    @BindView(R.id.progress_bar_text) public TextView progressBarText;
    @BindView(R.id.total_point) public TextView totalPoint;
    @BindView(R.id.number_place) public ImageView viewHolder;

    /**
     * Current result tile; null after reset, which makes a pending animateNumber do nothing.
     */
    protected ImageView number;

    public RouletteNumber(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        inflate(context, getLayout(), this);
        ButterKnife.bind(this);
        // The placeholder stays invisible and only gives the tile its target position and size.
        viewHolder.setAlpha(0);

        // set property for progress bar text
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.fade_in_fade_out);
        progressBarText.startAnimation(anim);

        // Called after binding, since setup reads the bound views.
        setup();
    }

    /**
     * Sizes the tile to the placeholder's inner area, places it 200 px above, then fades it in and
     * moves it down to the placeholder's top over 300 ms.
     */
    protected void animateNumber()
    {
        if (number != null)
        {
            // Views report 0 width and height before layout, so this runs from the delayed call in
            // show rather than right away.
            int width = viewHolder.getWidth() - viewHolder.getPaddingLeft() - viewHolder.getPaddingRight();
            int height = viewHolder.getHeight() - viewHolder.getPaddingTop() - viewHolder.getPaddingBottom();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            number.setLayoutParams(params);

            int toTop = (int) viewHolder.getY() + viewHolder.getPaddingTop();
            int toLeft = (int) viewHolder.getX() + viewHolder.getPaddingLeft();
            int toX = toLeft;
            int toY = toTop - 200;
            number.setTranslationX(toX); number.setTranslationY(toY);
            number.animate().alpha(1).setDuration(300).start();

            number.animate().translationY(toTop).setDuration(300).start();
        }
    }

    /**
     * Dims the last result to 30% rather than removing it; in landscape also hides the waiting
     * bar.
     */
    public void clear()
    {
        if(number != null) number.setAlpha(0.3f);
        totalPoint.setAlpha(0.3f);


        if(Configuration.landscapeOrientation())
        {
            progressBar.setVisibility(View.GONE);
            progressBarText.setText("");
        }
    }

    protected Integer getLayout()
    {
        return R.layout.view_roulette_virtual_desk;
    }

    /**
     * Removes every view in the container, including the tile, and blanks the even/odd text.
     */
    public void reset()
    {
        container.removeAllViews(); number = null; totalPoint.setText("");

        if(Configuration.landscapeOrientation())
        {
            progressBar.setVisibility(View.GONE);
            progressBarText.setText("");
        }
    }

    /**
     * In portrait the result views are gone and the panel starts in the waiting state.
     */
    protected void setup()
    {
        if(!Configuration.landscapeOrientation())
        {
            viewHolder.setVisibility(View.GONE);
            totalPoint.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
            waiting();
        }
    }

    /**
     * Expects a RouletteResult; any other GameResult fails on the cast.
     */
    public void show(GameResult gameResult)
    {
        if(!Configuration.landscapeOrientation()) return;
        RouletteResult result = (RouletteResult) gameResult;

        reset();

        // create number
        int dimension = Configuration.toPixels(50);
        Bitmap bitmap = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int fillColor = getResources().getColor(R.color.roulette_betarea_black);
        // Black by default; green is checked before red, so a green result never gets the red
        // fill.
        if(gameResult.green()) fillColor = getResources().getColor(R.color.roulette_betarea_green);
        else if (result.redBall()) fillColor = getResources().getColor(R.color.roulette_betarea_red);
        String resultText = result.result;

        // create layer with the ball's color: black, green or red
        Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(getResources().getColor(R.color.roulette_result_black));
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(Configuration.toPixels(20));
        textPaint.setTextAlign(Paint.Align.LEFT);

        Rect bounds = new Rect();
        textPaint.getTextBounds(resultText, 0, resultText.length(), bounds);
        int borderSize = Configuration.toPixels(3);

        // draw everything
        canvas.drawRoundRect(new RectF(0,0,dimension, dimension), borderSize, borderSize, fillPaint);
        // Centres the text: x is half the bitmap width minus half the text width, e.g. 100 px tile
        // and 24 px text gives x = 38; y adds half the text height to the middle to place the
        // baseline.
        canvas.drawText(resultText, canvas.getWidth() / 2 - Math.abs(bounds.width()) / 2,
                canvas.getHeight() / 2 + Math.abs(bounds.height()) / 2,
                textPaint);

        number = new ImageView(getContext());
        number.setImageBitmap(bitmap);
        number.setPadding(0, 0, 0, 0);
        number.setAlpha(0f);
        container.addView(number);

        // animate number
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateNumber();
            }
        }, 500);

        // calc and show point
        if (result.even())
        {
            totalPoint.setText(R.string.even);
        }
        else if (result.odd())
        {
            totalPoint.setText(R.string.odd);
        }
        else
        {
            totalPoint.setText("");
        }

        // Hidden now and faded in 500 ms later, together with the tile.
        totalPoint.setAlpha(0);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                totalPoint.animate().alpha(1).setDuration(300).start();
            }
        }, 500);
    }

    /**
     * reset runs first so an old tile does not stay beside the waiting bar.
     */
    public void waiting()
    {
        reset();
        progressBarText.setText(R.string.waiting_for_ball);
        progressBar.setVisibility(View.VISIBLE);
    }
}

/*
 * RecyclerView that configures itself the same way from every constructor: fixed size, a
 * top-to-bottom linear layout, and two item decorations using the same blur divider drawable. One
 * decoration draws lines beside items and the other between rows, so each item is outlined in both
 * directions. Callers set only an adapter, since the layout manager is already in place.
 */
package gameplay.casinomobile.controls.custom;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import gameplay.casinomobile.R;

public class RecyclerViewEx extends RecyclerView
{
    private GridLayoutManager getLayoutManager(Context c)
    {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(c, 1);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });
        return gridLayoutManager;
    }

    private void initialize(Context c)
    {
        // This tells the view that adapter changes won't alter its own size, so it skips relayout
        // of itself when items change.
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(c, LinearLayoutManager.VERTICAL, false));

        // A HORIZONTAL DividerItemDecoration draws its drawable at the right edge of each item,
        // giving vertical lines.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(c, DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(c, R.drawable.divider_blur));
        addItemDecoration(dividerItemDecoration);

        // A VERTICAL decoration draws below each item, giving lines between rows; both are added
        // so items get edges on two sides.
        DividerItemDecoration dividerItemVerticalDecoration = new DividerItemDecoration(c, DividerItemDecoration.VERTICAL);
        dividerItemVerticalDecoration.setDrawable(ContextCompat.getDrawable(c, R.drawable.divider_blur));
        addItemDecoration(dividerItemVerticalDecoration);
    }

    public RecyclerViewEx(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initialize(context);
    }
    public RecyclerViewEx(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize(context);
    }
    public RecyclerViewEx(Context context)
    {
        super(context);
        initialize(context);
    }
}

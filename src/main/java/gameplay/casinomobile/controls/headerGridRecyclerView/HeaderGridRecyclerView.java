/*
 * Sets up a RecyclerView as a two-column grid with blurred divider lines drawn horizontally and
 * vertically. The first item and the last two items span the full row, like header and footer
 * rows, and the rest take one column each. Every constructor runs the same setup.
 */
package gameplay.casinomobile.controls.headerGridRecyclerView;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import gameplay.casinomobile.R;

public class HeaderGridRecyclerView extends RecyclerView {

    public HeaderGridRecyclerView(Context context) {
        super(context);
        initialize(context);
    }

    public HeaderGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public HeaderGridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        // Declares that adapter content changes do not change the view's own size.
        setHasFixedSize(true);

        setLayoutManager(getLayoutManager(context, 2));
        // Two decorations are added, one per orientation, both using the same divider drawable.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_blur));
        addItemDecoration(dividerItemDecoration);

        dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_blur));
        addItemDecoration(dividerItemDecoration);
    }


    /**
     * The span lookup reads the adapter live on every call. An adapter must therefore be attached
     * by the time spans are queried, and changes to the item count shift which rows are full
     * width.
     */
    public GridLayoutManager getLayoutManager(Context context, final int gridCount) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, gridCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // With no items, the full span is returned.
                if (getAdapter().getItemCount() == 0) {
                    return gridCount;
                }

                // Example with 6 items and 2 columns: positions 0, 4 and 5 take the full width and
                // positions 1 to 3 take one column each. With 2 items, both are full width.
                if (i == 0 || i == getAdapter().getItemCount() - 1 || i == getAdapter().getItemCount() - 2) {
                    return gridCount;
                }
                return 1;
            }
        });
        return layoutManager;
    }
}

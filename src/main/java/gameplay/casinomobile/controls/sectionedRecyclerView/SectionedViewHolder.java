package gameplay.casinomobile.controls.sectionedRecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base implementation of a {@link RecyclerView.ViewHolder} with utility methods to determine the
 * position of an item relative to the start of its section, and if it's a header or footer.
 */
public abstract class SectionedViewHolder extends RecyclerView.ViewHolder {

    /**
     * Delegate used to compute positional information
     */
    private PositionDelegate positionDelegate;

    /**
     * The delegate stays null until setPositionDelegate runs, so the position helpers below throw
     * a NullPointerException if called earlier.
     */
    public SectionedViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Compute the relative position of our item against its section.
     *
     * @return {@link ItemCoord ItemCoord} with section and relative position
     * of this ViewHolder.
     */
    protected ItemCoord getRelativePosition() {
        // getAdapterPosition returns NO_POSITION (-1) when the holder has no current position, for
        // example while its item is being removed, and that value is passed to the delegate
        // unchanged.
        return positionDelegate.relativePosition(getAdapterPosition());
    }

    /**
     * Test whether our item points to a footer.
     */
    protected boolean isFooter() {
        // Uses the same adapter position as getRelativePosition, so the same -1 case applies.
        return positionDelegate.isFooter(getAdapterPosition());
    }

    /**
     * Test whether our item points to a header.
     */
    protected boolean isHeader() {
        return positionDelegate.isHeader(getAdapterPosition());
    }

    /**
     * Extracted interface for determining the position of an item.
     */
    interface PositionDelegate {

        /**
         * Compute the relative position of an item in the Recycler.
         *
         * @param adapterPosition the absolute position of the item
         * @return {@link ItemCoord ItemCoord} with section and relative position
         * to the start of the section
         */
        public ItemCoord relativePosition(final int adapterPosition);

        /**
         * Test whether the item at given position points to a footer.
         *
         * @param adapterPosition the absolute position of the item
         */
        public boolean isFooter(final int adapterPosition);

        /**
         * Test whether the item at given position points to a header.
         *
         * @param adapterPosition the absolute position of the item
         */
        public boolean isHeader(final int adapterPosition);

    }

    /**
     * Sets the {@link PositionDelegate}.
     *
     * @param positionDelegate to share/receive position related utility methods
     */
    void setPositionDelegate(final PositionDelegate positionDelegate) {
        // Package-private, so only code in this package can assign the delegate.
        this.positionDelegate = positionDelegate;
    }

}

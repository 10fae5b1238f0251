/*
 * Supplies per-section item counts and whether footers and headers of empty sections show.
 */
package gameplay.casinomobile.controls.sectionedRecyclerView;

interface ItemProvider {

    public int getItemCount(final int section);

    public int getSectionCount();

    public boolean showFooters();

    public boolean showHeadersForEmptySections();

}

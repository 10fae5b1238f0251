package gameplay.casinomobile.controls.sectionedRecyclerView;

import android.support.v7.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * RecyclerView adapter that lays its rows out in sections. Each section shows a header, and, once
 * expanded, its items and (when showFooters is true) a footer. Sections start collapsed.
 * Subclasses give the counts and bind each kind of row; headers have view type -2, footers -3 and
 * items -1 unless getItemViewType(section, relativePosition, absolutePosition) says otherwise.
 */
public abstract class SectionedRecyclerViewAdapter<VH extends SectionedViewHolder>
        extends RecyclerView.Adapter<VH> implements ItemProvider, SectionedViewHolder.PositionDelegate {

    protected static final int VIEW_TYPE_FOOTER = -3;
    protected static final int VIEW_TYPE_HEADER = -2;
    protected static final int VIEW_TYPE_ITEM = -1;

    private final Set<Integer> expandedSections = new HashSet<>();

    public abstract int getSectionCount();

    public abstract int getItemCount(int section);

    public abstract void onBindHeaderViewHolder(VH holder, int section, boolean expanded);

    public abstract void onBindFooterViewHolder(VH holder, int section);

    public abstract void onBindViewHolder(VH holder, int section, int relativePosition, int absolutePosition);

    public int getItemViewType(int section, int relativePosition, int absolutePosition) {
        return VIEW_TYPE_ITEM;
    }

    public boolean showFooters() {
        return false;
    }

    public boolean showHeadersForEmptySections() {
        return false;
    }

    public void expandAllSections() {
        for (int section = 0; section < getSectionCount(); section++) {
            expandedSections.add(section);
        }
        notifyDataSetChanged();
    }

    /**
     * Rows the section takes: none for a hidden empty section, the header alone when collapsed.
     */
    private int rowsOf(int section) {
        int items = getItemCount(section);
        if (items == 0 && !showHeadersForEmptySections())
            return 0;
        if (!expandedSections.contains(section))
            return 1;
        return 1 + items + (showFooters() ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += rowsOf(section);
        }
        return count;
    }

    /**
     * Section and position inside it; the header is -1 and the footer the section's item count. A
     * position outside the list gives -1, -1.
     */
    @Override
    public ItemCoord relativePosition(int adapterPosition) {
        if (adapterPosition < 0)
            return new ItemCoord(-1, -1);
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int rows = rowsOf(section);
            if (adapterPosition < start + rows)
                return new ItemCoord(section, adapterPosition - start - 1);
            start += rows;
        }
        return new ItemCoord(-1, -1);
    }

    @Override
    public boolean isHeader(int adapterPosition) {
        ItemCoord coord = relativePosition(adapterPosition);
        return coord.section() >= 0 && coord.relativePos() == -1;
    }

    @Override
    public boolean isFooter(int adapterPosition) {
        ItemCoord coord = relativePosition(adapterPosition);
        return coord.section() >= 0 && showFooters()
                && coord.relativePos() == getItemCount(coord.section());
    }

    @Override
    public int getItemViewType(int position) {
        ItemCoord coord = relativePosition(position);
        if (isHeader(position))
            return VIEW_TYPE_HEADER;
        if (isFooter(position))
            return VIEW_TYPE_FOOTER;
        return getItemViewType(coord.section(), coord.relativePos(), position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.setPositionDelegate(this);
        ItemCoord coord = relativePosition(position);
        if (isHeader(position)) {
            onBindHeaderViewHolder(holder, coord.section(), expandedSections.contains(coord.section()));
        } else if (isFooter(position)) {
            onBindFooterViewHolder(holder, coord.section());
        } else {
            onBindViewHolder(holder, coord.section(), coord.relativePos(), position);
        }
    }
}

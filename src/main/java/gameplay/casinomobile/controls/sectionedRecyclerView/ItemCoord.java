/*
 * Immutable pair of a section index and a position inside that section, equal when both values
 * match.
 */
package gameplay.casinomobile.controls.sectionedRecyclerView;

public class ItemCoord {

    private final int section;
    private final int relativePos;

    /**
     * Package-private, so only code in this package creates coordinates.
     */
    ItemCoord(final int section, final int relativePos) {
        this.section = section;
        this.relativePos = relativePos;
    }

    public boolean equals(Object another) {
        if (another instanceof ItemCoord) {
            final ItemCoord anotherCoords = (ItemCoord) another;
            return (anotherCoords.section() == section() && anotherCoords.relativePos() == relativePos());
        } else {
            return false;
        }
    }

    public int relativePos() {
        return relativePos;
    }

    public int section() {
        return section;
    }

    public String toString() {
        // Section 2, position 5 prints as 2:5.
        return section + ":" + relativePos;
    }

}

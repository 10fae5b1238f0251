// Stand-in for carouselview's ViewListener (com.synnapps:carouselview): not served on Maven
// Central.
package com.synnapps.carouselview;

import android.view.View;

public interface ViewListener {
    /** The page to show at the position. */
    View setViewForPosition(int position);
}

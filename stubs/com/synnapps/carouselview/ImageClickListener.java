// Stand-in for carouselview's ImageClickListener (com.synnapps:carouselview): not served on Maven
// Central.
package com.synnapps.carouselview;

public interface ImageClickListener {
    void onClick(int position);
}

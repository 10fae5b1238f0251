// Stand-in for carouselview's CarouselView (com.synnapps:carouselview): not served on Maven
// Central. A FrameLayout that shows the pages from its ViewListener in a ViewPager; a tap on a page
// goes to the ImageClickListener with the page's position.
package com.synnapps.carouselview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Only the pager is shown here, whereas the library's CarouselView also draws page indicator dots
 * and by default turns the pages itself on a timer.
 */
public class CarouselView extends FrameLayout {
    private final ViewPager mViewPager;
    private int mPageCount;
    private ViewListener mViewListener;
    private ImageClickListener mImageClickListener;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.setAdapter(new PagesAdapter());
    }

    public void setPageCount(int pageCount) {
        mPageCount = pageCount;
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    public void setViewListener(ViewListener viewListener) {
        mViewListener = viewListener;
        // Pages made before the listener was set are made again.
        mViewPager.setAdapter(new PagesAdapter());
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        mImageClickListener = imageClickListener;
    }

    private class PagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViewListener == null ? 0 : mPageCount;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View page = mViewListener.setViewForPosition(position);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mImageClickListener != null) {
                        mImageClickListener.onClick(position);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}

/*
 * A dialog holding a two-page pager: page 0 lists histories and page 1 shows one history's
 * details. The list page receives the bus directly and the detail page receives the pager. Outside
 * callers feed data through showList and showDetail. onCreateView must run before those calls
 * because it creates both pages, and onStart then sizes the dialog window to the screen.
 */
package gameplay.casinomobile.controls.history;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.custom.ViewPagerNoSwipe;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.messages.BundleResult;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.utils.Configuration;

import javax.inject.Inject;

public class HistoriesFragment extends DialogFragment {
    @Inject
    Bus mBus;
    HistoryDetailPage mDetailPage;
    HistoriesListPage mListPage;
    ImageView imgClose;
    ViewPagerNoSwipe mPager;

    /**
     * Switches to the detail page first, then fills it with the chosen history.
     */
    public void navigateToDetial(final History pHistory){
        mPager.setCurrentItem(1);
        mDetailPage.showHistory(pHistory);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_histories, container, true);
        ((BaseActivity) getActivity()).inject(this);
        mPager = (ViewPagerNoSwipe) view.findViewById(R.id.pager);
        imgClose = (ImageView) view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility check stops a click that arrives after the dialog is gone from
                // dismissing it again.
                if(isVisible())
                    dismiss();
            }
        });
        mListPage = HistoriesListPage.newInstance(mBus);
        mDetailPage = HistoryDetailPage.newInstance(mPager);
        mPager.setAdapter(new PagerAdapter(getChildFragmentManager()));
        return view;

    }

    @Override
    public void onStart() {
        super.onStart();
        Point size = new Point();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getSize(size);

        // Landscape takes 80% of the width and 95% of the height, and portrait the reverse; for
        // example, a 1920x1080 landscape screen gives a 1536x1026 window.
        if(Configuration.landscapeOrientation()) {
            getDialog().getWindow().setLayout((int) (size.x * 0.80), (int) (size.y * 0.95));
        } else {
            getDialog().getWindow().setLayout((int) (size.x * 0.95), (int) (size.y * 0.80));
        }
    }
    public void showDetail(BundleResult[] results) {
        mDetailPage.listDetial(results);
    }

    public void showList(History[] histories) {
        // Ignored until onCreateView has created the list page.
        if (mListPage != null) mListPage.show(histories);
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same two instances on every call rather than new ones; any position
            // other than 0 maps to the detail page.
            if(position == 0) return mListPage;
            else return mDetailPage;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}

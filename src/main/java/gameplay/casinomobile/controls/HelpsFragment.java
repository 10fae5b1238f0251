/*
 * Shows a two-page help overlay whose view, HelpsView, animates a side swipe menu and a pull-down
 * hint and reacts to drawer events from an Otto bus. onCreateView injects the bus through the
 * hosting BaseActivity and builds the view; onStart registers on the bus and resets to page one,
 * whose slide posts EventOpenMenu after a second. Drawer open and close events set
 * isSideMenuOpened and slide the swipe menu to match. Page two's close buttons store the checkbox
 * choice under SharedPrefs.KEY_HELP and post EventShowHome.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ActionBar;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.events.EventDrawerMenuClosed;
import gameplay.casinomobile.events.EventDrawerMenuOpened;
import gameplay.casinomobile.events.EventOpenMenu;
import gameplay.casinomobile.events.EventShowHome;

import javax.inject.Inject;

public class HelpsFragment extends Fragment {
  @Override
  public void onConfigurationChanged(Configuration configuration) {
    super.onConfigurationChanged(configuration);

    // The display width can differ after a configuration change, so the swipe menu's clamped
    // offset is recomputed.
    mHelps.reposition();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ((BaseActivity) getActivity()).inject(this);

    mHelps = new HelpsView(getActivity());
    return mHelps;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // exit nulls the view's child fields; after this, load, reposition or a drawer event on the
    // old view would dereference null fields.
    mHelps.exit();
    mHelps = null;
  }

  @Subscribe
  public void onSideMenuClosed(EventDrawerMenuClosed o) {
    // These handlers are only called between onStart and onStop, while the fragment is registered
    // on the bus.
    mHelps.isSideMenuOpened = false;
    mHelps.reposition();
  }

  @Subscribe
  public void onSideMenuOpened(EventDrawerMenuOpened o) {
    mHelps.isSideMenuOpened = true;
    mHelps.reposition();
  }

  @Inject Bus bus;

    /*
     * override
     */

  @Override
  public void onStart() {
    super.onStart();
    // Called in onStart and balanced by bus.unregister in onStop.
    bus.register(this);

    // load runs after registration, so the EventOpenMenu posted a second later goes out while this
    // fragment already receives drawer events.
    mHelps.load();
  }

  @Override
  public void onStop() {
    super.onStop();
    bus.unregister(this);
  }

  class HelpsView extends RelativeLayout {
      /*
       * property
       */

    @BindView(R.id.page1) RelativeLayout page1;
    @BindView(R.id.page2) RelativeLayout page2;
    @BindView(R.id.swipe_menu) RelativeLayout swipeMenu;
    @BindView(R.id.btnNext) ImageButton nextButton;
    @BindView(R.id.swipe_down) RelativeLayout swipeDownMenu;
    @BindView(R.id.actionbar) ActionBar actionBar;
    @BindView(R.id.btnClose) ImageButton closeButton;
    @BindView(R.id.doNotShowCheckBox) CheckBox doNotShowCheckBox;
    /**
     * Boxed flag starting false; set by the drawer handlers and read by reposition.
     */
    Boolean isSideMenuOpened = false;

      /*
       * constructor
       */

    public HelpsView(Context context) {
      super(context);
      inflate(context, R.layout.fragment_helps, this);
      ButterKnife.bind(this);


      // Looks up the platform's own btn_check drawable id by name in the system resources, not in
      // the app's R class.
      int drawableId = Resources.getSystem().getIdentifier("btn_check", "drawable", "android");

      doNotShowCheckBox.setButtonDrawable(drawableId);

      nextButton.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          page2();
        }
      });
    }

      /*
       * logics
       */

    private void page1() {
      int translationX = gameplay.casinomobile.utils.Configuration.toPixels(250);
      // Clamps so the menu's right edge stays on screen: if toPixels(250) yields 500, the menu is
      // 300 px wide and the display 720 px, then 800 > 720 and the offset becomes 420.
      if (translationX + swipeMenu.getWidth() > gameplay.casinomobile.utils.Configuration.displayMetrics.widthPixels)
        translationX = gameplay.casinomobile.utils.Configuration.displayMetrics.widthPixels - swipeMenu.getWidth();

      swipeMenu.setX(0);

      // The menu is first snapped to x = 0, then slides to the offset over 1000 ms.
      swipeMenu.animate().translationX(translationX).setDuration(1000).start();

      // The 1000 ms delay matches the slide, so the menu-open event is posted once the animation
      // ends.
      postDelayed(new Runnable() {
        @Override
        public void run() {
          bus.post(new EventOpenMenu());
        }
      }, 1000);
    }

    private void page2() {
      page1.setVisibility(INVISIBLE);
      page2.setVisibility(VISIBLE);

      actionBar.title.setText("");

      actionBar.refreshButton.setEnabled(false);
      actionBar.menuButton.setEnabled(false);
      actionBar.hideButton.setEnabled(false);

      // The pull-down hint starts at y = 0 and drops by toPixels(90) over a second.
      swipeDownMenu.setY(0);
      swipeDownMenu.animate().translationY(gameplay.casinomobile.utils.Configuration.toPixels(90)).setDuration(1000).start();

      // The action bar starts one height above its place and slides back to 0 after a 500 ms
      // delay.
      actionBar.setY(-actionBar.getHeight());
      actionBar.animate().translationY(0).setDuration(1000).setStartDelay(500);

      // Both close buttons store the checkbox state under KEY_HELP before passing EventShowHome to
      // bus.post.
      closeButton.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (doNotShowCheckBox.isChecked()) {
            SharedPrefs.savePref(getContext(), SharedPrefs.KEY_HELP, true);
          }
          else {
            SharedPrefs.savePref(getContext(), SharedPrefs.KEY_HELP, false);
          }

          bus.post(new EventShowHome());
        }
      });

      actionBar.closeButton.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (doNotShowCheckBox.isChecked()) {
            SharedPrefs.savePref(getContext(), SharedPrefs.KEY_HELP, true);
          }
          else {
            SharedPrefs.savePref(getContext(), SharedPrefs.KEY_HELP, false);
          }

          bus.post(new EventShowHome());
        }
      });
    }

      /*
       * public
       */

    public void exit() {
      /*
       * unbind
       */

      page1 = null;
      page2 = null;
      swipeMenu = null;
      nextButton = null;
      swipeDownMenu = null;
      actionBar = null;
      closeButton = null;
      doNotShowCheckBox = null;
    }

    /**
     * Resets to page one each time the fragment starts, then replays the slide-in.
     */
    public void load() {
      page2.setVisibility(INVISIBLE);
      page1.setVisibility(VISIBLE);
      page1();
    }

    public void reposition() {
      // Same clamped offset as page1, but forced to 0 while the side menu is closed, with a
      // shorter 300 ms slide; with the drawer open and no clamping the menu moves to
      // toPixels(250).
      int translationX = gameplay.casinomobile.utils.Configuration.toPixels(250);
      if (translationX + swipeMenu.getWidth() > gameplay.casinomobile.utils.Configuration.displayMetrics.widthPixels)
        translationX = gameplay.casinomobile.utils.Configuration.displayMetrics.widthPixels - swipeMenu.getWidth();

      if (!isSideMenuOpened) {
        translationX = 0;
      }
      swipeMenu.animate().translationX(translationX).setDuration(300).start();
    }
  }

  private HelpsView mHelps;
}

/*
 * Abstract base for screens with a navigation drawer. onCreate inflates the subclass layout, binds
 * the views with ButterKnife and attaches the subclass's menu click handler. It then posts drawer
 * open and close events on the injected Bus so other components can react. The side menu is
 * initialised with the injected player, so mPlayer and bus must already be injected when onCreate
 * reaches those uses. Subclasses supply the layout and the click handler, and the helpers open and
 * close the drawer or show and hide its game section.
 */
package gameplay.casinomobile.core;

import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.SideMenu;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.EventDrawerMenuClosed;
import gameplay.casinomobile.events.EventDrawerMenuOpened;

import javax.inject.Inject;

public abstract class SideMenuActivity extends BaseActivity {

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.side_menus)
    SideMenu mSideMenus;

    @Inject
    User mPlayer;
    @Inject
    Bus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because before it the drawer and menu views do not
        // exist and the bound fields would be null.
        ButterKnife.bind(this);

        // getMenusHandler is called once here, so the listener it returns stays fixed for the
        // activity's life.
        mSideMenus.setOnItemClickListener(getMenusHandler());

        mDrawerLayout.addDrawerListener(new ActionBarDrawerToggle(this, mDrawerLayout,
                R.drawable.ic_launcher,  R.string.title_activity_baccarat, R.string.title_activity_login) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                // Rebuilds the options menu so it can reflect the drawer's new state.
                invalidateOptionsMenu();
                bus.post(new EventDrawerMenuClosed());
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();
                bus.post(new EventDrawerMenuOpened());
            }
        });

        mSideMenus.init(mPlayer);
    }

    protected abstract AdapterView.OnItemClickListener getMenusHandler();

    protected abstract int getLayoutId();

    protected void closeDrawers() {
        mDrawerLayout.closeDrawers();
    }

    public void showGameSideMenu(Boolean visible){
        mSideMenus.showGameMenu(visible);
    }

    protected void openDrawer() {
        // Opens the drawer that holds the side menu view, not a drawer chosen by gravity.
        mDrawerLayout.openDrawer(mSideMenus);
    }
}

/*
 * Drives the home page through a Shell opened for a named user. Each test opens the root route,
 * acts on views, calls settle() to let the results land, and then asserts on shell.current().
 * Adapter position 0 of the home grid is the banner carousel, and the helpers read the entries
 * after it. The slots tests write the static SlotsConfiguration.providerConfigList before tapping
 * a banner, so the web page picks up the configured user agent. The @After hook stops any shell a
 * test opened.
 */
package gameplay.casinomobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.synnapps.carouselview.CarouselView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.config.SlotsConfiguration;
import gameplay.casinomobile.data.model.SlotsConfigResponse;
import gameplay.casinomobile.navigation.Shell;
import gameplay.casinomobile.ui.fragment.AnnouncementFragment;
import gameplay.casinomobile.ui.fragment.LotteryFragment;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.webview.WebViewFragment;

/** The home page's carousel and entries, banner routing, announcements and the badge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobsTest {
    /**
     * Set by home() or by a test, and stopped after each test.
     */
    private Shell shell;

    @After
    public void stop() {
        // A test can fail before any shell is opened, so the field may still be null.
        if (shell != null) shell.stop();
    }

    /**
     * Opens the root route for the user and assumes the page shown there is the HomeFragment.
     */
    private HomeFragment home(String user) throws Exception {
        shell = new Shell(user).open("/", null);
        return (HomeFragment) shell.current();
    }

    /**
     * Reads entry labels in adapter order. Position 0 (the carousel) and the last two positions
     * are skipped, so 11 items give positions 1 to 8, which is eight names.
     */
    private static List<String> entryNames(HomeFragment home) throws Exception {
        List<String> names = new ArrayList<>();
        RecyclerView grid = home.mainEntries;
        for (int i = 1; i < grid.getAdapter().getItemCount() - 2; i++) {
            grid.scrollToPosition(i);
            // RecyclerView creates holders only on layout, so each position is scrolled to and
            // laid out first. 720x1280 is the configured 360x640dp screen at xhdpi's density of 2.
            grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 720, 1280);
            names.add(((MainEntryView) grid.findViewHolderForAdapterPosition(i).itemView).nameView.getText().toString());
        }
        return names;
    }

    /** Taps the carousel's page that shows the banner with this module. */
    private void tapBanner(HomeFragment home, int position) throws Exception {
        // The carousel lives in the grid's first holder, and its first child is the pager.
        CarouselView carousel = (CarouselView) home.mainEntries.findViewHolderForAdapterPosition(0).itemView;
        ViewPager pager = (ViewPager) carousel.getChildAt(0);
        // The page is jumped to without animation, and settle lets the pager lay out its pages.
        pager.setCurrentItem(position, false);
        shell.settle();
        // The pager keeps neighbouring pages as children, so the child index is not the position.
        // The page shown is the one whose left edge equals the scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
                shell.settle();
                return;
            }
        }
        // Thrown when no child lines up with the scroll offset, meaning the page was not laid out.
        throw new AssertionError("no page " + position);
    }

    @Test
    public void homeShowsTheCarouselAndTheEntries() throws Exception {
        HomeFragment home = home("demo");
        CarouselView carousel = (CarouselView) home.mainEntries.findViewHolderForAdapterPosition(0).itemView;
        // The carousel holds eight banner pages.
        assertEquals(8, ((ViewPager) carousel.getChildAt(0)).getAdapter().getCount());
        List<String> names = entryNames(home);
        // The demo user gets one entry fewer, and the missing one is the Thai lottery. Labels show
        // in upper case, hence toUpperCase in the check.
        assertEquals(9 - 1, names.size());
        assertFalse(names.contains(home.getString(R.string.menu_thai_lottery).toUpperCase()));
    }

    @Test
    public void thaiBahtPlayersGetTheThaiLotteryEntry() throws Exception {
        HomeFragment home = home("bob");
        List<String> names = entryNames(home);
        // According to the test name, this user plays in Thai baht. The Thai lottery then appears
        // as the fifth entry.
        assertTrue(home.getString(R.string.menu_thai_lottery).equalsIgnoreCase(names.get(4)));
    }

    @Test
    public void bannersRouteByModule() throws Exception {
        HomeFragment home = home("demo");
        // LOTTERY, SLOTS/RSLOT, ANNOUNCEMENT (LIVECASINO with a table id goes on into the table: LobbyJobsTest)
        tapBanner(home, 1);
        // Banner 1 opens the lottery page, and back returns home before the next tap.
        assertTrue(shell.current() instanceof LotteryFragment);
        shell.activity.onBackPressed();
        shell.settle();

        // the slots configuration names a user agent for the banner's provider and game
        SlotsConfiguration.providerConfigList = new Gson().fromJson("{\"slotsConfig\":[{\"id\":\"bravado\","
                + "\"userAgent\":\"SlotsAgent\",\"affectedGameIds\":[\"lucky-reels\"]}]}", SlotsConfigResponse.class).providerConfigList;
        // The slots configuration is written just before this tap. It names the provider and game
        // that the slot banner opens.
        tapBanner(home, 2);
        assertTrue(shell.current() instanceof WebViewFragment);
        assertTrue(shell.current().getArguments().getString(WebViewFragment.PARAMS_URI).endsWith("/promotions/slots"));
        // The slot page's web view uses the user agent from the configuration. While the page is
        // open the menu button is visible, and clicking it leaves the page.
        assertEquals("SlotsAgent", ((android.webkit.WebView) shell.current().getView()).getSettings().getUserAgentString());
        assertEquals(View.VISIBLE, shell.activity.findViewById(R.id.layout_menu).getVisibility());
        shell.activity.findViewById(R.id.layout_menu).performClick();
        shell.settle();

        tapBanner(home, 3);
        // Banner 3 opens the announcements, and back lands on home again.
        assertTrue(shell.current() instanceof AnnouncementFragment);
        shell.activity.onBackPressed();
        shell.settle();
        assertTrue(shell.current() instanceof HomeFragment);
    }

    @Test
    public void leavingTheSlotPageEndsItsSlotGame() throws Exception {
        HomeFragment home = home("demo");
        SlotsConfiguration.providerConfigList = new Gson().fromJson("{\"slotsConfig\":[{\"id\":\"bravado\","
                + "\"userAgent\":\"SlotsAgent\",\"affectedGameIds\":[\"lucky-reels\"]}]}", SlotsConfigResponse.class).providerConfigList;
        tapBanner(home, 2);
        shell.activity.onBackPressed();
        shell.settle();
        // Going back from the slot page hides the menu button.
        assertEquals(View.GONE, shell.activity.findViewById(R.id.layout_menu).getVisibility());
        // A later web page opened by the router must not keep the slot user agent, so leaving the
        // slot page resets it.
        shell.activity.getRouterInstance().route("/web", WebViewFragment.makeArgs(Configuration.getDownloadsUrl(shell.player)));
        shell.settle();
        assertNotEquals("SlotsAgent", ((android.webkit.WebView) shell.current().getView()).getSettings().getUserAgentString());
    }

    @Test
    public void announcementsListTheirCategories() throws Exception {
        home("demo");
        // The toolbar's announcement action opens the list, which here groups its entries into two
        // categories.
        shell.activity.findViewById(R.id.action_announcement).performClick();
        shell.settle();
        AnnouncementFragment page = (AnnouncementFragment) shell.current();
        ExpandableListView list = page.getView().findViewById(R.id.entries);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
    }
}

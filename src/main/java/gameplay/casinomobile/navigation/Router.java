/*
 * Maps path-like route strings to fragment class names and shows the matching fragment in the
 * activity's content container. Routes registered with add are tried in order by matchUri, which
 * fills a Bundle with named segments. The winning class is then instantiated and swapped in by a
 * transaction posted to the main looper. setUp binds the router to an activity and must come
 * before routing; tearDown drops that binding and any posted work. A lifecycle callback keeps a
 * weak reference to the last started fragment, which back and canGoBack consult before falling
 * back to the fragment back stack.
 */
package gameplay.casinomobile.navigation;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Pair;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.webview.WebViewFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Router {

    /**
     * Receives fragment lifecycle events, each delivered later on the main looper rather than
     * inside the FragmentManager callback.
     */
    public interface RouterListener {
        void onFragmentPaused(Fragment fragment);
        void onFragmentResumed(Fragment fragment);
        void onFragmentStarted(Fragment fragment);
        void onFragmentStopped(Fragment fragment);
    }

    /**
     * Back stack name and tag for every routed fragment except the game fragment, whose own tag
     * lets back pop to it by name.
     */
    private static final String FRAGMENT_TAG = "Fragment";

    /**
     * Set by each route call, even one that no pattern matches; reset to empty by tearDown.
     */
    private String lastRouteURL = "";
    /**
     * Route patterns paired with fragment class names; route uses the first pair whose pattern
     * matches.
     */
    private ArrayList<Pair<String, String>> fragments = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;
    private FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks;
    /**
     * Weak, so the router does not keep a removed fragment alive; updated when any fragment starts
     * and right after a routed commit.
     */
    private WeakReference<Fragment> currentFragment;

    private Handler mainHandler;
    private RouterListener routerListener;

    /**
     * Builds the callbacks registered in setUp. Each event is posted to mainHandler and handed to
     * routerListener, which must be set before any fragment starts. Registration is recursive, so
     * child fragments also report starts and can become currentFragment.
     */
    private FragmentManager.FragmentLifecycleCallbacks makeLifecycleCallbacks() {
        return new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(FragmentManager fm, final Fragment f) {

                currentFragment = new WeakReference<>(f);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        routerListener.onFragmentStarted(f);
                    }
                });
            }

            @Override
            public void onFragmentStopped(FragmentManager fm, final Fragment f) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        routerListener.onFragmentStopped(f);
                    }
                });
            }

            @Override
            public void onFragmentResumed(FragmentManager fm, final Fragment f) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        routerListener.onFragmentResumed(f);
                    }
                });
            }

            @Override
            public void onFragmentPaused(FragmentManager fm, final Fragment f) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        routerListener.onFragmentPaused(f);
                    }
                });
            }
        };
    }

    /**
     * Matches an absolute path against a pattern segment by segment, storing each ':name'
     * segment's URI-decoded value in params. For pattern '/game/:id' and uri '/game/42', the first
     * pass compares 'game' with 'game'; the second pairs ':id' with '42' and puts id=42. Both
     * strings then end together, so the result is true. params may be partly filled even when the
     * result is false.
     */
    private boolean matchUri(String uri, String pattern, Bundle params) {

        if (TextUtils.isEmpty(pattern)) return false;
        if (TextUtils.isEmpty(uri)) return false;

        int startInd;
        int endInd;
        int uriSlashInd;
        int patternSlashInd;

        startInd = 0;
        uriSlashInd = uri.indexOf("/");
        patternSlashInd = pattern.indexOf("/");

        // Both strings must begin with '/'; anything else, including a leading space, fails.
        if (patternSlashInd != 0 || uriSlashInd != 0) return false; // only absolute paths allowed

        // A bare '/' on either side can only match the identical string.
        if (pattern.length() <= patternSlashInd + 1) {
            return pattern.equals(uri);
        }

        if (uri.length() <= uriSlashInd + 1) {
            return pattern.equals(uri);
        }

        // Each pass takes the text between the current slash and the next one, or the end, from
        // both strings; the slash indexes then move to those ends.
        do {
            startInd = patternSlashInd + 1;
            int uriEndInd = uri.indexOf("/", uriSlashInd + 1);
            boolean atEnd = false;
            boolean uriAtEnd = false;

            endInd = pattern.indexOf("/", startInd);

            if(endInd == -1) {
                // end of pattern string reached
                endInd = pattern.length();
                atEnd = true;
            }

            if(uriEndInd == -1) {
                // end of uri string reached
                uriEndInd  = uri.length();
                uriAtEnd = true;
            }

            final String patternSegment = pattern.substring(startInd, endInd);
            final String uriSegment = uri.substring(uriSlashInd + 1, uriEndInd);

            // A ':name' segment accepts any uri segment, even an empty one, so it never causes a
            // mismatch by itself.
            if (patternSegment.startsWith(":")) {
                String key = patternSegment.substring(1);
                String value = Uri.decode(uriSegment);
                params.putString(key, value);
            } else if(patternSegment.equals("...")) {
                // match the rest of the uri
                params.putString("uriRemainder", uri.substring(uriSlashInd));
                // A '...' segment accepts whatever follows, storing it with its leading slash as
                // uriRemainder: '/web/...' against '/web/a/b' stores '/a/b'.
                return true;
            } else if(!patternSegment.equals(uriSegment)) {
                return false;
            }

            // mismatch if only one is at end
            if(atEnd && !uriAtEnd || uriAtEnd && !atEnd) {
                // Reached only after the segments matched, so a pattern with fewer or more
                // segments than the uri fails here, e.g. '/game' against '/game/42'.
                return false;
            }

            if(uriAtEnd && atEnd)
                return true;

            uriSlashInd = uriEndInd;
            patternSlashInd = endInd;
        }
        while (true);
    }

    /**
     * Swaps the fragment into R.id.content on a later main-looper turn, so it may run after the
     * caller returns. It does nothing if setUp has not run, and the posted work is skipped if
     * tearDown has cleared context or the activity is finishing or destroyed. The activity injects
     * the fragment before the transaction is committed. Only when fromStyle is true is the
     * transaction added to the back stack, named by fragmentTag.
     */
    private void replaceFragment(final Fragment fragment, final boolean fromStyle, final String fragmentTag) {
        if (mainHandler == null) return;

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if ((context != null) && (fragmentManager != null) && (fragment != null) &&
                        !((BaseActivity) context).isFinishing() && !((BaseActivity) context).isDestroyed() ) {

                    ((BaseActivity)context).inject(fragment);

                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction().
                            replace(R.id.content, fragment, fragmentTag);

                    if (fromStyle) {
                        fragmentTransaction.addToBackStack(fragmentTag);
                    }
                    fragmentTransaction.commit();

                    // Set right after commit, which is itself asynchronous, so getCurrentFragment
                    // returns the new fragment before it has started.
                    currentFragment = new WeakReference<>(fragment);
                }
            }
        });
    }

    /**
     * Registration order is match order, so a broad pattern such as one ending in '...' that is
     * added first hides later, narrower ones.
     */
    public Router add(String route, String fragment) {
        fragments.add(new Pair<>(route, fragment));
        return this;
    }

    /**
     * Gives the current fragment the first chance: if it handles back, its onBackPressed runs and
     * true is returned; if not and it is a root, false is returned. Otherwise the back stack is
     * popped when it holds two or more entries. The currentFragment reference must already be set,
     * as it is after a fragment has started.
     */
    public boolean back() {
        Fragment currentFragment = this.currentFragment.get();
        if (currentFragment instanceof BackHandledFragment) {
            BackHandledFragment fragment = ((BackHandledFragment)currentFragment);
            if (!fragment.handleBackPressed()) {
                if (fragment.isRoot()) return false;
            } else {
                fragment.onBackPressed();
                return true;
            }
        }

        // With one entry or none, nothing is popped and false leaves the press to the caller.
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() >= 2) {
            String gameFragmentTag = null;
            if (currentFragment != null && currentFragment.getTag() != null ) {
                if (currentFragment.getTag().equals("GameFragment")) {
                    gameFragmentTag = currentFragment.getTag();
                }
            }

            // A game fragment is popped inclusively by its back stack name, removing its entry and
            // any above it; other fragments pop only the top entry.
            if (gameFragmentTag != null) {
                fragmentManager.popBackStack(gameFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                fragmentManager.popBackStack();
            }
            return true;
        }

        return false;
    }

    /**
     * Mirrors back without popping anything: here root is checked before handleBackPressed, which
     * is called as a query. An exception while reading the back stack, as with a null manager
     * after tearDown, gives false.
     */
    public boolean canGoBack() {
        if (currentFragment == null) {
            return false;
        }

        Fragment fragment = currentFragment.get();

        if (fragment instanceof BackHandledFragment) {
            BackHandledFragment fragmentSwipe = ((BackHandledFragment)fragment);
            if (fragmentSwipe.isRoot()) {
                return false;
            } else if (fragmentSwipe.handleBackPressed()) {
                return true;
            }
        }
        try {
            return fragmentManager.getBackStackEntryCount() >= 2;
        } catch (Exception ex) {
            return false;
        }
    }

    public Fragment getCurrentFragment() {
        if (currentFragment == null) return null;
        return currentFragment.get();
    }

    /**
     * Last fragment in the activity manager's own list, found without currentFragment; child
     * fragments are not in that list.
     */
    public Fragment getLastMainCurrentFragment() {

        if (fragmentManager != null && fragmentManager.getFragments() != null && fragmentManager.getFragments().size() > 0) {
            return fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1);
        }
        return null;
    }

    /**
     * Never null: a null stored by route(null) comes back as empty.
     */
    public String getLastRouteURL() {
        if (lastRouteURL == null) {
            lastRouteURL = "";
        }

        return lastRouteURL;
    }

    /**
     * Adds the new fragment to the back stack; route(route, false) replaces it without an entry.
     */
    public void route(String route) {
        route(route, null, true);
    }

    public void setRouterListener(RouterListener listener) {
        routerListener = listener;
    }

    /**
     * Binds the router to an activity: the handler uses the activity's main looper, and lifecycle
     * callbacks are registered recursively. It must be called before route, which does nothing
     * without a context.
     */
    public Router setUp(FragmentActivity activity) {

        context = activity;
        mainHandler = new Handler(activity.getMainLooper());
        fragmentManager = activity.getSupportFragmentManager();
        fragmentLifecycleCallbacks = makeLifecycleCallbacks();
        fragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true);

        return this;
    }

    /**
     * Detaches from the activity and drops every posted transaction and listener event that has
     * not yet run. Registered routes and the listener are kept, so setUp can later bind a new
     * activity.
     */
    public void tearDown() {
        context = null;

        if (currentFragment != null) {
            currentFragment.clear();
        }

        if (fragmentManager != null) {
            fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
            fragmentManager = null;
        }

        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }

        lastRouteURL = "";
    }

    public void route(String route, Bundle parameters) {
        route(route, parameters, true);
    }

    /**
     * Chooses the tag and any special handling, then instantiates the class named by pattern with
     * the matched parameters as arguments. When both the target and the current fragment are
     * WebViewFragment, the current one loads PARAMS_URI in place and nothing is committed.
     * parameters is never null here, because route always passes a Bundle.
     */
    private void replaceFragment(String pattern, Bundle parameters, boolean onStack) {
        String fragmentTag;
        if (pattern.equals("gameplay.casinomobile.controls.GameFragment")) {
            fragmentTag = "GameFragment";
        } else {
            fragmentTag = FRAGMENT_TAG;
        }

        if(pattern.equals("gameplay.casinomobile.webview.WebViewFragment") && getCurrentFragment() instanceof WebViewFragment) {
            WebViewFragment webViewFragment = (WebViewFragment)getCurrentFragment();
            webViewFragment.load(pattern, parameters.getString("PARAMS_URI"));
            return;
        }

        if (context == null) return;

        if (getCurrentFragment() != null) {
            // Home and the multi-product lobby act as roots: the whole back stack is popped before
            // either is shown, but only when a fragment is already current.
            if (pattern.equals("gameplay.casinomobile.home.HomeFragment")) {
                // clear the whole back stack before showing the new root
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                Fragment fragmentNew = Fragment.instantiate(context, pattern, parameters);
                replaceFragment(fragmentNew, onStack, fragmentTag);
            } else if (pattern.equals("gameplay.casinomobile.controls.lobby.MultiProductLobbyFragment")) {
                // clear the whole back stack before showing the new root
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                Fragment fragmentNew = Fragment.instantiate(context, pattern, parameters);
                replaceFragment(fragmentNew, onStack, fragmentTag);
            } else {
                Fragment fragment = Fragment.instantiate(context, pattern, parameters);
                replaceFragment(fragment, onStack, fragmentTag);
            }
        } else {
            Fragment fragment = Fragment.instantiate(context, pattern, parameters);
            replaceFragment(fragment, onStack, fragmentTag);
        }
    }

    public void route(String route, boolean onStack) {
        route(route, null, onStack);
    }

    /**
     * Tries each pattern in order and routes to the first match; with no match, nothing changes
     * except lastRouteURL.
     */
    public void route(String route, Bundle parameters, boolean onStack) {
        lastRouteURL = route;

        Bundle matchParameters = null;
        for (Pair<String,String> pair: fragments) {

            // Each pattern gets a fresh copy of the caller's parameters, or a cleared Bundle, so
            // values from a failed partial match never leak into the next attempt or into the
            // fragment's arguments.
            if (parameters != null) {
                matchParameters = new Bundle(parameters);
            } else {
                if (matchParameters == null) {
                    matchParameters = new Bundle();
                } else {
                    matchParameters.clear();
                }
            }

            if (matchUri(route, pair.first, matchParameters)) {
                replaceFragment(pair.second, matchParameters, onStack);
                return;
            }
        }
    }
}

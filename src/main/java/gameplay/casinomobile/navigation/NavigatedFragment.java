/*
 * Reports a fragment's name, top bar title and which navigation bars show.
 */
package gameplay.casinomobile.navigation;

public interface NavigatedFragment {

	String getFragmentName();

	boolean displayNavBar();

	String getNavBarTitle();

	boolean displayBottomNavBar();
}

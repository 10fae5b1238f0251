/*
 * Lets a fragment intercept back presses and mark itself as a navigation root.
 */
package gameplay.casinomobile.navigation;

public interface BackHandledFragment {
	void onBackPressed();

	boolean handleBackPressed();

	boolean isRoot();
}

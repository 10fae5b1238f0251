/*
 * Supplies a fragment's list of material drawer items.
 */
package gameplay.casinomobile.navigation;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.List;

public interface MenuFragment {
	List<IDrawerItem> getMenus();
}

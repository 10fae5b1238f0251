/*
 * List view for the side menu. init builds an adapter that holds parallel label, data-key and icon
 * arrays loaded from resources. Which arrays are loaded depends on the operator code and on
 * whether the game menu is shown. showGameMenu swaps the arrays and refreshes the list. Rows keyed
 * livechat and logoutHandler use a plain text layout; every other row uses an icon-and-label
 * layout.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.utils.Configuration;

public class SideMenu extends ListView {

    private static final String TAG = SideMenu.class.getSimpleName();
    private SideMenuAdapter menuAdapter;

    public SideMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(User player) {
        menuAdapter = new SideMenuAdapter(player);
        setAdapter(menuAdapter);
    }

    public void showGameMenu(Boolean show) {
        // init must run first; before it, menuAdapter is null and this call throws.
        menuAdapter.showGameMenu(show);
    }

    private class SideMenuAdapter extends BaseAdapter {
        String[] menus;
        String[] menus_data;
        Drawable[] icons;

        public SideMenuAdapter(User player) {
            // In the layout editor the menu is empty. menus_data and icons stay null, but getCount
            // returns 0, so no row is requested.
            if (!isInEditMode()) {
                showGameMenu(false);
            } else {
                menus = new String[0];
            }
        }

        @Override
        public int getCount() {
            return menus.length;
        }

        @Override
        public Object getItem(int i) {
            // The data key at index i pairs with the label at the same index, so the two arrays
            // must be the same length.
            return menus_data[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View v, ViewGroup root) {

            // Rows are chosen by data key. The livechat row gets a grey background on the
            // text-only layout.
            if (getItem(i).equals("livechat")) {
                TextView item = (TextView) inflate(getContext(), R.layout.view_side_menu_not_icon, null);
                item.setBackgroundColor(0xffbfbfbf);
                item.setText(menus[i]);
                return item;
            } else if (getItem(i).equals("logoutHandler")) {
                TextView item = (TextView) inflate(getContext(), R.layout.view_side_menu_not_icon, null);
                item.setText(menus[i]);
                return item;
            }

            // A fresh view is inflated for each row; the recycled view v is not reused.
            View item = inflate(getContext(), R.layout.view_side_menu_item, null);
            ImageView icon = (ImageView) item.findViewById(R.id.icon);
            // The icon array may be shorter than the labels, and rows past its end show no icon.
            if (icons.length > i) {
                icon.setImageDrawable(icons[i]);
            } else {
                icon.setImageDrawable(null);
            }
            TextView label = (TextView) item.findViewById(R.id.label);
            label.setText(menus[i]);
            return item;
        }

        public void showGameMenu(Boolean show) {
            TypedArray icons_arr;
            // One exact operator code selects the first resource set, and any other code uses the
            // others_operator set. Each branch loads labels, keys and icons together so they stay
            // aligned.
            if (Configuration.OPERATOR.equals("W88")) {
                if (show) {
                    menus = getResources().getStringArray(R.array.side_menus_game);
                    menus_data = getResources().getStringArray(R.array.side_menus_game_data);
                    icons_arr = getResources().obtainTypedArray(R.array.side_menu_game_icons);
                } else {
                    menus = getResources().getStringArray(R.array.side_menus);
                    menus_data = getResources().getStringArray(R.array.side_menus_data);
                    icons_arr = getResources().obtainTypedArray(R.array.side_menu_icons);
                }
            } else {
                if (show) {
                    menus = getResources().getStringArray(R.array.side_menus_game_others_operator);
                    menus_data = getResources().getStringArray(R.array.side_menus_game_others_operator_data);
                    icons_arr = getResources().obtainTypedArray(R.array.side_menu_game_icons_others_operator);
                } else {
                    menus = getResources().getStringArray(R.array.side_menus_others_operator);
                    menus_data = getResources().getStringArray(R.array.side_menus_others_operator_data);
                    icons_arr = getResources().obtainTypedArray(R.array.side_menu_icons_others_operator);
                }
            }
            // The drawables are copied out before recycle, since a TypedArray must not be read
            // after recycling. notifyDataSetChanged then redraws the list with the new arrays.
            this.icons = new Drawable[icons_arr.length()];
            for (int i = 0; i < icons_arr.length(); i++) {
                this.icons[i] = icons_arr.getDrawable(i);
            }
            icons_arr.recycle();
            this.notifyDataSetChanged();
        }
    }
}

/*
 * Bottom-navigation item view for the Material navigation bar; the base class calls these two
 * overrides to choose the item layout it inflates and the default margin it applies.
 */
package navigation;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R;

public class BottomNavItemView extends NavigationBarItemView {

    public BottomNavItemView(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }
}

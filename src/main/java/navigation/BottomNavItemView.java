package navigation;

import android.content.Context;

import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R;

import navbar.BaseNavItemView;

/**
 * Gives the base item view the layout and default margin resources for bottom-navigation items.
 */
public class BottomNavItemView extends BaseNavItemView {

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

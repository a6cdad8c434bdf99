/*
 * Passes the index of a tab, once its selection has finished, to TextActivity.applyTextOption,
 * which decides which text option that index opens.
 */
package app.text.listeners;

import devlight.io.library.ntb.NavigationTabBar;

import tortemex.krishnaphotosuit.TextDemo.TextActivity;

public class TabSelectListener implements NavigationTabBar.OnTabBarSelectedIndexListener {
    public final TextActivity activity;

    public TabSelectListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEndTabSelected(NavigationTabBar.Model tab, int index) {
        TextActivity.applyTextOption(activity, index);
    }
}

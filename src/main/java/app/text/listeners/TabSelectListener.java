package app.text.listeners;

import devlight.io.library.ntb.NavigationTabBar;

import tortemex.krishnaphotosuit.TextDemo.TextActivity;

public class TabSelectListener implements NavigationTabBar.d_2 {
    public final TextActivity activity;

    public TabSelectListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(NavigationTabBar.c_2 tab, int index) {

    }
}

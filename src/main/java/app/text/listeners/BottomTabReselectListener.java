/*
 * Sends a reselected tab's id to TextActivity.showTab, the same call BottomTabSelectListener
 * makes, so tapping the current tab again acts like choosing it.
 */
package app.text.listeners;

import com.roughike.bottombar.OnTabReselectListener;

import tortemex.krishnaphotosuit.TextDemo.TextActivity;

public class BottomTabReselectListener implements OnTabReselectListener {
    public final TextActivity activity;

    /**
     * Holds only the activity passed in; nothing else is stored here.
     */
    public BottomTabReselectListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReSelected(int tabId) {
        TextActivity.showTab(activity, tabId);
    }
}

/*
 * Sends each selected tab's id to TextActivity.showTab for the stored activity.
 * BottomTabReselectListener makes the same call, so both paths show a tab in the same way.
 */
package app.text.listeners;

import com.roughike.bottombar.OnTabSelectListener;

import tortemex.krishnaphotosuit.TextDemo.TextActivity;

public class BottomTabSelectListener implements OnTabSelectListener {
    public final TextActivity activity;

    /**
     * Holds only the activity passed in; nothing else is stored here.
     */
    public BottomTabSelectListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int tabId) {
        TextActivity.showTab(activity, tabId);
    }
}

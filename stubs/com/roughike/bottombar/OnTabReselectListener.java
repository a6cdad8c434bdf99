// Stand-in for roughike's BottomBar OnTabReselectListener: told the id of the selected tab when
// it is clicked again.
package com.roughike.bottombar;

public interface OnTabReselectListener {
    void onTabReSelected(int tabId);
}

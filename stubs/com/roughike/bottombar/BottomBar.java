// Stand-in for roughike's BottomBar: a row of the tab views declared inside it in the layout. A
// click on a tab reports its id to the select listener, or to the reselect listener when that
// tab is already the selected one. The first tab starts selected.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Unlike roughike's BottomBar, which reports the current tab to a select listener as soon as it is
 * set, this stub reports only later clicks.
 */
public class BottomBar extends LinearLayout implements View.OnClickListener {
    private OnTabSelectListener selectListener;
    private OnTabReselectListener reselectListener;
    private int selectedTabId = View.NO_ID;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
        }
        if (getChildCount() > 0) {
            selectedTabId = getChildAt(0).getId();
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        selectListener = listener;
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        reselectListener = listener;
    }

    @Override
    public void onClick(View tab) {
        if (tab.getId() == selectedTabId) {
            if (reselectListener != null) {
                reselectListener.onTabReSelected(tab.getId());
            }
            return;
        }
        selectedTabId = tab.getId();
        if (selectListener != null) {
            selectListener.onTabSelected(tab.getId());
        }
    }
}

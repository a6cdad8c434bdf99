// Stand-in for androidx.appcompat's ActionBar: the bar that a Toolbar serves as.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

public class ActionBar {
    private final Toolbar toolbar;

    ActionBar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        toolbar.setTitleShown(showTitle);
    }
}

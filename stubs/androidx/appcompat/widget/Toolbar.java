// Stand-in for androidx.appcompat's Toolbar: a horizontal bar holding the views of its layout,
// with the activity's label as its title unless the action bar hides it.
package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A LinearLayout here, unlike AppCompat's Toolbar, which is a ViewGroup laying out its own
 * children.
 */
public class Toolbar extends LinearLayout {
    private final TextView title;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(context);
        if (context instanceof Activity) {
            title.setText(((Activity) context).getTitle());
        }
        addView(title, 0);
    }

    public void setTitleShown(boolean shown) {
        title.setVisibility(shown ? VISIBLE : GONE);
    }
}

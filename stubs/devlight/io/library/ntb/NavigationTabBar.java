// Stand-in for devlight's NavigationTabBar: a vertical bar that shows one tab per model, its icon
// on its colour, and reports the index of a tapped tab to its listener. The selected tab shows
// its selected icon.
package devlight.io.library.ntb;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class NavigationTabBar extends LinearLayout {
    private final List<Model> models = new ArrayList<>();
    private OnTabBarSelectedIndexListener listener;

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setModels(List<Model> newModels) {
        removeAllViews();
        models.clear();
        models.addAll(newModels);
        for (int i = 0; i < models.size(); i++) {
            ImageView tab = new ImageView(getContext());
            tab.setImageDrawable(models.get(i).icon);
            tab.setBackgroundColor(models.get(i).color);
            final int index = i;
            tab.setOnClickListener(v -> select(index));
            addView(tab, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    /** This stand-in has no pager to follow, so swiping stays off. */
    public void setIsSwiped(boolean swiped) {
    }

    public void setOnTabBarSelectedIndexListener(OnTabBarSelectedIndexListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        for (int i = 0; i < models.size(); i++) {
            Model model = models.get(i);
            ((ImageView) getChildAt(i)).setImageDrawable(i == index ? model.selectedIcon : model.icon);
        }
        if (listener != null) {
            listener.onEndTabSelected(models.get(index), index);
        }
    }

    /**
     * devlight's listener also has onStartTabSelected, called as a tab change begins; this stub
     * has only the end callback and calls it straight from the tap.
     */
    public interface OnTabBarSelectedIndexListener {
        void onEndTabSelected(Model model, int index);
    }

    public static class Model {
        final Drawable icon;
        final Drawable selectedIcon;
        final int color;

        public Model(Builder builder) {
            icon = builder.icon;
            selectedIcon = builder.selectedIcon == null ? builder.icon : builder.selectedIcon;
            color = builder.color;
        }

        public static class Builder {
            final Drawable icon;
            final int color;
            Drawable selectedIcon;

            public Builder(Drawable icon, int color) {
                this.icon = icon;
                this.color = color;
            }

            public Builder selectedIcon(Drawable selectedIcon) {
                this.selectedIcon = selectedIcon;
                return this;
            }
        }
    }
}

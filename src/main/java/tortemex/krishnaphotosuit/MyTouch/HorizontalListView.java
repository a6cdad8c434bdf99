/*
 * Shows every adapter item side by side in one row that a finger can slide and tap. setAdapter
 * builds and adds all item views at once, onMeasure sizes them, and onLayout places them left to
 * right starting scrollOffset pixels left of the view's edge. Touches go through a
 * GestureDetector: scrolls change scrollOffset through scrollBy, which clamps it and asks for a
 * new layout, and a single tap finds the child under the finger and reports it as an item click.
 * No views are recycled and no selection is kept.
 */
package tortemex.krishnaphotosuit.MyTouch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Lays its adapter's views out in a row, scrolls the row sideways under a finger and reports a
 * tapped item to its OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    /**
     * Set only by setAdapter, and item views are built only there, so a changed adapter needs
     * another setAdapter call.
     */
    public ListAdapter adapter;
    /** How far the row is scrolled to the left, in pixels. */
    public int scrollOffset;
    public final GestureDetector gestures;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down makes onTouchEvent return true for it, so the rest of the
                // gesture reaches the detector.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current one: a finger moving left gives a
                // positive value and scrolls the row left.
                scrollBy((int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Children are already shifted by the scroll, so the tap's x compares with their
                // bounds directly, and only x is checked. The child index equals the adapter
                // position because setAdapter adds every item in order.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                // A tap past the last item reports nothing.
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        adapter = listAdapter;
        // A new adapter starts at the row's left end.
        scrollOffset = 0;
        removeAllViewsInLayout();
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // addViewInLayout skips a layout request for each child, and the single requestLayout
            // below covers them all. Views without params get defaults, so onMeasure can read the
            // params of every child.
            addViewInLayout(child, -1, params != null ? params : generateDefaultLayoutParams(), true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        // No selection is kept, so there is no selected view and setSelection does nothing.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /** Scrolls the row by dx pixels, no further than its ends. */
    public void scrollBy(int dx) {
        // The last child's right edge sits scrollOffset left of its place, so adding the offset
        // back gives the row's full width; with no children it is 0.
        int rowWidth = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight() + scrollOffset;
        // Example: a 1000-pixel row in a 400-pixel view allows 0 to 600, so 550 plus 100 stops at
        // 600. A row narrower than the view makes the upper bound negative, and max keeps 0.
        scrollOffset = Math.max(0, Math.min(scrollOffset + dx, rowWidth - getWidth()));
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // Positive widths are exact; MATCH_PARENT and WRAP_CONTENT are negative, so both let
            // the child take its own width.
            int widthSpec = params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // Heights work the same way, except that other children are capped at the view's
            // height unless that height is unspecified.
            int heightSpec = params.height > 0 ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                    : heightMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
            child.measure(widthSpec, heightSpec);
            tallest = Math.max(tallest, child.getMeasuredHeight());
        }
        // The width is always what the parent offers; the height is the tallest child fitted to
        // the spec, unless the spec is exact.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                heightMode == MeasureSpec.EXACTLY ? heightSize : resolveSize(tallest, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are laid at the top, edge to edge with no gaps, and those off screen get bounds
        // too.
        int x = -scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the detector, and its answer decides whether the view keeps the
        // gesture.
        return gestures.onTouchEvent(event);
    }
}

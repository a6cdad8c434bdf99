package tortemex.krishnaphotosuit.MyTouch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// SKELETON: filled by the eraser issue.
public class EraseView extends View {
    public EraseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
    }

    public void setOffset(int offset) {
    }

    public void setThreshold(int threshold) {
    }

    public void refreshView() {
    }

    public void finishErase() {
    }
}

// Stands in for the keyboard-visibility library (KeyboardVisibilityEvent): judges the soft keyboard
// shown when the window's visible height is under 85% of the root view's height.
package net.yslibrary.android.keyboardvisibilityevent;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityEvent {
    /** Calls the listener on each layout where the keyboard has shown or hidden since the last call. */
    public static void setEventListener(Activity activity, KeyboardVisibilityEventListener listener) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                boolean nowShown = visible.height() < root.getHeight() * 0.85f;
                if (nowShown != shown) {
                    shown = nowShown;
                    listener.onVisibilityChanged(nowShown);
                }
            }
        });
    }
}

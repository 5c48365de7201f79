// Stands in for the keyboard-visibility library's listener: told when the soft keyboard shows or hides.
package net.yslibrary.android.keyboardvisibilityevent;

public interface KeyboardVisibilityEventListener {
    void onVisibilityChanged(boolean visible);
}

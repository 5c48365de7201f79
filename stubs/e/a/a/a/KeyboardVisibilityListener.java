// Stands in for the keyboard-visibility library's listener: told when the soft keyboard shows or hides.
package e.a.a.a;

public interface KeyboardVisibilityListener {
    void onVisibilityChanged(boolean visible);
}

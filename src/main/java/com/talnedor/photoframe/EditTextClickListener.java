package com.talnedor.photoframe;

import android.view.View;

/**
 * Taps in the text field of TextEditorFragment. They bring the typing mode back: the font panel
 * closes, the type-here icon is highlighted and the keyboard shows when it is not already up.
 */
class EditTextClickListener implements View.OnClickListener {
    final TextEditorFragment fragment;

    EditTextClickListener(TextEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.fontPanel.setVisibility(View.GONE);
        fragment.highlightSelectedIcon(fragment.typeHereIcon);
        // focusEditorAndShowKeyboard toggles the keyboard, so it runs only while it is hidden.
        if (!fragment.keyboardShown) {
            fragment.focusEditorAndShowKeyboard();
        }
    }
}

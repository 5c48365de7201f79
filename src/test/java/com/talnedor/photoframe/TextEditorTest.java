/*
 * Tests the Text tool in both editors. Tapping lltext puts TextEditorFragment into
 * fl_texteditorfragment, ivAddTextSticker commits it as a TextSticker added to rlMain, and
 * llTextClose drops it. The fragment area's child count, 1 or 0, shows whether the tool is open.
 * Each test first counts rlMain's children, because the editor already has others, and reads the
 * new sticker at that index.
 */
package com.talnedor.photoframe;

import static com.talnedor.photoframe.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talnedor.dual.photo.frame.R;
import com.talnedor.photoframe.text.TextSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Text tool of both editors: TextEditorFragment and the TextSticker it adds. */
@RunWith(RobolectricTestRunner.class)
public class TextEditorTest {
    /**
     * The background colour expected from palette swatch 2 when the background is on.
     */
    private static final int PALETTE_RED = 0xFFE53935;

    @Test
    public void dualEditorAddsEditsAndClosesText() {
        addEditAndClose(openDual(0));
    }

    @Test
    public void singleEditorAddsEditsAndClosesText() throws Exception {
        addEditAndClose(openSingle(photo(RED)));
    }

    /**
     * Runs against either editor; both must have rlMain, lltext and the fragment area.
     */
    private void addEditAndClose(Activity editor) {
        ViewGroup texts = editor.findViewById(R.id.rlMain);
        int before = texts.getChildCount();
        openText(editor);
        assertEquals(1, fragmentArea(editor).getChildCount());
        EditText field = (EditText) in(editor, R.id.etForText);
        field.setText("Hello");
        tap(swatch(editor, 2));
        // Swatch 2 is picked first and the background turned on after. The sticker then gets white
        // text on PALETTE_RED, so the chosen colour moves to the background.
        tap(in(editor, R.id.txt_backgroundCheck));
        Typeface plain = field.getTypeface();
        tap(in(editor, R.id.ivFont));
        TextView serif = (TextView) views(in(editor, R.id.rvAssestText), R.id.tvOffline).get(1);
        // The second font entry must be DejaVuSerifBold; choosing it must give the field a
        // different Typeface object.
        assertEquals("DejaVuSerifBold", serif.getText().toString());
        tap(serif);
        Typeface chosen = field.getTypeface();
        assertNotSame(plain, chosen);
        tap(in(editor, R.id.ivAddTextSticker));

        assertEquals(0, fragmentArea(editor).getChildCount());
        // Adding closes the fragment and leaves exactly one new child in rlMain.
        assertEquals(before + 1, texts.getChildCount());
        TextSticker sticker = (TextSticker) texts.getChildAt(before);
        assertEquals("Hello", sticker.getText());
        assertEquals(Color.WHITE, sticker.getTextColor());
        assertEquals(PALETTE_RED, sticker.getBackTextColor());
        assertSame(chosen, sticker.getTypeFace());

        int p = sticker.getPaddingLeft();
        // A touch at twice the padding, inside the sticker's text area, reopens the editor with
        // the sticker's text. With 20 px padding that is (40, 40).
        touch(sticker, 2 * p, 2 * p);
        // The field is looked up again because the fragment has been recreated.
        field = (EditText) in(editor, R.id.etForText);
        assertEquals("Hello", field.getText().toString());
        field.setText("World");
        tap(in(editor, R.id.ivAddTextSticker));
        assertEquals(0, fragmentArea(editor).getChildCount());
        assertEquals(before + 1, texts.getChildCount());
        // Editing updates the same sticker in place and keeps its colours and font; no second
        // sticker is added.
        assertSame(sticker, texts.getChildAt(before));
        assertEquals("World", sticker.getText());
        assertEquals(Color.WHITE, sticker.getTextColor());
        assertEquals(PALETTE_RED, sticker.getBackTextColor());
        assertSame(chosen, sticker.getTypeFace());

        openText(editor);
        ((EditText) in(editor, R.id.etForText)).setText("Nope");
        // Closing discards "Nope" and adds nothing.
        tap(in(editor, R.id.llTextClose));
        assertEquals(0, fragmentArea(editor).getChildCount());
        assertEquals(before + 1, texts.getChildCount());
    }

    @Test
    public void fontPanelBackgroundAndDeleteRules() {
        EditDualFrameActivity editor = openDual(0);
        ViewGroup texts = editor.findViewById(R.id.rlMain);
        int before = texts.getChildCount();
        openText(editor);
        EditText field = (EditText) in(editor, R.id.etForText);
        field.setText("Hi");
        tap(in(editor, R.id.ivFont));
        View fontPanel = in(editor, R.id.rlFont);
        assertEquals(View.VISIBLE, fontPanel.getVisibility());
        tap(field);
        // Tapping the text field hides the font panel.
        assertEquals(View.GONE, fontPanel.getVisibility());

        // Palette index 0 with the background on: black text on that colour
        tap(in(editor, R.id.txt_backgroundCheck));
        tap(swatch(editor, 0));
        // Here the background is turned on before the swatch is picked. Index 0 still gives black
        // text and a WHITE background on the sticker.
        assertEquals(Color.BLACK, field.getCurrentTextColor());
        tap(in(editor, R.id.ivAddTextSticker));
        TextSticker sticker = (TextSticker) texts.getChildAt(before);
        assertEquals(Color.BLACK, sticker.getTextColor());
        assertEquals(Color.WHITE, sticker.getBackTextColor());

        // Background off while editing: its colour goes back to the text, no box is left
        int p = sticker.getPaddingLeft();
        touch(sticker, 2 * p, 2 * p);
        field = (EditText) in(editor, R.id.etForText);
        tap(in(editor, R.id.txt_backgroundCheck));
        assertEquals(Color.WHITE, field.getCurrentTextColor());
        // The field's background fill becomes colour 0, so no box is left behind.
        assertEquals(0, ((GradientDrawable) field.getBackground()).getColor().getDefaultColor());
        tap(in(editor, R.id.ivAddTextSticker));
        assertEquals(Color.WHITE, sticker.getTextColor());
        assertEquals(0, sticker.getBackTextColor());

        // A touch at half the padding, inside the padding edge, deletes the sticker without
        // opening the editor. With 20 px padding that is (10, 10).
        touch(sticker, p / 2f, p / 2f);
        assertEquals(before, texts.getChildCount());
        assertEquals(0, fragmentArea(editor).getChildCount());
    }

    private static void openText(Activity editor) {
        tap(editor.findViewById(R.id.lltext));
    }

    private static ViewGroup fragmentArea(Activity editor) {
        // Looked up from the decor view, since the fragment area is found there rather than
        // through the activity's findViewById.
        return editor.getWindow().getDecorView().findViewById(R.id.fl_texteditorfragment);
    }

    private static View in(Activity editor, int id) {
        // The first view with the id inside the fragment area only, so views of the editor
        // underneath are not matched.
        return views(fragmentArea(editor), id).get(0);
    }

    private static View swatch(Activity editor, int index) {
        // The palette is the image items of rvnormaltbgText, indexed in list order.
        return views(in(editor, R.id.rvnormaltbgText), R.id.imageView).get(index);
    }
}

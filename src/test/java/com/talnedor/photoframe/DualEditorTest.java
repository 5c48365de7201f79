/*
 * Drives the dual-frame editor through AppFlow the way a person would: each test opens it from the
 * launcher, fills the photo slots by touching a slot and then answering the picker, and checks
 * each tool by what the views show. Every test builds its own editor from a fresh start, so no
 * state carries from one test to the next. The helpers at the end fix the order the editor needs:
 * a slot is touched first, and the picker it opened is answered after. Colours are read at a
 * bitmap's middle, because a one-colour photo keeps that pixel at its own colour unless a tool
 * changed it.
 */
package com.talnedor.photoframe;

import static com.talnedor.photoframe.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.talnedor.dual.photo.frame.R;
import com.talnedor.photoframe.sticker.ImageSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** The dual-frame editor, reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class DualEditorTest {
    /**
     * All ten slot-hint views, with ids spelled as the layout spells them; the first test checks
     * each one for every frame it opens, so a hint missing from this array goes unchecked.
     */
    private static final int[] HINTS = {R.id.ivaad1, R.id.ivadd2, R.id.ivaadTop1, R.id.ivaddTop2,
            R.id.ivaadBottom1, R.id.ivaddBottom2, R.id.ivaadLeft1, R.id.ivaadLeft2, R.id.ivaadRight1, R.id.ivaadRight2};

    @Test
    public void eachFrameShowsTheSlotHintsItsDirNames() {
        // For frames 0, 1 and 2 of the list, the two hints that must be visible; every other id in
        // HINTS must be GONE for that frame.
        int[][] shown = {{R.id.ivaad1, R.id.ivadd2}, {R.id.ivaadTop1, R.id.ivaddBottom2}, {R.id.ivaadLeft1, R.id.ivaadLeft2}};
        for (int frame = 0; frame < 3; frame++) {
            EditDualFrameActivity editor = openDual(frame);
            assertNotNull(((ImageView) editor.findViewById(R.id.ivFrame)).getDrawable());
            assertEquals(View.GONE, editor.progressBar.getVisibility());
            for (int id : HINTS) {
                boolean named = id == shown[frame][0] || id == shown[frame][1];
                // The message joins the frame index and the id's entry name, e.g. "1:ivaadLeft1",
                // so a failure names the frame and the hint.
                assertEquals(frame + ":" + editor.getResources().getResourceEntryName(id),
                        named ? View.VISIBLE : View.GONE, editor.findViewById(id).getVisibility());
            }
        }
    }

    @Test
    public void aPhotoIsPickedIntoEachSlotAndACancelAsksAgain() throws Exception {
        // Touching the empty slot opens the picker, and a null photo answers it as cancelled
        // (RESULT_CANCELED, no data), so slot 1's hint must still be visible.
        EditDualFrameActivity editor = openDual(0);
        touch(editor.photoView1, 10, 10);
        pick(editor, null);
        assertEquals(View.VISIBLE, editor.adSlot1.getVisibility());
        // A red middle pixel shows the picked photo reached slot 1; its hint is then gone while
        // slot 2's hint is still shown.
        fill(editor, 1, photo(RED));
        assertEquals(RED, middle(bitmapOf(editor.photoView1)));
        assertEquals(View.GONE, editor.adSlot1.getVisibility());
        assertEquals(View.VISIBLE, editor.adSlot2.getVisibility());
        fill(editor, 2, photo(BLUE));
        assertEquals(BLUE, middle(bitmapOf(editor.photoView2)));
        assertEquals(View.GONE, editor.adSlot2.getVisibility());
        // Filling slot 2 must leave slot 1's picture as it was.
        assertEquals(RED, middle(bitmapOf(editor.photoView1)));
        // A filled slot only selects its photo
        touch(editor.photoView1, 10, 10);
        // No picker is waiting for a result, so the touch on a filled slot started nothing.
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
    }

    @Test
    public void slidersAdjustTheSelectedPhotoAndFollowTheSelection() throws Exception {
        // Adjusted colours are read from shot(), the view as it draws, rather than from its
        // bitmap.
        EditDualFrameActivity editor = twoPhotos(photo(RED), photo(BLUE));
        touch(editor.photoView1, 10, 10);
        tap(editor.findViewById(R.id.llbrightness));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.llAdjust).getVisibility());
        editor.brightnessSeekBar.setProgress(80);
        int brighter = middle(shot(editor.photoView1));
        assertNotEquals(RED, brighter);
        editor.contrastSeekBar.setProgress(95);
        assertNotEquals(brighter, middle(shot(editor.photoView1)));
        assertEquals(BLUE, middle(shot(editor.photoView2)));

        touch(editor.photoView2, 10, 10);
        // Photo 2 was never adjusted, so selecting it must show both sliders at 50; the later
        // reads of 80, 95 and 10 show each photo keeps its own slider values.
        assertEquals(50, editor.brightnessSeekBar.getProgress());
        assertEquals(50, editor.contrastSeekBar.getProgress());
        editor.brightnessSeekBar.setProgress(10);
        editor.contrastSeekBar.setProgress(10);
        int second = middle(shot(editor.photoView2));
        // Low brightness and contrast must change the blue, yet keep its blue channel above its
        // red one.
        assertTrue(second != BLUE && Color.blue(second) > Color.red(second));
        touch(editor.photoView1, 10, 10);
        assertEquals(80, editor.brightnessSeekBar.getProgress());
        assertEquals(95, editor.contrastSeekBar.getProgress());
        touch(editor.photoView2, 10, 10);
        assertEquals(10, editor.brightnessSeekBar.getProgress());
    }

    @Test
    public void everyEffectGivesItsOwnPictureAndNoneGivesThePhotoBack() throws Exception {
        EditDualFrameActivity editor = twoPhotos(photo(RED), photo(BLUE));
        touch(editor.photoView1, 10, 10);
        int[] effects = {R.id.e_amatorka, R.id.e_colorbalance, R.id.e_contrast, R.id.e_emboss, R.id.e_exposure,
                R.id.e_falsecolor, R.id.e_gamma, R.id.e_haze, R.id.e_hightlightshadow, R.id.e_hue, R.id.e_kuwahra,
                R.id.e_monochrome, R.id.e_posterize, R.id.e_saturation, R.id.e_sepia, R.id.e_sharpness,
                R.id.e_tonecurve, R.id.e_vintage};
        // The set starts with the plain red, so 18 effects plus red reach 19 only if each effect
        // gives a middle colour unlike red and unlike every other effect.
        Set<Integer> colours = new HashSet<>();
        colours.add(RED);
        for (int id : effects) {
            editor.findViewById(id).performClick();
            colours.add(middle(bitmapOf(editor.photoView1)));
        }
        assertEquals(19, colours.size());
        // effect_none must give the red back, and photo 2 stays blue, so the effects reached only
        // the selected photo.
        editor.findViewById(R.id.effect_none).performClick();
        assertEquals(RED, middle(bitmapOf(editor.photoView1)));
        assertEquals(BLUE, middle(bitmapOf(editor.photoView2)));
    }

    @Test
    public void flipMirrorsTheSelectedPhotoOnly() throws Exception {
        // twoColoured is red in columns 0 to 59 and blue in 60 to 119, so after a flip column 0 is
        // blue and the last column red.
        EditDualFrameActivity editor = twoPhotos(twoColoured(), twoColoured());
        touch(editor.photoView1, 10, 10);
        tap(editor.findViewById(R.id.llflip));
        Bitmap flipped = bitmapOf(editor.photoView1);
        assertEquals(BLUE, flipped.getPixel(0, flipped.getHeight() / 2));
        assertEquals(RED, flipped.getPixel(flipped.getWidth() - 1, flipped.getHeight() / 2));
        Bitmap other = bitmapOf(editor.photoView2);
        // The unselected photo still has red at its left edge: it was not flipped.
        assertEquals(RED, other.getPixel(0, other.getHeight() / 2));
        // An effect after another flip starts from the photo, not from the effect shown
        int y = flipped.getHeight() / 2, w = flipped.getWidth();
        // Sepia on the flipped photo turns the blue at column 0 into the colour kept in once.
        editor.findViewById(R.id.e_sepia).performClick();
        int once = bitmapOf(editor.photoView1).getPixel(0, y);
        tap(editor.findViewById(R.id.llflip));
        editor.findViewById(R.id.e_sepia).performClick();
        // After flipping back, the blue sits at column w - 1; sepia from the photo gives it the
        // same colour once, while sepia laid over the sepia already shown would give another.
        assertEquals(once, bitmapOf(editor.photoView1).getPixel(w - 1, y));
    }

    @Test
    public void anotherFrameFromTheListReplacesTheFrameAndKeepsThePhotos() throws Exception {
        EditDualFrameActivity editor = twoPhotos(photo(RED), photo(BLUE));
        // The frame tool shows the frame list, and the row at index 2 is the third frame.
        tap(editor.findViewById(R.id.llframe));
        View list = editor.findViewById(R.id.mRecycleview);
        assertEquals(View.VISIBLE, list.getVisibility());
        tap(views(list, R.id.ivDisplayImg).get(2));
        // dual_lr.png has a red border, dual_c.png a green one
        assertEquals(0xFFE53935, bitmapOf((ImageView) editor.findViewById(R.id.ivFrame)).getPixel(1, 1));
        assertEquals(View.GONE, editor.progressBar.getVisibility());
        // Changing the frame must leave both photo views shown with their own pictures.
        assertTrue(editor.photoView1.isShown() && editor.photoView2.isShown());
        assertEquals(RED, middle(bitmapOf(editor.photoView1)));
        assertEquals(BLUE, middle(bitmapOf(editor.photoView2)));
    }

    @Test
    public void aStickerIsAddedMovedAndDeleted() {
        EditDualFrameActivity editor = openDual(0);
        ImageSticker sticker = addSticker(editor);
        // The new sticker is added to photoContainer and recorded in overlayViews, the first entry
        // there.
        assertEquals(editor.photoContainer, sticker.getParent());
        assertTrue(editor.overlayViews.contains(sticker));
        float cx = sticker.getWidth() / 2f, cy = sticker.getHeight() / 2f;
        // Drags from the sticker's centre by (40, 30) with a single move event.
        drag(sticker, cx, cy, cx + 40, cy + 30);
        // The picture (square) sits at a third of the shorter side; its delete corner is top-left
        float half = Math.min(sticker.getWidth(), sticker.getHeight()) / 6f;
        // The touch is in the sticker's own coordinates at the dragged centre less half, so the
        // picture moved within the view; e.g. a 300 x 240 sticker gives half = 40 and a touch at
        // (150, 110).
        touch(sticker, cx + 40 - half, cy + 30 - half);
        // A tap on the delete corner must remove the sticker from its parent and from
        // overlayViews.
        assertNull(sticker.getParent());
        assertFalse(editor.overlayViews.contains(sticker));
    }

    @Test
    public void touchesThroughTheFrameSelectPhotoTwoAndEndStickerEditing() {
        EditDualFrameActivity editor = openDual(0);
        ImageSticker sticker = addSticker(editor);
        View frame = editor.photoContainer;
        // A touch 5 px in from photoContainer's bottom-right corner goes through the frame to the
        // second photo, so selectedPhoto becomes 2.
        touch(frame, frame.getWidth() - 5, frame.getHeight() - 5);
        assertEquals(2, editor.selectedPhoto);
        // Out of edit, its delete corner does not delete
        float half = Math.min(sticker.getWidth(), sticker.getHeight()) / 6f;
        // With nothing dragged the picture sits at the centre, so this touch lands on its delete
        // corner, yet the sticker is no longer being edited and must stay.
        touch(sticker, sticker.getWidth() / 2f - half, sticker.getHeight() / 2f - half);
        assertTrue(editor.overlayViews.contains(sticker));
    }

    @Test
    public void toolsThatNeedAPhotoSaySetImageFirst() {
        EditDualFrameActivity editor = openDual(0);
        // The toast record is reset before each tap, so the text read belongs to that tap.
        ShadowToast.reset();
        tap(editor.findViewById(R.id.llflip));
        assertEquals("Set Image First", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        tap(editor.findViewById(R.id.llbrightness));
        assertEquals("Set Image First", ShadowToast.getTextOfLatestToast());
        // Without a photo the adjust panel must stay hidden as well.
        assertEquals(View.GONE, editor.findViewById(R.id.llAdjust).getVisibility());
    }

    @Test
    public void nextComposesTheFrameFinalAndOpensTheFrameEditor() throws Exception {
        EditDualFrameActivity editor = twoPhotos(photo(RED), photo(BLUE));
        menu(editor, R.id.next);
        // Next stores the composed picture in the application under "FrameFinal".
        Bitmap composed = PhotoFrameApplication.getInstance().getBitmap("FrameFinal");
        int y = composed.getHeight() / 2;
        // In frame 0 the photos sit side by side, so at mid height the quarter point falls in
        // photo 1 and the three-quarter point in photo 2.
        assertEquals(RED, composed.getPixel(composed.getWidth() / 4, y));
        assertEquals(BLUE, composed.getPixel(composed.getWidth() * 3 / 4, y));
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(EditFrameActivity.class.getName(), next.getComponent().getClassName());
        // Next starts EditFrameActivity with the Category extra "Dual".
        assertEquals("Dual", next.getStringExtra("Category"));
    }

    /**
     * Opens frame 0 and fills slot 1, then slot 2, each through touch and picker.
     */
    private static EditDualFrameActivity twoPhotos(File first, File second) {
        EditDualFrameActivity editor = openDual(0);
        fill(editor, 1, first);
        fill(editor, 2, second);
        return editor;
    }

    private static void fill(EditDualFrameActivity editor, int slot, File photo) {
        touch(slot == 1 ? editor.photoView1 : editor.photoView2, 10, 10);
        pick(editor, photo);
    }

    /**
     * Opens the sticker list and taps its first row; the new sticker is read as overlayViews'
     * first entry, so no other overlay may exist before.
     */
    private static ImageSticker addSticker(EditDualFrameActivity editor) {
        tap(editor.findViewById(R.id.llsticker));
        tap(views(editor.findViewById(R.id.rv_sticker), R.id.ivDisplayImg).get(0));
        return (ImageSticker) editor.overlayViews.get(0);
    }

    /**
     * Down, one move, then up, at times 0, 5 and 10; unlike touch, it does not idle the main
     * looper afterwards.
     */
    private static void drag(View view, float x, float y, float toX, float toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}

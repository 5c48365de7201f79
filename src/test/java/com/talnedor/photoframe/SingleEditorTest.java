/*
 * Drives EditSingleFrameActivity under Robolectric, one fresh editor per test, opened through
 * AppFlow.openSingle on a photo file. Each test taps a tool row (adjust, filter, flip, frame,
 * sticker, gallery) or the Next menu item. It then checks the result in pixels read from the photo
 * view, the frame view or the composed bitmap, and in the editor's fields originalBitmap,
 * stickerViews, selectedOverlay and mainLayout. One test builds the editor by hand with a missing
 * photo path to check the toast-only path.
 */
package com.talnedor.photoframe;

import static com.talnedor.photoframe.AppFlow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.talnedor.dual.photo.frame.R;
import com.talnedor.photoframe.sticker.ImageSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The single-frame editor, from Home, Single, a frame and a picked photo. */
@RunWith(RobolectricTestRunner.class)
public class SingleEditorTest {

    /**
     * The photo view under its id as spelled in the layout; every pixel check on the photo goes
     * through it.
     */
    private static ImageView photoOf(EditSingleFrameActivity editor) {
        return editor.findViewById(R.id.ivSinglePhto);
    }

    /** The colour drawn on screen in the middle of the view (view colour filters included). */
    private static int drawn(View view) {
        // Renders the view with shot before sampling, so a colour filter on the view counts,
        // unlike bitmapOf, which reads only the bitmap.
        return middle(shot(view));
    }

    @Test
    public void frameAndPickedPhotoShow() throws Exception {
        EditSingleFrameActivity editor = openSingle(photo(RED));
        assertNotNull(((ImageView) editor.findViewById(R.id.ivFrame)).getDrawable());
        assertTrue(photoOf(editor).isShown());
        // The photo's middle pixel must still be exactly RED, so opening the editor applies no
        // effect to it.
        assertEquals(RED, middle(bitmapOf(photoOf(editor))));
        // The main spinner must be GONE, meaning loading has finished once setup returns.
        assertEquals(View.GONE, editor.findViewById(R.id.progressbarmain).getVisibility());
    }

    @Test
    public void slidersChangeThePhotoAndAreRememberedWhenAdjustOpensAgain() throws Exception {
        EditSingleFrameActivity editor = openSingle(photo(RED));
        tap(editor.findViewById(R.id.llbrightness));
        assertTrue(editor.findViewById(R.id.llAdjust).isShown());
        SeekBar brightness = editor.findViewById(R.id.seekbarBrightness);
        SeekBar contrast = editor.findViewById(R.id.seekbarContast);
        brightness.setProgress(80);
        // Brightness is measured through drawn, on the rendered view, while contrast below is
        // measured on the bitmap. Green has to rise by more than 40 over RED's green, so
        // brightness 80 must visibly lighten the photo.
        assertTrue(Color.green(drawn(photoOf(editor))) > Color.green(RED) + 40);
        contrast.setProgress(90);
        assertNotEquals(RED, middle(bitmapOf(photoOf(editor))));

        // The first tap closes the adjust panel and the second reopens it. The same SeekBar
        // instances must keep 80 and 90, so reopening does not reset the sliders.
        tap(editor.findViewById(R.id.llbrightness));
        assertFalse(editor.findViewById(R.id.llAdjust).isShown());
        tap(editor.findViewById(R.id.llbrightness));
        assertEquals(80, brightness.getProgress());
        assertEquals(90, contrast.getProgress());
    }

    @Test
    public void anEffectChangesThePhotoAndNoneGivesTheOriginalBack() throws Exception {
        EditSingleFrameActivity editor = openSingle(photo(RED));
        tap(editor.findViewById(R.id.llfilter));
        editor.findViewById(R.id.e_sepia).performClick();
        assertNotEquals(RED, middle(bitmapOf(photoOf(editor))));
        editor.findViewById(R.id.effect_none).performClick();
        // assertSame demands the very originalBitmap object back, not a copy with equal pixels.
        assertSame(editor.originalBitmap, bitmapOf(photoOf(editor)));
        assertEquals(RED, middle(bitmapOf(photoOf(editor))));
    }

    @Test
    public void flipMirrorsTheShownPhotoAndEffectsKeepIt() throws Exception {
        EditSingleFrameActivity editor = openSingle(twoColoured());
        tap(editor.findViewById(R.id.llflip));
        Bitmap shown = bitmapOf(photoOf(editor));
        // After the flip, (20, 45) reads BLUE and (100, 45) reads RED. So twoColoured has RED on
        // the left and BLUE on the right, and the flip mirrors them horizontally.
        assertEquals(BLUE, shown.getPixel(20, 45));
        assertEquals(RED, shown.getPixel(100, 45));
        // effects start from the flipped photo
        editor.findViewById(R.id.e_contrast).performClick();
        int left = bitmapOf(photoOf(editor)).getPixel(20, 45);
        // Blue still outweighs red on the left after contrast, which holds only if the effect was
        // applied to the flipped picture.
        assertTrue(Color.blue(left) > Color.red(left));

        tap(editor.findViewById(R.id.llflip));
        left = bitmapOf(photoOf(editor)).getPixel(20, 45);
        // The second flip brings red back to the left.
        assertTrue(Color.red(left) > Color.blue(left));
        // and not from the effect shown when it was flipped
        editor.findViewById(R.id.e_contrast).performClick();
        // Re-applying contrast must leave the pixel as it is, so the effect is not stacked on the
        // contrast already shown.
        assertEquals(left, bitmapOf(photoOf(editor)).getPixel(20, 45));
    }

    @Test
    public void anotherFrameFromTheListReplacesTheFrame() throws Exception {
        EditSingleFrameActivity editor = openSingle(photo(RED));
        ImageView frame = editor.findViewById(R.id.ivFrame);
        // The frame bitmap is captured before the list opens, so sameAs later compares pixels
        // against the first frame.
        Bitmap before = bitmapOf(frame);
        tap(editor.findViewById(R.id.llframe));
        View list = editor.findViewById(R.id.mRecycleview);
        assertTrue(list.isShown());
        List<View> rows = views(list, R.id.ivDisplayImg);
        // Three rows are expected, and every row spinner must be GONE, meaning each thumbnail has
        // loaded.
        assertEquals(3, rows.size());
        for (View spinner : views(list, R.id.progressbar)) {
            assertEquals(View.GONE, spinner.getVisibility());
        }
        // The third row is picked, so the frame must differ from the one the editor opened with,
        // while the photo stays visible.
        tap(rows.get(2));
        assertFalse(before.sameAs(bitmapOf(frame)));
        assertTrue(photoOf(editor).isShown());
        assertEquals(View.GONE, editor.findViewById(R.id.progressbarmain).getVisibility());
    }

    @Test
    public void aStickerFromTheListLandsOnThePictureAndItsDeleteCornerRemovesIt() throws Exception {
        EditSingleFrameActivity editor = openSingle(photo(RED));
        tap(editor.findViewById(R.id.llsticker));
        View list = editor.findViewById(R.id.rv_sticker);
        // The first sticker thumbnail must have finished loading before it is tapped.
        assertEquals(View.GONE, views(list, R.id.progressbar).get(0).getVisibility());
        tap(views(list, R.id.ivDisplayImg).get(0));
        ImageSticker sticker = (ImageSticker) editor.stickerViews.get(0);
        // A new sticker is added to mainLayout, recorded in stickerViews and made the selected
        // overlay.
        assertSame(editor.mainLayout, sticker.getParent());
        assertSame(sticker, editor.selectedOverlay);

        // The touch lands on the top-left corner of a centred square one third the size of the
        // sticker's smaller side. For a 300 x 300 sticker, side is 100 and the touch is at (100,
        // 100). That corner deletes the sticker.
        float side = Math.min(sticker.getWidth(), sticker.getHeight()) / 3f;
        touch(sticker, sticker.getWidth() / 2f - side / 2, sticker.getHeight() / 2f - side / 2);
        // Deleting must undo all three links: the parent, the list entry and the selection.
        assertNull(sticker.getParent());
        assertTrue(editor.stickerViews.isEmpty());
        assertNull(editor.selectedOverlay);
    }

    @Test
    public void galleryToolReplacesThePhotoWithThePickedOne() throws Exception {
        EditSingleFrameActivity editor = openSingle(photo(RED));
        tap(editor.findViewById(R.id.llgallery));
        // A cancelled pick (null file) must keep the RED photo.
        pick(editor, null);
        assertEquals(RED, middle(bitmapOf(photoOf(editor))));
        tap(editor.findViewById(R.id.llgallery));
        pick(editor, photo(BLUE));
        assertEquals(BLUE, middle(bitmapOf(photoOf(editor))));
        // The new photo also replaces originalBitmap, so later effects and None start from BLUE.
        assertEquals(BLUE, middle(editor.originalBitmap));
    }

    @Test
    public void withoutAPhotoToolsSaySetImageFirst() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditSingleFrameActivity.class)
                .putExtra("Drawable", "file:stubs/firebase/img/single_1.png")
                .putExtra("imageUri", new File("missing.png").getAbsolutePath());
        EditSingleFrameActivity editor = Robolectric.buildActivity(EditSingleFrameActivity.class, intent).setup().get();
        // The missing photo already produces a toast during setup.
        assertEquals("File Not Found", ShadowToast.getTextOfLatestToast());
        for (int tool : new int[]{R.id.llbrightness, R.id.llflip}) {
            // Each toast is cleared first, so an earlier toast cannot satisfy the next check.
            ShadowToast.reset();
            tap(editor.findViewById(tool));
            assertEquals("Set Image First", ShadowToast.getTextOfLatestToast());
        }
        // The adjust panel must stay hidden when there is no photo.
        assertFalse(editor.findViewById(R.id.llAdjust).isShown());
        ShadowToast.reset();
        editor.findViewById(R.id.e_sepia).performClick();
        // The effect buttons answer with a message cased differently from the tool rows, and
        // assertEquals checks it exactly.
        assertEquals("Set image first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextComposesFrameFinalAndOpensTheFrameEditor() throws Exception {
        EditSingleFrameActivity editor = openSingle(photo(RED));
        View main = editor.findViewById(R.id.rlMain);
        menu(editor, R.id.next);
        // Next stores the composition under "FrameFinal" in the application. Its width must match
        // rlMain, so the whole framed area is captured.
        Bitmap composed = PhotoFrameApplication.getInstance().getBitmap("FrameFinal");
        assertEquals(main.getWidth(), composed.getWidth());
        assertEquals(RED, middle(composed));
        // the frame is drawn over the photo
        assertNotEquals(RED, composed.getPixel(2, 2));
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(EditFrameActivity.class.getName(), next.getComponent().getClassName());
        // The frame editor is started with Category "Single".
        assertEquals("Single", next.getStringExtra("Category"));
    }
}

/*
 * Tests the finishing screen reached by Next; open() starts from the launcher, fills the first
 * photo view of dual frame 0 with a red photo and follows Next to EditFrameActivity. The tests
 * check the composed picture, flip, the three layer lists read from the stub database under
 * stubs/firebase, the filter screen's result and saving. Two tests change state beyond the
 * activity: one sets a system property naming the database folder and clears it in finally, the
 * other places a file in external storage.
 */
package com.talnedor.photoframe;

import static com.talnedor.photoframe.AppFlow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.talnedor.dual.photo.frame.R;
import com.talnedor.photoframe.filters.Filters_Act;
import com.talnedor.photoframe.utils.StickerCatalog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The finishing screen after Next: layers, flip, effects and save. */
@RunWith(RobolectricTestRunner.class)
public class EditFrameTest {

    private static EditFrameActivity open() throws Exception {
        EditDualFrameActivity editor = openDual(0);
        View slot = editor.findViewById(R.id.ivPhto);
        // Touches the middle of ivPhto, the first photo view, so the picker is answered into slot
        // 1.
        touch(slot, slot.getWidth() / 2f, slot.getHeight() / 2f);
        pick(editor, photo(RED));
        menu(editor, R.id.next);
        return follow(editor, EditFrameActivity.class);
    }

    /**
     * bitmapOf casts the drawable, so the view must hold a BitmapDrawable.
     */
    private static Bitmap shown(Activity a, int id) {
        return bitmapOf(a.findViewById(id));
    }

    @Test
    public void theComposedPictureShows() throws Exception {
        EditFrameActivity frame = open();
        Bitmap composed = PhotoFrameApplication.getInstance().getBitmap("FrameFinal");
        // assertSame: the very Bitmap stored under "FrameFinal" is shown, not an equal copy.
        assertSame(composed, shown(frame, R.id.ivFrame));
        assertTrue(frame.findViewById(R.id.ivFrame).isShown());
    }

    @Test
    public void flipMirrorsAndASecondFlipGivesItBack() throws Exception {
        EditFrameActivity frame = open();
        Bitmap before = shown(frame, R.id.ivFrame);
        int w = before.getWidth(), y = before.getHeight() / 2;
        tap(frame.findViewById(R.id.llflip));
        Bitmap flipped = shown(frame, R.id.ivFrame);
        boolean asymmetric = false;
        // Every seventh column of the middle row must match its mirror column; asymmetric proves
        // the picture differs from its own mirror, so the check can fail.
        for (int x = 0; x < w; x += 7) {
            assertEquals(before.getPixel(x, y), flipped.getPixel(w - 1 - x, y));
            asymmetric |= before.getPixel(x, y) != before.getPixel(w - 1 - x, y);
        }
        assertTrue(asymmetric);
        tap(frame.findViewById(R.id.llflip));
        // sameAs compares pixels, so a second flip must give back the same picture, though perhaps
        // as another Bitmap object.
        assertTrue(before.sameAs(shown(frame, R.id.ivFrame)));
    }

    @Test
    public void eachLayerListPutsItsPictureOnItsLayerAndRecordZeroTakesItAway() throws Exception {
        EditFrameActivity frame = open();
        // Each row holds the tool button, its list, its layer view and its opacity slider; the
        // border has 0, meaning no slider, which skips the alpha check.
        int[][] layers = {
                {R.id.lloverlay, R.id.mRecycleviewOverlay, R.id.ivFrameOverlay, R.id.seekbarOverlay},
                {R.id.llScratches, R.id.mRecycleviewScratches, R.id.ivFrameScratches, R.id.seekbarScratches},
                {R.id.llBorder, R.id.mRecycleviewBorder, R.id.ivFrameBorder, 0}};
        String[] pictures = {"overlay_1", "scratches_1", "border_1"};
        for (int i = 0; i < 3; i++) {
            tap(frame.findViewById(layers[i][0]));
            View list = frame.findViewById(layers[i][1]);
            assertTrue(list.isShown());
            List<View> rows = views(list, R.id.ivDisplayImg);
            // Each list has three rows: row 0 takes the layer away and row 1 puts the first
            // picture on.
            assertEquals(3, rows.size());
            // Every row's progress bar must be hidden once its thumbnail is shown.
            for (View row : views(list, R.id.progressbar)) {
                assertEquals(View.GONE, row.getVisibility());
            }
            ImageView layer = frame.findViewById(layers[i][2]);
            tap(rows.get(1));
            assertEquals(View.VISIBLE, layer.getVisibility());
            // The expected picture is read from the stub file, and only middle colours are
            // compared.
            Bitmap expected = BitmapFactory.decodeFile("stubs/firebase/img/" + pictures[i] + ".png");
            assertEquals(middle(expected), middle(bitmapOf(layer)));
            assertEquals(View.GONE, frame.findViewById(R.id.progressbarmain).getVisibility());
            if (layers[i][3] != 0) {
                SeekBar slider = frame.findViewById(layers[i][3]);
                // Setting the slider to 80 must give the layer an alpha of 0.8, within 0.001.
                slider.setProgress(80);
                assertEquals(0.8f, layer.getAlpha(), 0.001f);
            }
            tap(rows.get(0));
            assertEquals(View.GONE, layer.getVisibility());
        }
    }

    @Test
    public void aLayerPictureThatFailsToLoadSaysSo() throws Exception {
        // A temporary database folder: the dual frame list is copied so open() still finds its
        // frame, and the overlay list gets one entry pointing at a file that does not exist.
        File db = Files.createTempDirectory("db").toFile();
        Files.copy(new File("stubs/firebase/dualframes.json").toPath(), new File(db, "dualframes.json").toPath());
        Files.writeString(new File(db, "overlay.json").toPath(),
                "[{\"fid\":\"1\",\"fdir\":\"\",\"furl\":\"file:/nowhere.png\",\"fthumburl\":\"file:/nowhere.png\"}]");
        System.setProperty("photoframe.database.url", db.toURI().toString());
        try {
            EditFrameActivity frame = open();
            tap(frame.findViewById(R.id.lloverlay));
            View row = frame.findViewById(R.id.mRecycleviewOverlay);
            // The row's progress bar is hidden even though its thumbnail failed to load.
            assertEquals(View.GONE, views(row, R.id.progressbar).get(0).getVisibility());
            tap(views(row, R.id.ivDisplayImg).get(0));
            assertEquals("File Not Found", ShadowToast.getTextOfLatestToast());
            // After the failure the screen's main progress bar must be hidden too.
            assertEquals(View.GONE, frame.findViewById(R.id.progressbarmain).getVisibility());
        } finally {
            // Cleared in finally, so later tests read the stub database again.
            System.clearProperty("photoframe.database.url");
        }
    }

    @Test
    public void backClosesTheOpenPanelFirst() throws Exception {
        EditFrameActivity frame = open();
        tap(frame.findViewById(R.id.llScratches));
        // The first back only closes the scratches panel; the second finishes the screen.
        frame.onBackPressed();
        assertFalse(frame.findViewById(R.id.llScratchesView).isShown());
        assertFalse(frame.isFinishing());
        frame.onBackPressed();
        assertTrue(frame.isFinishing());
    }

    @Test
    public void effectsDoneBringsTheFilteredPictureBack() throws Exception {
        EditFrameActivity frame = open();
        Bitmap composed = shown(frame, R.id.ivFrame);
        tap(frame.findViewById(R.id.llfilter));
        Filters_Act filters = follow(frame, Filters_Act.class);
        // The filter screen shows the very composed Bitmap it was opened with.
        assertSame(composed, shown(filters, R.id.ivFilterImage));
        ViewGroup effects = filters.findViewById(R.id.llEffects);
        // Effect rows sit one place after the filter type's ordinal in llEffects.
        tap(effects.getChildAt(ImageFilters.FilterType.SEPIA.ordinal() + 1));
        Bitmap filtered = shown(filters, R.id.ivFilterImage);
        assertNotEquals(middle(composed), middle(filtered));

        // Done finishes the filter screen with RESULT_OK and a result intent.
        menu(filters, R.id.done);
        assertTrue(filters.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filters).getResultCode());
        Intent result = shadowOf(filters).getResultIntent();
        assertNotNull(result);
        // A result with no data must leave the composed picture shown; with the intent, the
        // filtered Bitmap itself is shown.
        shadowOf(frame).receiveResult(filters.getIntent(), Activity.RESULT_OK, null);
        assertSame(composed, shown(frame, R.id.ivFrame));
        shadowOf(frame).receiveResult(filters.getIntent(), Activity.RESULT_OK, result);
        assertSame(filtered, shown(frame, R.id.ivFrame));

        tap(frame.findViewById(R.id.llfilter));
        Filters_Act again = follow(frame, Filters_Act.class);
        again.onBackPressed();
        assertTrue(again.isFinishing());
        // Back from the filter screen finishes it with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    /**
     * Saves, then checks the saved screen's extras: Gallery "No" and filepath123, a file in the
     * given folder under external storage whose width equals rlMain's; back from there starts
     * MainActivity.
     */
    private static void save(EditFrameActivity frame, String folder) {
        menu(frame, R.id.save);
        SaveActivity saved = follow(frame, SaveActivity.class);
        assertEquals("No", saved.getIntent().getStringExtra("Gallery"));
        File file = new File(saved.getIntent().getStringExtra("filepath123"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), folder), file.getParentFile());
        View main = frame.findViewById(R.id.rlMain);
        assertEquals(main.getWidth(), BitmapFactory.decodeFile(file.getPath()).getWidth());
        saved.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(saved).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveWritesIntoTheDualFolderAndOpensTheSavedScreen() throws Exception {
        save(open(), StickerCatalog.dualFolder);
    }

    @Test
    public void aSaveThatCannotBeWrittenSaysSoAndOpensNothing() throws Exception {
        EditFrameActivity frame = open();
        // a file stands where the folder goes
        new File(Environment.getExternalStorageDirectory(), StickerCatalog.dualFolder).createNewFile();
        menu(frame, R.id.save);
        // The failed save starts no activity, sends no broadcast and only shows "please try
        // again".
        assertNull(shadowOf(frame).getNextStartedActivity());
        assertTrue(shadowOf(frame.getApplication()).getBroadcastIntents().isEmpty());
        assertEquals("please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveFromTheSingleEditorWritesIntoTheFrameFolder() throws Exception {
        // The single editor is opened with a blue photo and Next is taken straight away; its save
        // must go to frameFolder.
        EditSingleFrameActivity editor = openSingle(photo(BLUE));
        menu(editor, R.id.next);
        save(follow(editor, EditFrameActivity.class), StickerCatalog.frameFolder);
    }
}

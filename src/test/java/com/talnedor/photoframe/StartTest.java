/*
 * Walks the app's screens from MainActivity under Robolectric: Home's buttons, the Dual and Single
 * frame lists in SelectFrameActivity, a frame database chosen through the photoframe.database.url
 * system property, My Creations with its storage permission, and SaveActivity's back button.
 * follow moves on to the screen that the previous tap started, and pick answers a photo pick, with
 * null for a cancelled pick. Each test starts from its own MainActivity, and the one that sets the
 * system property clears it again in a finally block.
 */
package com.talnedor.photoframe;

import static com.talnedor.photoframe.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnedor.dual.photo.frame.R;
import com.talnedor.photoframe.utils.StickerCatalog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

/** Home, the frame lists, My Creations and the saved-picture screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void homeShowsItsThreeChoices() throws Exception {
        MainActivity home = start();
        for (int id : new int[]{R.id.btnDual, R.id.btnSingle, R.id.btnMyCreation}) {
            assertTrue(home.findViewById(id).isShown());
        }
        // The decor view is saved as target/start-screen.png. mkdirs runs first because
        // FileOutputStream fails when the folder is missing, and nothing is asserted about the
        // picture.
        Bitmap picture = shot(home.getWindow().getDecorView());
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void dualListsItsFramesFirstFullWidthAndOpensTheEditor() {
        MainActivity home = start();
        tap(home.findViewById(R.id.btnDual));
        SelectFrameActivity list = follow(home, SelectFrameActivity.class);
        List<View> thumbs = views(list.getWindow().getDecorView(), R.id.ivDisplayImg);
        assertEquals(3, thumbs.size());
        // The first thumbnail must be wider than 1.5 times the second. With integer maths, a
        // second thumbnail 200 wide gives 300, so the first must exceed 300.
        assertTrue(thumbs.get(0).getWidth() > thumbs.get(1).getWidth() * 3 / 2);
        // Each thumbnail's top plus its parent's top gives its position in the list. The second
        // and third must match, so they share one row.
        assertEquals(thumbs.get(1).getTop() + ((View) thumbs.get(1).getParent()).getTop(),
                thumbs.get(2).getTop() + ((View) thumbs.get(2).getParent()).getTop());

        tap(thumbs.get(0));
        Intent editor = shadowOf(list).getNextStartedActivity();
        assertEquals(EditDualFrameActivity.class.getName(), editor.getComponent().getClassName());
        // The node lists lr, tb, c; the list shows it newest first
        assertEquals("c", editor.getStringExtra("dir"));
        assertTrue(editor.getStringExtra("Drawable").endsWith("dual_c.png"));
    }

    @Test
    public void singleOpensTheEditorOnlyAfterAPhotoIsPicked() throws Exception {
        MainActivity home = start();
        tap(home.findViewById(R.id.btnSingle));
        SelectFrameActivity list = follow(home, SelectFrameActivity.class);
        List<View> thumbs = views(list.getWindow().getDecorView(), R.id.ivDisplayImg);
        assertEquals(3, thumbs.size());

        tap(thumbs.get(1));
        // After a cancelled pick, no editor may start.
        pick(list, null);
        assertNull(shadowOf(list).getNextStartedActivity());

        // The frame is tapped again because the previous pick was used up.
        tap(thumbs.get(1));
        File photo = photo(RED);
        pick(list, photo);
        Intent editor = shadowOf(list).getNextStartedActivity();
        assertEquals(EditSingleFrameActivity.class.getName(), editor.getComponent().getClassName());
        // The picked file's path is passed on as "imageUri", and the second thumbnail's drawable
        // ends in single_2.png.
        assertEquals(photo.getPath(), editor.getStringExtra("imageUri"));
        assertTrue(editor.getStringExtra("Drawable").endsWith("single_2.png"));
    }

    @Test
    public void aDatabaseOfOneFrameListsItHereAndInBothEditors() throws Exception {
        File db = Files.createTempDirectory("db").toFile();
        for (String mode : new String[]{"dual", "single"}) {
            // Each mode's file holds a JSON array with one frame, and both modes use the same
            // image.
            Files.writeString(new File(db, mode + "frames.json").toPath(), "[{\"fid\":\"1\",\"fdir\":\"lr\","
                    + "\"furl\":\"file:stubs/firebase/img/dual_lr.png\",\"fthumburl\":\"file:stubs/firebase/img/dual_lr.png\"}]");
        }
        // The property points at the temporary folder, and the finally block clears it so other
        // tests fall back to the default database.
        System.setProperty("photoframe.database.url", db.toURI().toString());
        try {
            // the frame lists after Dual and Single are the way into each editor
            Activity[] editors = {openDual(0), openSingle(photo(RED))};
            for (Activity editor : editors) {
                tap(editor.findViewById(R.id.llframe));
                // Each editor's frame list must show exactly the one frame from the file.
                assertEquals(1, views(editor.findViewById(R.id.mRecycleview), R.id.ivDisplayImg).size());
            }
        } finally {
            System.clearProperty("photoframe.database.url");
        }
    }

    @Test
    public void myCreationsListsEachFolderNewestFirstOnceAllowed() throws Exception {
        File dual = new File(Environment.getExternalStorageDirectory(), StickerCatalog.dualFolder);
        dual.mkdirs();
        File older = new File(dual, "a.png");
        File newer = new File(dual, "b.png");
        // renameTo moves the two photo files into the Dual creations folder.
        AppFlow.photo(RED).renameTo(older);
        AppFlow.photo(BLUE).renameTo(newer);
        // The modification times are 1,000,000 ms and 2,000,000 ms, so b.png (BLUE) is the newer
        // file and must be listed first.
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);

        MainActivity home = start();
        tap(home.findViewById(R.id.btnMyCreation));
        MyCreationActivity creations = follow(home, MyCreationActivity.class);
        View screen = creations.getWindow().getDecorView();
        // Not allowed yet: the permission is asked and nothing is listed
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(creations).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(views(screen, R.id.ivImage).isEmpty());
        // Activities started so far are cleared, so the later follow finds the one that the
        // picture tap starts.
        shadowOf(creations).clearNextStartedActivities();

        shadowOf(creations.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The permission is granted and the answer is delivered by hand, using the request code
        // the activity itself used.
        creations.onRequestPermissionsResult(shadowOf(creations).getLastRequestedPermission().requestCode, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        List<View> pictures = views(screen, R.id.ivImage);
        assertEquals(2, pictures.size());
        // BLUE first and RED second confirm the newest-first order.
        assertEquals(BLUE, middle(bitmapOf((ImageView) pictures.get(0))));
        assertEquals(RED, middle(bitmapOf((ImageView) pictures.get(1))));

        // The Single folder is empty, so the not-available text shows and only the Single tab's
        // mark is visible.
        tap(creations.singleTab);
        TextView empty = (TextView) views(screen, R.id.txtnotavailable).get(0);
        assertTrue(empty.isShown());
        assertEquals(View.VISIBLE, creations.singleMark.getVisibility());
        assertEquals(View.GONE, creations.dualMark.getVisibility());

        tap(creations.dualTab);
        // Back on the Dual tab, the first picture opens SaveActivity on the BLUE file.
        tap(views(screen, R.id.ivImage).get(0));
        SaveActivity saved = follow(creations, SaveActivity.class);
        assertEquals(BLUE, middle(bitmapOf(saved.findViewById(R.id.ivSaved))));
        saved.onBackPressed();
        assertTrue(saved.isFinishing());
        // Opened from My Creations, back just finishes the screen and starts nothing.
        assertNull(shadowOf(saved).getNextStartedActivity());
    }

    @Test
    public void myCreationsAsksAgainAfterARefusal() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        MainActivity home = start();
        tap(home.findViewById(R.id.btnMyCreation));
        assertNotNull(shadowOf(follow(home, MyCreationActivity.class)).getLastRequestedPermission());
    }

    @Test
    public void backFromAFreshSaveGoesHome() throws Exception {
        File picture = photo(RED);
        Intent fromSave = new Intent(start(), SaveActivity.class)
                .putExtra("filepath123", picture.getPath()).putExtra("Gallery", "No");
        SaveActivity saved = org.robolectric.Robolectric.buildActivity(SaveActivity.class, fromSave).setup().get();
        assertNotNull(((ImageView) saved.findViewById(R.id.ivSaved)).getDrawable());
        saved.onBackPressed();
        assertTrue(saved.isFinishing());
        // Back from this screen must start MainActivity, unlike back from My Creations.
        assertEquals(MainActivity.class.getName(), shadowOf(saved).getNextStartedActivity().getComponent().getClassName());
    }
}

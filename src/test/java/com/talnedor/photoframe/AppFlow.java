package com.talnedor.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.talnedor.dual.photo.frame.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: walks the app from its launcher the way a person does, following the intents that
 * each screen starts, and makes the photos a person would pick.
 */
final class AppFlow {
    private AppFlow() {
    }

    static MainActivity start() {
        // AsyncTasks run at once; their onPostExecute waits for the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Home, Dual, the frame at this place in the list: the dual editor. */
    static EditDualFrameActivity openDual(int frame) {
        MainActivity home = start();
        tap(home.findViewById(R.id.btnDual));
        SelectFrameActivity list = follow(home, SelectFrameActivity.class);
        tap(views(list.getWindow().getDecorView(), R.id.ivDisplayImg).get(frame));
        return follow(list, EditDualFrameActivity.class);
    }

    /** Home, Single, the first frame, this photo picked: the single editor. */
    static EditSingleFrameActivity openSingle(File photo) {
        MainActivity home = start();
        tap(home.findViewById(R.id.btnSingle));
        SelectFrameActivity list = follow(home, SelectFrameActivity.class);
        tap(views(list.getWindow().getDecorView(), R.id.ivDisplayImg).get(0));
        pick(list, photo);
        return follow(list, EditSingleFrameActivity.class);
    }

    /** A finger put down and lifted at (x, y) of the view. */
    static void touch(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Chooses the toolbar menu item, as a tap on it does. */
    static void menu(Activity activity, int id) {
        activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().findItem(id));
        idle();
    }

    /** Starts the activity that {@code from} started last, checking that it is of class {@code to}. */
    static <T extends Activity> T follow(Activity from, Class<T> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        assertEquals(to.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(to, next).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view, or the nearest ancestor that has a click listener. */
    static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Every view with this id under root, in layout order. */
    static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** A photo file of one colour, as a gallery would hand it over. */
    static File photo(int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return save(bitmap);
    }

    /** A photo file whose left half is red and right half blue. */
    static File twoColoured() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(RED);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(60, 0, 120, 90);
        canvas.drawColor(BLUE);
        return save(bitmap);
    }

    private static File save(Bitmap bitmap) throws IOException {
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the picker that the activity opened last, with the given photo, or cancelled when null. */
    static void pick(Activity activity, File photo) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker opened", request);
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        shadowOf(activity).clearNextStartedActivities();
        Intent result = photo == null ? null : new Intent().setData(Uri.fromFile(photo));
        shadowOf(activity).receiveResult(request.intent,
                photo == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        idle();
    }

    static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** The view as drawn on screen. */
    static Bitmap shot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The colour in the middle of the picture. */
    static int middle(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static final int RED = Color.rgb(200, 40, 40);
    static final int BLUE = Color.rgb(40, 60, 200);
}

/*
 * Lets the user place one photo inside a frame image and then adjust brightness and contrast,
 * apply GPU filters, mirror the photo, add image and text stickers and switch to frames from a
 * remote catalog. onCreate wires the views and listeners, requests the base photo from the
 * "imageUri" extra and the frame from the "Drawable" extra, and fetches the frame catalog from
 * Firebase. Every tool row is routed through onClick, which clears sticker selection, hides the
 * other panels, toggles its own panel and repaints the icons through updateToolSelection. Filters,
 * flips and the adjust panel all read workingBitmap and only show a toast while it is null, while
 * the "none" effect shows originalBitmap. The "next" menu item runs saveFrame, which renders
 * mainLayout into a bitmap that SaveFrameTask stores in PhotoFrameApplication before either an
 * interstitial is shown or EditFrameActivity is opened.
 */
package com.talnedor.photoframe;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.talnedor.dual.photo.frame.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.FirebaseDatabase;
import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;
import com.talnedor.photoframe.sticker.ImageSticker;
import com.talnedor.photoframe.text.TextSticker;
import com.talnedor.photoframe.utils.ImageTouchListener;
import com.talnedor.photoframe.utils.StickerCatalog;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class
EditSingleFrameActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance and outlives this activity until onBackPressed or
     * removeTextSticker sets it to null. It holds the one text sticker that commitTextEdit,
     * editTextSticker and updateTextSticker act on.
     */
    public static TextSticker currentTextSticker;
    /**
     * Set from the tapped row of the frame list just before the full frame is loaded into
     * frameImage.
     */
    private String frameUrl;
    /**
     * The image sticker currently in edit mode. selectOverlay turns the previous one off before
     * switching, so at most one sticker is in edit mode through that path.
     */
    public ImageSticker selectedOverlay;

    /**
     * updateToolSelection and toggleToolPanel swap these icons between their selected and
     * unselected drawables.
     */
    private ImageView brightnessButton, effectsButton, textButton, stickerButton, galleryButton, frameButton, flipButton;
    ImageView photoView;
    private ImageView frameImage;
    RelativeLayout mainLayout;
    private RelativeLayout adjustLayout;
    private LinearLayout galleryLayout, frameLayout, flipLayout, brightnessLayout, stickerLayout, filterLayout, textLayout, stickerContainer;
    private HorizontalScrollView effectsScroll;
    private TextView frameLabel, galleryLabel, flipLabel, brightnessLabel, stickerLabel, textLabel, effectsLabel;
    SeekBar brightnessSeekBar, contrastSeekBar;
    /**
     * Pushed back onto the two seek bars whenever the adjust panel is opened or refreshSeekBars
     * runs.
     */
    int brightnessProgress = 50, contrastProgress = 50;
    /**
     * originalBitmap is what the "none" effect shows again. workingBitmap is the source for every
     * filter and is mirrored along with the displayed photo, so filters always start from
     * unfiltered pixels.
     */
    Bitmap originalBitmap, workingBitmap, tempBitmap;
    ProgressBar progressBar;
    Typeface typeface;
    /**
     * Together with text and typeface, a snapshot of a text sticker's style taken by saveTextStyle
     * and read back through getTextColor, getBackTextColor, getText and getTypeface.
     */
    int textColor, backTextColor;
    String text;
    ProgressDialog progressDialog;
    private InterstitialAd interstitialAd;
    private RecyclerView frameRecycler;
    String imageUri;
    /**
     * The catalog list handed to FrameAdapter. setupFrameAdapter reads it, so it must be filled
     * before that call.
     */
    ArrayList<FrameModel> frames;
    /**
     * Every image sticker added through addImageSticker, in the order they were added.
     */
    ArrayList<View> stickerViews;
    /**
     * Set to true only in SaveFrameTask when the interstitial was shown instead of opening the
     * frame editor directly.
     */
    boolean interstitialPending = false;

    /**
     * Returns true only when interstitialAd.isLoaded() passed and show() was called. The caller then
     * defers opening the editor.
     */
    private boolean showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            return true;
        }
        return false;
    }

    /**
     * Requests one interstitial. onCreate calls this only after the ad unit id and listener are
     * set on interstitialAd.
     */
    private void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Deselects the image sticker and finishes the text sticker first, so their edit state is not
     * part of the captured image. The drawing cache gives the size mainLayout currently renders
     * at, and resizeFrame pins the layout params to that size. The new bitmap is then built from
     * those params, so for a 1080x1200 cache the output is also 1080x1200. Any exception is only
     * printed, and then nothing is stored and no screen is opened.
     */
    private void saveFrame() {
        clearOverlaySelection();
        commitTextEdit();

        mainLayout.setDrawingCacheEnabled(true);
        Bitmap b = mainLayout.getDrawingCache();
        resizeFrame(b.getWidth(), b.getHeight());

        System.gc();
        try {
            Bitmap newb = Bitmap.createBitmap(mainLayout.getLayoutParams().width, mainLayout.getLayoutParams().height, Bitmap.Config.ARGB_8888);  // this creates a MUTABLE bitmap
            Canvas c = new Canvas(newb);

            // Lays the view out again at its current bounds, then draws the whole tree, stickers
            // included, onto the mutable bitmap.
            mainLayout.layout(mainLayout.getLeft(), mainLayout.getTop(), mainLayout.getRight(), mainLayout.getBottom());
            mainLayout.draw(c);

            // Storing the bitmap and moving to the next screen happen in SaveFrameTask, not here.
            new SaveFrameTask().execute(newb);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * openGalleryPicker uses this result to choose its branch on API 16 and above.
     */
    private boolean hasPhotoPermission() {
        return pl.aprilapps.easyphotopicker.EasyImage.a(this);
    }

    /**
     * Moves the view from one parent width to the right into its place over 500 ms, speeding up as
     * it goes. toggleToolPanel plays it when a panel opens.
     */
    private Animation slideInFromRight() {
        Animation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        slide.setDuration(500);
        slide.setInterpolator(new AccelerateInterpolator());
        return slide;
    }

    /**
     * Resets every tool icon, then opens EditFrameActivity with the "Category" extra set to
     * "Single". SaveFrameTask calls this when no interstitial was shown.
     */
    final void openFrameEditor() {
        updateToolSelection(null);
        Intent intent1 = new Intent(EditSingleFrameActivity.this, EditFrameActivity.class);
        intent1.putExtra("Category", "Single");
        startActivity(intent1);
    }

    /**
     * The reverse of slideInFromRight: the view slides from its place to one parent width to the
     * right over 500 ms. hideView and toggleToolPanel play it before hiding a panel.
     */
    private Animation slideOutToRight() {
        Animation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        slide.setDuration(500);
        slide.setInterpolator(new AccelerateInterpolator());
        return slide;
    }

    /**
     * Below API 16 the album opens straight away. On newer versions the branch depends on
     * hasPhotoPermission. All three album launches are built with the same configuration; only the
     * gate in front of them differs. The picked image comes back through onActivityResult.
     */
    private void openGalleryPicker() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            FishBun.with(EditSingleFrameActivity.this)
                    .setImageAdapter(new GlideAdapter())
                    .c(false)
                    .b(1)
                    .c(1)
                    .d(4)
                    .a(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent), ContextCompat.getColor(getApplicationContext(), R.color.colorAccent), false)
                    .a(Color.parseColor("#ffffff"))
                    .a(2, 4)
                    .a(false)
                    .b(false)
                    .d(false)
                    .b("All")
                    .a("Image Library")
                    .c("Do not select more then one")
                    .d("Nothing Selected")
                    .startAlbum();

        } else if (hasPhotoPermission()) {
            // When this call returns true the method ends here and the album is not opened.
            if (pl.aprilapps.easyphotopicker.EasyImage.a(EditSingleFrameActivity.this, 1)) {
                return;
            }
            FishBun.with(EditSingleFrameActivity.this)
                    .setImageAdapter(new GlideAdapter())
                    .c(false)
                    .b(1)
                    .c(1)
                    .d(4)
                    .a(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent), ContextCompat.getColor(getApplicationContext(), R.color.colorAccent), false)
                    .a(Color.parseColor("#ffffff"))
                    .a(2, 4)
                    .a(false)
                    .b(false)
                    .d(false)
                    .b("All")
                    .a("Image Library")
                    .c("Do not select more then one")
                    .d("Nothing Selected")
                    .startAlbum();
        } else {
            FishBun.with(EditSingleFrameActivity.this)
                    .setImageAdapter(new GlideAdapter())
                    .c(false)
                    .b(1)
                    .c(1)
                    .d(4)
                    .a(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent), ContextCompat.getColor(getApplicationContext(), R.color.colorAccent), false)
                    .a(Color.parseColor("#ffffff"))
                    .a(2, 4)
                    .a(false)
                    .b(false)
                    .d(false)
                    .b("All")
                    .a("Image Library")
                    .c("Do not select more then one")
                    .d("Nothing Selected")
                    .startAlbum();
        }
    }

    /**
     * Ends editing of the current text sticker, if there is one. saveFrame and addTextSticker call
     * it so the old sticker leaves edit mode before a capture or before a new sticker becomes
     * current.
     */
    private void commitTextEdit() {
        if (currentTextSticker != null) {
            currentTextSticker.finishEditing(currentTextSticker);
        }
    }

    /**
     * FrameAdapter keeps a reference to this same list rather than a copy, so frames must already
     * be filled when this runs.
     */
    final void setupFrameAdapter() {
        FrameAdapter frameAdapter = new FrameAdapter(frames);
        frameRecycler.setAdapter(frameAdapter);

    }

    /**
     * A 1 by 1 scale with the full source rectangle gives a new bitmap of the same size and
     * content, drawn with filtering on.
     */
    public static Bitmap copyBitmap(Bitmap source) {
        Matrix matrix = new Matrix();
        matrix.preScale(1, 1);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    // type 1 mirrors vertically, type 2 horizontally; any other type yields null
    public static Bitmap flipBitmap(Bitmap source, int type) {
        Matrix matrix = new Matrix();
        switch (type) {
            case 1:
                matrix.preScale(1, -1);
                break;
            case 2:
                matrix.preScale(-1, 1);
                break;
            default:
                return null;
        }
        // The matrix is applied to the whole source, so the result keeps the width and height.
        // With type 2 a pixel at x = 0 ends up at x = width - 1.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * The cast requires mainLayout to sit inside a RelativeLayout. The -1 argument makes
     * CENTER_IN_PARENT true, so the resized layout stays centred. The size is also stored in the
     * PhotoFrameApplication instance for later screens.
     */
    private void resizeFrame(int width, int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainLayout
                .getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        params.width = width;
        params.height = height;
        PhotoFrameApplication.getInstance().setFrameSize(width, height);
        mainLayout.setLayoutParams(params);
        mainLayout.requestLayout();
    }


    /**
     * A null bitmap means the sticker is built from drawableId; otherwise the bitmap is used and
     * the id is ignored. Layout params of -1 by -1 are MATCH_PARENT in both directions. Because
     * the sticker is added to mainLayout, saveFrame captures it, and it is selected as soon as it
     * is added.
     */
    private void addImageSticker(int drawableId, Bitmap bitmap) {
        final ImageSticker sticker = new ImageSticker(this);

        if (bitmap == null) {
            sticker.setImageResource(drawableId);
        } else {
            sticker.setBitmap(bitmap);
        }
        sticker.setOperationListener(new StickerOperationListener(this, sticker));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -1);
        mainLayout.addView(sticker, lp);
        stickerViews.add(sticker);
        selectOverlay(sticker);
    }

    /**
     * The visibility check keeps panels that are already hidden from playing the slide-out
     * animation again when onClick hides every other panel.
     */
    private void hideView(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.startAnimation(slideOutToRight());
            view.setVisibility(View.GONE);
        }
    }

    /**
     * A visible panel slides out and hides, and the icon and label of activeButton go back to
     * unselected. Only the brightness, effects, sticker and frame buttons have a reset branch, and
     * buttons are matched by identity. A hidden panel just slides in; its highlight is set earlier
     * by onClick through updateToolSelection.
     */
    private void toggleToolPanel(View panel, View activeButton) {
        if (panel.getVisibility() == View.VISIBLE) {
            panel.startAnimation(slideOutToRight());
            panel.setVisibility(View.GONE);
            if (activeButton == brightnessButton) {
                brightnessButton.setImageResource(R.drawable.unselectedadjust);
                brightnessLabel.setTextColor(getResources().getColor(R.color.white));
            } else if (activeButton == effectsButton) {
                effectsButton.setImageResource(R.drawable.unselectedeffect);
                effectsLabel.setTextColor(getResources().getColor(R.color.white));
            } else if (activeButton == stickerButton) {
                stickerButton.setImageResource(R.drawable.unselectedsticker);
                stickerLabel.setTextColor(getResources().getColor(R.color.white));
            } else if (activeButton == frameButton) {
                frameButton.setImageResource(R.drawable.unselectedframe);
                frameLabel.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            panel.startAnimation(slideInFromRight());
            panel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The sticker must not be null, because edit mode is switched on without a check.
     */
    void selectOverlay(ImageSticker sticker) {
        if (selectedOverlay != null) {
            selectedOverlay.setInEdit(false);
        }
        selectedOverlay = sticker;
        selectedOverlay.setInEdit(true);
    }

    /**
     * Reverses the list in place, so an adapter already holding this list sees the new order once
     * it is told to refresh.
     */
    void reverseFrames(List<FrameModel> frameArray) {
        Collections.reverse(frameArray);
    }

    /**
     * The fragment goes into the fl_texteditorfragment container and onto the back stack, so back
     * or enterFullscreen pops it. isEditor is true from editTextSticker and false when the text
     * tool starts a new sticker.
     */
    private void showTextEditor(boolean isEditor) {
        androidx.fragment.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_texteditorfragment,
                TextEditorFragment.newInstance(isEditor));
        fragmentTransaction.addToBackStack(TextEditorFragment.class.getName()).commit();
    }

    /**
     * Looks up a drawable by name in this app's package. getIdentifier returns 0 when no drawable
     * has that name.
     */
    private int getDrawableId(String drawableName) {
        return getResources().getIdentifier(getPackageName() + ":drawable/" + drawableName, null, null);
    }

    private void setPhotoBitmap(Bitmap photoBitmap) {
        photoView.setImageBitmap(photoBitmap);
    }

    /**
     * Sets all seven icons to unselected and all labels to white, then highlights the one tool
     * that matches activeLayout by identity. For brightness the match is the adjustLayout panel,
     * not the brightnessLayout row. Passing null, or any other view, leaves everything unselected.
     */
    private void updateToolSelection(View activeLayout) {
        brightnessButton.setImageResource(R.drawable.unselectedadjust);
        effectsButton.setImageResource(R.drawable.unselectedeffect);
        stickerButton.setImageResource(R.drawable.unselectedsticker);
        frameButton.setImageResource(R.drawable.unselectedframe);
        galleryButton.setImageResource(R.drawable.unselectedgallery);
        flipButton.setImageResource(R.drawable.unselectedflip);
        textButton.setImageResource(R.drawable.unselectedtext);

        frameLabel.setTextColor(getResources().getColor(R.color.white));
        galleryLabel.setTextColor(getResources().getColor(R.color.white));
        flipLabel.setTextColor(getResources().getColor(R.color.white));
        brightnessLabel.setTextColor(getResources().getColor(R.color.white));
        stickerLabel.setTextColor(getResources().getColor(R.color.white));
        textLabel.setTextColor(getResources().getColor(R.color.white));
        effectsLabel.setTextColor(getResources().getColor(R.color.white));

        if (activeLayout != null) {
            if (activeLayout == flipLayout) {
                flipButton.setImageResource(R.drawable.selectedflip);
                flipLabel.setTextColor(getResources().getColor(R.color.yellow));
            } else if (activeLayout == adjustLayout) {
                brightnessButton.setImageResource(R.drawable.selectedadjust);
                brightnessLabel.setTextColor(getResources().getColor(R.color.yellow));
            } else if (activeLayout == filterLayout) {
                effectsButton.setImageResource(R.drawable.selectedeffect);
                effectsLabel.setTextColor(getResources().getColor(R.color.yellow));
            } else if (activeLayout == stickerLayout) {
                stickerButton.setImageResource(R.drawable.selectedsticker);
                stickerLabel.setTextColor(getResources().getColor(R.color.yellow));
            } else if (activeLayout == frameLayout) {
                frameButton.setImageResource(R.drawable.selectedframe);
                frameLabel.setTextColor(getResources().getColor(R.color.yellow));
            } else if (activeLayout == galleryLayout) {
                galleryButton.setImageResource(R.drawable.selectedgallery);
                galleryLabel.setTextColor(getResources().getColor(R.color.yellow));
            } else if (activeLayout == textLayout) {
                textButton.setImageResource(R.drawable.selectedtext);
                textLabel.setTextColor(getResources().getColor(R.color.yellow));
            }
        }
    }

    /**
     * Only copies the values into fields; it does not touch any sticker.
     */
    private void saveTextStyle(int textColor, int backTextColor, Typeface typeface, String text) {
        this.textColor = textColor;
        this.text = text;
        this.typeface = typeface;
        this.backTextColor = backTextColor;
    }

    /**
     * Reads the frames path once with a single-value listener. FrameCatalogListener receives the
     * result with this activity.
     */
    public void fetchFrameCatalog() {
        FirebaseDatabase.getInstance()
                .getReference()
                .child(StickerCatalog.framesPath)
                .c()
                .addListenerForSingleValueEvent(new FrameCatalogListener(this));
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /**
     * Removes the current text sticker from mainLayout and clears the static reference, so later
     * text calls do nothing until a new sticker is added.
     */
    public void removeTextSticker() {
        if (currentTextSticker != null) {
            mainLayout.removeView(currentTextSticker);
            currentTextSticker = null;
        }
    }

    /**
     * Adds window flag 1024 and pops the top back stack entry. onBackPressed relies on that pop to
     * close the text editor fragment.
     */
    public void enterFullscreen() {
        getWindow()
                .addFlags(1024);
        getSupportFragmentManager().popBackStack();
    }


    /**
     * Asks Glide for the photo as a bitmap with a 640x480 target and waits on it with get().
     * BaseImageListener is the listener for the result. Any exception is only printed and leaves
     * the photo unset.
     */
    public void loadBaseImage() {
        try {
            RequestBuilder<Bitmap> b = Glide.with(getApplicationContext()).asBitmap();
            b.load(imageUri);
            b.listener(new BaseImageListener(this));
            b.submit(640, 480).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only switches edit mode off. The field keeps its reference, so a later selectOverlay turns
     * the same sticker off once more, which has no further effect.
     */
    public void clearOverlaySelection() {
        if (selectedOverlay != null) {
            selectedOverlay.setInEdit(false);
        }
    }

    /**
     * Copies the current sticker's colours, typeface and text into the snapshot fields before the
     * editor opens in edit mode, so the getters return that sticker's values while it is open.
     */
    public void editTextSticker() {
        if (currentTextSticker != null) {
            saveTextStyle(currentTextSticker.getTextColor(), currentTextSticker.getBackTextColor(),
                    currentTextSticker.getTypeFace(), currentTextSticker.getText());
            showTextEditor(true);
        }
    }

    /**
     * A text colour of 0 becomes -1, which as an ARGB int is 0xFFFFFFFF, opaque white. A
     * background colour of 0 or a null typeface leaves the sticker's own default. The previous
     * sticker is finished before the new one is added and becomes current. The sticker acts as its
     * own touch listener.
     */
    public void addTextSticker(int textColor, int backTextColor, Typeface typeFace, String text) {
        TextSticker textSticker = new TextSticker(EditSingleFrameActivity.this);
        textSticker.setText(text);
        if (typeFace != null) {
            textSticker.setTypefaceN(typeFace);
        }
        if (backTextColor != 0) {
            textSticker.setBackTextColor(backTextColor);
        }
        if (textColor == 0) {
            textColor = -1;
        }
        textSticker.setTextColor(textColor);
        commitTextEdit();
        textSticker.setOnTouchListener(textSticker);
        mainLayout.addView(textSticker);
        currentTextSticker = textSticker;
    }

    /**
     * Always filters workingBitmap, not the displayed image, so picking one effect after another
     * replaces the look instead of stacking it. Only the view is updated, and workingBitmap stays
     * unfiltered.
     */
    public void applyFilter(ImageFilters.FilterType filterType) {
        if (workingBitmap != null) {
            GPUImage effectFilter = new GPUImage(EditSingleFrameActivity.this);
            effectFilter.setImage(workingBitmap);
            effectFilter.setFilter(ImageFilters.createFilter(EditSingleFrameActivity.this, filterType));
            setPhotoBitmap(effectFilter.getBitmapWithFilterApplied());
        } else {
            Toast.makeText(getApplicationContext(), "Set Image First", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as applyFilter, except that the filter is built with the given intensity.
     */
    public void applyFilterWithIntensity(ImageFilters.FilterType filterType, float intensity) {
        if (workingBitmap != null) {
            GPUImage effectFilter = new GPUImage(EditSingleFrameActivity.this);
            effectFilter.setImage(workingBitmap);
            effectFilter.setFilter(ImageFilters.createAdjustedFilter(EditSingleFrameActivity.this, filterType, intensity));
            setPhotoBitmap(effectFilter.getBitmapWithFilterApplied());
        } else {
            Toast.makeText(getApplicationContext(), "Set Image First", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The text colour and background colour are always applied and the typeface only when it is
     * not null. The text is replaced only when textColor is not 0; for example, a call with
     * textColor 0 and text "Hi" keeps the old text.
     */
    public void updateTextSticker(int textColor, int backTextColor, Typeface typeFace, String text) {
        if (currentTextSticker != null) {
            currentTextSticker.setTextColor(textColor);
            if (typeFace != null) {
                currentTextSticker.setTypefaceN(typeFace);
            }
            currentTextSticker.setBackTextColor(backTextColor);
            if (textColor != 0) {
                currentTextSticker.setText(text);
            }
        }
    }

    /**
     * Filtering runs on the main thread before the dialog is dismissed, and the dismiss is then
     * posted to run one second later whatever the filter took. An id with no matching branch
     * leaves the photo as it is but still shows the dialog for that second.
     */
    public void buttonClicked(View view) {
        if (workingBitmap != null) {
            progressDialog = new ProgressDialog(EditSingleFrameActivity.this);
            progressDialog.setMessage("Applying Effect");
            progressDialog.show();
            if (view.getId() == R.id.effect_none) {
                // Shows the bitmap kept as the original instead of running a filter.
                setPhotoBitmap(originalBitmap);
            } else if (view.getId() == R.id.e_amatorka) {
                applyFilter(ImageFilters.FilterType.LOOKUP_AMATORKA);

            } else if (view.getId() == R.id.e_colorbalance) {
                applyFilter(ImageFilters.FilterType.COLOR_BALANCE);

            } else if (view.getId() == R.id.e_contrast) {
                applyFilter(ImageFilters.FilterType.CONTRAST);

            } else if (view.getId() == R.id.e_emboss) {
                applyFilter(ImageFilters.FilterType.EMBOSS);

            } else if (view.getId() == R.id.e_exposure) {
                applyFilter(ImageFilters.FilterType.EXPOSURE);

            } else if (view.getId() == R.id.e_falsecolor) {
                applyFilter(ImageFilters.FilterType.FALSE_COLOR);

            } else if (view.getId() == R.id.e_gamma) {

                applyFilter(ImageFilters.FilterType.GAMMA);
            } else if (view.getId() == R.id.e_haze) {
                applyFilter(ImageFilters.FilterType.HAZE);

            } else if (view.getId() == R.id.e_hightlightshadow) {
                applyFilter(ImageFilters.FilterType.LEVELS_FILTER_MIN);

            } else if (view.getId() == R.id.e_hue) {
                applyFilter(ImageFilters.FilterType.HUE);

            } else if (view.getId() == R.id.e_kuwahra) {
                applyFilter(ImageFilters.FilterType.KUWAHARA);

            } else if (view.getId() == R.id.e_monochrome) {
                applyFilter(ImageFilters.FilterType.MONOCHROME);

            } else if (view.getId() == R.id.e_posterize) {
                applyFilter(ImageFilters.FilterType.POSTERIZE);

            } else if (view.getId() == R.id.e_saturation) {
                applyFilter(ImageFilters.FilterType.SATURATION);

            } else if (view.getId() == R.id.e_sepia) {
                applyFilter(ImageFilters.FilterType.SEPIA);

            } else if (view.getId() == R.id.e_sharpness) {
                applyFilter(ImageFilters.FilterType.SHARPEN);

            } else if (view.getId() == R.id.e_tonecurve) {

                applyFilter(ImageFilters.FilterType.TONE_CURVE);
            } else if (view.getId() == R.id.e_vintage) {
                applyFilter(ImageFilters.FilterType.VIGNETTE);

            }

            // The dialog is always closed one second after the branch above has returned.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                }
            }, 1000);
        } else {
            Toast.makeText(getApplicationContext(), "Set image first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only RESULT_OK results are handed to EasyImage, which reports back through
     * PhotoPickCallback. The gallery icon is reset in every case, cancel included.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            pl.aprilapps.easyphotopicker.EasyImage.handleActivityResult(requestCode, resultCode, data, this, new PhotoPickCallback(this));
        }
        galleryButton.setImageResource(R.drawable.unselectedgallery);
    }

    /**
     * Always resets the tool icons, then closes only the first visible panel in this fixed order:
     * adjust, effects, stickers, frames. With no panel open, an open text editor is closed through
     * enterFullscreen. Only when nothing is open is the static text sticker cleared and the screen
     * closed.
     */
    @Override
    public void onBackPressed() {
        updateToolSelection(null);
        androidx.fragment.app.Fragment textEditorFragment = getSupportFragmentManager().findFragmentById(R.id.fl_texteditorfragment);

        if (adjustLayout.getVisibility() == View.VISIBLE) {
            hideView(adjustLayout);
        } else if (effectsScroll.getVisibility() == View.VISIBLE) {
            hideView(effectsScroll);
        } else if (stickerContainer.getVisibility() == View.VISIBLE) {
            hideView(stickerContainer);
        } else if (frameRecycler.getVisibility() == View.VISIBLE) {
            hideView(frameRecycler);
        } else if (textEditorFragment instanceof TextEditorFragment) {
            enterFullscreen();
        } else {
            currentTextSticker = null;
            super.onBackPressed();
        }
    }

    /**
     * Clears sticker selection before every tool action. Each branch that opens or toggles a panel
     * first hides the other three panels, so after any click at most one panel is showing.
     */
    @Override
    public void onClick(View v) {
        clearOverlaySelection();
        switch (v.getId()) {
            case R.id.llbrightness:
                // The adjust panel needs a photo. Opening it puts the saved brightness and
                // contrast values back on the seek bars.
                if (workingBitmap != null) {
                    updateToolSelection(adjustLayout);
                    hideView(frameRecycler);
                    hideView(stickerContainer);
                    hideView(effectsScroll);
                    toggleToolPanel(adjustLayout, brightnessButton);
                    brightnessSeekBar.setProgress(brightnessProgress);
                    contrastSeekBar.setProgress(contrastProgress);
                } else {
                    Toast.makeText(getApplicationContext(), "Set Image First", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llgallery:
                updateToolSelection(galleryLayout);
                hideView(frameRecycler);
                hideView(stickerContainer);
                hideView(effectsScroll);
                hideView(adjustLayout);
                openGalleryPicker();

                break;
            case R.id.llfilter:
                updateToolSelection(filterLayout);
                hideView(frameRecycler);
                hideView(stickerContainer);
                hideView(adjustLayout);
                toggleToolPanel(effectsScroll, effectsButton);
                break;
            case R.id.lltext:
                updateToolSelection(textLayout);
                hideView(frameRecycler);
                hideView(stickerContainer);
                hideView(adjustLayout);
                hideView(effectsScroll);
                showTextEditor(false);
                break;
            case R.id.llsticker:
                updateToolSelection(stickerLayout);
                hideView(frameRecycler);
                hideView(effectsScroll);
                hideView(adjustLayout);
                toggleToolPanel(stickerContainer, stickerButton);
                break;
            case R.id.llframe:
                updateToolSelection(frameLayout);
                hideView(effectsScroll);
                hideView(stickerContainer);
                hideView(adjustLayout);
                toggleToolPanel(frameRecycler, frameButton);
                break;
            case R.id.llflip:
                if (workingBitmap != null) {

                    // Flips the drawable already on screen so any applied filter is kept. The cast
                    // requires photoView to hold a BitmapDrawable. This local name hides the field
                    // of the same name, and the field is not changed here.
                    Bitmap originalBitmap = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
                    photoView.setImageBitmap(flipBitmap(originalBitmap, 2));
                    // Later filters and adjustments use the flipped unfiltered photo.
                    workingBitmap = flipBitmap(workingBitmap, 2);
                    hideView(effectsScroll);
                    hideView(stickerContainer);
                    hideView(adjustLayout);
                    hideView(frameRecycler);
                    updateToolSelection(flipLayout);
                } else {
                    Toast.makeText(getApplicationContext(), "Set Image First", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Binds the views, sets up both horizontal lists with spacing, starts the banner and
     * interstitial ad loads, and attaches listeners to every tool row. It then requests the photo
     * and frame from the launching intent and starts the frame catalog fetch. The toolbar must be
     * set as the support action bar before its home button and title are configured.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Photo Frame");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // lets file:// URIs be handed to other apps without a FileUriExposedException
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        brightnessButton = (ImageView) findViewById(R.id.ivbrightness);
        effectsButton = (ImageView) findViewById(R.id.ivEffects);
        textButton = (ImageView) findViewById(R.id.ivText);
        frameButton = (ImageView) findViewById(R.id.ivframetools);
        brightnessSeekBar = findViewById(R.id.seekbarBrightness);
        contrastSeekBar = findViewById(R.id.seekbarContast);
        galleryButton = (ImageView) findViewById(R.id.ivgallery);
        stickerButton = (ImageView) findViewById(R.id.ivSticker);
        photoView = (ImageView) findViewById(R.id.ivSinglePhto);
        mainLayout = findViewById(R.id.rlMain);
        frameImage = findViewById(R.id.ivFrame);
        progressBar = findViewById(R.id.progressbarmain);
        galleryLayout = (LinearLayout) findViewById(R.id.llgallery);
        brightnessLayout = (LinearLayout) findViewById(R.id.llbrightness);
        frameLayout = (LinearLayout) findViewById(R.id.llframe);
        stickerLayout = (LinearLayout) findViewById(R.id.llsticker);
        filterLayout = (LinearLayout) findViewById(R.id.llfilter);
        textLayout = (LinearLayout) findViewById(R.id.lltext);
        flipLayout = (LinearLayout) findViewById(R.id.llflip);
        frameLabel = findViewById(R.id.txt_frame);
        galleryLabel = findViewById(R.id.txt_gallery);
        flipLabel = findViewById(R.id.txt_flips);
        brightnessLabel = findViewById(R.id.txt_brightness);
        stickerLabel = findViewById(R.id.txt_sticker);
        textLabel = findViewById(R.id.txt_text);
        effectsLabel = findViewById(R.id.txt_effects);
        adjustLayout = findViewById(R.id.llAdjust);
        // ImageTouchListener gets the activity and handles touches on the photo.
        photoView.setOnTouchListener(new ImageTouchListener(EditSingleFrameActivity.this));

        stickerContainer = findViewById(R.id.ll_sticker);
        RecyclerView stickerRecycle = findViewById(R.id.rv_sticker);
        effectsScroll = findViewById(R.id.scrollEffects);
        flipButton = (ImageView) findViewById(R.id.ivFlip);
        frameRecycler = (RecyclerView) findViewById(R.id.mRecycleview);
        frameRecycler.setLayoutManager(new
                LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        // Any touch on the frame area deselects the image sticker. Returning false leaves the
        // touch unconsumed.
        mainLayout.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View view, MotionEvent motionEvent) {
                clearOverlaySelection();
                return false;
            }
        });
        LinearLayoutManager lapLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        stickerRecycle.setLayoutManager(lapLayoutManager);
        // The sticker list shows every name from StickerCatalog.getStickerNames.
        StickerAdapter stickerAdapter = new StickerAdapter(StickerCatalog.getStickerNames());
        stickerRecycle.setAdapter(stickerAdapter);

        // Both lists use the same spacing taken from the R.dimen.two dimension.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.two);
        stickerRecycle.addItemDecoration(new SpacingDecoration(spacingInPixels));
        // The frame list starts hidden and only appears through the frame tool.
        frameRecycler.setVisibility(View.GONE);
        frameRecycler.addItemDecoration(new SpacingDecoration(spacingInPixels));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Toast.makeText(EditSingleFrameActivity.this, "Processing...", Toast.LENGTH_SHORT).show();
        brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        contrastSeekBar.setOnSeekBarChangeListener(new ContrastSeekListener2(this));
        textLayout.setOnClickListener(this);
        filterLayout.setOnClickListener(this);
        stickerLayout.setOnClickListener(this);
        brightnessLayout.setOnClickListener(this);
        flipLayout.setOnClickListener(this);
        frameLayout.setOnClickListener(this);
        galleryLayout.setOnClickListener(this);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.intertialid));
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        // "Drawable" carries the frame to load into frameImage and "imageUri" the photo used by
        // loadBaseImage.
        Intent intent = getIntent();
        String filePath = intent.getStringExtra("Drawable");
        imageUri = intent.getStringExtra("imageUri");
        loadBaseImage();

        // The photo view starts hidden while the frame image loads with FrameImageListener2
        // attached.
        photoView.setVisibility(View.GONE);
        RequestBuilder<Drawable> frameLoadTarget = Glide.with(EditSingleFrameActivity.this)
                .load(filePath);
        frameLoadTarget.listener(new FrameImageListener2(this));
        frameLoadTarget.into(frameImage);
        loadInterstitialAd();
        // addImageSticker adds to this list, and it is only reached from sticker taps after
        // onCreate has returned.
        stickerViews = new ArrayList<>();
        fetchFrameCatalog();
        // Sets the static frameType on EditDualFrameActivity to "single".
        EditDualFrameActivity.frameType = "single";
    }

    /**
     * One row per sticker name. Each name is turned into a drawable id, loaded with Glide, and a
     * tap adds that drawable to the frame as a new selected image sticker.
     */
    public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        ArrayList<String> stickerNames;

        StickerAdapter(ArrayList<String> stickerNames) {
            this.stickerNames = stickerNames;
        }

        @Override
        public int getItemCount() {
            return stickerNames.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.displayview, parent, false);
            return new StickerAdapter.StickerViewHolder(itemLayoutView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder stickerViewHolder, int position) {
            // Only holders of this adapter's own type are bound; any other holder is left as it
            // is.
            if (stickerViewHolder instanceof StickerAdapter.StickerViewHolder) {

                final StickerAdapter.StickerViewHolder stickerHolder = (StickerAdapter.StickerViewHolder) stickerViewHolder;
                String stickerName = stickerNames.get(position);
                // getIdentifier yields 0 for a name with no matching drawable, and that 0 is
                // passed on to Glide.
                int drawableId = getResources().getIdentifier(getPackageName() + ":drawable/" + stickerName, null, null);
                RequestBuilder<Drawable> stickertarget = Glide.with(EditSingleFrameActivity.this).load(drawableId);
                stickertarget.listener(new StickerLoadListener(this, stickerHolder));
                stickertarget.into(stickerHolder.stickerImage);
            }
        }

        class StickerViewHolder extends RecyclerView.ViewHolder {

            ImageView stickerImage;
            ProgressBar stickerProgress;

            StickerViewHolder(View itemView) {
                super(itemView);
                stickerImage = itemView.findViewById(R.id.ivDisplayImg);
                stickerProgress = itemView.findViewById(R.id.progressbar);
                stickerImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at tap time, so the name comes from the row's
                        // current place in stickerNames. The bitmap argument is null, so the
                        // sticker is built from the resource id.
                        addImageSticker(getDrawableId(stickerNames.get(getAdapterPosition())), null);
                    }
                });
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_next, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * doInBackground replaces whatever bitmaps PhotoFrameApplication holds with the captured frame
     * under the key "FrameFinal" and returns false if that throws. onPostExecute does not look at
     * that result.
     */
    @SuppressLint("StaticFieldLeak")
    private class SaveFrameTask extends AsyncTask<Bitmap, Void, Boolean> {
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Boolean doInBackground(Bitmap... args) {
            try {
                PhotoFrameApplication.getInstance().clearBitmaps();
                PhotoFrameApplication.getInstance().putBitmap("FrameFinal", args[0]);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // When the interstitial shows, only the flag is set here and openFrameEditor is not
            // called on this path.
            if (showInterstitialAd()) {
                interstitialPending = true;
            } else {
                openFrameEditor();
            }
        }
    }

    /**
     * "next" closes every panel before saving, so none of them covers the captured frame. The home
     * arrow goes through onBackPressed so open panels close first. True is returned for every
     * item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {

            case R.id.next:
                hideView(frameRecycler);
                hideView(adjustLayout);
                hideView(stickerContainer);
                hideView(effectsScroll);
                saveFrame();
                break;
            case android.R.id.home:
                onBackPressed();

        }
        return true;
    }

    /**
     * Deselects the image sticker and, once a photo is loaded, puts the saved brightness and
     * contrast values back on the seek bars.
     */
    public void refreshSeekBars() {
        clearOverlaySelection();
        if (workingBitmap != null) {
            brightnessSeekBar.setProgress(brightnessProgress);
            contrastSeekBar.setProgress(contrastProgress);
        }
    }

    /**
     * Shows a thumbnail per catalog frame. Tapping a row loads that frame's full image into the
     * activity's frameImage.
     */
    class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<FrameModel> frames;
        LayoutInflater inflater;

        private FrameAdapter(ArrayList<FrameModel> frames) {
            this.frames = frames;
            // The field is always null at this point in a new adapter, so the inflater is always
            // fetched from the application context.
            if (inflater == null) {
                inflater = (LayoutInflater) EditSingleFrameActivity.this.getApplicationContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemLayoutView = inflater.inflate(R.layout.displayview, parent, false);
            return new FrameViewHolder(itemLayoutView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            final FrameAdapter.FrameViewHolder frameholder = (FrameAdapter.FrameViewHolder) holder;
            FrameModel frame = frames.get(position);

            // Recycled rows are cleared and show their progress bar before the new thumbnail load
            // starts, so an old thumbnail is not shown in the meantime.
            frameholder.frameImage.setImageBitmap(null);
            frameholder.progressBar.setVisibility(View.VISIBLE);

            RequestBuilder<Drawable> frameThumbTarget = Glide.with(EditSingleFrameActivity.this).load(frame.getFthumburl());
            frameThumbTarget.listener(new ThumbnailListener(this, frameholder));
            frameThumbTarget.into(frameholder.frameImage);


        }

        @Override
        public int getItemCount() {
            return frames.size();
        }

        class FrameViewHolder extends RecyclerView.ViewHolder {
            ProgressBar progressBar;
            ImageView frameImage;

            private FrameViewHolder(View itemView) {
                super(itemView);
                progressBar = itemView.findViewById(R.id.progressbar);
                frameImage = itemView.findViewById(R.id.ivDisplayImg);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Keeps the chosen URL, shows the main progress bar and hides the photo
                        // while the full frame loads into frameImage with FrameSelectListener
                        // attached.
                        frameUrl = frames.get(getAdapterPosition()).getUrl();
                        EditSingleFrameActivity.this.progressBar.setVisibility(View.VISIBLE);
                        photoView.setVisibility(View.GONE);
                        RequestBuilder<Drawable> frameTarget = Glide.with(EditSingleFrameActivity.this).load(frameUrl);
                        frameTarget.listener(new FrameSelectListener(FrameViewHolder.this));
                        frameTarget.into(EditSingleFrameActivity.this.frameImage);
                    }
                });
            }
            /**
             * Gives FrameSelectListener, which receives this holder, a way to reach the outer
             * activity.
             */
            final EditSingleFrameActivity activity() { return EditSingleFrameActivity.this; }
        }
    }

    /**
     * These three getters return the values last stored by saveTextStyle, which editTextSticker
     * fills from the current sticker.
     */
    public int getBackTextColor() {
        return backTextColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getText() {
        return text;
    }
}

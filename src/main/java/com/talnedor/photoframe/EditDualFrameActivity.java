/*
 * Lets the user place two photos inside a downloaded two-photo frame, edit each photo, add image
 * stickers and text, and render the result for the next screen. onCreate finds the views, loads
 * the initial frame through Glide and starts a one-time Firebase read for the list of other
 * frames. Touching a photo sets selectedPhoto, and that value decides which photo view the flip,
 * filter and slider actions change. Filters always start from photo1Bitmap or photo2Bitmap and
 * only replace what the view shows, so effects replace each other instead of stacking. The Next
 * menu item deselects overlays and draws photoContainer into a bitmap. SaveFrameTask stores that
 * bitmap in the application object and then either shows an interstitial ad or opens
 * EditFrameActivity.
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

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.talnedor.dual.photo.frame.R;
import com.talnedor.photoframe.ImageFilters.FilterType;
import com.talnedor.photoframe.sticker.ImageSticker;
import com.talnedor.photoframe.text.TextSticker;
import com.talnedor.photoframe.utils.ImageTouchListener;
import com.talnedor.photoframe.utils.StickerCatalog;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditDualFrameActivity extends com.sangcomz.fishbun.BaseActivity implements View.OnClickListener {
    Bitmap frameBitmap;

    /**
     * The text sticker that loadTextEditor, updateTextView and removeTextView act on. It is
     * static, so it is shared by every instance of this activity. addTextView and removeTextView
     * replace it, and onBackPressed clears it when the activity is left.
     */
    public static TextSticker currentTextView;
    /**
     * addOverlay appends every image sticker it places here, in the order they were added.
     */
    ArrayList<View> overlayViews;

    /**
     * Holds the one sticker that selectOverlay put in edit mode, so that the next selection can
     * turn that sticker's edit state off first.
     */
    ImageSticker selectedOverlay;
    /**
     * Set to "dual" at the end of onCreate. Being static, it keeps the last value written by any
     * activity that assigns it.
     */
    public static String frameType;

    /**
     * The source that loadImageFromUrl passes to Glide.
     */
    String imageUrl;

    private LinearLayout galleryLayout, textLayout, filterLayout, stickerLayout, brightnessLayout, flipLayout, frameLayout;
    private ImageView effectsIcon, stickerIcon, flipIcon,
            textIcon, frameToolsIcon, galleryIcon, brightnessIcon;
    private TextView stickerLabel, frameLabel, galleryLabel, flipLabel, brightnessLabel, textLabel, effectsLabel;

    private RelativeLayout adjustLayout;
    private FirebaseAnalytics analytics;

    private HorizontalScrollView effectsScroll;
    SeekBar brightnessSeekBar,contrastSeekBar;

    /**
     * Set when an interstitial ad is shown after saving, in place of opening the next screen at
     * once.
     */
    boolean frameSaved = false;
    ProgressBar progressBar;
    private String selectedFrameUrl;
    int textColor,backTextColor;
    Typeface textTypeface;
    String textContent;
    /**
     * Saved slider positions for each photo, starting at 50. selectPhoto1, selectPhoto2 and the
     * adjust tool load them back into the two seek bars, so each photo keeps its own values.
     */
    int brightness1 = 50, brightness2 = 50;
    int contrast1 = 50, contrast2 = 50;
    private InterstitialAd interstitialAd;

    /**
     * -1 until a photo is touched, then 1 or 2. setPhotoBitmap and applyEffect treat any value
     * other than 1 as photo 2. buttonClicked refuses to work until the value is 1 or 2.
     */
    int selectedPhoto = -1;
    /**
     * While true, the next selection of that photo opens the gallery picker. The select methods
     * clear the flag, and onActivityResult sets it again when the pick is cancelled and no photo
     * is loaded yet.
     */
    boolean needsPhoto1 = true;
    boolean needsPhoto2 = true;

    /**
     * Source images for filters and flips. A flip mirrors these fields as well as the view, while
     * a filter changes only the view.
     */
    Bitmap photo1Bitmap;
    Bitmap photo2Bitmap;
    /**
     * Images the "none" effect puts back on the selected photo view.
     */
    Bitmap photo1BaseBitmap;
    Bitmap photo2BaseBitmap;

    /**
     * setupFrameAdapter hands this list to a FrameAdapter, which reads it by position.
     */
    ArrayList<FrameModel> frames;

    /**
     * Holds the frame, both photos, the stickers and the text. saveFinalFrame draws this whole
     * layout into the output bitmap.
     */
    RelativeLayout photoContainer;
    private ImageView frameImage;
    /**
     * Extra slot views on the frame. A click on a frame thumbnail hides all of them, along with
     * both photos, before the new frame loads.
     */
    ImageView photoView1, photoView2, adSlot1, adSlot2, topSlot1, topSlot2, bottomSlot1, bottomSlot2, leftSlot1, leftSlot2, rightSlot1, rightSlot2;
    /**
     * Starts as "c" and is overwritten in onCreate by the "dir" intent extra. getStringExtra
     * returns null if the extra is missing.
     */
    String directory = "c";
    private LinearLayout stickerPanel;
    private RecyclerView toolRecycler;
    /**
     * Returns whether the ad was actually shown. SaveFrameTask uses the result to choose between
     * waiting for the ad and opening the next screen directly.
     */
    private boolean showInterstitialIfLoaded() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            return true;
        }
        return false;
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * The two clear calls come first so that no sticker or text is drawn in its selected state.
     * resizeFrame then gives the container explicit pixel sizes taken from its drawing cache. This
     * matters because layout params can hold MATCH_PARENT (-1) or WRAP_CONTENT (-2), which
     * Bitmap.createBitmap would reject as a width or height.
     */
    private void saveFinalFrame() {
        clearOverlaySelection();
        clearTextSelection();
        photoContainer.setDrawingCacheEnabled(true);
        Bitmap containerBitmap = photoContainer.getDrawingCache();
        resizeFrame(containerBitmap.getWidth(), containerBitmap.getHeight());
        // Asks for a collection before a large allocation. An ARGB_8888 bitmap takes 4 bytes per
        // pixel, so a 1080 by 1080 container needs about 4.7 MB.
        System.gc();
        try {
            Bitmap frameOutput = Bitmap.createBitmap(photoContainer.getLayoutParams().width, photoContainer.getLayoutParams().height, Bitmap.Config.ARGB_8888);
            Canvas frameCanvas = new Canvas(frameOutput);
            // Lays the container out again at its current bounds so that it is measured before
            // being drawn into the off-screen canvas.
            photoContainer.layout(photoContainer.getLeft(), photoContainer.getTop(), photoContainer.getRight(), photoContainer.getBottom());
            photoContainer.draw(frameCanvas);
            new SaveFrameTask().execute(new Bitmap[]{frameOutput});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows frame thumbnails in toolRecycler. A click on one loads the full frame image into
     * frameImage.
     */
    class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        LayoutInflater inflater;
        ArrayList<FrameModel> frames;

        private FrameAdapter(ArrayList<FrameModel> frames)
        {
            this.frames = frames;

            // The field was just declared and has not been assigned, so this check always passes
            // and the application context's inflater is fetched.
            if (this.inflater == null) {
                this.inflater = (LayoutInflater) EditDualFrameActivity.this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p_onCreateViewHolder_1_, int p_onCreateViewHolder_2_) {
            View view = inflater.inflate(R.layout.displayview, p_onCreateViewHolder_1_, false);
            return new FrameViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int p_onBindViewHolder_2_) {
            final FrameViewHolder viewHolder = (FrameViewHolder) holder;
            FrameModel frame = frames.get(p_onBindViewHolder_2_);
            // Holders are reused, so the previous thumbnail is cleared and the progress bar shown
            // before the new load. FrameThumbnailListener receives the result of the load.
            viewHolder.thumbnail.setImageBitmap(null);
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> builder = Glide.with(EditDualFrameActivity.this).load(frame.getFthumburl());
            builder.listener(new FrameThumbnailListener(this, viewHolder));
            builder.into(viewHolder.thumbnail);
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }

        class FrameViewHolder extends RecyclerView.ViewHolder {
            ProgressBar progressBar;
            ImageView thumbnail;
            private FrameViewHolder(View view) {
                super(view);
                this.progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
                this.thumbnail = (ImageView) view.findViewById(R.id.ivDisplayImg);
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View clickedView) {
                        // Reads the clicked item's full frame URL, which is different from the
                        // thumbnail URL used in onBindViewHolder.
                        selectedFrameUrl = frames.get(FrameViewHolder.this.getAdapterPosition()).getUrl();
                        EditDualFrameActivity.this.progressBar.setVisibility(View.VISIBLE);
                        // Hides the ten slot views and both photos before the new frame loads.
                        // FrameLoadListener is given this holder and receives the load result.
                        topSlot1.setVisibility(View.GONE);
                        topSlot2.setVisibility(View.GONE);
                        adSlot1.setVisibility(View.GONE);
                        adSlot2.setVisibility(View.GONE);
                        bottomSlot1.setVisibility(View.GONE);
                        bottomSlot2.setVisibility(View.GONE);
                        leftSlot1.setVisibility(View.GONE);
                        leftSlot2.setVisibility(View.GONE);
                        rightSlot1.setVisibility(View.GONE);
                        rightSlot2.setVisibility(View.GONE);

                        photoView1.setVisibility(View.GONE);
                        photoView2.setVisibility(View.GONE);
                        RequestBuilder<Drawable> builder = Glide.with(EditDualFrameActivity.this).load(selectedFrameUrl);
                        builder.listener(new FrameLoadListener(FrameViewHolder.this));
                        builder.into(frameImage);
                    }
                });
            }

            /**
             * Gives helper classes that hold this holder a way to reach the activity.
             */
            final EditDualFrameActivity activity() { return EditDualFrameActivity.this; }
        }

        final EditDualFrameActivity outerActivity() { return EditDualFrameActivity.this; }
    }

    /**
     * Lists sticker drawables by resource name. A tap on a thumbnail places that drawable on the
     * container as a new image sticker.
     */
    public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<String> drawableNames;

        StickerAdapter(ArrayList<String> drawableNames) {
            this.drawableNames = drawableNames;
        }

        class StickerViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail;
            ProgressBar progressBar;

            StickerViewHolder(View view) {
                super(view);
                this.thumbnail = (ImageView) view.findViewById(R.id.ivDisplayImg);
                this.progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
                this.thumbnail.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View clickedView) {
                        String drawableName = StickerAdapter.this.drawableNames.get(getAdapterPosition());
                        // Passing a null bitmap makes addOverlay use the resolved resource id.
                        StickerAdapter.this.outerActivity().addOverlay(outerActivity().getDrawableId(drawableName), null);
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p_onCreateViewHolder_1_, int p_onCreateViewHolder_2_) {
            return new StickerViewHolder(LayoutInflater.from(p_onCreateViewHolder_1_.getContext()).inflate(R.layout.displayview, p_onCreateViewHolder_1_, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int p_onBindViewHolder_2_) {
            if (holder instanceof StickerViewHolder) {
                final StickerViewHolder viewHolder = (StickerViewHolder) holder;
                // Same lookup as getDrawableId. getIdentifier returns 0 when no drawable has that
                // name.
                int localDrawableId = EditDualFrameActivity.this.getResources().getIdentifier(EditDualFrameActivity.this.getPackageName() + ":drawable/" + this.drawableNames.get(p_onBindViewHolder_2_), null, null);
                RequestBuilder<Drawable> builder = Glide.with(EditDualFrameActivity.this).load(Integer.valueOf(localDrawableId));
                builder.listener(new StickerThumbnailListener(this, viewHolder));
                builder.into(viewHolder.thumbnail);
            }
        }

        @Override
        public int getItemCount() {
            return this.drawableNames.size();
        }

        final EditDualFrameActivity outerActivity() {
            return EditDualFrameActivity.this;
        }
    }

    /**
     * Uses an identity scale of (1, 1), so the result has the original's width, height and
     * orientation.
     */
    public static Bitmap copyBitmap(Bitmap original) {
        Matrix matrix = new Matrix();
        matrix.preScale(1.0f, 1.0f);
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }

    /**
     * A type of 1 mirrors the image top to bottom, using a y scale of -1. A type of 2 mirrors it
     * left to right, using an x scale of -1. Any other type returns null. For example, a 400 by
     * 300 bitmap with type 2 comes back as a 400 by 300 bitmap whose left and right are swapped.
     */
    public static Bitmap flipBitmap(Bitmap bitmap, int type) {
        Matrix matrix = new Matrix();
        if (type == 1) {
            matrix.preScale(1.0f, -1.0f);
        } else if (type != 2) {
            return null;
        } else {
            matrix.preScale(-1.0f, 1.0f);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void resizeFrame(int width, int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.photoContainer.getLayoutParams();
        // In RelativeLayout, rule 13 is CENTER_IN_PARENT and -1 is TRUE, so the resized container
        // stays centred in its parent.
        params.addRule(13, -1);
        params.width = width;
        params.height = height;
        // Also records the size on the application singleton, where other code can read it.
        PhotoFrameApplication.getInstance().setFrameSize(width, height);
        this.photoContainer.setLayoutParams(params);
        this.photoContainer.requestLayout();
    }

    /**
     * drawableId is used only when bitmap is null. The sticker gets MATCH_PARENT (-1) in both
     * directions, so it spans the whole container. Each new sticker is selected at once, which
     * takes the previous sticker out of edit mode.
     */
    private void addOverlay(int drawableId, Bitmap bitmap) {
        ImageSticker sticker = new ImageSticker(this);
        if (bitmap == null) {
            sticker.setImageResource(drawableId);
        } else {
            sticker.setBitmap(bitmap);
        }
        sticker.setOperationListener(new StickerOperationListener(this, sticker));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        this.photoContainer.addView(sticker, params);
        this.overlayViews.add(sticker);
        selectOverlay(sticker);
    }

    /**
     * 0 is VISIBLE and 8 is GONE. Only a visible panel is animated, so panels that are already
     * hidden do not flash on screen.
     */
    private void hideWithAnimation(View panel) {
        if (panel.getVisibility() == 0) {
            panel.startAnimation(slideOutAnimation());
            panel.setVisibility(8);
        }
    }

    /**
     * When the panel is hidden it slides in. When it is visible it slides out and its tool's icon
     * and label go back to white. onClick passes brightnessLayout for the adjust panel, which is
     * why that view is the one compared here.
     */
    private void toggleToolPanel(View panel, View activeButton) {
        if (panel.getVisibility() == View.VISIBLE) {
            panel.startAnimation(slideOutAnimation());
            panel.setVisibility(View.GONE);
            if (activeButton == this.brightnessLayout) {
                this.brightnessIcon.setImageResource(R.drawable.unselectedadjust);
                this.brightnessLabel.setTextColor(getResources().getColor(R.color.white));
            } else if (activeButton == this.filterLayout) {
                this.effectsIcon.setImageResource(R.drawable.unselectedeffect);
                this.effectsLabel.setTextColor(getResources().getColor(R.color.white));
            } else if (activeButton == this.stickerLayout) {
                this.stickerIcon.setImageResource(R.drawable.unselectedsticker);
                this.stickerLabel.setTextColor(getResources().getColor(R.color.white));
            } else if (activeButton == this.frameLayout) {
                this.frameToolsIcon.setImageResource(R.drawable.unselectedframe);
                this.frameLabel.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            panel.startAnimation(slideInAnimation());
            panel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps at most one image sticker in edit mode at a time.
     */
    void selectOverlay(ImageSticker sticker) {
        if (this.selectedOverlay != null) {
            this.selectedOverlay.setInEdit(false);
        }
        this.selectedOverlay = sticker;
        sticker.setInEdit(true);
    }

    /**
     * Reverses the given list in place.
     */
    void reverseFrames(List<FrameModel> frames) {
        Collections.reverse(frames);
    }

    /**
     * Adds the editor into fl_texteditorfragment and puts it on the back stack, so popBackStack in
     * enterFullscreen removes it again. loadTextEditor passes true for an existing text, and the
     * text tool passes false.
     */
    private void showTextEditor(boolean fromTextTool) {
        androidx.fragment.app.FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_texteditorfragment, TextEditorFragment.newInstance(fromTextTool));
        fragmentTransaction.addToBackStack(TextEditorFragment.class.getName());
        fragmentTransaction.commit();
    }

    /**
     * Returns 0 when no drawable has that name.
     */
    private int getDrawableId(String drawableName) {
        return getResources().getIdentifier(getPackageName() + ":drawable/" + drawableName, null, null);
    }

    /**
     * Changes only what the chosen view shows. photo1Bitmap and photo2Bitmap are left as they are,
     * so the next effect starts again from the unfiltered source.
     */
    private void setPhotoBitmap(Bitmap bitmap) { (selectedPhoto == 1 ? photoView1 : photoView2).setImageBitmap(bitmap); }

    /**
     * Sets every tool icon and label to the unselected look. If a button is given, that one tool
     * is then drawn in yellow. The adjust tool is recognised by adjustLayout. Passing null leaves
     * all tools unselected.
     */
    private void resetToolIcons(View activeButton) {
        this.brightnessIcon.setImageResource(R.drawable.unselectedadjust);
        this.effectsIcon.setImageResource(R.drawable.unselectedeffect);
        this.stickerIcon.setImageResource(R.drawable.unselectedsticker);
        this.frameToolsIcon.setImageResource(R.drawable.unselectedframe);
        this.galleryIcon.setImageResource(R.drawable.unselectedgallery);
        this.flipIcon.setImageResource(R.drawable.unselectedflip);
        this.textIcon.setImageResource(R.drawable.unselectedtext);

        this.frameLabel.setTextColor(getResources().getColor(R.color.white));
        this.galleryLabel.setTextColor(getResources().getColor(R.color.white));
        this.flipLabel.setTextColor(getResources().getColor(R.color.white));
        this.brightnessLabel.setTextColor(getResources().getColor(R.color.white));
        this.stickerLabel.setTextColor(getResources().getColor(R.color.white));
        this.textLabel.setTextColor(getResources().getColor(R.color.white));
        this.effectsLabel.setTextColor(getResources().getColor(R.color.white));

        if (activeButton != null) {
            if (activeButton == this.flipLayout) {
                this.flipIcon.setImageResource(R.drawable.selectedflip);
                this.flipLabel.setTextColor(getResources().getColor(R.color.yellow));
            } else if (activeButton == this.adjustLayout) {
                this.brightnessIcon.setImageResource(R.drawable.selectedadjust);
                this.brightnessLabel.setTextColor(getResources().getColor(R.color.yellow));
            } else if (activeButton == this.filterLayout) {
                this.effectsIcon.setImageResource(R.drawable.selectedeffect);
                this.effectsLabel.setTextColor(getResources().getColor(R.color.yellow));
            } else if (activeButton == this.stickerLayout) {
                this.stickerIcon.setImageResource(R.drawable.selectedsticker);
                this.stickerLabel.setTextColor(getResources().getColor(R.color.yellow));
            } else if (activeButton == this.frameLayout) {
                this.frameToolsIcon.setImageResource(R.drawable.selectedframe);
                this.frameLabel.setTextColor(getResources().getColor(R.color.yellow));
            } else if (activeButton == this.galleryLayout) {
                this.galleryIcon.setImageResource(R.drawable.selectedgallery);
                this.galleryLabel.setTextColor(getResources().getColor(R.color.yellow));
            } else if (activeButton == this.textLayout) {
                this.textIcon.setImageResource(R.drawable.selectedtext);
                this.textLabel.setTextColor(getResources().getColor(R.color.yellow));
            }
        }
    }

    /**
     * Caches the style and text that the editor reads back through getTextColor, getBackTextColor,
     * getTextTypeface and getTextContent.
     */
    private void setTextState(int color, int backColor, Typeface font, String text) {
        this.textColor = color;
        this.textContent = text;
        this.textTypeface = font;
        this.backTextColor = backColor;
    }

    public String getTextContent() {
        return this.textContent;
    }

    /**
     * Makes a single read, not a live subscription. FrameDataListener receives the snapshot.
     */
    public void loadFramesFromDatabase() {
        FirebaseDatabase.getInstance().getReference().child(StickerCatalog.DATABASE_PATH)
                .c().addListenerForSingleValueEvent(new FrameDataListener(this));
    }

    /**
     * Wraps the current frames list. The list should be filled before this call, since the adapter
     * reads it by position.
     */
    final void setupFrameAdapter() {
        EditDualFrameActivity.FrameAdapter adapter = new EditDualFrameActivity.FrameAdapter(frames);
        toolRecycler.setAdapter(adapter);
    }

    public Typeface getTextTypeface() {
        return this.textTypeface;
    }

    public void removeTextView() {
        if (currentTextView != null) {
            this.photoContainer.removeView(currentTextView);
            currentTextView = null;
        }
    }

    /**
     * 1024 is FLAG_FULLSCREEN. Popping the back stack removes the text editor fragment added by
     * showTextEditor.
     */
    public void enterFullscreen() {
        this.getWindow().addFlags(1024);
        this.getSupportFragmentManager().popBackStack();
    }

    /**
     * get() blocks the calling thread until the 640 by 480 request finishes or fails, so this
     * method must not run on the main thread. The returned bitmap is discarded, and
     * PhotoLoadListener receives the result. Any failure is only printed.
     */
    public void loadImageFromUrl() {
        try {
            RequestBuilder<Bitmap> bitmapBuilder = Glide.with(this.getApplicationContext()).asBitmap();
            bitmapBuilder.load(this.imageUrl);
            bitmapBuilder.listener(new PhotoLoadListener(this));
            bitmapBuilder.submit(640, 480).get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Keeps the selectedOverlay reference, so a later selectOverlay still knows which sticker to
     * turn off.
     */
    public void clearOverlaySelection() {
        if (this.selectedOverlay != null) {
            this.selectedOverlay.setInEdit(false);
        }
    }

    /**
     * Copies the current text's colours, font and content into the cached text state, then opens
     * the editor in edit mode. Nothing happens when no text is selected.
     */
    public void loadTextEditor() {
        if (currentTextView != null) {
            this.setTextState(currentTextView.getTextColor(), currentTextView.getBackTextColor(), currentTextView.getTypeFace(), currentTextView.getText());
            this.showTextEditor(true);
        }
    }

    private void clearTextSelection() {
        if (currentTextView != null) {
            currentTextView.deselect(currentTextView);
        }
    }

    /**
     * A colour of 0 becomes -1, which is opaque white. A background colour of 0 leaves the
     * sticker's default background. The previous text is deselected before the new one becomes
     * currentTextView.
     */
    public void addTextView(int color, int backColor, Typeface font, String text) {
        TextSticker textView = new TextSticker(this);
        textView.setText(text);
        if (font != null) {
            textView.setTypefaceN(font);
        }
        if (backColor != 0) {
            textView.setBackTextColor(backColor);
        }
        if (color == 0) {
            color = -1;
        }
        textView.setTextColor(color);
        this.clearTextSelection();
        textView.setOnTouchListener(textView);
        this.photoContainer.addView(textView);
        currentTextView = textView;
    }

    /**
     * With selectedPhoto at 1 but photo1Bitmap null, the method falls through to the toast and
     * never tries photo 2. Any other selectedPhoto uses photo 2. The filtered output is shown,
     * while the source field is kept.
     */
    public void applyEffect(FilterType filterType) {
        if (selectedPhoto == 1) {
            if (photo1Bitmap != null) {
                GPUImage gpuImage = new GPUImage(EditDualFrameActivity.this);
                gpuImage.setImage(photo1Bitmap);
                gpuImage.setFilter(ImageFilters.createFilter(EditDualFrameActivity.this, filterType));
                Bitmap output = gpuImage.getBitmapWithFilterApplied();
                setPhotoBitmap(output);
                return;
            }
        } else if (photo2Bitmap != null) {
            GPUImage gpuImage = new GPUImage(EditDualFrameActivity.this);
            gpuImage.setImage(photo2Bitmap);
            gpuImage.setFilter(ImageFilters.createFilter(EditDualFrameActivity.this, filterType));
            Bitmap output = gpuImage.getBitmapWithFilterApplied();
            setPhotoBitmap(output);
            return;
        }
        Toast.makeText(getApplicationContext(), "Set Image First", 0).show();
    }

    /**
     * The caller chooses the source bitmap. The output goes to whichever view selectedPhoto points
     * at.
     */
    public void applyEffectWithIntensity(FilterType effect, float intensity, Bitmap bitmap) {
        if (bitmap != null) {
            GPUImage gpuImage = new GPUImage(EditDualFrameActivity.this);
            gpuImage.setImage(bitmap);
            gpuImage.setFilter(ImageFilters.createAdjustedFilter(EditDualFrameActivity.this, effect, intensity));
            Bitmap output = gpuImage.getBitmapWithFilterApplied();
            setPhotoBitmap(output);
        } else {
            Toast.makeText(getApplicationContext(), "Set Image First", 0).show();
        }
    }

    /**
     * The background colour is always applied, even when it is 0. The text is replaced only when
     * the colour is not 0.
     */
    public void updateTextView(int color, int backColor, Typeface font, String text) {
        if (currentTextView != null) {
            currentTextView.setTextColor(color);
            if (font != null) {
                currentTextView.setTypefaceN(font);
            }
            currentTextView.setBackTextColor(backColor);
            if (color != 0) {
                currentTextView.setText(text);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK. On a cancel, the selected photo's needs flag is raised again if it
        // still has no bitmap, so the next tap reopens the picker. The gallery tool is drawn
        // unselected in every case.
        if (resultCode != -1) {
            if (selectedPhoto == 1 && photo1Bitmap == null) {
                needsPhoto1 = true;
            } else if (selectedPhoto == 2 && photo2Bitmap == null) {
                needsPhoto2 = true;
            }
        } else {
            pl.aprilapps.easyphotopicker.EasyImage.handleActivityResult(requestCode, resultCode, data, this, new ImagePickerCallbacks(this));
        }
        this.galleryIcon.setImageResource(R.drawable.unselectedgallery);
        this.galleryLabel.setTextColor(getResources().getColor(R.color.white));
    }

    private boolean hasStoragePermission() {
        return pl.aprilapps.easyphotopicker.EasyImage.a(this);
    }

    /**
     * Type 2 is RELATIVE_TO_PARENT. The view moves from one full parent width to the right into
     * its place over 500 ms. slideOutAnimation runs the same path in reverse.
     */
    private Animation slideInAnimation() {
        TranslateAnimation slideIn = new TranslateAnimation(2, 1.0f, 2, 0.0f, 2, 0.0f, 2, 0.0f);
        slideIn.setDuration(500);
        slideIn.setInterpolator(new AccelerateInterpolator());
        return slideIn;
    }

    private Animation slideOutAnimation() {
        TranslateAnimation slideOut = new TranslateAnimation(2, 0.0f, 2, 1.0f, 2, 0.0f, 2, 0.0f);
        slideOut.setDuration(500);
        slideOut.setInterpolator(new AccelerateInterpolator());
        return slideOut;
    }

    @SuppressLint("StaticFieldLeak")
    private class SaveFrameTask extends AsyncTask<Bitmap, Void, Boolean> {
        protected void onPreExecute() { }

        protected Boolean doInBackground(Bitmap... frames) {
            try {
                PhotoFrameApplication.getInstance().clearBitmaps();
                PhotoFrameApplication.getInstance().putBitmap("FrameFinal", frames[0]);
                return Boolean.TRUE;
            } catch (Exception ex) {
                return Boolean.FALSE;
            }
        }

        protected void onPostExecute(Boolean success) {
            // When the ad is shown, frameSaved records that the next screen has not been opened
            // yet. Otherwise EditFrameActivity opens at once.
            if (EditDualFrameActivity.this.showInterstitialIfLoaded()) {
                EditDualFrameActivity.this.frameSaved = true;
            } else {
                EditDualFrameActivity.this.openEditFrameActivity();
            }
        }
    }

    /**
     * Every branch builds the same FishBun picker with a GlideAdapter. The only exception is the
     * permission branch: when the EasyImage check there returns true, the method returns without
     * opening anything.
     */
    private void openGalleryPicker() {
        FishBun fishBun;
        GlideAdapter imageAdapter;
        if (Build.VERSION.SDK_INT < 16) {
            fishBun = FishBun.with(EditDualFrameActivity.this);
            imageAdapter = new GlideAdapter();
        } else if (hasStoragePermission()) {
            if (pl.aprilapps.easyphotopicker.EasyImage.a(EditDualFrameActivity.this, 1)) {
                return;
            }
            fishBun = FishBun.with(EditDualFrameActivity.this);
            imageAdapter = new GlideAdapter();
        } else {
            fishBun = FishBun.with(EditDualFrameActivity.this);
            imageAdapter = new GlideAdapter();
        }
        com.sangcomz.fishbun.FishBunCreator fishBunConfig = fishBun.setImageAdapter(imageAdapter);
        fishBunConfig.c(false);
        fishBunConfig.b(1);
        fishBunConfig.c(1);
        fishBunConfig.d(4);
        fishBunConfig.a(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent), ContextCompat.getColor(getApplicationContext(), R.color.colorAccent), false);
        fishBunConfig.a(Color.parseColor("#ffffff"));
        fishBunConfig.a(2, 4);
        fishBunConfig.a(false);
        fishBunConfig.b(false);
        fishBunConfig.d(false);
        fishBunConfig.b("All");
        fishBunConfig.a("Image Library");
        fishBunConfig.c("Do not select more then one");
        fishBunConfig.d("Nothing Selected");
        // Launches the album screen with the settings above.
        fishBunConfig.startAlbum();
    }

    public int getBackTextColor() {
        return backTextColor;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Clears all tool highlights before leaving. The "Category" extra tells the next screen this
     * frame is "Dual".
     */
    final void openEditFrameActivity() {
        Intent intent = new Intent(this, EditFrameActivity.class);
        resetToolIcons((View) null);
        intent.putExtra("Category","Dual");
        startActivity(intent);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Photo Frame");

        // Allow file:// URIs to be passed to other apps
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                // The method is looked up by reflection and called on null as a static method. Any
                // failure is only printed.
                StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        photoContainer = (RelativeLayout) findViewById(R.id.rlMain);
        frameImage = (ImageView) findViewById(R.id.ivFrame);
        photoView1 = (ImageView) findViewById(R.id.ivPhto);
        photoView2 = (ImageView) findViewById(R.id.ivPhto2);
        adSlot1 = (ImageView) findViewById(R.id.ivaad1);
        adSlot2 = (ImageView) findViewById(R.id.ivadd2);
        topSlot1 = (ImageView) findViewById(R.id.ivaadTop1);
        topSlot2 = (ImageView) findViewById(R.id.ivaddTop2);
        bottomSlot1 = (ImageView) findViewById(R.id.ivaadBottom1);
        bottomSlot2 = (ImageView) findViewById(R.id.ivaddBottom2);
        leftSlot1 = (ImageView) findViewById(R.id.ivaadLeft1);
        leftSlot2 = (ImageView) findViewById(R.id.ivaadLeft2);
        rightSlot1 = (ImageView) findViewById(R.id.ivaadRight1);
        rightSlot2 = (ImageView) findViewById(R.id.ivaadRight2);
        effectsIcon = (ImageView) findViewById(R.id.ivEffects);
        brightnessIcon = (ImageView) findViewById(R.id.ivbrightness);
        brightnessSeekBar = (SeekBar) findViewById(R.id.seekbarBrightness);
        contrastSeekBar =(SeekBar) findViewById(R.id.seekbarContast);
        textIcon = (ImageView) findViewById(R.id.ivText);
        frameToolsIcon = (ImageView) findViewById(R.id.ivframetools);
        galleryIcon = (ImageView) findViewById(R.id.ivgallery);
        filterLayout = (LinearLayout) findViewById(R.id.llfilter);
        textLayout = (LinearLayout) findViewById(R.id.lltext);
        stickerLayout = (LinearLayout) findViewById(R.id.llsticker);
        brightnessLayout = (LinearLayout) findViewById(R.id.llbrightness);
        flipLayout = (LinearLayout) findViewById(R.id.llflip);
        frameLayout = (LinearLayout) findViewById(R.id.llframe);
        galleryLayout = (LinearLayout) findViewById(R.id.llgallery);
        frameLabel = (TextView) findViewById(R.id.txt_frame);
        galleryLabel = (TextView) findViewById(R.id.txt_gallery);
        flipLabel = (TextView) findViewById(R.id.txt_flips);
        brightnessLabel = (TextView) findViewById(R.id.txt_brightness);
        stickerLabel = (TextView) findViewById(R.id.txt_sticker);
        textLabel = (TextView) findViewById(R.id.txt_text);
        effectsLabel = (TextView) findViewById(R.id.txt_effects);
        adjustLayout = (RelativeLayout) findViewById(R.id.llAdjust);
        effectsScroll = (HorizontalScrollView) findViewById(R.id.scrollEffects);
        stickerPanel = (LinearLayout) findViewById(R.id.ll_sticker);
        progressBar = (ProgressBar) findViewById(R.id.progressbarmain);

        Intent getIntent = getIntent();
        String frameDrawable = getIntent.getStringExtra("Drawable");
        directory = getIntent.getStringExtra("dir");
        // The first frame comes from the "Drawable" extra. FrameImageListener receives the load
        // result.
        RequestBuilder<Drawable> frameBuilder = Glide.with(this).load(frameDrawable);
        frameBuilder.listener(new FrameImageListener(this));
        frameBuilder.into(frameImage);

        // Each photo gets its own ImageTouchListener, created with this activity.
        photoView1.setOnTouchListener(new ImageTouchListener(this));
        photoView2.setOnTouchListener(new ImageTouchListener(this));

        RecyclerView frameRecycler = (RecyclerView) findViewById(R.id.rv_sticker);
        this.stickerIcon = (ImageView) findViewById(R.id.ivSticker);
        this.flipIcon = (ImageView) findViewById(R.id.ivFlip);
        this.toolRecycler = (RecyclerView) findViewById(R.id.mRecycleview);

        // Any touch on the container drops the sticker selection. Returning false leaves the event
        // unconsumed.
        photoContainer.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                EditDualFrameActivity.this.clearOverlaySelection();
                return false;
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        toolRecycler.setLayoutManager(layoutManager);
        LinearLayoutManager stickerLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        frameRecycler.setLayoutManager(stickerLayoutManager);
        // Despite its name, frameRecycler shows the stickers. Frame thumbnails go into
        // toolRecycler through setupFrameAdapter, which starts hidden and is shown by the frame
        // tool.
        frameRecycler.setAdapter(new StickerAdapter(StickerCatalog.getStickerNames()));
        int spacing = getResources().getDimensionPixelSize(R.dimen.two);
        frameRecycler.addItemDecoration(new SpacingDecoration(spacing));
        toolRecycler.setVisibility(View.GONE);
        toolRecycler.addItemDecoration(new SpacingDecoration(spacing));

        AdView bannerAd = findViewById(R.id.adView);
        bannerAd.loadAd(new AdRequest.Builder().build());
        Toast.makeText(this,"Processing...",Toast.LENGTH_SHORT).show();

        // The brightness and contrast seek bars each get a listener object created with this
        // activity.
        brightnessSeekBar.setOnSeekBarChangeListener(new DualFilterSeekListener(this));

        contrastSeekBar.setOnSeekBarChangeListener(new ContrastSeekListener(this));

        textLayout.setOnClickListener(this);
        filterLayout.setOnClickListener(this);
        stickerLayout.setOnClickListener(this);
        brightnessLayout.setOnClickListener(this);
        flipLayout.setOnClickListener(this);
        frameLayout.setOnClickListener(this);
        galleryLayout.setOnClickListener(this);

        // The first interstitial is requested here, so one may be ready by the time the user
        // saves.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.intertialid));
        interstitialAd.setAdListener(new DualFrameAdListener(this));
        loadInterstitialAd();
        overlayViews = new ArrayList<>();
        // overlayViews is created just before this read.
        loadFramesFromDatabase();

        analytics = FirebaseAnalytics.getInstance(this);
        Bundle analyticsParams = new Bundle();
        analyticsParams.putString("item_id", "1");
        analyticsParams.putString("item_name", "Dual");
        analytics.logEvent("select_content", analyticsParams);
        // Marks the session as dual once setup is done.
        frameType = "dual";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_next, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Home goes through onBackPressed, so an open panel or the text editor closes before the
     * activity does. Next closes every panel and then renders and saves. Unknown items also return
     * true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.next:
                hideWithAnimation(toolRecycler);
                hideWithAnimation(adjustLayout);
                hideWithAnimation(stickerPanel);
                hideWithAnimation(effectsScroll);
                saveFinalFrame();
                return true;
            default:
                return true;
        }
    }

    /**
     * Sliders are restored only when the photo is loaded. The first selection of an empty photo
     * closes all panels and opens the picker, and clearing the flag stops the picker from
     * reopening on later taps.
     */
    public void selectPhoto1() {
        selectedPhoto = 1;
        clearOverlaySelection();
        if (photo1Bitmap != null) {
            brightnessSeekBar.setProgress(brightness1);
            contrastSeekBar.setProgress(contrast1);
        }
        if (needsPhoto1) {
            hideWithAnimation(toolRecycler);
            hideWithAnimation(effectsScroll);
            hideWithAnimation(stickerPanel);
            hideWithAnimation(adjustLayout);
            resetToolIcons((View) null);
            openGalleryPicker();
            needsPhoto1 = false;
        }
    }

    /**
     * Same flow as selectPhoto1, using the second photo's flag, bitmap and slider values.
     */
    public void selectPhoto2() {
        selectedPhoto = 2;
        clearOverlaySelection();
        if (photo2Bitmap != null) {
            brightnessSeekBar.setProgress(brightness2);
            contrastSeekBar.setProgress(contrast2);
        }
        if (needsPhoto2) {
            hideWithAnimation(toolRecycler);
            hideWithAnimation(effectsScroll);
            hideWithAnimation(stickerPanel);
            hideWithAnimation(adjustLayout);
            resetToolIcons((View) null);
            openGalleryPicker();
            needsPhoto2 = false;
        }
    }

    /**
     * Closes one thing per press, checking in this order: the adjust panel, effects, stickers,
     * then frames. If none is open, an open text editor is popped. Only then is the static text
     * cleared and the activity left.
     */
    @Override
    public void onBackPressed() {
        resetToolIcons((View) null);

        androidx.fragment.app.Fragment visibleFragment = getSupportFragmentManager().findFragmentById(R.id.fl_texteditorfragment);
        View visiblePanel = null;
        if (adjustLayout.getVisibility() == View.VISIBLE) {
            visiblePanel = adjustLayout;
        } else if (effectsScroll.getVisibility() == View.VISIBLE) {
            visiblePanel = effectsScroll;
        } else if (stickerPanel.getVisibility() == View.VISIBLE) {
            visiblePanel = stickerPanel;
        } else if (toolRecycler.getVisibility() == View.VISIBLE) {
            visiblePanel = toolRecycler;
        }
        if (visiblePanel != null) {
            hideWithAnimation(visiblePanel);
        } else if (visibleFragment instanceof TextEditorFragment) {
            enterFullscreen();
        } else {
            currentTextView = null;
            super.onBackPressed();
        }
    }

    /**
     * Every tool first drops the sticker selection, then hides the panels that do not belong to
     * it.
     */
    @Override
    public void onClick(View v) {
        clearOverlaySelection();
        switch (v.getId()) {
            case R.id.llbrightness:
                // The saved values of photo 1 are used only when photo 1 is selected and loaded.
                // In every other case the branch depends on photo2Bitmap alone: if it is null a
                // toast appears, otherwise photo 2's values are used.
                if (selectedPhoto == 1 && photo1Bitmap != null) {
                    brightnessSeekBar.setProgress(brightness1);
                    contrastSeekBar.setProgress(contrast1);
                    resetToolIcons(adjustLayout);
                    toggleToolPanel(adjustLayout, brightnessLayout);
                } else if (photo2Bitmap == null) {
                    Toast.makeText(getApplicationContext(), "Set Image First", 0).show();
                } else {
                    brightnessSeekBar.setProgress(brightness2);
                    contrastSeekBar.setProgress(contrast2);
                    resetToolIcons(adjustLayout);
                    toggleToolPanel(adjustLayout, brightnessLayout);
                }
                hideWithAnimation(toolRecycler);
                hideWithAnimation(stickerPanel);
                hideWithAnimation(effectsScroll);
                break;
            case R.id.llfilter:
                resetToolIcons(filterLayout);
                hideWithAnimation(toolRecycler);
                hideWithAnimation(stickerPanel);
                hideWithAnimation(adjustLayout);
                toggleToolPanel(effectsScroll, filterLayout);
                break;
            case R.id.llflip:
                if (selectedPhoto == 1 && photo1Bitmap != null) {
                    // The view's drawable must be a BitmapDrawable. photo1Bitmap, the unfiltered
                    // photo, is mirrored too, so later effects start from the flipped photo.
                    Bitmap originalBitmap = ((BitmapDrawable) photoView1.getDrawable()).getBitmap();
                    // Mirrors left to right, using type 2, both the shown image and the source
                    // field.
                    photoView1.setImageBitmap(flipBitmap(originalBitmap, 2));
                    photo1Bitmap = flipBitmap(photo1Bitmap, 2);
                } else if (photo2Bitmap == null) {
                    // The break skips the panel hiding and highlight below.
                    Toast.makeText(getApplicationContext(), "Set Image First", 0).show();
                    break;
                } else {
                    Bitmap originalBitmap2 = ((BitmapDrawable) photoView2.getDrawable()).getBitmap();
                    photoView2.setImageBitmap(flipBitmap(originalBitmap2, 2));
                    photo2Bitmap = flipBitmap(photo2Bitmap, 2);
                }
                hideWithAnimation(effectsScroll);
                hideWithAnimation(stickerPanel);
                hideWithAnimation(adjustLayout);
                hideWithAnimation(toolRecycler);
                resetToolIcons(flipLayout);
                break;
            case R.id.llframe:
                resetToolIcons(frameLayout);
                hideWithAnimation(effectsScroll);
                hideWithAnimation(stickerPanel);
                hideWithAnimation(adjustLayout);
                toggleToolPanel(toolRecycler, frameLayout);
                break;
            // Opens the picker without checking which photo is selected.
            case R.id.llgallery:
                resetToolIcons(galleryLayout);
                hideWithAnimation(toolRecycler);
                hideWithAnimation(stickerPanel);
                hideWithAnimation(effectsScroll);
                hideWithAnimation(adjustLayout);
                openGalleryPicker();
                break;
            case R.id.llsticker:
                resetToolIcons(stickerLayout);
                hideWithAnimation(toolRecycler);
                hideWithAnimation(effectsScroll);
                hideWithAnimation(adjustLayout);
                toggleToolPanel(stickerPanel, stickerLayout);
                break;
            case R.id.lltext:
                resetToolIcons(textLayout);
                hideWithAnimation(toolRecycler);
                hideWithAnimation(stickerPanel);
                hideWithAnimation(adjustLayout);
                hideWithAnimation(effectsScroll);
                // Opens the editor for a new text, passing false.
                showTextEditor(false);
                break;
            default:
                return;
        }
    }

    /**
     * Created anew on every effect tap in buttonClicked.
     */
    ProgressDialog progressDialog;

    /**
     * Needs a selected photo and at least one loaded photo, though it does not have to be the
     * selected one. The none button puts back the selected photo's base bitmap. Two ids map to
     * filters with different names: e_hightlightshadow uses LEVELS_FILTER_MIN and e_vintage uses
     * VIGNETTE.
     */
    public void buttonClicked(View view) {
        if (selectedPhoto == 1 || selectedPhoto == 2) {
            if (photo1Bitmap != null || photo2Bitmap != null) {
                progressDialog = new ProgressDialog(EditDualFrameActivity.this);
                progressDialog.setMessage("Applying Effect");
                progressDialog.show();

                if (view.getId() == R.id.effect_none) {
                    setPhotoBitmap(selectedPhoto == 1 ? photo1BaseBitmap : photo2BaseBitmap);
                } else if (view.getId() == R.id.e_amatorka) {
                    applyEffect(FilterType.LOOKUP_AMATORKA);
                } else if (view.getId() == R.id.e_colorbalance) {
                    applyEffect(FilterType.COLOR_BALANCE);
                } else if (view.getId() == R.id.e_contrast) {
                    applyEffect(FilterType.CONTRAST);
                } else if (view.getId() == R.id.e_emboss) {
                    applyEffect(FilterType.EMBOSS);
                } else if (view.getId() == R.id.e_exposure) {
                    applyEffect(FilterType.EXPOSURE);
                } else if (view.getId() == R.id.e_falsecolor) {
                    applyEffect(FilterType.FALSE_COLOR);
                } else if (view.getId() == R.id.e_gamma) {
                    applyEffect(FilterType.GAMMA);
                } else if (view.getId() == R.id.e_haze) {
                    applyEffect(FilterType.HAZE);
                } else if (view.getId() == R.id.e_hightlightshadow) {
                    applyEffect(FilterType.LEVELS_FILTER_MIN);
                } else if (view.getId() == R.id.e_hue) {
                    applyEffect(FilterType.HUE);
                } else if (view.getId() == R.id.e_kuwahra) {
                    applyEffect(FilterType.KUWAHARA);
                } else if (view.getId() == R.id.e_monochrome) {
                    applyEffect(FilterType.MONOCHROME);
                } else if (view.getId() == R.id.e_posterize) {
                    applyEffect(FilterType.POSTERIZE);
                } else if (view.getId() == R.id.e_saturation) {
                    applyEffect(FilterType.SATURATION);
                } else if (view.getId() == R.id.e_sepia) {
                    applyEffect(FilterType.SEPIA);
                } else if (view.getId() == R.id.e_sharpness) {
                    applyEffect(FilterType.SHARPEN);
                } else if (view.getId() == R.id.e_tonecurve) {
                    applyEffect(FilterType.TONE_CURVE);
                } else if (view.getId() == R.id.e_vintage) {
                    applyEffect(FilterType.VIGNETTE);
                }
                // The effect has already run by this point. The dialog closes after a fixed 1000
                // ms, however long the filter took.
                new Handler().postDelayed(() -> progressDialog.dismiss(), 1000);
            }else{
                Toast.makeText(getApplicationContext(), "Set image first", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Set image first", Toast.LENGTH_SHORT).show();
        }
    }
}

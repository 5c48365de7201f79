/*
 * Screen for editing one framed picture: the bitmap stored under "FrameFinal" in
 * PhotoFrameApplication is shown, and bottom buttons slide in horizontal lists of border, overlay
 * and scratch images, each list read once from its own Firebase node. Tapping a list item loads
 * its full image with Glide into the matching layer ImageView, chosen by the selectedType string
 * that the last button set. Flip mirrors the bitmap in place. Filter writes the bitmap back to
 * "FrameFinal", opens Filters_Act and reads the result back in onActivityResult. Save renders
 * mainLayout to a PNG, asks the media scanner to index it, and then opens SaveActivity or, when an
 * interstitial is shown first, sets pendingSave.
 */
package com.talnedor.photoframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;

import com.talnedor.dual.photo.frame.R;
import com.talnedor.photoframe.utils.StickerCatalog;
import com.talnedor.photoframe.filters.Filters_Act;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class EditFrameActivity extends com.sangcomz.fishbun.BaseActivity implements View.OnClickListener {
    RecyclerView borderRecycler;
    RelativeLayout mainLayout;
    ProgressBar progressBar;
    ImageView frameImage, frameOverlayImage, frameScratchesImage, frameBorderImage;
    ImageView     flipIcon, effectsIcon, overlayIcon, scratchesIcon, borderIcon;
    /**
     * Item lists for the three panels; each is wrapped by a FrameAdapter in the matching setup
     * method, so it must be assigned before that method runs.
     */
    ArrayList<FrameModel> borderFrames, overlayFrames, scratchesFrames;
    TextView effectsText, flipText, overlayText, scratchesText, borderText;
    SeekBar  scratchesSeekBar, overlaySeekBar;
    RelativeLayout overlayView, scratchesView ;
    RecyclerView overlayRecycler, scratchesRecycler ;
    private LinearLayout filterLayout , flipLayout, overlayLayout, scratchesLayout, borderLayout;
    /**
     * Bitmap currently shown in frameImage; it is replaced by flips and by the filter screen's
     * result, and it is handed to SaveFrameTask. It stays null when nothing was stored under
     * "FrameFinal".
     */
    Bitmap frameBitmap = null;
    /**
     * Full-size image URL of the thumbnail tapped last, written by FrameViewHolder.onClick just
     * before it loads that image into a layer.
     */
    private String frameUrl;
    /**
     * selectedType is set by onClick to "border", "overlay", "scratches" or empty, and decides
     * which layer a tapped thumbnail fills; filePath holds the last PNG written by saveFrame.
     */
    String selectedType = "", filePath;
    private InterstitialAd interstitialAd;
    /**
     * Set when saveFrame showed an interstitial instead of opening SaveActivity, so
     * openSaveActivity has not yet run for filePath.
     */
    boolean pendingSave = false;
    /**
     * Starts a fresh ad request; showAdIfLoaded shows the ad only once a request like this has
     * finished loading.
     */
    private void loadAd() { interstitialAd.loadAd(new AdRequest.Builder().build()); }

    /**
     * Sends the path from the latest successful saveFrame; filePath is still null if no save has
     * succeeded.
     */
    final void openSaveActivity() {
        Intent intent = new Intent(this, SaveActivity.class);
        intent.putExtra("filepath123", filePath);
        intent.putExtra("Gallery", "No");
        startActivity(intent);
    }

    /**
     * Slides a panel in from the right: X starts one parent width to the right (1.0) and ends at 0
     * while Y stays put, over 500 ms with rising speed.
     */
    private Animation slideInAnimation() {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    /**
     * Mirror of slideInAnimation: X goes from 0 to one parent width, so the panel moves off to the
     * right.
     */
    private Animation slideOutAnimation() {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    /**
     * The adapter keeps a reference to borderFrames, not a copy, and getItemCount calls size(), so
     * the list must be non-null here; the same holds for the two setup methods below.
     */
    final void setupBorderAdapter() {
        FrameAdapter adapter = new FrameAdapter(borderFrames);
        borderRecycler.setAdapter(adapter);
    }

    final void setupOverlayAdapter() {
        FrameAdapter adapter = new FrameAdapter(overlayFrames);
        overlayRecycler.setAdapter(adapter);
    }

    final void setupScratchesAdapter() {
        FrameAdapter adapter = new FrameAdapter(scratchesFrames);
        scratchesRecycler.setAdapter(adapter);
    }

    /**
     * Hands the current bitmap to the filter screen: the background step stores it under
     * "FrameFinal", then the UI-thread step opens Filters_Act with request code 50, which
     * onActivityResult matches.
     */
    private class SaveFrameTask extends AsyncTask<Bitmap, Void, Boolean> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(Bitmap... bitmaps) {
            try {
                // bitmaps[0] is frameBitmap as passed from onClick; any exception while storing it
                // becomes FALSE rather than ending the worker thread.
                PhotoFrameApplication.getInstance().putBitmap("FrameFinal", bitmaps[0]);
                return Boolean.TRUE;
            } catch (Exception e) {
                return Boolean.FALSE;
            }
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            // The Boolean result is not read, so Filters_Act opens whether or not the bitmap was
            // stored.
            startActivityForResult(new Intent(EditFrameActivity.this, Filters_Act.class), 50);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editframe_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Home-as-up makes the toolbar arrow report android.R.id.home, which onOptionsItemSelected
        // routes to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Edit Frame");
        frameImage = (ImageView) findViewById(R.id.ivFrame);
        frameOverlayImage = (ImageView) findViewById(R.id.ivFrameOverlay);
        frameScratchesImage = (ImageView) findViewById(R.id.ivFrameScratches);
        filterLayout = (LinearLayout) findViewById(R.id.llfilter);
        flipLayout = (LinearLayout) findViewById(R.id.llflip);
        overlayLayout = (LinearLayout) findViewById(R.id.lloverlay);
        scratchesLayout = (LinearLayout) findViewById(R.id.llScratches);
        overlayView = (RelativeLayout) findViewById(R.id.llOverlayView);
        overlaySeekBar = (SeekBar) findViewById(R.id.seekbarOverlay);
        overlayRecycler = (RecyclerView) findViewById(R.id.mRecycleviewOverlay);
        borderRecycler = (RecyclerView) findViewById(R.id.mRecycleviewBorder);
        scratchesView = (RelativeLayout) findViewById(R.id.llScratchesView);
        scratchesSeekBar = (SeekBar) findViewById(R.id.seekbarScratches);
        frameBorderImage = (ImageView) findViewById(R.id.ivFrameBorder);
        borderLayout = (LinearLayout) findViewById(R.id.llBorder);
        flipIcon = (ImageView) findViewById(R.id.ivFlip);
        effectsIcon = (ImageView) findViewById(R.id.ivEffects);
        overlayIcon = (ImageView) findViewById(R.id.ivOverlay);
        scratchesIcon = (ImageView) findViewById(R.id.ivScratches);
        borderIcon = (ImageView) findViewById(R.id.ivBorder);
        effectsText = (TextView) findViewById(R.id.txt_effects);
        flipText = (TextView) findViewById(R.id.txt_flips);
        overlayText = (TextView) findViewById(R.id.txt_overlay);
        scratchesText = (TextView) findViewById(R.id.txt_scratches);
        borderText = (TextView) findViewById(R.id.txt_border);
        scratchesRecycler = (RecyclerView) findViewById(R.id.mRecycleviewScratches);
        mainLayout = (RelativeLayout) findViewById(R.id.rlMain);
        progressBar = (ProgressBar) findViewById(R.id.progressbarmain);
        // Each RecyclerView gets its own LinearLayoutManager, because one manager can be attached
        // to only a single RecyclerView; all three scroll horizontally and share one item spacing
        // from R.dimen.two.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager( getApplicationContext(),  LinearLayoutManager.HORIZONTAL, false);
        overlayRecycler.setLayoutManager(linearLayoutManager);
        int space=getResources().getDimensionPixelSize(R.dimen.two);
        overlayRecycler.addItemDecoration(new SpacingDecoration(space));

        LinearLayoutManager linearLayoutManager1=new LinearLayoutManager( getApplicationContext(),  LinearLayoutManager.HORIZONTAL, false);
        scratchesRecycler.setLayoutManager(linearLayoutManager1);
        scratchesRecycler.addItemDecoration(new SpacingDecoration(space));

        LinearLayoutManager linearLayoutManager2=new LinearLayoutManager( getApplicationContext(),  LinearLayoutManager.HORIZONTAL, false);
        borderRecycler.setLayoutManager(linearLayoutManager2);
        borderRecycler.addItemDecoration(new SpacingDecoration(space));

        // Shows the bitmap the previous screen stored under "FrameFinal"; a null result leaves
        // frameImage and frameBitmap untouched.
        setFrameBitmap(PhotoFrameApplication.getInstance().getBitmap("FrameFinal"));
        overlaySeekBar.setOnSeekBarChangeListener(new OverlaySeekBarListener(this));
        scratchesSeekBar.setOnSeekBarChangeListener(new ScratchesSeekBarListener(this));
        // The ad's first load starts during creation; saveFrame later shows the ad only if that
        // load has completed.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.intertialid));
        this.interstitialAd.setAdListener(new EditFrameAdListener(this));
        loadAd();
        // Each call starts a one-shot read of one Firebase node and hands the reply to a listener
        // that holds this activity; the three reads do not wait for each other.
        loadBorderFrames();
        loadOverlayFrames();
        loadScratchesFrames();
        // All five bottom buttons share onClick, which dispatches on the view id.
        filterLayout.setOnClickListener(this);
        flipLayout.setOnClickListener(this);
        borderLayout.setOnClickListener(this);
        overlayLayout.setOnClickListener(this);
        scratchesLayout.setOnClickListener(this);

    }
    /**
     * Null is ignored, so a missing stored bitmap does not clear the view.
     */
    private void setFrameBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            frameImage.setImageBitmap(bitmap);
            this.frameBitmap = bitmap;
        }
    }
    /**
     * Returns a mirrored copy of source: type 1 flips top to bottom (Y scaled by -1), type 2 flips
     * left to right (X scaled by -1), so the left edge ends up on the right. Any other type
     * returns null without building a bitmap.
     */
    public static Bitmap flipBitmap(Bitmap source, int type) {
        // on failure the source bitmap is returned unchanged
        Bitmap bitmap = source;
        try {
            Matrix matrix = new Matrix();

            if (type == 1) {
                matrix.preScale(1.0f, -1.0f);
            } else if (type == 2) {
                matrix.preScale(-1.0f, 1.0f);
            } else {
                return null;
            }

            // createBitmap builds a new bitmap of the same width and height from the whole source
            // through the matrix; source itself is left as it was.
            bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        }
        catch (Exception e) {

        }
        return bitmap;
    }

    /**
     * Opens a closed panel or closes an open one: the slide animation starts first, then
     * visibility switches between VISIBLE and GONE.
     */
    private void toggleView(View v) {
        int visibility;
        if (v.getVisibility() == View.VISIBLE) {
            v.startAnimation(slideOutAnimation());
            visibility=View.GONE;
        }else {
            v.startAnimation(slideInAnimation());
            visibility=View.VISIBLE;
        }
        v.setVisibility(visibility);
    }

    /**
     * Acts only on a visible panel, so calling it on a hidden one neither animates nor changes
     * anything; onClick relies on this to hide the other panels without checking them first.
     */
    private void hideView(View v) {
        if (v.getVisibility() == View.VISIBLE) {
            v.startAnimation(slideOutAnimation());
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the rendered mainLayout, meaning everything drawn inside it and not frameBitmap alone,
     * as a PNG in a folder named by category under the external storage root.
     */
    private void saveFrame(String category) {
        this.mainLayout.setDrawingCacheEnabled(true);
        Bitmap drawingCache = mainLayout.getDrawingCache();
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/" + category);
        file.mkdirs();
        // The file name joins StickerCatalog.dualFolder with the current time in milliseconds; for
        // example, time 12345 gives <dualFolder>12345.png inside the category folder, so saves
        // made in different milliseconds get different names.
        File file2 = new File(file, StickerCatalog.dualFolder + System.currentTimeMillis() + ".png");
        String absolutePath = file2.getAbsolutePath();
        // A file already under the same name is removed and then created again empty before the
        // write.
        if (file2.exists()) {
            file2.delete();
        }
        try {
            if (!file2.exists()) {
                file2.createNewFile();
            }
            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                // PNG is lossless, so the quality value 100 does not change the output;
                // try-with-resources closes the stream even when compress throws.
                drawingCache.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Nothing usable was written: no scan and no save screen.
            file2.delete();
            Toast.makeText(getApplicationContext(), "please try again", Toast.LENGTH_LONG).show();
            return;
        } finally {
            // Runs both on success and on the early return above, so the drawing cache is turned
            // off again either way.
            mainLayout.setDrawingCacheEnabled(false);
        }
        // Asks the media scanner to index the new file so that gallery apps can list it.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(new File(absolutePath)));
        sendBroadcast(intent);
        this.filePath = absolutePath;
        // If the interstitial is ready it is shown, SaveActivity is not started here and
        // pendingSave is set; with no loaded ad the save screen opens at once.
        if (showAdIfLoaded()) {
            this.pendingSave = true;
        } else {
            openSaveActivity();
        }
    }
    /**
     * Resets all five bottom buttons to their normal icon and white text, then gives only the
     * matching view its alternate icon and yellow text; null leaves every button unselected. Views
     * are matched by identity against those onClick passes: flipIcon, effectsIcon, overlayView,
     * scratchesView or borderRecycler.
     */
    private void highlightSelected(View view) {
        effectsIcon.setImageResource(R.drawable.iv_filter);
        overlayIcon.setImageResource(R.drawable.iv_overlay);
        scratchesIcon.setImageResource(R.drawable.iv_scratch);
        borderIcon.setImageResource(R.drawable.iv_border);
        flipIcon.setImageResource(R.drawable.iv_flip);

        effectsText.setTextColor(getResources().getColor(R.color.white));
        flipText.setTextColor(getResources().getColor(R.color.white));
        overlayText.setTextColor(getResources().getColor(R.color.white));
        scratchesText.setTextColor(getResources().getColor(R.color.white));
        borderText.setTextColor(getResources().getColor(R.color.white));

        if (view != null) {
            if (view == flipIcon){
                flipIcon.setImageResource(R.drawable.iv_flip2);
                flipText.setTextColor(getResources().getColor(R.color.yellow));
            }
            else if (view == effectsIcon){
                effectsIcon.setImageResource(R.drawable.iv_filter2);
                effectsText.setTextColor(getResources().getColor(R.color.yellow));
            } else if (view == overlayView) {
                overlayIcon.setImageResource(R.drawable.iv_overlay2);
                overlayText.setTextColor(getResources().getColor(R.color.yellow));
            } else if (view == scratchesView) {
                scratchesIcon.setImageResource(R.drawable.iv_scratch2);
                scratchesText.setTextColor(getResources().getColor(R.color.yellow));
            }else if (view == borderRecycler) {
                borderIcon.setImageResource(R.drawable.iv_border2);
                borderText.setTextColor(getResources().getColor(R.color.yellow));
            }
        }
    }
    /**
     * Returns true only when an ad had finished loading and show() was called; otherwise nothing
     * is shown.
     */
    private boolean showAdIfLoaded() {
        if (!this.interstitialAd.isLoaded()) {
            return false;
        }
        this.interstitialAd.show();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK; a cancelled filter screen or a null data intent keeps the
        // current bitmap.
        if (resultCode == -1 && data != null) {

            if (requestCode == 50) {
                // Request code 50 is the one SaveFrameTask uses; the edited bitmap is read back
                // from the same "FrameFinal" slot and replaces frameBitmap, so later flips and
                // saves work on the filtered image.
                frameBitmap = PhotoFrameApplication.getInstance().getBitmap("FrameFinal");
                frameImage.setImageBitmap(frameBitmap);
                highlightSelected(null);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Each back press closes at most one panel, checked in the order overlay, scratches,
        // border; only when all three are closed does the press reach super.
        highlightSelected(null);
        if (overlayView.getVisibility()== View.VISIBLE) {
            hideView(overlayView);
        }else if (scratchesView.getVisibility() == View.VISIBLE) {
            hideView(scratchesView);
        }else if (borderRecycler.getVisibility() == View.VISIBLE ) {
            hideView(borderRecycler);
        }else {
            super.onBackPressed();
        }
    }
    @Override
    public void onClick(View v) {
       // view stays null only on paths that return early; the three panel cases and the filter
       // case set it for the highlightSelected call at the end.
       View view=null;
        switch (v.getId()) {
            case R.id.llBorder:
                // selectedType tells FrameViewHolder.onClick which layer a tapped thumbnail
                // belongs to; the other two panels are hidden, so at most one is open.
                selectedType="border";
                toggleView(borderRecycler);
                hideView(overlayView);
                hideView(scratchesView);
                view = borderRecycler ;
                break;
            case R.id.lloverlay:
                selectedType="overlay";
                toggleView(overlayView);
                hideView(scratchesView);
                hideView(borderRecycler);
                view = overlayView;
                break;
            case R.id.llflip:
                // Flip clears selectedType and closes every panel; it highlights itself and
                // returns early, so it never reaches the highlight call below.
                selectedType="";
                hideView(scratchesView);
                hideView(overlayView);
                hideView(borderRecycler);
                highlightSelected(flipIcon);
                // Needs both a drawable on screen and a bitmap in memory; otherwise a toast asks
                // the user to retry and nothing is flipped.
                if ( frameImage != null && frameImage.getDrawable() != null && frameBitmap!= null) {
                    // Each press replaces frameBitmap with a newly mirrored bitmap, so two presses
                    // bring back the original orientation.
                    frameBitmap = flipBitmap(frameBitmap,2);
                    frameImage.setImageBitmap(frameBitmap);
                } else {
                    Toast.makeText(
                            getApplicationContext(),
                            "please try again",
                            Toast.LENGTH_LONG).show();
                }
                return;
            case R.id.llScratches:
                selectedType="scratches";
                toggleView(scratchesView);
                hideView(overlayView);
                hideView(borderRecycler);
                view = scratchesView;
                break;
            case R.id.llfilter:
                // Filter closes all panels and passes frameBitmap to SaveFrameTask, which opens
                // the filter screen once the bitmap is stored.
                selectedType="";
                hideView(scratchesView);
                hideView(overlayView);
                hideView(borderRecycler);
                new SaveFrameTask().execute(this.frameBitmap);
                view = effectsIcon;
                break;
            // Unknown ids return without changing the highlight.
            default:
                return;
        }
        highlightSelected(view);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This first switch has no break, but it ends before the second switch starts, and the ids
        // differ, so home only triggers onBackPressed.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        switch (item.getItemId()) {

            case R.id.save:
                highlightSelected(null);
                hideView(scratchesView);
                hideView(overlayView);
                // The "Category" extra picks the folder: exactly "Dual" writes under dualFolder,
                // and any other value writes under frameFolder.
                String categoryDir = getIntent().getStringExtra("Category");
                if (categoryDir.equals("Dual")) {
                    categoryDir = StickerCatalog.dualFolder;
                } else {
                    categoryDir = StickerCatalog.frameFolder;
                }
                saveFrame(categoryDir);
        }
        // Every item, including ones not handled above, is reported as consumed.
        return true;
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A single-value listener fires once with the data current at that moment and is then removed,
     * so each list is fetched once per onCreate.
     */
    public void loadBorderFrames(){
            FirebaseDatabase.getInstance().getReference().child(StickerCatalog.borderNode)
                    .c().addListenerForSingleValueEvent(new BorderFramesListener(this));
    }
    /**
     * Same one-shot read as loadBorderFrames, for the scratches node and ScratchesFramesListener.
     */
    public void loadScratchesFrames(){
        FirebaseDatabase.getInstance().getReference().child(StickerCatalog.scratchesNode)
                .c().addListenerForSingleValueEvent(new ScratchesFramesListener(this));
    }
    /**
     * Same one-shot read for the overlay node and OverlayFramesListener.
     */
    public void loadOverlayFrames(){
        FirebaseDatabase.getInstance().getReference().child(StickerCatalog.overlayNode)
                .c().addListenerForSingleValueEvent(new OverlayFramesListener(this));
    }

    /**
     * Shared adapter for all three panels: it shows each FrameModel's thumbnail and, on a tap,
     * applies the model's full image to the layer chosen by the activity's selectedType.
     */
    public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<FrameModel> frames;

        FrameAdapter(ArrayList<FrameModel> arrayList) {
            this.frames =arrayList;
        }

        @Override
        public int getItemCount() {
            return this.frames.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Every row uses the displayview layout, which holds the thumbnail ImageView and the
            // row's own progress bar.
            return new FrameViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.displayview, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            FrameViewHolder frameViewHolder = (FrameViewHolder) viewHolder;
            FrameModel frameModel = this.frames.get(i);
            // The thumbnail URL, not the full image URL, is loaded here; ThumbLoadListener
            // receives this holder, which carries the row's progress bar.
            RequestBuilder<Drawable> request = Glide.with(EditFrameActivity.this).load(frameModel.getFthumburl());
            request.apply(new RequestOptions().b());
            request.listener(new ThumbLoadListener(this,frameViewHolder));
            request.into(frameViewHolder.imageView);
        }

        /**
         * Row holder; only the thumbnail image is clickable, and a click reads the tapped row's
         * model through getAdapterPosition.
         */
        public class FrameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ProgressBar progressBar;
            ImageView imageView;

            FrameViewHolder(View view) {
                super(view);
                 progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
                 imageView = (ImageView) view.findViewById(R.id.ivDisplayImg);
                 imageView.setOnClickListener(this);
            }

            /**
             * Returns the enclosing activity; used to write its private frameUrl and its seek
             * bars.
             */
            final EditFrameActivity outerActivity() {
                return EditFrameActivity.this;
            }

            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.ivDisplayImg) {
                    // The activity-wide progress bar is shown first; the "0" branches below hide
                    // it again directly.
                    EditFrameActivity.this.progressBar.setVisibility(View.VISIBLE);
                    outerActivity().frameUrl = frames.get(getAdapterPosition()).getUrl();
                    byte b = -1;
                    // Maps selectedType to a code, and each case also compares the full string: b
                    // becomes 2 for "border", 1 for "overlay" and 0 for "scratches". It stays -1
                    // for anything else, such as the empty string set by flip or filter.
                    int hashCode = selectedType.hashCode();
                    switch(hashCode) {

                        case -1383304148:
                            if (selectedType.equals("border")) {
                                b = 2;
                                break;
                            }
                            break;
                        case -1091287984:
                            if (selectedType.equals("overlay")) {
                                b = 1;
                                break;
                            }
                            break;
                        case 24111400:
                            if (selectedType.equals("scratches")) {
                                b = 0;
                                break;
                            }
                            break;
                    }
                    switch (b) {
                        case 0:
                            // An item whose fid is "0" removes the scratch layer: the image is
                            // hidden and its seek bar reset to 0, and nothing is loaded.
                            if (frames.get(getAdapterPosition()).getFid().equals("0")) {
                                EditFrameActivity.this.progressBar.setVisibility(View.GONE);
                                EditFrameActivity.this.frameScratchesImage.setVisibility(View.GONE);
                                EditFrameActivity.this.scratchesSeekBar.setProgress(0);
                                return;
                            }
                            EditFrameActivity.this.frameScratchesImage.setVisibility(View.VISIBLE);
                            // Any other item loads its full URL into the scratch layer, and the
                            // seek bar is set to 30 for the new layer.
                            RequestBuilder<Drawable> request = Glide.with(EditFrameActivity.this).load(EditFrameActivity.this.frameUrl);
                            request.apply(new RequestOptions());
                            request.listener(new ScratchesLoadListener(this));
                            request.into(EditFrameActivity.this.frameScratchesImage);
                            outerActivity().scratchesSeekBar.setProgress(30);
                            return;
                        case 1:
                            // Same handling as scratches, applied to the overlay layer and
                            // overlaySeekBar.
                            if (frames.get(getAdapterPosition()).getFid().equals("0")) {
                                EditFrameActivity.this.progressBar.setVisibility(View.GONE);
                                EditFrameActivity.this.frameOverlayImage.setVisibility(View.GONE);
                                EditFrameActivity.this.overlaySeekBar.setProgress(0);
                                return;
                            }
                            EditFrameActivity.this.frameOverlayImage.setVisibility(View.VISIBLE);
                            RequestBuilder<Drawable> request2 = Glide.with(EditFrameActivity.this).load(EditFrameActivity.this.frameUrl);
                            request2.apply(new RequestOptions());
                            request2.listener(new OverlayLoadListener(this));
                            request2.into(EditFrameActivity.this.frameOverlayImage);
                            outerActivity().overlaySeekBar.setProgress(30);

                           return;
                        case 2:
                            // Border works the same way but has no seek bar, so only the layer's
                            // visibility and image change.
                            if (frames.get(getAdapterPosition()).getFid().equals("0")) {
                                EditFrameActivity.this.progressBar.setVisibility(View.GONE);
                                EditFrameActivity.this.frameBorderImage.setVisibility(View.GONE);
                                return;
                            }
                            EditFrameActivity.this.frameBorderImage.setVisibility(View.VISIBLE);
                            RequestBuilder<Drawable> request3 = Glide.with(EditFrameActivity.this).load(EditFrameActivity.this.frameUrl);
                            request3.apply(new RequestOptions());
                            request3.listener(new BorderLoadListener(this));
                            request3.into(EditFrameActivity.this.frameBorderImage);
                            return;
                        // b is -1 when no panel type is selected; the click then only stores
                        // frameUrl and shows the progress bar.
                        default:
                            return;
                    }
                }
            }



        }
        /**
         * Adapter-level access to the enclosing activity, parallel to the holder's outerActivity.
         */
        final EditFrameActivity outerActivity() {
            return EditFrameActivity.this;
        }
    }
}

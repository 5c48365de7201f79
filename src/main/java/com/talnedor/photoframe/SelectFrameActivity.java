package com.talnedor.photoframe;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.FirebaseDatabase;
import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;
import com.talnedor.dual.photo.frame.R;
import com.talnedor.photoframe.utils.StickerCatalog;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Grid of the frames of one mode (extra "mode": "dual" or "single"); a tap opens the editor.
 */
public class SelectFrameActivity extends AppCompatActivity {
    /** Frames as FrameListListener delivers them. */
    ArrayList<FrameModel> frames = new ArrayList<>();
    /** URL of the tapped frame and the picked photo's path (set by PhotoPickCallback2). */
    String frameUrl, photoPath;
    /** Two columns; HeaderSpanLookup lets the first frame fill a row. */
    GridLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private boolean dual;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_frame);
        dual = "dual".equals(getIntent().getStringExtra("mode"));
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(dual ? "Dual Frames" : "Single Frames");

        recyclerView = findViewById(R.id.rvFrames);
        layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new HeaderSpanLookup(this));
        recyclerView.setLayoutManager(layoutManager);

        AdView adView = findViewById(R.id.adView);
        adView.setAdListener(new FrameBlankAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());

        FirebaseDatabase.getInstance().getReference().child(dual ? StickerCatalog.DATABASE_PATH : StickerCatalog.framesPath)
                .c().addListenerForSingleValueEvent(new FrameListListener(this));
    }

    /**
     * Reverses the list in place, the same order as the editors' reverseFrames.
     */
    static void prepareFrames(SelectFrameActivity activity, ArrayList<FrameModel> frames) {
        Collections.reverse(frames);
    }

    /**
     * Shows frames in the grid.
     */
    void showFrames() {
        recyclerView.setAdapter(new FrameAdapter());
    }

    /**
     * Dual opens EditDualFrameActivity with "Drawable" (frame URL) and "dir" (its fdir); single
     * opens the photo picker first, and onActivityResult goes on.
     */
    private void openFrame(FrameModel frame) {
        frameUrl = frame.furl;
        if (dual) {
            Intent intent = new Intent(this, EditDualFrameActivity.class);
            intent.putExtra("Drawable", frameUrl);
            intent.putExtra("dir", frame.fdir);
            startActivity(intent);
        } else {
            FishBun.with(this).setImageAdapter(new GlideAdapter()).startAlbum();
        }
    }

    /**
     * Only RESULT_OK goes to PhotoPickCallback2 (which opens EditSingleFrameActivity); a cancelled
     * pick stays on the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            pl.aprilapps.easyphotopicker.EasyImage.handleActivityResult(requestCode, resultCode, data, this, new PhotoPickCallback2(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class FrameAdapter extends RecyclerView.Adapter<FrameHolder> {
        @Override
        public int getItemCount() {
            return frames.size();
        }

        @Override
        public FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FrameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.displayview, parent, false));
        }

        @Override
        public void onBindViewHolder(FrameHolder holder, int position) {
            Glide.with(SelectFrameActivity.this).load(frames.get(position).fthumburl).into(holder.imageView);
            // Loads are synchronous, so the load is over here
            holder.progressBar.setVisibility(View.GONE);
        }
    }

    private class FrameHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final ProgressBar progressBar;

        FrameHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivDisplayImg);
            progressBar = itemView.findViewById(R.id.progressbar);
            itemView.setOnClickListener(view -> openFrame(frames.get(getAdapterPosition())));
        }
    }
}

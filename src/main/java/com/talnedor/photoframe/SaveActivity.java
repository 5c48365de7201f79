package com.talnedor.photoframe;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.talnedor.dual.photo.frame.R;

/**
 * Shows the picture at extra "filepath123". Extra "Gallery" says where it came from: "No" a
 * fresh save, "Yes" the My Creations list.
 */
public class SaveActivity extends AppCompatActivity {
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Saved Picture");

        ImageView imageView = findViewById(R.id.ivSaved);
        Glide.with(this).load(getIntent().getStringExtra("filepath123")).listener(new ImageLoadListener(this)).into(imageView);

        AdView adView = findViewById(R.id.adView);
        adView.setAdListener(new SaveBlankAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.intertialid));
        interstitialAd.setAdListener(new SaveAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * After a save ("Gallery" "No") back goes home, through the interstitial when one is loaded
     * (SaveAdListener goes home once it closes); otherwise back returns to the list.
     */
    @Override
    public void onBackPressed() {
        if (!"No".equals(getIntent().getStringExtra("Gallery"))) {
            super.onBackPressed();
        } else if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            finish();
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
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
}

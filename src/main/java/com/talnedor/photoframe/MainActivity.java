package com.talnedor.photoframe;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.talnedor.dual.photo.frame.R;

/**
 * Home screen: Dual, Single and My Creations.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The choice waiting behind a shown interstitial. MainAdListener clears the flag and calls
     * openFrames once the ad is gone.
     */
    boolean singlePending, dualPending;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.btnDual).setOnClickListener(view -> choose(true));
        findViewById(R.id.btnSingle).setOnClickListener(view -> choose(false));
        findViewById(R.id.btnMyCreation).setOnClickListener(
                view -> startActivity(new Intent(this, MyCreationActivity.class)));

        AdView adView = findViewById(R.id.adView);
        adView.setAdListener(new BlankAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.intertialid));
        interstitialAd.setAdListener(new MainAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * With an interstitial loaded the choice is kept in dualPending or singlePending and the ad shown;
     * otherwise the frame list opens at once.
     */
    private void choose(boolean dual) {
        if (interstitialAd.isLoaded()) {
            if (dual) {
                dualPending = true;
            } else {
                singlePending = true;
            }
            interstitialAd.show();
        } else {
            openFrames(dual ? "dual" : "single");
        }
    }

    /**
     * Opens SelectFrameActivity with extra "mode" = "dual" or "single".
     */
    void openFrames(String mode) {
        Intent intent = new Intent(this, SelectFrameActivity.class);
        intent.putExtra("mode", mode);
        startActivity(intent);
    }
}

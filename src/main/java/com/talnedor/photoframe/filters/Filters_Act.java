package com.talnedor.photoframe.filters;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.talnedor.dual.photo.frame.R;
import com.talnedor.photoframe.ImageFilters;
import com.talnedor.photoframe.PhotoFrameApplication;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Shows the "FrameFinal" picture with a row of effects, "None" first. A tapped effect is applied
 * to the original picture and shown; done puts the shown picture back under "FrameFinal" and
 * returns RESULT_OK with an Intent, while back returns no result.
 */
public class Filters_Act extends AppCompatActivity implements View.OnClickListener {
    private ImageView imageView;
    private Bitmap original, shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filters_act);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Effects");
        imageView = findViewById(R.id.ivFilterImage);
        original = shown = PhotoFrameApplication.getInstance().getBitmap("FrameFinal");
        imageView.setImageBitmap(shown);
        LinearLayout effects = findViewById(R.id.llEffects);
        addEffect(effects, "None", null);
        for (ImageFilters.FilterType type : ImageFilters.FilterType.values()) {
            addEffect(effects, type.name().replace('_', ' '), type);
        }
    }

    /** One button per effect; its tag is the filter type, null for "None". */
    private void addEffect(LinearLayout effects, String name, ImageFilters.FilterType type) {
        Button button = new Button(this);
        button.setText(name);
        button.setTag(type);
        button.setOnClickListener(this);
        effects.addView(button);
    }

    @Override
    public void onClick(View v) {
        if (original == null) {
            return;
        }
        ImageFilters.FilterType type = (ImageFilters.FilterType) v.getTag();
        if (type == null) {
            shown = original;
        } else {
            GPUImage gpuImage = new GPUImage(this);
            gpuImage.setImage(original);
            gpuImage.setFilter(ImageFilters.createFilter(this, type));
            shown = gpuImage.getBitmapWithFilterApplied();
        }
        imageView.setImageBitmap(shown);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filters, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.done:
                PhotoFrameApplication.getInstance().putBitmap("FrameFinal", shown);
                setResult(RESULT_OK, new Intent());
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

package com.talnedor.photoframe;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.talnedor.dual.photo.frame.R;
import com.talnedor.photoframe.utils.StickerCatalog;

import java.util.ArrayList;

/**
 * Saved pictures, one page per save folder: Dual and Single.
 */
public class MyCreationActivity extends AppCompatActivity {
    /** Tabs Dual and Single and the marks under them; CreationPageListener sets them. */
    TextView dualTab, singleTab;
    View dualMark, singleMark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Creations");
        dualTab = findViewById(R.id.txtDual);
        singleTab = findViewById(R.id.txtSingle);
        dualMark = findViewById(R.id.viewDual);
        singleMark = findViewById(R.id.viewSingle);

        ArrayList<CreationItem> items = new ArrayList<>();
        items.add(new CreationItem("Dual", StickerCatalog.dualFolder));
        items.add(new CreationItem("Single", StickerCatalog.frameFolder));
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new CreationPagerAdapter(getSupportFragmentManager(), items));
        viewPager.addOnPageChangeListener(new CreationPageListener(this));
        // The pager reports the new page to CreationPageListener, which moves the highlight
        dualTab.setOnClickListener(view -> viewPager.setCurrentItem(0));
        singleTab.setOnClickListener(view -> viewPager.setCurrentItem(1));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One page: its tab name and its folder under external storage.
     */
    static class CreationItem {
        final String name, path;

        CreationItem(String name, String path) {
            this.name = name;
            this.path = path;
        }
    }
}

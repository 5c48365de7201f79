/*
 * Shows the entries of one folder under external storage, named by the "path" argument, as a
 * two-column image grid with the newest first, and opens SaveActivity for a tapped image.
 * onCreateView builds the grid and stores the folder. It then either lists the folder at once or
 * first requests read access, in which case onRequestPermissionsResult lists it once access is
 * granted. loadFiles sorts the entries and hands them to FileAdapter, or shows the empty-state
 * text when there are none.
 */
package com.talnedor.photoframe;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.talnedor.dual.photo.frame.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class FileGridFragment extends Fragment {
    private final int spanCount = 1;
    private FileAdapter adapter;
    private TextView emptyText;
    private File folder;
    private RecyclerView recyclerView;

    /**
     * listFiles returns null for a path that is not a readable directory, and that is treated like
     * an empty folder; subfolders are listed alongside files.
     */
    private void loadFiles(File folder) {
        ArrayList arrayList = new ArrayList();
        File[] listFiles = folder.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            for (File add : listFiles) {
                arrayList.add(add);
            }
        }
        // Newest files first
        Collections.sort(arrayList, (o1, o2) -> {
            // Comparing the second file's time against the first sorts in descending order: with
            // times 100 and 200, the file with 200 comes first.
            Long firstModified = ((File) o1).lastModified();
            return Long.valueOf(((File) o2).lastModified()).compareTo(firstModified);
        });
        // With no entries, no adapter is set and only the empty text is shown; nothing here hides
        // that text again.
        if (arrayList.size() > 0) {
            this.adapter = new FileAdapter(arrayList);
            this.recyclerView.setAdapter(this.adapter);
            return;
        }
        this.emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.pager_layout, container, false);
        this.emptyText = (TextView) inflate.findViewById(R.id.txtnotavailable);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.rvCreation);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        this.recyclerView.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.one)));
        // Requires arguments holding a "path" string, which is appended below the external storage
        // root: "Frames" gives root/Frames.
        Bundle t = getArguments();
        String string = t.getString("path");
        this.folder = new File(Environment.getExternalStorageDirectory() + File.separator + string);
        // Ask for storage access before listing the folder
        if (Build.VERSION.SDK_INT >= 23) {
            Context v = getContext();
            // 0 is PackageManager.PERMISSION_GRANTED; the request uses code 1, which the result
            // handler checks.
            if (ContextCompat.checkSelfPermission(v, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                // Asked again after an earlier refusal too. Returns without loading; the list
                // fills later only through the result handler below.
                requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                return inflate;
            }
        }
        // Reached below API 23 or when the check returns 0.
        loadFiles(this.folder);
        return inflate;
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Lists the folder only for request code 1 when the first result is granted; a refusal or
        // an empty result array leaves the grid with no adapter and no empty text.
        if (i == 1 && iArr.length > 0 && iArr[0] == 0) {
            loadFiles(this.folder);
        }
    }


    public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<File> files;

        private FileAdapter(ArrayList<File> arrayList) {
            this.files = arrayList;
        }

        @Override
        public int getItemCount() {
            return files.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new FileViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_item, viewGroup, false));
        }

        /**
         * Only FileViewHolder cells are bound; Glide loads the File at this position into the
         * cell's image view, tied to the host activity.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            if (holder instanceof FileViewHolder) {
                FileViewHolder fileViewHolder = (FileViewHolder) holder;
                FragmentActivity hostActivity = FileGridFragment.this.getActivity();
                Glide.with(hostActivity).load(this.files.get(i)).into(fileViewHolder.imageView);
            }
        }

        private class FileViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            private FileViewHolder(View itemView) {
                super(itemView);
                ((ProgressBar) itemView.findViewById(R.id.progressbar)).setVisibility(View.GONE);
                this.imageView = (ImageView) itemView.findViewById(R.id.ivImage);
                // The position is read at click time, so the path matches the file bound now;
                // SaveActivity receives it as "filepath123", with "Gallery" set to "Yes".
                this.imageView.setOnClickListener(view -> {
                    Intent intent = new Intent(FileGridFragment.this.getContext(), SaveActivity.class);
                    intent.putExtra("filepath123", FileAdapter.this.files.get(getAdapterPosition()).getAbsolutePath());
                    intent.putExtra("Gallery", "Yes");
                    FileGridFragment.this.startActivity(intent);
                });
            }
        }
    }
}

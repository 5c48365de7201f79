/*
 * Handles a tap on one font cell. It marks the cell selected, loads its typeface and passes it to
 * the owning TextEditorFragment, then rebinds the grid. Entries below fontCount load from the
 * fonts asset folder; later entries load from their file path, and a toast appears if that file is
 * missing.
 */
package com.talnedor.photoframe;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Toast;

import com.talnedor.dual.photo.frame.R;

import java.io.File;

 class FontItemClickListener implements View.OnClickListener {
    final TextEditorFragment.FontAdapter fontAdapter;
    final int position;
    final TextEditorFragment.FontAdapter.FontViewHolder holder;

    FontItemClickListener(TextEditorFragment.FontAdapter fontAdapter, int position, TextEditorFragment.FontAdapter.FontViewHolder holder) {
        this.fontAdapter = fontAdapter;
        this.position = position;

        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // fontCount splits the list: positions below it are asset fonts and the rest are
        // file-based.
        if (this.fontAdapter.fontCount > this.position) {

            try {
                this.fontAdapter.selectedPosition = this.position;
                fontAdapter.fragment.typeface = Typeface.createFromAsset(this.fontAdapter.fragment.getActivity().getAssets(), "fonts/" + ((OnlineTTF) this.fontAdapter.fonts.get(this.position)).getFfile());
                this.fontAdapter.fragment.onFontSelected(this.fontAdapter.fragment.typeface, this.holder.getAdapterPosition());

            } catch (Exception exception) {
                // A missing or unreadable asset makes createFromAsset throw; the exception is
                // printed and the fragment's typeface is not replaced.
                exception.printStackTrace();
            }
        } else if (new File(((OnlineTTF) this.fontAdapter.fonts.get(this.position)).getFilePath()).exists()) {
            this.fontAdapter.selectedPosition = this.position;
            this.fontAdapter.fragment.typeface= Typeface.createFromFile(((OnlineTTF) this.fontAdapter.fonts.get(this.position)).getFilePath());
            this.fontAdapter.fragment.onFontSelected(this.fontAdapter.fragment.typeface, this.holder.getAdapterPosition());
        } else {
            // Toast duration 0 is LENGTH_SHORT, and no selection is made when the file is absent.
            Toast.makeText(this.fontAdapter.fragment.getActivity(), this.fontAdapter.fragment.getActivity().getResources().getString(R.string.first_download_font), 0).show();
        }
        // Runs on every path, the toast included, so each cell re-reads selectedPosition for its
        // yellow or grey label.
        this.fontAdapter.notifyDataSetChanged();
    }
}

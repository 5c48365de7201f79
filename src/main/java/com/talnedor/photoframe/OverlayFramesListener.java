package com.talnedor.photoframe;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Loads the overlay records into EditFrameActivity in database order, replacing
 * activity.overlayFrames with a new list, then sets up the overlay list's adapter.
 */
class OverlayFramesListener implements ValueEventListener {
    final EditFrameActivity activity;

    OverlayFramesListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        this.activity.overlayFrames = new ArrayList<>();
        for (DataSnapshot child : dataSnapshot.getChildren()) {
            this.activity.overlayFrames.add(child.getValue(FrameModel.class));
        }
        this.activity.setupOverlayAdapter();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}

package com.talnedor.photoframe;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Loads the scratches records into EditFrameActivity in database order, replacing
 * activity.scratchesFrames with a new list, then sets up the scratches list's adapter.
 */
class ScratchesFramesListener implements ValueEventListener {
    final EditFrameActivity activity;

    ScratchesFramesListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        this.activity.scratchesFrames = new ArrayList<>();
        for (DataSnapshot child : dataSnapshot.getChildren()) {
            this.activity.scratchesFrames.add(child.getValue(FrameModel.class));
        }
        this.activity.setupScratchesAdapter();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}

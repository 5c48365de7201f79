package com.talnedor.photoframe;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Loads the border records into EditFrameActivity in database order, replacing
 * activity.borderFrames with a new list, then sets up the border list's adapter.
 */
class BorderFramesListener implements ValueEventListener {
    final EditFrameActivity activity;

    BorderFramesListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        this.activity.borderFrames = new ArrayList<>();
        for (DataSnapshot child : dataSnapshot.getChildren()) {
            this.activity.borderFrames.add(child.getValue(FrameModel.class));
        }
        this.activity.setupBorderAdapter();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}

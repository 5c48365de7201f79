package com.talnedor.photoframe;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Loads frame records into EditSingleFrameActivity; every change to the data replaces
 * activity.frames with a new list, newest first.
 */
class FrameCatalogListener implements ValueEventListener {
    final EditSingleFrameActivity activity;

    FrameCatalogListener(EditSingleFrameActivity editSingleFrameActivity) {
        this.activity = editSingleFrameActivity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        this.activity.frames = new ArrayList<>();
        ArrayList<FrameModel> records = new ArrayList<>();
        for (DataSnapshot child : dataSnapshot.getChildren()) {
            records.add(child.getValue(FrameModel.class));
        }
        // Records are copied when at least one arrived. With none, the list stays empty, and the
        // adapter is set up either way.
        if (records.size() > 0) {
            this.activity.reverseFrames(records);
            this.activity.frames.addAll(records);
        }
        this.activity.setupFrameAdapter();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}

/*
 * Receives Firebase value events for SelectFrameActivity and turns each child snapshot into a
 * FrameModel. A non-empty list goes through prepareFrames and into the activity's frames, and then
 * the activity is asked to display them.
 */
package com.talnedor.photoframe;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

class FrameListListener implements ValueEventListener {
    final SelectFrameActivity activity;

    FrameListListener(SelectFrameActivity selectFrameActivity) {
        activity = selectFrameActivity;
    }

    /**
     * frames is reset first and stays empty unless at least one frame arrives; showFrames() runs
     * either way.
     */
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        activity.frames = new ArrayList<>();
        ArrayList<FrameModel> frameModelArrayList = new ArrayList<>();
        for (DataSnapshot modelSnapshot : snapshot.getChildren()) {
            frameModelArrayList.add(modelSnapshot.getValue(FrameModel.class));
        }

        if (frameModelArrayList.size() > 0) {
            // prepareFrames runs before addAll, so frames receives the list only after that call
            // has worked on it.
            SelectFrameActivity.prepareFrames(activity, frameModelArrayList);
            activity.frames.addAll(frameModelArrayList);
        }
        activity.showFrames();

    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}

/*
 * Fills EditDualFrameActivity's frame list from a single Firebase read: each child record of the
 * snapshot is mapped to a FrameModel, passed through reverseFrames, and appended to a freshly
 * created frames list before setupFrameAdapter runs.
 */
package com.talnedor.photoframe;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Iterator;

class FrameDataListener implements ValueEventListener {
    final EditDualFrameActivity activity;

    FrameDataListener(EditDualFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // A new list replaces the old one on every delivery, so records never pile up twice.
        this.activity.frames = new ArrayList<>();
        ArrayList arrayList = new ArrayList();
        Iterator<DataSnapshot> it = dataSnapshot.getChildren().iterator();
        while (it.hasNext()) {
            arrayList.add((FrameModel) it.next().getValue(FrameModel.class));
        }
        // Records are copied when at least one arrived. With none, the list stays empty, and the
        // adapter is set up either way.
        if (arrayList.size() > 0) {
            this.activity.reverseFrames(arrayList);
            this.activity.frames.addAll(arrayList);
        }
        this.activity.setupFrameAdapter();
    }

    /**
     * A cancelled read does nothing: frames keeps its previous value and no adapter is set up.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}

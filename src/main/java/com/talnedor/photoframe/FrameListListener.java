package com.talnedor.photoframe;

import com.google.firebase.database.c_2;
import com.google.firebase.database.d_2;
import com.google.firebase.database.t;

import java.util.ArrayList;

class FrameListListener implements t {
    final SelectFrameActivity activity;

    FrameListListener(SelectFrameActivity selectFrameActivity) {
        activity = selectFrameActivity;
    }

    /**
     * u is reset first and stays empty unless at least two frames arrive, so a single frame is
     * dropped; y() runs either way.
     */
    @Override
    public void a(c_2 snapshot) {
        activity.u = new ArrayList<>();
        ArrayList<FrameModel> frameModelArrayList = new ArrayList<>();
        for (c_2 modelSnapshot : snapshot.a()) {
            frameModelArrayList.add(modelSnapshot.a(FrameModel.class));
        }

        if (frameModelArrayList.size() > 1) {
            SelectFrameActivity.prepareFrames(activity, frameModelArrayList);
            activity.u.addAll(frameModelArrayList);
        }
        activity.y();

    }

    @Override
    public void a(d_2 error) {

    }
}

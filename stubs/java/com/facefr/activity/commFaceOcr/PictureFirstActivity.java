/*
 * Stand-in for the face-recognition vendor's first capture screen (com.facefr), which is not
 * rebuilt here: the same picture-file capture as PictureActivityFacefr, for a caller that reads
 * the result in onActivityResult, so it leaves no marker.
 */
package com.facefr.activity.commFaceOcr;

import com.facefr.activity.PictureActivityFacefr;

public class PictureFirstActivity extends PictureActivityFacefr {
    @Override
    protected void onCaptured() {
    }
}

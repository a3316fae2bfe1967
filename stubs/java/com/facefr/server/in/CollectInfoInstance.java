/*
 * Stand-in for the face-recognition vendor's SDK (com.facefr), which is not rebuilt here and that
 * no registry serves: the result of the last capture, the photo (Base64) and whether a face was
 * taken. The capture screens of this stand-in fill it.
 */
package com.facefr.server.in;

public final class CollectInfoInstance {
    private static final CollectInfoInstance INSTANCE = new CollectInfoInstance();
    private String strPhotoBase64;
    private boolean bodySuccess;

    private CollectInfoInstance() {
    }

    public static CollectInfoInstance getInstance() {
        return INSTANCE;
    }

    public String getStrPhotoBase64() {
        return strPhotoBase64;
    }

    public boolean isBodySuccess() {
        return bodySuccess;
    }

    public void setResult(boolean bodySuccess, String strPhotoBase64) {
        this.bodySuccess = bodySuccess;
        this.strPhotoBase64 = strPhotoBase64;
    }
}

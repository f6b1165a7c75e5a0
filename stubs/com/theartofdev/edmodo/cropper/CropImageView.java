// Stand-in for Android-Image-Cropper's CropImageView (not the real library): only its crop-shape choice is used by the code.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    public enum CropShape {
        RECTANGLE,
        OVAL
    }
}

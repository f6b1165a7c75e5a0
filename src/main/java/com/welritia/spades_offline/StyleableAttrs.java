package com.welritia.spades_offline;

import com.welritia.SpadesOffline.R;

/**
 * Attribute sets read by the app's custom views.
 */
public final class StyleableAttrs {
    /** util.CircularImageView: 0 = civ_border, 1 = civ_border_color, 2 = civ_border_width, 3 = civ_shadow. */
    public static final int[] CircularImageView = R.styleable.CircularImageView;

    private StyleableAttrs() {
    }
}

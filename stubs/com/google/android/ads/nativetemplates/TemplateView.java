// Stand-in for the native-templates TemplateView (not the real module): a FrameLayout that shows a native ad's icon and call-to-action text; a tap reports a click.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The real template fills its headline, body, rating and media views from the ad, while this
     * stub shows only the icon and the call-to-action text.
     */
    public void setNativeAd(final NativeAd nativeAd) {
        removeAllViews();
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        if (nativeAd.getIcon() != null) {
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            row.addView(icon, new LinearLayout.LayoutParams(size, size));
        }
        TextView callToAction = new TextView(getContext());
        callToAction.setText(nativeAd.getCallToAction());
        callToAction.setGravity(Gravity.CENTER);
        row.addView(callToAction, new LinearLayout.LayoutParams(0, size, 1f));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> nativeAd.reportClick());
        nativeAd.reportImpression();
    }
}

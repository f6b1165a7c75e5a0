/*
 * Shows a full-screen promotional banner chosen from the status JSON held in AppData.statusText.
 * onCreate initialises the image loader and its display options, wires the close and banner click
 * handlers, then picks one random entry from game.banner. From that entry it loads the close icon,
 * the banner image and a package name. Tapping the banner logs an event, opens that package's Play
 * Store page and closes the screen. A failed banner load also closes the screen, and the back key
 * is ignored.
 */
package com.welritia.spades_offline.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.welritia.SpadesOffline.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class Banner_activity extends Activity {
    DisplayImageOptions displayOptions;
    ImageView bannerImage, closeButton;
    ProgressBar progressBar;
    AppData tracker = AppData.getInstance();
    /**
     * Starts empty, so a banner tap before an entry is chosen, or when the banner array is empty,
     * logs the event but opens nothing.
     */
    String packageName = "";


    private void setupViews() {
        bannerImage = (ImageView) findViewById(R.id.banner_Image);
        closeButton = (ImageView) findViewById(R.id.imgclose);
        progressBar = (ProgressBar) findViewById(R.id.pbar);

        closeButton.setOnClickListener(view -> finish());
        bannerImage.setOnClickListener(view -> {
            // Logged on every tap, before the package check, so taps that go nowhere are counted
            // too.
            tracker.logFirebaseEvent(AppData.marketingBannerLabel, "Banner Click");
            if (!packageName.equals("")) {
                String myLink = "https://play.google.com/store/apps/details?id=" + packageName;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(myLink));
                startActivity(intent);
                finish();
            }

        });
    }

    /**
     * If the status JSON has no game object or banner array, getJSONObject or getJSONArray throws
     * a JSONException. The catch below only prints it, so the activity stays open with just its
     * layout.
     */
    private void loadBanners() {
        try {

            JSONObject jsonObject = new JSONObject(AppData.statusText);
            // With an empty array nothing is loaded or shown, and the close button is the only way
            // out.
            if (jsonObject.getJSONObject("game").getJSONArray("banner").length() > 0) {
                Random r = new Random();
                // nextInt(n) returns 0 to n-1, so with 3 banners the index is 0, 1 or 2.
                int randomBannerIndex = r.nextInt(jsonObject.getJSONObject("game").getJSONArray("banner").length());

                bannerImage.setVisibility(View.VISIBLE);
                // The keys are read in order, so a missing "bcpath" throws after packageName is
                // already set. In that case a tap still opens the store page, but neither image is
                // loaded.
                packageName = jsonObject.getJSONObject("game").getJSONArray("banner").getJSONObject(randomBannerIndex).getString("pn");
                String closeBtnUrl = jsonObject.getJSONObject("game").getJSONArray("banner").getJSONObject(randomBannerIndex).getString("bcpath");
                String img = jsonObject.getJSONObject("game").getJSONArray("banner").getJSONObject(randomBannerIndex).getString("banner");

                // The close-icon listener ignores every event; on failure the loader still shows
                // the launcher icon from showImageOnFail.
                ImageLoader.getInstance().displayImage(closeBtnUrl, closeButton, displayOptions,
                        new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {

                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {

                            }
                        });

                ImageLoader.getInstance().displayImage(img, bannerImage, displayOptions,
                        new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {
                                // Closing on failure keeps the user from being left with a
                                // placeholder banner.
                                DebugLog.logDebug("Banner >>>>>>>>>>>>>>>  s > " + s + "   view > " + view + "  rsn > " + failReason.getType() + "   " + failReason.getCause());
                                progressBar.setVisibility(View.GONE);
                                finish();
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                // The progress bar is hidden only on completion or failure, so a
                                // cancelled load leaves it visible.
                                progressBar.setVisibility(View.GONE);

                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {

                            }
                        });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.banner_activity);

        // Must run before loadBanners, because ImageLoader.displayImage throws an
        // IllegalStateException if the loader has not been initialised.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(Banner_activity.this));
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // The launcher icon serves both as the placeholder while loading and as the image shown on
        // failure.
        builder.showImageOnLoading(R.mipmap.ic_launcher);
        builder.showImageOnFail(R.mipmap.ic_launcher);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        displayOptions = builder.build();

        // setupViews has to come first, because loadBanners uses the bannerImage, closeButton and
        // progressBar fields it assigns.
        setupViews();
        loadBanners();

    }


    /**
     * No call to super, so the back key does nothing and the screen closes only through the close
     * button, a banner tap or a failed banner load.
     */
    @Override
    public void onBackPressed() {

    }
}

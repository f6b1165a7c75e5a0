/*
 * Shows a three-column grid of other games read from the `game.moreGames` array in the JSON held
 * by `AppData.statusText`. `onCreate` sets up the image loader and its display options, hides the
 * list, then parses the JSON. Each array entry becomes a `MoreGameItem` in `games`, and the list
 * is shown with a `MoreGameAdapter` only when that array exists and is non-empty. The adapter
 * loads each icon through `ImageLoader` with the shared `imageOptions`, and tapping an icon opens
 * that game's store details page. The close icon plays a click sound and finishes the activity.
 */
package com.welritia.spades_offline;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.SoundManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

import org.json.JSONObject;

public class MoreGameNew extends BaseAdActivity {
    /**
     * Parsed entries, filled once by loadMoreGames; the adapter is given this same list object,
     * not a copy of it.
     */
    private ArrayList<MoreGameItem> games = new ArrayList<>();
    private ImageView closeIcon;
    private RecyclerView gameList;
    private SoundManager adHelper;
    /**
     * Built in onCreate and reused by every onBindViewHolder call, so it must exist before the
     * adapter binds.
     */
    private DisplayImageOptions imageOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_game_new_1);
        adHelper = SoundManager.getInstance(this);
        // The image loader must get this config via init() before any displayImage() call in the
        // adapter, so it is built here ahead of loadMoreGames().
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).build();
        DisplayImageOptions.Builder obj = new DisplayImageOptions.Builder();
        obj.showImageOnLoading(R.drawable.spadesplashlogo);
        obj.showImageOnFail(R.drawable.spadesplashlogo);
        // One placeholder drawable is set for loading and failure, so an icon shows the splash logo
        // until its own image arrives.
        obj.cacheInMemory(true);
        // These options show the placeholder while an icon loads or after it fails, and keep
        // loaded bitmaps in memory so rebinding a scrolled row does not fetch them again.
        imageOptions = obj.build();
        ImageLoader.getInstance().init(config);
        initViews();
        loadMoreGames();
    }

    private void initViews() {
        closeIcon = findViewById(R.id.close_icon);
        gameList = findViewById(R.id.recyclerView);
        // The grid stays hidden unless loadMoreGames finds at least one entry.
        gameList.setVisibility(View.GONE);
        gameList.setVisibility(View.GONE);
        closeIcon.setOnClickListener(view -> {
            adHelper.playButtonClick();
            finish();
        });

    }

    private void loadMoreGames() {
        try {
            // A missing "game" object or malformed text throws JSONException, which the catch
            // below logs; if that happens before the visibility change, the grid stays hidden.
            JSONObject jObj = new JSONObject(AppData.statusText);
            if (jObj.getJSONObject("game").has("moreGames") &&
                    jObj.getJSONObject("game").getJSONArray("moreGames").length() > 0) {
                gameList.setVisibility(View.VISIBLE);
                closeIcon.setVisibility(View.VISIBLE);
                // The array is looked up again from jObj on every iteration rather than held in a
                // local.
                for (int i = 0; i < jObj.getJSONObject("game").getJSONArray("moreGames").length(); i++) {
                    JSONObject obj = jObj.getJSONObject("game").getJSONArray("moreGames").getJSONObject(i);
                    MoreGameItem mItem = new MoreGameItem();
                    // Keys "n", "i", "pn" and "d" are read with getString, which throws when one
                    // is missing; that skips the remaining entries and the adapter setup, while
                    // "banner" is read only if present.
                    mItem.setName(obj.getString("n"));
                    mItem.setIconUrl(obj.getString("i"));
                    mItem.setPackageName(obj.getString("pn"));
                    if (obj.has("banner")) {
                        mItem.setBanner(obj.getString("banner"));
                    }
                    mItem.setDescription(obj.getString("d"));
                    games.add(mItem);
                }
                gameList.setHasFixedSize(true);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
                gameList.setLayoutManager(gridLayoutManager);
                gameList.setItemAnimator(new DefaultItemAnimator());
                // The adapter holds the same list as the activity's games field.
                MoreGameAdapter movie_adapter = new MoreGameAdapter(games);
                gameList.setAdapter(movie_adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MoreGameAdapter extends RecyclerView.Adapter<MoreGameAdapter.GameViewHolder> {
        ArrayList <MoreGameItem> games = new ArrayList<>();

        /**
         * The default empty list is replaced by the caller's list, so item count and bound data
         * follow that list.
         */
        MoreGameAdapter(ArrayList<MoreGameItem> results) {
            games = results;
        }

        @Override
        public int getItemCount() {
            return games.size();
        }

        @Override
        public void onBindViewHolder(final GameViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Until the load finishes, the splash placeholder is shown; only a completed load
            // hides the row's progress bar, and failed or cancelled loads leave it as the layout
            // set it.
            ImageLoader.getInstance().displayImage(games.get(position).getIconUrl(), holder.gameIcon, imageOptions, new ImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    holder.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
            // The name field is read directly, since MoreGameItem has no getter for it.
            holder.gameName.setText(games.get(position).name);
            // The store URL is the details page plus the package name, e.g. package "a.b" gives
            // "...details?id=a.b", opened through ACTION_VIEW with the position captured at bind
            // time.
            holder.gameIcon.setOnClickListener(view -> {
                String url = "https://play.google.com/store/apps/details?id="+games.get(position).getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            });
        }

        @Override
        public GameViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.moregame_adapter, viewGroup, false);
            return new GameViewHolder(v);
        }

        class GameViewHolder extends RecyclerView.ViewHolder {
            ImageView gameIcon;
            TextView gameName;
            ProgressBar progressBar;

            GameViewHolder(View itemView) {
                super(itemView);
                gameIcon = itemView.findViewById(R.id.gameicn);
                gameName = itemView.findViewById(R.id.gameName);
                progressBar = itemView.findViewById(R.id.pbar);
            }
        }
    }

    /**
     * Holds the icon URL, name and package name of one parsed entry for the adapter.
     */
    class MoreGameItem {
        String iconUrl;
        String name;
        String packageName;

        void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        String getIconUrl() {
            return this.iconUrl;
        }

        void setName(String name) {
            this.name = name;
        }

        void setDescription(String description) {
        }

        void setBanner(String banner) {
        }

        void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        String getPackageName() {
            return packageName;
        }
    }
}

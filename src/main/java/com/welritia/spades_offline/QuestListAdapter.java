/*
 * Backs a list of quest or achievement rows, each with a chip reward, progress toward a goal and
 * two claim buttons: a normal claim, and a doubled claim paid after a rewarded video. Row data
 * arrives as parallel arrays indexed by list position. A normal claim pays chips through
 * PreferenceManager, marks the row claimed in QuestListData or AchievementStore, and notifies the
 * Dashboard and AchievementScreen handlers. It then re-reads the row and finishes the activity.
 * The doubled claim only records the row in settings.adCounter and shows an ad; the handler built
 * in initHandler does the same claim work when a 6666 message arrives.
 */
package com.welritia.spades_offline;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.ads.RewardedVideoAds;
import com.welritia.spades_offline.binding.SettingsBinding;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.ServerApi;
import com.welritia.spades_offline.util.SoundManager;

import java.util.HashMap;

class QuestListAdapter extends BaseAdapter {


    /**
     * Static, so every instance shares it: the most recently constructed adapter decides whether
     * claims, including those paid in the handler, go to the quest store (true) or the lifetime
     * store (false).
     */
    private static boolean isQuest;
    /**
     * Store ids by list position; static and replaced by each constructor call, and getCount
     * returns its length.
     */
    private static int[] ids;

    private AppData gameState;
    /**
     * Goal count per position, used as the progress bar maximum and passed to questDb.claim;
     * static like ids.
     */
    private static int[] goals;
    private long[] chipRewards;
    private String[] taskNames;
    private String[] taskCompletedTexts;
    private int[] completedCounts;
    /**
     * claimable alone decides in getView whether both claim buttons are enabled.
     */
    private boolean[] claimable;
    private boolean[] claimable2x;
    /**
     * True once every stage of a row is claimed; getView then dims the row and hides its details.
     */
    private boolean[]frameDisabled;


    private Activity activity;
    private LayoutInflater inflater;
    /**
     * The holder of the row getView bound most recently; the 6666 handler passes this holder to
     * refreshRow.
     */
    private ViewHolder holder;
    /**
     * Class-wide AppData reference holding adCounter, the position whose doubled reward is
     * pending.
     */
    private static AppData settings = AppData.getInstance();

    private Animation claimAnimation;
    /**
     * A SoundManager; both claim buttons play its click sound.
     */
    private SoundManager adHelper;
    /**
     * Public and static, and reassigned by every constructor through initHandler, so senders
     * always reach the newest adapter's handler.
     */
    public static Handler handler;

    private final QuestListData questDb;
    private final AchievementStore lifetimeDb;

    QuestListAdapter(long[] chipList, String[] tasknameList, String[]tasknameSort, int[] idList, int[] completecounts,
                     int[] outofcounts, boolean[] claimStatus, boolean[] whClaimStatus, Context context, boolean isStartQuest,
                     boolean[] disableFrame, String[] completedText) {

        gameState = AppData.getInstance();
        chipRewards = new long[chipList.length];
        taskNames = new String[tasknameList.length];
        String[] taskNameSort = new String[tasknameSort.length];
        taskCompletedTexts = new String[completedText.length];
        ids = new int[idList.length];
        goals = new int[outofcounts.length];
        completedCounts = new int[completecounts.length];
        claimable = new boolean[claimStatus.length];
        claimable2x = new boolean[whClaimStatus.length];
        frameDisabled = new boolean[disableFrame.length];

        // clone gives the adapter its own arrays, so refreshRow's writes and the caller's later
        // changes stay separate; the arrays allocated just above are replaced here.
        chipRewards = chipList.clone();
        taskNames = tasknameList.clone();
        taskNameSort = tasknameSort.clone();
        taskCompletedTexts = completedText.clone();
        ids = idList.clone();
        completedCounts = completecounts.clone();
        goals = outofcounts.clone();
        claimable = claimStatus.clone();
        claimable2x = whClaimStatus.clone();
        frameDisabled = disableFrame.clone();

        isQuest = isStartQuest;

        lifetimeDb = new AchievementStore(context);
        questDb = new QuestListData(context);

        // context must be an Activity; the cast throws ClassCastException otherwise, and the
        // activity is needed for finish(), the inflater and dialogs.
        activity = (Activity) context;
        inflater = (LayoutInflater) activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        adHelper = SoundManager.getInstance(activity.getApplicationContext());
        claimAnimation = AnimationUtils.loadAnimation(activity, R.anim.cliam_animation);
        initHandler();
    }

    /**
     * Stops any pulse animation before disabling, so a greyed-out button, including one on a
     * recycled row, does not keep moving; then swaps both buttons to their disabled backgrounds.
     */
    private void disableButtons(ViewHolder holder)
    {
        DebugLog.logDebug("KKKKKKKKKKKK>>> frmae disable >>> >>>>>>>>>>>>> " );

        if (holder.claimButton.getAnimation() != null) {
            holder.claimButton.clearAnimation();
        }
        if (holder.claim2xButton.getAnimation() != null) {
            holder.claim2xButton.clearAnimation();
        }
        holder.claimButton.setEnabled(false);
        holder.claimButton.setBackgroundResource(R.drawable.declaim);

        holder.claim2xButton.setEnabled(false);
        holder.claim2xButton.setBackgroundResource(R.drawable.btn_2x_claim_dis);

    }
    /**
     * Clears any running animation and restarts claimAnimation on both buttons; the one Animation
     * object is shared by every enabled button.
     */
    private void enableButtons(ViewHolder holder)
    {
        if (holder.claimButton.getAnimation() != null) {
            holder.claimButton.clearAnimation();
        }
        if (holder.claim2xButton.getAnimation() != null) {
            holder.claim2xButton.clearAnimation();
        }
        holder.claimButton.setEnabled(true);
        holder.claimButton.setBackgroundResource(R.drawable.btn_accept);
        animateView(holder.claimButton);

        holder.claim2xButton.setEnabled(true);
        holder.claim2xButton.setBackgroundResource(R.drawable.btn_2x_claim);
        animateView(holder.claim2xButton);
    }

    /**
     * Runs on the main looper, so the row views and the activity are touched on the UI thread.
     */
    private void initHandler() {
        handler = new Handler(Looper.getMainLooper(), msg -> {
            // 6666 is the only message acted on. It pays double the reward of the row at
            // settings.adCounter, which the 2x click stored. For example, with chipRewards[2] =
            // 500, 10,000 saved chips and adCounter = 2, the new total is 11,000.
            if (msg.what == 6666) {
                // Update the game state by adding the doubled chip reward
                gameState.chips = PreferenceManager.getChips() + 2 * (chipRewards[settings.adCounter]);

                // Save the updated chip count in preferences
                PreferenceManager.setChips(gameState.chips);

                // Prepare the reward details for the listeners
                HashMap<String, String> map = new HashMap<>();
                DebugLog.logDebug(">>>>>>> quest achievement position >>>>> "+settings.adCounter);
                map.put("chips", String.valueOf(2 * chipRewards[settings.adCounter]));
                map.put("name", taskNames[settings.adCounter]);
                // Check if the reward is for a quest
                if (isQuest) {

                    // Update the database to mark the quest as claimed
                    questDb.claim(ids[settings.adCounter], goals[settings.adCounter]);

                    // Create a new message to refresh the quest data
                    Message message = new Message();
                    // arg1 = 1 tells receivers this was a quest claim; obj carries the chips and
                    // name map.
                    message.arg1 = 1;
                    message.obj = map;
                    message.what = 6666;
                    DebugLog.logDebug("refresh Data called : quest");

                    // A second Message is needed because one instance cannot be queued on two
                    // handlers at once; copyFrom copies what, arg1 and obj.
                    Message message1 = new Message();
                    message1.copyFrom(message);

                    // Send the message to the Dashboard UI handler to refresh data
                    if (Dashboard.uiHandler != null) {
                        Dashboard.uiHandler.sendMessage(message);
                    }

                    // Send the copy to the achievement screen handler to refresh data
                    if (AchievementScreen.mainHandler != null) {
                        AchievementScreen.mainHandler.sendMessage(message1);
                    }

                } else {
                    // Update the database to mark the achievement as claimed
                    lifetimeDb.claim(ids[settings.adCounter]);

                    // Create a new message to refresh the achievement data
                    Message message = new Message();
                    // arg1 = 0 marks an achievement claim.
                    message.arg1 = 0;
                    message.obj = map;
                    message.what = 6666;
                    DebugLog.logDebug("refresh Data called : lifetime");

                    Message message1 = new Message();
                    message1.copyFrom(message);

                    // Send the message to the Dashboard UI handler to refresh data
                    if (Dashboard.uiHandler != null) {
                        Dashboard.uiHandler.sendMessage(message);
                    }

                    // Send the copy to the achievement screen handler to refresh data
                    if (AchievementScreen.mainHandler != null) {
                        AchievementScreen.mainHandler.sendMessage(message1);
                    }
                }

                // Refresh the current row in the UI to reflect the changes (e.g., disable button)
                refreshRow(ids[settings.adCounter], isQuest, settings.adCounter, holder);
                activity.finish();
            }
            // Returning false lets Handler.handleMessage run as well, which does nothing for a
            // plain Handler.
            return false;
        });
    }
    @SuppressLint("SetTextI18n")
    private void refreshRow(int id, boolean fromQuest, int position, ViewHolder holder) {
        DebugLog.logDebug("KKKKKKKKKKKK>>> " + id + " " + position);

        int chips;
        String taskname;
        String tasknamesort;
        String tasklist;
        int complete;
        int outOfcomplete;
        boolean isClaimEnable;
        boolean is2xClaimEnable;
        boolean isFrameDisable;

        // Fetch data based on whether it's from "Quest" or "Lifetime"
        if (fromQuest) {
            chips = questDb.getChips(id);
            taskname = questDb.getTaskName(id);
            tasknamesort = questDb.getTaskNameSort(id);
            tasklist = questDb.getTaskCompletedText(id);
            complete = questDb.getCompleteCount(id);
            outOfcomplete = questDb.getOutOfCount(id);
            isClaimEnable = questDb.isClaimEnabled(id);
            // Both claim flags come from isClaimEnabled, so they always agree after a refresh.
            is2xClaimEnable = questDb.isClaimEnabled(id);
            isFrameDisable = questDb.isFrameDisabled(id);
        } else {
            chips = lifetimeDb.getChips(id);
            taskname = lifetimeDb.getTaskName(id);
            tasknamesort = lifetimeDb.getTaskNameSort(id);
            tasklist = lifetimeDb.getTaskCompletedText(id);
            complete = lifetimeDb.getCompleteCount(id);
            outOfcomplete = lifetimeDb.getOutOfCount(id);
            isClaimEnable = lifetimeDb.isClaimEnabled(id);
            is2xClaimEnable = lifetimeDb.isClaimEnabled(id);
            isFrameDisable = lifetimeDb.isFrameDisabled(id);
        }

        DebugLog.logDebug("KKKKKKKKKKKK>>> chips " + chips);
        DebugLog.logDebug("KKKKKKKKKKKK>>> taskname " + taskname);
        DebugLog.logDebug("KKKKKKKKKKKK>>> tasknamesort " + tasknamesort);
        DebugLog.logDebug("KKKKKKKKKKKK>>> taskcompleted " + tasklist);
        DebugLog.logDebug("KKKKKKKKKKKK>>> complete " + complete);
        DebugLog.logDebug("KKKKKKKKKKKK>>> outOfcomplete " + outOfcomplete);
        DebugLog.logDebug("KKKKKKKKKKKK>>> isClaimEnable " + isClaimEnable);
        DebugLog.logDebug("KKKKKKKKKKKK>>> is2xClaimEnable " + is2xClaimEnable);
        DebugLog.logDebug("KKKKKKKKKKKK>>> isFrameDisable " + isFrameDisable);

        // Update UI elements in the holder
        holder.taskName.setText("" + taskname);
        holder.completeText.setText(tasklist + " " + complete + " Of " + outOfcomplete);
        holder.progressBar.setMax(outOfcomplete);
        holder.progressBar.setProgress(complete);
        // Shows the player's saved chip total rather than the row reward; the rebind after
        // notifyDataSetChanged sets the row reward again.
        holder.chipsText.setText(String.valueOf(PreferenceManager.formatChips(PreferenceManager.getChips())));

        // A fully claimed row is dimmed to half opacity and its buttons are disabled.
        if (isFrameDisable) {
            holder.questFrame.setAlpha((float) 0.5);
            holder.completeText.setText("All are Claimed");
            holder.progressBar.setVisibility(View.INVISIBLE);
            holder.taskName.setVisibility(View.INVISIBLE);
            disableButtons(holder);
        } else {
            holder.questFrame.setAlpha((float) 1.0);
        }

        // Update internal data lists for further processing
        claimable[position] = isClaimEnable;
        taskNames[position] = taskname;
        taskCompletedTexts[position] = tasklist;
        goals[position] = outOfcomplete;
        chipRewards[position] = chips;
        completedCounts[position] = complete;
        claimable[position] = isClaimEnable;
        claimable2x[position] = is2xClaimEnable;
        frameDisabled[position] = isFrameDisable;

        // Notify the adapter that the data set has changed
        notifyDataSetChanged();
    }


    private void animateView(View mBtn) {
        mBtn.startAnimation(claimAnimation);
    }

    @Override
    public int getCount() {
        // Sized by the static ids array, so it follows the latest constructor's list.
        return ids.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself; callers get no row data from this.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    public View getView(final int position, View rowView, ViewGroup parent) {
        // Inflates and looks up the child views only for a new row; recycled rows reuse the holder
        // stored in their tag.
        if (rowView == null) {
            holder = new ViewHolder();
            rowView = inflater.inflate(R.layout.adapter_questdata_1, parent, false);
            SettingsBinding settingsBinding = DataBindingUtil.bind(rowView);
            holder.taskName = rowView.findViewById(R.id.taskname);
            holder.completeText = rowView.findViewById(R.id.tvcomplete);
            holder.questFrame = rowView.findViewById(R.id.quest_frm);
            holder.chipsText = rowView.findViewById(R.id.chips);
            holder.progressBar = rowView.findViewById(R.id.seekBar1);
            holder.claimButton = rowView.findViewById(R.id.btnclaim);
            holder.chipIcon = rowView.findViewById(R.id.ivchip);
            holder.claim2xButton = rowView.findViewById(R.id.btn_2xclaim);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }



        holder.taskName.setText("" + taskNames[position]);
        holder.completeText.setText(taskCompletedTexts[position] + " " + completedCounts[position] + " Of " + goals[position]);
        holder.progressBar.setMax(goals[position]);
        holder.progressBar.setProgress(completedCounts[position]);
        holder.progressBar.setClickable(false);
        // Consuming every touch keeps the SeekBar display-only, so the player cannot drag the
        // progress.
        holder.progressBar.setOnTouchListener((view, motionEvent) -> true);


        holder.chipsText.setText(String.valueOf(PreferenceManager.formatChips(chipRewards[position])));
        DebugLog.logDebug("KKKKKKKKKKKK>>> frmae disable >>> "+frameDisabled[position]+"   "+claimable[position]);
       // Runs before the fully claimed check, which may disable the buttons again.
       if (claimable[position]) {
            enableButtons(holder);
        } else {
            disableButtons(holder);
        }
        // Visibility is set to INVISIBLE here and restored otherwise, since a recycled view may
        // carry hidden fields from a fully claimed row.
        if (frameDisabled[position]) {
            holder.questFrame.setAlpha((float) 0.5);
            holder.completeText.setText("ALL  ARE  CLAIMED");
            holder.progressBar.setVisibility(View.INVISIBLE);
            holder.taskName.setVisibility(View.INVISIBLE);
            holder.chipsText.setVisibility(View.INVISIBLE);
            holder.chipIcon.setVisibility(View.INVISIBLE);
            disableButtons(holder);


        } else {
            holder.questFrame.setAlpha((float) 1.0);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.taskName.setVisibility(View.VISIBLE);
            holder.chipsText.setVisibility(View.VISIBLE);
            holder.chipIcon.setVisibility(View.VISIBLE);
        }

        // Pays the single reward, claims the row, notifies both screens, refreshes the row and
        // finishes the activity.
        holder.claimButton.setOnClickListener(v -> {

            adHelper.playButtonClick();
            // The interstitial is shown only when PreferenceManager.isShowAd() returns false.
            if (!PreferenceManager.isShowAd()) {
                settings.showInterstitial(activity);
            }
            // Disable claim buttons
            disableButtons(holder);
            // Update chips
            gameState.chips = PreferenceManager.getChips() + chipRewards[position];
            // Adds the single reward to the saved total and persists it before the store is
            // updated; for example, 1,000 saved plus a reward of 250 gives 1,250.
            PreferenceManager.setChips(gameState.chips);
            // Clear animation from claim button
            if (holder.claimButton.getAnimation() != null) {
                holder.claimButton.clearAnimation();
            }
            HashMap<String, String> map = new HashMap<>();

            map.put("chips", String.valueOf(chipRewards[position]));
            map.put("name", taskNames[position]);
            if (isQuest) { // Handle quest rewards
                // Process quest reward
                questDb.claim(ids[position], goals[position]);
                settings.logFirebaseEvent(AppData.questLabel,"Quest Normal Collect");

                // Notify dashboard
                Message msg = new Message();
                msg.arg1 = 1; // Quest reward
                msg.obj = map;
                msg.what = 6666; // Message type
                DebugLog.logDebug("refresh Data called : quest");
                // A separate copy, because the first Message goes to Dashboard.uiHandler.
                Message refreshDashboard = new Message();
                refreshDashboard.copyFrom(msg);
                if (Dashboard.uiHandler != null) {
                    Dashboard.uiHandler.sendMessage(msg);
                }
                if(AchievementScreen.mainHandler!=null)
                {
                    AchievementScreen.mainHandler.sendMessage(refreshDashboard);
                }
            } else { // Handle achievement rewards
                // Process achievement reward
                lifetimeDb.claim(ids[position]);
                settings.logFirebaseEvent(AppData.achievementLabel,"Achievement Normal Collect");

                // Notify dashboard
                Message msg = new Message();
                msg.arg1 = 0; // Achievement reward
                msg.obj = map;
                msg.what = 6666; // Message type
                DebugLog.logDebug("refresh Data called : lifetime");
                Message refreshDashboard = new Message();
                refreshDashboard.copyFrom(msg);
                if (Dashboard.uiHandler != null) {
                    Dashboard.uiHandler.sendMessage(msg);
                }
                if(AchievementScreen.mainHandler!=null)
                {
                    AchievementScreen.mainHandler.sendMessage(refreshDashboard);
                }
            }
            // Updates the arrays before the activity closes. finish() only schedules the close, so
            // the server sync below still runs.
            refreshRow(ids[position], isQuest, position, holder);
            // Finish the activity
            activity.finish();
            if (PreferenceManager.isNetworkConnected()) {
                ServerApi.syncDataToServer();
            }
        });
        // Pays nothing directly. It stores position in settings.adCounter for the 6666 handler,
        // logs the event, stops the pulses and tries to show a rewarded video.
        holder.claim2xButton.setOnClickListener(v -> {
            adHelper.playButtonClick();

            settings.adCounter = position;
            if (isQuest) {
                settings.logFirebaseEvent(AppData.questLabel,"Quest 2x Collect");
            } else {
                settings.logFirebaseEvent(AppData.achievementLabel,"Achievement 2x Collect");
            }
            if (holder.claimButton.getAnimation() != null) {
                holder.claimButton.clearAnimation();
            }
            if (holder.claim2xButton.getAnimation() != null) {
                holder.claim2xButton.clearAnimation();
            }
             {
                 Log.e("LoadVideo", "msg"+ AppData.is2xVideo);

                RewardedVideoAds videoAds = Dashboard.videoAdManager;
                // The video is shown only when the manager exists, an ad is loaded and
                // dashboardWatchVideo is set. Otherwise the player gets a loading dialog.
                if ( videoAds!=null && videoAds.loaded && settings.dashboardWatchVideo) {
                    Log.e("LoadVideo", "Load Video finish");
                    // Marks the 2x claim as the ad's source, so Dashboard routes the reward to the
                    // 6666 handler here.
                    AppData.is2xVideo = true;
                    Dashboard.videoAdManager.showRewardedAd(activity);
                } else {
                    settings.showAlertDialog(activity, activity.getApplicationContext().getResources().getString(R.string.video_loading_title), activity.getApplicationContext().getResources().getString(R.string.video_loading_msg), activity.getApplicationContext().getResources().getString(R.string.ok), "", "", true, false, false,false, 1);
                    RewardedVideoAds pendingVideoAds = Dashboard.videoAdManager;
                    // Starts a load only when the manager exists and has no ad; if the manager is
                    // null, only the dialog appears.
                    if ( pendingVideoAds!=null && !pendingVideoAds.loaded) {
                        Log.e("LoadVideo", "Load Video Start");
                            Dashboard.videoAdManager.loadRewardedAd();
                    }
                }
            }
        });
        return rowView;
    }


    /**
     * Caches a row's child views in the row's tag so getView skips findViewById on recycled rows.
     */
    class ViewHolder {
        TextView taskName;
        TextView completeText;
        TextView chipsText;
        ImageView questFrame;
        ImageView chipIcon;
        MagicTextView claimButton;
        MagicTextView claim2xButton;

        SeekBar progressBar;
    }
}

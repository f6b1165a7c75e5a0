/*
 * Shows the player's quests in a single-column grid, switching between the achievement set held by
 * QuestListData and the daily set held by AchievementStore. A checkbox toggles between the two
 * sets, and onCreate picks the starting set from a boolean intent extra. Each load reads every
 * quest by its 1-based number into parallel arrays and hands them to a fresh QuestListAdapter,
 * which replaces whatever adapter the grid had before. The close button and the back key both
 * finish the screen.
 */
package com.welritia.spades_offline;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.binding.GridOptionsBinding;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.SoundManager;
import com.welritia.spades_offline.util.UiStrings;

import java.util.Arrays;

public class AchievementScreen extends BaseAdActivity {
    private UiStrings settings = UiStrings.getInstance();
    GridOptionsBinding binding;
    private QuestListData quests;
    private QuestListAdapter questAdapter;
    private AchievementStore dailyQuests;
    private CountDownTimer countDownTimer;
    /**
     * Static, so every instance shares it, and each onCreate reassigns it from that activity's
     * context.
     */
    private static AppData appHelper;
    public static Handler mainHandler;
    private SoundManager soundManager;

    private void setupToggleListener() {
        // Checked shows achievements and unchecked shows daily quests; each change rebuilds the
        // list from the store, so the list reflects the store's state at the moment of the tap.
        binding.optionCheckBox.setOnCheckedChangeListener((checkBox, isChecked) -> {
            soundManager.playButtonClick();
            if (isChecked){
                loadAchievementQuests();
            } else {
                loadDailyQuests();
            }
        });


    }

    private void loadAchievementQuests(){
        DebugLog.logDebug("Quest Data Called ");

        // Every array is sized to the quest count and filled at the same index, so entry k of each
        // array describes the same quest, and the adapter depends on that alignment. With zero
        // quests all arrays are empty and the grid shows nothing.
        long[] questGoals = new long[quests.data.length()];
        String[] questTitles = new String[quests.data.length()];
        String[] questCompletionTexts = new String[quests.data.length()];
        String[] questDescriptions = new String[quests.data.length()];
        int[] questRewards = new int[quests.data.length()];
        int[] questCardIds = new int[quests.data.length()];
        int[] completedCounts = new int[quests.data.length()];
        boolean[] questClaimStates = new boolean[quests.data.length()];
        boolean[] questVisibilityStates = new boolean[quests.data.length()];
        boolean[] questIsClaimedStates = new boolean[quests.data.length()];

        // Store lookups take 1-based quest numbers while the arrays are 0-based, so index 0 holds
        // quest 1 and index 4 holds quest 5; the card id stored is that same 1-based number.
        for (int i = 0; i < quests.data.length(); i++) {
            questGoals[i] = quests.getGoal(i + 1);
            questTitles[i] = quests.getTaskName(i + 1);
            questCompletionTexts[i] = quests.getCompletedText(i + 1);
            questDescriptions[i] = quests.getDescription(i + 1);
            questCardIds[i] = i + 1;
            questRewards[i] = quests.getChipReward(i + 1);
            DebugLog.logDebug("XXXXXXXXXXXXX>>> complete " + i + " " + questRewards[ i]);
            completedCounts[i] = quests.getCompletedCount(i + 1);
            // The claim-state and visibility arrays are both filled from isClaimable, so they
            // always hold identical values.
            questClaimStates[i] = quests.isClaimable(i + 1);
            questVisibilityStates[i] = quests.isClaimable(i + 1);
            questIsClaimedStates[i] = quests.isClaimed(i + 1);
        }
        DebugLog.logDebug("XXXXXXXXXXXXX>>> complete" + Arrays.toString(questRewards));

        // The true flag marks this adapter as the achievement list, and the daily loader passes
        // false. The column count is forced to one on every load.
        questAdapter = new QuestListAdapter(questGoals, questTitles, questCompletionTexts, questCardIds, questRewards, completedCounts, questClaimStates, questVisibilityStates, this, true, questIsClaimedStates,questDescriptions);
        questAdapter.notifyDataSetChanged();
        binding.itemGrid.setNumColumns(1);
        binding.itemGrid.setAdapter(questAdapter);
    }

    /**
     * Uses the same array layout and 1-based numbering as loadAchievementQuests, but reads from
     * the daily store.
     */
    private void loadDailyQuests(){
        DebugLog.logDebug("quest daily " + dailyQuests.data.length());
        long[] questGoals = new long[dailyQuests.data.length()];
        String[] questTitles = new String[dailyQuests.data.length()];
        String[] questCompletionTexts = new String[dailyQuests.data.length()];
        String[] questDescriptions = new String[dailyQuests.data.length()];
        int[] questRewards = new int[dailyQuests.data.length()];
        int[] questCardIds = new int[dailyQuests.data.length()];
        int[] completedCounts = new int[dailyQuests.data.length()];
        boolean[] questClaimStates = new boolean[dailyQuests.data.length()];
        boolean[] questVisibilityStates = new boolean[dailyQuests.data.length()];
        boolean[] questIsClaimedStates = new boolean[dailyQuests.data.length()];

        for (int i = 0; i < dailyQuests.data.length(); i++) {
            questGoals[i] = dailyQuests.getGoal(i + 1);
            questTitles[i] = dailyQuests.getTaskName(i + 1);
            questCompletionTexts[i] = dailyQuests.getCompletedText(i + 1);
            questDescriptions[i] = dailyQuests.getDescription(i + 1);
            questCardIds[i] = i + 1;
            questRewards[i] = dailyQuests.getChipReward(i + 1);
            completedCounts[i] = dailyQuests.getCompletedCount(i + 1);
            DebugLog.logDebug("QQQQQQQQQ>>> " + questTitles[i]);

            questClaimStates[i] = dailyQuests.isClaimable(i + 1);
            questVisibilityStates[i] = dailyQuests.isClaimable(i + 1);
            questIsClaimedStates[i] = dailyQuests.isClaimed(i + 1);
        }
        // A new adapter replaces the old one rather than updating it, so any state held inside the
        // previous adapter is dropped on each toggle.
        questAdapter = new QuestListAdapter(questGoals, questTitles, questCompletionTexts, questCardIds, questRewards, completedCounts, questClaimStates, questVisibilityStates, this, false, questIsClaimedStates,questDescriptions);
        questAdapter.notifyDataSetChanged();
        binding.itemGrid.setNumColumns(1);
        binding.itemGrid.setAdapter(questAdapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Only the close button is handled here; clicks from any other view id do nothing.
     */
    public void onClick(View v) {
        if (v.getId()== R.id.btn_close){
            soundManager.playButtonClick();
            appHelper.animateClick(v);
            // The timer is cancelled and nulled before finishing so it cannot tick after the
            // screen is gone.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            finish();
        }
    }



    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        binding = DataBindingUtil.setContentView(this, R.layout.questdiadlog_1);
        // Both stores and the sound manager must exist before the toggle listener or either loader
        // runs, since those read them.
        quests = new QuestListData(this);
        dailyQuests = new AchievementStore(this);
        appHelper = AppData.getInstanceWithContext(this);
        soundManager = SoundManager.getInstance(this);
        setupToggleListener();
        // The achievement list is loaded up front when the intent asks for it.
        // Otherwise the daily list is loaded, matching the unchecked checkbox.
        if (getIntent().getBooleanExtra(AppData.questKey, false)){
            loadAchievementQuests();
        } else {
            loadDailyQuests();
        }
        // Binds the shared UI string instance to the layout once the list is in place.
        binding.setData(settings);
        soundManager.playScreenOpen();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}

package com.welritia.spades_offline;

import android.content.Context;

import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Daily quests, read from the remote "daily_quest" array (AppData.dailyQuestArray). Entry id - 1 of
 * the array is quest id; each entry has a counter "key", a "name", a progress "text" and parallel
 * "goal" / "chips" arrays, one pair per level. Progress is today's win counter of the key; the
 * level reached is the last goal claimed today (both are reset by Dashboard each new day).
 */
class QuestListData {
    JSONArray data;

    QuestListData(Context context) {
        this(AppData.getInstance().dailyQuestArray);
    }

    QuestListData(JSONArray array) {
        data = array != null ? array : new JSONArray();
    }

    JSONObject entry(int id) {
        return data.optJSONObject(id - 1);
    }

    String key(int id) {
        return entry(id).optString("key");
    }

    /** Today's count for the quest's counter. */
    int progress(int id) {
        switch (key(id)) {
            case "partnership": return PreferenceManager.getPartnershipWonToday();
            case "solo": return PreferenceManager.getSoloWonToday();
            case "whiz": return PreferenceManager.getWhizWonToday();
            case "suicide": return PreferenceManager.getSuicideWonToday();
            case "mirror": return PreferenceManager.getMirrorWonToday();
            case "blindnill": return PreferenceManager.getBlindnillWonToday();
            default: return 0;
        }
    }

    /** Index of the first level not yet claimed; equals the level count once all are claimed. */
    int level(int id) {
        int claimedGoal;
        switch (key(id)) {
            case "partnership": claimedGoal = PreferenceManager.getQuestPartnershipClaimToday(); break;
            case "solo": claimedGoal = PreferenceManager.getQuestSoloClaimToday(); break;
            case "whiz": claimedGoal = PreferenceManager.getQuestWhizClaimToday(); break;
            case "suicide": claimedGoal = PreferenceManager.getQuestSuicideClaimToday(); break;
            case "mirror": claimedGoal = PreferenceManager.getQuestMirrorClaimToday(); break;
            case "blindnill": claimedGoal = PreferenceManager.getQuestBlindnillClaimToday(); break;
            default: claimedGoal = 0;
        }
        JSONArray goals = entry(id).optJSONArray("goal");
        int level = 0;
        while (level < goals.length() && goals.optInt(level) <= claimedGoal) {
            level++;
        }
        return level;
    }

    /** Marks the level with the given goal as claimed today. */
    void claim(int id, int goal) {
        switch (key(id)) {
            case "partnership": PreferenceManager.setQuestPartnershipClaimToday(goal); break;
            case "solo": PreferenceManager.setQuestSoloClaimToday(goal); break;
            case "whiz": PreferenceManager.setQuestWhizClaimToday(goal); break;
            case "suicide": PreferenceManager.setQuestSuicideClaimToday(goal); break;
            case "mirror": PreferenceManager.setQuestMirrorClaimToday(goal); break;
            case "blindnill": PreferenceManager.setQuestBlindnillClaimToday(goal); break;
        }
    }

    private int shownLevel(int id) {
        int count = entry(id).optJSONArray("goal").length();
        return Math.min(level(id), count - 1);
    }

    int getChips(int id) {
        return entry(id).optJSONArray("chips").optInt(shownLevel(id));
    }

    String getTaskName(int id) {
        return entry(id).optString("name");
    }

    String getTaskNameSort(int id) {
        return entry(id).optString("short", getTaskName(id));
    }

    String getTaskCompletedText(int id) {
        return entry(id).optString("text");
    }

    int getOutOfCount(int id) {
        return entry(id).optJSONArray("goal").optInt(shownLevel(id));
    }

    int getCompleteCount(int id) {
        return Math.min(progress(id), getOutOfCount(id));
    }

    boolean isFrameDisabled(int id) {
        return level(id) >= entry(id).optJSONArray("goal").length();
    }

    boolean isClaimEnabled(int id) {
        return !isFrameDisabled(id) && progress(id) >= getOutOfCount(id);
    }

    // AchievementScreen reads a row under these names and hands the values to QuestListAdapter in
    // the adapter's slot order: chips, name sort, completed text, reward count (done), goal count.
    long getGoal(int id) {
        return getChips(id);
    }

    String getCompletedText(int id) {
        return getTaskNameSort(id);
    }

    String getDescription(int id) {
        return getTaskCompletedText(id);
    }

    int getChipReward(int id) {
        return getCompleteCount(id);
    }

    int getCompletedCount(int id) {
        return getOutOfCount(id);
    }

    boolean isClaimable(int id) {
        return isClaimEnabled(id);
    }

    boolean isClaimed(int id) {
        return isFrameDisabled(id);
    }
}

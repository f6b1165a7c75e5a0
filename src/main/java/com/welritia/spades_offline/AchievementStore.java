package com.welritia.spades_offline;

import android.content.Context;

import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.PreferenceManager;

/**
 * Lifetime achievements, read from the remote "achievement" array (AppData.achievementArray) in the
 * same entry format as QuestListData. Progress is the lifetime win counter of the key; the level
 * reached is the number of levels claimed (the "*CountLife" value synced with the server).
 */
class AchievementStore extends QuestListData {

    AchievementStore(Context context) {
        super(AppData.getInstance().achievementArray);
    }

    @Override
    int progress(int id) {
        switch (key(id)) {
            case "partnership": return PreferenceManager.getPartnershipWon();
            case "solo": return PreferenceManager.getSoloWon();
            case "whiz": return PreferenceManager.getWhizWon();
            case "suicide": return PreferenceManager.getSuicideWon();
            case "mirror": return PreferenceManager.getMirrorWon();
            case "blindnill": return PreferenceManager.getBlindnillWon();
            default: return 0;
        }
    }

    @Override
    int level(int id) {
        switch (key(id)) {
            case "partnership": return PreferenceManager.getQuestPartnershipClaimLife();
            case "solo": return PreferenceManager.getQuestSoloClaimLife();
            case "whiz": return PreferenceManager.getQuestWhizClaimLife();
            case "suicide": return PreferenceManager.getQuestSuicideClaimLife();
            case "mirror": return PreferenceManager.getQuestMirrorClaimLife();
            case "blindnill": return PreferenceManager.getQuestBlindnillClaimLife();
            default: return 0;
        }
    }

    /** Marks the current level as claimed. */
    void claim(int id) {
        int next = level(id) + 1;
        switch (key(id)) {
            case "partnership": PreferenceManager.setQuestPartnershipClaimLife(next); break;
            case "solo": PreferenceManager.setQuestSoloClaimLife(next); break;
            case "whiz": PreferenceManager.setQuestWhizClaimLife(next); break;
            case "suicide": PreferenceManager.setQuestSuicideClaimLife(next); break;
            case "mirror": PreferenceManager.setQuestMirrorClaimLife(next); break;
            case "blindnill": PreferenceManager.setQuestBlindnillClaimLife(next); break;
        }
    }
}

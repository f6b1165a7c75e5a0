/*
 * Both click callbacks are empty, so a click on a store item does something only where a subclass
 * overrides them.
 */
package com.welritia.spades_offline.modelclass;

import android.view.View;

public class RecyclerListener {

    public void onVipStoreAvatarClick(View view, VipStore.Avatar avatars) {
    }

    public void onVipStoreBadgeClick(VipStore.Badge badge) {
    }
}

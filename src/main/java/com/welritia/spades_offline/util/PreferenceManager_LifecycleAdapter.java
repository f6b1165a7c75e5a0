/*
 * Passes lifecycle events from an owner to one PreferenceManager and calls its onStart only for
 * ON_START; every other event is ignored.
 */
package com.welritia.spades_offline.util;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Lifecycle adapter that forwards the ON_START event to {@link PreferenceManager#onStart()}.
 */
public class PreferenceManager_LifecycleAdapter implements GeneratedAdapter {

    final PreferenceManager preferenceManager;

    PreferenceManager_LifecycleAdapter(PreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean isMethodCallThisValidated, MethodCallsLogger logger) {
        // Without a logger, onStart runs directly. With one, approveCall decides whether the call
        // goes ahead, so the same method is not invoked twice for one event.
        boolean hasLogger = logger != null;
        // Nothing runs when the caller reports that the calls have already been validated for this
        // object.
        if (isMethodCallThisValidated) return;
            if (event == Lifecycle.Event.ON_START) {
                if (!hasLogger || logger.approveCall("onStart", 1)) {
                    preferenceManager.onStart();
                }
            }
    }
}

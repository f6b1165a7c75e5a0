/*
 * Relays process-wide lifecycle changes to keyed subscribers: init adds an observer to
 * ProcessLifecycleOwner that turns ON_START into a foreground post and ON_STOP into a background
 * post on one static bus. Registering again with an existing key replaces that subscriber but
 * keeps its place in delivery order. No events are posted before init runs.
 */
package com.welritia.spades_offline.util;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tells the subscribers of its bus when the app as a whole comes to the foreground (its first
 * activity starts) or goes to the background (its last activity stops).
 */
public final class AppInitializer {

    public interface Subscriber {
        void onForeground();

        void onBackground();
    }

    public static final class EventBus {
        private final Map<Object, Subscriber> subscribers = new LinkedHashMap<>();

        public void register(Object key, Subscriber subscriber) {
            subscribers.put(key, subscriber);
        }

        void post(boolean foreground) {
            // A copy is iterated so a subscriber that registers during delivery causes no
            // ConcurrentModificationException; it joins from the next event on.
            for (Subscriber subscriber : new ArrayList<>(subscribers.values())) {
                if (foreground) {
                    subscriber.onForeground();
                } else {
                    subscriber.onBackground();
                }
            }
        }
    }

    private static final EventBus eventBus = new EventBus();

    private AppInitializer() {
    }

    public static EventBus getEventBus() {
        return eventBus;
    }

    public static void init(Application application) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                // ON_CREATE, ON_RESUME, ON_PAUSE and ON_DESTROY post nothing.
                if (event == Lifecycle.Event.ON_START) {
                    eventBus.post(true);
                } else if (event == Lifecycle.Event.ON_STOP) {
                    eventBus.post(false);
                }
            }
        });
    }
}

/*
 * Registers a subscriber and its listener with the event bus held by AppInitializer.
 */
package com.welritia.spades_offline.util;

public final class EventBusHelper
{
    public static void subscribe(Object subscriber, AppInitializer.Subscriber listener)
    {
        AppInitializer.getEventBus().register(subscriber, listener);
    }
}

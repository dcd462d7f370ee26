/*
 * Static wrappers around the default EventBus instance, so every caller shares one bus; sticky
 * posts keep the latest event of each class for subscribers that register later.
 */
package com.melretia.onlinelibrary.eventbus;

import cn.talvilio.sleep.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class EveBusUtil {

    public static void register(Object object) {
        // EventBus throws when the same subscriber is registered twice, so this check makes
        // repeated register calls harmless.
        if (!EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().register(object);
        }
    }

    public static void unregister(Object object) {
        EventBus.getDefault().unregister(object);
    }

    public static void sendStickyEvent(MessageEvent event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void sendEvent(MessageEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void cancelEventDelivery(Object event) {
        EventBus.getDefault().cancelEventDelivery(event);
    }

    public static <T> void removeStickyEvent(Class<T> eventType) {
        // Fetches the latest sticky event of this type and removes that instance; when none is
        // stored, nothing happens.
        T event = EventBus.getDefault().getStickyEvent(eventType);
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    public static void removeAllStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }


}

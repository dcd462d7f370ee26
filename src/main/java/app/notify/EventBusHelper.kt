/*
 * Routes registration, unregistration and event posting to the default EventBus instance, so
 * callers share one bus.
 */
package app.notify

import cn.talvilio.sleep.entity.MessageEvent
import org.greenrobot.eventbus.EventBus

object EventBusHelper {
    fun register(subscriber: Any) {
        EventBus.getDefault().register(subscriber)
    }

    fun post(message: MessageEvent) {
        EventBus.getDefault().post(message)
    }

    /**
     * The bus keeps a sticky event, so subscribers that register later still receive it.
     */
    fun postSticky(message: MessageEvent) {
        EventBus.getDefault().postSticky(message)
    }

    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

}

// Stand-in for RxBus (com.eightbitlab.rxbus) on RxJava 1: an event bus over one serialized
// PublishSubject; subscriptions registered for a subscriber end when it unregisters.
package com.eightbitlab.rxbus

import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject
import rx.subscriptions.CompositeSubscription

object Bus {
    /** Every event sent, as one stream. */
    val bus: SerializedSubject<Any, Any> = PublishSubject.create<Any>().toSerialized()

    private val subscriptions = HashMap<Any, CompositeSubscription>()

    fun send(event: Any) {
        bus.onNext(event)
    }

    /** The events of type T sent from now on. */
    inline fun <reified T : Any> observe(): Observable<T> = bus.ofType(T::class.java)

    /** Ends every subscription registered for subscriber. */
    fun unregister(subscriber: Any) {
        val subscription = synchronized(subscriptions) { subscriptions.remove(subscriber) }
        subscription?.unsubscribe()
    }

    internal fun register(subscriber: Any, subscription: Subscription) {
        synchronized(subscriptions) {
            subscriptions.getOrPut(subscriber) { CompositeSubscription() }.add(subscription)
        }
    }
}

/** Keeps this subscription until Bus.unregister(subscriber). */
fun Subscription.registerInBus(subscriber: Any) {
    Bus.register(subscriber, this)
}

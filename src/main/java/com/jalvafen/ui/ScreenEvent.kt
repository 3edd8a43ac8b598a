package com.jalvafen.ui

import com.trello.rxlifecycle2.OutsideLifecycleException
import io.reactivex.functions.Function

/**
 * Lifecycle events of the base screens and fragments, as their LifecycleProvider emits them.
 * bindToLifecycle ends a request at the event that closes the one it started in (a request
 * started in onCreate ends in onDestroy, one started in onResume ends in onPause).
 */
enum class ScreenEvent {
    CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY;

    companion object {

        @JvmField
        val ACTIVITY_END = Function<ScreenEvent, ScreenEvent> { event ->
            when (event) {
                CREATE -> DESTROY
                START -> STOP
                RESUME -> PAUSE
                PAUSE -> STOP
                STOP -> DESTROY
                else -> throw OutsideLifecycleException("Cannot bind to the screen's lifecycle after $event")
            }
        }

        @JvmField
        val FRAGMENT_END = Function<ScreenEvent, ScreenEvent> { event ->
            when (event) {
                CREATE -> DESTROY
                CREATE_VIEW -> DESTROY_VIEW
                START -> STOP
                RESUME -> PAUSE
                PAUSE -> STOP
                STOP -> DESTROY_VIEW
                DESTROY_VIEW -> DESTROY
                else -> throw OutsideLifecycleException("Cannot bind to the fragment's lifecycle after $event")
            }
        }
    }
}

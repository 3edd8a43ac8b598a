package cn.zensaro.biz;

import cn.zensaro.common.event.EventDispatcher;

/**
 * Tells the listeners of the event dispatcher that the unread totals must be counted again, e.g. after a user's
 * no-disturb setting changed.
 */
public final class UnreadCounter {

    /**
     * Posted when the unread totals are out of date.
     */
    public static final class RefreshEvent {
        private RefreshEvent() {
        }
    }

    private UnreadCounter() {
    }

    public static void refresh() {
        EventDispatcher.getInstance().post(new RefreshEvent());
    }
}

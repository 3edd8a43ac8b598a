package cn.zensaro.common.task;

import cn.zensaro.core.task.Promise;
import cn.zensaro.core.task.PromiseHandler;

/**
 * A value that may still be computing, with continuations that run on the thread that completes it.
 */
public final class Task<T> {

    private final Promise<T> promise;

    private Task(Promise<T> promise) {
        this.promise = promise;
    }

    public static <T> Task<T> forResult(T value) {
        return new Task<T>(Promise.forResult(value));
    }

    /**
     * A task that completes as the given promise does.
     */
    public static <T> Task<T> from(Promise<T> promise) {
        return new Task<T>(promise);
    }

    /**
     * The value, or null while computing or after an error.
     */
    public T getResult() {
        return promise.getResult();
    }

    public <R> Task<R> continueWith(final TaskContinuation<T, R> continuation) {
        return new Task<R>(promise.continueWith(new PromiseHandler<T, R>() {
            @Override
            public R then(Promise<T> done) throws Exception {
                return continuation.then(Task.this);
            }
        }, Promise.IMMEDIATE));
    }

    public <R> Task<R> continueWithTask(final TaskContinuation<T, Task<R>> continuation) {
        return new Task<R>(promise.continueWithTask(new PromiseHandler<T, Promise<R>>() {
            @Override
            public Promise<R> then(Promise<T> done) throws Exception {
                Task<R> next = continuation.then(Task.this);
                return next == null ? null : next.promise;
            }
        }, Promise.IMMEDIATE));
    }
}

package cn.zensaro.core.task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * The result of work that may still be running: it completes once with a value or an error, and then runs the
 * handlers chained to it, each on the executor it was given.
 */
public class Promise<T> {

    /** Runs a handler on the thread that completes the promise. */
    public static final Executor IMMEDIATE = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    private final Object lock = new Object();
    private boolean completed;
    private T result;
    private Exception error;
    private List<Runnable> continuations = new ArrayList<Runnable>();

    Promise() {
    }

    public static <T> Promise<T> forResult(T value) {
        Promise<T> promise = new Promise<T>();
        promise.complete(value, null);
        return promise;
    }

    public static <T> Promise<T> forError(Exception error) {
        Promise<T> promise = new Promise<T>();
        promise.complete(null, error);
        return promise;
    }

    /**
     * Runs the callable on the executor; the promise completes with what it returns or throws.
     */
    public static <T> Promise<T> call(final Callable<T> callable, Executor executor) {
        final Promise<T> promise = new Promise<T>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    promise.complete(callable.call(), null);
                } catch (Exception e) {
                    promise.complete(null, e);
                }
            }
        });
        return promise;
    }

    public final boolean isCompleted() {
        synchronized (lock) {
            return completed;
        }
    }

    /**
     * The value, or null while running or after an error.
     */
    public final T getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public final Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    public final boolean isFaulted() {
        synchronized (lock) {
            return error != null;
        }
    }

    /**
     * Once this promise completes, runs the handler on the executor; the returned promise completes with what the
     * handler returns or throws.
     */
    public final <R> Promise<R> continueWith(final PromiseHandler<T, R> handler, final Executor executor) {
        final Promise<R> next = new Promise<R>();
        whenCompleted(new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            next.complete(handler.then(Promise.this), null);
                        } catch (Exception e) {
                            next.complete(null, e);
                        }
                    }
                });
            }
        });
        return next;
    }

    /**
     * Once this promise completes, runs the handler on the executor; the returned promise completes as the promise
     * the handler returns does.
     */
    public final <R> Promise<R> continueWithTask(final PromiseHandler<T, Promise<R>> handler, final Executor executor) {
        final Promise<R> next = new Promise<R>();
        whenCompleted(new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        final Promise<R> inner;
                        try {
                            inner = handler.then(Promise.this);
                        } catch (Exception e) {
                            next.complete(null, e);
                            return;
                        }
                        if (inner == null) {
                            next.complete(null, null);
                            return;
                        }
                        inner.whenCompleted(new Runnable() {
                            @Override
                            public void run() {
                                next.complete(inner.getResult(), inner.getError());
                            }
                        });
                    }
                });
            }
        });
        return next;
    }

    final void complete(T value, Exception failure) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (completed) {
                throw new IllegalStateException("promise already completed");
            }
            completed = true;
            result = value;
            error = failure;
            toRun = continuations;
            continuations = null;
        }
        for (Runnable continuation : toRun) {
            continuation.run();
        }
    }

    private void whenCompleted(Runnable continuation) {
        synchronized (lock) {
            if (!completed) {
                continuations.add(continuation);
                return;
            }
        }
        continuation.run();
    }
}

/*
 * Builds the pool that promise handlers run on. Its nested factory names each thread and marks it
 * daemon, so pool threads never keep the JVM from exiting.
 */
package cn.zensaro.core.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Executors that promise handlers run on.
 */
public final class PromiseExecutors {

    private PromiseExecutors() {
    }

    /**
     * A pool of daemon threads, one per processor plus one, fed from an unbounded queue.
     */
    public static ExecutorService newThreadPool() {
        // With 4 processors this gives 5 threads as both core and maximum size. Because the queue
        // is unbounded the pool never grows past that, and extra tasks wait in the queue.
        int threads = Runtime.getRuntime().availableProcessors() + 1;
        ThreadPoolExecutor executor = new ThreadPoolExecutor(threads, threads, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new DaemonThreadFactory());
        // Core threads also exit after 30 idle seconds, so an unused pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    private static final class DaemonThreadFactory implements ThreadFactory {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "promise-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }
}

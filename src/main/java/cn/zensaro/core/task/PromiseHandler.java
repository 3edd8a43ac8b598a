package cn.zensaro.core.task;

/**
 * Work that runs once a promise has completed, producing the next promise's value.
 */
public interface PromiseHandler<T, R> {

    R then(Promise<T> task) throws Exception;
}

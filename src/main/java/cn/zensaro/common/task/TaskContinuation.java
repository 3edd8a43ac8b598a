package cn.zensaro.common.task;

/**
 * Work that runs once a task has completed, producing the next task's value.
 */
public interface TaskContinuation<T, R> {

    R then(Task<T> task) throws Exception;
}

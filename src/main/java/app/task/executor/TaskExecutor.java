package app.task.executor;

/**
 * Marker type for the task executor used by WorkManager.
 */
public interface TaskExecutor {
}

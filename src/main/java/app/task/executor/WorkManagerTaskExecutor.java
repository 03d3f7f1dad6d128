/*
 * Sets up two ways to run work: mainExecutor posts each command to a Handler on the main looper,
 * and executorService runs tasks one at a time on a single thread. Threads for that service come
 * from threadFactory, which names each one with a running index and stores the newest in
 * workerThread.
 */
package app.task.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The implementation of {@link TaskExecutor}
 */

public class WorkManagerTaskExecutor implements TaskExecutor {

    public final Handler mainHandler;

    public final Executor mainExecutor;

    public final ExecutorService executorService;

    public final ThreadFactory threadFactory;

    // Last thread created by the thread factory.
    public volatile Thread workerThread;

    public WorkManagerTaskExecutor() {
        mainHandler = new Handler(Looper.getMainLooper());
        mainExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                mainHandler.post(command);
            }
        };
        threadFactory = new ThreadFactory() {
            public int threadCount = 0;

            @Override
            public Thread newThread(Runnable r) {
                Thread thread = Executors.defaultThreadFactory().newThread(r);
                // A single-thread executor asks for a new thread only when its current one ends,
                // so names run thread-0, thread-1 and so on.
                thread.setName("WorkManager-WorkManagerTaskExecutor-thread-" + threadCount);
                threadCount++;

                // Volatile, so any thread reading workerThread sees the latest thread written
                // here.
                workerThread = thread;
                return thread;
            }
        };
        executorService = Executors.newSingleThreadExecutor(threadFactory);
    }

}

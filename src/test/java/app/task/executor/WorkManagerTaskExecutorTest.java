/*
 * Checks the two executors of WorkManagerTaskExecutor. mainExecutor posts to the main looper, so
 * its task waits until that looper runs. executorService runs tasks on one thread, with the name
 * asserted here, which is the same object exposed as workerThread.
 */
package app.task.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class WorkManagerTaskExecutorTest {

    @Test
    public void runsMainWorkOnTheMainThreadAndOtherWorkOnItsNamedThread() throws Exception {
        WorkManagerTaskExecutor executor = new WorkManagerTaskExecutor();
        AtomicReference<Thread> ran = new AtomicReference<>();
        executor.mainExecutor.execute(() -> ran.set(Thread.currentThread()));
        // Still null, because execute posted the task to the looper and did not run it inline.
        assertNull(ran.get());
        // Running the paused main looper executes the posted task on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ran.get());

        // The 10-second limit makes a stuck executor fail the test instead of hanging it.
        String name = executor.executorService.submit(() -> Thread.currentThread().getName()).get(10, TimeUnit.SECONDS);
        assertEquals("WorkManager-WorkManagerTaskExecutor-thread-0", name);
        // A second task lands on the same thread object, so the pool reuses one worker thread.
        assertSame(executor.workerThread, executor.executorService.submit(Thread::currentThread).get(10, TimeUnit.SECONDS));
        // Shuts the pool down so its thread does not outlive the test.
        executor.executorService.shutdown();
    }
}

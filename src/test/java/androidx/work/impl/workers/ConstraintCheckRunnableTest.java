/*
 * Checks under Robolectric that ConstraintCheckRunnable hands an already finished inner result on
 * to the tracking worker's future, and that it puts a retry there instead once the worker is
 * marked as having unmet constraints. Both runs share one inner future that is set before either
 * run, so run() has a value to read at once.
 */
package androidx.work.impl.workers;

import static org.junit.Assert.assertEquals;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class ConstraintCheckRunnableTest {

    /**
     * Each call gives a fresh worker with a random id and empty input, so the two cases never
     * share a future.
     */
    static ConstraintTrackingWorker worker() {
        return new ConstraintTrackingWorker(RuntimeEnvironment.getApplication(), new WorkerParameters(UUID.randomUUID(),
                Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, null, null, null, null, null));
    }

    @Test
    public void handsTheInnerResultOnOrRetriesWhenConstraintsBecameUnmet() throws Exception {
        SettableFuture<ListenableWorker.Result> inner = SettableFuture.create();
        // Set before run(), so neither run waits on the inner work.
        inner.set(ListenableWorker.Result.success());

        ConstraintTrackingWorker met = worker();
        new ConstraintCheckRunnable(met, inner).run();
        assertEquals(ListenableWorker.Result.success(), met.mFuture.get());

        ConstraintTrackingWorker unmet = worker();
        // Set directly on the field; the result then becomes retry even though the inner work
        // succeeded.
        unmet.mAreConstraintsUnmet = true;
        new ConstraintCheckRunnable(unmet, inner).run();
        assertEquals(ListenableWorker.Result.retry(), unmet.mFuture.get());
    }
}

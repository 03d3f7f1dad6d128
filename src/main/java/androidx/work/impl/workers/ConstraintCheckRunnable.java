/*
 * Runs one check against a ConstraintTrackingWorker: if its constraints are flagged unmet, the
 * worker is asked to retry; otherwise resultCallback is handed to the worker's mFuture through
 * setFuture.
 */
package androidx.work.impl.workers;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintCheckRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture resultCallback;

    public ConstraintCheckRunnable(ConstraintTrackingWorker worker, ListenableFuture resultCallback) {
        this.worker = worker;
        this.resultCallback = resultCallback;
    }

    @Override
    public void run() {
            // The flag is read and acted on inside one lock on mLock, so other code that also
            // locks mLock cannot run between the check and the action.
            synchronized (worker.mLock) {
                if (worker.mAreConstraintsUnmet) {
                    // Constraints are no longer met: retry instead of forwarding the result.
                    worker.setFutureRetry();
                } else {
                    worker.mFuture.setFuture(resultCallback);
                }
            }
    }
}

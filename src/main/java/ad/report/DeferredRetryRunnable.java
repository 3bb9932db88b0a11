/*
 * Stores a loader and an attempt number; run hands that attempt to loader.sendRetry.
 */
package ad.report;

public final class DeferredRetryRunnable implements Runnable {

    public final RetryableLoader loader;
    public final int attempt;

    public DeferredRetryRunnable(RetryableLoader loader, int attempt) {
        this.loader = loader;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        loader.sendRetry(attempt);
    }
}

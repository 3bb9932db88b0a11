/*
 * Runs owner.sendRetry later with the retry count captured when loadWithRetry posted it, so the
 * request carries the count from scheduling time.
 */
package ad.report;

public final class RetryRunnable implements Runnable {
    public final RetryableLoader owner;
    public final int retryCount;

    public RetryRunnable(RetryableLoader owner, int retryCount) {
        this.owner = owner;
        this.retryCount = retryCount;
    }

    @Override
    public final void run() {
        owner.sendRetry(retryCount);
    }
}

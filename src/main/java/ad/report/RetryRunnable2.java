package ad.report;

/**
 * Runs the retry now while retries are active. Otherwise it parks the retry in pendingRetry to be
 * run later.
 */
public final class RetryRunnable2 implements Runnable {

    public final int attempt;
    public final RetryScheduler loader;

    public RetryRunnable2(RetryScheduler loader, int attempt) {
        this.loader = loader;
        this.attempt = attempt;
    }

    @Override
    public final void run() {

        if (RetryableLoader.isRetrying) {
            loader.retry(this.attempt);
        } else {
            loader.pendingRetry = new DeferredRetryRunnable(loader, attempt);
        }
    }
}

package ad.report;

/**
 * Runs the retry now while retries are active. Otherwise it parks the retry in pendingTask to be
 * run later.
 */
public final class RetryRunnable2 implements Runnable {

    public final int attempt;
    public final RetryableLoader loader;

    public RetryRunnable2(RetryableLoader loader, int attempt) {
        this.loader = loader;
        this.attempt = attempt;
    }

    @Override
    public final void run() {

        if (RetryableLoader.isRetrying) {
            loader.sendRetry(this.attempt);
        } else {
            loader.pendingTask = new DeferredRetryRunnable(loader, attempt);
        }
    }
}

package ad.report;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Counts started activities to know whether the app is in the foreground, and tells the
 * listeners (the loaders' pending retries) when that changes. Retries run only in the foreground
 * (RetryableLoader.isRetrying).
 */
public final class AppStatusTracker implements Application.ActivityLifecycleCallbacks {
    public final List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();
    private int started;

    private void setForeground(boolean inForeground) {
        RetryableLoader.isRetrying = inForeground;
        for (ForegroundListener listener : listeners) {
            listener.onForegroundChanged(inForeground);
        }
    }

    /** The app is about to end (AppStatusActivity): the listeners hear it leave the foreground. */
    public void onExit() {
        started = 0;
        setForeground(false);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) setForeground(true);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) setForeground(false);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

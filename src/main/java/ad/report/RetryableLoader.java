/*
 * Base for a request that is retried with growing delays until a subclass accepts the reply. Each
 * subclass supplies a cache key, which keys the retry count and event time saved in ReportPrefs,
 * and a retry path. loadWithRetry picks a delay from the stored count. sendRetry raises that
 * count, posts to the path, and calls loadWithRetry again on any reply that handleData does not
 * accept. Delayed runs are posted to a Handler on the main looper.
 */
package ad.report;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import logging.Logger;

import org.json.JSONObject;

public abstract class RetryableLoader {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public Runnable pendingTask = null;

    /** True while the app is in the foreground (AppStatusTracker); until then retries wait. */
    public static boolean isRetrying = false;

    public abstract boolean isEnabled();

    @NonNull
    public abstract String getCacheKey();

    @NonNull
    public abstract String getRetryPath();

    /**
     * Return true when the data was used. False, like a non-200 reply or a missing "data" object,
     * starts another retry round.
     */
    public abstract boolean handleData(@NonNull JSONObject data);

    public final void sendRetry(int retryCount) {
        // The count is saved before the request is sent. A process restart therefore resumes from
        // retryCount + 1, and the 100-attempt cap in loadWithRetry includes sends that never got a
        // reply.
        ReportPrefs.getPrefs().edit().putInt("key_event_count_" + getCacheKey(), retryCount + 1).apply();
        ReportPrefs.setEventTime(getCacheKey(), System.currentTimeMillis());
        String url = getRetryPath();
        // The attempt number is appended as a "retryCount" query parameter before
        // ReportUrlBuilder.buildUrl processes the URL.
        url = ReportUrlBuilder.buildUrl(Analytics.context, url + "?retryCount=" + retryCount);

        HttpTask.ResponseCallback callback = new HttpTask.ResponseCallback() {
            @Override
            public final void onSuccess(@NonNull JSONObject result) {
                int ret = result.optInt("ret");
                if (ret == 200) {
                    JSONObject jsonObject = result.optJSONObject("data");
                    if (jsonObject != null) {
                        if (handleData(jsonObject)) return;
                    }
                }
                loadWithRetry(false);
            }

            @Override
            public final void onFailure(int errorCode) {
                loadWithRetry(false);
            }
        };

        HttpTask httpTask = new HttpTask(url, new JSONObject(), callback);
        httpTask.submit();
    }

    public final void scheduleRetry(long triggerTimeMillis) {
        if (!isEnabled()) return;

        Runnable runnable = new RetryRunnable2(this, ReportPrefs.getEventCount(getCacheKey()));
        handler.postDelayed(runnable, triggerTimeMillis);

        // The listener runs and clears pendingTask the next time the app enters the foreground. It
        // is registered only when Analytics.appStatusTracker exists, and each call adds another
        // listener.
        ForegroundListener foregroundListener = new ForegroundListener() {
            @Override
            public final void onForegroundChanged(boolean inForeground) {
                if (inForeground) {
                    onEnterForeground();
                }
            }

            private void onEnterForeground() {
                RetryableLoader loader = RetryableLoader.this;
                Runnable runnable = loader.pendingTask;
                if (runnable != null) {
                    runnable.run();
                    loader.pendingTask = null;
                }
            }
        };
        AppStatusTracker tracker = Analytics.appStatusTracker;
        if (tracker != null) {
            tracker.listeners.add(foregroundListener);
        }
    }

    /**
     * Stops once 100 attempts are recorded. With isOpenLogin the send happens at once on the
     * calling thread. Otherwise the delay grows with the count: under 3 waits 1 s, under 5 waits 3
     * s, under 10 waits 10 s, under 20 waits 15 s, under 30 waits 60 s, and after that 120 s. For
     * example, a count of 7 waits 10 s.
     */
    public void loadWithRetry(boolean isOpenLogin) {
        String key = getCacheKey();
        int eventCount = ReportPrefs.getEventCount(key);
        if (eventCount >= 100) {
            Logger.log(getCacheKey() + " retry load：重试次数已经用尽，后续不会再重试");
            return;
        }

        long delay;

        if (isOpenLogin) {
            delay = 0;
        } else if (eventCount < 3) {
            delay = 1000;
        } else if (eventCount < 5) {
            delay = 3000;
        } else if (eventCount < 10) {
            delay = 1000 * 10;
        } else if (eventCount < 20) {
            delay = 1000 * 15;
        } else if (eventCount < 30) {
            delay = 1000 * 60;
        } else {
            delay = 1000 * 120;
        }

        Logger.log(getCacheKey() + " retry load：" + "已重试 " + eventCount + " 次，" + delay / 1000 + " 秒后重试");
        if (isOpenLogin) {
            // sendRetry increments the stored count itself, so the count passed here is the value
            // before this attempt.
            sendRetry(eventCount);
        } else {
            Runnable runnable = new RetryRunnable(this, eventCount);
            handler.postDelayed(runnable, delay);
        }
    }
}

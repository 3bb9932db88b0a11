/*
 * Receives AppStatusTracker's foreground changes; true means the app is visible.
 */
package ad.report;

public interface ForegroundListener {
    void onForegroundChanged(boolean inForeground);
}

/*
 * When the OAID lookup finishes, stores the result in Analytics.oaid before starting Analytics, so
 * the start already sees the value.
 */
package ad.report;

import android.util.Log;

import app.hook.OaidObserver;

public final class OaidObserverImpl implements OaidObserver {

    @Override
    public final void onGetOaid(String oaid) {
        Log.d("XHReportSdk", "获取oaid结束，开始初始化策略。oaid=" + oaid);

        Analytics.oaid = oaid;

        Analytics.start();
    }
}

package ad.report;

import androidx.annotation.Nullable;

import hook.AppInfo;

/**
 * Reads both identifiers through AppInfo, using the context held by ReportConfigHolder.
 */
public final class DeviceIdentityProvider implements DeviceIdProvider {
    @Override
    public final String getOaid() {
        return AppInfo.getOaid(ReportConfigHolder.context);
    }

    @Nullable
    @Override
    public final String getAndroidId() {
        return AppInfo.getAndroidId(ReportConfigHolder.context);
    }
}

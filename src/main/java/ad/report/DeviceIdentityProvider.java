package ad.report;

import androidx.annotation.Nullable;

import hook.AppInfo;

/**
 * Reads both identifiers through AppInfo, using the context held by Analytics.
 */
public final class DeviceIdentityProvider implements DeviceIdProvider {
    @Override
    public final String getOaid() {
        return AppInfo.getOaid(Analytics.context);
    }

    @Nullable
    @Override
    public final String getAndroidId() {
        return AppInfo.getAndroidId(Analytics.context);
    }
}

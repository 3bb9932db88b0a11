/*
 * Plain settings object for the reporting SDK: app key, channel, feature flags, versions,
 * identifier provider and region. enableAutoTrack defaults to true and ignoredClasses to null. The
 * other fields keep Java defaults until they are set.
 */
package ad.report;

import androidx.annotation.Nullable;

import java.util.List;

public final class ReportConfig {

    public String appKey;

    public String channel;

    public AlertDialog config;

    public boolean enableDebug;

    public boolean enablePlay;

    public boolean enableEventCache;

    public String versionCode;

    public String versionName;

    public DeviceIdProvider deviceProvider;

    public String oaidValue;

    public String region;

    @Nullable
    public List<Class<?>> ignoredClasses = null;

    public boolean enableAutoTrack = true;
}

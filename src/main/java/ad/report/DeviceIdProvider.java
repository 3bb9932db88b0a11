/*
 * Source of the two device identifiers used in reports; either one may return null.
 */
package ad.report;

import androidx.annotation.Nullable;

public interface DeviceIdProvider {
    @Nullable
    String getOaid();

    @Nullable
    String getAndroidId();
}

/*
 * Holds option-to-value overrides in a CompactArrayMap and, acting as a Key, feeds each entry into
 * a MessageDigest in index order through that option's own encoder.
 */
package app.options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import app.util.CompactArrayMap;

public final class Options implements Key {
    public final CompactArrayMap<Option<?>, Object> values = new CompactArrayMap<>();

    @Override
    public void update(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < this.values.size(); ++i) {
            Option<?> key = this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            Option.CacheKeyUpdater updater = key.encoder;
            // 键的字节数组只计算一次并缓存在选项上
            if (key.keyBytes == null) {
                key.keyBytes = key.key.getBytes(Key.CHARSET);
            }
            updater.update(key.keyBytes, value, messageDigest);
        }

    }

    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // Uses containsKey rather than a null check, so an explicitly stored null is returned
        // instead of the option's default.
        return this.values.containsKey(option) ? (T) this.values.get(option) : option.value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            // Delegates to the map, so two Options are equal when they hold equal option keys
            // mapped to equal values.
            return this.values.equals(other.values);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }
}

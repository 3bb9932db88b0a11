/*
 * Names a configuration option by a non-empty string key, carries a default value, and holds an
 * encoder that writes the key bytes and a value into a MessageDigest. Options computes keyBytes
 * lazily and caches them on this object. Equality and hashing use only the key, so options with
 * the same key but different defaults or encoders count as one entry.
 */
package app.options;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

/**
 * 配置选项类，用于封装配置项的传递
 *
 * @param <T> 配置项的值类型
 */
public final class Option<T> {
    public final T value;
    public final String key;
    public final CacheKeyUpdater<T> encoder;
    /**
     * Declared volatile so that a byte array cached by one thread is visible to others; concurrent
     * first uses may each compute the same bytes.
     */
    public volatile byte[] keyBytes;

    public Option(@NonNull String key, @Nullable T value, @NonNull CacheKeyUpdater<T> encoder) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.encoder = encoder;
    }

    @NonNull
    public static Option of(@NonNull Object value, @NonNull String key) {
        return new Option<>(key, value, NO_OP_ENCODER);
    }

    /**
     * 用于更新缓存键的接口
     *
     * @param <T> 配置项的值的类型
     */
    public interface CacheKeyUpdater<T> {
        /**
         * 更新缓存键
         *
         * @param keyBytes 预处理好的字节数组，用于更新摘要
         * @param value 配置项的值
         * @param messageDigest 消息摘要对象，用于计算哈希值
         */
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return this.key.equals(other.key);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "Option{key='" + this.key + "'}";
    }

    /**
     * This is the default encoder used by of(); it adds nothing to the digest, so such an option
     * leaves the cache key unchanged.
     */
    public static final CacheKeyUpdater<Object> NO_OP_ENCODER =
            new CacheKeyUpdater<Object>() {
                @Override
                public void update(
                        @NonNull byte[] keyBytes,
                        @NonNull Object value,
                        @NonNull MessageDigest messageDigest) {}
            };
}

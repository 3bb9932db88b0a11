package app.options;

import androidx.annotation.NonNull;

import app.resource.Resource;

/**
 * 定义编码{@link Resource}的能力
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
    /** 返回使用该编码器时写入数据 的预期策略 */
    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}

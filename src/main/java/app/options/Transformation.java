package app.options;

import androidx.annotation.NonNull;

import app.resource.Resource;

/**
 * Being a Key, each transformation must feed its own identity into a digest through update.
 */
public interface Transformation<T> extends Key {
    /**
     * 对资源进行变换
     *
     * @param context 上下文
     * @param resource 需要转换的原始资源
     * @param outWidth 目标输出资源的宽度
     * @param outHeight 目标输出资源的高度
     * @return 转换后的资源
     */
    @NonNull
    Resource<T> transform(@NonNull com.bumptech.glide.g_2 context,
            @NonNull Resource<T> resource,
            int outWidth,
            int outHeight);
}

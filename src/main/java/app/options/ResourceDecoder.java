package app.options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import app.resource.Resource;

/**
 * 资源解码器接口，用于将输入资源解码后 变成输出资源
 *
 * @param <T> 输入数据类型
 * @param <Z> 输出资源数据类型
 */
public interface ResourceDecoder<T, Z> {

    /**
     * 检查当前解码器能否解码给定输入
     *
     * @param source 输入
     * @param options 配置项
     * @return 返回true 表示可以解码
     * @throws IOException
     */
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    /**
     *
     * 解码输入，得到输出数据
     *
     * @param source 输入
     * @param width 目标宽度
     * @param height 目标高度
     * @param options 配置项
     * @return 返回解码后 的数据资源
     * @throws IOException
     */
    @Nullable Resource<Z> decode(
            @NonNull T source, int width, int height, @NonNull Options options) throws IOException;
}

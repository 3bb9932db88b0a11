package app.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Work and plan clicks have separate listeners. Listeners take two strings, while the click
 * handlers take only the layout key.
 */
public interface LayoutContentListener {
    /**
     * 设置工作类内容点击监听器
     * @param listener 点击监听器
     */
    void setOnWorkContentClickListener(Function2<? super String, ? super String, Unit> listener);
    
    /**
     * 设置计划类内容点击监听器
     * @param listener 点击监听器
     */
    void setOnPlanContentClickListener(Function2<? super String, ? super String, Unit> listener);
    
    /**
     * 处理工作内容点击事件
     * @param layoutKey 内容key
     */
    void onWorkClick(String layoutKey);
    
    /**
     * 处理计划内容点击事件
     * @param layoutKey 内容key
     */
    void onPlanClick(String layoutKey);
}

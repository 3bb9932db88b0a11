/*
 * Persists SDK flags and identifiers in a private shared preferences file, exposing each one as a
 * property delegated to PrefProperty. Every read goes straight to preferences, so nothing is
 * cached in memory. Writes use apply, which commits asynchronously. The preferences object is
 * created lazily from PaySdk.context, so that context must be set before any property is first
 * read or written.
 */
package com.tools.pay

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal object PayStorage {
    val preferences by lazy { PaySdk.context.getSharedPreferences("pay_sdk", Context.MODE_PRIVATE) }

    // 首次打开
    var isFirstOpen by createBooleanProperty("k_isfstop", true)

    // 是否注册
    var hasRegister by createBooleanProperty("k_hasregis")

    var isVip by createBooleanProperty("k_isvpi")
    var isLogin by createBooleanProperty("k_islgin")
    var pushDeviceToken by createStringProperty("k_pualdtk")

    /**
     * Stores the map as JSON under a key prefixed with k_custom_. A null map removes the entry
     * instead. A null key becomes the literal text null inside the key.
     */
    fun setCustomValue(key: String?, data: Map<String, Any?>?) {
        if (data != null) {
            preferences.edit().putString("k_custom_$key", GSON.toJson(data)).apply()
        } else {
            preferences.edit().remove("k_custom_$key").apply()
        }
    }

    var notificationSwitch by createBooleanProperty("k_notienble", true)
    var deviceToken by createStringProperty("k_pdtk")
    var userId by createStringProperty("k_uid")

    var isNewUser by createBooleanProperty("k_newuser", false)

    var businessUserId by createStringProperty("k_busuid")

    /**
     * A null default reads as false, so only isFirstOpen and notificationSwitch default to true.
     */
    private fun createBooleanProperty(key: String, defaultValue: Boolean? = null) = PrefProperty(key, { k -> preferences.getBoolean(k, defaultValue ?: false) }, { k, v -> preferences.edit().putBoolean(k, v).apply() })

    private fun createStringProperty(key: String, defaultValue: String? = null) = PrefProperty(key, { k -> preferences.getString(k, defaultValue ?: "") }, { k, v -> preferences.edit().putString(k, v).apply() })

    fun getBusinessUserId2(): String? {
        return businessUserId
    }

    fun setHasRegister2(v: Boolean) {
        hasRegister = v
    }

    fun setVip2(v: Boolean) {
        isVip = v
    }

    fun getHasRegister2(): Boolean {
        return hasRegister
    }

    private class PrefProperty<V>(private val key: String?, private val decode: (String) -> V, private val encode: (String, V) -> Unit) : ReadWriteProperty<Any, V> {
        override fun getValue(thisRef: Any, property: KProperty<*>): V {
            return decode(key ?: property.name)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
            encode(key ?: property.name, value)
        }
    }
}

package com.tools.pay

import com.google.gson.reflect.TypeToken

/** The pay SDK's name for the app's one Gson. */
internal val GSON get() = app.media.GsonHolder.gson

/** Parses this JSON with the full generic type of T; null or empty text gives null. */
internal inline fun <reified T> String?.fromJson(): T? = GSON.fromJson(this.orEmpty(), object : TypeToken<T>() {}.type)

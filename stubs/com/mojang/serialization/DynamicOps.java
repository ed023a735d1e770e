// Stand-in for DataFixerUpper's DynamicOps (com.mojang.serialization): a data format; codecs here work on JSON, so a format converts to and from JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface DynamicOps<T> {
    JsonElement toJson(T value);

    T fromJson(JsonElement json);
}

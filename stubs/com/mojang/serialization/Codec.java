// Stand-in for DataFixerUpper's Codec: values are encoded to and decoded from Gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public interface Codec<A> {

    Codec<Long> LONG = of(JsonPrimitive::new, JsonElement::getAsLong);

    JsonElement encode(A value);

    A decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            @Override
            public JsonElement encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(JsonElement json) {
                return decoder.apply(json);
            }
        };
    }

    /**
     * Refuses, both ways, a list whose size is outside min..max.
     */
    default Codec<List<A>> listOf(int min, int max) {
        return of(list -> {
            checkSize(list.size(), min, max);
            JsonArray array = new JsonArray();
            for (A value : list) {
                array.add(encode(value));
            }
            return array;
        }, json -> {
            List<A> list = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray()) {
                list.add(decode(element));
            }
            checkSize(list.size(), min, max);
            return list;
        });
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(value -> encode(from.apply(value)), json -> to.apply(decode(json)));
    }

    private static void checkSize(int size, int min, int max) {
        // A size out of range throws here, while the library's Codec reports such failures as an
        // error DataResult.
        if (size < min || size > max) {
            throw new IllegalArgumentException("List must have between " + min + " and " + max + " elements, not " + size);
        }
    }
}

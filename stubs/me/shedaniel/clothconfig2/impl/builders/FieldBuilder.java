// Stand-in for Cloth Config's field builders (one for every kind of value).
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.network.chat.Component;

public class FieldBuilder<T> {

    private final Component fieldName;
    private final T value;
    private Consumer<T> saveConsumer;

    public FieldBuilder(Component fieldName, T value) {
        this.fieldName = fieldName;
        this.value = value;
    }

    /** The stand-in screen has no reset button. */
    public FieldBuilder<T> setDefaultValue(T defaultValue) {
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    /** The stand-in screen asks for no restart. */
    public FieldBuilder<T> requireRestart() {
        return this;
    }

    public AbstractConfigListEntry<T> build() {
        return new AbstractConfigListEntry<>(fieldName, value, saveConsumer);
    }
}

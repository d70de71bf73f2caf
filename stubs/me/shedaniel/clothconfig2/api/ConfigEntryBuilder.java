// Stand-in for Cloth Config's ConfigEntryBuilder: starts a field of each kind.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {

    /**
     * Every kind of value shares one FieldBuilder here, with no bounds setters, unlike Cloth
     * Config's builders for each kind.
     */
    public FieldBuilder<Long> startLongField(Component fieldName, long value) {
        return new FieldBuilder<>(fieldName, value);
    }

    public FieldBuilder<Boolean> startBooleanToggle(Component fieldName, boolean value) {
        return new FieldBuilder<>(fieldName, value);
    }

    public FieldBuilder<Float> startFloatField(Component fieldName, float value) {
        return new FieldBuilder<>(fieldName, value);
    }

    public FieldBuilder<Integer> startIntField(Component fieldName, int value) {
        return new FieldBuilder<>(fieldName, value);
    }

    public FieldBuilder<Double> startDoubleField(Component fieldName, double value) {
        return new FieldBuilder<>(fieldName, value);
    }
}

// Stand-in for Minecraft 1.21.1's ItemStack: an item, a count and data components, with their codecs.
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

public final class ItemStack {

    public static final ItemStack EMPTY = new ItemStack(null, 0);

    /** Item id, count and every component whose type has a save codec; an empty stack is {}. */
    public static final Codec<ItemStack> OPTIONAL_CODEC = Codec.of(ItemStack::toJson, ItemStack::fromJson);

    /** Count (0 for an empty stack), item id, then the components whose type has a network codec. */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC =
            StreamCodec.of(ItemStack::write, ItemStack::read);

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public Item getItem() {
        // An empty stack gives null here, where Minecraft gives the air item.
        return isEmpty() ? null : item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public int getMaxStackSize() {
        return item.getMaxStackSize();
    }

    public void grow(int amount) {
        count += amount;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    /** Takes up to amount items off this stack into a new one. */
    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack part = copyWithCount(taken);
        shrink(taken);
        return part;
    }

    public ItemStack copy() {
        return copyWithCount(count);
    }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && a.components.equals(b.components);
    }

    public Component getHoverName() {
        // Always the item's translated name here; Minecraft first uses a custom name or item name
        // component if the stack has one.
        return Component.translatable(item.getDescriptionId());
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        // Only components set on this stack are found; Minecraft also falls back to the item's
        // default components, so a type the stack never set gives null here.
        return (T) components.get(type);
    }

    public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
        T value = get(type);
        return value != null ? value : fallback;
    }

    public boolean has(DataComponentType<?> type) {
        return components.containsKey(type);
    }

    /** Returns the value it replaces. */
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) {
        return (T) components.put(type, value);
    }

    private static JsonElement toJson(ItemStack stack) {
        JsonObject json = new JsonObject();
        if (stack.isEmpty()) return json;
        json.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.item).toString());
        json.addProperty("count", stack.count);
        JsonObject components = new JsonObject();
        stack.components.forEach((type, value) -> {
            if (type.codec() != null) {
                components.add(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString(), encode(type, value));
            }
        });
        json.add("components", components);
        return json;
    }

    @SuppressWarnings("unchecked")
    private static <T> JsonElement encode(DataComponentType<T> type, Object value) {
        return type.codec().encode((T) value);
    }

    private static ItemStack fromJson(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        if (!json.has("id")) return EMPTY;
        // Count and components must both be present here, or reading fails; Minecraft's codec lets
        // count default to 1 and components be left out.
        ItemStack stack = new ItemStack(itemById(json.get("id").getAsString()), json.get("count").getAsInt());
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("components").entrySet()) {
            decodeInto(stack, componentById(entry.getKey()), entry.getValue());
        }
        return stack;
    }

    private static <T> void decodeInto(ItemStack stack, DataComponentType<T> type, JsonElement json) {
        stack.set(type, type.codec().decode(json));
    }

    private static void write(RegistryFriendlyByteBuf buf, ItemStack stack) {
        if (stack.isEmpty()) {
            buf.writeVarInt(0);
            return;
        }
        buf.writeVarInt(stack.count);
        // Item and component ids are sent as strings here, where Minecraft sends registry id
        // numbers and the components as a patch of added and removed entries.
        buf.writeUtf(BuiltInRegistries.ITEM.getKey(stack.item).toString());
        List<DataComponentType<?>> synced = new ArrayList<>();
        for (DataComponentType<?> type : stack.components.keySet()) {
            if (type.streamCodec() != null) synced.add(type);
        }
        buf.writeVarInt(synced.size());
        for (DataComponentType<?> type : synced) {
            buf.writeUtf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString());
            writeComponent(buf, type, stack);
        }
    }

    private static <T> void writeComponent(RegistryFriendlyByteBuf buf, DataComponentType<T> type, ItemStack stack) {
        type.streamCodec().encode(buf, stack.get(type));
    }

    private static ItemStack read(RegistryFriendlyByteBuf buf) {
        int count = buf.readVarInt();
        if (count <= 0) return EMPTY;
        ItemStack stack = new ItemStack(itemById(buf.readUtf()), count);
        for (int i = buf.readVarInt(); i > 0; i--) {
            readComponent(buf, componentById(buf.readUtf()), stack);
        }
        return stack;
    }

    private static <T> void readComponent(RegistryFriendlyByteBuf buf, DataComponentType<T> type, ItemStack stack) {
        stack.set(type, type.streamCodec().decode(buf));
    }

    private static Item itemById(String id) {
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
        if (item == null) throw new IllegalArgumentException("Unknown item " + id);
        return item;
    }

    private static DataComponentType<?> componentById(String id) {
        DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(id));
        if (type == null) throw new IllegalArgumentException("Unknown data component " + id);
        return type;
    }
}

// Stand-in for Minecraft 1.21.1's PotionContents: the effects a potion gives, saved and sent as each
// effect's id, duration and amplifier.
package net.minecraft.world.item.alchemy;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public record PotionContents(List<MobEffectInstance> customEffects) {

    public static final Codec<PotionContents> CODEC = Codec.of(PotionContents::toJson, PotionContents::fromJson);

    public static final StreamCodec<RegistryFriendlyByteBuf, PotionContents> STREAM_CODEC =
            StreamCodec.of(PotionContents::write, PotionContents::read);

    /**
     * Only the custom effects are held; Minecraft's record also has an optional base potion and
     * colour, and getAllEffects there puts the base potion's effects before these.
     */
    public Iterable<MobEffectInstance> getAllEffects() {
        return customEffects;
    }

    private static JsonElement toJson(PotionContents contents) {
        JsonArray effects = new JsonArray();
        for (MobEffectInstance effect : contents.customEffects) {
            JsonObject json = new JsonObject();
            json.addProperty("id", idOf(effect));
            json.addProperty("duration", effect.getDuration());
            json.addProperty("amplifier", effect.getAmplifier());
            effects.add(json);
        }
        JsonObject json = new JsonObject();
        json.add("custom_effects", effects);
        return json;
    }

    private static PotionContents fromJson(JsonElement element) {
        List<MobEffectInstance> effects = new ArrayList<>();
        // The custom_effects array and each effect's duration and amplifier are required here;
        // Minecraft lets them be left out and saves more per-effect fields.
        for (JsonElement effect : element.getAsJsonObject().getAsJsonArray("custom_effects")) {
            JsonObject json = effect.getAsJsonObject();
            effects.add(new MobEffectInstance(effectById(json.get("id").getAsString()),
                    json.get("duration").getAsInt(), json.get("amplifier").getAsInt()));
        }
        return new PotionContents(effects);
    }

    private static void write(RegistryFriendlyByteBuf buf, PotionContents contents) {
        buf.writeVarInt(contents.customEffects.size());
        for (MobEffectInstance effect : contents.customEffects) {
            buf.writeUtf(idOf(effect));
            buf.writeVarInt(effect.getDuration());
            buf.writeVarInt(effect.getAmplifier());
        }
    }

    private static PotionContents read(RegistryFriendlyByteBuf buf) {
        List<MobEffectInstance> effects = new ArrayList<>();
        for (int i = buf.readVarInt(); i > 0; i--) {
            effects.add(new MobEffectInstance(effectById(buf.readUtf()), buf.readVarInt(), buf.readVarInt()));
        }
        return new PotionContents(effects);
    }

    private static String idOf(MobEffectInstance effect) {
        return BuiltInRegistries.MOB_EFFECT.getKey(effect.getEffect().value()).toString();
    }

    private static Holder<MobEffect> effectById(String id) {
        ResourceLocation location = ResourceLocation.parse(id);
        MobEffect effect = BuiltInRegistries.MOB_EFFECT.get(location);
        if (effect == null) throw new IllegalArgumentException("Unknown effect " + id);
        return new Holder.Reference<>(ResourceKey.create(Registries.MOB_EFFECT, location), effect);
    }
}

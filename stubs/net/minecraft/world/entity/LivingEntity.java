// Stand-in for Minecraft 1.21.1's LivingEntity: health, attributes, effects, thawing and item use.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {

    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private float health;
    private DamageSource lastDamageSource;
    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedHand;
    private int useItemRemaining;

    protected LivingEntity(Level level) {
        super(level);
        this.health = getMaxHealth();
    }

    public abstract ItemStack getItemInHand(InteractionHand hand);

    public abstract void setItemInHand(InteractionHand hand, ItemStack stack);

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.computeIfAbsent(attribute, a -> new AttributeInstance(a.value()));
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return getAttribute(attribute).getValue();
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public int getArmorValue() {
        return (int) Math.floor(getAttributeValue(Attributes.ARMOR));
    }

    public float getHealth() {
        return health;
    }

    /** Kept within 0 and the maximum. */
    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(getMaxHealth(), health));
    }

    public void heal(float amount) {
        if (health > 0) {
            setHealth(health + amount);
        }
    }

    /**
     * The full amount comes off health and the result is always true, whereas the game's hurt
     * applies armor and invulnerable time and can return false.
     */
    public boolean hurt(DamageSource source, float amount) {
        lastDamageSource = source;
        setHealth(health - amount);
        return true;
    }

    public DamageSource getLastDamageSource() {
        return lastDamageSource;
    }

    public boolean addEffect(MobEffectInstance instance) {
        MobEffectInstance active = activeEffects.get(instance.getEffect());
        if (active == null) {
            active = new MobEffectInstance(instance);
            activeEffects.put(instance.getEffect(), active);
        } else if (!active.update(instance)) {
            return false;
        }
        instance.getEffect().value().addAttributeModifiers(this, active.getAmplifier());
        setHealth(health);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect);
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect);
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    public void startUsingItem(InteractionHand hand) {
        useItem = getItemInHand(hand);
        usedHand = hand;
        useItemRemaining = useItem.getItem().getUseDuration(useItem, this);
    }

    /**
     * Effects tick and run out; then, as out of powder snow, frozen ticks thaw by 2; an item in use
     * finishes after its use duration.
     */
    @Override
    public void tick() {
        // No air is lost under water here and no drowning damage follows, whereas the game's tick
        // does both unless something such as water breathing prevents it.
        super.tick();
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (!instance.tick(this)) {
                activeEffects.remove(instance.getEffect());
                instance.getEffect().value().removeAttributeModifiers(this);
                setHealth(health);
            }
        }
        if (!level().isClientSide) {
            setTicksFrozen(Math.max(0, getTicksFrozen() - 2));
        }
        if (!useItem.isEmpty() && --useItemRemaining <= 0) {
            ItemStack result = useItem.getItem().finishUsingItem(useItem, level(), this);
            if (result != useItem) {
                setItemInHand(usedHand, result);
            }
            useItem = ItemStack.EMPTY;
        }
    }
}

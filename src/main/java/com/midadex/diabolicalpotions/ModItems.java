/*
 * Creates every item of the mod, registers each one in the built-in item registry and exposes each
 * as a static constant. The items are the belt, eighteen tinctures in standard, greater and
 * corrupted tiers, twelve pastes, purified water and the mortar and pestle. Tinctures, the belt
 * and the mortar use their own item classes, while pastes and water are plain items that differ
 * only in stack size: 1 for belt and mortar, 16 for water and 4 for the rest. Registration runs in
 * the static field initialisers, in the order written, and DiabolicalPotions.init triggers it by
 * calling initialize() after data components and effects.
 */
package com.midadex.diabolicalpotions;

import com.midadex.diabolicalpotions.items.AirTinctureItem;
import com.midadex.diabolicalpotions.items.BeltItem;
import com.midadex.diabolicalpotions.items.CorruptedAirTinctureItem;
import com.midadex.diabolicalpotions.items.CorruptedDousingTinctureItem;
import com.midadex.diabolicalpotions.items.CorruptedGuardTinctureItem;
import com.midadex.diabolicalpotions.items.CorruptedHealingTinctureItem;
import com.midadex.diabolicalpotions.items.CorruptedWardingTinctureItem;
import com.midadex.diabolicalpotions.items.CorruptedWarmthTinctureItem;
import com.midadex.diabolicalpotions.items.DousingTinctureItem;
import com.midadex.diabolicalpotions.items.GreaterAirTinctureItem;
import com.midadex.diabolicalpotions.items.GreaterDousingTinctureItem;
import com.midadex.diabolicalpotions.items.GreaterGuardTinctureItem;
import com.midadex.diabolicalpotions.items.GreaterHealingTinctureItem;
import com.midadex.diabolicalpotions.items.GreaterWardingTinctureItem;
import com.midadex.diabolicalpotions.items.GreaterWarmthTinctureItem;
import com.midadex.diabolicalpotions.items.GuardTinctureItem;
import com.midadex.diabolicalpotions.items.HealingTinctureItem;
import com.midadex.diabolicalpotions.items.MortarPestleItem;
import com.midadex.diabolicalpotions.items.WardingTinctureItem;
import com.midadex.diabolicalpotions.items.WarmthTinctureItem;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class ModItems {

    /**
     * Registers the item under the mod namespace and the given path, then returns the same
     * instance with its concrete type kept by T, so fields can be declared as BeltItem,
     * HealingTinctureItem and so on without casts.
     */
    private static <T extends Item> T register(String name, T item) {
        return Registry.register(BuiltInRegistries.ITEM,
                ResourceLocation.fromNamespaceAndPath(DiabolicalPotions.MOD_ID, name), item);
    }

    // ── Belt ─────────────────────────────────────────────────────────────────
    public static final BeltItem BELT = register("belt", new BeltItem(new Item.Properties().stacksTo(1)));

    // ── Standard tinctures ────────────────────────────────────────────────────
    public static final HealingTinctureItem     HEALING_TINCTURE     = register("healing_tincture",     new HealingTinctureItem(new Item.Properties().stacksTo(4)));
    /**
     * Every tincture in all three tiers stacks to 4 per slot, so ten of one kind fill three slots
     * as 4, 4 and 2.
     */
    public static final WardingTinctureItem     WARDING_TINCTURE     = register("warding_tincture",     new WardingTinctureItem(new Item.Properties().stacksTo(4)));
    public static final GuardTinctureItem       GUARD_TINCTURE       = register("guard_tincture",       new GuardTinctureItem(new Item.Properties().stacksTo(4)));
    public static final DousingTinctureItem     DOUSING_TINCTURE     = register("dousing_tincture",     new DousingTinctureItem(new Item.Properties().stacksTo(4)));
    public static final WarmthTinctureItem      WARMTH_TINCTURE      = register("warmth_tincture",      new WarmthTinctureItem(new Item.Properties().stacksTo(4)));
    public static final AirTinctureItem         AIR_TINCTURE         = register("air_tincture",         new AirTinctureItem(new Item.Properties().stacksTo(4)));

    // ── Greater tinctures ────────────────────────────────────────────────────
    public static final GreaterHealingTinctureItem  GREATER_HEALING_TINCTURE  = register("greater_healing_tincture",  new GreaterHealingTinctureItem(new Item.Properties().stacksTo(4)));
    /**
     * Greater tinctures are separate items with their own ids and classes, so they never merge
     * into a stack with the standard tier.
     */
    public static final GreaterWardingTinctureItem  GREATER_WARDING_TINCTURE  = register("greater_warding_tincture",  new GreaterWardingTinctureItem(new Item.Properties().stacksTo(4)));
    public static final GreaterGuardTinctureItem    GREATER_GUARD_TINCTURE    = register("greater_guard_tincture",    new GreaterGuardTinctureItem(new Item.Properties().stacksTo(4)));
    public static final GreaterDousingTinctureItem  GREATER_DOUSING_TINCTURE  = register("greater_dousing_tincture",  new GreaterDousingTinctureItem(new Item.Properties().stacksTo(4)));
    public static final GreaterWarmthTinctureItem   GREATER_WARMTH_TINCTURE   = register("greater_warmth_tincture",   new GreaterWarmthTinctureItem(new Item.Properties().stacksTo(4)));
    public static final GreaterAirTinctureItem      GREATER_AIR_TINCTURE      = register("greater_air_tincture",      new GreaterAirTinctureItem(new Item.Properties().stacksTo(4)));

    // ── Corrupted tinctures ───────────────────────────────────────────────────
    public static final CorruptedHealingTinctureItem  CORRUPTED_HEALING_TINCTURE  = register("corrupted_healing_tincture",  new CorruptedHealingTinctureItem(new Item.Properties().stacksTo(4)));
    /**
     * Corrupted tinctures follow the same pattern, one class and one id per kind, also capped at 4
     * per stack.
     */
    public static final CorruptedWardingTinctureItem  CORRUPTED_WARDING_TINCTURE  = register("corrupted_warding_tincture",  new CorruptedWardingTinctureItem(new Item.Properties().stacksTo(4)));
    public static final CorruptedGuardTinctureItem    CORRUPTED_GUARD_TINCTURE    = register("corrupted_guard_tincture",    new CorruptedGuardTinctureItem(new Item.Properties().stacksTo(4)));
    public static final CorruptedDousingTinctureItem  CORRUPTED_DOUSING_TINCTURE  = register("corrupted_dousing_tincture",  new CorruptedDousingTinctureItem(new Item.Properties().stacksTo(4)));
    public static final CorruptedWarmthTinctureItem   CORRUPTED_WARMTH_TINCTURE   = register("corrupted_warmth_tincture",   new CorruptedWarmthTinctureItem(new Item.Properties().stacksTo(4)));
    public static final CorruptedAirTinctureItem      CORRUPTED_AIR_TINCTURE      = register("corrupted_air_tincture",      new CorruptedAirTinctureItem(new Item.Properties().stacksTo(4)));

    // ── Standard pastes ───────────────────────────────────────────────────────
    public static final Item HEALING_PASTE = register("healing_paste", new Item(new Item.Properties().stacksTo(4)));
    /**
     * Pastes have no behaviour in this class: they are bare Item instances told apart only by
     * their registry ids.
     */
    public static final Item WARDING_PASTE = register("warding_paste", new Item(new Item.Properties().stacksTo(4)));
    public static final Item GUARD_PASTE   = register("guard_paste",   new Item(new Item.Properties().stacksTo(4)));
    public static final Item DOUSING_PASTE = register("dousing_paste", new Item(new Item.Properties().stacksTo(4)));
    public static final Item WARMTH_PASTE  = register("warmth_paste",  new Item(new Item.Properties().stacksTo(4)));
    public static final Item AIR_PASTE     = register("air_paste",     new Item(new Item.Properties().stacksTo(4)));

    // ── Greater pastes ────────────────────────────────────────────────────────
    public static final Item GREATER_HEALING_PASTE  = register("greater_healing_paste",  new Item(new Item.Properties().stacksTo(4)));
    /**
     * Greater pastes are likewise plain items, distinct from the standard pastes by id alone.
     */
    public static final Item GREATER_WARDING_PASTE  = register("greater_warding_paste",  new Item(new Item.Properties().stacksTo(4)));
    public static final Item GREATER_GUARD_PASTE    = register("greater_guard_paste",    new Item(new Item.Properties().stacksTo(4)));
    public static final Item GREATER_DOUSING_PASTE  = register("greater_dousing_paste",  new Item(new Item.Properties().stacksTo(4)));
    public static final Item GREATER_WARMTH_PASTE   = register("greater_warmth_paste",   new Item(new Item.Properties().stacksTo(4)));
    public static final Item GREATER_AIR_PASTE      = register("greater_air_paste",      new Item(new Item.Properties().stacksTo(4)));

    // ── Purified Water ────────────────────────────────────────────────────────
    public static final Item PURIFIED_WATER = register("purified_water", new Item(new Item.Properties().stacksTo(16)));

    // ── Mortar & Pestle ───────────────────────────────────────────────────────
    public static final MortarPestleItem MORTAR_PESTLE = register("mortar_pestle", new MortarPestleItem(new Item.Properties().stacksTo(1)));

    /**
     * This is the same key object as DiabolicalPotions.ITEM_GROUP_KEY, so both names refer to one
     * creative tab.
     */
    public static final ResourceKey<CreativeModeTab> ITEM_GROUP_KEY = DiabolicalPotions.ITEM_GROUP_KEY;

    /**
     * The body only logs; by the time it runs, all thirty-three items above are registered,
     * because the call first runs the class's static initialisers.
     */
    public static void initialize() {
        DiabolicalPotions.LOGGER.info("Registered items");
    }
}

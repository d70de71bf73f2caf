/*
 * Declares two client-side key mappings under one shared controls category. Belt use defaults to
 * the H key, and HUD editing starts with no key assigned.
 */
package com.midadex.diabolicalpotions.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class KeyBindings {

  public static final String CATEGORY = "category.diabolical_potions";

  public static final KeyMapping BELT_USE = new KeyMapping(
      "key.diabolical_potions.belt_use",
      InputConstants.Type.KEYSYM,
      InputConstants.KEY_H,
      CATEGORY);

  // Unbound by default.
  public static final KeyMapping EDIT_BELT_HUD = new KeyMapping(
      "key.diabolical_potions.edit_belt_hud",
      InputConstants.Type.KEYSYM,
      -1,
      CATEGORY);

  /**
   * Calling this method makes the JVM load and initialize the class, which constructs both static
   * key mappings. The method body itself does nothing.
   */
  public static void initialize() {
  }
}

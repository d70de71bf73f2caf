// Stand-in for Minecraft 1.21.1's Component: chat and tooltip text.
package net.minecraft.network.chat;

public interface Component {

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static Component empty() {
        return literal("");
    }

    /** The text as shown, with the language file's line for a translation key that has one. */
    String getString();

    MutableComponent copy();
}

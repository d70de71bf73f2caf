// Stand-in for Cloth Config's config screen: holds the categories and draws their names as tabs and
// the shown category's entries as name and value; a click on a tab shows that category. Saving runs
// every entry's save consumer, then the saving runnable, and returns to the parent screen.
package me.shedaniel.clothconfig2.gui;

import java.util.Collection;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClothConfigScreen extends Screen {

    private static final int TABS_Y = 24;
    private static final int ENTRIES_Y = 44;
    private static final int ROW_HEIGHT = 12;

    private final Screen parent;
    private final List<ConfigCategory> categories;
    private final Runnable savingRunnable;
    private int shown;

    public ClothConfigScreen(Component title, Screen parent, Collection<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.categories = List.copyOf(categories);
        this.savingRunnable = savingRunnable;
    }

    public List<ConfigCategory> getCategories() {
        return categories;
    }

    public void saveAll() {
        for (ConfigCategory category : categories) {
            for (AbstractConfigListEntry<?> entry : category.getEntries()) {
                entry.save();
            }
        }
        savingRunnable.run();
        minecraft.setScreen(parent);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        graphics.drawCenteredString(font, title.getString(), width / 2, 8, 0xFFFFFFFF);
        if (categories.isEmpty()) return;
        int tabWidth = width / categories.size();
        for (int i = 0; i < categories.size(); i++) {
            graphics.drawCenteredString(font, categories.get(i).getCategoryKey().getString(),
                    tabWidth * i + tabWidth / 2, TABS_Y, i == shown ? 0xFFFFFFFF : 0xFFA0A0A0);
        }
        int y = ENTRIES_Y;
        for (AbstractConfigListEntry<?> entry : categories.get(shown).getEntries()) {
            graphics.drawString(font, entry.getFieldName().getString(), 20, y, 0xFFFFFFFF);
            graphics.drawString(font, String.valueOf(entry.getValue()), width - 100, y, 0xFFFFFF55);
            y += ROW_HEIGHT;
        }
    }

    /** A click on a category's tab shows that category. */
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (categories.isEmpty() || mouseY < TABS_Y || mouseY >= TABS_Y + ROW_HEIGHT || mouseX < 0 || mouseX >= width) {
            return false;
        }
        shown = Math.min((int) (mouseX / (width / categories.size())), categories.size() - 1);
        return true;
    }
}

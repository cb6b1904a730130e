/*
 * Draws a 16-pixel icon for a shard requirement in the Waystones travel UI. The icon is the held
 * volatile fuel item, or else an Aethyric Shard with the count. It is dimmed when the player can't
 * afford the cost. A cost below 1 draws nothing and takes no width.
 */
package dev.zendera.warpways.client;

import dev.zendera.warpways.integration.waystones.ShardRequirement;
import dev.zendera.warpways.integration.waystones.VolatileFuel;
import dev.zendera.warpways.registry.WarpwaysItems;

import net.blay09.mods.waystones.client.requirement.RequirementRenderer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

final class ShardRequirementRenderer implements RequirementRenderer<ShardRequirement> {
    @Override
    public void renderWidget(Player player, ShardRequirement requirement, GuiGraphics guiGraphics,
                             int mouseX, int mouseY, float partialTick, int x, int y) {
        int cost = requirement.getCost();
        // Returning here skips both setColor calls, so the colour is left as it was.
        if (cost < 1) {
            return;
        }

        if (!requirement.canAfford(player)) {
            // Half alpha greys out the icon. The reset at the end must always run after it, or
            // later widgets would stay translucent.
            guiGraphics.setColor(1f, 1f, 1f, 0.5f);
        }

        boolean fuel = VolatileFuel.isHeld(player);
        ItemStack icon = fuel
                ? new ItemStack(player.getOffhandItem().getItem())
                : new ItemStack(WarpwaysItems.AETHYRIC_SHARD.get());
        guiGraphics.renderItem(icon, x, y);

        // Fuel pays for a whole journey, so no count is drawn for it. A cost of 1 also shows no
        // number; otherwise, for example, a cost of 3 draws "3".
        guiGraphics.renderItemDecorations(Minecraft.getInstance().font, icon, x, y,
                cost > 1 && !fuel ? String.valueOf(cost) : null);

        guiGraphics.setColor(1f, 1f, 1f, 1f);
    }

    @Override
    public int getWidth(ShardRequirement requirement) {
        // Must agree with renderWidget's early return: no width when nothing is drawn.
        return requirement.getCost() < 1 ? 0 : 16;
    }

    public int getOrder() {
        return 10;
    }
}

/*
 * Tests client-side display. This covers how the registered renderer draws a ShardRequirement in
 * the waystone menu, its hover text, and the tooltips of the fragment and the ward. render draws
 * one requirement and checks its width; hover collects its tooltip; text flattens each line to its
 * style name and text, for example "GREEN Costs 3 Aethyric Shards".
 */
package dev.zendera.warpways.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.zendera.warpways.WarpwaysTest;
import dev.zendera.warpways.integration.waystones.ShardRequirement;
import dev.zendera.warpways.registry.WarpwaysItems;

import java.util.ArrayList;
import java.util.List;

import net.blay09.mods.waystones.api.client.WaystonesClientAPI;
import net.blay09.mods.waystones.client.requirement.RequirementRenderer;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.Test;

class ClientTest extends WarpwaysTest {
    private GuiGraphics render(int cost) {
        RequirementRenderer<ShardRequirement> renderer = WaystonesClientAPI.getRequirementRenderer(ShardRequirement.class);
        GuiGraphics graphics = new GuiGraphics();
        renderer.renderWidget(player, new ShardRequirement(cost), graphics, 0, 0, 0f, 10, 20);
        // The width is 16 for any cost of at least 1, and 0 otherwise.
        assertEquals(cost < 1 ? 0 : 16, renderer.getWidth(new ShardRequirement(cost)));
        return graphics;
    }

    private List<Component> hover(int cost) {
        List<Component> tooltip = new ArrayList<>();
        new ShardRequirement(cost).appendHoverText(player, tooltip);
        return tooltip;
    }

    private static List<String> text(List<Component> lines) {
        // Printing the style makes colour part of the comparison, so a line with the wrong colour
        // fails even when its text is right.
        return lines.stream().map(line -> line.style() + " " + line.getString()).toList();
    }

    @Test
    void shardCostInTheWaystonesMenu() {
        // The player holds 10 shards, so a cost of 3 is affordable. The shard icon is drawn twice,
        // the second time with the decoration "3", at full alpha.
        GuiGraphics affordable = render(3);
        assertEquals(List.of(WarpwaysItems.AETHYRIC_SHARD.get(), WarpwaysItems.AETHYRIC_SHARD.get()),
                affordable.drawn.stream().map(drawn -> drawn.stack().getItem()).toList());
        assertEquals(List.of("3"), affordable.drawn.stream().skip(1).map(GuiGraphics.Drawn::decoration).toList());
        assertEquals(1f, affordable.drawn.getFirst().alpha());
        // A cost of 1 draws a single icon. A cost of 0 draws nothing and has no hover text.
        assertEquals(1, render(1).drawn.size());
        assertEquals(0, render(0).drawn.size());
        assertEquals(List.of("GREEN Costs 3 Aethyric Shards"), text(hover(3)));
        assertEquals(List.of(), hover(0));

        // 11 is more than the 10 shards held, so the icon is drawn at alpha 0.5. The graphics
        // alpha is back to 1 once rendering ends, and the hover line turns red.
        GuiGraphics faded = render(11);
        assertEquals(0.5f, faded.drawn.getFirst().alpha());
        assertEquals(1f, faded.alpha());
        assertEquals(List.of("RED Costs 11 Aethyric Shards"), text(hover(11)));

        // With a fragment in the off hand, one fragment icon replaces the shard display, even
        // though 11 shards could not be paid. The hover text gives two lines instead of one.
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(WarpwaysItems.WARPSTONE_FRAGMENT.get()));
        GuiGraphics fuel = render(11);
        assertEquals(1, fuel.drawn.size());
        assertEquals(WarpwaysItems.WARPSTONE_FRAGMENT.get(), fuel.drawn.getFirst().stack().getItem());
        assertEquals(List.of("DARK_GREEN Volatile fuel pays for this journey",
                "RED Volatile travel adds strain and corruption"), text(hover(11)));
    }

    @Test
    void itemTooltips() {
        List<Component> tooltip = new ArrayList<>();
        // Both tooltips go into one list, fragment first, so the expected list keeps that order.
        for (Item item : List.of(WarpwaysItems.WARPSTONE_FRAGMENT.get(), WarpwaysItems.AETHYRIC_WARD.get())) {
            item.appendHoverText(new ItemStack(item), Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        }
        assertEquals(List.of(ChatFormatting.RED + " Volatile: pays for a whole journey from the off hand",
                ChatFormatting.GRAY + " Eases the Aethyric Strain of travel while carried"), text(tooltip));
        assertEquals(1, new ItemStack(WarpwaysItems.AETHYRIC_WARD.get()).getMaxStackSize());
    }
}

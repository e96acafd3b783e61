package cn.daltavia.project.icbmbukkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

/**
 * The /icbmbukkit sub-commands, tab completion and the client's language.
 */
class IcbmBukkitCommandTest extends StartedPluginTest {
    static final String ARGS = "Wrong arguments. Type /icbmbukkit for help.";

    private static String name(Player player, int slot) {
        return ChatColor.stripColor(player.getInventory().getItem(slot).getItemMeta().getDisplayName());
    }

    private static String lore(Player player, int slot) {
        return ChatColor.stripColor(player.getInventory().getItem(slot).getItemMeta().getLore().get(0));
    }

    private static List<String> tab(CommandSender sender, String line) {
        return h.server.tabComplete(sender, line);
    }

    @Test
    void defaultDestinationIsSetRelativeOrHereShownAndCleared() {
        Player ann = h.join("Ann", true);
        ann.teleport(h.at(1000.5, 64, 0.5));
        assertEquals(List.of("Ann: No default destination set. Use /icbmbukkit setDefaultDst."), h.run(ann, "icbmbukkit getDefaultDst"));
        assertEquals(List.of("Ann: Default destination set to (X:1000.50 Y:64.00 Z:0.50)."), h.run(ann, "icbmbukkit setDefaultDst"));
        assertEquals(List.of("Ann: Default destination set to (X:1000.50 Y:70.00 Z:-5.00)."), h.run(ann, "icbmbukkit setDefaultDst ~ 70 -5"));
        assertEquals(List.of("Ann: Invalid coordinate."), h.run(ann, "icbmbukkit setDefaultDst 1 99999 2"));
        assertEquals(List.of("Ann: Invalid coordinate."), h.run(ann, "icbmbukkit setDefaultDst a 64 ~5"));
        assertEquals(List.of("Ann: " + ARGS), h.run(ann, "icbmbukkit setDefaultDst 1 2"));
        assertEquals(List.of("Ann: Default destination: (X:1000.50 Y:70.00 Z:-5.00)"), h.run(ann, "icbmbukkit getDefaultDst"));
        assertEquals(List.of("Ann: " + ARGS), h.run(ann, "icbmbukkit getDefaultDst x"));
        assertEquals(List.of("Ann: " + ARGS), h.run(ann, "icbmbukkit clearDefaultDst x"));
        assertEquals(List.of("Ann: Default destination cleared."), h.run(ann, "icbmbukkit clearDefaultDst"));
        assertEquals(List.of("Ann: No default destination set. Use /icbmbukkit setDefaultDst."), h.run(ann, "icbmbukkit getDefaultDst"));
    }

    @Test
    void giveHandsItemsNamedInTheReceiversLanguageAndRefusesBadArguments() {
        Player ben = h.join("Ben", false);
        Player li = h.join("Li", false);
        li.changeLocale("zh_cn");
        h.tick(2);
        assertEquals(List.of("CONSOLE: Gave 3 x Standard Missile to Ben.", "Ben: You received 3 x Standard Missile from CONSOLE."),
            h.console("icbmbukkit give Ben standard_missile 3"));
        assertEquals(3, ben.getInventory().getItem(0).getAmount());
        assertEquals("Standard Missile", name(ben, 0));
        assertEquals(List.of("Ben: Gave 1 x Tracker to Li.", "Li: 你收到了 1 个追踪器，来自 Ben。"), h.run(ben, "icbmbukkit give Li tracker"));
        assertEquals("追踪器", name(li, 0));
        assertEquals("右键一个生物，将其设为追踪导弹的目标。", lore(li, 0));
        assertEquals(List.of("Li: 已将 1 个追踪器给予 Ben。", "Ben: You received 1 x Tracker from Li."), h.run(li, "icbmbukkit give Ben tracker"));
        assertEquals("Tracker", name(ben, 1));
        assertEquals("追踪器", name(li, 0));

        assertEquals(List.of("CONSOLE: Player Nobody is not online."), h.console("icbmbukkit give Nobody standard_missile"));
        assertEquals(List.of("CONSOLE: No plug-in item has that name."), h.console("icbmbukkit give Ben bogus"));
        assertEquals(List.of("Ben: Invalid amount."), h.run(ben, "icbmbukkit give Ben standard_missile -2"));
        assertEquals(List.of("Ben: Invalid amount."), h.run(ben, "icbmbukkit give Ben standard_missile 99999999999"));
        assertEquals(List.of("CONSOLE: " + ARGS), h.console("icbmbukkit give Ben"));
        assertEquals(List.of("CONSOLE: " + ARGS), h.console("icbmbukkit give Ben standard_missile 1 2"));
        assertEquals(3, ben.getInventory().getItem(0).getAmount());
        assertNull(ben.getInventory().getItem(2));
    }

    @Test
    void trackingReportsTheBoundMobUntilItDiesAndIsCleared() {
        Player cid = h.join("Cid", true);
        cid.teleport(h.at(2000.5, 64, 0.5));
        assertEquals(List.of("Cid: Your tracker is not bound to any entity."), h.run(cid, "icbmbukkit getTracking"));
        h.console("icbmbukkit give Cid tracker");
        LivingEntity cow = (LivingEntity) h.world.spawnEntity(h.at(2003.5, 64, 0.5), EntityType.COW);
        cow.damage(5);
        h.told.clear();
        cid.rightClickEntity(cow);
        assertEquals(List.of("Cid: Tracking Cow at (X:2003.50 Y:64.00 Z:0.50)."), h.told);
        assertEquals(List.of("Cid: Tracking Cow at (X:2003.50 Y:64.00 Z:0.50).", "Cid: Target health: 75.0%"), h.run(cid, "icbmbukkit getTracking"));
        assertEquals(List.of("Cid: " + ARGS), h.run(cid, "icbmbukkit getTracking x"));
        assertEquals(List.of("Cid: " + ARGS), h.run(cid, "icbmbukkit clearTracking x"));
        cow.setHealth(0);
        assertEquals(List.of("Cid: The tracked entity is dead or gone."), h.run(cid, "icbmbukkit getTracking"));
        assertEquals(List.of("Cid: Tracker binding cleared."), h.run(cid, "icbmbukkit clearTracking"));
        assertEquals(List.of("Cid: Your tracker is not bound to any entity."), h.run(cid, "icbmbukkit getTracking"));
    }

    @Test
    void helpAboutLanguageAutoAdaptiveAndTheNonPlayerRefusals() {
        Player dee = h.join("Dee", false);
        List<String> help = h.run(dee, "icbmbukkit");
        assertEquals(1, help.size());
        assertTrue(help.get(0).startsWith("Dee: Commands:\n/fire [missile] - ") && help.get(0).endsWith("/icbmbukkit about - about this plug-in"), help.get(0));
        assertTrue(h.console("icbmbukkit about").get(0).startsWith("CONSOLE: icbmBukkit 1.0: missiles of many kinds"));
        assertEquals(List.of("Dee: " + ARGS), h.run(dee, "icbmbukkit about x"));
        assertEquals(List.of("Dee: " + ARGS), h.run(dee, "icbmbukkit bogus"));

        h.console("icbmbukkit give Dee standard_missile");
        ItemStack missile = dee.getInventory().getItem(0);
        ItemMeta meta = missile.getItemMeta();
        meta.setDisplayName("Renamed");
        missile.setItemMeta(meta);
        assertEquals(List.of("Dee: Your plug-in items now use your language."), h.run(dee, "icbmbukkit languageAutoAdaptive"));
        assertEquals("Standard Missile", name(dee, 0));
        assertEquals(List.of("Dee: " + ARGS), h.run(dee, "icbmbukkit languageAutoAdaptive x"));

        CommandSender commandBlock = new CommandSender() {
            public void sendMessage(String message) { h.server.message("@", message); }
            public String getName() { return "@"; }
            public boolean hasPermission(String name) { return true; }
        };
        for (String sub : List.of("setDefaultDst", "clearDefaultDst", "getDefaultDst", "getTracking", "clearTracking", "languageAutoAdaptive")) {
            assertEquals(List.of("CONSOLE: Only a player can use this command."), h.console("icbmbukkit " + sub), sub);
            assertEquals(List.of("@: Only a player can use this command."), h.run(commandBlock, "icbmbukkit " + sub), sub);
        }
    }

    @Test
    void tabCompletionOfTheFourCommandsForAPlayerAndTheConsole() {
        Player zoe = h.join("Zoe", false);
        CommandSender console = h.server.getConsoleSender();
        assertEquals(List.of("getDefaultDst", "give", "getTracking"), tab(zoe, "icbmbukkit g"));
        assertEquals(List.of("~"), tab(zoe, "icbmbukkit setDefaultDst ~ "));
        assertEquals(List.of(), tab(zoe, "icbmbukkit setDefaultDst 1 2 3 "));
        assertEquals(List.of(), tab(console, "icbmbukkit setDefaultDst "));
        assertEquals(List.of("give", "about"), tab(console, "icbmbukkit "));
        assertEquals(List.of(), tab(console, "icbmbukkit c"));
        assertEquals(List.of("Zoe"), tab(console, "icbmbukkit give Zo"));
        assertEquals(List.of("tracker"), tab(zoe, "icbmbukkit give Zoe tr"));
        assertEquals(List.of(), tab(zoe, "icbmbukkit give Zoe tracker "));

        assertEquals(List.of("homing_missile"), tab(zoe, "fire ho"));
        assertEquals(List.of(), tab(console, "fire "));
        assertEquals(List.of("~"), tab(zoe, "fireat ~ 64 "));
        assertEquals(List.of(), tab(console, "fireat "));
        assertEquals(List.of("highly_condensed_missile", "homing_missile"), tab(console, "fireat 1 2 3 h"));
        assertEquals(List.of("world", "world_nether"), tab(console, "fireat 1 2 3 standard_missile "));
        assertEquals(List.of(), tab(zoe, "fireat 1 2 3 standard_missile "));
        assertEquals(List.of("Zoe"), tab(zoe, "fireto zO"));
        assertEquals(List.of("standard_missile"), tab(console, "fireto Zoe st"));
        assertEquals(List.of(), tab(zoe, "fireto Zoe tr"));
        assertEquals(List.of(), tab(zoe, "fireto Zoe standard_missile "));
    }

    @Test
    void languageFollowsTheClientAndFallsBackForUnsupportedLocales() {
        Player mei = h.join("Mei", false);
        h.console("icbmbukkit give Mei standard_missile");
        assertEquals("Standard Missile", name(mei, 0));
        mei.changeLocale("zh_cn");
        assertEquals(List.of("Mei: 你的插件物品已换成你的语言。"), h.tick(2));
        assertEquals("标准导弹", name(mei, 0));
        assertEquals("威力为 4 的普通爆炸。", lore(mei, 0));
        assertEquals(List.of("Mei: 参数错误，输入 /icbmbukkit 查看帮助。"), h.run(mei, "icbmbukkit bogus"));
        assertEquals(List.of("Mei: 尚未设置默认目标，请使用 /icbmbukkit setDefaultDst。"), h.run(mei, "icbmbukkit getDefaultDst"));

        mei.changeLocale("fr_fr");
        assertEquals(List.of("Mei: Your plug-in items now use your language."), h.tick(2));
        assertEquals("Standard Missile", name(mei, 0));
        assertEquals("A plain explosion of power 4.", lore(mei, 0));
        assertEquals(List.of("CONSOLE: Gave 1 x Tracker to Mei.", "Mei: You received 1 x Tracker from CONSOLE."), h.console("icbmbukkit give Mei tracker"));
        assertEquals("Tracker", name(mei, 1));
    }
}

// Stand-in start (no Bukkit artifact can be fetched here): loads a plug-in jar into the stand-in server and drives it from stdin.
// The world is not saved: blocks and entities start afresh on every run. Only the plug-in's data folder
// (dataFolder/<plugin name>/) carries over, so a second run starts from what the plug-in saved there.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerResourcePackStatusEvent.Status;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.potion.PotionEffect;

/**
 * Usage: java -jar standin-server-all.jar plugin.jar [dataFolder (default run)]. One action per line
 * (blank lines and lines starting with # are skipped):
 * console CMD | as P CMD | tab P|console CMD | join P [op] | quit P | tp P X Y Z [world] | look P X Y Z |
 * slot P 0-8 | gamemode P survival|creative | locale P LOCALE | click P block X Y Z | click P air |
 * click P entity ID | glide P on|off | crossbow P [multishot] | sign P X Y Z FACING L0|L1|L2|L3 |
 * place P X Y Z MATERIAL | chestput P X Y Z | craft P M1,...,M9 (- for empty) |
 * pack P loaded|declined|failed|accepted | summon TYPE X Y Z [world] | time WORLD [TICKS] | wait TICKS |
 * block X Y Z [world] | inv P | entities [world] (with potion effects and fire ticks) | stop
 */
public class Start {
    private static Server server;

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: java -jar standin-server-all.jar <plugin.jar> [dataFolder]");
            System.exit(2);
        }
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
        File dataFolder = new File(args.length > 1 ? args[1] : "run");
        server = new Server(dataFolder);
        Bukkit.setServer(server);
        server.setMessageSink((receiver, text) -> System.out.println("[" + receiver + "] " + ChatColor.stripColor(text)));
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Start.class.getClassLoader());
        Thread.currentThread().setContextClassLoader(loader);
        String name = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml")).getName();
        // The data folder is the given folder plus the name from plugin.yml, where a Bukkit server
        // puts it beside the jar in its plugins folder.
        Plugin plugin = server.getPluginManager().loadPlugin(loader, new File(dataFolder, name));
        server.getPluginManager().enablePlugin(plugin);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String raw; (raw = in.readLine()) != null; ) {
            String line = raw.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            if (line.equals("stop")) break;
            try {
                run(line, raw.stripLeading());
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
        server.getPluginManager().disablePlugin(plugin);
    }

    private static void run(String line, String raw) {
        String[] w = line.split(" +");
        switch (w[0]) {
            case "console" -> server.dispatchCommand(server.getConsoleSender(), rest(line, 1));
            case "as" -> server.dispatchCommand(player(w[1]), rest(line, 2));
            case "tab" -> {
                CommandSender sender = w[1].equals("console") ? server.getConsoleSender() : player(w[1]);
                System.out.println("completions: " + server.tabComplete(sender, rest(raw, 2)));
            }
            case "join" -> server.join(w[1], w.length > 2 && w[2].equals("op"));
            case "quit" -> server.quit(w[1]);
            case "tp" -> {
                Player p = player(w[1]);
                Location at = point(w, 2, w.length > 5 ? world(w[5]) : p.getWorld());
                at.setYaw(p.getLocation().getYaw());
                at.setPitch(p.getLocation().getPitch());
                p.teleport(at);
            }
            case "look" -> {
                Player p = player(w[1]);
                Location at = p.getLocation();
                at.setDirection(point(w, 2, p.getWorld()).toVector().subtract(p.getEyeLocation().toVector()));
                p.teleport(at);
            }
            case "slot" -> player(w[1]).getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
            case "gamemode" -> player(w[1]).setGameMode(GameMode.valueOf(w[2].toUpperCase()));
            case "locale" -> player(w[1]).changeLocale(w[2]);
            case "click" -> {
                Player p = player(w[1]);
                switch (w[2]) {
                    case "block" -> p.rightClickBlock(point(w, 3, p.getWorld()).getBlock());
                    case "air" -> p.rightClickAir();
                    case "entity" -> p.rightClickEntity(entity(Integer.parseInt(w[3])));
                    default -> throw new IllegalArgumentException("click block|air|entity");
                }
            }
            case "glide" -> player(w[1]).setGliding(w[2].equals("on"));
            case "crossbow" -> player(w[1]).shootCrossbow(w.length > 2 && w[2].equals("multishot"));
            case "sign" -> {
                Player p = player(w[1]);
                String[] parts = line.split(" +", 7);
                p.writeSign(point(w, 2, p.getWorld()).getBlock(), BlockFace.valueOf(w[5].toUpperCase()),
                    parts.length > 6 ? parts[6].split("\\|", -1) : new String[0]);
            }
            case "place" -> point(w, 2, player(w[1]).getWorld()).getBlock().setType(Material.valueOf(w[5].toUpperCase()));
            case "chestput" -> {
                Player p = player(w[1]);
                if (!p.putHeldIntoChest(point(w, 2, p.getWorld()).getBlock())) System.out.println("no chest there, or the hand is empty");
            }
            case "craft" -> {
                String[] names = w[2].split(",");
                Material[] grid = new Material[9];
                for (int i = 0; i < 9 && i < names.length; i++) grid[i] = names[i].equals("-") ? null : Material.valueOf(names[i].toUpperCase());
                ItemStack result = player(w[1]).craft(grid);
                System.out.println(result == null ? "no recipe matches" : "crafted: " + describe(result));
            }
            case "pack" -> player(w[1]).answerResourcePack(switch (w[2]) {
                case "loaded" -> Status.SUCCESSFULLY_LOADED;
                case "declined" -> Status.DECLINED;
                case "failed" -> Status.FAILED_DOWNLOAD;
                case "accepted" -> Status.ACCEPTED;
                default -> throw new IllegalArgumentException("pack loaded|declined|failed|accepted");
            });
            case "summon" -> {
                Entity e = world(w.length > 5 ? w[5] : "world").spawnEntity(point(w, 2, null), EntityType.valueOf(w[1].toUpperCase()));
                System.out.println("summoned " + e.getType() + " id " + e.getEntityId());
            }
            case "time" -> {
                World world = world(w[1]);
                if (w.length > 2) world.setTime(Long.parseLong(w[2]));
                else System.out.println("time " + world.getTime() + (world.hasStorm() ? ", storm" : ", clear"));
            }
            case "wait" -> server.tick(Integer.parseInt(w[1]));
            case "block" -> printBlock(point(w, 1, world(w.length > 4 ? w[4] : "world")).getBlock());
            case "inv" -> {
                PlayerInventory inventory = player(w[1]).getInventory();
                for (int i = 0; i < inventory.getSize(); i++) {
                    ItemStack item = inventory.getItem(i);
                    if (item != null) System.out.println((i == inventory.getHeldItemSlot() ? "*" : "") + i + ": " + describe(item));
                }
                System.out.println("held slot: " + inventory.getHeldItemSlot());
            }
            case "entities" -> {
                for (World world : server.getWorlds()) {
                    if (w.length > 1 && !world.getName().equals(w[1])) continue;
                    for (Entity e : world.getEntities()) {
                        Location l = e.getLocation();
                        StringBuilder state = new StringBuilder();
                        if (e instanceof LivingEntity le) {
                            state.append(String.format(" health %.1f", le.getHealth()));
                            for (PotionEffect effect : le.getActivePotionEffects()) state.append(" ").append(effect.getType()).append(" ").append(effect.getAmplifier());
                            if (le.getFireTicks() > 0) state.append(" fire ticks ").append(le.getFireTicks());
                        }
                        System.out.printf("%d %s \"%s\" %s (%.1f, %.1f, %.1f)%s%n", e.getEntityId(), e.getType(), ChatColor.stripColor(e.getName()),
                            world.getName(), l.getX(), l.getY(), l.getZ(), state);
                    }
                }
            }
            default -> System.out.println("unknown line: " + line);
        }
    }

    private static String rest(String line, int words) {
        String[] parts = line.split(" +", words + 1);
        return parts.length > words ? parts[words] : "";
    }

    private static Player player(String name) {
        Player player = server.getPlayerExact(name);
        if (player == null) throw new IllegalArgumentException("no player online named " + name);
        return player;
    }

    private static World world(String name) {
        World world = server.getWorld(name);
        if (world == null) throw new IllegalArgumentException("no world named " + name);
        return world;
    }

    private static Location point(String[] w, int from, World world) {
        return new Location(world, Double.parseDouble(w[from]), Double.parseDouble(w[from + 1]), Double.parseDouble(w[from + 2]));
    }

    private static Entity entity(int id) {
        for (World world : server.getWorlds()) {
            for (Entity e : world.getEntities()) {
                if (e.getEntityId() == id) return e;
            }
        }
        throw new IllegalArgumentException("no entity with id " + id);
    }

    private static String describe(ItemStack item) {
        String name = item.hasItemMeta() && item.getItemMeta().hasDisplayName() ? " \"" + ChatColor.stripColor(item.getItemMeta().getDisplayName()) + "\"" : "";
        return item.getType() + " x" + item.getAmount() + name;
    }

    private static void printBlock(Block block) {
        System.out.println("block " + block.getX() + " " + block.getY() + " " + block.getZ() + ": " + block.getType());
        BlockState state = block.getState();
        if (state instanceof Sign sign) System.out.println("  lines: " + ChatColor.stripColor(String.join(" | ", sign.getLines())));
        if (state instanceof Chest chest) {
            for (int i = 0; i < chest.getInventory().getSize(); i++) {
                ItemStack item = chest.getInventory().getItem(i);
                if (item != null) System.out.println("  " + i + ": " + describe(item));
            }
        }
    }
}

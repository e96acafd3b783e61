// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a connected player; the host methods at the end do what a client does.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.block.Sign;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.type.WallSign;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerLocaleChangeEvent;
import org.bukkit.event.player.PlayerResourcePackStatusEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.CrossbowMeta;
import org.bukkit.permissions.Permission;

public class Player extends HumanEntity implements CommandSender {
    private final String name;
    private String locale = "en_us";
    private boolean op, online, gliding;

    public Player(String name, Location location) {
        super(location, EntityType.PLAYER);
        this.name = name;
        uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String getName() { return name; }
    public void setOp(boolean op) { this.op = op; }
    public String getLocale() { return locale; }
    public boolean isOnline() { return online; }
    public boolean isGliding() { return gliding; }
    public void setGliding(boolean gliding) { this.gliding = gliding; }
    @Override
    public Server getServer() { return Bukkit.getServer(); }

    @Override
    public boolean isValid() {
        return online && super.isValid();
    }

    /** A dead or offline player leaves the world's list; joining adds it again. */
    @Override
    public boolean isInWorld() {
        return isValid();
    }

    /** The default declared in plugin.yml; undeclared: ops only. */
    @Override
    public boolean hasPermission(String permission) {
        Permission declared = Bukkit.getPluginManager().getPermission(permission);
        return declared == null ? op : declared.getDefault().getValue(op);
    }

    @Override
    public void sendMessage(String message) {
        getServer().message(name, message);
    }

    @Override
    public void sendMessage(String... messages) {
        for (String message : messages) sendMessage(message);
    }

    /** Creative players take no damage. */
    @Override
    public void damage(double amount) {
        if (getGameMode() == GameMode.SURVIVAL || getGameMode() == GameMode.ADVENTURE) super.damage(amount);
    }

    /** The client moves a player, not the server. */
    @Override
    protected void physics() {
    }

    public void setResourcePack(String url, byte[] hash) {
        getServer().message(name, "resource pack offered: " + url);
    }

    public void setResourcePack(String url, byte[] hash, boolean force) {
        getServer().message(name, "resource pack offered: " + url + (force ? " (forced)" : ""));
    }

    public void kickPlayer(String message) {
        getServer().message(name, "kicked: " + message);
        getServer().quit(name);
    }

    // ---- Stand-in host methods (what the server or the client does) ----

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void rightClickBlock(Block block) {
        ItemStack item = getInventory().getItemInMainHand();
        PlayerInteractEvent event = new PlayerInteractEvent(this, Action.RIGHT_CLICK_BLOCK, held(item), block, BlockFace.UP, EquipmentSlot.HAND);
        Bukkit.getPluginManager().callEvent(event);
        if (event.useItemInHand() != Event.Result.DENY && item.getType() == Material.FIREWORK_ROCKET) spend(item);
    }

    /** A rocket used in the air while gliding boosts the flight. */
    public void rightClickAir() {
        ItemStack item = getInventory().getItemInMainHand();
        PlayerInteractEvent event = new PlayerInteractEvent(this, Action.RIGHT_CLICK_AIR, held(item), null, BlockFace.SELF, EquipmentSlot.HAND);
        Bukkit.getPluginManager().callEvent(event);
        if (event.useItemInHand() != Event.Result.DENY && item.getType() == Material.FIREWORK_ROCKET && gliding) {
            setVelocity(getLocation().getDirection().multiply(1.5));
            spend(item);
        }
    }

    public void rightClickEntity(Entity entity) {
        Bukkit.getPluginManager().callEvent(new PlayerInteractEntityEvent(this, entity, EquipmentSlot.HAND));
    }

    /** Loads a crossbow with one of the held item (three copies with multishot) and shoots it: one event per projectile. */
    public void shootCrossbow(boolean multishot) {
        ItemStack held = getInventory().getItemInMainHand();
        if (held.getType().isAir()) return;
        ItemStack charged = held.clone();
        charged.setAmount(1);
        spend(held);
        ItemStack bow = new ItemStack(Material.CROSSBOW);
        CrossbowMeta meta = (CrossbowMeta) bow.getItemMeta();
        int shots = multishot ? 3 : 1;
        for (int i = 0; i < shots; i++) meta.addChargedProjectile(charged.clone());
        if (multishot) meta.addEnchant(Enchantment.MULTISHOT, 1, true);
        bow.setItemMeta(meta);
        for (int i = 0; i < shots; i++) {
            Location eye = getEyeLocation();
            Projectile projectile = charged.getType() == Material.ARROW ? new Arrow(eye) : new Firework(eye);
            projectile.setShooter(this);
            EntityShootBowEvent event = new EntityShootBowEvent(this, bow, charged, projectile, EquipmentSlot.HAND, 1, false);
            Bukkit.getPluginManager().callEvent(event);
            if (event.isCancelled()) continue;
            eye.setYaw(eye.getYaw() + (i == 1 ? -10 : i == 2 ? 10 : 0));
            projectile.setVelocity(eye.getDirection().multiply(3));
            getWorld().addEntity(projectile);
        }
    }

    /** Places a wall sign facing the given way, then the lines go through SignChangeEvent onto the sign. */
    public void writeSign(Block block, BlockFace facing, String... lines) {
        BlockData data = Material.OAK_WALL_SIGN.createBlockData();
        ((WallSign) data).setFacing(facing);
        block.setType(Material.AIR);
        block.setBlockData(data);
        String[] text = new String[4];
        for (int i = 0; i < 4; i++) text[i] = i < lines.length && lines[i] != null ? lines[i] : "";
        SignChangeEvent event = new SignChangeEvent(block, this, text);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) return;
        Sign sign = (Sign) block.getState();
        for (int i = 0; i < 4; i++) sign.setLine(i, event.getLine(i));
        sign.update();
    }

    /** Moves the held stack into the chest at the block; false when it is no chest or the hand is empty. */
    public boolean putHeldIntoChest(Block block) {
        ItemStack held = getInventory().getItemInMainHand();
        if (!(block.getState() instanceof Chest chest) || held.getType().isAir()) return false;
        Map<Integer, ItemStack> left = chest.getInventory().addItem(held.clone());
        held.setAmount(left.isEmpty() ? 0 : left.values().iterator().next().getAmount());
        return true;
    }

    /** Crafts a 3x3 grid (null for empty) with the server's recipes; the result goes to the inventory. */
    public ItemStack craft(Material... grid) {
        ItemStack[] items = new ItemStack[9];
        for (int i = 0; i < 9 && i < grid.length; i++) items[i] = grid[i] == null || grid[i].isAir() ? null : new ItemStack(grid[i]);
        ItemStack result = ShapedRecipe.match(getServer().getRecipeList(), items);
        if (result != null) getInventory().addItem(result.clone());
        return result;
    }

    /** The event comes first, with the new locale, then the player has it. */
    public void changeLocale(String locale) {
        Bukkit.getPluginManager().callEvent(new PlayerLocaleChangeEvent(this, locale));
        this.locale = locale;
    }

    public void answerResourcePack(PlayerResourcePackStatusEvent.Status status) {
        Bukkit.getPluginManager().callEvent(new PlayerResourcePackStatusEvent(this, status));
    }

    private static ItemStack held(ItemStack item) {
        return item.getType().isAir() ? null : item;
    }

    private void spend(ItemStack item) {
        if (getGameMode() != GameMode.CREATIVE) item.setAmount(item.getAmount() - 1);
    }
}

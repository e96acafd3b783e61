package cn.daltavia.project.spigotcommons;

import java.lang.reflect.Field;

import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;

/**
 * An enchantment that does nothing, so an item carrying it shows the enchanted glint.
 */
public class FakeEnchantment extends Enchantment {

	public FakeEnchantment () {
		super(new NamespacedKey("spigotcommons", "fake_enchantment"));
	}


	/**
	 * The server closes the enchantment registry at startup, so it is reopened by reflection.
	 * Registering twice is skipped.
	 */
	public void register () {
		if (Enchantment.getByKey(getKey()) != null) {
			return;
		}
		try {
			Field acceptingNew = Enchantment.class.getDeclaredField("acceptingNew");
			acceptingNew.setAccessible(true);
			acceptingNew.set(null, true);
			Enchantment.registerEnchantment(this);
		} catch (NoSuchFieldException | IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}


	@Override
	public String getName () {
		return "FakeEnchantment";
	}

	@Override
	public int getMaxLevel () {
		return 1;
	}

	@Override
	public int getStartLevel () {
		return 1;
	}

	@Override
	public EnchantmentTarget getItemTarget () {
		return EnchantmentTarget.ALL;
	}

	@Override
	public boolean isTreasure () {
		return false;
	}

	@Override
	public boolean isCursed () {
		return false;
	}

	@Override
	public boolean conflictsWith (Enchantment other) {
		return false;
	}

	@Override
	public boolean canEnchantItem (ItemStack item) {
		return true;
	}

}

/*
 * Sends prefixed, colored chat messages whose text comes from I18nManager by message key. Players
 * get text in their client locale, while other senders such as the console use the fallback key.
 * The UUID overloads look up an online player and quietly do nothing otherwise. Two helpers add
 * fixed color codes to item names and lore.
 */
package cn.daltavia.project.spigotcommons;

import cn.daltavia.project.spigotcommons.manager.I18nManager;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Messenger {


	private static final String PREFIX = String.format("%s%s[icbmBukkit]: %s", ChatColor.GREEN, ChatColor.BOLD, ChatColor.RESET);


	/**
	 * The localized text is used as a format string for args, so its placeholders must match the
	 * arguments given. The final message is the prefix, then the style color, then the text.
	 */
	private static void generalSendMessage (CommandSender sender, String node, String style, Object... args) {
		String msg;
		if (sender instanceof Player) {
			String language = ((Player) sender).getLocale();
			msg = I18nManager.getString(language, node);
		} else {
			msg = I18nManager.getString("use_fallback_language", node);
		}
		msg = String.format(msg, args);
		sender.sendMessage(String.format("%s%s%s", PREFIX, style, msg));
	}


	public static void warn (CommandSender sender, String node, Object... args) {
		Messenger.generalSendMessage(sender, node, String.valueOf(ChatColor.RED), args);
	}


	public static void warn (UUID senderUuid, String node, Object... args) {
		Player player = Bukkit.getPlayer(senderUuid);
		if (player == null) {
			return;
		}
		Messenger.warn(player, node, args);
	}


	public static void inform (CommandSender sender, String node, Object... args) {
		Messenger.generalSendMessage(sender, node, String.valueOf(ChatColor.YELLOW), args);
	}


	public static void inform (UUID senderUuid, String node, Object... args) {
		Player player = Bukkit.getPlayer(senderUuid);
		if (player == null) {
			return;
		}
		Messenger.inform(player, node, args);
	}


	public static String toItemStackDisplayName (String display) {
		return String.format("%s%s%s%s", ChatColor.GOLD, ChatColor.ITALIC, ChatColor.BOLD, display);
	}


	public static String toItemStackLoreName (String lore) {
		return String.format("%s%s", ChatColor.BLUE, lore);
	}
}

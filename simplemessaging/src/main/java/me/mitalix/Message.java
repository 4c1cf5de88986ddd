/*
 * Adds private messaging between players to a Bukkit server, along with replies to the last
 * conversation partner, a help listing, a config reload, and a social spy mode that copies private
 * messages to staff who switch it on. onEnable reads four feature flags from the config, and
 * onCommand checks the label or the command name to pick a branch. The branches share three pieces
 * of state: the toggled name list, the two-way reply map, and the flags, which smreload reads
 * again. Titles are built on every call but are only sent when UseTitle is set.
 */
package me.mitalix;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Message extends JavaPlugin implements Listener{
	
	/**
	 * Names of players with spy turned on; a name is added only when absent, so it appears at most
	 * once.
	 */
	ArrayList<String> toggled = new ArrayList<String>();
	ArrayList<String> Message = new ArrayList<String>();
	
	/**
	 * Read in onEnable and again by smreload. SocialSpy must be true for any copies to go out,
	 * even to players who are in toggled.
	 */
	boolean UseTitle;
	boolean UseEffect;
	boolean UseSound;
	boolean SocialSpy;

	/**
	 * Each sent message stores the pair in both directions, so either player can answer with
	 * reply. Keys are Player objects and are never removed.
	 */
	public HashMap<Player, Player> reply = new HashMap<Player, Player>();

	public void onEnable(){
		// Writes the bundled default config only if none exists yet, so the getBoolean and
		// getString calls below find their keys.
		saveDefaultConfig();
		
		UseTitle = getConfig().getBoolean("UseTitle");
		UseSound = getConfig().getBoolean("UseSound");
		UseEffect = getConfig().getBoolean("UseEffect");
		SocialSpy = getConfig().getBoolean("SocialSpy");

		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}

	public void onDisable(){

	}


	/**
	 * Always returns true, so Bukkit never prints the command's usage text. The help, reload and
	 * spy branches compare the typed label, while message and reply compare the registered command
	 * name.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Both titles are built before the branch is chosen. Config values "sender", "playersplit"
		// and "recieve" act as &-coded prefixes, and the subtitle names the sender.
		Title Message = new Title("New Message");
		Message.setFadeInTime(1);
		Message.setFadeOutTime(1);
		Message.setStayTime(1);
		Message.setTitle(ChatColor.translateAlternateColorCodes('&', getConfig().getString("sender") + "New Message"));
		Message.setSubtitle(ChatColor.translateAlternateColorCodes('&', getConfig().getString("playersplit") + "From: " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("recieve") + sender.getName())));

		Title Reply = new Title("New Reply");
		Reply.setFadeInTime(1);
		Reply.setFadeOutTime(1);
		Reply.setStayTime(1);
		Reply.setTitle(ChatColor.translateAlternateColorCodes('&', getConfig().getString("sender") + "New Reply"));
		Reply.setSubtitle(ChatColor.translateAlternateColorCodes('&', getConfig().getString("playersplit") + "From: " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("recieve") + sender.getName())));

		if(label.equalsIgnoreCase("SM")){
			sender.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "        " + "===" + ChatColor.GRAY + "[" + ChatColor.GREEN + "" + ChatColor.BOLD + "SimpleMessaging" + ChatColor.GRAY + "]" + ChatColor.GREEN + "" + ChatColor.BOLD + "===    ");
			sender.sendMessage(ChatColor.GREEN + "            /sm " + ChatColor.GOLD + "View SimpleMessaging Help Directory");
			sender.sendMessage(ChatColor.GREEN + "            /msg " + ChatColor.GOLD + "[Message a player] [Message, Msg, M]");
			sender.sendMessage(ChatColor.GREEN + "            /reply " + ChatColor.GOLD + "[Message] [Reply, R]");
			sender.sendMessage(ChatColor.GREEN + "            /smreload " + ChatColor.GOLD + "Reload SimpleMessaging Config");
			sender.sendMessage(ChatColor.GREEN + "            /socialspy " + ChatColor.GOLD + "Admin Command [SocialSpy, SS, Spy]");
		}
		// Rereads the same four flags as onEnable, so changes take effect without a restart.
		if(label.equalsIgnoreCase("smreload")){
			reloadConfig();
			UseTitle = getConfig().getBoolean("UseTitle");
			UseSound = getConfig().getBoolean("UseSound");
			UseEffect = getConfig().getBoolean("UseEffect");
			SocialSpy = getConfig().getBoolean("SocialSpy");
			sender.sendMessage(ChatColor.GREEN + "SimpleMessaging Config Reloaded");
		}
		// Every branch below casts the sender to Player, so non-players stop here.
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "Player Command Only!");
			return true;
		}else{
			Player player = (Player) sender;
			// Either toggle branch returns, so the toggle runs at most once per command however
			// many players are online. The permission tested is the sender's, not the loop
			// player's.
			for(Player mod : Bukkit.getOnlinePlayers()){
				if(player.hasPermission("sm.socialspy")){
					if(label.equalsIgnoreCase("socialspy") || label.equalsIgnoreCase("ss") || label.equalsIgnoreCase("spy")){
						if(toggled.contains(sender.getName())){
							sender.sendMessage(ChatColor.GREEN + "SocialSpy Disabled");
							toggled.remove(sender.getName());
							return true;
						}else{
							toggled.add(sender.getName());
							sender.sendMessage(ChatColor.GREEN + "SocialSpy Enabled");
							return true;
						}
					}
				}
			}
			if(cmd.getName().equalsIgnoreCase("message") || cmd.getName().equalsIgnoreCase("msg") || cmd.getName().equalsIgnoreCase("pm") || cmd.getName().equalsIgnoreCase("tell") || cmd.getName().equalsIgnoreCase("m")){
				// Needs a target plus at least one word. For example, "/msg Steve hi there" gives
				// args [Steve, hi, there].
				if(args.length < 2){
					player.sendMessage(ChatColor.RED + "/Message {Player} {Message}");
					return true;
				}else{
					if(args.length > 1){
						Player online = Bukkit.getPlayer(args[0]);
						if((online == null) || !(online.isOnline())){
							player.sendMessage(ChatColor.RED + "Player Not Found");
						}else{
							// Joins the words from index 1 with a trailing space: "hi there " is
							// trimmed to "hi there" when printed.
							StringBuilder x = new StringBuilder();
							for(int i = 1; i < args.length; i++){
								x.append(args[i] + " ");
							}
							for(Player mod : Bukkit.getOnlinePlayers()){
								// A spy sees the copy only if all three hold: the global flag, the
								// permission, and their name in toggled.
								if(SocialSpy && mod.hasPermission("sm.socialspy") && toggled.contains(mod.getName())){
									mod.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("sender") + sender.getName() + ChatColor.translateAlternateColorCodes('&', getConfig().getString("playersplit") + getConfig().getString("Between") + ChatColor.translateAlternateColorCodes('&', getConfig().getString("recieve") + online.getName() + getConfig().getString("Ending") + " " + ChatColor.GRAY + ChatColor.translateAlternateColorCodes('&', x.toString().trim())))));
								}
							}
							
							// Both directions are stored, so the recipient's reply returns to this
							// sender and this sender's reply goes to the recipient.
							reply.put(player, online);
							reply.put(online, player);
							
							// The sender and the recipient get the same line. The message text
							// also passes through translateAlternateColorCodes, so & codes typed
							// by players become colors.
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("sender") + sender.getName() + ChatColor.translateAlternateColorCodes('&', getConfig().getString("playersplit") + getConfig().getString("Between") + ChatColor.translateAlternateColorCodes('&', getConfig().getString("recieve") + online.getName() + getConfig().getString("Ending") + " " + ChatColor.GRAY + ChatColor.translateAlternateColorCodes('&', x.toString().trim())))));
							online.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("sender") + sender.getName() + ChatColor.translateAlternateColorCodes('&', getConfig().getString("playersplit") + getConfig().getString("Between") + ChatColor.translateAlternateColorCodes('&', getConfig().getString("recieve") + online.getName() + getConfig().getString("Ending") + " " + ChatColor.GRAY + ChatColor.translateAlternateColorCodes('&', x.toString().trim())))));
							if(UseSound){
								// Sound.valueOf and Effect.valueOf need enum constant names in the
								// config. An unknown name throws IllegalArgumentException, and a
								// missing key gives null and throws NullPointerException, after
								// the chat lines have already been sent.
								online.getWorld().playSound(online.getLocation(), Sound.valueOf(getConfig().getString("sound1")), 1, 1);
								online.getWorld().playSound(online.getLocation(), Sound.valueOf(getConfig().getString("sound2")), 1, 1);
							}
							if(UseEffect){
								online.getWorld().playEffect(online.getLocation(), Effect.valueOf(getConfig().getString("effect")), 1, 1);
							}
							if(UseTitle){
								// Only the recipient sees the title.
								Message.send(online);
							}
						}
					}
				}
			}
			
			if(cmd.getName().equalsIgnoreCase("reply") || cmd.getName().equalsIgnoreCase("r")){
				// The partner is looked up before the argument check; with no earlier exchange it
				// is null.
				Player online = reply.get(player);
				
				if(args.length < 1){
					player.sendMessage(ChatColor.RED + "/Reply {Message}");
					return true;
				}else{
					if(args.length > 0){
						// Map entries outlive logouts, so the stored partner may be offline and is
						// checked here.
						if((online == null) || !(online.isOnline())){
							player.sendMessage(ChatColor.RED + "Player Not Found");
							return true;
						}
						StringBuilder x = new StringBuilder();
						// A reply has no target argument, so the words start at index 0.
						for(int i = 0; i < args.length; i++){
							x.append(args[i] + " ");
						}
						for(Player mod : Bukkit.getOnlinePlayers()){
							if(SocialSpy && mod.hasPermission("sm.socialspy") && toggled.contains(mod.getName())){
								mod.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("sender") + sender.getName() + ChatColor.translateAlternateColorCodes('&', getConfig().getString("playersplit") + getConfig().getString("Between") + ChatColor.translateAlternateColorCodes('&', getConfig().getString("recieve") + online.getName() + getConfig().getString("Ending") + " " + ChatColor.GRAY + ChatColor.translateAlternateColorCodes('&', x.toString().trim())))));
							}
						}
						
						// Stores the pair again in both directions, keeping the conversation
						// linked for either side.
						reply.put(player, online);
						reply.put(online, player);
						
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("sender") + sender.getName() + ChatColor.translateAlternateColorCodes('&', getConfig().getString("playersplit") + getConfig().getString("Between") + ChatColor.translateAlternateColorCodes('&', getConfig().getString("recieve") + online.getName() + getConfig().getString("Ending") + " " + ChatColor.GRAY + ChatColor.translateAlternateColorCodes('&', x.toString().trim())))));
						online.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("sender") + sender.getName() + ChatColor.translateAlternateColorCodes('&', getConfig().getString("playersplit") + getConfig().getString("Between") + ChatColor.translateAlternateColorCodes('&', getConfig().getString("recieve") + online.getName() + getConfig().getString("Ending") + " " + ChatColor.GRAY + ChatColor.translateAlternateColorCodes('&', x.toString().trim())))));
						if(UseSound){
							online.getWorld().playSound(online.getLocation(), Sound.valueOf(getConfig().getString("sound1")), 1, 1);
							online.getWorld().playSound(online.getLocation(), Sound.valueOf(getConfig().getString("sound2")), 1, 1);
						}
						if(UseEffect){
							online.getWorld().playEffect(online.getLocation(), Effect.valueOf(getConfig().getString("effect")), 1, 1);
						}
						if(UseTitle){
							// The reply title differs from the message title only in its heading
							// text.
							Reply.send(online);
						}
					}
				}
			}
		}
		return true;
	}
}

// Stand-in for the Bukkit API's Player: a sender with permissions, a world and a place in it.
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender{

	private final World world;
	private final Location location = new Location();
	private final String[] permissions;

	public Player(String name, World world, String... permissions){
		super(name);
		this.world = world;
		this.permissions = permissions;
	}

	/**
	 * Only the names listed at load count, unlike Bukkit, where unset permissions fall back to
	 * defaults such as op.
	 */
	public boolean hasPermission(String permission){
		return Arrays.asList(permissions).contains(permission);
	}

	public boolean isOnline(){
		return Bukkit.getOnlinePlayers().contains(this);
	}

	public World getWorld(){
		return world;
	}

	public Location getLocation(){
		return location;
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut){
		sendMessage("title " + title + " / " + subtitle + " (" + fadeIn + "/" + stay + "/" + fadeOut + " ticks)");
	}
}

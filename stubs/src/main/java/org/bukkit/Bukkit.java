// Stand-in for the Bukkit API's Bukkit: finds the running stand-in server and its players.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public class Bukkit{

	static Server server;

	public static Server getServer(){
		return server;
	}

	public static List<Player> getOnlinePlayers(){
		return server.players;
	}

	/**
	 * Matches the exact name only, unlike Bukkit, which also matches a name prefix.
	 */
	public static Player getPlayer(String name){
		for(Player player : server.players){
			if(player.getName().equalsIgnoreCase(name)){
				return player;
			}
		}
		return null;
	}
}

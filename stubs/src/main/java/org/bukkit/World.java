// Stand-in for the Bukkit API's World: prints each sound and effect with the players it reaches.
package org.bukkit;

import org.bukkit.entity.Player;

public class World{

	public void playSound(Location location, Sound sound, float volume, float pitch){
		reach(location, "sound " + sound);
	}

	public void playEffect(Location location, Effect effect, int data, int radius){
		reach(location, "effect " + effect);
	}

	private void reach(Location location, String what){
		for(Player player : Bukkit.getOnlinePlayers()){
			// Reaches only the same Location object, whereas Bukkit reaches nearby players.
			if(player.getLocation() == location){
				player.sendMessage(what);
			}
		}
	}
}

// Stand-in for the Bukkit API's Sound: the sounds config.yml names.
package org.bukkit;

public enum Sound{
	ORB_PICKUP, NOTE_PLING
}

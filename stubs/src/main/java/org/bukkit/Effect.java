// Stand-in for the Bukkit API's Effect: the effect config.yml names.
package org.bukkit;

public enum Effect{
	ENDER_SIGNAL
}

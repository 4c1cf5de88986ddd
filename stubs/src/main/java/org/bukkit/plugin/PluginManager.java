// Stand-in for the Bukkit API's PluginManager: holds the registered listeners.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager{

	public final List<Listener> listeners = new ArrayList<Listener>();

	/**
	 * Only stores the listener, whereas Bukkit scans it for handlers.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.add(listener);
	}
}

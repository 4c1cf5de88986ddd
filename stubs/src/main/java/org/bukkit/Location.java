// Stand-in for the Bukkit API's Location: the place a player stands.
package org.bukkit;

public class Location{
}

/*
 * Defines a class whose only constructor takes a MainClass argument and fails on every call.
 */
package me.mitalix;

public class ListenerClass {

    public ListenerClass(MainClass plugin) {
        // Throws java.lang.Error unconditionally, and the plugin argument is never read.
        throw new Error("Unresolved compilation problems: \n\tThe import org.bukkit cannot be resolved\n\tThe import org.bukkit cannot be resolved\n\tThe import org.bukkit cannot be resolved\n\tThe import org.bukkit cannot be resolved\n\tListener cannot be resolved to a type\n\tThe method getServer() is undefined for the type MainClass\n");
    }

}

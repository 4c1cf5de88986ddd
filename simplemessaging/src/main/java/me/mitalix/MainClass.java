/*
 * Declares methods named onEnable, onDisable and onCommand, the last taking Bukkit's CommandSender
 * and Command types, and every member body throws java.lang.Error. Because the constructor also
 * throws, no instance is ever returned, so none of the instance methods can be reached through a
 * normally built object.
 */
package me.mitalix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class MainClass  {
    
    public MainClass() {
        // Throws before any state is set, so a new MainClass never finishes constructing.
        throw new Error("Unresolved compilation problems: \n\tThe import org.bukkit cannot be resolved\n\tThe import org.bukkit cannot be resolved\n\tThe import org.bukkit cannot be resolved\n\tThe import org.bukkit cannot be resolved\n\tJavaPlugin cannot be resolved to a type\n\tThe method onEnable() of type MainClass must override or implement a supertype method\n\tThe method onDisable() of type MainClass must override or implement a supertype method\n\tCommandSender cannot be resolved to a type\n\tCommand cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n");
    }
    
    

   
    public void onEnable() {
        // Throws java.lang.Error on every call, so nothing runs here.
        throw new Error("Unresolved compilation problem: \n\tThe method onEnable() of type MainClass must override or implement a supertype method\n");
    }




   
    public void onDisable() {
        // Likewise throws on every call rather than releasing anything.
        throw new Error("Unresolved compilation problem: \n\tThe method onDisable() of type MainClass must override or implement a supertype method\n");
    }




    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // None of the arguments are read, and the method throws instead of returning true or
        // false.
        throw new Error("Unresolved compilation problems: \n\tCommandSender cannot be resolved to a type\n\tCommand cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n");
    }

}

// Stand-in for the Bukkit API's CommandSender: prints what it is sent as [NAME] text.
package org.bukkit.command;

public class CommandSender{

	private final String name;

	public CommandSender(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void sendMessage(String text){
		System.out.println("[" + name + "] " + text);
	}
}

// Stand-in for the game server: a console host that loads one plug-in from its jar and hands it
// the commands typed on standard input, as lines of SENDER COMMAND ARGS...
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server{

	final List<Player> players = new ArrayList<Player>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception{
		Server server = load(args[0], Arrays.copyOfRange(args, 1, args.length));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null; line = in.readLine()){
			if(!line.isBlank()){
				server.dispatch(line);
			}
		}
		server.plugin.onDisable();
	}

	@SuppressWarnings("unchecked")
	public static Server load(String jar, String... players) throws Exception{
		Server server = new Server();
		World world = new World();
		for(String player : players){
			String[] parts = player.split(":");
			server.players.add(new Player(parts[0], world, parts.length > 1 ? parts[1].split(",") : new String[0]));
		}
		URLClassLoader loader = new URLClassLoader(new URL[]{new File(jar).toURI().toURL()}, Server.class.getClassLoader());
		Map<String, Object> description;
		try(InputStream in = loader.findResource("plugin.yml").openStream()){
			description = new Yaml().load(in);
		}
		Map<String, Map<String, List<String>>> commands = (Map<String, Map<String, List<String>>>) description.get("commands");
		for(String name : commands.keySet()){
			Command command = new Command(name);
			server.commands.put(name.toLowerCase(), command);
			for(String alias : commands.get(name).getOrDefault("aliases", List.of())){
				server.commands.put(alias.toLowerCase(), command);
			}
		}
		server.plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		server.plugin.dataFolder = new File("plugins", (String) description.get("name"));
		Bukkit.server = server;
		server.plugin.onEnable();
		return server;
	}

	public void dispatch(String line){
		String[] words = line.trim().split("\\s+");
		CommandSender sender = words[0].equalsIgnoreCase("console") ? new CommandSender("console") : Bukkit.getPlayer(words[0]);
		Command command = words.length > 1 ? commands.get(words[1].toLowerCase()) : null;
		if(sender == null){
			System.out.println("Unknown sender: " + words[0]);
		}else if(command == null){
			System.out.println("Unknown command: " + line);
		}else{
			// The plug-in's return value is ignored and no permission from plugin.yml is checked,
			// unlike Bukkit, which sends the usage text on false and refuses senders lacking the
			// command's permission.
			plugin.onCommand(sender, command, words[1], Arrays.copyOfRange(words, 2, words.length));
		}
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}
}

// Stand-in for the Bukkit API's JavaPlugin: a plug-in's hooks and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin{

	public File dataFolder;
	private FileConfiguration config;

	public void onEnable(){
	}

	public void onDisable(){
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}

	public void saveDefaultConfig(){
		File file = new File(dataFolder, "config.yml");
		if(!file.exists()){
			try(InputStream in = getClass().getResourceAsStream("/config.yml")){
				dataFolder.mkdirs();
				Files.copy(in, file.toPath());
			}catch(IOException e){
				throw new UncheckedIOException(e);
			}
		}
	}

	public FileConfiguration getConfig(){
		if(config == null){
			reloadConfig();
		}
		return config;
	}

	/**
	 * No defaults come from the jar's config.yml here, unlike Bukkit, so missing keys read as
	 * false or null.
	 */
	public void reloadConfig(){
		try(InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))){
			config = new FileConfiguration(new Yaml().load(in));
		}catch(IOException e){
			config = new FileConfiguration(null);
		}
	}
}

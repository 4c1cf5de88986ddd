// Stand-in for the Bukkit API's ChatColor: the colour and format codes the plug-in uses.
package org.bukkit;

public enum ChatColor{
	GREEN('a'), GOLD('6'), GRAY('7'), RED('c'), BOLD('l');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	public String toString(){
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char alternate, String text){
		char[] chars = text.toCharArray();
		for(int i = 0; i < chars.length - 1; i++){
			char code = Character.toLowerCase(chars[i + 1]);
			if(chars[i] == alternate && "0123456789abcdefklmnor".indexOf(code) >= 0){
				chars[i] = '\u00a7';
				chars[i + 1] = code;
			}
		}
		return new String(chars);
	}
}

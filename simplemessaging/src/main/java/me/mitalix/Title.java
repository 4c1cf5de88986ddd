/*
 * Holds an on-screen title's text and timing and shows it to one player; unset fields stay null or
 * zero.
 */
package me.mitalix;

import org.bukkit.entity.Player;

public class Title{

	String title;
	String subtitle;
	int fadeInTime;
	int stayTime;
	int fadeOutTime;

	public Title(String title){
		this.title = title;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public void setSubtitle(String subtitle){
		this.subtitle = subtitle;
	}

	public void setFadeInTime(int fadeInTime){
		this.fadeInTime = fadeInTime;
	}

	public void setStayTime(int stayTime){
		this.stayTime = stayTime;
	}

	public void setFadeOutTime(int fadeOutTime){
		this.fadeOutTime = fadeOutTime;
	}

	public void send(Player player){
		// Times are kept in seconds, and multiplying by 20 gives ticks, so 1 becomes 20.
		player.sendTitle(title, subtitle, fadeInTime * 20, stayTime * 20, fadeOutTime * 20);
	}
}

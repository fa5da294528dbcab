// Stand-in for Bukkit's EventPriority: handlers here all run at the one priority used.
package org.bukkit.event;

public enum EventPriority {
	NORMAL
}

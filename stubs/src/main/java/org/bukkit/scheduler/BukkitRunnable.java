// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a task that schedules and cancels itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private BukkitTask task;

    public BukkitTask runTaskLater(Plugin plugin, long delay) { return task = scheduler().runTaskLater(plugin, this, delay); }
    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) { return task = scheduler().runTaskTimer(plugin, this, delay, period); }
    public void cancel() { scheduled().cancel(); }

    private BukkitScheduler scheduler() {
        if (task != null) throw new IllegalStateException("Already scheduled as " + task.getTaskId());
        return Bukkit.getScheduler();
    }

    private BukkitTask scheduled() {
        if (task == null) throw new IllegalStateException("Not scheduled yet");
        return task;
    }
}

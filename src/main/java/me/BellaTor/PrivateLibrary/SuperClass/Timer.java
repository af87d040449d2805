/*
 * Self-scheduling repeating task: the constructor starts it on the Bukkit scheduler, synchronously
 * or asynchronously, with the given delay and period in ticks, and keeps the resulting BukkitTask.
 * check counts steps from 1 up to maxTime and stops the timer at the limit, while a maxTime of -1
 * means no limit. pause(float) cancels the current task and runs a helper task that later
 * reschedules this same runnable, so task, pause and running are shared between the timer and that
 * helper.
 */
package me.BellaTor.PrivateLibrary.SuperClass;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public abstract class Timer extends BukkitRunnable {

    private org.bukkit.plugin.Plugin plugin;
    private boolean running, async;
    private long period, delay;
    private int maxTime, currentTime;
    private long pause;
    // The current run of the timer: a BukkitRunnable is scheduled only once, so a pause resumes it
    // as a new task.
    private BukkitTask task;


    public Timer(org.bukkit.plugin.Plugin plugin,long delay,long period,int maxTime,boolean async){

        this.plugin = plugin;
        this.delay = delay;
        this.period = period;
        this.async = async;

        this.maxTime = maxTime;
        // Counting starts at 1, so with maxTime 3 the third call to check stops the timer.
        currentTime = 1;

        // -1 means not paused; otherwise it holds the time in milliseconds when the pause began.
        pause = -1;

        if(isAsync()){
            task = runTaskTimerAsynchronously(getPlugin(),this.delay,this.period);
        }else{
            task = runTaskTimer(getPlugin(),this.delay,this.period);
        }
        running = true;
    }

    public Timer(org.bukkit.plugin.Plugin plugin,long delay,long period,boolean async){
        this(plugin,delay,period,-1,async);
    }

    /*
    Getters
     */

    public int getCurrentTime(){
        return currentTime;
    }

    public long getPause(){
        return pause;
    }

    public int getMaxTime(){
        return maxTime;
    }

    public boolean isRunning(){
        return running;
    }

    public void setRunning(boolean running){
        this.running = running;
    }

    public boolean pause(){
        if(pause != -1){
            return true;
        }
        return false;
    }

    /**
     * Does nothing when the timer is stopped or already paused.
     */
    public synchronized void pause(float time){

        if(!isRunning()){
            return;
        }

        if(pause()){
            return;
        }

        cancel();
        pause = System.currentTimeMillis();
        BukkitRunnable pauseTask = new BukkitRunnable() {


            // The helper adds 0.05 per run, so a time of 1.0 needs about 20 runs, each one period
            // apart after the initial delay, before the timer resumes.
            float elapsed = 0;

            @Override
            public void run() {
                if(elapsed >= time){
                    // Inside this anonymous class cancel() refers to the helper's own method, so
                    // it stops the helper, not the outer timer.
                    cancel();
                    pause = -1;

                    // Reschedule the outer timer once the pause has elapsed
                    if(Timer.this.isAsync()){
                        task = Bukkit.getScheduler().runTaskTimerAsynchronously(Timer.this.getPlugin(),Timer.this,Timer.this.delay,Timer.this.period);
                    }else{
                        task = Bukkit.getScheduler().runTaskTimer(Timer.this.getPlugin(),Timer.this,Timer.this.delay,Timer.this.period);
                    }
                    return;
                }
                elapsed += 0.05;
            }
        };

        if(isAsync()){
            pauseTask.runTaskTimerAsynchronously(getPlugin(),delay,period);
        }else{
            pauseTask.runTaskTimer(getPlugin(),delay,period);
        }

    }

    /**
     * Cancels only the currently stored task, which after a pause is the rescheduled one.
     */
    @Override
    public synchronized void cancel(){
        task.cancel();
    }

    public boolean isAsync(){
        return async;
    }

    public org.bukkit.plugin.Plugin getPlugin(){
        return plugin;
    }

    public long getDelay(){
        // Throws once running is false, for example after check has reached maxTime.
        if(!running){
            throw new IllegalStateException("Could not get delay, isn't scheduled yet. "
                    + "Class " + this.getClass().getPackage().getName() + "." + this.getClass().getName());
        }
        return delay;
    }

    public long getPeriod(){
        if(!running){
            throw new IllegalStateException("Could not get period for task, isn't scheduled yet. "
                    + "Class " + this.getClass().getPackage().getName() + "." + this.getClass().getName());
        }
        return period;
    }

    /*
    CHECKS
     */

    public void check(){

        // With maxTime -1 neither branch applies and nothing changes.
        if(maxTime != -1 && currentTime < maxTime){
            currentTime++;
            return;
        }else if(maxTime != -1 && currentTime >= maxTime){
            running = false;
            cancel();
            return;
        }

    }

}

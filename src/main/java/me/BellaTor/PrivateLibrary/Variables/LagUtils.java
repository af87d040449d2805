package me.BellaTor.PrivateLibrary.Variables;

import java.util.LinkedList;

/**
 * TPS checker. MainUtils runs it every tick: run records when the tick ran, and getTPS measures
 * the ticks per second over the last 100 recorded ticks.
 */
public class LagUtils implements Runnable {
	
	private final LinkedList<Long> ticks = new LinkedList<Long>();
	
	@Override
	public synchronized void run() {
		ticks.add(System.nanoTime());
		if(ticks.size() > 100) {
			ticks.removeFirst();
		}
	}
	
	/**
	 * 20 at most, since a server never ticks faster, and 20 until two ticks are recorded.
	 */
	public synchronized double getTPS() {
		if(ticks.size() < 2) {
			return 20;
		}
		double seconds = (ticks.getLast() - ticks.getFirst()) / 1e9;
		return Math.min(20, (ticks.size() - 1) / seconds);
	}
}

package me.BellaTor.PrivateLibrary.Variables;

import java.util.Random;

public class MathUtils {
	
	/**
	 * A random number from min to max, both included
	 */
	public static Integer randomNumber(int min, int max) {
		return min + new Random().nextInt(max - min + 1);
	}
}

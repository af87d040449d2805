package me.BellaTor.PrivateLibrary.Variables;

import java.util.ArrayList;
import java.util.Arrays;

public class StringUtils {
	
	/**
	 * Parse an arraylist in array, keeping the order
	 */
	public static String[] fromArrayListToArray(ArrayList<String> arrayList) {
		return arrayList.toArray(new String[0]);
	}
	
	/**
	 * Parse an array in arraylist, keeping the order
	 */
	public static ArrayList<String> fromArrayToArrayList(String[] strings) {
		return new ArrayList<String>(Arrays.asList(strings));
	}
}

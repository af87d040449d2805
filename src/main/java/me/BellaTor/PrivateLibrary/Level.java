package me.BellaTor.PrivateLibrary;

/**
 * Levels of ErrorsUtils.sendErrors. CUSTOM_PREFIX holds the prefix that the caller gives.
 */
public enum Level {
	
	INFO("[INFO]"), WARNING("[WARNING]"), SEVERE("[SEVERE]"), CUSTOM_PREFIX("");
	
	private String message;
	
	private Level(String message) {
		this.message = message;
	}
	
	public String getMessage() {
		return message;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
}

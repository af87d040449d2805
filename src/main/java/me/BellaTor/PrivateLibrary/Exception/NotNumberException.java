/*
 * Checked exception that carries only a caller-supplied message.
 */
package me.BellaTor.PrivateLibrary.Exception;

public class NotNumberException extends Exception{
	
	private static final long serialVersionUID = 1L;
	
	public NotNumberException(String str){
		
		super(str);
		
	}

}

/*
 * Unchecked exception carrying only a message; callers need not declare it.
 */
package me.BellaTor.PrivateLibrary.Exception;

public class NumberIsNegativeException extends RuntimeException{

	private static final long serialVersionUID = 1L;
	
	public NumberIsNegativeException(String str){
		
		super(str);
		
	}
	
}

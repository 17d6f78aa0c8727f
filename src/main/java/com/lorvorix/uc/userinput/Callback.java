/*
 * Single-method callback taking one typed input and returning a boolean.
 */
package com.lorvorix.uc.userinput;

public interface Callback<O> {
	
	boolean run(O input);
	
}

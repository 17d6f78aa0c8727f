/*
 * Color-translates each string of an array or list through Message into a new array or list; the
 * list form reuses the array form.
 */
package com.lorvorix.uc.utils;

import com.lorvorix.uc.color.Message;

import java.util.ArrayList;
import java.util.Arrays;

public class Tools {

	public static String[] c(String[] array) {
		ArrayList<String> list = new ArrayList<>();
		for(String s : array) {
			list.add(new Message(s).getColored());
		}
		return list.toArray(new String[list.size()]);
	}
	
	public static ArrayList<String> c(ArrayList<String> list) {
		return new ArrayList<String>(Arrays.asList(c(list.toArray(new String[list.size()]))));
	}

}

/*
 * Declares an empty class with no fields or methods.
 */
package com.lorvorix.uc.utils;

public class MessageUtil {
}

/*
 * Three static strings shared across the app, each starting empty.
 */
package com.dortelor.utils;

public class Constant 
{
	public static String POOL_NAME	= "";
	public static String SEARCH_BY	= "";
	public static String OPTION 	= ""; 
}

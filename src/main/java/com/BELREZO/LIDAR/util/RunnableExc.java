/*
 * Runnable-like callback whose body may throw any Throwable, checked ones included.
 */
package com.BELREZO.LIDAR.util;

@FunctionalInterface
public interface RunnableExc {
	void run() throws Throwable;
}

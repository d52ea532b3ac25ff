/*
 * Value-returning callback whose body may throw any Throwable, checked ones included.
 */
package com.BELREZO.LIDAR.util;

@FunctionalInterface
public interface RunnableExcP<T> {
	T run() throws Throwable;
}

package com.BELREZO.LIDAR.util;

/**
 * Runs code that may throw and does not ignore what it throws: it goes on unchecked.
 */
public class NotIgn {
	public static <T> T it(RunnableExcP<T> r) {
		try {
			return r.run();
		} catch (Throwable e) {
			throw new RuntimeException(e);
		}
	}
}

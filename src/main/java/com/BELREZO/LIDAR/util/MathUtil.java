package com.BELREZO.LIDAR.util;

public class MathUtil {
	/** Maps value linearly from [fromMin, fromMax] onto [toMin, toMax], not clamped */
	public static float map(float fromMin, float fromMax, float toMin, float toMax, float value) {
		return toMin + (value - fromMin) * (toMax - toMin) / (fromMax - fromMin);
	}
}

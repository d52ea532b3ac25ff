package com.BELREZO.LIDAR.util;

import com.BELREZO.LIDAR.Quat;
import com.BELREZO.LIDAR.Vector3;

import net.minecraft.util.Vec3;

public class RotUtil {
	
	/** Pitch of the vector in radians */
	public static float getPitchFromVec3(Vec3 vec) {
		double x = vec.field_72450_a;
		double y = vec.field_72448_b;
		double z = vec.field_72449_c;
		double horizontalDistance = Math.sqrt(x * x + z * z);
		// The horizontal length is never negative, so pitch stays between -π/2 and π/2; straight
		// up gives π/2.
		double pitch = Math.atan2(y, horizontalDistance);
		return (float)pitch;
	}
	
	/** Yaw of the vector in radians */
	public static float getYawFromVec3(Vec3 vec) {
		double x = vec.field_72450_a;
		double z = vec.field_72449_c;
		// Yaw 0 faces +Z; the vector (1, 0, 0) gives -π/2.
		double yaw = Math.atan2(-x, z);
		return (float)yaw;
	}
	
	/** vector by pitch and yaw */
	public static Vec3 getVec3FromPitchYaw(float pitch, float yaw) {
		//isNormalized
	    double x = -Math.sin(yaw) * Math.cos(pitch);
	    double y = Math.sin(pitch);
	    double z = Math.cos(yaw) * Math.cos(pitch);
	    return Vec3.func_72443_a(x, y, z);
	}
	
	/** To our vector */
	public static Vector3 toVector3(Vec3 vec) {
		return new Vector3(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}
	
	/** from our vector*/
	public static Vec3 toVec3(Vector3 vec) {
		return Vec3.func_72443_a(vec.x, vec.y, vec.z);
	}
	
	/** Local X axis: global up crossed with the given vector */
	public static Vector3 getLocalAxisX(Vector3 vec) {
	    // For a vector parallel to global up the cross product is zero, so no usable axis comes
	    // out.
	    Vector3 globalY = new Vector3(0.0, 1.0, 0.0);
	    return globalY.crossProduct(vec); 
	}
	
	/**
	 * Local axes perpendicular to the given vector
	 * @param vec
	 * @return  [axisX, axisY]
	 */
	public static Vector3[] getLocalAxes(Vec3 vec) {
		Vector3 v = toVector3(vec);
	    Vector3 x = getLocalAxisX(v);
	    // Both results are perpendicular to v and to each other; they are normalized, so v need
	    // not have unit length.
	    Vector3 y = x.copy().crossProduct(v);
	    y.normalize();
	    x = y.copy().crossProduct(v);
	    x.normalize();
	    return new Vector3[] {x,y};
	}

	/** Rotates the vector around the axis by the angle */
	public static Vec3 rotate(Vec3 v, Vector3 axis, float ang) {
		Quat q = Quat.aroundAxis(axis.x, axis.y, axis.z, ang);
		return toVec3(q.rotate(toVector3(v)));
	}
}

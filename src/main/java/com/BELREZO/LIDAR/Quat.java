package com.BELREZO.LIDAR;

/**
 * Unit quaternion s + ix + jy + kz standing for a rotation.
 */
public class Quat {
    public double s;
    public double x;
    public double y;
    public double z;

    public Quat(double s, double x, double y, double z) {
        this.s = s;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Rotation by angle radians about the unit axis, right-handed. */
    public static Quat aroundAxis(double ax, double ay, double az, double angle) {
        double sin = Math.sin(angle / 2);
        return new Quat(Math.cos(angle / 2), ax * sin, ay * sin, az * sin);
    }

    public static Quat aroundAxis(Vector3 axis, double angle) {
        return aroundAxis(axis.x, axis.y, axis.z, angle);
    }

    /** Makes this this * q: q is applied first. */
    public Quat rightMultiply(Quat q) {
        double ns = s * q.s - x * q.x - y * q.y - z * q.z;
        double nx = s * q.x + x * q.s + y * q.z - z * q.y;
        double ny = s * q.y - x * q.z + y * q.s + z * q.x;
        double nz = s * q.z + x * q.y - y * q.x + z * q.s;
        s = ns;
        x = nx;
        y = ny;
        z = nz;
        return this;
    }

    /** Turns v in place: v + 2s(q x v) + 2q x (q x v), q being the vector part. */
    public Vector3 rotate(Vector3 v) {
        Vector3 axis = new Vector3(x, y, z);
        Vector3 t = axis.copy().crossProduct(v);
        t.x *= 2;
        t.y *= 2;
        t.z *= 2;
        Vector3 u = axis.crossProduct(t);
        v.x += s * t.x + u.x;
        v.y += s * t.y + u.y;
        v.z += s * t.z + u.z;
        return v;
    }
}

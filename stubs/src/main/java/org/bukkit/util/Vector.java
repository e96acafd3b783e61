// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a mutable 3D vector.
package org.bukkit.util;

public class Vector implements Cloneable {
    private double x, y, z;

    public Vector() {
    }

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vector setX(double x) { this.x = x; return this; }
    public Vector setY(double y) { this.y = y; return this; }
    public Vector setZ(double z) { this.z = z; return this; }

    public Vector subtract(Vector v) {
        x -= v.x;
        y -= v.y;
        z -= v.z;
        return this;
    }

    public Vector multiply(double m) {
        x *= m;
        y *= m;
        z *= m;
        return this;
    }

    public double lengthSquared() { return x * x + y * y + z * z; }
    public double length() { return Math.sqrt(lengthSquared()); }

    @Override
    public Vector clone() {
        return new Vector(x, y, z);
    }

    @Override
    public boolean equals(Object o) {
        // This stub compares the doubles exactly, where Bukkit's Vector counts components within a
        // small epsilon as equal.
        return o instanceof Vector v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(x) * 31 * 31 + Double.hashCode(y) * 31 + Double.hashCode(z);
    }

    @Override
    public String toString() {
        return x + "," + y + "," + z;
    }
}

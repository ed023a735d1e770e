// Stand-in for Minecraft's Vec3 (net.minecraft.world.phys): an immutable double vector with its maths.
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
    public static final Vec3 ZERO = f_82478_;
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    /** Unit vector looking along the given pitch (xRot) and yaw (yRot), in degrees. */
    public static Vec3 m_82498_(float xRot, float yRot) {
        // Exact double trigonometry here; Minecraft's directionFromRotation goes through Mth's
        // float sine table, so the low digits can differ.
        double yr = -yRot * Math.PI / 180 - Math.PI;
        double xr = -xRot * Math.PI / 180;
        double cosX = -Math.cos(xr);
        return new Vec3(Math.sin(yr) * cosX, Math.sin(xr), Math.cos(yr) * cosX);
    }

    public Vec3 m_82520_(double x, double y, double z) { return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z); }
    public Vec3 m_82549_(Vec3 v) { return m_82520_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public Vec3 subtract(Vec3 v) { return m_82520_(-v.f_82479_, -v.f_82480_, -v.f_82481_); }
    public Vec3 m_82490_(double f) { return new Vec3(f_82479_ * f, f_82480_ * f, f_82481_ * f); }
    public double dot(Vec3 v) { return f_82479_ * v.f_82479_ + f_82480_ * v.f_82480_ + f_82481_ * v.f_82481_; }
    public double m_82556_() { return dot(this); }
    public double length() { return Math.sqrt(m_82556_()); }
    public double distanceToSqr(Vec3 v) { return subtract(v).m_82556_(); }

    public Vec3 m_82541_() {
        double len = length();
        return len < 1.0E-4 ? f_82478_ : new Vec3(f_82479_ / len, f_82480_ / len, f_82481_ / len);
    }

    /** Rotates about the Y axis by the given angle in radians. */
    public Vec3 m_82524_(float angle) {
        double c = Math.cos(angle), s = Math.sin(angle);
        return new Vec3(f_82479_ * c + f_82481_ * s, f_82480_, f_82481_ * c - f_82479_ * s);
    }

    @Override
    public boolean equals(Object o) {
        // Compares with ==, so 0.0 equals -0.0 and NaN equals nothing; Minecraft's Vec3 uses
        // Double.compare, which reverses both cases.
        return o instanceof Vec3 v && v.f_82479_ == f_82479_ && v.f_82480_ == f_82480_ && v.f_82481_ == f_82481_;
    }

    @Override
    public int hashCode() { return Double.hashCode(f_82479_) * 961 + Double.hashCode(f_82480_) * 31 + Double.hashCode(f_82481_); }

    @Override
    public String toString() { return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")"; }
}

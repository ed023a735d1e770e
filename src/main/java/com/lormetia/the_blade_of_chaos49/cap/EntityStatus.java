/*
 * Holds three status values for one entity: a lock flag, a separate lock level and a
 * delirium-flame flag. They are set through plain setters, with no check that ties the flag to the
 * level.
 */
package com.lormetia.the_blade_of_chaos49.cap;

public class EntityStatus {
    private boolean hasLock = false;
    private int lockLevel = 0;
    private boolean hasDeliriumFlame = false;

    public boolean hasLock() {
        return hasLock;
    }

    public void setHasLock(boolean hasLock) {
        this.hasLock = hasLock;
    }

    public int getLockLevel() {
        return lockLevel;
    }

    public void setLockLevel(int lockLevel) {
        this.lockLevel = lockLevel;
    }

    public boolean hasDeliriumFlame() {
        return hasDeliriumFlame;
    }

    public void setHasDeliriumFlame(boolean hasDeliriumFlame) {
        this.hasDeliriumFlame = hasDeliriumFlame;
    }
}

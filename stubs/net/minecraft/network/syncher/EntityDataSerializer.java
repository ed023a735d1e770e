// Stand-in for Minecraft's EntityDataSerializer (net.minecraft.network.syncher): one synced value type.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}

// Stand-in for Minecraft's SoundEvent (net.minecraft.sounds): a sound (only the type of the sound registry here; no sound is made or played).
package net.minecraft.sounds;

public class SoundEvent {
    private SoundEvent() {
    }
}

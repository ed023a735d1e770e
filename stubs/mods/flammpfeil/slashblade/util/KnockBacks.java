// Stand-in for SlashBlade's KnockBacks (mods.flammpfeil.slashblade.util): how a slash pushes what it hits.
package mods.flammpfeil.slashblade.util;

public enum KnockBacks {
    cancel, toss, meteor, smash
}

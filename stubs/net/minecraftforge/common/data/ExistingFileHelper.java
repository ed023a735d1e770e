// Stand-in for Forge's ExistingFileHelper (net.minecraftforge.common.data): handed to data providers; no checks are made here.
package net.minecraftforge.common.data;

public class ExistingFileHelper {
}

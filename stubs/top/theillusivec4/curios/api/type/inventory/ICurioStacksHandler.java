// Stand-in for Curios' ICurioStacksHandler (top.theillusivec4.curios.api.type.inventory): the stacks of one slot type.
package top.theillusivec4.curios.api.type.inventory;

import net.minecraftforge.items.IItemHandlerModifiable;

public interface ICurioStacksHandler {
    IItemHandlerModifiable getStacks();
}

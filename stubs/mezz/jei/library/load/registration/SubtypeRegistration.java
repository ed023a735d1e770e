// Stand-in for JEI's SubtypeRegistration (mezz.jei.library.load.registration): keeps the interpreters plugins register.
package mezz.jei.library.load.registration;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import mezz.jei.api.ingredients.subtypes.IIngredientSubtypeInterpreter;
import mezz.jei.api.registration.ISubtypeRegistration;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SubtypeRegistration implements ISubtypeRegistration {
    /** Shared by all registrations: the launcher hands each plugin a new one. */
    private static final Map<Item, IIngredientSubtypeInterpreter<ItemStack>> INTERPRETERS = new LinkedHashMap<>();

    @Override
    public void registerSubtypeInterpreter(Item item, IIngredientSubtypeInterpreter<ItemStack> interpreter) {
        synchronized (INTERPRETERS) {
            if (INTERPRETERS.putIfAbsent(item, interpreter) != null)
                throw new IllegalArgumentException("An interpreter is already registered for " + item);
        }
    }

    /**
     * In JEI, getInterpreters is an instance method that returns that registration's own
     * interpreters; here it is static and copies the one map that every registration shares.
     */
    public static Map<Item, IIngredientSubtypeInterpreter<ItemStack>> getInterpreters() {
        synchronized (INTERPRETERS) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(INTERPRETERS));
        }
    }
}

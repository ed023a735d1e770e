// Stand-in for Minecraft's FoodData (net.minecraft.world.food): a player's food level and saturation.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    /** Adds the food (capped at 20) and saturation of nutrition × modifier × 2 (capped at the food level). */
    public void eat(int nutrition, float saturationModifier) {
        foodLevel = Math.min(nutrition + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2.0F, foodLevel);
    }

    public void eat(FoodProperties food) { eat(food.getNutrition(), food.getSaturationModifier()); }

    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int food) { foodLevel = food; }
    public void setSaturation(float saturation) { saturationLevel = saturation; }
    public float getSaturationLevel() { return saturationLevel; }
}

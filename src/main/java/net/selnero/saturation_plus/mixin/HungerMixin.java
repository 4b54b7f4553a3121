package net.selnero.saturation_plus.mixin;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.selnero.saturation_plus.SaturationPlus;
import net.selnero.saturation_plus.Utilities;
import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1702.class)
public class HungerMixin {
    /**
     * Increase saturation when eating food
     * @param info Info about the method we're injecting into
     */
    @Inject(at = @At("HEAD"), method = "add(IF)V", cancellable = true)
    private void add_plus(int food, float saturationModifier, CallbackInfo info) {
        HungerManagerAccessor accessor = (HungerManagerAccessor)this;
        int foodLevel = accessor.getFoodLevel();
        float saturationLevel = accessor.getSaturationLevel();
        // Saturation gained is food times modifier times two: food 6 with modifier 0.6 gives 7.2.
        float s_plus = food * saturationModifier * 2f;
        // add overflow to saturation amount
        if (foodLevel + food > 20) {
            // With food level 18, eating 6 sets the bar to 20 and adds the extra 4 to saturation.
            s_plus += foodLevel + food - 20;
        }
        accessor.setFoodLevel(Math.min(food + foodLevel, 20));
        // No cap is applied here; update_plus applies the gamerule caps on the next update.
        accessor.setSaturationLevel(saturationLevel + s_plus);
        // Cancelling stops the original add from also running and applying the food a second time.
        info.cancel();
    }

    /**
     * Apply the saturation gamerules and send the hunger state to the client
     * @param info Info about the method we're injecting into
     */
    @Inject(at = @At("HEAD"), method = "update(Lnet/minecraft/entity/player/PlayerEntity;)V")
    private void update_plus(class_1657 player, CallbackInfo info) {
        HungerManagerAccessor accessor = (HungerManagerAccessor)this;
        float saturationLevel = accessor.getSaturationLevel();
        class_1937 world = player.method_37908();


        class_1928 gameRules = world.method_8450();
        // The default of 4 is passed through the helper; the result is also sent to the client
        // below.
        float maxExhaustion = Utilities.clampExhaustion(gameRules, 4F);
        // check if our gamerules apply
        if (gameRules != null) {
            // check if exhaustion is disabled
            if (gameRules.method_8356(SaturationPlus.EXHAUSTION_LEVEL) <= 0) {
                accessor.setExhaustion(0F);
            }
            // check if saturation is capped at food level
            if (gameRules.method_8355(SaturationPlus.HUNGER_LIMITS_SATURATION)) {
                // The food-level cap is applied before the numeric cap, so both limits hold
                // afterwards.
                saturationLevel = Math.min(saturationLevel, accessor.getFoodLevel());
                accessor.setSaturationLevel(saturationLevel);
            }
            // check if saturation is capped at max value
            int maxSaturation = gameRules.method_8356(SaturationPlus.SATURATION_CAP);
            // a negative cap means saturation is not capped
            accessor.setSaturationLevel(Math.min(saturationLevel, maxSaturation < 0? Float.MAX_VALUE : maxSaturation));
            // Read back the capped value so the precision step below works on it.
            saturationLevel = accessor.getSaturationLevel();
            // at very large saturation values the normal exhaustion step is lost to float precision,
            // so consume exhaustion and remove the smallest representable step manually
            float exhaustion = accessor.getExhaustion();
            if (exhaustion > maxExhaustion && saturationLevel >= Math.pow(2, 24)) {
                accessor.setExhaustion(exhaustion - maxExhaustion);
                // Above 2^24 adjacent floats are at least 2 apart. Just below an exact power of
                // two the spacing halves, so 2^24 loses 1 (2^24/2^24), while 2^24+2 loses about 2
                // (divided by 2^23).
                int exp = Utilities.isPowerOf2(saturationLevel)? 24 : 23;
                // Clamped so saturation never goes negative.
                accessor.setSaturationLevel(Math.max(saturationLevel - (float)(saturationLevel / Math.pow(2, exp)), 0F));
            }
        }

        // Only the server sends, which is also what makes the cast to the server player type
        // valid.
        if (!world.method_8608()) {
            // write to client
            class_2540 buf = PacketByteBufs.create();
            buf.writeFloat(accessor.getSaturationLevel());
            buf.writeFloat(accessor.getExhaustion());
            // The client must read these three floats in this same order.
            buf.writeFloat(maxExhaustion);
            ServerPlayNetworking.send((class_3222)player, SaturationPlus.SATURATION_PACKET_ID, buf);
        }
    }

    /**
     * Spend exhaustion at the maxExhaustion gamerule instead of the original update's 4
     * @param exhaustion The original limit
     */
    @ModifyConstant(method = "update(Lnet/minecraft/entity/player/PlayerEntity;)V", constant = @Constant(floatValue = 4F))
    private float maxExhaustion_plus(float exhaustion, class_1657 player) {
        return Utilities.clampExhaustion(player.method_37908().method_8450(), exhaustion);
    }
}

/*
 * Lets a server-side player eat at any hunger level when the CAN_ALWAYS_EAT gamerule is on, by
 * forcing canConsume to return true before its own check runs; otherwise the original method
 * proceeds unchanged.
 */
package net.selnero.saturation_plus.mixin;

import net.selnero.saturation_plus.SaturationPlus;
import net.minecraft.class_1657;
import net.minecraft.class_1928;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class PlayerHungerMixin {
    @Inject(at = @At("HEAD"), method = "canConsume(Z)Z", cancellable = true)
    private void canConsumePlus(boolean ignoreHunger, CallbackInfoReturnable<Boolean> cir) {
        class_1657 player = (class_1657)(Object)this;
        // Only class_3222 instances are handled, because the world is read through its
        // method_14220; any other class_1657 falls through to the original check.
        if (player instanceof class_3222) {
            class_3222 playerEntity = (class_3222)player;
            class_3218 world = playerEntity.method_14220();
            class_1928 gameRules = world.method_8450();
            if (gameRules != null) {
                // if the canAlwaysEat rule is set, we can always eat regardless of hunger level
                if (gameRules.method_8355(SaturationPlus.CAN_ALWAYS_EAT)) {
                    // Setting a return value on a cancellable injection cancels the original
                    // method, so both ignoreHunger and the hunger check are skipped.
                    cir.setReturnValue(true);
                }
            }
        }
    }
}

/*
 * Replaces the per-tick update of the class_1294.field_5922 effect for players in server-side
 * worlds. Up to saturation 20 the amount goes through method_7585 as before; above 20, food is
 * still topped up but saturation grows with diminishing returns. The SATURATION_EFFECT_DECAY_RATE
 * gamerule sets how steeply it slows. Other effects, client worlds and non-players run the
 * original update.
 */
package net.selnero.saturation_plus.mixin;

import net.selnero.saturation_plus.SaturationPlus;
import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_1928;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1291.class)
public class SaturationStatusEffectMixin {

    @Inject(at = @At("HEAD"), method = "applyUpdateEffect(Lnet/minecraft/entity/LivingEntity;I)V", cancellable = true)
    private void applyUpdateEffect(class_1309 entity, int amplifier, CallbackInfo ci) {
        boolean isSaturation = (Object)this == class_1294.field_5922;
        if (isSaturation && !entity.method_37908().method_8608() && entity instanceof class_1657) {
            class_1657 playerEntity = (class_1657)entity;
            class_1928 gameRules = playerEntity.method_37908().method_8450();
            class_1702 hungerManager = playerEntity.method_7344();
            float food = hungerManager.method_7586();
            float saturation = hungerManager.method_7589();
            // Amplifier 0 gives an amount of 1, amplifier 1 gives 2.
            int amount = amplifier + 1;
            float modifier = 1;
            // saturation status effect causes it to build rapidly instead of applying directly to food bar
            // emulate original behavior at low values
            if (saturation <= 20F) {
                hungerManager.method_7585(amount, modifier);
            } else {
                if (food < 20F) {
                    // feed the hunger bar, dont modify saturation
                    hungerManager.method_7585(amount, 0);
                }
                // Below 100 the base is shifted down by 19 so growth does not stall just after 20:
                // at saturation 21 dec is 2, at 150 dec is 150.
                float dec = saturation - (saturation < 100F ? 19F : 0F);
                // Each tick adds amount * 2 / dec^|rate|. With amplifier 0 and rate 1, saturation
                // 21 becomes 22, while 150 gains only about 0.013. Rate 0 gives a flat +2, and a
                // negative rule acts like its positive value.
                hungerManager.method_7581(saturation + amount * 2F * modifier / (float)Math.pow(dec, Math.abs(gameRules.method_8356(SaturationPlus.SATURATION_EFFECT_DECAY_RATE))));
            }
            // Cancelling here stops the original effect update from also running for this player.
            ci.cancel();
        }
    }
}

/*
 * Injects into render(F)V of class_329, reads the saturation, exhaustion and food-tick-timer
 * values from client.field_1724, and, when the mode and divisor checks pass, draws the saturation
 * and the exhaustion-to-timer ratio as text at offsets from x and y.
 */
package net.selnero.saturation_plus.mixin;

import java.text.DecimalFormat;

import net.selnero.saturation_plus.UtilitiesClient;
import net.minecraft.class_1041;
import net.minecraft.class_1934;
import net.minecraft.class_310;
import net.minecraft.class_329;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class InGameHudMixin {

    /**
     * At HEAD, this runs before the target method's own body on every call, and it does not cancel
     * that body.
     */
    @Inject(at = @At("HEAD"), method = "render(F)V")
    private void render(float tickDelta, CallbackInfo ci) {

        class_310 client = class_310.method_1551();

        int x = 0;
        int y = 0;
        float saturation = 0;
        float exhaustion = 0;
        // This default is overwritten whenever client data exists; otherwise isValidSession stays
        // false and nothing is drawn.
        float maxExhaustion = 4;
        boolean isValidSession = false;
        boolean isSurvivalOrAdventure = false;


        // Both null checks guard every dereference below; if either is null, all flags stay false.
        if (client != null && client.field_1724 != null) {
            saturation = client.field_1724.method_7344().method_7589();
            exhaustion = ((HungerManagerAccessor) client.field_1724.method_7344()).getExhaustion();
            maxExhaustion = ((HungerManagerAccessor) client.field_1724.method_7344()).getFoodTickTimer();


            class_1041 window = client.method_22683();
            x = window.method_4486() / 2;
            y = window.method_4502();

            // Only shown in survival and adventure mode
            isSurvivalOrAdventure = UtilitiesClient.isGameMode(client.field_1724, class_1934.field_9215) || UtilitiesClient.isGameMode(client.field_1724, class_1934.field_9216);

            // Rejects a zero divisor and any NaN quotient, such as when either value is NaN.
            isValidSession = (maxExhaustion != 0) && !Float.isNaN(exhaustion / maxExhaustion);
        }


        if (isValidSession && isSurvivalOrAdventure) {
            // The pattern keeps two fixed decimals, so a saturation of 5.6 shows as 5.60.
            client.field_1772.method_1720(new DecimalFormat("0.00").format(saturation), x + 92, y - 38, 0xFFFFFF00);
            client.field_1772.method_1720(new DecimalFormat("0.00").format(saturation), x + 92, y - 38, 0xFFFFFF00);
            // The 0% pattern multiplies by 100 and rounds, so exhaustion 1.5 over 4 shows as 38%.
            client.field_1772.method_1720(new DecimalFormat("0%").format(exhaustion / maxExhaustion), x + 92, y - 28, 0xFF808080);
        }
    }
}

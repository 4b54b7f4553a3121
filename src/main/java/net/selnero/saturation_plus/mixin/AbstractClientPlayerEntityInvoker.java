/*
 * Lets code cast a class_742 instance to this interface and call its callGetPlayerListEntry
 * method, which returns a class_640.
 */
package net.selnero.saturation_plus.mixin;

import net.minecraft.class_640;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_742.class)
public interface AbstractClientPlayerEntityInvoker {
    @Invoker
    class_640 callGetPlayerListEntry();
}

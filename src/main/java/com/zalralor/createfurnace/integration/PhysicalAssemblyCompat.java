/*
 * Reports whether the current thread is inside a block assembly by scanning its call stack for
 * known class and method names.
 */
package com.zalralor.createfurnace.integration;

public final class PhysicalAssemblyCompat {
    private static final StackWalker STACK_WALKER = StackWalker.getInstance();

    private PhysicalAssemblyCompat() {
    }

    // Detects assembly by inspecting the current call stack for known assembly entry points.
    public static boolean isPhysicalAssemblyInProgress() {
        return STACK_WALKER.walk(frames -> frames.anyMatch(frame -> {
            final String className = frame.getClassName();
            final String methodName = frame.getMethodName();
            // Any frame in the sub-level assembly helper counts, whatever its method, but in
            // Contraption only removeBlocksFromWorld counts, because && binds tighter than ||.
            return "dev.ryanhcode.sable.api.SubLevelAssemblyHelper".equals(className)
                || "com.simibubi.create.content.contraptions.Contraption".equals(className)
                    && "removeBlocksFromWorld".equals(methodName);
        }));
    }
}

package com.bokecc.robust;

/**
 * Stand-in for Robust's PatchProxy. There are no patches, so every call answers "not supported" and
 * each guarded method runs its own body.
 */
public final class PatchProxy {
    private PatchProxy() {
    }

    public static PatchProxyResult proxy(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic,
                                         int methodNumber, Class[] paramTypes, Class returnType) {
        return new PatchProxyResult();
    }
}

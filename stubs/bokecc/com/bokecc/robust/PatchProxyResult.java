package com.bokecc.robust;

/** Stand-in for Robust's answer to PatchProxy.proxy: whether a patch handled the call, and its result. */
public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}

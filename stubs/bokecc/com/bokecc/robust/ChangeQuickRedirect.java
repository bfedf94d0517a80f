package com.bokecc.robust;

/** Stand-in for the SDK's hot-patch hook (Robust): the type of the patch slot that guarded classes hold. Never set here. */
public interface ChangeQuickRedirect {
}

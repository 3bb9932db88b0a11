package com.quarolia.zsdksyxj;

/**
 * Launcher icon ID. It must match the compiled mipmap resource of this name.
 */
public final class R$mipmap {
    public static final int ic_launcher = 2131755008;

    private R$mipmap() {
    }
}

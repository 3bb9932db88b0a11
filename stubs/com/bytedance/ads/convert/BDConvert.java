// Stand-in for ByteDance's conversion SDK entry (vendor SDK, not served by Maven Central); the
// report SDK only checks that it is present.
package com.bytedance.ads.convert;

public final class BDConvert {
    public static final BDConvert INSTANCE = new BDConvert();
}

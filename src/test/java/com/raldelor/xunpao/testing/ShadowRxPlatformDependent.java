package com.raldelor.xunpao.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1.x's PlatformDependent loads android.os.Build$VERSION through the system class loader, where android-all is
 * not instrumented and its static init fails with an Error that RxJava does not catch: every scheduler call would fail.
 * Answer the sandbox's SDK level instead.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowRxPlatformDependent {
  @Implementation
  protected static int resolveAndroidApiVersion() {
    // Read inside the sandbox, where Build.VERSION is instrumented and its static init succeeds.
    return android.os.Build.VERSION.SDK_INT;
  }
}

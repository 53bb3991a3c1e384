// Stand-in for the AppLifecycle library's @AppLifecycle annotation (the library is not served): marks
// an IApplicationLifecycleCallbacks class that ApplicationLifecycleManager.init() registers. The build
// lists the annotated classes in META-INF/app-lifecycle/callbacks (see build/app/app-lifecycle.sh).
package com.hm.iou.lifecycle.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AppLifecycle {
}

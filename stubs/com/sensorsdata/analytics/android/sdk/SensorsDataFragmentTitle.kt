// Stand-in for the Sensors analytics annotation that names a fragment's page title.
package com.sensorsdata.analytics.android.sdk

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SensorsDataFragmentTitle(val title: String = "")

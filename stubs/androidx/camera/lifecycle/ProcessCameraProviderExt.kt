// Stands in for CameraX's androidx.camera.lifecycle.awaitInstance (see ProcessCameraProvider): the
// process's camera provider, once it is ready.
package androidx.camera.lifecycle

import android.content.Context

suspend fun ProcessCameraProvider.Companion.awaitInstance(context: Context): ProcessCameraProvider = instance

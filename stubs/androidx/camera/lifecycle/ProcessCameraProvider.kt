// Stands in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (CameraX is not served in a
// version that links here, and this machine has no camera): binds use cases to the stand-in camera
// (androidx.camera.core.StandInCamera) for as long as their lifecycle owner lives.
package androidx.camera.lifecycle

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.StandInCamera
import androidx.camera.core.UseCase
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<UseCase>()

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase?): Camera {
        val cases = useCases.filterNotNull().filter { it !in bound }
        cases.forEach {
            bound.add(it)
            StandInCamera.bind(it)
        }
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = unbind(*cases.toTypedArray())
        })
        return object : Camera {}
    }

    fun isBound(useCase: UseCase): Boolean = useCase in bound

    fun unbind(vararg useCases: UseCase?) {
        useCases.filterNotNull().forEach { if (bound.remove(it)) StandInCamera.unbind(it) }
    }

    fun unbindAll() = unbind(*bound.toTypedArray())

    companion object {
        internal val instance = ProcessCameraProvider()
    }
}

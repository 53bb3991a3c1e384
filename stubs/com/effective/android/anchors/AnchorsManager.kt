// Stand-in for the Anchors start-up task library (com.effective.android.anchors.AnchorsManager, not
// served). It runs a task graph: each task after the tasks it depends on, the synchronous ones on the
// calling thread in the order added, the async ones on a thread pool; start returns once the
// synchronous tasks and every anchor task are done, so the anchors are ready before the app
// goes on.
package com.effective.android.anchors

import android.util.Log
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

class AnchorsManager private constructor() {

    private var debuggable = false
    private val anchorIds = linkedSetOf<String>()
    private val executor = Executors.newCachedThreadPool { r -> Thread(r, "anchors-task").apply { isDaemon = true } }

    /** Logs each task's run time. */
    fun debuggable(debuggable: Boolean): AnchorsManager = apply { this.debuggable = debuggable }

    fun addAnchor(vararg taskIds: String): AnchorsManager = apply { anchorIds.addAll(taskIds) }

    @Synchronized
    fun start(task: Task): AnchorsManager {
        val ordered = order(task)
        ordered.forEach { it.finished = CountDownLatch(1) }
        for (t in ordered) {
            if (t.isAsync) executor.execute { runAfterDependencies(t) } else runAfterDependencies(t)
        }
        ordered.filter { it.id in anchorIds }.forEach { it.finished.await() }
        anchorIds.clear()
        return this
    }

    private fun runAfterDependencies(task: Task) {
        try {
            task.dependencies.forEach { it.finished.await() }
            val start = System.currentTimeMillis()
            task.execute()
            if (debuggable) Log.d(TAG, "task ${task.id} took ${System.currentTimeMillis() - start} ms")
        } catch (e: Throwable) {
            Log.e(TAG, "task ${task.id} failed", e)
        } finally {
            task.finished.countDown()
        }
    }

    /** Every task reached from [root] (a project stands for its tasks), dependencies first. */
    private fun order(root: Task): List<Task> {
        val result = linkedSetOf<Task>()
        val visiting = mutableSetOf<Task>()
        fun visit(t: Task) {
            if (t in result) return
            check(visiting.add(t)) { "task ${t.id} depends on itself" }
            t.dependencies.forEach { visit(it) }
            if (t is Project) t.tasks.forEach { visit(it) } else result.add(t)
            visiting.remove(t)
        }
        visit(root)
        return result.toList()
    }

    companion object {
        private const val TAG = "Anchors"
        private val instance = AnchorsManager()

        @JvmStatic
        fun getInstance(): AnchorsManager = instance
    }
}

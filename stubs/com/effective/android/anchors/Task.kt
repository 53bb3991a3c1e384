// Stand-in for the Anchors start-up task library (com.effective.android.anchors): one start-up
// task. A task runs after the tasks it depends on; an async one runs off the calling thread.
package com.effective.android.anchors

import java.util.concurrent.CountDownLatch

abstract class Task @JvmOverloads constructor(val id: String, val isAsync: Boolean = false) {

    internal val dependencies: MutableList<Task> = mutableListOf()
    @Volatile
    internal var finished = CountDownLatch(1)

    /** Runs this task after [task]. */
    fun dependOn(task: Task): Task = apply { if (task !== this && task !in dependencies) dependencies.add(task) }

    /** The task's work; [name] is its id. */
    protected abstract fun run(name: String)

    internal fun execute() = run(id)
}

/** Makes the task for an id, as a project's builder asks for them. */
fun interface TaskCreator {
    fun createTask(taskName: String): Task
}

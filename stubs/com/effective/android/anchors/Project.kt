// Stand-in for the Anchors start-up task library (com.effective.android.anchors.Project, not
// served): a named group of tasks made by a TaskCreator, started as one task.
package com.effective.android.anchors

class Project internal constructor(name: String, internal val tasks: List<Task>) : Task(name) {

    /** The project itself has no work of its own: its tasks do it. */
    override fun run(name: String) {}

    class Builder(private val name: String, private val creator: TaskCreator) {
        private val tasks = linkedMapOf<String, Task>()

        /** The task for [taskId], made by the creator once. */
        fun add(taskId: String): Builder {
            tasks.getOrPut(taskId) { creator.createTask(taskId) }
            return this
        }

        fun build(): Project = Project(name, tasks.values.toList())
    }
}

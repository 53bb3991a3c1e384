// Stand-in for the Anchors start-up task library (com.effective.android.anchors.Project, here
// under its obfuscated name k_2; Project.Builder is k_2.a_2 with b = add and c = build): a named
// group of tasks made by a TaskCreator, started as one task.
package com.effective.android.anchors

class k_2 internal constructor(name: String, internal val tasks: List<Task>) : Task(name) {

    /** The project itself has no work of its own: its tasks do it. */
    override fun run(name: String) {}

    class a_2(private val name: String, private val creator: TaskCreator) {
        private val tasks = linkedMapOf<String, Task>()

        /** add: the task for [taskId], made by the creator once. */
        fun b(taskId: String): a_2 {
            tasks.getOrPut(taskId) { creator.createTask(taskId) }
            return this
        }

        /** build */
        fun c(): k_2 = k_2(name, tasks.values.toList())
    }
}

/*
 * Gives a class a lazily created, argument-taking singleton through double-checked locking. Only
 * the first getInstance call's argument is used.
 */
package com.fenvolia.train.card.app.util

open class SingletonHolder<T, A>(private val creator: (A) -> T) {
    private var instance: T? = null

    /**
     * 获取单例对象的实例
     *
     * @param arg 用于创建单例对象的参数
     * @return 单例对象的实例
     */
    fun getInstance(arg: A): T {
        // 如果实例为空，进行同步加锁
        if (instance == null) {
            synchronized(this) {
                // 双重检查，如果实例还为空，则创建实例
                if (instance == null) {
                    // Later calls get this same instance even when they pass a different argument.
                    instance = creator(arg)
                }
            }
        }
        // 返回实例
        return instance!!
    }
}

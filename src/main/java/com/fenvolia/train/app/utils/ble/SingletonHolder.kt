package com.fenvolia.train.app.utils.ble

/**
 * A companion that makes one instance of T from the first argument it is asked with and gives that
 * one ever after (getInstance(arg), get(arg)).
 */
open class SingletonHolder<out T, in A>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T =
        instance ?: synchronized(this) {
            instance ?: creator(arg).also { instance = it }
        }

    fun get(arg: A): T = getInstance(arg)
}

// Stand-in for the RxHttp library's (liujingxing) TypeParser: a parser that knows the types it reads.
// Given no type, it takes them from the type arguments its concrete class passes to its direct
// superclass, so `object : ResponseParser<Foo>() {}` or `class FooParser : ResponseParser<Foo>()`
// keeps Foo at run time (an anonymous object in an inline function with a reified T gets the real
// type there too).
package rxhttp.wrapper.parse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeParser<T> : Parser<T> {

    @JvmField
    protected val types: Array<Type>

    protected constructor() {
        val superType = javaClass.genericSuperclass
        types = (superType as? ParameterizedType)?.actualTypeArguments
            ?: throw IllegalStateException("${javaClass.name} must pass its type arguments to ${superType}")
    }

    constructor(vararg types: Type) {
        this.types = arrayOf(*types)
    }
}

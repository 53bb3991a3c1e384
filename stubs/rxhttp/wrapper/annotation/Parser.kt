// Stand-in for the RxHttp library's (liujingxing) @Parser annotation, which the library's compiler
// reads to generate a toXxx() extension for the annotated parser. Here the matching extension
// (toResponse) is written by hand in rxhttp/AwaitExt.kt.
package rxhttp.wrapper.annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class Parser(val name: String)

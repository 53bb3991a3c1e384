// Stand-in for the RxHttp library's (liujingxing) @DefaultDomain annotation. The library's compiler
// makes the generated RxHttp class prefix relative paths with the annotated field; the hand-written
// RxHttp (wrapper/param/RxHttp.kt) reads NetUrl.BASE_URL, the one field the app annotates.
package rxhttp.wrapper.annotation

@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDomain

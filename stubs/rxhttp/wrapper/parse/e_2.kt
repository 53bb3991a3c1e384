// Stand-in for an RxHttp (liujingxing) parser that the app reaches under the shortened name e_2:
// `object : e_2<Foo>() {}` reads the whole response body as Foo (its type argument).
package rxhttp.wrapper.parse

import okhttp3.Response
import rxhttp.wrapper.utils.convertTo

open class e_2<T> : TypeParser<T> {
    protected constructor() : super()
    constructor(type: java.lang.reflect.Type) : super(type)

    override fun onParse(response: Response): T = response.convertTo(types[0])
}

// Stand-in for the RxHttp library's (liujingxing) SmartParser: `object : SmartParser<Foo>() {}` reads
// the whole response body as Foo (its type argument).
package rxhttp.wrapper.parse

import okhttp3.Response
import rxhttp.wrapper.utils.convertTo

open class SmartParser<T> : TypeParser<T> {
    protected constructor() : super()
    constructor(type: java.lang.reflect.Type) : super(type)

    override fun onParse(response: Response): T = response.convertTo(types[0])
}

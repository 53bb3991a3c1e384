// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a handler the page calls by name with a JSON
// string; it answers through the callback. A Java interface, as the library's, so that Kotlin
// handlers may take the callback as nullable or not.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}

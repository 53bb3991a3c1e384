// Stand-in for the LoadSir library (com.kingja.loadsir), which the registry doesn't serve: picks the
// state to show for a value (LoadService.showWithConvertor).
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public interface Convertor<T> {
    Class<? extends Callback> map(T t);
}

// Stand-in for the LoadSir library (com.kingja.loadsir), which the registry doesn't serve: a change
// made to a state's view (LoadService.setCallBack).
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}

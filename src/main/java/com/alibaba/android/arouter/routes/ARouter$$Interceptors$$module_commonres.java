/*
 * Lists commonres's two route interceptors keyed by priority; ARouter runs interceptors in
 * ascending priority order, so RouterLoginInterceptor (8) runs before RouterLogin12306Interceptor
 * (10).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.fenvolia.train.commonres.app.RouterLogin12306Interceptor;
import com.fenvolia.train.commonres.app.RouterLoginInterceptor;

import java.util.Map;

/**
 * The interceptor table of commonres, in the form arouter-compiler generates: priority to class. */
public class ARouter$$Interceptors$$module_commonres implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(8, RouterLoginInterceptor.class);
    interceptors.put(10, RouterLogin12306Interceptor.class);
  }
}

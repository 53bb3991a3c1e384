// Obfuscated name of Matisse's GlideEngine as the app calls it: the same engine.
package com.zhihu.matisse.c.b;

import com.zhihu.matisse.engine.impl.GlideEngine;

public class a extends GlideEngine {
}

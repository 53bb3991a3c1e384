// Stand-in for Matisse's ImageEngine (com.zhihu.matisse.engine): the library that draws the thumbnails.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}

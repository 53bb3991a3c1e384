// Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan.autosize.internal): a marker an activity
// implements so the screen-size adaptation leaves it alone. Nothing adapts sizes here, so it only marks.
package me.jessyan.autosize.internal

interface CancelAdapt

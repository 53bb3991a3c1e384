// Stands in for FastBle's BleScanCallback: the scan listener as an abstract class (scan start, each
// device found, the whole result).
package com.clj.fastble.callback;

public abstract class BleScanCallback implements ScanCallback {
}

// FastBle's BleScanRuleConfig.Builder under the obfuscated name (c.b.a) the older generation builds,
// with its obfuscated members: f = service uuids, c = auto connect, e = time-out, b = build.
package com.clj.fastble.c;

import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.UUID;

public final class b_2 {
    private b_2() {
    }

    public static final class a {
        private final BleScanRuleConfig.Builder builder = new BleScanRuleConfig.Builder();

        public a f(UUID[] uuids) {
            builder.setServiceUuids(uuids);
            return this;
        }

        public a c(boolean autoConnect) {
            builder.setAutoConnect(autoConnect);
            return this;
        }

        public a e(long timeOut) {
            builder.setScanTimeOut(timeOut);
            return this;
        }

        public BleScanRuleConfig b() {
            return builder.build();
        }
    }
}

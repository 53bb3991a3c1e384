// Stand-in for RxCache (io.rx_cache2.internal.RxCache): the cache's options as its Builder sets them (where
// it persists and how, how large it may grow, whether expired records answer when the loader fails).
package io.rx_cache2.internal;

import java.io.File;

import io.victoralbertos.jolyglot.Jolyglot;

/**
 * Keeps the Builder's options and nothing else: no providers can be made from it, unlike RxCache,
 * whose using() builds cached providers from an interface.
 */
public final class RxCache {
    private final File cacheDirectory;
    private final Jolyglot jolyglot;
    private final boolean useExpiredDataIfLoaderNotAvailable;
    private final Integer maxMBPersistenceCache;

    private RxCache(Builder builder, File cacheDirectory, Jolyglot jolyglot) {
        this.cacheDirectory = cacheDirectory;
        this.jolyglot = jolyglot;
        this.useExpiredDataIfLoaderNotAvailable = builder.useExpiredDataIfLoaderNotAvailable;
        this.maxMBPersistenceCache = builder.maxMBPersistenceCache;
    }

    public static class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;
        private Integer maxMBPersistenceCache;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean value) {
            useExpiredDataIfLoaderNotAvailable = value;
            return this;
        }

        public Builder setMaxMBPersistenceCache(Integer maxMgPersistenceCache) {
            maxMBPersistenceCache = maxMgPersistenceCache;
            return this;
        }

        public RxCache persistence(File cacheDirectory, Jolyglot jolyglot) {
            if (!cacheDirectory.exists() && !cacheDirectory.mkdirs()) {
                throw new IllegalArgumentException("can't create " + cacheDirectory);
            }
            return new RxCache(this, cacheDirectory, jolyglot);
        }
    }
}

/*
 * Holds one process-wide helper whose Store wraps MMKV's default instance and serves all reads and
 * writes behind the many alias methods. The helper is built when the class loads, which
 * initializes MMKV with the application context from Utils. getStorage creates the Store on its
 * first call and keeps it. Strings, flags, numbers and Parcelables go straight to MMKV, while
 * putObject and getObject carry other objects as Gson JSON strings. Login state is derived only
 * from the stored token.
 */
package com.fenvolia.train.data.local;

import android.content.Context;
import android.os.Parcelable;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * The older generation's app helper: the application context and its key-value store (on MMKV). Its
 * callers import it, some under the name they use (AppConfig, CacheManager, StorageManager, UserCache,
 * ...), and each of its accessors (storage, preferences, sp, cache, ...) gives the same store.
 */
public class AppHelper {
    /**
     * Created when the class loads, so the constructor's MMKV setup runs at that moment; INSTANCE
     * is the same object under a second name.
     */
    public static final AppHelper instance = new AppHelper();
    public static final AppHelper INSTANCE = instance;

    private static final String KEY_TOKEN = "key_token";
    private static final String KEY_NEW_USER = "key_new_user";
    private static final String KEY_AD_CLICKED = "key_ad_clicked";
    private static final String KEY_SCAN_URL = "key_scan_url";

    /**
     * Created on the first getStorage call and reused after that; guarded by the instance lock.
     */
    private Store store;

    /** the MMKV under the field name some callers use */
    public final MMKV mKV;

    private AppHelper() {
        // Takes the default MMKV at construction; getStorage asks for it again later and wraps
        // that result in the Store.
        mKV = getMmkv();
    }

    public static AppHelper getInstance() {
        return instance;
    }

    public static AppHelper instance() {
        return instance;
    }

    public static AppHelper get() {
        return instance;
    }

    /** the app helper under its other name, AppHelper.AppConfig */
    public static final class AppConfig {
        /**
         * No instances; it only forwards to the outer singleton.
         */
        private AppConfig() {
        }

        public static AppHelper getInstance() {
            return instance;
        }

        public static AppHelper instance() {
            return instance;
        }

        public static AppHelper get() {
            return instance;
        }
    }

    public Context getContext() {
        return Utils.getApp();
    }

    public MMKV getMmkv() {
        // MMKV.initialize runs on each call, not only the first, before the default instance is
        // returned; every accessor that reaches this method repeats it.
        MMKV.initialize(getContext());
        return MMKV.defaultMMKV();
    }

    public MMKV mmkv() {
        return getMmkv();
    }

    public MMKV getKv() {
        return getMmkv();
    }

    public synchronized Store getStorage() {
        // Synchronized so that two threads asking at once still share one Store; each alias below
        // returns this same object.
        if (store == null) store = new Store(getMmkv());
        return store;
    }

    public Store storage() { return getStorage(); }

    public Store store() { return getStorage(); }

    public Store getStore() { return getStorage(); }

    public Store getPreferences() { return getStorage(); }

    public Store getPrefs() { return getStorage(); }

    public Store getSharedPreferences() { return getStorage(); }

    public Store getSp() { return getStorage(); }

    public Store getSpUtils() { return getStorage(); }

    public Store getCache() { return getStorage(); }

    public Store cache() { return getStorage(); }

    public Store getCacheUtil() { return getStorage(); }

    public Store getDataCache() { return getStorage(); }

    public Store getAppConfig() { return getStorage(); }

    public Store getConfigHelper() { return getStorage(); }

    public Store getValue() { return getStorage(); }

    public Store app() { return getStorage(); }

    /** logged in while a token is stored */
    public boolean isLoggedIn() {
        // decodeString gives null when the key was never written or has been removed, so an absent
        // token and an empty one both read as logged out; any non-empty value, such as abc, reads
        // as logged in.
        String token = getStorage().getString(KEY_TOKEN);
        return token != null && !token.isEmpty();
    }

    /** logging out drops the token */
    public void setLoggedIn(boolean loggedIn) {
        // Passing true changes nothing; only a token written under key_token makes isLoggedIn
        // return true.
        if (!loggedIn) getStorage().remove(KEY_TOKEN);
    }

    public void setNewUserFlag(boolean newUser) {
        getStorage().putBoolean(KEY_NEW_USER, newUser);
    }

    public void setAdClicked(boolean clicked) {
        getStorage().putBoolean(KEY_AD_CLICKED, clicked);
    }

    /** keeps the last scanned luggage card link, to open after logging in */
    public void saveScanUrl(String url) {
        getStorage().putString(KEY_SCAN_URL, url);
    }

    /**
     * The key-value store: strings, numbers, flags and Parcelables as MMKV keeps them, other objects as
     * JSON. Its methods carry the names the generation's callers use (put, save, read, encode...).
     */
    public static class Store {
        private final MMKV mmkv;
        /** the MMKV itself, for the callers that read it directly */
        public final MMKV mMMKV;
        /**
         * One Gson per Store; since the Store is built once, every JSON read and write shares it.
         */
        private final Gson gson = new Gson();

        Store(MMKV mmkv) {
            this.mmkv = mmkv;
            this.mMMKV = mmkv;
        }

        public String getString(String key) { return mmkv.decodeString(key); }

        public String getString(String key, String defaultValue) { return mmkv.decodeString(key, defaultValue); }

        public String decodeString(String key) { return getString(key); }

        public String decodeString(String key, String defaultValue) { return getString(key, defaultValue); }

        public String readString(String key) { return getString(key); }

        public void putString(String key, String value) { mmkv.encode(key, value); }

        /**
         * Unlike putString, this returns MMKV's encode result, true when the write succeeded.
         */
        public boolean saveString(String key, String value) { return mmkv.encode(key, value); }

        public void setValueToSP(String key, String value) { putString(key, value); }

        public void setValueToSP(String key, boolean value) { putBoolean(key, value); }

        /**
         * An absent key reads as false here and as 0 in getInt; the overloads with a default let
         * callers pick another fallback.
         */
        public boolean getBoolean(String key) { return mmkv.decodeBool(key); }

        public boolean getBoolean(String key, boolean defaultValue) { return mmkv.decodeBool(key, defaultValue); }

        public boolean decodeBool(String key) { return getBoolean(key); }

        public boolean decodeBool(String key, boolean defaultValue) { return getBoolean(key, defaultValue); }

        public void putBoolean(String key, boolean value) { mmkv.encode(key, value); }

        public int getInt(String key) { return mmkv.decodeInt(key); }

        public int getInt(String key, int defaultValue) { return mmkv.decodeInt(key, defaultValue); }

        public int decodeInt(String key, int defaultValue) { return getInt(key, defaultValue); }

        public void put(String key, String value) { mmkv.encode(key, value); }

        public void put(String key, boolean value) { mmkv.encode(key, value); }

        public void put(String key, int value) { mmkv.encode(key, value); }

        public void put(String key, long value) { mmkv.encode(key, value); }

        public void put(String key, Parcelable value) { mmkv.encode(key, value); }

        public boolean encode(String key, String value) { return mmkv.encode(key, value); }

        public boolean encode(String key, boolean value) { return mmkv.encode(key, value); }

        public boolean encode(String key, int value) { return mmkv.encode(key, value); }

        public boolean encode(String key, long value) { return mmkv.encode(key, value); }

        public boolean encode(String key, Parcelable value) { return mmkv.encode(key, value); }

        public <T extends Parcelable> T decodeParcelable(String key, Class<T> type) { return mmkv.decodeParcelable(key, type); }

        public <T extends Parcelable> T getParcelable(String key, Class<T> type) { return decodeParcelable(key, type); }

        public void putParcelable(String key, Parcelable value) { mmkv.encode(key, value); }

        /** an object kept as JSON */
        public void putObject(String key, Object value) { mmkv.encode(key, gson.toJson(value)); }

        /**
         * Reads what putObject wrote: null when nothing is stored under the key, otherwise the
         * stored string parsed by Gson as the given type.
         */
        public <T> T getObject(String key, Class<T> type) {
            String json = mmkv.decodeString(key);
            return json == null ? null : gson.fromJson(json, type);
        }

        /** a string kept under the key, or the default */
        @SuppressWarnings("unchecked")
        public <T> T get(String key, T defaultValue) {
            String value = mmkv.decodeString(key);
            // The cast is unchecked and erased, so it only holds when T is String; for another T
            // the mismatch shows up as ClassCastException where the caller uses the value.
            // Example: get("k", "none") returns "none" until a string is written under k.
            return value == null ? defaultValue : (T) value;
        }

        /**
         * After removal, getString returns null and getBoolean false for that key.
         */
        public void remove(String key) { mmkv.removeValueForKey(key); }

        public void removeValueForKey(String key) { remove(key); }
    }
}

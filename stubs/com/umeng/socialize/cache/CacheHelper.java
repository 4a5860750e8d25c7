// Stand-in for the UMeng share SDK (not served): nothing to prepare, as CacheManager.getCacheDirectory makes the cache folder itself.
package com.umeng.socialize.cache;

class CacheHelper {
    static void prepareCache() {
    }
}

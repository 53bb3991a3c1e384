// Stand-in for the one-key login SDK's ShanYanUIConfig (com.chuanglan.shanyan_sdk.tool): the look of its
// authorisation page.
package com.chuanglan.shanyan_sdk.tool;

public class ShanYanUIConfig {
    private ShanYanUIConfig() {
    }

    public static class Builder {
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}

// Stand-in for the WeChat OpenSDK request base (com.tencent.mm.opensdk.modelbase.BaseReq), which no
// served repository holds; the app only names it as an item type, so it carries no members.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}

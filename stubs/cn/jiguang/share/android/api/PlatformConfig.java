// Stand-in for JiGuang JShare's PlatformConfig: the share platforms' keys (the app sets none).
package cn.jiguang.share.android.api;

public class PlatformConfig {
}

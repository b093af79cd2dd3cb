// Stand-in for JiGuang JShare's Platform: a share platform by name.
package cn.jiguang.share.android.api;

public class Platform {
    public static final int ACTION_SHARE = 9;
    private final String name;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

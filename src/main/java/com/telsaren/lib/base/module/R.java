package com.telsaren.lib.base.module;

public final class R {

    private R() {

    }

    public static final class string {
        public static int app_name = 2131886122;

        private string() {

        }
    }
}

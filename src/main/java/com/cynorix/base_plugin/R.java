package com.cynorix.base_plugin;

public final class R {
    private R() {}

    public static final class xml {
        public static final int network_security_config = 2131689474;

        private xml() {
        }
    }

    public static final class string {
        public static final int app_name = 2131492887;

        private string() {
        }
    }
}

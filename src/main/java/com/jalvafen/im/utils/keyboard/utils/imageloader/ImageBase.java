package com.jalvafen.im.utils.keyboard.utils.imageloader;

import java.util.Locale;

/**
 * Image addresses by their scheme: "file://…", "assets://…", "http://…" and so on.
 */
public interface ImageBase {

    enum Scheme {
        HTTP("http"), HTTPS("https"), FILE("file"), CONTENT("content"), ASSETS("assets"), DRAWABLE("drawable"), UNKNOWN("");

        private final String scheme;
        private final String uriPrefix;

        Scheme(String scheme) {
            this.scheme = scheme;
            uriPrefix = scheme + "://";
        }

        /**
         * The scheme an address starts with; UNKNOWN when none matches.
         */
        public static Scheme ofUri(String uri) {
            if (uri != null) {
                for (Scheme s : values()) {
                    if (s != UNKNOWN && s.belongsTo(uri)) {
                        return s;
                    }
                }
            }
            return UNKNOWN;
        }

        private boolean belongsTo(String uri) {
            return uri.toLowerCase(Locale.US).startsWith(uriPrefix);
        }

        /**
         * The address with this scheme's prefix put in front.
         */
        public String toUri(String path) {
            return uriPrefix + path;
        }

        /**
         * The address without this scheme's prefix; an address of another scheme is returned as
         * it is.
         */
        public String crop(String uri) {
            if (uri == null || !belongsTo(uri)) {
                return uri;
            }
            return uri.substring(uriPrefix.length());
        }

        /**
         * The address without whatever scheme prefix it has.
         */
        public static String cropScheme(String uri) {
            return ofUri(uri).crop(uri);
        }
    }
}

// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): CoreConfig, the context and theme given to
// GalleryFinal.init.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {

    private final Context context;
    private final ThemeConfig themeConfig;

    private CoreConfig(Builder builder) {
        this.context = builder.context;
        this.themeConfig = builder.themeConfig;
    }

    public static class Builder {
        private final Context context;
        private final ThemeConfig themeConfig;

        public Builder(Context context, ThemeConfig themeConfig) {
            this.context = context;
            this.themeConfig = themeConfig;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}

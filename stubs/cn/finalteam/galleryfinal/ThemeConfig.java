// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): ThemeConfig, the gallery's colour theme; DEFAULT
// is the one the app uses.
package cn.finalteam.galleryfinal;

public class ThemeConfig {

    public static final ThemeConfig DEFAULT = new ThemeConfig();

    private ThemeConfig() {
    }
}

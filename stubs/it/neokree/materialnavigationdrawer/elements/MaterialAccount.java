// Replacement for the navigation drawer library's account, written from DrawerScreen's calls only:
// it keeps the background drawable that the drawer shows as its header.
package it.neokree.materialnavigationdrawer.elements;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class MaterialAccount {

    private final Drawable background;

    /**
     * Title and subtitle are dropped; the library's header shows them.
     */
    public MaterialAccount(Resources resources, String title, String subTitle, int background) {
        this.background = resources.getDrawable(background);
    }

    public Drawable getBackground() {
        return background;
    }
}

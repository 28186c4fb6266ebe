// Replacement for the navigation drawer library's section, written from DrawerScreen's calls only:
// a title and icon with one target, a fragment to show, a listener to call or an intent to start.
package it.neokree.materialnavigationdrawer.elements;

import android.content.Intent;
import android.support.v4.app.Fragment;

import it.neokree.materialnavigationdrawer.elements.listeners.MaterialSectionListener;

public class MaterialSection {

    private final String title;
    private final int icon;
    private final Fragment targetFragment;
    private final MaterialSectionListener targetListener;
    private final Intent targetIntent;

    public MaterialSection(String title, int icon, Fragment targetFragment,
            MaterialSectionListener targetListener, Intent targetIntent) {
        this.title = title;
        this.icon = icon;
        this.targetFragment = targetFragment;
        this.targetListener = targetListener;
        this.targetIntent = targetIntent;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public Fragment getTargetFragment() {
        return targetFragment;
    }

    public MaterialSectionListener getTargetListener() {
        return targetListener;
    }

    public Intent getTargetIntent() {
        return targetIntent;
    }
}

// Replacement for the navigation drawer library, written from DrawerScreen's calls only. The
// activity holds a DrawerLayout: the content shows the current section's fragment, and the drawer
// shows the account's background as a header and one row per section. At start the first
// fragment section is shown; a row click shows its fragment, calls its listener or starts its
// intent.
package it.neokree.materialnavigationdrawer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.neokree.materialnavigationdrawer.elements.MaterialAccount;
import it.neokree.materialnavigationdrawer.elements.MaterialSection;
import it.neokree.materialnavigationdrawer.elements.listeners.MaterialAccountListener;
import it.neokree.materialnavigationdrawer.elements.listeners.MaterialSectionListener;

/**
 * Builds the drawer screen in code and then hands control to the subclass: onCreate sets up a
 * full-size content frame and a 280 dp start-side drawer, then calls init, so addAccount and
 * addSection need onCreate to have run first. The fragmentShown flag lets only the first fragment
 * section open on its own, and later ones wait for a row click. addAccount puts its header at
 * index 0, so it sits above rows added before it.
 */
public abstract class MaterialNavigationDrawer extends AppCompatActivity {

    private DrawerLayout drawerLayout;
    private LinearLayout drawer;
    private FrameLayout content;
    private MaterialAccountListener accountListener;
    private boolean fragmentShown;

    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;
        content = new FrameLayout(this);
        content.setId(ViewCompat.generateViewId());
        drawer = new LinearLayout(this);
        drawer.setOrientation(LinearLayout.VERTICAL);
        drawer.setBackgroundColor(0xFFFFFFFF);
        DrawerLayout.LayoutParams drawerParams = new DrawerLayout.LayoutParams(
                (int) (280 * density), ViewGroup.LayoutParams.MATCH_PARENT);
        drawerParams.gravity = GravityCompat.START;
        drawerLayout = new DrawerLayout(this);
        drawerLayout.addView(content, new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        drawerLayout.addView(drawer, drawerParams);
        setContentView(drawerLayout);
        init(savedInstanceState);
    }

    public void addAccount(final MaterialAccount account) {
        ImageView header = new ImageView(this);
        header.setImageDrawable(account.getBackground());
        header.setScaleType(ImageView.ScaleType.CENTER_CROP);
        header.setAdjustViewBounds(true);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (accountListener != null) {
                    accountListener.onAccountOpening(account);
                }
            }
        });
        drawer.addView(header, 0);
    }

    public void setAccountListener(MaterialAccountListener listener) {
        accountListener = listener;
    }

    public MaterialSection newSection(String title, int icon, Fragment target) {
        return new MaterialSection(title, icon, target, null, null);
    }

    public MaterialSection newSection(String title, int icon, MaterialSectionListener target) {
        return new MaterialSection(title, icon, null, target, null);
    }

    public MaterialSection newSection(String title, int icon, Intent target) {
        return new MaterialSection(title, icon, null, null, target);
    }

    public void addSection(final MaterialSection section) {
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        TextView row = new TextView(this);
        row.setText(section.getTitle());
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        row.setCompoundDrawablePadding(padding);
        row.setCompoundDrawablesWithIntrinsicBounds(section.getIcon(), 0, 0, 0);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(drawer);
                openSection(section);
            }
        });
        drawer.addView(row);
        // The first fragment section is the one shown at start.
        if (!fragmentShown && section.getTargetFragment() != null) {
            openSection(section);
        }
    }

    private void openSection(MaterialSection section) {
        if (section.getTargetFragment() != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(content.getId(), section.getTargetFragment()).commit();
            fragmentShown = true;
        } else if (section.getTargetListener() != null) {
            section.getTargetListener().onClick(section);
        } else if (section.getTargetIntent() != null) {
            startActivity(section.getTargetIntent());
        }
    }
}

// Replacement for the navigation drawer library's section listener, written from DrawerScreen's
// calls only.
package it.neokree.materialnavigationdrawer.elements.listeners;

import it.neokree.materialnavigationdrawer.elements.MaterialSection;

public interface MaterialSectionListener {

    void onClick(MaterialSection section);
}

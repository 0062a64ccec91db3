/*
 * Listens to a navigation bar for item selection and reselection while holding the MainActivity it
 * was built with; every selection is accepted and a reselection does nothing.
 */
package app.compose.runtime;

import com.google.android.material.navigation.NavigationBarView;

import moe.galraria.aluminium.MainActivity;

public final class NavigationListener implements
    NavigationBarView.OnItemSelectedListener,
    NavigationBarView.OnItemReselectedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(android.view.MenuItem item) {
        // Returning true tells NavigationBarView to show the tapped item as selected.
        return true;
    }

    @Override
    public void onNavigationItemReselected(android.view.MenuItem item) {
    }
}

/*
 * Hosts the app's navigation: a toolbar with a drawer toggle, a NavigationView menu, and the
 * container R.id.Container, which starts with HomeFragment. Home and latest clear the back stack
 * and replace the container's fragment. Most viewed and recent open separate activities and leave
 * the menu's checked item as it was. A back-stack listener puts back the home title when the stack
 * empties, and every create reloads the coin count from preferences.
 */
package com.valtavex.cintasuciepisode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.valtavex.fragment.HomeFragment;
import com.valtavex.fragment.LatestVideoFragment;
import com.valtavex.fragment.MostViewVideoFragment;
import com.valtavex.fragment.RecentViewVideoFragment;
import com.valtavex.util.JsonUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The start screen: a toolbar, the navigation drawer and the home screen in R.id.Container.
 */
public class MainActivity extends AppCompatActivity {

    Toolbar toolbar;
    DrawerLayout drawerLayout;
    NavigationView navigationView;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to every view this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The layout flips to right-to-left only when the isRTL string resource reads "true".
        new JsonUtils(this).forceRTLIfSupported(getWindow());

        // The details screen saves the coins here; restore them so its coin check holds across starts.
        ActivityVideoDetails.koin = getSharedPreferences("Mykoin", MODE_PRIVATE).getInt("koin", 300);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation button to the drawer, and as a drawer listener
        // it follows the drawer's sliding.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // Draws the toggle's icon to match whether the drawer is open or closed at this moment.
        toggle.syncState();

        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // The drawer closes for every item, including the ones that only start another
                // activity.
                drawerLayout.closeDrawer(GravityCompat.START);
                switch (menuItem.getItemId()) {
                    case R.id.menu_go_home:
                        loadFragment(new HomeFragment(), getString(R.string.menu_home));
                        // Returning true marks the tapped item as checked in the drawer.
                        return true;
                    case R.id.menu_go_latest:
                        loadFragment(new LatestVideoFragment(), getString(R.string.menu_latest));
                        return true;
                    case R.id.menu_go_most:
                        startActivity(new Intent(MainActivity.this, MostViewVideoFragment.class));
                        // Returning false keeps the previously checked item, since this screen's
                        // content does not change.
                        return false;
                    case R.id.menu_go_recent:
                        startActivity(new Intent(MainActivity.this, RecentViewVideoFragment.class));
                        return false;
                }
                // Any other menu item does nothing and is not checked.
                return false;
            }
        });

        // Back from a category list shows the home screen again, under its own title.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    setToolbarTitle(getString(R.string.menu_home));
                }
            }
        });

        // Only on a fresh start: after a recreation the FragmentManager restores the container's
        // fragment itself, and adding here would stack a second HomeFragment.
        if (savedInstanceState == null) {
            // The fragment's tag is the home title string, so the fragment can be found by that
            // tag.
            getSupportFragmentManager().beginTransaction().add(R.id.Container, new HomeFragment(), getString(R.string.menu_home)).commit();
            // Checks the first top-level menu item; the menu's order decides which entry that is.
            highLightNavigation(0);
        }
    }

    private void loadFragment(Fragment fragment, String title) {
        // Pops every back-stack entry, including any category list pushed over home, so the new
        // fragment is not on the stack and back leaves the activity.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.Container, fragment, title).commit();
        setToolbarTitle(title);
    }

    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    public void highLightNavigation(int position) {
        // position counts top-level menu items from 0; getItem throws past the last one.
        navigationView.getMenu().getItem(position).setChecked(true);
    }
}

package me.yokeyword.fragmentation;

/*
 * Stand-in for Fragmentation's SupportActivity (me.yokeyword:fragmentationx), which no registry
 * serves: an AppCompatActivity that loads a root fragment into a container and pops the fragment
 * stack on back.
 */

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, (Fragment) toFragment).commitNow();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}

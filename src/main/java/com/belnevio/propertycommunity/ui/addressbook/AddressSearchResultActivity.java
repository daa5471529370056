/*
 * Hosts AddressSearchResultFragment in a single container for one search. onCreate reads the
 * search text and the forwarded extras from the intent and, on first creation only, puts a new
 * fragment built from them into the container. start writes the keys that onCreate reads back.
 * Back first pops any fragment back-stack entries and finishes the activity only when none are
 * left.
 */
package com.belnevio.propertycommunity.ui.addressbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentManager;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

public class AddressSearchResultActivity extends BaseActivity {

    private String searchContent;
    private Bundle extras;
    private AddressTypeEnum addressType;

    /**
     * The extras bundle travels under "extra_bundle" so the fragment gets the same mode data as
     * the search screen.
     */
    public static void start(final Activity context,
                             String searchContent, Bundle bundle) {

        Intent intent = new Intent(context, AddressSearchResultActivity.class);
        intent.putExtra("search_content", searchContent);
        intent.putExtra("extra_bundle", bundle);
        ActivityCompat.startActivity(context, intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(context).toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_framelayout;
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();

        // With one entry on the back stack, back pops it and the activity stays; with none, the
        // activity finishes.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchContent = getIntent().getStringExtra("search_content");
        extras = getIntent().getBundleExtra("extra_bundle");
        if (extras != null) {
            // The mode is read from the forwarded extras; without them it stays null.
            addressType = (AddressTypeEnum) extras.getSerializable("addresstype_enum");
        }
        // After recreation the FragmentManager restores the existing fragment. Skipping this step
        // then avoids replacing it with a fresh one and losing its state.
        if (savedInstanceState == null) {

            // Both branches commit the same fragment. Without the extra, searchContent is null and
            // is passed as it is.
            if (!getIntent().hasExtra("search_content")) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, AddressSearchResultFragment.newInstance(searchContent, extras))
                        .commit();
            } else {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, AddressSearchResultFragment.newInstance(searchContent, extras))
                        .commit();
            }


        }
    }

    @Override
    public void initViews() {

    }


}

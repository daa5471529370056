/*
 * Base activity that inflates the subclass's layout, binds its views with ButterKnife and then
 * calls initViews during onCreate, and unbinds in onDestroy. It lazily builds one injection
 * component per activity from an activity module and the application component. It keeps weak
 * references to registered Selectable views so anyViewBusy can ask whether any still-live one is
 * selected. It also reports pause and resume to the analytics agent.
 */
package com.belnevio.propertycommunity.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.TCApplication;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityModule;
import unnamed.InjectComponent;
import unnamed.SelectionRegistry;
import unnamed.Selectable;

public abstract class BaseActivity extends AppCompatActivity implements SelectionRegistry {

    private InjectComponent activityComponent;
    /**
     * Weak references let registered views be collected without calling unregister; cleared
     * entries stay in the list and anyViewBusy skips them.
     */
    private ArrayList<WeakReference<Selectable>> viewReferences = new ArrayList<>();

    public abstract int getLayoutId();

    public void initViews() {
    }

    public InjectComponent getComponent() {
        // Built on the first call and cached, so every caller in this activity gets the same
        // component.
        if (activityComponent == null) {
            activityComponent = ActivityComponentImpl.builder()
                    .activityModule(new ActivityModule(this))
                    .applicationComponent(TCApplication.getInstance(this)
                            .getAppComponent())
                    .build();
        }
        return activityComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView so the bound views exist; initViews runs last so subclasses
        // can use the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void register(Selectable view) {
        viewReferences.add(new WeakReference<>(view));
    }

    @Override
    public void unregister(Selectable view) {
        Iterator<WeakReference<Selectable>> iterator = viewReferences.iterator();
        while (iterator.hasNext()) {
            WeakReference<Selectable> weakReference = iterator.next();
            // Matches by identity and removes every entry for that view, even if it was registered
            // twice; a cleared reference never matches a non-null view.
            if (weakReference.get() == view) iterator.remove();
        }
    }

    public boolean anyViewBusy() {
        boolean anyBusy = false;
        for (WeakReference<Selectable> weakReference : viewReferences) {
            Selectable view = weakReference.get();
            if (view != null) {
                boolean busy = view.isSelected();
                // True if any live view is selected, e.g. views [false, true, collected] give
                // true; an empty list gives false.
                anyBusy = anyBusy || busy;
            }
        }
        return anyBusy;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}

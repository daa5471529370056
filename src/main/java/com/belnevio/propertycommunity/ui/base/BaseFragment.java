package com.belnevio.propertycommunity.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.TCApplication;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityModule;
import unnamed.InjectComponent;
import unnamed.Selectable;
import unnamed.SelectionRegistry;

/**
 * Base for fragments, as BaseActivity is for screens: inflates getLayoutId, binds views, then
 * calls initView and initViews with the root view. While attached it is registered with a host
 * that keeps a SelectionRegistry, so the host's back press asks onPreExit first.
 */
public abstract class BaseFragment extends Fragment implements Selectable {

    private InjectComponent fragmentComponent;

    protected abstract int getLayoutId();

    /**
     * Set-up hook; runs before initViews, so a subclass's initViews finds what initView made.
     */
    protected void initView(View view) {
    }

    protected void initViews(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /** Set-up runs once the view is in its container, so getView() serves initView. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initViews(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Built on first call and reused for the life of this fragment.
     */
    public InjectComponent getComponent() {
        if (fragmentComponent == null) {
            fragmentComponent = ActivityComponentImpl.builder()
                    .activityModule(new ActivityModule(getActivity()))
                    .applicationComponent(TCApplication.getInstance(getActivity()).getAppComponent())
                    .build();
        }
        return fragmentComponent;
    }

    public InjectComponent getFragmentComponent() {
        return getComponent();
    }

    /**
     * Asked when the host is about to leave on back: true means this fragment handles it (and
     * the host stays), false lets the host go on.
     */
    public boolean onPreExit() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return onPreExit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SelectionRegistry) ((SelectionRegistry) context).register(this);
    }

    @Override
    public void onDetach() {
        if (getActivity() instanceof SelectionRegistry) ((SelectionRegistry) getActivity()).unregister(this);
        super.onDetach();
    }
}

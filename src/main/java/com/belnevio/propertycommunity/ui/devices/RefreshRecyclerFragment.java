/*
 * Base class for pull-to-refresh list screens. A subclass supplies the adapter through
 * createAdapter, and the view fields are filled by the matching ViewBinder before initView runs.
 * initView installs the adapter, uses the default item animator, and adds a SectionDecoration
 * unless the decoration type excludes it.
 */
package com.belnevio.propertycommunity.ui.devices;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.io.Serializable;
import java.util.List;

import unnamed.SectionDecoration;

/**
 * 下拉刷新列表的公共父类
 */
public abstract class RefreshRecyclerFragment<M extends List<? extends Serializable>> extends BaseFragment {

  @Bind(R.id.recycler_view) public PullLoadMoreRecyclerView recyclerView;
  @Bind(R.id.emptyView) protected TextView emptyView;
  @Bind(R.id.errorView) protected TextView errorView;

  public ListAdapter<M> adapter;

  /**
   * 创建显示内容列表
   */
  protected abstract ListAdapter<M> createAdapter();

  /**
   * The default of 0 adds section headers; a subclass returns 370 or 3 to omit them.
   */
  public int getDecorationType() { return 0; }

  @Override
  protected void initView(View view) {
    int type = getDecorationType();
    adapter = createAdapter();
    recyclerView.setAdapter(adapter);
    // The animator is set on the inner RecyclerView of the pull-load wrapper.
    recyclerView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
    // 类型 370 与 3 不添加 ItemDecoration
    if (type != 370 && type != 3) {
      final SectionDecoration decoration = new SectionDecoration(adapter);
      recyclerView.getRecyclerView().addItemDecoration(decoration);
      // Only onChanged is overridden, so headers are reset on full data-set changes but not on
      // item-range notifications.
      adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() {
          decoration.invalidateHeaders();
        }
      });
    }
  }

}

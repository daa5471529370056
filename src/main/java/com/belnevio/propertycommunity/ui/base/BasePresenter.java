/*
 * Holds at most one view for a presenter: attachView replaces it, detachView clears it, and
 * checkViewAttached throws BaseViewNotAttachedException when none is attached.
 */
package com.belnevio.propertycommunity.ui.base;

import unnamed.BaseView;

public class BasePresenter<T extends BaseView> {
    private T view;

    public void attachView(T view){
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * 判断 View 是否可用
     */
    public boolean isViewAttached(){
        return view != null;
    }

    /**
     * 获取 View
     */
    public T getView() {
        // Null before attachView and after detachView, so code that may run after detach should
        // test isViewAttached first.
        return view;
    }


    public void checkViewAttached(){
        if(!isViewAttached()) throw new BaseViewNotAttachedException();
    }

    public static class BaseViewNotAttachedException extends RuntimeException{
        public BaseViewNotAttachedException() {
            super("Please call Presenter.attachView(BaseView) before requesting data to the Presenter");
        }
    }
}

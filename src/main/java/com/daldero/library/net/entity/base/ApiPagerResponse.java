package com.daldero.library.net.entity.base;

import java.util.List;

/**
 * A page of items: the first page (curPage 1) is a refresh.
 */
public class ApiPagerResponse<T> {
    private List<T> datas;
    private int curPage;

    public List<T> getDatas() {
        return datas;
    }

    public boolean isRefresh() {
        return curPage <= 1;
    }

    public boolean isEmpty() {
        return datas == null || datas.isEmpty();
    }
}

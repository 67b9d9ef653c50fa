/*
 * Turns a submitted search into a new filter for the online expression list. The query is wrapped
 * into a where clause on the expression name and stored in activity.filterWhere. The sort order is
 * reset to bx_expression.stime descending, and the list is reloaded.
 */
package com.norrito.biaoqing.activity;

import com.actionbarsherlock.widget.SearchView;

/**
 * 该类负责监听搜索框
 */
class ExpressionSearchListener implements SearchView.OnQueryTextListener {

    final ExpressionOnlineActivity activity;

    ExpressionSearchListener(ExpressionOnlineActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 当文字改变时，不做任何操作
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves text-change handling to the search view's default behaviour.
        return false;
    }

    /**
     * 当文字交提交后，更新主页的数据
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        // 转义单引号，防止输入破坏查询条件
        String where = "bx_expression.state=1 AND bx_expression.gold = 0 AND bx_expression.face_pic!=0 AND bx_expression.name like '%"
                + query.replace("'", "''") + "%'";
        // 同一搜索仍在生效时不再请求；切换排序会清除搜索条件，之后同样的搜索要重新请求
        if (where.equals(activity.filterWhere)) {
            return false;
        }
        activity.filterWhere = where;
        // 重置排序类型
        activity.orderBy = "bx_expression.stime desc";
        // Example: the query ab'c produces name like '%ab''c%'. Returning true marks the submit as
        // handled by this listener.
        activity.reload();

        return true;
    }

}

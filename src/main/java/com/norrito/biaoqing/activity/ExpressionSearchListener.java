package com.norrito.biaoqing.activity;

import com.actionbarsherlock.widget.SearchView;

/**
 * 该类负责监听搜索框
 */
class ExpressionSearchListener implements SearchView.OnQueryTextListener {

    final ExpressionOnlineActivity activity;
    String lastQuery;

    ExpressionSearchListener(ExpressionOnlineActivity activity) {
        super();
        this.activity = activity;
        lastQuery = "";
    }

    /**
     * 当文字改变时，不做任何操作
     */
    @Override
    public boolean onQueryTextChange(String arg0) {
        return false;
    }

    /**
     * 当文字交提交后，更新主页的数据
     */
    @Override
    public boolean onQueryTextSubmit(String arg0) {
        if (lastQuery.equals(arg0)) {
            return false;
        }
        // 转义单引号，防止输入破坏查询条件
        activity.filterWhere = "bx_expression.state=1 AND bx_expression.gold = 0 AND bx_expression.face_pic!=0 AND bx_expression.name like '%"
                + arg0.replace("'", "''") + "%'";
        // 重置排序类型
        activity.orderBy = "bx_expression.stime desc";
        activity.reload();
        this.lastQuery = arg0;

        return true;
    }

}

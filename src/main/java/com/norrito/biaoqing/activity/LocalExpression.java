package com.norrito.biaoqing.activity;

import java.util.List;

/**
 * 本地表情结构体, 列表中的每一项, name为显示的文件夹名称,
 * path为显示的文件夹路径名称, files为文件夹下的文件列表路径
 */
class LocalExpression {
    public String name;
    public String path;
    /**
     * files may be null. ExpressionLocalRemoveListener checks for that before removing a path from
     * it.
     */
    public List files;
    final ExpressionLocalActivity activity;

    /**
     * 本地表情结构体构造函数
     * @param name 文件夹名称
     * @param path 文件夹路径
     * @param files 文件夹下的文件列表路径
     */
    public LocalExpression(ExpressionLocalActivity activity, String name, String path, List files) {
        super();
        this.activity = activity;
        this.name = name;
        this.path = path;
        this.files = files;
    }

    public void setFiles(List files) {
        this.files = files;
    }

}

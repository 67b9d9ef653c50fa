/*
 * Row adapter for the online expression list, read from activity.items. Each row is inflated or
 * reused, then filled from the Expression at its position: the name, the formatted download count,
 * and the gold price when it is above zero. The row shows either the download button or the
 * already-downloaded label, depending on CacheUtil.isDownloaded for the expression's name. The
 * preview image is requested from the activity's imageLoader by position.
 */
package com.norrito.biaoqing.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrito.biaoqing.CacheUtil;
import com.norrito.biaoqing.model.Expression;
import com.xinchaobai.cqingaipiweqt.R;

/**
 * 表情列表的数据适配器
 */
class OnlineExpressionAdapter extends BaseAdapter {
    final ExpressionOnlineActivity activity;

    OnlineExpressionAdapter(ExpressionOnlineActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 获取项的数量
     */
    @Override
    public int getCount() {
        // The count is read live from activity.items, so rows appended by paging show up after
        // notifyDataSetChanged.
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 获取每项的View,每项由表情图片，表情名称，下载量，价格，下载按钮组成
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            // Passing the parent with false gives the row the list's layout parameters without
            // attaching it; the list attaches the row itself.
            view = inflater.inflate(R.layout.exp_list_item, parent, false);
        } else {
            view = convertView;
        }
        // 获取指定项的表情数据
        Expression item = activity.items.get(position);

        TextView name = (TextView) view.findViewById(R.id.tv_exp_name);
        TextView downloadCount = (TextView) view.findViewById(R.id.tv_exp_download);
        TextView gold = (TextView) view.findViewById(R.id.tv_gold);
        TextView already = (TextView) view.findViewById(R.id.tv_download_already);
        ImageView image = (ImageView) view.findViewById(R.id.iv_exp_gif);
        // 下载按钮
        Button downloadButton = (Button) view.findViewById(R.id.btn_exp_download);
        // The tag is set on every bind because a reused row may previously have shown a different
        // position.
        downloadButton.setTag(position);

        // 判断当前项的表情是否已经下载过了
        if (CacheUtil.isDownloaded(item.getName())) {
            // 已经下载，隐藏下载按钮，显示“已下载”View
            downloadButton.setVisibility(View.GONE);
            // Both views get their visibility set in each branch, because a reused row may still
            // carry the opposite state from its previous item.
            already.setVisibility(View.VISIBLE);
        } else {
            // 未下载过，显示下载按钮
            downloadButton.setVisibility(View.VISIBLE);
            already.setVisibility(View.GONE);
        }
        name.setText(item.getName());
        // download_count is a format string filled with the item's download count.
        downloadCount.setText(String.format(activity.activity.getString(R.string.download_count),
                item.getDownloadCount()));

        // item.getGold()为表情的消费金币，当表情不需要消费（gold==0）时，不显示金币View
        if (item.getGold() > 0) {
            gold.setVisibility(View.VISIBLE);
            // Example: gold 5 is shown as 5 followed directly by goldName, with no space.
            gold.setText(item.getGold() + activity.goldName);
        } else {
            // Hiding the view when gold is zero or less also clears a price left over from a
            // reused row.
            gold.setVisibility(View.GONE);
        }

        // 加载当前表情图片
        activity.imageLoader.loadImage(position, image);

        return view;
    }
}

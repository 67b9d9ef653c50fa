/*
 * Grid adapter for the GIF files of one local expression folder, where each entry in items is a
 * file path String. Each cell is inflated or reused, both the cell and its image are tagged with
 * the path, and the activity's gifController is asked to load that GIF into the image.
 */
package com.norrito.biaoqing.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norrito.biaoqing.Logger;
import com.xinchaobai.cqingaipiweqt.R;

import java.util.List;

/**
 * 显示内容的适配器
 */
class ExpressionGridAdapter extends BaseAdapter {
    /**
     * Supplies gifController, which every cell uses to load its GIF.
     */
    final ExpressionLocalActivity activity;
    private Context context;
    private List items;

    public ExpressionGridAdapter(ExpressionLocalActivity activity, Context context, List items,
                                 int page) {
        super();
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 负责显示单个表情
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // items must hold Strings; any other element type fails this cast with ClassCastException.
        String path = (String) items.get(position);
        if (convertView == null) {
            // Inflating with a null parent means the item layout's own root layout parameters are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.exp_local_girdview_item, null);
        }

        ImageView image = (ImageView) convertView.findViewById(R.id.iv_gif);
        image.setTag(path);
        // The cell's tag is what ExpressionLocalItemClickListener reads as the file to play when
        // the cell is tapped.
        convertView.setTag(path);
        Logger.log("setTag", path);

        activity.gifController.loadGif(path, image);

        return convertView;
    }
}
